/*
 * Shows each message's text as a short toast; IAPListener posts the MM SDK's init result here.
 */
package com.torvoto;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

//把移动SDK的初始化结果显示给玩家
public class IAPHandler extends Handler {
	private Activity mActivity;

	public IAPHandler(Activity activity) {
		// Bound to the main looper, so toasts run on the UI thread from any sending thread.
		super(activity.getMainLooper());
		mActivity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		Toast.makeText(mActivity, (String) msg.obj, Toast.LENGTH_SHORT).show();
	}
}
