/*
 * Two-state switch drawn as a pill track with a white knob. A click on the view flips the state
 * through setChecked, which is also the public setter. Taps and code changes therefore share one
 * path that redraws and notifies the listener only on a real change.
 */
package com.ixvelia.tonggaoguanjia.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * @Description:开关：点击切换；选中状态变化（点击或 setChecked）时通知监听
 */
public class SwitchButton extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private boolean checked;
    private OnCheckedChangeListener onCheckedChangeListener;

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through setChecked so a tap also fires the listener; calling
                // setOnClickListener again on this view replaces this toggle.
                setChecked(!checked);
            }
        });
    }

    public void setChecked(boolean checked) {
        // Same-value calls return early, with no redraw and no callback.
        if (this.checked == checked) {
            return;
        }
        this.checked = checked;
        invalidate();
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(this, checked);
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener onCheckedChangeListener) {
        this.onCheckedChangeListener = onCheckedChangeListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Corner and knob offset are half the height: a 40x24 px view gives r 12, with the knob
        // centre at x 12 when off and x 28 when on.
        float h = getHeight(), w = getWidth(), r = h / 2;
        rect.set(0, 0, w, h);
        // Opaque ARGB: yellow track when on, light grey when off.
        paint.setColor(checked ? 0xFFFFC400 : 0xFFE0E0E0);
        canvas.drawRoundRect(rect, r, r, paint);
        paint.setColor(Color.WHITE);
        // The knob radius is 3 px less than r, leaving a ring of track around it.
        canvas.drawCircle(checked ? w - r : r, r, r - 3, paint);
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SwitchButton view, boolean isChecked);
    }
}
