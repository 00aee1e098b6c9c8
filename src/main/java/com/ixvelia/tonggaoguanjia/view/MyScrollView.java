/*
 * ScrollView whose top and bottom over-scroll can be switched off separately. Each setter updates
 * its flag and the over-scroll mode, and overScrollBy reads the flags on every scroll step.
 */
package com.ixvelia.tonggaoguanjia.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * @Description:可关闭顶部/底部回弹（越界拉动）的 ScrollView
 */
public class MyScrollView extends ScrollView {

    private boolean enableTopRebound = true;
    private boolean enableBottomRebound = true;

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEnableTopRebound(boolean enable) {
        enableTopRebound = enable;
        updateOverScroll();
    }

    public void setEnableBottomRebound(boolean enable) {
        enableBottomRebound = enable;
        updateOverScroll();
    }

    private void updateOverScroll() {
        // If both sides are off, over-scroll is disabled entirely; if either is on, it stays
        // enabled and overScrollBy clamps the disabled side.
        setOverScrollMode(enableTopRebound || enableBottomRebound ? OVER_SCROLL_ALWAYS : OVER_SCROLL_NEVER);
    }

    @Override
    protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX,
                                   int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        // 关闭的一侧不允许越界
        if ((deltaY < 0 && scrollY + deltaY < 0 && !enableTopRebound)
                || (deltaY > 0 && scrollY + deltaY > scrollRangeY && !enableBottomRebound)) {
            // Only the vertical allowance is cleared; the horizontal arguments pass through
            // unchanged.
            maxOverScrollY = 0;
        }
        return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY,
                maxOverScrollX, maxOverScrollY, isTouchEvent);
    }
}
