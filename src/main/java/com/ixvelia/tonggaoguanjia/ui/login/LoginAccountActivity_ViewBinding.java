/*
 * Connects LoginAccountActivity's layout to its fields and click handler. The constructor looks up
 * each view by id and stores it on the target. For clickable views it also keeps a reference here
 * and installs a debouncing listener that forwards to onViewClicked. unbind reverses all of this,
 * nulling the target's fields and detaching every listener, and may run only once. The
 * one-argument constructor searches the activity's decor view, so it must run after the content
 * view is set, or the lookups throw.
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
 * Binds LoginAccountActivity's views and routes every clickable one to target.onViewClicked.
 * tv_forget_pw has no field on the target; it is bound only for its click.
 */
public class LoginAccountActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private LoginAccountActivity target;

  /**
   * Clickable views are kept apart from the target's fields so unbind can still detach their
   * listeners after those fields are nulled.
   */
  private View viewIvBack;
  private View viewImgCancle;
  private View viewImgPsword;
  private View viewTvLogin;
  private View viewIvSelectXieyi;
  private View viewTvUserAgreement;
  private View viewTvYinsiAgreement;
  private View viewTvKefu;
  private View viewIvWeixinLogin;
  private View viewTvForgetPw;

  public LoginAccountActivity_ViewBinding(LoginAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginAccountActivity_ViewBinding(final LoginAccountActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting the given description, when source
    // lacks the id; castView throws likewise when the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // DebouncingOnClickListener drops a click that arrives before its re-enable, posted after the
    // previous click, has run, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every button calls the same handler with the clicked view, so the target tells them
        // apart by that view's id.
        target.onViewClicked(clicked);
      }
    });
    // Text fields get no listener, so they need no entry among the view fields here.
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
    target.etPass = Utils.findRequiredViewAsType(source, R.id.et_pass, "field 'etPass'", EditText.class);
    // Same lookup-cast-listen sequence as iv_back; a missing id or wrong view type fails here with
    // this description.
    view = Utils.findRequiredView(source, R.id.img_psword, "field 'imgPsword' and method 'onViewClicked'");
    target.imgPsword = Utils.castView(view, R.id.img_psword, "field 'imgPsword'", ImageView.class);
    viewImgPsword = view;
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
    view = Utils.findRequiredView(source, R.id.iv_select_xieyi, "field 'ivSelectXieyi' and method 'onViewClicked'");
    target.ivSelectXieyi = Utils.castView(view, R.id.iv_select_xieyi, "field 'ivSelectXieyi'", ImageView.class);
    viewIvSelectXieyi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_agreement, "field 'tvUserAgreement' and method 'onViewClicked'");
    target.tvUserAgreement = Utils.castView(view, R.id.tv_user_agreement, "field 'tvUserAgreement'", TextView.class);
    viewTvUserAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yinsi_agreement, "field 'tvYinsiAgreement' and method 'onViewClicked'");
    target.tvYinsiAgreement = Utils.castView(view, R.id.tv_yinsi_agreement, "field 'tvYinsiAgreement'", TextView.class);
    viewTvYinsiAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_kefu, "field 'tvKefu' and method 'onViewClicked'");
    target.tvKefu = Utils.castView(view, R.id.tv_kefu, "field 'tvKefu'", TextView.class);
    viewTvKefu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_weixin_login, "field 'ivWeixinLogin' and method 'onViewClicked'");
    target.ivWeixinLogin = Utils.castView(view, R.id.iv_weixin_login, "field 'ivWeixinLogin'", ImageView.class);
    viewIvWeixinLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_pw, "method 'onViewClicked'");
    viewTvForgetPw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LoginAccountActivity target = this.target;
    // A second unbind throws instead of running over views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind call sees the bindings as already gone.
    this.target = null;

    // Nulling these drops the activity's references to its views once the bindings end.
    target.ivBack = null;
    target.etPhone = null;
    target.imgCancle = null;
    target.etPass = null;
    target.imgPsword = null;
    target.tvLogin = null;
    target.ivSelectXieyi = null;
    target.tvUserAgreement = null;
    target.tvYinsiAgreement = null;
    target.tvKefu = null;
    target.ivWeixinLogin = null;

    // Each listener holds target, so removing them stops any view that outlives the activity from
    // keeping it reachable.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewImgCancle.setOnClickListener(null);
    viewImgCancle = null;
    viewImgPsword.setOnClickListener(null);
    viewImgPsword = null;
    viewTvLogin.setOnClickListener(null);
    viewTvLogin = null;
    viewIvSelectXieyi.setOnClickListener(null);
    viewIvSelectXieyi = null;
    viewTvUserAgreement.setOnClickListener(null);
    viewTvUserAgreement = null;
    viewTvYinsiAgreement.setOnClickListener(null);
    viewTvYinsiAgreement = null;
    viewTvKefu.setOnClickListener(null);
    viewTvKefu = null;
    viewIvWeixinLogin.setOnClickListener(null);
    viewIvWeixinLogin = null;
    viewTvForgetPw.setOnClickListener(null);
    viewTvForgetPw = null;
  }
}
