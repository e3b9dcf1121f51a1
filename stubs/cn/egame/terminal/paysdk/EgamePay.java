/*
 * Stand-in for China Telecom's Egame billing SDK: no charge is ever made. Every order fails
 * unless a test calls answer(PAID) or answer(CANCELLED).
 */
package cn.egame.terminal.paysdk;

import android.content.Context;

import java.util.Map;

public class EgamePay {
	public static final int PAID = 0;
	public static final int FAILED = 1;
	public static final int CANCELLED = 2;
	public static final int ERROR_NOT_PAID = -100;

	private static int sAnswer = FAILED;

	/** How the next orders end; for tests only. */
	public static void answer(int outcome) {
		sAnswer = outcome;
	}

	public static void init(Context context) {
	}

	public static void pay(Context context, Map<String, String> params, EgamePayListener listener) {
		if (sAnswer == PAID) {
			listener.paySuccess(params);
		} else if (sAnswer == CANCELLED) {
			listener.payCancel(params);
		} else {
			listener.payFailed(params, ERROR_NOT_PAID);
		}
	}
}
