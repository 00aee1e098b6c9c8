/*
 * ImageView that clips its drawing to the largest centred circle that fits the view.
 */
package com.ixvelia.tonggaoguanjia.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * @Description:圆形图片（头像）
 */
public class RoundImgView extends AppCompatImageView {

    private final Path path = new Path();

    public RoundImgView(Context context) {
        super(context);
    }

    public RoundImgView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Half the shorter side: a 100x60 view gets radius 30 centred at (50, 30), which trims
        // both sides.
        float r = Math.min(getWidth(), getHeight()) / 2f;
        path.reset();
        path.addCircle(getWidth() / 2f, getHeight() / 2f, r, Path.Direction.CW);
        int save = canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
