/*
 * Dialog with two buttons: close only dismisses, while invite dismisses and then calls the
 * registered invite listener if one is set.
 */
package com.ixvelia.tonggaoguanjia.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.ixvelia.tonggaoguanjia.R;

/**
 * @Description:签到成功弹窗：关闭，或去邀请好友（回调 onInvite）
 */
public class SignDialog extends Dialog {

    private OnInviteListener onInviteListener;

    public SignDialog(Context context) {
        super(context, R.style.common_dialog);
        setContentView(R.layout.dialog_sign);
        findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_invite).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismiss runs before the callback, so the dialog is gone even when the listener
                // is null or throws.
                dismiss();
                if (onInviteListener != null) {
                    onInviteListener.onInvite();
                }
            }
        });
    }

    /**
     * Null is allowed and makes the invite button behave like close.
     */
    public void setOnInviteListener(OnInviteListener onInviteListener) {
        this.onInviteListener = onInviteListener;
    }

    public interface OnInviteListener {
        void onInvite();
    }
}
