/*
 * Lets a user bind a phone number and password to an account, using s_id and userId from the
 * launching intent. It requests an SMS code, then submits phone, code and password. Three text
 * watchers switch the submit button between two backgrounds depending on which fields are filled.
 * After a code is sent, a Handler runs a 60-second resend countdown on the code button. A send
 * answered with status 2 offers to continue on BindUserLoginActivity instead, and a successful
 * bind opens LoginBaseDataActivity one second later. Both requests first store sId in
 * APPConstants.s_id and add common parameters through HttpsUtil before going out through the
 * inherited apiManager.
 */
package com.ixvelia.tonggaoguanjia.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvelia.tonggaoguanjia.R;
import com.ixvelia.tonggaoguanjia.constants.APPConstants;
import com.ixvelia.tonggaoguanjia.entity.GeneralResult;
import com.ixvelia.tonggaoguanjia.http.ResponseProcess;
import com.ixvelia.tonggaoguanjia.ui.BaseActivity;
import com.ixvelia.tonggaoguanjia.ui.verify.VerifyUtils;
import com.ixvelia.tonggaoguanjia.utils.GoAction;
import com.ixvelia.tonggaoguanjia.utils.HttpsUtil;
import com.ixvelia.tonggaoguanjia.utils.ShowToast;
import com.ixvelia.tonggaoguanjia.view.dialog.ConfirmDialog;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * function:绑定手机号
 */

public class LoginBindPhoneActivity extends BaseActivity {
  @BindView(R.id.iv_back)
  ImageView ivBack;
  @BindView(R.id.et_phone)
  EditText etPhone;
  @BindView(R.id.img_cancle)
  ImageView imgCancle;
  @BindView(R.id.et_verify_code)
  EditText etVerifyCode;
  @BindView(R.id.img_psword)
  ImageView imgPsword;
  @BindView(R.id.et_pass)
  EditText etPass;
  @BindView(R.id.tv_verify_code)
  TextView tvVerifyCode;
  @BindView(R.id.tv_login)
  TextView tvLogin;
  /**
   * seconds is the value shown on the resend button. It is 60 whenever no countdown runs, because
   * the handler restores 60 when it finishes.
   */
  private VerifyUtils verifyUtils;
  private int seconds = 60;
  /**
   * checkPhone and check fill phoneNo, verifyCode and pwd from the trimmed inputs, and the
   * requests read these fields rather than the views.
   */
  private String phoneNo = "";
  private String verifyCode = "";
  private String userId = "", sId = "";
  private String pwd = ""; //密码
  /**
   * True while the password is shown as plain text. Only the eye icon toggles it.
   */
  private boolean isOpenPsword = false;
  private IWXAPI api;
  private ConfirmDialog confirmDialog;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_bind_phone);
    ButterKnife.bind(this);

    // initView touches bound views, so ButterKnife.bind must run before it.
    initView();
  }

  public void initView() {
    verifyUtils = new VerifyUtils();
    verifyUtils.initVerify(this);
    api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");

    confirmDialog = new ConfirmDialog(this);
    // Either extra may be absent, which leaves the field null. The values are passed on unchanged
    // to checkLoginType and to the next screens.
    sId = getIntent().getStringExtra("s_id");
    userId = getIntent().getStringExtra("userId");

    // Asks Umeng to delete any stored WeChat authorization for this app. The listener ignores
    // every outcome.
    UMShareAPI.get(this).deleteOauth(this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
      @Override
      public void onStart(SHARE_MEDIA share_media) {

      }

      @Override
      public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {

      }

      @Override
      public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

      }

      @Override
      public void onCancel(SHARE_MEDIA share_media, int i) {

      }
    });

    etPhone.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void afterTextChanged(Editable editable) {
        // The watcher is detached while its body runs, so no edit made during it can re-enter it.
        // It is reattached at the end.
        etPhone.removeTextChangedListener(this);
        // When a phone is entered, the clear icon appears, and the button gets the _7 background
        // if the password is filled, without checking the code field. An empty phone hides the
        // icon but leaves the button background unchanged.
        if (!editable.toString().isEmpty()) {
          imgCancle.setVisibility(View.VISIBLE);
          if (TextUtils.isEmpty(etPass.getText())) {
            tvLogin.setBackgroundResource(R.drawable.shape_yellow_light_button2);
          } else {
            tvLogin.setBackgroundResource(R.drawable.shape_yellow_button_7);
          }
        } else {
          imgCancle.setVisibility(View.GONE);
        }

        etPhone.addTextChangedListener(this);
      }
    });

    etVerifyCode.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void afterTextChanged(Editable editable) {
        etVerifyCode.removeTextChangedListener(this);
        // The _7 background needs all three fields to be non-empty. For example, phone and code
        // filled with an empty password gives the light background.
        if (editable.toString().isEmpty()) {
          tvLogin.setBackgroundResource(R.drawable.shape_yellow_light_button2);
        } else if (!TextUtils.isEmpty(etPhone.getText()) && !TextUtils.isEmpty(etPass.getText())) {//如果密码已经设置，且手机号不问空
          tvLogin.setBackgroundResource(R.drawable.shape_yellow_button_7);
        } else {
          tvLogin.setBackgroundResource(R.drawable.shape_yellow_light_button2);
        }

        etVerifyCode.addTextChangedListener(this);
      }
    });
    etPass.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable editable) {
        etPass.removeTextChangedListener(this);
        // Applies the same all-three-fields rule as the code watcher, checked from the password
        // side.
        if (editable.toString().isEmpty()) {
          tvLogin.setBackgroundResource(R.drawable.shape_yellow_light_button2);
        } else if (!TextUtils.isEmpty(etPhone.getText()) && !TextUtils.isEmpty(etVerifyCode.getText())) {
          tvLogin.setBackgroundResource(R.drawable.shape_yellow_button_7);
        } else {
          tvLogin.setBackgroundResource(R.drawable.shape_yellow_light_button2);
        }

        etPass.addTextChangedListener(this);
      }
    });

    verifyUtils.checkLoginType(sId, userId);


  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    UMShareAPI.get(this).release();
    // Stops the resend countdown, which would otherwise keep updating this screen's views.
    mHandler.removeCallbacksAndMessages(null);
  }

  @OnClick({R.id.iv_back, R.id.tv_verify_code, R.id.img_psword, R.id.img_cancle, R.id.tv_kefu, R.id.tv_login})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.img_cancle://清空输入框
        imgCancle.setVisibility(View.GONE);
        etPhone.setText("");
        break;
      case R.id.iv_back:
        this.finish();
        break;
      case R.id.tv_kefu:
        GoAction.gotoMiniApp(LoginBindPhoneActivity.this, "YOUR_MINI_PROGRAM_ID", "", "示例客服");
        break;
      case R.id.tv_verify_code:
        // Focus moves to the code field before the request, ready for the code once it arrives.
        etVerifyCode.requestFocus();
        getVerifyCode();
        break;
      case R.id.img_psword: //密码可见/不可见

        // Changing the transformation method moves the cursor, so it is put back at the end of the
        // trimmed text. The icon then shows the new state.
        if (isOpenPsword) { //密码可见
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
      case R.id.tv_login:
        submit();
        break;
    }
  }


  /**
   * Trims the phone into phoneNo and accepts it only at exactly 11 characters, toasting the reason
   * otherwise. For example, " 13800138000 " passes after trimming, while a 10-character entry is
   * rejected.
   */
  public boolean checkPhone() {

    phoneNo = etPhone.getText().toString().trim();
    if (phoneNo == null || "".equals(phoneNo)) {
      ShowToast.shortCenterTime(this, "手机号不能为空");
      return false;
    }

    if (phoneNo.length() != 11) {
      ShowToast.shortCenterTime(this, "请输入正确的手机号");
      return false;
    }
    return true;
  }

  /**
   * Runs the same phone check, then requires a non-empty code and a trimmed password of 6 to 16
   * characters. It stops at the first failure: "12345" fails as too short, and a 17-character
   * password fails as too long.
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

    verifyCode = etVerifyCode.getText().toString().trim();
    if (verifyCode == null || "".equals(verifyCode)) {
      ShowToast.shortCenterTime(this, "请输入验证码");
      return false;
    }

    pwd = etPass.getText().toString().trim();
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

  public void getVerifyCode() {
    if (checkPhone()) { //校验手机号
      // A seconds of 0 is set back to 60 before sending, although the handler normally leaves it
      // at 60 already.
      if (seconds == 0) {
        seconds = 60;
      }

      Map<String, String> params = new HashMap<>();
      params.put("phone", phoneNo);
      APPConstants.s_id = sId;

      if (httpsUtil == null) {
        httpsUtil = new HttpsUtil();
      }
      params = httpsUtil.setCommonParams(params);
      new ResponseProcess<GeneralResult>(LoginBindPhoneActivity.this, true, "发送中...") {
        @Override
        public void onResult(GeneralResult generalResult) {
          // Status 1 starts the countdown and status 2 offers the account-bind screen. Any other
          // status shows the server's message.
          if (generalResult.getStatus() == 1) {
            ShowToast.showSuccess(LoginBindPhoneActivity.this, "发送成功", false);
            mHandler.sendEmptyMessage(1);
          } else if (generalResult.getStatus() == 2) {
            // On confirm, opens BindUserLoginActivity with s_id, userId and the checked phone,
            // then closes this screen. No cancel handler is set here.
            confirmDialog.show();
            confirmDialog.setContext("温馨提示", generalResult.getMessage(), "取消", "确定");
            confirmDialog.setOnButtonClickListener(new ConfirmDialog.OnButtonClickListener() {
              @Override
              public void onSure() {
                Intent intent = new Intent(LoginBindPhoneActivity.this, BindUserLoginActivity.class);
                intent.putExtra("s_id", sId);
                intent.putExtra("userId", userId);
                intent.putExtra("phone", phoneNo);
                startActivity(intent);
                finish();
                confirmDialog.dismiss();
              }
            });
          } else {
            ShowToast.shortCenterTime(LoginBindPhoneActivity.this, generalResult.getMessage());
          }
        }


      }.processResult(apiManager.sendCode(params));
    }
  }

  public void submit() {
    // The request is built only after check passes, so phoneNo, verifyCode and pwd hold the values
    // just validated.
    if (check()) {
      Map<String, String> params = new HashMap<>();
      params.put("phone", phoneNo);
      params.put("code", verifyCode);
      params.put("pwd", pwd);
      APPConstants.s_id = sId;
      if (httpsUtil == null) {
        httpsUtil = new HttpsUtil();
      }
      params = httpsUtil.setCommonParams(params);
      new ResponseProcess<GeneralResult>(LoginBindPhoneActivity.this) {
        @Override
        public void onResult(GeneralResult generalResult) {
          if (generalResult.getStatus() == 1) {
            ShowToast.showSuccess(LoginBindPhoneActivity.this, "绑定成功");
            // Opens the profile screen one second after the success toast, from the Timer's
            // thread, and closes this screen. cancel() then ends that thread.
            Timer t = new Timer();
            t.schedule(new TimerTask() {
              @Override
              public void run() {
                Intent intent = new Intent(LoginBindPhoneActivity.this, LoginBaseDataActivity.class);
                intent.putExtra("s_id", sId);
                intent.putExtra("userId", userId);
                // sId is stored in the shared constant again right before the next screen starts.
                APPConstants.s_id = sId;
                startActivity(intent);
                finish();
                t.cancel();
              }
            }, 1000);
          } else {
            ShowToast.shortCenterTime(LoginBindPhoneActivity.this, generalResult.getMessage());
          }
        }
      }.processResult(apiManager.bindPhone(params));
    }
  }


  // Counts down the resend button once per second after a code was sent
  private Handler mHandler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      // The first message shows "60秒后重发" and drops seconds to 59. Each later message, one second
      // apart, shows the next lower value down to 1. The message after that finds 0, re-enables
      // the button, restores its label and colour, and resets seconds to 60, so the button stays
      // disabled for 60 seconds.
      if (seconds > 0) {
        tvVerifyCode.setEnabled(false);
        tvVerifyCode.setText(seconds + "秒后重发");
        tvVerifyCode.setTextColor(getResources().getColor(R.color.gray_font6));
        seconds--;
        // Each message schedules the next one, so the chain stops only when seconds reaches 0 or
        // when onDestroy removes pending messages.
        mHandler.sendEmptyMessageDelayed(1, 1000);
      } else {
        seconds = 60;
        tvVerifyCode.setEnabled(true);
        tvVerifyCode.setText("获取验证码");
        tvVerifyCode.setTextColor(getResources().getColor(R.color.blue_font));
      }
    }

  };


}
