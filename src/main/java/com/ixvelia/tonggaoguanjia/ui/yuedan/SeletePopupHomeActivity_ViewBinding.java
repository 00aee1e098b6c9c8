/*
 * Finds each view of the filter screen by id under a root view, casts it to its declared type and
 * stores it in the matching field of the target activity. Five of those views also get a
 * debouncing click listener that passes the tapped view to the activity's onViewClicked. The
 * binding holds the target and those five views until unbind. Unbind nulls every field it set and
 * removes the listeners, and it may run only once.
 */
package com.ixvelia.tonggaoguanjia.ui.yuedan;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvelia.tonggaoguanjia.R;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Binds the filter screen's sections; back, area, city, reset and confirm go to onViewClicked.
 */
public class SeletePopupHomeActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. Unbind sets this to null and relies on that null to reject a
   * second call.
   */
  private SeletePopupHomeActivity target;

  /**
   * Held only so unbind can remove the back view's listener. The other four view fields below do
   * the same for their own views.
   */
  private View view_iv_back;

  private View view_tv_restart;

  private View view_tv_sure;

  private View view_rl_area;

  private View view_tv_city_select;

  /**
   * Uses the window's decor view as the search root, so it must run after the activity has set its
   * content view, or every required lookup fails.
   */
  public SeletePopupHomeActivity_ViewBinding(SeletePopupHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required, so a layout missing any of these ids throws at bind time, with
   * the description string naming the field in the error.
   */
  public SeletePopupHomeActivity_ViewBinding(final SeletePopupHomeActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are first found as a plain View so that one reference can be cast into the
    // field, kept for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view_iv_back = view;
    // DebouncingOnClickListener drops further clicks until the main thread enables clicks again,
    // so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Non-clickable views are found and cast in one step, and the binding does not keep them.
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitle1'", TextView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvIndentyTitle = Utils.findRequiredViewAsType(source, R.id.tv_indenty_title, "field 'tvIndentyTitle'", TextView.class);
    target.flowLayoutIndenty = Utils.findRequiredViewAsType(source, R.id.flow_layout_indenty, "field 'flowLayoutIndenty'", TagFlowLayout.class);
    target.llIndentySelect = Utils.findRequiredViewAsType(source, R.id.ll_indenty_select, "field 'llIndentySelect'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_restart, "field 'tvRestart' and method 'onViewClicked'");
    target.tvRestart = Utils.castView(view, R.id.tv_restart, "field 'tvRestart'", TextView.class);
    view_tv_restart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    view_tv_sure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_area, "field 'rlArea' and method 'onViewClicked'");
    target.rlArea = Utils.castView(view, R.id.rl_area, "field 'rlArea'", RelativeLayout.class);
    view_rl_area = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llCity = Utils.findRequiredViewAsType(source, R.id.ll_city, "field 'llCity'", LinearLayout.class);
    target.llSexSelect = Utils.findRequiredViewAsType(source, R.id.ll_sex_select, "field 'llSexSelect'", LinearLayout.class);
    target.tvSexTitle = Utils.findRequiredViewAsType(source, R.id.tv_sex_title, "field 'tvSexTitle'", TextView.class);
    target.flowLayouSex = Utils.findRequiredViewAsType(source, R.id.flow_layou_sex, "field 'flowLayouSex'", TagFlowLayout.class);
    target.rlCitySelect = Utils.findRequiredViewAsType(source, R.id.rl_city_select, "field 'rlCitySelect'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_city_select, "field 'tvCitySelect' and method 'onViewClicked'");
    target.tvCitySelect = Utils.castView(view, R.id.tv_city_select, "field 'tvCitySelect'", TextView.class);
    view_tv_city_select = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.llModeSelect = Utils.findRequiredViewAsType(source, R.id.ll_mode_select, "field 'llModeSelect'", LinearLayout.class);
    target.tvModeTitle = Utils.findRequiredViewAsType(source, R.id.tv_mode_title, "field 'tvModeTitle'", TextView.class);
    target.flowLayoutMode = Utils.findRequiredViewAsType(source, R.id.flow_layout_mode, "field 'flowLayoutMode'", TagFlowLayout.class);
  }

  @Override
  public void unbind() {
    SeletePopupHomeActivity target = this.target;
    // A second unbind finds target already null and throws, because the fields below would already
    // have been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard above stays true even if a later step throws.
    this.target = null;

    target.ivBack = null;
    target.tvTitle1 = null;
    target.tvTitle2 = null;
    target.tvLocation = null;
    target.ivRight = null;
    target.rlTitle = null;
    target.tvIndentyTitle = null;
    target.flowLayoutIndenty = null;
    target.llIndentySelect = null;
    target.tvRestart = null;
    target.tvSure = null;
    target.rlArea = null;
    target.llCity = null;
    target.llSexSelect = null;
    target.tvSexTitle = null;
    target.flowLayouSex = null;
    target.rlCitySelect = null;
    target.tvCitySelect = null;
    target.tvArea = null;
    target.llModeSelect = null;
    target.tvModeTitle = null;
    target.flowLayoutMode = null;

    // The anonymous listeners capture the activity, so they are detached before the references are
    // dropped.
    view_iv_back.setOnClickListener(null);
    view_iv_back = null;
    view_tv_restart.setOnClickListener(null);
    view_tv_restart = null;
    view_tv_sure.setOnClickListener(null);
    view_tv_sure = null;
    view_rl_area.setOnClickListener(null);
    view_rl_area = null;
    view_tv_city_select.setOnClickListener(null);
    view_tv_city_select = null;
  }
}
