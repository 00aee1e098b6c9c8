/*
 * Runs a login screen that signs in either with a phone number and password or with a WeChat
 * authorization code, sending each along with device fields from APPConstants and a coarse
 * location. Edits to the two fields switch the clear icon and the login button's drawable. Both
 * login buttons first pass the agreement flag, and the phone button also passes check(); if the
 * agreement is unticked, a popup ticks it and then continues the chosen login. The server status
 * then picks the next step: the bind-phone screen, the profile screen, an error page, a
 * cancellation dialog, a toast, or, on success, storing s_id and user_id. One location fix is
 * requested in onCreate, and the listener removes itself after the first callback.
 */
package com.ixvelia.tonggaoguanjia.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvelia.tonggaoguanjia.R;
import com.ixvelia.tonggaoguanjia.constants.APPConstants;
import com.ixvelia.tonggaoguanjia.entity.LoginResult;
import com.ixvelia.tonggaoguanjia.http.ResponseProcess;
import com.ixvelia.tonggaoguanjia.infor.InterfaceApi;
import com.ixvelia.tonggaoguanjia.ui.BaseActivity;
import com.ixvelia.tonggaoguanjia.ui.ErrorDataActivity;
import com.ixvelia.tonggaoguanjia.ui.WebViewActivity;
import com.ixvelia.tonggaoguanjia.ui.clearuser.ClearnUserSendActivity;
import com.ixvelia.tonggaoguanjia.utils.ApiTools;
import com.ixvelia.tonggaoguanjia.utils.GoAction;
import com.ixvelia.tonggaoguanjia.utils.HttpsUtil;
import com.ixvelia.tonggaoguanjia.utils.LayoutUtil;
import com.ixvelia.tonggaoguanjia.utils.LoginUtils;
import com.ixvelia.tonggaoguanjia.utils.NetworkUtils;
import com.ixvelia.tonggaoguanjia.utils.SharedPreferenceUtil;
import com.ixvelia.tonggaoguanjia.utils.ShowToast;
import com.ixvelia.tonggaoguanjia.view.PrivatePopupWindow;
import com.ixvelia.tonggaoguanjia.view.dialog.ConfirmDialog;
import com.ixvelia.tonggaoguanjia.view.dialog.ConfirmDialog2;
import com.ixvelia.tonggaoguanjia.wxapi.WXEntryActivity;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.UMShareAPI;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * InterfaceApi supplies onClick(int, String), which receives the WeChat authorization result, and
 * TencentLocationListener receives the one-shot location callback.
 */
public class LoginAccountActivity extends BaseActivity implements InterfaceApi, TencentLocationListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.img_cancle)
    ImageView imgCancle;
    @BindView(R.id.et_pass)
    EditText etPass;
    @BindView(R.id.img_psword)
    ImageView imgPsword;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.iv_select_xieyi)
    ImageView ivSelectXieyi;
    @BindView(R.id.tv_user_agreement)
    TextView tvUserAgreement;
    @BindView(R.id.tv_yinsi_agreement)
    TextView tvYinsiAgreement;
    @BindView(R.id.tv_kefu)
    TextView tvKefu;
    @BindView(R.id.iv_weixin_login)
    ImageView ivWeixinLogin;

    /**
     * Only the img_psword click flips this, together with the field's transformation method and
     * the eye icon, so the three stay in step.
     */
    private boolean isOpenPsword = false;//默认关闭
    /**
     * The true here is overwritten by refuseXieyi() in onCreate, so the box starts unticked on
     * every visit; both login clicks read this flag.
     */
    private boolean isSelectXieyi = true;//默认状态为true,授权协议
    /**
     * Both phoneNo and pwd are filled by check() and read by submit(), so submit() relies on a
     * check() that has already passed; the popup path keeps that order because the popup only
     * opens after check() succeeds.
     */
    private String phoneNo;
    private String pwd;
    private TencentLocationManager locationManager;
    /**
     * Stays empty until the first successful location callback, and is sent as-is in both login
     * requests.
     */
    private String location = "";
    /**
     * One dialog is reused for status -10 on both login paths, and its sure-button listener is
     * replaced each time.
     */
    private ConfirmDialog confirmDialog;//用户注销弹窗

    //微信登录支持
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_login);
        ButterKnife.bind(this);
        // weixinLogin() relies on this handle, and it is only reachable through clicks after
        // onCreate.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        confirmDialog = new ConfirmDialog(this);
        // Both this line and weixinLogin() set the flag to true, and onClick(int, String) clears
        // it before sending a request, so each authorization sends at most one accountLogin
        // request.
        APPConstants.isFirstLogin = true;//微信登录标识，初始化true

        //手机号输入框
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The watcher is detached while the handler runs and reattached at the end, so
                // each edit is handled once.
                etPhone.removeTextChangedListener(this);
                if (editable.toString().isEmpty()) {
                    imgCancle.setVisibility(View.GONE);
                } else {
                    imgCancle.setVisibility(View.VISIBLE);
                    // The login button gets the active drawable only when both fields have text.
                    // For example, phone "138" with an empty password gives the light drawable,
                    // and adding the password "abc" switches it to shape_yellow_button_7.
                    if (TextUtils.isEmpty(etPass.getText())) {
                        tvLogin.setBackgroundResource(R.drawable.shape_yellow_light_button2);
                    } else {
                        tvLogin.setBackgroundResource(R.drawable.shape_yellow_button_7);
                    }
                }
                etPhone.addTextChangedListener(this);
            }
        });

        //密码框
        etPass.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Same detach-and-reattach pattern as the phone watcher; an empty password always
                // shows the light drawable, whatever the phone field holds.
                etPass.removeTextChangedListener(this);
                if (editable.toString().isEmpty()) {
                    tvLogin.setBackgroundResource(R.drawable.shape_yellow_light_button2);
                } else {
                    if (TextUtils.isEmpty(etPhone.getText())) {
                        tvLogin.setBackgroundResource(R.drawable.shape_yellow_light_button2);
                    } else {
                        tvLogin.setBackgroundResource(R.drawable.shape_yellow_button_7);
                    }
                }
                etPass.addTextChangedListener(this);
            }
        });

        // Forces the unticked state at startup; the isAgreePrivacy preference written by
        // acceptXieyi is not read here.
        refuseXieyi();
        // Started early so a fix is likely ready before the user submits; if no fix has arrived,
        // the request carries an empty location.
        requestLocation();
    }

    /**
     * Used by both the checkbox and the popup; besides the flag and the icon, it saves
     * isAgreePrivacy=true in shared preferences.
     */
    private void acceptXieyi() {
        isSelectXieyi = true;
        ivSelectXieyi.setImageResource(R.mipmap.icon_fabu_tonggao_select_yes);
        SharedPreferenceUtil.setSharedBooleanData(this, "isAgreePrivacy", true);
    }

    /**
     * Changes only the in-memory flag and the icon; a stored isAgreePrivacy value is left as it
     * was.
     */
    private void refuseXieyi() {
        isSelectXieyi = false;
        ivSelectXieyi.setImageResource(R.mipmap.icon_fabu_tonggao_select_no);
    }


    /**
     * Checks the trimmed inputs in order and stops at the first failure, showing a toast and
     * returning false. The phone number must be exactly 11 characters, whatever they are, and the
     * password must be 6 to 16 characters inclusive. For example, "12345" fails as too short and a
     * 17-character password as too long. phoneNo is stored even when a later password check fails.
     */
    public boolean check() {
        phoneNo = etPhone.getText().toString().trim();
        if (phoneNo == null || "".equals(phoneNo)) {
            ShowToast.shortCenterTime(this, "手机号不能为空");
            return false;
        }
        if (phoneNo.length() != 11) {
            ShowToast.shortCenterTime(this, "请输入正确的手机号");
            return false;
        }

        pwd = etPass.getText().toString().trim();
        if (pwd == null || "".equals(pwd)) {
            ShowToast.shortCenterTime(this, "密码不能为空");
            return false;
        }
        if (pwd.length() < 6) {
            ShowToast.shortCenterTime(this, "密码不得小于6位");
            return false;
        }
        if (pwd.length() > 16) {
            ShowToast.shortCenterTime(this, "密码不得大于16位");
            return false;
        }
        return true;
    }

    /**
     * Sends the phone login through apiManager.loginPhone and branches on the status: 0 goes to
     * phone binding and 2 to profile completion, and both of these broadcast
     * action.exitweixinlogin and finish; -9 opens the error page; -10 opens the cancellation
     * dialog; -99 and other negatives show a toast. Any other status, 1 or a positive other than
     * 2, is treated as success.
     */
    public void submit() {
        // Replacing the listener also replaces the ButterKnife onViewClicked binding, so the login
        // button does nothing while the request is pending. The negative-status branches and a
        // network error install a working listener again, which goes through onViewClicked.
        tvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        // Kept ahead of the map building, which reads APPConstants.band, deviceId, androidId,
        // system and model.
        APPConstants.getPrivateInfo(LoginAccountActivity.this);

        Map<String, String> params = new HashMap<String, String>();
        params.put("phone", phoneNo);
        params.put("pwd", pwd);
        params.put("brand", APPConstants.band);
        params.put("deviceid", APPConstants.deviceId);
        params.put("androidid", APPConstants.androidId);
        params.put("system", APPConstants.system);
        params.put("model", APPConstants.model);
        params.put("location", location);

        // Created on first use if it is still null, and reused after that.
        if (null == httpsUtil)
            httpsUtil = new HttpsUtil();
        // The request sends the map returned by setCommonParams, not the raw params map.
        Map<String, String> fileParams = httpsUtil.setCommonParams(params);
        new ResponseProcess<LoginResult>(LoginAccountActivity.this, false) {
            @Override
            public void onResult(final LoginResult result) {
                if (result.getStatus() == 0) {
                    //手机号未绑定
                    Intent intent = new Intent(LoginAccountActivity.this, LoginBindPhoneActivity.class);
                    intent.putExtra("s_id", result.getData().getS_id());
                    intent.putExtra("userId", result.getData().getUser_id());
                    // The broadcast goes out before the next screen starts and this activity
                    // finishes.
                    Intent intent2 = new Intent();
                    intent2.setAction("action.exitweixinlogin");
                    sendBroadcast(intent2);
                    startActivity(intent);
                    LoginAccountActivity.this.finish();
                } else if (result.getStatus() == 2) {
                    //待完善
                    Intent intent = new Intent(LoginAccountActivity.this, LoginBaseDataActivity.class);
                    intent.putExtra("s_id", result.getData().getS_id());
                    intent.putExtra("userId", result.getData().getUser_id());
                    Intent intent2 = new Intent();
                    intent2.setAction("action.exitweixinlogin");
                    sendBroadcast(intent2);
                    startActivity(intent);
                    LoginAccountActivity.this.finish();
                } else if (result.getStatus() == -9) {
                    // The login button works again, and this activity stays open under the error
                    // page, so the user can retry after returning.
                    tvLogin.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            onViewClicked(view);
                        }
                    });
                    //登录状态异常
                    Intent intent = new Intent(LoginAccountActivity.this, ErrorDataActivity.class);
                    intent.putExtra("status", "-998");
                    intent.putExtra("title", result.getData().getTitle());
                    intent.putExtra("content", result.getData().getContent());
                    startActivity(intent);
                } else if (result.getStatus() == -10) {
                    //已注销
                    tvLogin.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            onViewClicked(view);
                        }
                    });
                    // The dialog is shown before its text and listener are set. Only the sure
                    // button gets a listener here: it clears the stored s_id and opens
                    // ClearnUserSendActivity with type "2" and an empty phone.
                    confirmDialog.show();
                    confirmDialog.setContext("温馨提示", result.getMessage(), "仍要注销", "撤回注销");
                    confirmDialog.setOnButtonClickListener(new ConfirmDialog.OnButtonClickListener() {
                        @Override
                        public void onSure() {
                            SharedPreferenceUtil.setSharedStringData(LoginAccountActivity.this, "s_id", "");

                            Intent intent = new Intent(LoginAccountActivity.this, ClearnUserSendActivity.class);
                            intent.putExtra("type", "2");
                            intent.putExtra("phone", "");
                            startActivity(intent);
                            confirmDialog.dismiss();
                        }
                    });


                } else if (result.getStatus() == -99) {
                    // The server message is shown as it is, with no fallback text, unlike the
                    // general negative branch below.
                    tvLogin.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            onViewClicked(view);
                        }
                    });
                    ShowToast.shortCenterTime(LoginAccountActivity.this, result.getMessage());

                } else if (result.getStatus() < 0) {
                    tvLogin.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            onViewClicked(view);
                        }
                    });
                    // A null or empty message falls back to a fixed prefix plus the status, so -3
                    // with no message shows that prefix followed by -3.
                    if (result.getMessage() == null || result.getMessage().equals("")) {
                        ShowToast.shortCenterTime(LoginAccountActivity.this, "账号异常：" + result.getStatus());
                    } else {
                        ShowToast.shortCenterTime(LoginAccountActivity.this, result.getMessage());
                    }

                } else {
                    // On success the button listener is not restored, so it stays inert; the
                    // activity is not finished here either.
                    SharedPreferenceUtil.setSharedStringData(LoginAccountActivity.this, "s_id", result.getData().getS_id());
                    SharedPreferenceUtil.setSharedStringData(LoginAccountActivity.this, "user_id", result.getData().getUser_id());
                    APPConstants.s_id = result.getData().getS_id();
                    // Runs once after 1000 ms on the Timer's own thread, sends the broadcast, and
                    // then cancels the Timer so its thread ends.
                    final Timer t = new Timer();
                    t.schedule(new TimerTask() {
                        public void run() {
                            Intent intent2 = new Intent();
                            intent2.setAction("action.exitweixinlogin");
                            sendBroadcast(intent2);
                            t.cancel();
                        }
                    }, 1000);
                    ShowToast.showSuccess(LoginAccountActivity.this, "登录成功");
                    // Set before the IM login and the push-settings fetch, which both use the s_id
                    // just stored.
                    APPConstants.isLogin = true;
                    LoginUtils loginUtils = new LoginUtils();
                    loginUtils.LoginIM(LoginAccountActivity.this, apiManager, result.getData().getS_id());
                    ApiTools.getUserSetInfor(LoginAccountActivity.this, result.getData().getS_id());//获取推送设置
                }
            }

            @Override
            public void onResultNetError(String errorData) {
                super.onResultNetError(errorData);
                // Restores the ButterKnife handler as a method reference after the base class has
                // handled the error.
                tvLogin.setOnClickListener(LoginAccountActivity.this::onViewClicked);
            }
        }.processResult(apiManager.loginPhone(fileParams));
    }

    /**
     * Without the WeChat client it only shows a toast. Otherwise it re-arms isFirstLogin and sends
     * a SendAuth request with the snsapi_userinfo scope, and the answer arrives later in
     * onClick(int, String).
     */
    public void weixinLogin() {
        if (!api.isWXAppInstalled()) {
            ShowToast.shortCenterTime(this, "您的设备未安装微信客户端");
        } else {
            APPConstants.isFirstLogin = true;
            final SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "sampleapp";
            api.sendReq(req);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A fresh WXEntryActivity.Data bound to this activity replaces the old one on every
        // resume.
        data = new WXEntryActivity.Data(this);

    }

    private WXEntryActivity.Data data;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the UMShareAPI instance held for this activity when the screen is destroyed.
        UMShareAPI.get(this).release();
    }


    /**
     * For errCode 0 with a non-empty errMsg, errMsg is sent as the code parameter unless it equals
     * the cancel text, which is shown as a toast instead. ERR_USER_CANCEL and ERR_AUTH_DENIED show
     * errMsg, and other codes are ignored.
     */
    @Override
    public void onClick(int errCode, String errMsg) {
        Log.e("errCode", errCode + errMsg);
        if (errCode == 0 && !TextUtils.isEmpty(errMsg)) {
            if (errMsg.equals("用户取消")) {
                ShowToast.shortCenterTime(this, errMsg);
            } else {
                // Clearing the flag before the request means a repeated callback for the same
                // authorization is dropped until weixinLogin() re-arms it.
                if (APPConstants.isFirstLogin) {
                    APPConstants.isFirstLogin = false;
                    APPConstants.getPrivateInfo(this);

                    Map<String, String> params = new HashMap<String, String>();
                    params.put("code", errMsg);
                    params.put("brand", APPConstants.band);
                    params.put("deviceid", APPConstants.deviceId);
                    params.put("androidid", APPConstants.androidId);
                    params.put("system", APPConstants.system);
                    params.put("model", APPConstants.model);
                    params.put("location", location);

                    if (null == httpsUtil)
                        httpsUtil = new HttpsUtil();
                    Map<String, String> fileParams = httpsUtil.setCommonParams(params);
                    // Unlike the phone path, this ResponseProcess is built with true and a loading
                    // text.
                    new ResponseProcess<LoginResult>(LoginAccountActivity.this, true, "登录中...") {
                        @Override
                        public void onResult(final LoginResult result) {
                            // The delayed broadcast is scheduled for every status on this path,
                            // before the status is examined.
                            final Timer t = new Timer();
                            t.schedule(new TimerTask() {
                                public void run() {
                                    Intent intent2 = new Intent();
                                    intent2.setAction("action.exitweixinlogin");
                                    sendBroadcast(intent2);
                                    t.cancel();
                                }
                            }, 1000);


                            // Status 0 and status 2 hand s_id and userId to the next screen and
                            // finish, without the immediate broadcast the phone path sends.
                            if (result.getStatus() == 0) {
                                //手机号未绑定
                                if (result != null) {
                                    Intent intent = new Intent(LoginAccountActivity.this, LoginBindPhoneActivity.class);
                                    intent.putExtra("s_id", result.getData().getS_id());
                                    intent.putExtra("userId", result.getData().getUser_id());
                                    startActivity(intent);
                                }
                                LoginAccountActivity.this.finish();
                            } else if (result.getStatus() == 2) {
                                //待完善
                                Intent intent = new Intent(LoginAccountActivity.this, LoginBaseDataActivity.class);
                                intent.putExtra("s_id", result.getData().getS_id());
                                intent.putExtra("userId", result.getData().getUser_id());
                                startActivity(intent);
                                LoginAccountActivity.this.finish();

                            } else if (result.getStatus() == 1) {
                                //登录成功
                                SharedPreferenceUtil.setSharedStringData(LoginAccountActivity.this, "s_id", result.getData().getS_id());
                                SharedPreferenceUtil.setSharedStringData(LoginAccountActivity.this, "user_id", result.getData().getUser_id());
                                APPConstants.s_id = result.getData().getS_id();
                                ShowToast.showSuccess(LoginAccountActivity.this, "登录成功");
                                APPConstants.isLogin = true;
                                LoginUtils loginUtils = new LoginUtils();
                                loginUtils.LoginIM(LoginAccountActivity.this, apiManager, result.getData().getS_id());
                                ApiTools.getUserSetInfor(LoginAccountActivity.this, result.getData().getS_id());//微信登录，获取推送设置

                            } else if (result.getStatus() == -9) {
                                //登录状态异常
                                Intent intent = new Intent(LoginAccountActivity.this, ErrorDataActivity.class);
                                intent.putExtra("status", "-998");
                                intent.putExtra("title", result.getData().getTitle());
                                intent.putExtra("content", result.getData().getContent());
                                startActivity(intent);
                            } else if (result.getStatus() == -10) {
                                //已注销

                                confirmDialog.show();
                                confirmDialog.setContext("温馨提示", result.getMessage(), "仍要注销", "撤回注销");
                                confirmDialog.setOnButtonClickListener(new ConfirmDialog.OnButtonClickListener() {
                                    @Override
                                    public void onSure() {
                                        SharedPreferenceUtil.setSharedStringData(LoginAccountActivity.this, "s_id", "");

                                        Intent intent = new Intent(LoginAccountActivity.this, ClearnUserSendActivity.class);
                                        intent.putExtra("type", "2");
                                        intent.putExtra("phone", "");
                                        startActivity(intent);
                                        confirmDialog.dismiss();
                                    }
                                });


                            } else if (result.getStatus() == -99) {
                                // The server message is shown and this activity stays open.
                                ShowToast.shortCenterTime(LoginAccountActivity.this, result.getMessage());
                            } else {
                                // Every other status, including positives other than 1 and 2,
                                // shows the prefix with the status and finishes this screen.
                                ShowToast.shortCenterTime(LoginAccountActivity.this, "账号异常：" + result.getStatus());
                                LoginAccountActivity.this.finish();
                            }
                        }
                    }.processResult(apiManager.accountLogin(fileParams));
                }
            }
        } else if (errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            ShowToast.shortCenterTime(this, errMsg);
        } else if (errCode == BaseResp.ErrCode.ERR_AUTH_DENIED) {
            ShowToast.shortCenterTime(this, errMsg);
        }
    }


    /**
     * Bound by ButterKnife, and also called by the listeners that submit() reinstalls on tv_login.
     */
    @OnClick({R.id.iv_back, R.id.iv_select_xieyi, R.id.tv_user_agreement, R.id.tv_yinsi_agreement, R.id.img_cancle, R.id.tv_kefu, R.id.img_psword, R.id.tv_forget_pw, R.id.tv_login, R.id.iv_weixin_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_select_xieyi:
                // Each tap on the checkbox flips the agreement; ticking it also saves the
                // preference.
                if (isSelectXieyi) {
                    refuseXieyi();
                } else {
                    acceptXieyi();
                }
                break;
            case R.id.tv_user_agreement:
                Log.e(NetworkUtils.class.getSimpleName(), "" + NetworkUtils.getNetWorkType(this));
                // With no network, the url extra carries the key user_none instead of a web
                // address, and WebViewActivity receives the key as it is.
                if (NetworkUtils.getNetWorkType(this) == NetworkUtils.NETWORK_NONE) {
                    Intent intent = new Intent(this, WebViewActivity.class);
                    intent.putExtra("url", "user_none");
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(this, WebViewActivity.class);
                    intent.putExtra("url", "https://app.example/m/about/agreementtggj");
                    startActivity(intent);
                }

                break;
            case R.id.tv_yinsi_agreement:
                // Same offline rule for the privacy page, using the key yinsi_none.
                if (NetworkUtils.getNetWorkType(this) == NetworkUtils.NETWORK_NONE) {
                    Intent intent = new Intent(this, WebViewActivity.class);
                    intent.putExtra("url", "yinsi_none");
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(this, WebViewActivity.class);
                    intent.putExtra("url", "https://app.example/m/about/privatetggj");
                    startActivity(intent);
                }

                break;
            case R.id.img_cancle:
                // Hides the clear icon directly as well; the phone watcher would hide it too once
                // the text becomes empty.
                imgCancle.setVisibility(View.GONE);
                etPhone.setText("");
                break;
            case R.id.tv_kefu://客服
                // Opens a mini program through GoAction with an empty path argument.
                GoAction.gotoMiniApp(this, "YOUR_MINI_PROGRAM_ID", "", "示例客服");
                break;
            case R.id.img_psword:
                // Switches between masked and plain display. The cursor goes to the trimmed
                // length, which is never more than the real length, so the index stays valid; for
                // "abc  " (length 5) it lands at 3.
                if (isOpenPsword) {
                    etPass.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    etPass.setSelection(etPass.getText().toString().trim().length());
                    imgPsword.setImageResource(R.mipmap.icon_eyes_close);
                    isOpenPsword = false;
                } else {
                    etPass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    etPass.setSelection(etPass.getText().toString().trim().length());
                    imgPsword.setImageResource(R.mipmap.icon_eyes_open);
                    isOpenPsword = true;
                }
                break;
            case R.id.tv_forget_pw:
                // A new dialog is built on every tap; it only shows advice text with one button.
                ConfirmDialog2 confirmDialog2 = new ConfirmDialog2(this);
                confirmDialog2.show();
                confirmDialog2.setContent("忘记密码怎么办？", "忘记密码，请选择使用微信等其他方式登录。登录成功后，" +
                        "可到设置页面修改密码。", "我知道了");

                break;
            case R.id.tv_login:
                // The input checks come before the agreement check, so the popup's later submit()
                // sees phoneNo and pwd already filled.
                if (check()) {
                    if (isSelectXieyi) {
                        submit();
                    } else {
                        showPrivatePopwindow(false);
                    }
                }
                break;
            case R.id.iv_weixin_login:
                // WeChat login skips check(), since no phone fields are used.
                if (isSelectXieyi) {
                    weixinLogin();
                } else {
                    showPrivatePopwindow(true);
                }

                break;

        }
    }

    /**
     * Dims the window to 0.4 while the popup is up and restores it to 1 on dismiss. Tapping the
     * popup item ticks the agreement and then continues the login that opened it, chosen by
     * isWxLogin.
     */
    private void showPrivatePopwindow(boolean isWxLogin) {
        PrivatePopupWindow privatePopupWindow = new PrivatePopupWindow(this);
        privatePopupWindow.setAnimationStyle(R.style.pop_animation);
        privatePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                LayoutUtil.backgroundAlpha(LoginAccountActivity.this, 1f);
            }
        });
        // Anchored to the inherited decorView at the bottom with no offset.
        privatePopupWindow.showAtLocation(decorView, Gravity.BOTTOM, 0, 0);
        LayoutUtil.backgroundAlpha(this, 0.4f);
        privatePopupWindow.setOnItemClickListener(new PrivatePopupWindow.OnItemClickListener() {
            @Override
            public void onClick() {
                acceptXieyi();
                if (isWxLogin) {
                    weixinLogin();
                } else {
                    submit();
                }
            }
        });
    }

    /**
     * Asks for updates every 1000 ms at admin-area detail with this activity as listener, but
     * onLocationChanged unregisters after the first callback.
     */
    public void requestLocation() {
        TencentLocationRequest request = TencentLocationRequest.create()
                .setInterval(1 * 1000)
                .setRequestLevel(TencentLocationRequest.REQUEST_LEVEL_ADMIN_AREA);
        locationManager = TencentLocationManager.getInstance(this);
        locationManager.requestLocationUpdates(request, this);
    }

    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int error, String reason) {
        // Longitude comes first, e.g. "116.39,39.9". A non-zero error code carries no fix, so
        // location stays as it was.
        if (error == 0) {
            location = tencentLocation.getLongitude() + "," + tencentLocation.getLatitude();
        }
        // Removes the listener on the first callback whether or not it succeeded, so there is only
        // one attempt; a failed one leaves location as it was.
        locationManager.removeUpdates(this);
    }

    /**
     * Status changes from the location provider are ignored.
     */
    @Override
    public void onStatusUpdate(String name, int status, String desc) {

    }
}
