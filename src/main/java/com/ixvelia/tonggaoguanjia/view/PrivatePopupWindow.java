/*
 * Shows an agree/disagree popup inflated from its own layout. Both buttons dismiss it. Only agree
 * calls the listener, and only after dismissing, so the caller continues with the popup closed.
 * Disagree gives the caller no callback.
 */
package com.ixvelia.tonggaoguanjia.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.ixvelia.tonggaoguanjia.R;

/**
 * @Description:登录前的《用户协议》《隐私政策》确认弹窗：同意回调 OnItemClickListener.onClick，不同意关闭
 */
public class PrivatePopupWindow extends PopupWindow {

    private OnItemClickListener onItemClickListener;

    public PrivatePopupWindow(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.popupwindow_private, null);
        view.findViewById(R.id.tv_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onItemClickListener != null) {
                    onItemClickListener.onClick();
                }
            }
        });
        view.findViewById(R.id.tv_disagree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The content view is attached after its click handlers are wired; the popup is sized to
        // full width and to its content's height.
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Focusable, so the popup receives key input such as Back while showing.
        setFocusable(true);
    }

    /**
     * With no listener set, agree behaves like disagree and only closes the popup.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onClick();
    }
}
