/*
 * RelativeLayout that clips every child to a rounded rectangle, 8 dp radius by default. It can
 * also paint a solid rounded background. The radius field is shared by the clip in dispatchDraw
 * and any GradientDrawable background, so the two stay in step.
 */
package com.ixvelia.tonggaoguanjia.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * @Description:圆角容器：子视图按圆角裁剪，可设置纯色圆角背景
 */
public class RoundRectLayout extends RelativeLayout {

    private float radius;
    private final Path path = new Path();

    public RoundRectLayout(Context context) {
        this(context, null);
    }

    public RoundRectLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = 8 * getResources().getDisplayMetrics().density;
        // Clears the skip-drawing flag that ViewGroups set by default.
        setWillNotDraw(false);
    }

    /**
     * 圆角半径，单位 dp
     */
    public void setCornerRadius(int radiusDp) {
        // Converts dp to px; 10 dp at density 2.0 gives 20 px.
        radius = radiusDp * getResources().getDisplayMetrics().density;
        // Only a GradientDrawable background, such as the one from setBackground(int), is
        // reshaped; other backgrounds keep their own corners.
        if (getBackground() instanceof GradientDrawable) {
            ((GradientDrawable) getBackground()).setCornerRadius(radius);
        }
        invalidate();
    }

    /**
     * 纯色圆角背景，颜色为 ARGB
     */
    public void setBackground(int color) {
        // Each call creates a new drawable with the current radius; later setCornerRadius calls
        // reshape it through the instanceof branch.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(radius);
        setBackground(drawable);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        path.reset();
        path.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), radius, radius, Path.Direction.CW);
        int save = canvas.save();
        // Clipping here trims the children, not the background, which is drawn before
        // dispatchDraw.
        canvas.clipPath(path);
        super.dispatchDraw(canvas);
        canvas.restoreToCount(save);
    }
}
