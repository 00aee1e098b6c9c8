/*
 * Single-button message dialog. setContent fills the icon, title, body and button text. The button
 * either calls the registered listener or, when none is set, dismisses the dialog, so with a
 * listener it is up to the listener to close it.
 */
package com.ixvelia.tonggaoguanjia.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvelia.tonggaoguanjia.R;

/**
 * @Description:带图标的单按钮弹窗：type 1 提醒，2 成功；按钮回调 onClick，未设监听时关闭弹窗
 */
public class OneButtonDialog extends Dialog {

    private final ImageView ivIcon;
    private final TextView tvTitle;
    private final TextView tvContent;
    private final TextView tvSure;
    private OnButtonClickListener onButtonClickListener;

    public OneButtonDialog(Context context) {
        super(context, R.style.common_dialog);
        setContentView(R.layout.dialog_one_button);
        ivIcon = findViewById(R.id.iv_icon);
        tvTitle = findViewById(R.id.tv_title);
        tvContent = findViewById(R.id.tv_content);
        tvSure = findViewById(R.id.tv_sure);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onButtonClickListener != null) {
                    onButtonClickListener.onClick();
                } else {
                    dismiss();
                }
            }
        });
    }

    public void setContent(int type, String title, String content, String buttonText) {
        // Only type 2 gives the success icon; any other value, not just 1, shows the failure icon.
        ivIcon.setImageResource(type == 2 ? R.mipmap.icon_status_success : R.mipmap.renzheng_faild);
        tvTitle.setText(title);
        tvContent.setText(content);
        // A null or empty body hides its row, so the title stands alone without an empty gap.
        tvContent.setVisibility(content == null || content.isEmpty() ? View.GONE : View.VISIBLE);
        tvSure.setText(buttonText);
    }

    /**
     * Passing null restores the default dismiss-on-click behaviour.
     */
    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }

    public interface OnButtonClickListener {
        void onClick();
    }
}
