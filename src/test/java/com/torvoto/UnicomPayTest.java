/*
 * Covers buying through the Unicom SDK for an IMSI with prefix 46001: flags 2 and 3 report retCode
 * -1 and rmb 0 for type 401, and flag 1 reports the 8 rmb.
 */
package com.torvoto;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = NativeGame.class, instrumentedPackages = "com.torvoto")
public class UnicomPayTest {
	@Test
	public void buysThroughUnicom() throws Exception {
		NativeGame.startOn("460011234567890");
		NativeGame.assertTablesAgree();

		// The Unicom Utils answers flag 2 until a test sets another.
		assertEquals("-1,0,401", NativeGame.buy(8, Pay.XG_PAY_TYPE_BAG_XINSHOU));
		com.unicom.dcLoader.Utils.answer(3);
		assertEquals("-1,0,401", NativeGame.buy(8, Pay.XG_PAY_TYPE_BAG_XINSHOU));

		com.unicom.dcLoader.Utils.answer(1);
		assertEquals("0,8,401", NativeGame.buy(8, Pay.XG_PAY_TYPE_BAG_XINSHOU));
		// Analytics logs money 8.0, paycode 006, count 1, price 0.0 and source 5.
		assertEquals("pay 8.0 006 1 0.0 5", NativeGame.lastLog("UMGameAgent"));
	}
}
