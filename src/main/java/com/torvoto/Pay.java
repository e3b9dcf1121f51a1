/*
 * Sends in-game purchases to one of three carrier billing SDKs, chosen from Utils.getCardType():
 * "cdma" uses EgamePay, "unicom" uses the dcLoader Utils, and any other value uses mm Purchase.
 * setActivity must run first; it initializes the chosen SDK and builds lookup tables linking the
 * game's inside codes, the carrier's pay codes, item titles and crystal counts. pay stores the
 * amount and inside code in static fields and posts the inside code to fiapHandler, which resolves
 * the pay code and starts the carrier order. Results come back through listener classes that call
 * the native notifyNativePayResult with those same statics.
 */
package com.torvoto;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import cn.egame.terminal.paysdk.EgamePay;

import com.umeng.fb.FeedbackAgent;

import java.util.HashMap;
import java.util.Map;

import mm.purchasesdk.Purchase;

import org.cocos2dx.lib.Cocos2dxActivity;

public class Pay {
	/**
	 * Set by setActivity. Every SDK call in this class passes it, so it must be set before any
	 * init or order.
	 */
	static Cocos2dxActivity mActivityInstance = null;
	private static final String APPID = "YOUR_APP_ID";  
	private static final String APPKEY = "YOUR_APP_KEY";
	/**
	 * mListener and purchase are created only by initChinaMobile, and chinaMobilePay uses both, so
	 * they stay null on the other two carrier branches.
	 */
	public static IAPListener mListener;
	public static Purchase purchase;
	
	/**
	 * Inside code of the current purchase, set by pay. The listeners pass it back as the third
	 * argument of notifyNativePayResult.
	 */
	public static int s_nPayType = 0;
	/**
	 * Amount given to the current pay call. It is reported back on success and passed to
	 * UMGameAgent.
	 */
	public static int s_nPayRmbNumber = 0;
	/**
	 * Carrier pay code of the current purchase, set in fiapHandler from the inside code. It is
	 * null when that inside code has no mapping on this carrier.
	 */
	public static String s_sPayString = "";
	/**
	 * Card type from Utils.getCardType(). It is compared with "cdma" and "unicom" both to pick the
	 * SDK at setup and to route each order.
	 */
	public static String s_sShopType = "";
	
	/**
	 * Maps pay code to crystal count. initBuyNumber fills it for the four crystal packs only, and
	 * getBuyNumber falls back to 1 for every other code.
	 */
	private static Map<String, Integer> m_mBuyNumber = new HashMap<String, Integer>();
	
	/**
	 * initMapping fills this with the 17 pay codes of the current carrier only; the other
	 * carriers' constants never enter it.
	 */
	private static Map<String, Integer> m_mPayCodeToInsideCode = new HashMap<String, Integer>();
	/**
	 * Inverse of the map above. It has one entry per inside code, because each carrier's 17 pay
	 * codes map to 17 distinct inside codes.
	 */
	private static Map<Integer, String> m_mInsideCodeToPayCode = new HashMap<Integer, String>();
	private static Map<Integer, String> m_mInsideCodeToTitle = new HashMap<Integer, String>();
	
	//电信
	static public final String DIANXIN_PAYCODE_RELIVE = "5133262";
	static public final String DIANXIN_PAYCODE_LEVL_UP_MAX= "5133263";
	static public final String DIANXIN_PAYCODE_UNLOCK_STAGE_3 = "5133264";
	static public final String DIANXIN_PAYCODE_UNLOCK_STAGE_4 = "5133265";
	static public final String DIANXIN_PAYCODE_UNLOCK_STAGE_5 = "5133266";
	static public final String DIANXIN_PAYCODE_BAG_XINSHOU = "5133267";
	static public final String DIANXIN_PAYCODE_BAG_CHAOZHI = "5133268";
	static public final String DIANXIN_PAYCODE_BAG_SHUANGPIN = "5133269";
	static public final String DIANXIN_PAYCODE_BAG_SS = "5133270";
	static public final String DIANXIN_PAYCODE_BAG_CHAOSHEN = "5133271";
	static public final String DIANXIN_PAYCODE_BAG_SHANDIAN = "5133272";
    static public final String DIANXIN_PAYCODE_BAG_CHAOMENG = "5133277";
    /**
     * Unlike the rest of this group, this pay code is not numeric; the maps treat every pay code
     * as an opaque string key.
     */
    static public final String DIANXIN_PAYCODE_BAG_MOFA = "TOOL17";
	static public final String DIANXIN_PAYCODE_BUY_SHUIJING_10 = "5133273";
	static public final String DIANXIN_PAYCODE_BUY_SHUIJING_88 = "5133274";
	static public final String DIANXIN_PAYCODE_BUY_SHUIJING_266 = "5133275";
	static public final String DIANXIN_PAYCODE_BUY_SHUIJING_388 = "5133276";
	
	
	//联通
	static public final String UNICOM_PAYCODE_RELIVE = "001";
	static public final String UNICOM_PAYCODE_LEVL_UP_MAX = "002";
	static public final String UNICOM_PAYCODE_UNLOCK_STAGE_3 = "003";
	static public final String UNICOM_PAYCODE_UNLOCK_STAGE_4 = "004";
	static public final String UNICOM_PAYCODE_UNLOCK_STAGE_5 = "005";
	static public final String UNICOM_PAYCODE_BAG_XINSHOU = "006";
	static public final String UNICOM_PAYCODE_BAG_CHAOZHI = "007";
	static public final String UNICOM_PAYCODE_BAG_SHUANGPIN = "008";
	static public final String UNICOM_PAYCODE_BAG_SS = "009";
	static public final String UNICOM_PAYCODE_BAG_CHAOSHEN = "010";
	static public final String UNICOM_PAYCODE_BAG_SHANDIAN = "011";
	static public final String UNICOM_PAYCODE_BAG_CHAOMENG = "016";
    static public final String UNICOM_PAYCODE_BAG_MOFA = "018";
	static public final String UNICOM_PAYCODE_BUY_SHUIJING_10 = "012";
	static public final String UNICOM_PAYCODE_BUY_SHUIJING_88 = "013";
	static public final String UNICOM_PAYCODE_BUY_SHUIJING_266 = "014";
	static public final String UNICOM_PAYCODE_BUY_SHUIJING_388 = "015";
	
	//移动
	static public final String LEASE_PAYCODE_RELIVE = "30000899645801";
	static public final String LEASE_PAYCODE_LEVL_UP_MAX = "30000899645802";
	static public final String LEASE_PAYCODE_UNLOCK_STAGE_3 = "30000899645803";
	static public final String LEASE_PAYCODE_UNLOCK_STAGE_4 = "30000899645804";
	static public final String LEASE_PAYCODE_UNLOCK_STAGE_5 = "30000899645805";
	static public final String LEASE_PAYCODE_BAG_XINSHOU = "30000899645806";
	static public final String LEASE_PAYCODE_BAG_CHAOZHI = "30000899645807";
	static public final String LEASE_PAYCODE_BAG_SHUANGPIN = "30000899645808";
	static public final String LEASE_PAYCODE_BAG_SS = "30000899645809";
	static public final String LEASE_PAYCODE_BAG_CHAOSHEN = "30000899645810";
	static public final String LEASE_PAYCODE_BAG_SHANDIAN = "30000899645811";
	static public final String LEASE_PAYCODE_BAG_CHAOMENG = "30000899645815";
    static public final String LEASE_PAYCODE_BAG_MOFA = "30000899645818";
	static public final String LEASE_PAYCODE_BUY_SHUIJING_10 = "30000879220412";
	static public final String LEASE_PAYCODE_BUY_SHUIJING_88 = "30000899645812";
	static public final String LEASE_PAYCODE_BUY_SHUIJING_266 = "30000899645813";
	static public final String LEASE_PAYCODE_BUY_SHUIJING_388 = "30000899645814";
	
	
	
	/**
	 * These inside codes are shared by all carriers. pay receives one as type, it travels as
	 * Message.what to fiapHandler, and it returns to native code. The hundreds digit groups
	 * related items; for example, 501 to 504 are the four crystal packs.
	 */
	static public final int XG_PAY_TYPE_RELIVE = 101;
	static public final int XG_PAY_TYPE_LEVL_UP_MAX = 201;
	static public final int XG_PAY_TYPE_UNLOCK_STAGE_3 = 301;
	static public final int XG_PAY_TYPE_UNLOCK_STAGE_4 = 302;
	static public final int XG_PAY_TYPE_UNLOCK_STAGE_5 = 303;
	static public final int XG_PAY_TYPE_BAG_XINSHOU = 401;
	static public final int XG_PAY_TYPE_BAG_CHAOZHI = 402;
	static public final int XG_PAY_TYPE_BAG_SHUANGPIN = 403;
	static public final int XG_PAY_TYPE_BAG_SS = 404;
	static public final int XG_PAY_TYPE_BAG_CHAOSHEN = 405;
	static public final int XG_PAY_TYPE_BAG_SHANDIAN = 406;
	static public final int XG_PAY_TYPE_BAG_CHAOMENG = 407;
    static public final int XG_PAY_TYPE_BAG_MOFA = 408;
	static public final int XG_PAY_TYPE_BUY_SHUIJING_10 = 501;
	static public final int XG_PAY_TYPE_BUY_SHUIJING_88 = 502;
	static public final int XG_PAY_TYPE_BUY_SHUIJING_266 = 503;
	static public final int XG_PAY_TYPE_BUY_SHUIJING_388 = 504;
	
	/**
	 * initItemTitle keys these titles by inside code, and dianXinPay sends them as toolsDesc. The
	 * four crystal packs share one title.
	 */
	static public final String ITEM_TITLE_RELIVE = "复活";
	static public final String ITEM_TITLE_LEVL_UP_MAX = "一键升级";
	static public final String ITEM_TITLE_UNLOCK_STAGE_3 = "第三章";
	static public final String ITEM_TITLE_UNLOCK_STAGE_4 = "第四章";
	static public final String ITEM_TITLE_UNLOCK_STAGE_5 = "第五章";
	static public final String ITEM_TITLE_BAG_XINSHOU = "新手礼包";
	static public final String ITEM_TITLE_BAG_CHAOZHI = "超值礼包";
	static public final String ITEM_TITLE_BAG_SHUANGPIN = "双拼大礼包";
	static public final String ITEM_TITLE_BAG_SS = "SS大礼包";
	static public final String ITEM_TITLE_BAG_CHAOSHEN = "超神大礼包";
	static public final String ITEM_TITLE_BAG_SHANDIAN = "闪电狂飙礼包";
    static public final String ITEM_TITLE_BAG_CHAOMENG = "超萌礼包";
    static public final String ITEM_TITLE_BAG_MOFA = "魔法礼包";
	static public final String ITEM_TITLE_BUY_SHUIJING_10 = "水晶";
	static public final String ITEM_TITLE_BUY_SHUIJING_88 = "水晶";
	static public final String ITEM_TITLE_BUY_SHUIJING_266 = "水晶";
	static public final String ITEM_TITLE_BUY_SHUIJING_388 = "水晶";
	
	
	/**
	 * Call this before any other method. It stores the activity, initializes the SDK for the card
	 * type, then builds the maps. initMapping must come before initBuyNumber, because addBuyNumber
	 * looks up pay codes through the inverse map that initMapping fills.
	 */
	public static void setActivity(Cocos2dxActivity activity)
	{
		mActivityInstance = activity;
		
		s_sShopType = Utils.getCardType();
		Log.d("pay", "****card type=" + s_sShopType);
		
		// The same three-way test appears in initMapping and fiapHandler. All three must stay in
		// step so that orders go to the SDK initialized here.
		if (s_sShopType.compareTo("cdma")==0) {
			initDianXin();
		}
		else if(s_sShopType.compareTo("unicom")==0)
		{
			initUnicom();
		}
		else
		{
			initChinaMobile();
		}
		
		initMapping();
		initBuyNumber();
		initItemTitle();
	}
	
	/**
	 * Example on a "unicom" card: inside code 502 resolves to pay code "013", so m_mBuyNumber gets
	 * "013" -> 88.
	 */
	private static void initBuyNumber()
	{
		addBuyNumber(XG_PAY_TYPE_BUY_SHUIJING_10, 10);
		addBuyNumber(XG_PAY_TYPE_BUY_SHUIJING_88, 88);
		addBuyNumber(XG_PAY_TYPE_BUY_SHUIJING_266, 266);
		addBuyNumber(XG_PAY_TYPE_BUY_SHUIJING_388, 388);
	}
	
	private static void initItemTitle()
	{
		m_mInsideCodeToTitle.put(XG_PAY_TYPE_RELIVE, ITEM_TITLE_RELIVE);
		m_mInsideCodeToTitle.put(XG_PAY_TYPE_LEVL_UP_MAX, ITEM_TITLE_LEVL_UP_MAX);
		m_mInsideCodeToTitle.put(XG_PAY_TYPE_UNLOCK_STAGE_3, ITEM_TITLE_UNLOCK_STAGE_3);
		m_mInsideCodeToTitle.put(XG_PAY_TYPE_UNLOCK_STAGE_4, ITEM_TITLE_UNLOCK_STAGE_4);
		m_mInsideCodeToTitle.put(XG_PAY_TYPE_UNLOCK_STAGE_5, ITEM_TITLE_UNLOCK_STAGE_5);
		m_mInsideCodeToTitle.put(XG_PAY_TYPE_BAG_XINSHOU, ITEM_TITLE_BAG_XINSHOU);
		m_mInsideCodeToTitle.put(XG_PAY_TYPE_BAG_CHAOZHI, ITEM_TITLE_BAG_CHAOZHI);
		m_mInsideCodeToTitle.put(XG_PAY_TYPE_BAG_SHUANGPIN, ITEM_TITLE_BAG_SHUANGPIN);
		m_mInsideCodeToTitle.put(XG_PAY_TYPE_BAG_SS, ITEM_TITLE_BAG_SS);
		m_mInsideCodeToTitle.put(XG_PAY_TYPE_BAG_CHAOSHEN, ITEM_TITLE_BAG_CHAOSHEN);
        m_mInsideCodeToTitle.put(XG_PAY_TYPE_BAG_SHANDIAN, ITEM_TITLE_BAG_SHANDIAN);
        m_mInsideCodeToTitle.put(XG_PAY_TYPE_BAG_CHAOMENG, ITEM_TITLE_BAG_CHAOMENG);
        m_mInsideCodeToTitle.put(XG_PAY_TYPE_BAG_MOFA, ITEM_TITLE_BAG_MOFA);
		m_mInsideCodeToTitle.put(XG_PAY_TYPE_BUY_SHUIJING_10, ITEM_TITLE_BUY_SHUIJING_10);
		m_mInsideCodeToTitle.put(XG_PAY_TYPE_BUY_SHUIJING_88, ITEM_TITLE_BUY_SHUIJING_88);
		m_mInsideCodeToTitle.put(XG_PAY_TYPE_BUY_SHUIJING_266, ITEM_TITLE_BUY_SHUIJING_266);
		m_mInsideCodeToTitle.put(XG_PAY_TYPE_BUY_SHUIJING_388, ITEM_TITLE_BUY_SHUIJING_388);
	}
	
	/**
	 * Reads the card type again and overwrites s_sShopType. Nothing here clears the maps, so a
	 * repeat call with the same card type just re-puts the same keys.
	 */
	private static void initMapping()
	{
		s_sShopType = Utils.getCardType();
		Log.d("pay", "*******pay type=" + s_sShopType);
		
		if (s_sShopType.compareTo("cdma")==0)
		{
			m_mPayCodeToInsideCode.put(DIANXIN_PAYCODE_RELIVE, XG_PAY_TYPE_RELIVE);
			m_mPayCodeToInsideCode.put(DIANXIN_PAYCODE_LEVL_UP_MAX, XG_PAY_TYPE_LEVL_UP_MAX);
			m_mPayCodeToInsideCode.put(DIANXIN_PAYCODE_UNLOCK_STAGE_3, XG_PAY_TYPE_UNLOCK_STAGE_3);
			m_mPayCodeToInsideCode.put(DIANXIN_PAYCODE_UNLOCK_STAGE_4, XG_PAY_TYPE_UNLOCK_STAGE_4);
			m_mPayCodeToInsideCode.put(DIANXIN_PAYCODE_UNLOCK_STAGE_5, XG_PAY_TYPE_UNLOCK_STAGE_5);
			m_mPayCodeToInsideCode.put(DIANXIN_PAYCODE_BAG_XINSHOU, XG_PAY_TYPE_BAG_XINSHOU);
			m_mPayCodeToInsideCode.put(DIANXIN_PAYCODE_BAG_CHAOZHI, XG_PAY_TYPE_BAG_CHAOZHI);
			m_mPayCodeToInsideCode.put(DIANXIN_PAYCODE_BAG_SHUANGPIN, XG_PAY_TYPE_BAG_SHUANGPIN);
			m_mPayCodeToInsideCode.put(DIANXIN_PAYCODE_BAG_SS, XG_PAY_TYPE_BAG_SS);
			m_mPayCodeToInsideCode.put(DIANXIN_PAYCODE_BAG_CHAOSHEN, XG_PAY_TYPE_BAG_CHAOSHEN);
			m_mPayCodeToInsideCode.put(DIANXIN_PAYCODE_BAG_SHANDIAN, XG_PAY_TYPE_BAG_SHANDIAN);
            m_mPayCodeToInsideCode.put(DIANXIN_PAYCODE_BAG_CHAOMENG, XG_PAY_TYPE_BAG_CHAOMENG);
            m_mPayCodeToInsideCode.put(DIANXIN_PAYCODE_BAG_MOFA, XG_PAY_TYPE_BAG_MOFA);
			m_mPayCodeToInsideCode.put(DIANXIN_PAYCODE_BUY_SHUIJING_10, XG_PAY_TYPE_BUY_SHUIJING_10);
			m_mPayCodeToInsideCode.put(DIANXIN_PAYCODE_BUY_SHUIJING_88, XG_PAY_TYPE_BUY_SHUIJING_88);
			m_mPayCodeToInsideCode.put(DIANXIN_PAYCODE_BUY_SHUIJING_266, XG_PAY_TYPE_BUY_SHUIJING_266);
			m_mPayCodeToInsideCode.put(DIANXIN_PAYCODE_BUY_SHUIJING_388, XG_PAY_TYPE_BUY_SHUIJING_388);
		}
		else if (s_sShopType.compareTo("unicom")==0)
		{
			m_mPayCodeToInsideCode.put(UNICOM_PAYCODE_RELIVE, XG_PAY_TYPE_RELIVE);
			m_mPayCodeToInsideCode.put(UNICOM_PAYCODE_LEVL_UP_MAX, XG_PAY_TYPE_LEVL_UP_MAX);
			m_mPayCodeToInsideCode.put(UNICOM_PAYCODE_UNLOCK_STAGE_3, XG_PAY_TYPE_UNLOCK_STAGE_3);
			m_mPayCodeToInsideCode.put(UNICOM_PAYCODE_UNLOCK_STAGE_4, XG_PAY_TYPE_UNLOCK_STAGE_4);
			m_mPayCodeToInsideCode.put(UNICOM_PAYCODE_UNLOCK_STAGE_5, XG_PAY_TYPE_UNLOCK_STAGE_5);
			m_mPayCodeToInsideCode.put(UNICOM_PAYCODE_BAG_XINSHOU, XG_PAY_TYPE_BAG_XINSHOU);
			m_mPayCodeToInsideCode.put(UNICOM_PAYCODE_BAG_CHAOZHI, XG_PAY_TYPE_BAG_CHAOZHI);
			m_mPayCodeToInsideCode.put(UNICOM_PAYCODE_BAG_SHUANGPIN, XG_PAY_TYPE_BAG_SHUANGPIN);
			m_mPayCodeToInsideCode.put(UNICOM_PAYCODE_BAG_SS, XG_PAY_TYPE_BAG_SS);
			m_mPayCodeToInsideCode.put(UNICOM_PAYCODE_BAG_CHAOSHEN, XG_PAY_TYPE_BAG_CHAOSHEN);
			m_mPayCodeToInsideCode.put(UNICOM_PAYCODE_BAG_SHANDIAN, XG_PAY_TYPE_BAG_SHANDIAN);
            m_mPayCodeToInsideCode.put(UNICOM_PAYCODE_BAG_CHAOMENG, XG_PAY_TYPE_BAG_CHAOMENG);
            m_mPayCodeToInsideCode.put(UNICOM_PAYCODE_BAG_MOFA, XG_PAY_TYPE_BAG_MOFA);
			m_mPayCodeToInsideCode.put(UNICOM_PAYCODE_BUY_SHUIJING_10, XG_PAY_TYPE_BUY_SHUIJING_10);
			m_mPayCodeToInsideCode.put(UNICOM_PAYCODE_BUY_SHUIJING_88, XG_PAY_TYPE_BUY_SHUIJING_88);
			m_mPayCodeToInsideCode.put(UNICOM_PAYCODE_BUY_SHUIJING_266, XG_PAY_TYPE_BUY_SHUIJING_266);
			m_mPayCodeToInsideCode.put(UNICOM_PAYCODE_BUY_SHUIJING_388, XG_PAY_TYPE_BUY_SHUIJING_388);
		}
		else
		{
			m_mPayCodeToInsideCode.put(LEASE_PAYCODE_RELIVE, XG_PAY_TYPE_RELIVE);
			m_mPayCodeToInsideCode.put(LEASE_PAYCODE_LEVL_UP_MAX, XG_PAY_TYPE_LEVL_UP_MAX);
			m_mPayCodeToInsideCode.put(LEASE_PAYCODE_UNLOCK_STAGE_3, XG_PAY_TYPE_UNLOCK_STAGE_3);
			m_mPayCodeToInsideCode.put(LEASE_PAYCODE_UNLOCK_STAGE_4, XG_PAY_TYPE_UNLOCK_STAGE_4);
			m_mPayCodeToInsideCode.put(LEASE_PAYCODE_UNLOCK_STAGE_5, XG_PAY_TYPE_UNLOCK_STAGE_5);
			m_mPayCodeToInsideCode.put(LEASE_PAYCODE_BAG_XINSHOU, XG_PAY_TYPE_BAG_XINSHOU);
			m_mPayCodeToInsideCode.put(LEASE_PAYCODE_BAG_CHAOZHI, XG_PAY_TYPE_BAG_CHAOZHI);
			m_mPayCodeToInsideCode.put(LEASE_PAYCODE_BAG_SHUANGPIN, XG_PAY_TYPE_BAG_SHUANGPIN);
			m_mPayCodeToInsideCode.put(LEASE_PAYCODE_BAG_SS, XG_PAY_TYPE_BAG_SS);
			m_mPayCodeToInsideCode.put(LEASE_PAYCODE_BAG_CHAOSHEN, XG_PAY_TYPE_BAG_CHAOSHEN);
			m_mPayCodeToInsideCode.put(LEASE_PAYCODE_BAG_SHANDIAN, XG_PAY_TYPE_BAG_SHANDIAN);
            m_mPayCodeToInsideCode.put(LEASE_PAYCODE_BAG_CHAOMENG, XG_PAY_TYPE_BAG_CHAOMENG);
            m_mPayCodeToInsideCode.put(LEASE_PAYCODE_BAG_MOFA, XG_PAY_TYPE_BAG_MOFA);
			m_mPayCodeToInsideCode.put(LEASE_PAYCODE_BUY_SHUIJING_10, XG_PAY_TYPE_BUY_SHUIJING_10);
			m_mPayCodeToInsideCode.put(LEASE_PAYCODE_BUY_SHUIJING_88, XG_PAY_TYPE_BUY_SHUIJING_88);
			m_mPayCodeToInsideCode.put(LEASE_PAYCODE_BUY_SHUIJING_266, XG_PAY_TYPE_BUY_SHUIJING_266);
			m_mPayCodeToInsideCode.put(LEASE_PAYCODE_BUY_SHUIJING_388, XG_PAY_TYPE_BUY_SHUIJING_388);
		}
		
		// Builds the inverse map. If a value appeared under two keys, only the key the HashMap
		// iterates last would survive; the current tables have no such duplicates.
		for(String key:m_mPayCodeToInsideCode.keySet())
		{
			int value = m_mPayCodeToInsideCode.get(key);
			m_mInsideCodeToPayCode.put(value, key);
		}
	}
	
	

	/**
	 * Builds the IAP handler and listener, fetches the Purchase singleton, then sets the app info
	 * and calls init on it.
	 */
	public static void initChinaMobile() 
	{
		IAPHandler iapHandler = new IAPHandler(mActivityInstance);
		mListener = new IAPListener(mActivityInstance, iapHandler);
		purchase = Purchase.getInstance();
		
		// setAppInfo and init sit in separate try blocks, so a failure in setAppInfo is printed
		// and init is still attempted.
		try 
		{
		    purchase.setAppInfo(APPID, APPKEY, 1);
		} 
		catch (Exception e1) 
		{
		    e1.printStackTrace();
		}	
		
		try 
		{
		    purchase.init(mActivityInstance, mListener);
		} 
		catch (Exception e) 
		{
		    e.printStackTrace();
		}
	}
	
	/**
	 * Runs only for a "cdma" card; the EgamePay.pay call in dianXinPay relies on this init.
	 */
	public static void initDianXin()
	{
		EgamePay.init(mActivityInstance);
	}
	
	/**
	 * Nothing is set up for the unicom branch; UnicomPay reaches the dcLoader Utils singleton
	 * directly.
	 */
	public static void initUnicom()
	{
		
	}
	
	/**
	 * The count is keyed by pay code, not inside code. If initMapping has not run yet, getPayCode
	 * returns null and the count is stored under a null key.
	 */
	private static void addBuyNumber(int insideCode, int number)
	{
		String payCode = getPayCode(insideCode);
		m_mBuyNumber.put(payCode, number);
	}
	
	/**
	 * Example: on a unicom card, getBuyNumber("013") gives 88, while a pay code with no entry
	 * gives 1.
	 */
	public static int getBuyNumber(String payCode)
	{
		Integer value = m_mBuyNumber.get(payCode);
		if(value == null)
		{
			return 1;
		}
		return value;
	}
	
	/**
	 * Returns null for an inside code that is not mapped on the current carrier.
	 */
	public static String getPayCode(int insideCode)
	{
		return m_mInsideCodeToPayCode.get(insideCode);
	}
	
	public static String getItemTitle(int insideCode)
	{
		return m_mInsideCodeToTitle.get(insideCode);
	}
	
	/**
	 * Auto-unboxing throws NullPointerException when payCode is null or not in the current
	 * carrier's map.
	 */
	public static int getInsideCode(String payCode)
	{
		return m_mPayCodeToInsideCode.get(payCode);
	}
	
	/**
	 * Records the amount and inside code in the statics, then posts the inside code as
	 * Message.what so the order starts on fiapHandler's thread. The return value is always 0; the
	 * outcome arrives later through notifyNativePayResult. Only one purchase is tracked, so a
	 * second call before the first result overwrites both statics.
	 */
	public static int pay(int number, int type)
	{
		Log.d("advise","========pay function start=========");

		s_nPayType = type;
		s_nPayRmbNumber = number;
		fiapHandler.sendEmptyMessage(type);
		Log.d("advise","========pay function end=========");
		return 0;
	}

	public static int advise(int id)
	{
		// Opens the Umeng FeedbackAgent feedback screen; always returns 0.
		FeedbackAgent fb = new FeedbackAgent(mActivityInstance);
		fb.startFeedbackActivity();
		return 0;
	}

	/**
	 * Implemented in native code. Java calls send RetCode 0 on success with the stored amount, -1
	 * on cancel or failure, and -2 or -3 from PayCallBackRunnable. The third argument is the
	 * inside code or -1.
	 */
	public static native void notifyNativePayResult(int RetCode, int rmbNumber, int gameMoneyNumber);
	
	
	
	/**
	 * Created with the no-argument Handler constructor, so it handles messages on the Looper of
	 * the thread that first initializes the Pay class.
	 */
	static Handler fiapHandler = new Handler() {
		@Override
		public void handleMessage(Message msg){
			
			Log.d("mm","*******handleMessage begin pay=" + msg.what);
			
			// msg.what is the inside code passed to pay. It becomes the carrier pay code, and each
			// SDK call below reads that code from s_sPayString.
			s_sPayString = Pay.getPayCode(msg.what);
			
			
			Log.d("mm","*******handleMessage begin pay=" + s_sPayString);
			
			if (s_sShopType.compareTo("cdma")==0) 
			{
				Pay.dianXinPay();
			}
			else if(s_sShopType.compareTo("unicom")==0)
			{
				Pay.UnicomPay();
			}
			else
			{
				Pay.chinaMobilePay();
			}

			
			Log.d("mm","*******handleMessage end");
		}
	};
	
	public static void UnicomPay()
	{
		Log.d("uni","========UnicomPay=========");

		// Creates a new result listener for each order; the listener reports through the Pay
		// statics.
		com.unicom.dcLoader.Utils.getInstances().pay(mActivityInstance, s_sPayString, new ParkourUnipayPayResultListener());
	}
    
	public static void chinaMobilePay()
	{
		
		// Uses purchase and mListener from initChinaMobile, so this branch needs setActivity to
		// have taken the mobile path.
		purchase.order(mActivityInstance, s_sPayString, mListener);
	}
	
	public static void dianXinPay()
	{
		
		HashMap<String, String> payParams = new HashMap<String, String>();
		Log.d("pay", "pay code is :" + s_sPayString);
		// Converts the pay code back to its inside code to fetch the title; this throws if
		// s_sPayString is null or unmapped. Example on a cdma card: inside code 101 gives
		// "5133262", and the relive title goes out as toolsDesc.
		int inSideCode = Pay.getInsideCode(s_sPayString);
		String sItemTitle = Pay.getItemTitle(inSideCode);
		// ParkourEgamePayCallBack reads toolsDesc back from the tools map for its log lines.
		payParams.put("toolsAlias", s_sPayString);
		payParams.put("toolsDesc", sItemTitle);
		EgamePay.pay(mActivityInstance, payParams, new ParkourEgamePayCallBack());
	}
}
