/*
 * Holds the activity given to initVerify and the ids given to checkLoginType; neither method
 * starts any check or touches the form.
 */
package com.ixvelia.tonggaoguanjia.ui.verify;

import android.app.Activity;

/**
 * @Description:绑定手机号页的本机号码校验。没有可用的一键校验服务时，checkLoginType 不填任何内容，
 * 手机号、验证码、密码由用户手动输入。
 */
public class VerifyUtils {

    private Activity activity;
    private String sId = "";
    private String userId = "";

    public void initVerify(Activity activity) {
        this.activity = activity;
    }

    /** 记下待绑定账号的会话；本机号码无法一键取得，表单保持手动填写 */
    public void checkLoginType(String sId, String userId) {
        this.sId = sId;
        this.userId = userId;
    }
}
