/*
 * Stand-in for China Mobile's MM billing SDK: no charge is ever made. Every order is answered
 * unpaid unless a test calls answer(PAID).
 */
package mm.purchasesdk;

import android.content.Context;

import java.util.HashMap;

public class Purchase {
	public static final int INIT_OK = 100;
	public static final int PAID = 102;
	public static final int NOT_PAID = 401;

	private static final Purchase sInstance = new Purchase();
	private static int sAnswer = NOT_PAID;

	public static Purchase getInstance() {
		return sInstance;
	}

	/** The code that the next orders finish with; for tests only. */
	public static void answer(int code) {
		sAnswer = code;
	}

	public void setAppInfo(String appId, String appKey, int count) {
	}

	public void init(Context context, OnPurchaseListener listener) {
		listener.onInitFinish(INIT_OK);
	}

	public void order(Context context, String paycode, OnPurchaseListener listener) {
		HashMap<String, String> args = new HashMap<String, String>();
		args.put("Paycode", paycode);
		listener.onBillingFinish(sAnswer, args);
	}

	public static String getReason(int code) {
		switch (code) {
		case INIT_OK:
			return "初始化成功";
		case PAID:
			return "订购成功";
		case NOT_PAID:
			return "订购失败";
		default:
			return "未知错误：" + code;
		}
	}
}
