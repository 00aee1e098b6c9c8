/*
 * Restyles every tab title so the selected one is bold at 18sp and the rest are regular at 15sp.
 */
package com.ixvelia.tonggaoguanjia.utils;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;

/**
 * @Description:标签栏字体：选中项加粗放大
 */
public class FontUtils {

    public static void setTabFonts(SlidingTabLayout tabLayout, int count, int position) {
        for (int i = 0; i < count; i++) {
            TextView titleView = tabLayout.getTitleView(i);
            // Titles that come back null are skipped instead of restyled.
            if (titleView == null) {
                continue;
            }
            // Every tab that is not selected is reset, so calling this on each page change leaves
            // one highlighted tab. A position outside 0 to count-1 leaves none highlighted.
            if (i == position) {
                titleView.setTypeface(Typeface.DEFAULT_BOLD);
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            } else {
                titleView.setTypeface(Typeface.DEFAULT);
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            }
        }
    }
}
