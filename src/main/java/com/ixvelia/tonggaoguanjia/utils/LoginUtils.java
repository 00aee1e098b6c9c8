/*
 * Reads the stored user_id, derives a signature from it and saves it. It then starts the chat kit
 * with one of two app ids chosen by APPConstants.isDebug, and logs in with that id and signature.
 * The kit must be started before login is called. Both callbacks close the activity.
 */
package com.ixvelia.tonggaoguanjia.utils;

import android.app.Activity;
import android.util.Log;

import com.ixvelia.tonggaoguanjia.MokaApplication;
import com.ixvelia.tonggaoguanjia.constants.APPConstants;
import com.ixvelia.tonggaoguanjia.http.ApiManager;
import com.ixvelia.tonggaoguanjia.tencentyun.helper.ConfigHelper;
import com.tencent.qcloud.tim.demo.signature.GenerateTestUserSig;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

/**
 * @Description:登录成功后登录聊天（签名存入 "user_sign"，MipushActivity 据此判断会话完整），然后关闭登录页。
 * 签名没有接口可取（ApiManager 里没有），由 IM 的签名工具按 "user_id" 生成；apiManager、sId 是调用方传的，此处不用。
 */
public class LoginUtils {

    public void LoginIM(final Activity activity, ApiManager apiManager, String sId) {
        // user_id must already be saved before this call; otherwise the empty default is signed
        // and used.
        String userId = SharedPreferenceUtil.getSharedStringData(activity, "user_id", "");
        String userSign = GenerateTestUserSig.genTestUserSig(userId);
        SharedPreferenceUtil.setSharedStringData(activity, "user_sign", userSign);
        TUIKit.init(MokaApplication.getInstance(), APPConstants.isDebug ? 1400256878 : 1400456299,
                new ConfigHelper().getConfigs());
        TUIKit.login(userId, userSign, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                activity.finish();
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                Log.e("LoginIM", module + " " + errCode + " " + errMsg);
                activity.finish();
            }
        });
    }
}
