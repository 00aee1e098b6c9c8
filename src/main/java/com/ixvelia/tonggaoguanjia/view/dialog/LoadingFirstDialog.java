/*
 * Uses the same loading layout with a fixed loading text; unlike LoadingDialog, it leaves the
 * touch-outside cancel setting unchanged.
 */
package com.ixvelia.tonggaoguanjia.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.ixvelia.tonggaoguanjia.R;

/**
 * @Description:页面首次加载时的加载框
 */
public class LoadingFirstDialog extends Dialog {

    public LoadingFirstDialog(Context context) {
        super(context, R.style.common_dialog);
        setContentView(R.layout.dialog_loading);
        ((TextView) findViewById(R.id.tv_message)).setText("加载中...");
    }
}
