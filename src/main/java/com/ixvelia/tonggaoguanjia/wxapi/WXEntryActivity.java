/*
 * Receives WeChat SDK callbacks, forwards login authorisation results to the InterfaceApi most
 * recently registered through Data, and then finishes. The registration is held in a static field,
 * which is how the waiting login screen and this short-lived activity meet. Creating a new Data
 * replaces the previous registration.
 */
package com.ixvelia.tonggaoguanjia.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ixvelia.tonggaoguanjia.infor.InterfaceApi;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * @Description:微信回调页：把授权结果交给正在等待的登录页（Data 登记的 InterfaceApi）
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Static so that it outlives activity instances; nothing here clears it, so it keeps pointing
     * at the last registered screen.
     */
    private static InterfaceApi interfaceApi;
    private IWXAPI api;

    /** 登录页在 onResume 里登记自己，等待授权结果 */
    public static class Data {
        public Data(InterfaceApi api) {
            interfaceApi = api;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest callback when the activity instance is
        // reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp && interfaceApi != null) {
            // Success and user cancel both report 0, passing either the auth code or a cancel
            // message; denial reports the error code itself. Any other error code reports nothing,
            // but the activity still finishes.
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                interfaceApi.onClick(0, ((SendAuth.Resp) resp).code);
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                interfaceApi.onClick(0, "用户取消");
            } else if (resp.errCode == BaseResp.ErrCode.ERR_AUTH_DENIED) {
                interfaceApi.onClick(resp.errCode, "用户拒绝授权");
            }
        }
        finish();
    }
}
