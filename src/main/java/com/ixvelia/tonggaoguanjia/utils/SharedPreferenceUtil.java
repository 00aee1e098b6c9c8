/*
 * Thin static wrappers over a single private preferences file. Every getter takes a default, and
 * every setter writes asynchronously with apply.
 */
package com.ixvelia.tonggaoguanjia.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * @Description:本地存储
 */
public class SharedPreferenceUtil {

    private static SharedPreferences prefs(Context context) {
        // All keys in the app share this one file, so names such as user_id and base_url must not
        // clash.
        return context.getSharedPreferences("moka", Context.MODE_PRIVATE);
    }

    public static void setSharedStringData(Context context, String key, String value) {
        // apply updates memory at once, so an immediate read sees the value. The disk write
        // happens later, and a failure there is not reported.
        prefs(context).edit().putString(key, value).apply();
    }

    public static String getSharedStringData(Context context, String key) {
        // A missing key reads as the empty string.
        return prefs(context).getString(key, "");
    }

    public static String getSharedStringData(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    public static void setSharedBooleanData(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getSharedBooleanData(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }

    public static void setSharedIntData(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static int getSharedIntData(Context context, String key, int defValue) {
        return prefs(context).getInt(key, defValue);
    }
}
