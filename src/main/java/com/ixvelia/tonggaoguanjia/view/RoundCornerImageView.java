/*
 * ImageView that clips its drawn image to 4 dp rounded corners on every draw.
 */
package com.ixvelia.tonggaoguanjia.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * @Description:圆角图片（4dp）
 */
public class RoundCornerImageView extends AppCompatImageView {

    private final Path path = new Path();

    public RoundCornerImageView(Context context) {
        super(context);
    }

    public RoundCornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // dp to px: on a density-3.0 screen the radius is 12 px.
        float radius = 4 * getResources().getDisplayMetrics().density;
        path.reset();
        path.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), radius, radius, Path.Direction.CW);
        // Save and restore bracket the clip so it does not carry over to anything drawn on this
        // canvas afterwards.
        int save = canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
