/*
 * Writes error-level messages to logcat under the fixed tag LogUtil.
 */
package com.ixvelia.tonggaoguanjia.utils;

import android.util.Log;

/**
 * @Description:日志输出
 */
public class LogUtil {

    public static void e(String msg) {
        Log.e("LogUtil", msg);
    }
}
