/*
 * Shows a full-width popup with a transparent background, holding a title and message supplied by
 * the caller. It is not focusable, and touches outside close it.
 */
package com.ixvelia.tonggaoguanjia.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixvelia.tonggaoguanjia.R;

/**
 * @Description:申请权限时在顶部说明用途的提示窗
 */
public class PrivateNoticeWindow extends PopupWindow {

    public PrivateNoticeWindow(Activity activity, String title, String content) {
        super(activity);
        View view = activity.getLayoutInflater().inflate(R.layout.popupwindow_private_notice, null);
        ((TextView) view.findViewById(R.id.tv_title)).setText(title);
        ((TextView) view.findViewById(R.id.tv_content)).setText(content);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Outside touches reach the popup and dismiss it, since a background drawable is set.
        setOutsideTouchable(true);
    }
}
