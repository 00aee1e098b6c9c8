/*
 * Shows or hides a member's avatar ring and badge together, driven by one flag.
 */
package com.ixvelia.tonggaoguanjia.utils;

import android.view.View;
import android.widget.ImageView;

/**
 * @Description:会员标识显示
 */
public class VipTools {

    /**
     * 会员显示头像外圈和 VIP 角标，非会员隐藏；vipBg 可为空
     */
    public static void setVip(boolean isVip, ImageView vipBg, ImageView vipIcon) {
        int visibility = isVip ? View.VISIBLE : View.GONE;
        if (vipBg != null) {
            vipBg.setVisibility(visibility);
        }
        // vipIcon has no null check, so callers must always pass it; GONE also frees its layout
        // space.
        vipIcon.setVisibility(visibility);
    }
}
