package com.torvoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.torvoto.parkou.Parkour;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLog;

/** The native game's side: records each result that Pay hands to it, as "retCode,rmb,type". */
@Implements(Pay.class)
public class NativeGame {
	/**
	 * Static and shared by every test in the JVM; buy clears it before each purchase.
	 */
	public static final List<String> results = new ArrayList<String>();

	@Implementation
	protected static void notifyNativePayResult(int retCode, int rmbNumber, int gameMoneyNumber) {
		// Stands in for the native call, so each result Pay reports is kept as "retCode,rmb,type".
		results.add(retCode + "," + rmbNumber + "," + gameMoneyNumber);
	}

	/** Starts the app on a SIM with this IMSI (null: no SIM). */
	public static Parkour startOn(String imsi) {
		TelephonyManager tm = (TelephonyManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.TELEPHONY_SERVICE);
		// A null subscriber id stands for no SIM, and Utils then reports "unknow".
		shadowOf(tm).setSubscriberId(imsi);
		// setup() runs create, start and resume, so Parkour.onCreate hands the activity to Utils
		// and Pay.
		return Robolectric.buildActivity(Parkour.class).setup().get();
	}

	/** Buys as the game does, and returns the result that came back. */
	public static String buy(int rmb, int type) {
		// Cleared so that only this purchase's result is counted.
		results.clear();
		Pay.pay(rmb, type);
		// Runs what was posted to the main looper, so results sent through a handler arrive before
		// the count.
		shadowOf(Looper.getMainLooper()).idle();
		// Exactly one result per purchase: none, or a second one, fails the test.
		assertEquals(1, results.size());
		return results.get(0);
	}

	/** The last line that this tag wrote to the log (UMGameAgent's events among them). */
	public static String lastLog(String tag) {
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(tag);
		// A tag that never logged gives an empty list, and this throws IndexOutOfBoundsException.
		return logs.get(logs.size() - 1).msg;
	}

	/** Every item's paycode, inside code and title agree; crystals give their count. */
	public static void assertTablesAgree() throws IllegalAccessException {
		// getFields sees public fields only; each XG_PAY_TYPE_ one must be a static int, or
		// getInt(null) throws.
		for (Field field : Pay.class.getFields()) {
			if (field.getName().startsWith("XG_PAY_TYPE_")) {
				int type = field.getInt(null);
				// Type to paycode and back to inside code must give the type again.
				assertEquals(field.getName(), type, Pay.getInsideCode(Pay.getPayCode(type)));
				String title = Pay.getItemTitle(type);
				assertNotNull(field.getName(), title);
				// The title is "水晶" exactly for the crystal packs and for no other item.
				assertEquals(field.getName(), field.getName().startsWith("XG_PAY_TYPE_BUY_SHUIJING_"),
						title.equals("水晶"));
			}
		}
		// Crystal packs give the count in their name; a relive counts as 1.
		assertEquals(10, Pay.getBuyNumber(Pay.getPayCode(Pay.XG_PAY_TYPE_BUY_SHUIJING_10)));
		assertEquals(88, Pay.getBuyNumber(Pay.getPayCode(Pay.XG_PAY_TYPE_BUY_SHUIJING_88)));
		assertEquals(266, Pay.getBuyNumber(Pay.getPayCode(Pay.XG_PAY_TYPE_BUY_SHUIJING_266)));
		assertEquals(388, Pay.getBuyNumber(Pay.getPayCode(Pay.XG_PAY_TYPE_BUY_SHUIJING_388)));
		assertEquals(1, Pay.getBuyNumber(Pay.getPayCode(Pay.XG_PAY_TYPE_RELIVE)));
	}
}
