/*
 * Connects LoginBaseDataActivity to its layout. The constructor looks up each required view under
 * a root view and stores it in the activity's matching field. For nine of those views it also
 * attaches a debouncing click listener that forwards to the activity's single onViewClicked
 * handler. The clickable views are kept in this object's own fields as well, so unbind can remove
 * their listeners after it has nulled the activity's fields. Binding happens once, in the
 * constructor, and unbind may run only once.
 */
package com.ixvelia.tonggaoguanjia.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvelia.tonggaoguanjia.R;
import com.ixvelia.tonggaoguanjia.view.RoundImgView;

public class LoginBaseDataActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, and that null is what marks the bindings as
   * already cleared.
   */
  private LoginBaseDataActivity target;

  /**
   * These views are held apart from the activity's fields so unbind can still reach them to remove
   * their listeners after those fields are nulled.
   */
  private View viewIvBack;
  private View viewIvAvatar;
  private View viewIvMale;
  private View viewIvFemale;
  private View viewRlBirth;
  private View viewRlArea;
  private View viewRlIdentity;
  private View viewTvFinish;
  private View viewTvKefu;

  public LoginBaseDataActivity_ViewBinding(LoginBaseDataActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredView call throws if its id is absent under source, and the quoted text names
   * the field or method that needed it. castView likewise checks the view's type. Every block
   * reuses the local view variable.
   */
  public LoginBaseDataActivity_ViewBinding(final LoginBaseDataActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // The debouncing listener drops a click that follows another too closely, so one tap cannot
    // run onViewClicked twice. It passes the clicked view so the activity can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onViewClicked'");
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", RoundImgView.class);
    viewIvAvatar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The nickname, birth, area and identity text views are bound as fields only, with no
    // listener. Taps on the birth, area and identity rows reach the handler through their
    // RelativeLayouts instead.
    target.etNick = Utils.findRequiredViewAsType(source, R.id.et_nick, "field 'etNick'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_male, "field 'ivMale' and method 'onViewClicked'");
    target.ivMale = Utils.castView(view, R.id.iv_male, "field 'ivMale'", ImageView.class);
    viewIvMale = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_female, "field 'ivFemale' and method 'onViewClicked'");
    target.ivFemale = Utils.castView(view, R.id.iv_female, "field 'ivFemale'", ImageView.class);
    viewIvFemale = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvBirth = Utils.findRequiredViewAsType(source, R.id.tv_birth, "field 'tvBirth'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_birth, "field 'rlBirth' and method 'onViewClicked'");
    target.rlBirth = Utils.castView(view, R.id.rl_birth, "field 'rlBirth'", RelativeLayout.class);
    viewRlBirth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_area, "field 'rlArea' and method 'onViewClicked'");
    target.rlArea = Utils.castView(view, R.id.rl_area, "field 'rlArea'", RelativeLayout.class);
    viewRlArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvIdentity = Utils.findRequiredViewAsType(source, R.id.tv_identity, "field 'tvIdentity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_identity, "field 'rlIdentity' and method 'onViewClicked'");
    target.rlIdentity = Utils.castView(view, R.id.rl_identity, "field 'rlIdentity'", RelativeLayout.class);
    viewRlIdentity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tvFinish' and method 'onViewClicked'");
    target.tvFinish = Utils.castView(view, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    viewTvFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The customer-service view gets a listener but no activity field. It is kept only in
    // viewTvKefu, and unbind has no activity field to null for it.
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
    LoginBaseDataActivity target = this.target;
    // Reading target into a local and nulling the field first makes a repeated unbind fail here,
    // before any view is touched again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all twelve bound fields, so the activity stops referring to these views once unbound.
    target.ivBack = null;
    target.ivAvatar = null;
    target.etNick = null;
    target.ivMale = null;
    target.ivFemale = null;
    target.tvBirth = null;
    target.rlBirth = null;
    target.tvArea = null;
    target.rlArea = null;
    target.tvIdentity = null;
    target.rlIdentity = null;
    target.tvFinish = null;

    // Removing each listener breaks the link from the view back to the activity that the anonymous
    // listeners hold.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvAvatar.setOnClickListener(null);
    viewIvAvatar = null;
    viewIvMale.setOnClickListener(null);
    viewIvMale = null;
    viewIvFemale.setOnClickListener(null);
    viewIvFemale = null;
    viewRlBirth.setOnClickListener(null);
    viewRlBirth = null;
    viewRlArea.setOnClickListener(null);
    viewRlArea = null;
    viewRlIdentity.setOnClickListener(null);
    viewRlIdentity = null;
    viewTvFinish.setOnClickListener(null);
    viewTvFinish = null;
    viewTvKefu.setOnClickListener(null);
    viewTvKefu = null;
  }
}
