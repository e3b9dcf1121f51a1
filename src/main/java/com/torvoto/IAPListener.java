/*
 * Receives the MM billing SDK's callbacks: the init result is shown as a toast through IAPHandler,
 * and an order's result is run as a PayCallBackRunnable on the game's GL view queue.
 */
package com.torvoto;

import android.app.Activity;
import android.util.Log;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class IAPListener implements OnPurchaseListener {
	private IAPHandler mHandler;

	public IAPListener(Activity activity, IAPHandler handler) {
		mHandler = handler;
	}

	@Override
	public void onInitFinish(int code) {
		Log.d("mm", "init finish code=" + code);
		// The message carries the code as what and its reason text as obj, which IAPHandler casts
		// to String.
		mHandler.obtainMessage(code, Purchase.getReason(code)).sendToTarget();
	}

	@Override
	public void onBillingFinish(int code, HashMap args) {
		Log.d("mm", "billing finish code=" + code);
		Cocos2dxGLSurfaceView.getInstance().queueEvent(new PayCallBackRunnable(code, args));
	}
}
