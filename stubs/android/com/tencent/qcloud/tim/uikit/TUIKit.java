// Stand-in for Tencent IM TUIKit (com.tencent.qcloud.tim.uikit): the chat service. init() records the
// app id and settings; login() records the signed-in user when the kit is initialised and the
// user id and signature are given (onSuccess), else fails (onError); answers come on the main thread.
package com.tencent.qcloud.tim.uikit;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;

public class TUIKit {
    private static Context appContext;
    private static int sdkAppId;
    private static TUIKitConfigs configs;
    private static String loginUser;

    public static void init(Context context, int sdkAppId, TUIKitConfigs configs) {
        TUIKit.appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        TUIKit.sdkAppId = sdkAppId;
        TUIKit.configs = configs;
    }

    public static void login(final String userId, final String userSig, final IUIKitCallBack callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (sdkAppId == 0) {
                callback.onError("TUIKit", 6013, "sdk not initialized");
            } else if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(userSig)) {
                callback.onError("TUIKit", 70001, "userId or userSig is empty");
            } else {
                loginUser = userId;
                callback.onSuccess(null);
            }
        });
    }

    /** The signed-in user id, or null. */
    public static String getLoginUser() {
        return loginUser;
    }
}
