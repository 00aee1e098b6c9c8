/*
 * Single-button notice dialog. With a listener set, the button calls onConfirm and leaves the
 * dialog open; with none, it just closes it. setContent fills the title, message and button label
 * together.
 */
package com.ixvelia.tonggaoguanjia.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ixvelia.tonggaoguanjia.R;

/**
 * @Description:一个按钮的提示框：按钮回调 onConfirm，未设监听时关闭弹窗
 */
public class ConfirmDialog2 extends Dialog {

    private final TextView tvTitle;
    private final TextView tvContent;
    private final TextView tvSure;
    private OnConfirmListener onConfirmListener;

    public ConfirmDialog2(Context context) {
        super(context, R.style.common_dialog);
        // Must precede the findViewById calls, which search this layout.
        setContentView(R.layout.dialog_confirm2);
        tvTitle = findViewById(R.id.tv_title);
        tvContent = findViewById(R.id.tv_content);
        tvSure = findViewById(R.id.tv_sure);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener owns dismissal; unless onConfirm calls dismiss(), the dialog stays
                // showing.
                if (onConfirmListener != null) {
                    onConfirmListener.onConfirm();
                } else {
                    dismiss();
                }
            }
        });
    }

    /**
     * All three texts are replaced together, so pass the label even when it does not change.
     */
    public void setContent(String title, String content, String buttonText) {
        tvTitle.setText(title);
        tvContent.setText(content);
        tvSure.setText(buttonText);
    }

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    public interface OnConfirmListener {
        void onConfirm();
    }
}
