/*
 * Stand-in for China Unicom's billing SDK: no charge is ever made. Every order ends with flag 2
 * (failed) unless a test calls answer(1) (paid) or answer(3) (cancelled).
 */
package com.unicom.dcLoader;

import android.content.Context;

public class Utils {
	public interface UnipayPayResultListener {
		void PayResult(String paycode, int flag, int arg2, String error);
	}

	private static final Utils sInstance = new Utils();
	private static int sFlag = 2;

	public static Utils getInstances() {
		return sInstance;
	}

	/** The flag that the next orders end with; for tests only. */
	public static void answer(int flag) {
		sFlag = flag;
	}

	public void pay(Context context, String paycode, UnipayPayResultListener listener) {
		listener.PayResult(paycode, sFlag, 0, sFlag == 1 ? "" : "not paid");
	}
}
