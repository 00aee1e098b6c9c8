/*
 * Binds TonggaoHomeMainFragment's fields to views found by id in its root view and releases them
 * again. The constructor fills each field, failing when a required id is absent or has the wrong
 * type. It routes ll_change clicks through a debouncing listener to onViewClicked. unbind nulls
 * every field and detaches that listener, and a second call throws IllegalStateException.
 */
package com.ixvelia.tonggaoguanjia.ui.fragment.tonggao;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.ixvelia.tonggaoguanjia.R;

public class TonggaoHomeMainFragment_ViewBinding implements Unbinder {
  private TonggaoHomeMainFragment target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View llChangeView;

  public TonggaoHomeMainFragment_ViewBinding(final TonggaoHomeMainFragment target, View source) {
    this.target = target;

    View view;
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", ImageView.class);
    target.tvChange = Utils.findRequiredViewAsType(source, R.id.tv_change, "field 'tvChange'", TextView.class);
    target.ivChange = Utils.findRequiredViewAsType(source, R.id.iv_change, "field 'ivChange'", ImageView.class);
    // Found and cast in two steps because the plain view is also needed for the listener below.
    view = Utils.findRequiredView(source, R.id.ll_change, "field 'llChange' and method 'onViewClicked'");
    target.llChange = Utils.castView(view, R.id.ll_change, "field 'llChange'", LinearLayout.class);
    llChangeView = view;
    // The debouncing listener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.ivTabTran = Utils.findRequiredViewAsType(source, R.id.iv_tab_tran, "field 'ivTabTran'", ImageView.class);
    target.homeTab = Utils.findRequiredViewAsType(source, R.id.home_tab, "field 'homeTab'", RelativeLayout.class);
    target.vpMain = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'vpMain'", ViewPager.class);
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rlMain'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TonggaoHomeMainFragment target = this.target;
    // Clearing target first makes any later unbind fail instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.line = null;
    target.tvChange = null;
    target.ivChange = null;
    target.llChange = null;
    target.tabLayout = null;
    target.ivTabTran = null;
    target.homeTab = null;
    target.vpMain = null;
    target.rlMain = null;

    llChangeView.setOnClickListener(null);
    llChangeView = null;
  }
}
