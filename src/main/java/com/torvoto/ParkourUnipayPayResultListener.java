/*
 * Passes the dcLoader pay result to native code. The flag is saved in a static field, and a
 * Runnable queued on the Cocos2dx GL thread reads it and reports through
 * Pay.notifyNativePayResult.
 */
package com.torvoto;

import android.util.Log;

import com.umeng.analytics.game.UMGameAgent;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class ParkourUnipayPayResultListener implements com.unicom.dcLoader.Utils.UnipayPayResultListener {

    private static int s_nFlag = 0;

    @Override
    public void PayResult(String paycode, final int flag, final int arg2, String error) {
        s_nFlag = flag;
        Log.d("uni", "arg1:" + flag + ";arg2:" + arg2 + " error:" + error);
        
        Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
            @Override
            public void run() {
                // The static is read when the Runnable runs. Flag 1 reports success with the
                // stored amount and logs the payment with UMGameAgent. Flags 2 and 3 both report
                // -1. Any other flag sends no notification.
                if(s_nFlag == 1){
                    //成功
                    Pay.notifyNativePayResult(0, Pay.s_nPayRmbNumber, Pay.s_nPayType);
                    UMGameAgent.pay(Pay.s_nPayRmbNumber, Pay.s_sPayString, 1, 0, 5);
                }
                else if(s_nFlag == 2){
                    Pay.notifyNativePayResult(-1, 0, Pay.s_nPayType);
                }
                else if(s_nFlag == 3){
                    Pay.notifyNativePayResult(-1, 0, Pay.s_nPayType);
                }
            }
        });

    }

}
