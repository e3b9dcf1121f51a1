/*
 * Checks Utils' device, carrier, manifest, analytics and date lookups, each made after Parkour has
 * registered its activity, plus Pay.advise opening the feedback screen.
 */
package com.torvoto;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;

import com.umeng.fb.FeedbackActivity;

import java.time.LocalDate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowTelephonyManager;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
	private Activity activity;
	private ShadowTelephonyManager telephony;

	@Before
	public void start() {
		// Each test starts on a 46000 SIM so that Utils and Pay have an activity before any call.
		activity = NativeGame.startOn("460001234567890");
		telephony = shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE));
	}

	@Test
	public void adviseOpensFeedback() {
		Pay.advise(1);
		assertEquals(FeedbackActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void cardTypeFollowsTheImsi() {
		// Prefixes 46000, 46002 and 46007 map to mobile, 46001 to unicom, 46003 to cdma; any other
		// prefix or no SIM gives unknow.
		String[][] cases = { { "46000", "mobile" }, { "46002", "mobile" }, { "46007", "mobile" },
				{ "46001", "unicom" }, { "46003", "cdma" }, { "46004", "unknow" }, { null, "unknow" } };
		for (String[] c : cases) {
			// A prefix plus ten digits makes a 15-digit IMSI; null stands for no SIM.
			telephony.setSubscriberId(c[0] == null ? null : c[0] + "1234567890");
			assertEquals(c[0], c[1], Utils.getCardType());
		}
	}

	@Test
	public void deviceFacts() {
		telephony.setDeviceId("864000000000001");
		assertEquals("864000000000001", Utils.getImei());
		assertEquals("460001234567890", Utils.getImsi());
		// The package key is the app's package name.
		assertEquals("com.torvoto.parkou", Utils.getPackageKey());

		telephony.setSimState(TelephonyManager.SIM_STATE_READY);
		// SIM readiness and airplane mode come back as 1 or 0, not as booleans.
		assertEquals(1, Utils.isSimCardReady());
		telephony.setSimState(TelephonyManager.SIM_STATE_ABSENT);
		assertEquals(0, Utils.isSimCardReady());

		// Airplane mode is off by default, so it is checked before and after switching it on.
		assertEquals(0, Utils.getAirplaneMode());
		ShadowSettings.setAirplaneMode(true);
		assertEquals(1, Utils.getAirplaneMode());
	}

	@Test
	public void settingsComeFromTheManifest() {
		// Each setting is read from the manifest's meta-data, so these match the test manifest's
		// values.
		assertEquals("YOUR_CP_ID", Utils.getCpId());
		assertEquals("YOUR_APP_ID", Utils.getAppId());
		assertEquals("YOUR_UMENG_CHANNEL", Utils.getYouMengKey());
		assertEquals("YOUR_CHANNEL_ID", Utils.getChannelString());
		assertEquals("YOUR_SUB_CHANNEL_ID", Utils.getSubChannelString());
		assertEquals("YOUR_PROTOCOL_ID", Utils.getProtocolId());
		assertEquals("1", Utils.getVersionString());
		assertEquals("YOUR_SWITCH_1", Utils.getSwitchKey1());
		assertEquals("YOUR_SWITCH_2", Utils.getSwitchKey2());
		// A key absent from the meta-data gives an empty string.
		assertEquals("", Utils.getMetaDataValueString("com.torvoto.missing", activity));
	}

	@Test
	public void levelsGoToAnalytics() {
		// The level number goes to analytics as text, and filishLevel logs a finishLevel event.
		Utils.startLevel(3);
		assertEquals("startLevel 3", NativeGame.lastLog("UMGameAgent"));
		Utils.failLevel(3);
		assertEquals("failLevel 3", NativeGame.lastLog("UMGameAgent"));
		Utils.filishLevel(3);
		assertEquals("finishLevel 3", NativeGame.lastLog("UMGameAgent"));
	}

	@Test
	public void todayIsTheCalendarsDate() {
		LocalDate today = LocalDate.now();
		// Year, month and day are compared with the system calendar's date.
		assertEquals(today.getYear(), Utils.getYear());
		assertEquals(today.getMonthValue(), Utils.getMonth());
		assertEquals(today.getDayOfMonth(), Utils.getDay());
	}
}
