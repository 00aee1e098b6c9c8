/*
 * Shows toasts centred on screen: short for plain notices, and long by default for success
 * messages.
 */
package com.ixvelia.tonggaoguanjia.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * @Description:居中显示的短提示
 */
public class ShowToast {

    public static void shortCenterTime(Context context, String message) {
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        // CENTER with zero offsets places the toast in the middle of the screen.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static void showSuccess(Context context, String message) {
        // Defaults to the long duration.
        showSuccess(context, message, true);
    }

    /**
     * 成功提示；isLong 为 true 时显示较长时间
     */
    public static void showSuccess(Context context, String message, boolean isLong) {
        Toast toast = Toast.makeText(context, message, isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
