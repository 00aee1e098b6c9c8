/*
 * Reads and changes window appearance. It sets the status bar text colour, decides whether the
 * screen is tall enough to count as full-screen, and reads the navigation bar's presence and
 * height from framework resources.
 */
package com.ixvelia.tonggaoguanjia.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

/**
 * @Description:状态栏、导航栏与全面屏判断
 */
public class StatusBarUtil {

    /**
     * dark 为 true 时状态栏文字为深色，否则为浅色
     */
    public static void setStatusTextColor(boolean dark, Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // Read-modify-write keeps the other system UI flags already set on the decor view.
        int flags = decor.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    /**
     * 屏幕高宽比不小于 1.97 视为全面屏
     */
    public static boolean isAllScreenDevice(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            return false;
        }
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getRealMetrics(metrics);
        // min and max make the result independent of rotation. For example, 1080x2340 gives about
        // 2.17 and counts, while 1080x1920 gives about 1.78 and does not.
        float width = Math.min(metrics.widthPixels, metrics.heightPixels);
        float height = Math.max(metrics.widthPixels, metrics.heightPixels);
        return width > 0 && height / width >= 1.97f;
    }

    public static boolean checkDeviceHasNavigationBar(Context context) {
        Resources rs = context.getResources();
        // getIdentifier returns 0 when the framework has no such resource, and the method then
        // reports no navigation bar.
        int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
        return id > 0 && rs.getBoolean(id);
    }

    public static int getNavigationBarHeight(Context context) {
        Resources rs = context.getResources();
        int id = rs.getIdentifier("navigation_bar_height", "dimen", "android");
        // Without the resource the height is 0.
        return id > 0 ? rs.getDimensionPixelSize(id) : 0;
    }
}
