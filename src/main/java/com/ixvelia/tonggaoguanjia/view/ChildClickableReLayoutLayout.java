/*
 * Plain RelativeLayout with only the XML-inflation constructor, so it can be inflated from layouts
 * but not created in code from a Context alone.
 */
package com.ixvelia.tonggaoguanjia.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * @Description:根布局
 */
public class ChildClickableReLayoutLayout extends RelativeLayout {

    public ChildClickableReLayoutLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
