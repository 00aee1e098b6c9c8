/*
 * Draws a rounded progress bar: a light gray full-width pill, with a second pill in the progress
 * colour on top whose width is the given percent of the view width. A positive width passed to
 * setProgressWhith overrides the measured width.
 */
package com.ixvelia.tonggaoguanjia.company.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * @Description:圆角进度条：灰色底条上按百分比画出进度颜色
 */
public class ProgressbarView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int progressWidth;
    private int progressColor = 0xFFFFC400;
    private int progress;

    public ProgressbarView(Context context) {
        super(context);
    }

    public ProgressbarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 进度条总宽度（px） */
    public void setProgressWhith(int width) {
        progressWidth = width;
        requestLayout();
    }

    public void setProgressColor(int color) {
        progressColor = color;
        invalidate();
    }

    /** 进度 0-100 */
    public void setProgress(int progress) {
        // Clamped to 0 through 100, so 150 draws a full bar and -5 an empty one.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // A width of 0 or less keeps the width the parent's spec gives.
        if (progressWidth > 0) {
            setMeasuredDimension(progressWidth, getMeasuredHeight());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        paint.setColor(0xFFEEEEEE);
        canvas.drawRoundRect(rect, radius, radius, paint);
        // Reuses the same rect with only its right edge moved: width 200 at progress 45 gives
        // right 90, and the radius stays half the height, so both ends are round.
        rect.right = getWidth() * progress / 100f;
        paint.setColor(progressColor);
        canvas.drawRoundRect(rect, radius, radius, paint);
    }
}
