/*
 * Connects PersonHomeActivity to its inflated layout. The two-argument constructor looks up each
 * view by id under source, checks its class and writes it into a field on the activity. For the
 * clickable views it also installs a debounced listener and keeps the view in a field of its own.
 * unbind reverses this: it nulls every activity field first, then detaches the twelve listeners
 * through the saved views. The constructor must run after the layout is set, because every lookup
 * is required and fails at once if an id is missing, and unbind may be called only once.
 */
package com.ixvelia.tonggaoguanjia.ui.person;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;
import com.airbnb.lottie.LottieAnimationView;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ixvelia.tonggaoguanjia.view.RoundImgView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvelia.tonggaoguanjia.R;

/**
 * Binds the profile header, tabs and bottom bar of PersonHomeActivity. The twelve clickable views all
 * forward to target.onViewClicked, which tells them apart by view id.
 */
public class PersonHomeActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, and that null is what makes a second unbind throw
   * instead of clearing the views twice.
   */
  private PersonHomeActivity target;

  /**
   * Each ...ClickView field keeps the same view object that received a listener, so unbind can
   * still reach it after the matching activity field has been nulled.
   */
  private View ivBackClickView;

  private View ivShareClickView;

  private View ivBottomZanClickView;

  private View tvChartClickView;

  private View ivVerifyClickView;

  private View ivDanbaoClickView;

  private View llCompanyClickView;

  /**
   * The bottom bar has two clickable like views, this Lottie animation view and the plain
   * ivBottomZan image, and each needs its own saved reference.
   */
  private View lavBottomZanClickView;

  private View tvJisuClickView;

  private View ivBottomShareClickView;

  private View llGuanzhuClickView;

  private View llIntorClickView;

  /**
   * Binds against the window's decor view, so it must be called after setContentView; before that
   * the ids below cannot be found and the first required lookup throws.
   */
  public PersonHomeActivity_ViewBinding(PersonHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required, so one missing or wrongly typed view stops the whole binding
   * with an IllegalStateException and leaves target only partly filled.
   */
  public PersonHomeActivity_ViewBinding(final PersonHomeActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: found once as a plain View, cast for the activity field,
    // then kept for listener removal.
    View view;
    // The description string only feeds the exception message that ButterKnife raises when the id
    // is absent from source.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView checks the found view against ImageView and throws with the field description on a
    // mismatch.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    // ButterKnife's debouncing listener shares one enabled flag across all its instances and
    // re-enables it on the next main-thread pass, so a fast double tap, even on two different
    // bound views, reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Calls the final constructor parameter, not this.target, so the listener keeps reaching
        // the activity even after unbind nulls the field; unbind avoids that by taking the
        // listener off the view.
        target.onViewClicked(clicked);
      }
    });
    // Views without a listener use findRequiredViewAsType, which does lookup and class check in
    // one step and keeps no extra reference, since nothing has to be removed later.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.vpMain = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'vpMain'", ViewPager.class);
    target.clPersonCenter = Utils.findRequiredViewAsType(source, R.id.cl_person_center, "field 'clPersonCenter'", CoordinatorLayout.class);
    // The FlycoTabLayout SlidingTabLayout is only stored here; this class does not connect it to
    // vpMain.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    // RoundImgView is the app's own view class; both ivAvatarVipBg and ivAvatar are checked
    // against it, so their activity fields must accept that type.
    target.ivAvatarVipBg = Utils.findRequiredViewAsType(source, R.id.iv_avatar_vip_bg, "field 'ivAvatarVipBg'", RoundImgView.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", RoundImgView.class);
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_verify, "field 'ivVerify' and method 'onViewClicked'");
    target.ivVerify = Utils.castView(view, R.id.iv_verify, "field 'ivVerify'", ImageView.class);
    ivVerifyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_danbao, "field 'ivDanbao' and method 'onViewClicked'");
    target.ivDanbao = Utils.castView(view, R.id.iv_danbao, "field 'ivDanbao'", ImageView.class);
    ivDanbaoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The tvGuanzhu text gets no listener; clicks for this item are taken by the llGuanzhu layout
    // bound right after it.
    target.tvGuanzhu = Utils.findRequiredViewAsType(source, R.id.tv_guanzhu, "field 'tvGuanzhu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_guanzhu, "field 'llGuanzhu' and method 'onViewClicked'");
    target.llGuanzhu = Utils.castView(view, R.id.ll_guanzhu, "field 'llGuanzhu'", LinearLayout.class);
    llGuanzhuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The field name equals its type name, so inside the activity the bare identifier
    // CollapsingToolbarLayout resolves to this field wherever a variable is allowed.
    target.CollapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.CollapsingToolbarLayout, "field 'CollapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.ivTopTitle1 = Utils.findRequiredViewAsType(source, R.id.iv_top_title1, "field 'ivTopTitle1'", ImageView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    // tv_company is checked against ImageView, not TextView; the company text goes to
    // tvCompanyText, and the clickable area is llCompany.
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", ImageView.class);
    target.tvIdentity = Utils.findRequiredViewAsType(source, R.id.tv_identity, "field 'tvIdentity'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvCompanyText = Utils.findRequiredViewAsType(source, R.id.tv_company_text, "field 'tvCompanyText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_company, "field 'llCompany' and method 'onViewClicked'");
    target.llCompany = Utils.castView(view, R.id.ll_company, "field 'llCompany'", LinearLayout.class);
    llCompanyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvRenqi = Utils.findRequiredViewAsType(source, R.id.tv_renqi, "field 'tvRenqi'", TextView.class);
    target.tvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tvFans'", TextView.class);
    target.tvZan = Utils.findRequiredViewAsType(source, R.id.tv_zan, "field 'tvZan'", TextView.class);
    target.llPerson = Utils.findRequiredViewAsType(source, R.id.ll_person, "field 'llPerson'", LinearLayout.class);
    target.llPersonRect = Utils.findRequiredViewAsType(source, R.id.ll_person_rect, "field 'llPersonRect'", LinearLayout.class);
    target.ivGuanzhuAdd = Utils.findRequiredViewAsType(source, R.id.iv_guanzhu_add, "field 'ivGuanzhuAdd'", ImageView.class);
    // tvChart and tvJisu are the only TextViews bound here with a listener; every other text view
    // in this class is display-only.
    view = Utils.findRequiredView(source, R.id.tv_chart, "field 'tvChart' and method 'onViewClicked'");
    target.tvChart = Utils.castView(view, R.id.tv_chart, "field 'tvChart'", TextView.class);
    tvChartClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jisu, "field 'tvJisu' and method 'onViewClicked'");
    target.tvJisu = Utils.castView(view, R.id.tv_jisu, "field 'tvJisu'", TextView.class);
    tvJisuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivAvatarVip = Utils.findRequiredViewAsType(source, R.id.iv_avatar_vip, "field 'ivAvatarVip'", ImageView.class);
    // ivJubao and ivBottomJubao are bound without listeners, unlike ivShare and ivBottomShare, so
    // taps on them never reach onViewClicked through this binding.
    target.ivJubao = Utils.findRequiredViewAsType(source, R.id.iv_jubao, "field 'ivJubao'", ImageView.class);
    target.rlAvatar = Utils.findRequiredViewAsType(source, R.id.rl_avatar, "field 'rlAvatar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.homeTab1 = Utils.findRequiredViewAsType(source, R.id.home_tab1, "field 'homeTab1'", RelativeLayout.class);
    target.ivIntorMore = Utils.findRequiredViewAsType(source, R.id.iv_intor_more, "field 'ivIntorMore'", ImageView.class);
    target.tvIntor = Utils.findRequiredViewAsType(source, R.id.tv_intor, "field 'tvIntor'", TextView.class);
    // The bottom like action has two clickable views, this ImageView and lavBottomZan; both route
    // to onViewClicked, so the activity must handle either id.
    view = Utils.findRequiredView(source, R.id.iv_bottom_zan, "field 'ivBottomZan' and method 'onViewClicked'");
    target.ivBottomZan = Utils.castView(view, R.id.iv_bottom_zan, "field 'ivBottomZan'", ImageView.class);
    ivBottomZanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_intor, "field 'llIntor' and method 'onViewClicked'");
    // ll_intor is checked against RelativeLayout, so the activity's llIntor field must accept that
    // type.
    target.llIntor = Utils.castView(view, R.id.ll_intor, "field 'llIntor'", RelativeLayout.class);
    llIntorClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivBottomJubao = Utils.findRequiredViewAsType(source, R.id.iv_bottom_jubao, "field 'ivBottomJubao'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_bottom_share, "field 'ivBottomShare' and method 'onViewClicked'");
    target.ivBottomShare = Utils.castView(view, R.id.iv_bottom_share, "field 'ivBottomShare'", ImageView.class);
    ivBottomShareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lav_bottom_zan, "field 'lavBottomZan' and method 'onViewClicked'");
    // castView fails unless the layout uses the Lottie LottieAnimationView class or a subclass of
    // it.
    target.lavBottomZan = Utils.castView(view, R.id.lav_bottom_zan, "field 'lavBottomZan'", LottieAnimationView.class);
    lavBottomZanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivTitleLine = Utils.findRequiredViewAsType(source, R.id.iv_title_line, "field 'ivTitleLine'", ImageView.class);
    // Last lookup; if the constructor returns normally, every field it assigned on target is
    // non-null.
    target.llSeenBottom = Utils.findRequiredViewAsType(source, R.id.ll_seen_bottom, "field 'llSeenBottom'", LinearLayout.class);
  }

  /**
   * Clears the activity's view fields so they no longer point into the layout. It then detaches
   * each listener, since each one holds the activity through the captured target.
   */
  @Override
  public void unbind() {
    // Copied to a local so this.target can be nulled at once while the rest of the method still
    // writes to the activity.
    PersonHomeActivity target = this.target;
    // A second call finds null here and throws, so the caller must unbind exactly once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity must not touch any of these views until a new binding
    // is made, or it gets a NullPointerException.
    target.ivBack = null;
    target.toolbar = null;
    target.rlBottom = null;
    target.appBarLayout = null;
    target.vpMain = null;
    target.clPersonCenter = null;
    target.tabLayout = null;
    target.ivAvatarVipBg = null;
    target.ivCover = null;
    target.ivAvatar = null;
    target.ivSex = null;
    target.ivVerify = null;
    target.ivDanbao = null;
    target.tvGuanzhu = null;
    target.llGuanzhu = null;
    target.CollapsingToolbarLayout = null;
    target.ivTopTitle1 = null;
    target.llRight = null;
    target.tvCompany = null;
    target.tvIdentity = null;
    target.tvCity = null;
    target.tvCompanyText = null;
    target.llCompany = null;
    target.tvRenqi = null;
    target.tvFans = null;
    target.tvZan = null;
    target.llPerson = null;
    target.llPersonRect = null;
    target.ivGuanzhuAdd = null;
    target.tvChart = null;
    target.tvJisu = null;
    target.tvTitle = null;
    target.tvName = null;
    target.ivAvatarVip = null;
    target.ivJubao = null;
    target.rlAvatar = null;
    target.ivShare = null;
    target.homeTab1 = null;
    target.ivIntorMore = null;
    target.tvIntor = null;
    target.ivBottomZan = null;
    target.llIntor = null;
    target.ivBottomJubao = null;
    target.ivBottomShare = null;
    target.lavBottomZan = null;
    target.ivTitleLine = null;
    target.llSeenBottom = null;

    // Uses the saved views rather than the activity fields, which were just nulled; setting the
    // listener to null drops the listener's reference to the activity.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    ivShareClickView.setOnClickListener(null);
    ivShareClickView = null;
    ivBottomZanClickView.setOnClickListener(null);
    ivBottomZanClickView = null;
    tvChartClickView.setOnClickListener(null);
    tvChartClickView = null;
    ivVerifyClickView.setOnClickListener(null);
    ivVerifyClickView = null;
    ivDanbaoClickView.setOnClickListener(null);
    ivDanbaoClickView = null;
    llCompanyClickView.setOnClickListener(null);
    llCompanyClickView = null;
    lavBottomZanClickView.setOnClickListener(null);
    lavBottomZanClickView = null;
    tvJisuClickView.setOnClickListener(null);
    tvJisuClickView = null;
    ivBottomShareClickView.setOnClickListener(null);
    ivBottomShareClickView = null;
    llGuanzhuClickView.setOnClickListener(null);
    llGuanzhuClickView = null;
    llIntorClickView.setOnClickListener(null);
    llIntorClickView = null;
  }
}
