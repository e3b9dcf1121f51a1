/*
 * The game's activity: after the engine creates its view, it registers itself with Utils and Pay.
 */
package com.torvoto.parkou;

import android.os.Bundle;

import com.torvoto.Pay;
import com.torvoto.Utils;

import org.cocos2dx.lib.Cocos2dxActivity;

public class Parkour extends Cocos2dxActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Utils.setActivity(this);
		Pay.setActivity(this);
	}
}
