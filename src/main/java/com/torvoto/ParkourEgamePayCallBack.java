/*
 * Passes the egame SDK's purchase outcome to native code. Each callback queues a Runnable on the
 * Cocos2dx GL thread, and the Runnable calls Pay.notifyNativePayResult with the amount and inside
 * code that Pay.pay left in Pay's static fields.
 */
package com.torvoto;

import android.util.Log;

import cn.egame.terminal.paysdk.EgamePayListener;

import com.umeng.analytics.game.UMGameAgent;

import java.util.Map;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class ParkourEgamePayCallBack implements EgamePayListener {

	//支付成功回调。tools 购买成功的道具
	@Override
	public void paySuccess(Map<String, String> tools) {
		Log.d("pay", "道具" + tools.get("toolsDesc") + "支付成功");
		Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
			@Override
			public void run() {
				// Success sends code 0 with the stored amount. Only this path also records the
				// payment with UMGameAgent, passing the pay code that Pay's handler chose.
				Pay.notifyNativePayResult(0, Pay.s_nPayRmbNumber, Pay.s_nPayType);
                UMGameAgent.pay(Pay.s_nPayRmbNumber, Pay.s_sPayString, 1, 0, 5);
			}
		});
	}

	//支付取消回调。tools 取消购买的道具
	@Override
	public void payCancel(Map<String, String> tools) {
		Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
			@Override
			public void run() {
				// Cancel and failure both report -1 with amount 0, so native code receives the
				// same call for either.
				Pay.notifyNativePayResult(-1, 0, Pay.s_nPayType);
			}
		});
	}

	//支付失败回调。tools 支付失败的道具，errorInt 支付失败返回码
	@Override
	public void payFailed(Map<String, String> tools, int errorInt) {
		Log.d("pay", "道具" + tools.get("toolsDesc") + "支付失败：错误代码：" + errorInt);
		Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
			@Override
			public void run() {
				Pay.notifyNativePayResult(-1, 0, Pay.s_nPayType);
			}
		});
	}

}
