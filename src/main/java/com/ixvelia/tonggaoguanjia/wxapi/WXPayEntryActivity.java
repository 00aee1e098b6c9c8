/*
 * Receives the WeChat SDK's payment callback, shows one toast for success, cancellation or any
 * other error, and finishes whatever the response type is.
 */
package com.ixvelia.tonggaoguanjia.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ixvelia.tonggaoguanjia.utils.ShowToast;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付结果页：微信把 PayReq 的结果交给这里，只提示结果后关闭；会员状态以服务器为准，这里不改。
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // A reused instance handles each new callback intent too, and setIntent keeps getIntent
        // current.
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Responses that are not payments skip the toast but still close the activity.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                ShowToast.showSuccess(this, "支付成功");
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                ShowToast.shortCenterTime(this, "支付取消");
            } else {
                ShowToast.shortCenterTime(this, "支付失败");
            }
        }
        finish();
    }
}
