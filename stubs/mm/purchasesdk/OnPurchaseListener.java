/* Stand-in for China Mobile's MM billing SDK: what it tells the game of its init and of an order. */
package mm.purchasesdk;

import java.util.HashMap;

public interface OnPurchaseListener {
	void onInitFinish(int code);

	void onBillingFinish(int code, HashMap args);
}
