package com.torvoto.parkou;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.torvoto.Pay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ParkourTest {
	@Test
	public void startsWithTheCarrierOfTheSim() {
		TelephonyManager tm = (TelephonyManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(tm).setSubscriberId("460031234567890");

		Robolectric.buildActivity(Parkour.class).setup();

		assertEquals("cdma", Pay.s_sShopType);
		assertEquals("5133262", Pay.getPayCode(Pay.XG_PAY_TYPE_RELIVE));
	}
}
