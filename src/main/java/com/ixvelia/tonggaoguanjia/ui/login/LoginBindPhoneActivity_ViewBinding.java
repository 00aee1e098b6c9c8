/*
 * Uses the same binding scheme for LoginBindPhoneActivity. etPhone, etVerifyCode and etPass are
 * stored on the target without listeners. Six clickable views each get a debouncing listener that
 * forwards to onViewClicked and are also kept here for unbind. unbind may run once: it nulls all
 * eight target fields and detaches all six listeners.
 */
package com.ixvelia.tonggaoguanjia.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvelia.tonggaoguanjia.R;

/**
 * Binds LoginBindPhoneActivity's views and routes every clickable one to target.onViewClicked.
 * tv_kefu has no field on the target; it is bound only for its click.
 */
public class LoginBindPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; null marks the bindings as cleared.
   */
  private LoginBindPhoneActivity target;

  /**
   * Held so unbind can detach listeners, including the one on tv_kefu, which has no target field.
   */
  private View viewIvBack;
  private View viewImgCancle;
  private View viewImgPsword;
  private View viewTvVerifyCode;
  private View viewTvLogin;
  private View viewTvKefu;

  /**
   * Searches the decor view, so setContentView must already have run or the required lookups
   * throw.
   */
  public LoginBindPhoneActivity_ViewBinding(LoginBindPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginBindPhoneActivity_ViewBinding(final LoginBindPhoneActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException with this description if the id is missing or the view is not
    // an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // Rapid repeat taps are dropped before they reach onViewClicked, which sees each clicked view
    // once per debounce window.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_cancle, "field 'imgCancle' and method 'onViewClicked'");
    target.imgCancle = Utils.castView(view, R.id.img_cancle, "field 'imgCancle'", ImageView.class);
    viewImgCancle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'etVerifyCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_psword, "field 'imgPsword' and method 'onViewClicked'");
    target.imgPsword = Utils.castView(view, R.id.img_psword, "field 'imgPsword'", ImageView.class);
    viewImgPsword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etPass = Utils.findRequiredViewAsType(source, R.id.et_pass, "field 'etPass'", EditText.class);
    // tv_verify_code follows the same path, so a quick double tap on it reaches the target only
    // once.
    view = Utils.findRequiredView(source, R.id.tv_verify_code, "field 'tvVerifyCode' and method 'onViewClicked'");
    target.tvVerifyCode = Utils.castView(view, R.id.tv_verify_code, "field 'tvVerifyCode'", TextView.class);
    viewTvVerifyCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    viewTvLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_kefu, "method 'onViewClicked'");
    viewTvKefu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LoginBindPhoneActivity target = this.target;
    // A second unbind throws instead of running over nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the bound views, text fields included.
    target.ivBack = null;
    target.etPhone = null;
    target.imgCancle = null;
    target.etVerifyCode = null;
    target.imgPsword = null;
    target.etPass = null;
    target.tvVerifyCode = null;
    target.tvLogin = null;

    // Listeners capture target, so they are removed to keep surviving views from holding the
    // activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewImgCancle.setOnClickListener(null);
    viewImgCancle = null;
    viewImgPsword.setOnClickListener(null);
    viewImgPsword = null;
    viewTvVerifyCode.setOnClickListener(null);
    viewTvVerifyCode = null;
    viewTvLogin.setOnClickListener(null);
    viewTvLogin = null;
    viewTvKefu.setOnClickListener(null);
    viewTvKefu = null;
  }
}
