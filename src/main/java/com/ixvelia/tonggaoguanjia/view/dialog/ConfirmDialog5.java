/*
 * Confirm dialog where both buttons report back, reusing ConfirmDialog's layout. The left button
 * always closes the dialog before calling onCancle. The right one calls onSure and leaves the
 * dialog open, closing it only when no listener is set.
 */
package com.ixvelia.tonggaoguanjia.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ixvelia.tonggaoguanjia.R;

/**
 * @Description:两个按钮都回调的确认框：左按钮（第三个参数的文字）关闭弹窗并回调 onCancle，右按钮回调 onSure
 */
public class ConfirmDialog5 extends Dialog {

    private final TextView tvTitle;
    private final TextView tvContent;
    private final TextView tvCancle;
    private final TextView tvSure;
    private OnButtonClickListener onButtonClickListener;

    public ConfirmDialog5(Context context) {
        super(context, R.style.common_dialog);
        // Same layout as ConfirmDialog, so the same view ids resolve.
        setContentView(R.layout.dialog_confirm);
        tvTitle = findViewById(R.id.tv_title);
        tvContent = findViewById(R.id.tv_content);
        tvCancle = findViewById(R.id.tv_cancle);
        tvSure = findViewById(R.id.tv_sure);
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss() comes first, so onCancle runs with the dialog already closed.
                dismiss();
                if (onButtonClickListener != null) {
                    onButtonClickListener.onCancle();
                }
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike cancel, the dialog stays showing after onSure; the listener must dismiss
                // it.
                if (onButtonClickListener != null) {
                    onButtonClickListener.onSure();
                } else {
                    dismiss();
                }
            }
        });
    }

    /**
     * The only text setter; until it is called, the layout's default texts show.
     */
    public void setContext(String title, String content, String cancelText, String sureText) {
        tvTitle.setText(title);
        tvContent.setText(content);
        tvCancle.setText(cancelText);
        tvSure.setText(sureText);
    }

    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }

    public interface OnButtonClickListener {
        void onSure();

        void onCancle();
    }
}
