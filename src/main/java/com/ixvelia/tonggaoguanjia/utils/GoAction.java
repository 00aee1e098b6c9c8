/*
 * Static navigation helpers that keep no state; each call builds its own intent, dialog or SDK
 * handle. Opening a mini program takes several steps. It checks that the client app is installed,
 * asks for confirmation in a dialog, and sends the launch request only when the user confirms.
 */
package com.ixvelia.tonggaoguanjia.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.ixvelia.tonggaoguanjia.constants.APPConstants;
import com.ixvelia.tonggaoguanjia.ui.login.LoginActivity;
import com.ixvelia.tonggaoguanjia.ui.verify.VerifyCertificationActivity;
import com.ixvelia.tonggaoguanjia.view.dialog.ConfirmDialog;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

/**
 * @Description:常用跳转
 */
public class GoAction {

    /**
     * 未登录时打开登录页
     */
    public static void checkLogin(Activity activity) {
        // A null or empty session id both count as logged out. Otherwise nothing happens.
        if (APPConstants.s_id == null || APPConstants.s_id.isEmpty()) {
            activity.startActivity(new Intent(activity, LoginActivity.class));
        }
    }

    /**
     * 缴纳担保：进入认证中心
     */
    public static void goDanbao(Activity activity) {
        activity.startActivity(new Intent(activity, VerifyCertificationActivity.class));
    }

    /**
     * 全屏播放视频
     */
    public static void gotoVideoActivity(Context context, String videoUrl) {
        // Opens the player straight into full screen with an empty title.
        Jzvd.startFullscreenDirectly(context, JzvdStd.class, videoUrl, "");
    }

    /**
     * 确认后打开微信小程序（如客服）
     */
    public static void gotoMiniApp(Context context, final String miniId, final String path, String title) {
        final IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");
        // If the client app is missing, the user only sees a toast and no dialog appears.
        if (!api.isWXAppInstalled()) {
            ShowToast.shortCenterTime(context, "您的设备未安装微信客户端");
            return;
        }
        final ConfirmDialog confirmDialog = new ConfirmDialog(context);
        confirmDialog.show();
        confirmDialog.setContext("温馨提示", "即将打开\"" + title + "\"小程序", "取消", "打开");
        confirmDialog.setOnButtonClickListener(new ConfirmDialog.OnButtonClickListener() {
            // Only the confirm button is handled here. The dialog is dismissed after the request
            // has been handed to the SDK.
            @Override
            public void onSure() {
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = miniId;
                req.path = path;
                // Always targets the released mini program, not a development or trial build.
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                api.sendReq(req);
                confirmDialog.dismiss();
            }
        });
    }
}
