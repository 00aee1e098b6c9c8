/*
 * Connects PersonKuFragment's annotated fields to views in its inflated layout and routes four
 * views' clicks to onViewClicked. The constructor looks up each required id in source, casts it to
 * the field's type and assigns it. unbind reverses this by nulling the fields and removing the
 * listeners. It must be built on an inflated layout that contains every id, and unbound only once.
 */
package com.ixvelia.tonggaoguanjia.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.ixvelia.tonggaoguanjia.R;

public class PersonKuFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private PersonKuFragment target;

  /**
   * The clickable views are kept so unbind can detach their listeners after the fields are
   * cleared.
   */
  private View imgLogoView;

  private View llChangeView;

  private View ivToTopView;

  private View iconRencaiMoreView;

  @UiThread
  public PersonKuFragment_ViewBinding(final PersonKuFragment target, View source) {
    this.target = target;

    View view;
    // A missing id fails here with the given description instead of leaving a null field; the cast
    // then checks the view's type.
    view = Utils.findRequiredView(source, R.id.img_logo, "field 'imgLogo' and method 'onViewClicked'");
    target.imgLogo = Utils.castView(view, R.id.img_logo, "field 'imgLogo'", ImageView.class);
    imgLogoView = view;
    // Clicks go through ButterKnife's debouncing listener, which drops taps repeated in quick
    // succession, and reach the shared onViewClicked that switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are found and cast in one step.
    target.homeTitle = Utils.findRequiredViewAsType(source, R.id.home_title, "field 'homeTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_change, "field 'llChange' and method 'onViewClicked'");
    target.llChange = Utils.castView(view, R.id.ll_change, "field 'llChange'", LinearLayout.class);
    llChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.ivTabTran = Utils.findRequiredViewAsType(source, R.id.iv_tab_tran, "field 'ivTabTran'", ImageView.class);
    target.homeTab = Utils.findRequiredViewAsType(source, R.id.home_tab, "field 'homeTab'", RelativeLayout.class);
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", ImageView.class);
    target.vpMain = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'vpMain'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_to_top, "field 'ivToTop' and method 'onViewClicked'");
    target.ivToTop = Utils.castView(view, R.id.iv_to_top, "field 'ivToTop'", ImageView.class);
    ivToTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_rencai_more, "field 'iconRencaiMore' and method 'onViewClicked'");
    target.iconRencaiMore = Utils.castView(view, R.id.icon_rencai_more, "field 'iconRencaiMore'", ImageView.class);
    iconRencaiMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvChange = Utils.findRequiredViewAsType(source, R.id.tv_change, "field 'tvChange'", TextView.class);
    target.ivChange = Utils.findRequiredViewAsType(source, R.id.iv_change, "field 'ivChange'", ImageView.class);
  }

  /**
   * Must run at most once. The fragment calls it from onDestroyView so these fields do not keep
   * the destroyed view hierarchy alive.
   */
  @Override
  @CallSuper
  public void unbind() {
    PersonKuFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLogo = null;
    target.homeTitle = null;
    target.llChange = null;
    target.tabLayout = null;
    target.ivTabTran = null;
    target.homeTab = null;
    target.line = null;
    target.vpMain = null;
    target.ivToTop = null;
    target.iconRencaiMore = null;
    target.tvChange = null;
    target.ivChange = null;

    // Removing the listeners stops clicks on a retained view from reaching a fragment whose fields
    // are now null.
    imgLogoView.setOnClickListener(null);
    imgLogoView = null;
    llChangeView.setOnClickListener(null);
    llChangeView = null;
    ivToTopView.setOnClickListener(null);
    ivToTopView = null;
    iconRencaiMoreView.setOnClickListener(null);
    iconRencaiMoreView = null;
  }
}
