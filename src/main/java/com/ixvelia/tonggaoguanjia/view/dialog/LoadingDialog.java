/*
 * Loading dialog in the shared dialog style that shows the message the caller passes in; touching
 * outside does not dismiss it, but it stays cancelable.
 */
package com.ixvelia.tonggaoguanjia.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.ixvelia.tonggaoguanjia.R;

/**
 * @Description:加载中弹窗，显示给定文字
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context, String message) {
        super(context, R.style.common_dialog);
        setContentView(R.layout.dialog_loading);
        ((TextView) findViewById(R.id.tv_message)).setText(message);
        setCanceledOnTouchOutside(false);
    }
}
