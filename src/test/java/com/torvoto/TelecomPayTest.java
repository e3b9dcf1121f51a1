/*
 * Covers buying through Egame for an IMSI with prefix 46003: failed and cancelled orders both
 * report retCode -1 and rmb 0 with the item's type, and a paid order reports the amount.
 */
package com.torvoto;

import static org.junit.Assert.assertEquals;

import cn.egame.terminal.paysdk.EgamePay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = NativeGame.class, instrumentedPackages = "com.torvoto")
public class TelecomPayTest {
	@Test
	public void buysThroughEgame() throws Exception {
		NativeGame.startOn("460031234567890");
		NativeGame.assertTablesAgree();

		// EgamePay answers FAILED until a test sets another outcome.
		assertEquals("-1,0,501", NativeGame.buy(6, Pay.XG_PAY_TYPE_BUY_SHUIJING_10));
		EgamePay.answer(EgamePay.CANCELLED);
		assertEquals("-1,0,501", NativeGame.buy(6, Pay.XG_PAY_TYPE_BUY_SHUIJING_10));

		EgamePay.answer(EgamePay.PAID);
		assertEquals("0,6,501", NativeGame.buy(6, Pay.XG_PAY_TYPE_BUY_SHUIJING_10));
		// The success line names the item by its title.
		assertEquals("道具水晶支付成功", NativeGame.lastLog("pay"));
		assertEquals("pay 6.0 5133273 1 0.0 5", NativeGame.lastLog("UMGameAgent"));
	}
}
