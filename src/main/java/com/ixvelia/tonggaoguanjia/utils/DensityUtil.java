/*
 * Converts dp to pixels and reports the screen width in pixels, both from the display metrics.
 */
package com.ixvelia.tonggaoguanjia.utils;

import android.content.Context;

/**
 * @Description:尺寸换算
 */
public class DensityUtil {

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds to nearest. For example, 10dp at density 2.75 is
        // 27.5, which becomes 28.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
