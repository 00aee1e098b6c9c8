/*
 * Lays out single-choice text tags left to right, wrapping to a new row when the next tag would
 * overflow, and highlights the selected one. setTags rebuilds every tag view and then applies the
 * selection; a tap selects that tag and reports its index to the listener. onMeasure and onLayout
 * repeat the same wrapping walk, so the measured height and the placed positions agree.
 */
package com.ixvelia.tonggaoguanjia.company.tag;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ixvelia.tonggaoguanjia.R;

import java.util.List;

/**
 * @Description:单选标签，按行排列，放不下时换行；选中的标签变为黄色
 */
public class FilterLayout extends ViewGroup {

    /**
     * Space between tags, both within a row and between rows; the field initializer runs after the
     * superclass constructor, so resources are available to dp.
     */
    private final int gap = dp(10);
    private int selected = -1;
    private OnTagSelectListener onTagSelectListener;

    public FilterLayout(Context context) {
        super(context);
    }

    public FilterLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 显示标签；selected 为选中下标，-1 表示都不选 */
    public void setTags(List<String> tags, int selected) {
        removeAllViews();
        for (int i = 0; i < tags.size(); i++) {
            final int position = i;
            TextView tag = new TextView(getContext());
            tag.setText(tags.get(i));
            tag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            tag.setPadding(dp(14), dp(6), dp(14), dp(6));
            tag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the tag that is already selected keeps it selected and still
                    // notifies the listener; there is no toggle off.
                    setSelected(position);
                    if (onTagSelectListener != null) {
                        onTagSelectListener.onSelect(position);
                    }
                }
            });
            addView(tag);
        }
        setSelected(selected);
    }

    /**
     * Recolours every tag: only the one whose index equals selected gets the highlight colours, so
     * -1 or an out-of-range index leaves none highlighted.
     */
    public void setSelected(int selected) {
        this.selected = selected;
        for (int i = 0; i < getChildCount(); i++) {
            TextView tag = (TextView) getChildAt(i);
            tag.setBackgroundColor(ContextCompat.getColor(getContext(), i == selected ? R.color.yellow_bg8 : R.color.bg_gray));
            tag.setTextColor(ContextCompat.getColor(getContext(), i == selected ? R.color.black_font11 : R.color.black_font9));
        }
    }

    public void setOnTagSelectListener(OnTagSelectListener onTagSelectListener) {
        this.onTagSelectListener = onTagSelectListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0, y = 0, rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // Wraps only when the row already holds a tag, so a tag wider than the row still sits
            // alone at x 0. With width 300 and gap 10, tags of 100, 120 and 90 leave x at 110,
            // then 240, and 240 plus 90 exceeds 300, so the third tag starts a new row.
            if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                x = 0;
                y += rowHeight + gap;
                rowHeight = 0;
            }
            x += child.getMeasuredWidth() + gap;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        // Width always takes the spec size; height is the last row's top plus its tallest tag plus
        // vertical padding, passed through resolveSize so an exact or at-most spec can still limit
        // it.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
                resolveSize(y + rowHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Must match the wrapping rule in onMeasure; the width here comes from the final bounds,
        // so if it differs from the measured width, rows can break at different tags.
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0, y = 0, rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                x = 0;
                y += rowHeight + gap;
                rowHeight = 0;
            }
            child.layout(getPaddingLeft() + x, getPaddingTop() + y,
                    getPaddingLeft() + x + child.getMeasuredWidth(), getPaddingTop() + y + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + gap;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
    }

    private int dp(int dp) {
        // Rounds to the nearest pixel: at density 2.75, dp(10) is 27.5 plus 0.5, truncated to 28.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    public interface OnTagSelectListener {
        void onSelect(int position);
    }
}
