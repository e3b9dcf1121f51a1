/* Stand-in for Umeng's game analytics: each event and its values go to the log, tag "UMGameAgent". */
package com.umeng.analytics.game;

import android.util.Log;

public class UMGameAgent {
	private static final String TAG = "UMGameAgent";

	public static void pay(double money, String item, int number, double price, int source) {
		Log.i(TAG, "pay " + money + " " + item + " " + number + " " + price + " " + source);
	}

	public static void startLevel(String level) {
		Log.i(TAG, "startLevel " + level);
	}

	public static void failLevel(String level) {
		Log.i(TAG, "failLevel " + level);
	}

	public static void finishLevel(String level) {
		Log.i(TAG, "finishLevel " + level);
	}
}
