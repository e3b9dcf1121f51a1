/*
 * Reports the outcome of an mm Purchase order to native code. run maps the SDK deal code and
 * result arguments onto notifyNativePayResult, then logs a result text.
 */
package com.torvoto;

import android.util.Log;

import com.umeng.analytics.game.UMGameAgent;

import java.util.HashMap;

import mm.purchasesdk.Purchase;

public class PayCallBackRunnable implements Runnable {
	
	private String TAG = "SDKCALLBACK";
	private int m_nDealCode;
	private HashMap m_aArgs;
	public PayCallBackRunnable(int nDealCode, HashMap args)
	{
		m_nDealCode = nDealCode;
		m_aArgs = args;
	}
	  @Override
	  public void run()
	 {
		  String result="订购结果：订购成功";
	      Log.d(TAG, "================PayCallBackRunnable=====================" + m_nDealCode);
	      // Codes 102, 104 and 1001 take the success path. Any other code reports -3 and logs the
	      // text from Purchase.getReason.
	      if(m_nDealCode != 102 && m_nDealCode != 104 && m_nDealCode != 1001)
	      {
	    	  result = "订购结果：" + Purchase.getReason(m_nDealCode);
	          Pay.notifyNativePayResult(-3, 0, -1);

	      }
	      else
	      {
	          if(m_aArgs!= null)
	          {
	              // A null args map reports -2, and a missing or blank "Paycode" reports -1. Only
	              // a non-blank code reports 0, with its inside code looked up, and that lookup
	              // throws if the code is unmapped.
	              String paycode = (String)m_aArgs.get("Paycode");
	              if(paycode != null && paycode.trim().length() != 0)
	              {
	            	  Pay.notifyNativePayResult(0, Pay.s_nPayRmbNumber, Pay.getInsideCode(paycode));
	                  UMGameAgent.pay(Pay.s_nPayRmbNumber, Pay.s_sPayString, 1, 0, 5);
	              }
	              else
	              {
	        		  Pay.notifyNativePayResult(-1, 0, -1);
	              }
	         }
	          else
	         {
	        	  Pay.notifyNativePayResult(-2, 0, -1);
	        	 
	         }
	      }
	      Log.d(TAG, result);
	 }

}
