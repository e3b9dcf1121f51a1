/*
 * Gathers static helpers that read telephony state, manifest meta-data, the current date and the
 * airplane-mode setting, and that forward level start, fail and finish events to UMGameAgent. Most
 * helpers read the shared static activity, so setActivity must run before them; until then that
 * field is null and those calls throw a NullPointerException. getMetaDataValueString sits behind
 * every manifest getter, and getCardType builds on getImsi. Yes/no answers come back as the ints 1
 * and 0.
 */
package com.torvoto;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.umeng.analytics.game.UMGameAgent;

import java.util.Calendar;

import org.cocos2dx.lib.Cocos2dxActivity;

public class Utils {
    /**
     * Used by every helper except getMetaDataValueString, the level events and the date getters.
     */
    static Cocos2dxActivity mActivityInstance = null;
    public static void setActivity(Cocos2dxActivity activityInstance) {
        mActivityInstance = activityInstance;
    }


    /**
     * Classifies the SIM card operator by the IMSI prefix.
     *
     * @return "mobile", "unicom", "cdma" or "unknow"
     */
    public static String getCardType() {
        Log.d("pay", "*******getImsi start*******");
        String imsi = getImsi();
        Log.d("pay", "*******getImsi type=" + imsi);
        // Stays "unknow" when getImsi returns null, so a null IMSI and an unmatched prefix give
        // the same result.
        String cardType = "unknow";

        if (imsi != null) {
            if (imsi.startsWith("46000") || imsi.startsWith("46002") ||
                    imsi.startsWith("46007")) {
                cardType = "mobile";
            } else if (imsi.startsWith("46001")) {
                cardType = "unicom";
            } else if (imsi.startsWith("46003")) {
                cardType = "cdma";
            } else {
                cardType = "unknow";
            }
        }

        return cardType;

    }

    public static int isSimCardReady() {
        TelephonyManager tm = (TelephonyManager)mActivityInstance.getSystemService(Context.TELEPHONY_SERVICE);
        // Any state other than SIM_STATE_READY, such as absent or locked, yields 0.
        int state = tm.getSimState();
        if (state == TelephonyManager.SIM_STATE_READY){
            // 有SIM卡
            return 1;
        }
        // 无SIM卡
        return 0;
    }

    public static String getPackageKey() {
        return mActivityInstance.getPackageName();
    }

    public static String getImei() {
        TelephonyManager telephonyManager = (TelephonyManager)mActivityInstance.getSystemService(Context.TELEPHONY_SERVICE);
        return telephonyManager.getDeviceId();
    }

    public static String getImsi() {
        TelephonyManager telephonyManager = (TelephonyManager)mActivityInstance.getSystemService(Context.TELEPHONY_SERVICE);
        // The result can be null, for example with no SIM; getCardType treats that as "unknow".
        return telephonyManager.getSubscriberId();
    }

    public static String getCpId() {
        // Each getter below passes a fixed key to getMetaDataValueString, so a missing key yields
        // an empty string, never null.
        return getMetaDataValueString("com.torvoto.cpid", mActivityInstance);
    }

    public static String getAppId() {
        return getMetaDataValueString("com.torvoto.appid", mActivityInstance);
    }

    public static String getYouMengKey() {
        return getMetaDataValueString("UMENG_CHANNEL", mActivityInstance);
    }

    public static String getChannelString() {
        return getMetaDataValueString("com.torvoto.channel.id", mActivityInstance);
    }

    public static String getSubChannelString() {
        return getMetaDataValueString("com.torvoto.channel.subid", mActivityInstance);
    }

    public static String getProtocolId() {
        return getMetaDataValueString("com.torvoto.protocol.id", mActivityInstance);
    }

    public static String getVersionString() {
        return getMetaDataValueString("com.torvoto.appVersionCode", mActivityInstance);
    }

    public static String getSwitchKey1() {
        return getMetaDataValueString("com.torvoto.switch1", mActivityInstance);
    }
    
    public static String getSwitchKey2() {
        return getMetaDataValueString("com.torvoto.switch2", mActivityInstance);
    }

    public static String getMetaDataValueString(String key, Context context) {
        Object objVal = null;
        PackageManager packageManager = context.getPackageManager();
        try {
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (applicationInfo != null && applicationInfo.metaData != null) {
                // Bundle.get returns the raw object, so a numeric manifest value comes back as a
                // number and toString below turns it to text, e.g. 3 yields "3".
                objVal = applicationInfo.metaData.get(key);
            }
        } catch (Exception e) {
            // Failures such as NameNotFoundException are only printed; the method then returns an
            // empty string.
            e.printStackTrace();
        }
        if (objVal != null) {
            return objVal.toString();
        } else {
            return "";
        }
    }

    public static void startLevel(int nLevel) {
        // UMGameAgent takes level names as strings, so 12 becomes "12"; failLevel and filishLevel
        // convert the same way, so events for one level share a name.
        String sLevel = Integer.toString(nLevel);
        UMGameAgent.startLevel(sLevel);
        Log.d("wx", "UMGameAgent.startLevel =" + sLevel);
    }

    public static void failLevel(int nLevel) {
        String sLevel = Integer.toString(nLevel);
        UMGameAgent.failLevel(sLevel);
        Log.d("wx", "UMGameAgent.failLevel =" + sLevel);
    }

    public static void filishLevel(int nLevel) {
        String sLevel = Integer.toString(nLevel);
        UMGameAgent.finishLevel(sLevel);
        Log.d("wx", "UMGameAgent.filishLevel =" + sLevel);
    }

    public static int getMonth() {
        // Calendar.MONTH is zero-based, so 1 is added: January returns 1 and December 12, as
        // getDay starts at 1.
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    public static int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * Each date getter builds its own Calendar, so reading year, month and day in separate calls
     * around midnight can mix two dates.
     */
    public static int getDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    public static void sendToWx() {
    }

    public static void sendToFriendCircle() {
    }

    public static native String initData(Context context);

    public static int getAirplaneMode() {
        // The fallback 0 applies when the setting is absent, so a missing value reads as not in
        // airplane mode.
        int isAirplaneMode = Settings.System.getInt(
                mActivityInstance.getContentResolver(), Settings.System.AIRPLANE_MODE_ON,
                        0);
        return (isAirplaneMode == 1) ? 1 : 0;
    }
}
