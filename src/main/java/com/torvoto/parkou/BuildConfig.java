package com.torvoto.parkou;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
