/*
 * Sets the window alpha and toggles dimming behind it. It also sizes an image view to a fraction
 * of the screen width, keeping the drawable's aspect ratio, and then shows the drawable.
 */
package com.ixvelia.tonggaoguanjia.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

/**
 * @Description:布局辅助：窗口背景透明度、按屏宽等分设置图片大小
 */
public class LayoutUtil {

    /**
     * 设置添加屏幕的背景透明度 1.0f 为不透明
     */
    public static void backgroundAlpha(Activity activity, float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        // Only exactly 1f clears the dim flag. Any other value, even 0.99f, keeps it set.
        if (bgAlpha == 1f) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        // The changed attributes take effect only when they are written back.
        activity.getWindow().setAttributes(lp);
    }

    /**
     * 图片宽度为屏幕宽度的 1/part，高度按图片比例，并显示该图片
     */
    public static void setLayout(Context context, ImageView imageView, int part, int resId) {
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        // part must be nonzero. Integer division drops the remainder, so a 1080px screen with part
        // 3 gives 360.
        int width = DensityUtil.getScreenWidth(context) / part;
        int height = width;
        // Without a usable intrinsic size the view stays square.
        if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            // Keeps the drawable's ratio. For example, a 200x100 drawable at width 360 gives
            // 360*100/200 = 180.
            height = width * drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth();
        }
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        // A view not yet attached to a layout may have no params, so new ones are created.
        if (params == null) {
            params = new ViewGroup.LayoutParams(width, height);
        }
        params.width = width;
        params.height = height;
        imageView.setLayoutParams(params);
        imageView.setImageDrawable(drawable);
    }
}
