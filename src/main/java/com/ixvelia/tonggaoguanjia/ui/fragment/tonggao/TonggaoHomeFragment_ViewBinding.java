/*
 * Finds TonggaoHomeFragment's required views in the inflated layout, stores them in its fields and
 * forwards clicks on ll_change to onViewClicked, then undoes all of this in unbind following
 * ButterKnife's Unbinder contract. A missing id or a wrong view type makes the constructor fail,
 * so the layout must keep these ids and types.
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

public class TonggaoHomeFragment_ViewBinding implements Unbinder {
  private TonggaoHomeFragment target;

  /**
   * Held only so unbind can remove the click listener attached below, after the fragment's own
   * llChange field has been nulled.
   */
  private View llChangeView;

  public TonggaoHomeFragment_ViewBinding(final TonggaoHomeFragment target, View source) {
    this.target = target;

    target.tvChange = Utils.findRequiredViewAsType(source, R.id.tv_change, "field 'tvChange'", TextView.class);
    target.ivChange = Utils.findRequiredViewAsType(source, R.id.iv_change, "field 'ivChange'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_change, "field 'llChange' and method 'onViewClicked'");
    target.llChange = Utils.castView(view, R.id.ll_change, "field 'llChange'", LinearLayout.class);
    llChangeView = view;
    // DebouncingOnClickListener drops clicks that follow each other in quick succession, so a fast
    // double tap opens the filter screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.ivTabTran = Utils.findRequiredViewAsType(source, R.id.iv_tab_tran, "field 'ivTabTran'", ImageView.class);
    target.homeTab = Utils.findRequiredViewAsType(source, R.id.home_tab, "field 'homeTab'", RelativeLayout.class);
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", ImageView.class);
    target.vpMain = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'vpMain'", ViewPager.class);
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rlMain'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TonggaoHomeFragment target = this.target;
    // target is cleared first, so a second unbind throws; the listener is removed after the fields
    // are nulled so no later click reaches the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvChange = null;
    target.ivChange = null;
    target.llChange = null;
    target.tabLayout = null;
    target.ivTabTran = null;
    target.homeTab = null;
    target.line = null;
    target.vpMain = null;
    target.rlMain = null;

    llChangeView.setOnClickListener(null);
    llChangeView = null;
  }
}
