/*
 * Shows a one-button dialog explaining either an identity check or a guarantee badge; its only
 * button closes it.
 */
package com.ixvelia.tonggaoguanjia.utils;

import android.content.Context;

import com.ixvelia.tonggaoguanjia.view.dialog.OneButtonDialog;

/**
 * @Description:认证标识说明弹窗
 */
public class DialogUtil {

    /**
     * realidentity 非空时说明身份认证，空时说明担保标识
     */
    public static void showRealidentityDialog(Context context, String realidentity) {
        final OneButtonDialog dialog = new OneButtonDialog(context);
        // The dialog is shown before its content is set. Both branches use type 2 and the same
        // button text.
        dialog.show();
        // Null and empty are treated alike, and both pick the guarantee text.
        if (realidentity == null || realidentity.isEmpty()) {
            dialog.setContent(2, "担保认证", "该用户已缴纳担保金", "我知道了");
        } else {
            dialog.setContent(2, "身份认证", "已认证：" + realidentity, "我知道了");
        }
        dialog.setOnButtonClickListener(new OneButtonDialog.OnButtonClickListener() {
            @Override
            public void onClick() {
                dialog.dismiss();
            }
        });
    }
}
