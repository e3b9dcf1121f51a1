/*
 * Starting on an IMSI with prefix 46003 sets the shop type to cdma and makes Pay hand out that
 * carrier's paycodes.
 */
package com.torvoto.parkou;

import static org.junit.Assert.assertEquals;

import com.torvoto.NativeGame;
import com.torvoto.Pay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParkourTest {
	@Test
	public void startsWithTheCarrierOfTheSim() {
		NativeGame.startOn("460031234567890");

		assertEquals("cdma", Pay.s_sShopType);
		// This relive paycode differs from the one for the MM SDK, showing the carrier's table is
		// used.
		assertEquals("5133262", Pay.getPayCode(Pay.XG_PAY_TYPE_RELIVE));
	}
}
