/*
 * Process-wide mutable flags and device details held in static fields. getPrivateInfo fills the
 * device fields from Build and the secure ANDROID_ID setting, and must run before they are read,
 * since they start as empty strings.
 */
package com.ixvelia.tonggaoguanjia.constants;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

/**
 * @Description:全局状态与设备信息
 */
public class APPConstants {

    public static boolean isDebug = false;
    public static boolean isLogin = false;
    public static boolean isFirstLogin = false;
    public static boolean isGetMyPerson = false;
    public static boolean isAddressSelect = false;
    public static String s_id = "";
    public static String device_token_um = "";

    public static String band = "";
    public static String deviceId = "";
    public static String androidId = "";
    public static String system = "";
    public static String model = "";

    /**
     * 读取设备品牌、设备号、系统版本和型号
     */
    public static void getPrivateInfo(Context context) {
        band = Build.BRAND;
        androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // ANDROID_ID may come back null; deviceId then falls back to an empty string while
        // androidId keeps the null.
        deviceId = androidId == null ? "" : androidId;
        system = "Android " + Build.VERSION.RELEASE;
        model = Build.MODEL;
    }
}
