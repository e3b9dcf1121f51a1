/*
 * Covers buying through the MM SDK, both for an IMSI with prefix 46000 and for no SIM at all.
 */
package com.torvoto;

import static org.junit.Assert.assertEquals;

import mm.purchasesdk.Purchase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = NativeGame.class, instrumentedPackages = "com.torvoto")
public class ChinaMobilePayTest {
	@Test
	public void buysThroughMm() throws Exception {
		// Startup initialises MM, so the latest toast is its init-ok reason.
		NativeGame.startOn("460001234567890");
		assertEquals(Purchase.getReason(Purchase.INIT_OK), ShadowToast.getTextOfLatestToast());
		NativeGame.assertTablesAgree();

		// With no paid answer set, Purchase answers NOT_PAID, giving retCode -3, rmb 0 and type
		// -1.
		assertEquals("-3,0,-1", NativeGame.buy(6, Pay.XG_PAY_TYPE_BUY_SHUIJING_10));

		Purchase.answer(Purchase.PAID);
		// A paid order reports retCode 0, the 6 rmb, and the item's type, 501.
		assertEquals("0,6,501", NativeGame.buy(6, Pay.XG_PAY_TYPE_BUY_SHUIJING_10));
		// The analytics event logs money 6.0, the paycode, count 1, price 0.0 and source 5.
		assertEquals("pay 6.0 30000879220412 1 0.0 5", NativeGame.lastLog("UMGameAgent"));
	}

	@Test
	public void anyOtherSimBuysThroughMm() {
		NativeGame.startOn(null);
		assertEquals(Pay.LEASE_PAYCODE_BAG_XINSHOU, Pay.getPayCode(Pay.XG_PAY_TYPE_BAG_XINSHOU));
		// Purchase keeps its answer in a static field, so it is set here explicitly.
		Purchase.answer(Purchase.NOT_PAID);
		assertEquals("-3,0,-1", NativeGame.buy(8, Pay.XG_PAY_TYPE_BAG_XINSHOU));
	}
}
