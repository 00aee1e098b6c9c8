/*
 * Binds TonggaoHomeNewFragment's list, permission prompt, empty state, location text, refresh
 * layout and to-top button to views found by id, and releases them. Three views are clickable: the
 * permission button, the city row and the to-top icon. All three route through debouncing
 * listeners to the one onViewClicked, which gets the clicked view and so can tell them apart by
 * id. unbind nulls the nine fields, then detaches the three listeners. A second call throws
 * IllegalStateException.
 */
package com.ixvelia.tonggaoguanjia.ui.fragment.tonggao;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvelia.tonggaoguanjia.R;

public class TonggaoHomeNewFragment_ViewBinding implements Unbinder {
  private TonggaoHomeNewFragment target;

  /**
   * Each of these three views is held only so unbind can remove its click listener.
   */
  private View tvPermissionButtonView;

  private View llCityView;

  private View ivToTopView;

  public TonggaoHomeNewFragment_ViewBinding(final TonggaoHomeNewFragment target, View source) {
    this.target = target;

    View view;
    target.rvMain = Utils.findRequiredViewAsType(source, R.id.rv_main, "field 'rvMain'", RecyclerView.class);
    target.ivPermissionIcon = Utils.findRequiredViewAsType(source, R.id.iv_permission_icon, "field 'ivPermissionIcon'", ImageView.class);
    target.tvPermissionContent = Utils.findRequiredViewAsType(source, R.id.tv_permission_content, "field 'tvPermissionContent'", TextView.class);
    // The permission button takes the same two-step find and cast as the other clickable views,
    // keeping the raw view for its listener.
    view = Utils.findRequiredView(source, R.id.tv_permission_button, "field 'tvPermissionButton' and method 'onViewClicked'");
    target.tvPermissionButton = Utils.castView(view, R.id.tv_permission_button, "field 'tvPermissionButton'", TextView.class);
    tvPermissionButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llNoItem = Utils.findRequiredViewAsType(source, R.id.ll_no_item, "field 'llNoItem'", LinearLayout.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    // The city row shares onViewClicked with the other two clickable views.
    view = Utils.findRequiredView(source, R.id.ll_city, "field 'llCity' and method 'onViewClicked'");
    target.llCity = Utils.castView(view, R.id.ll_city, "field 'llCity'", LinearLayout.class);
    llCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.slMain = Utils.findRequiredViewAsType(source, R.id.sl_main, "field 'slMain'", SwipeRefreshLayout.class);
    // The to-top icon is the last binding, so a missing id here fails after the earlier fields are
    // already set.
    view = Utils.findRequiredView(source, R.id.iv_to_top, "field 'ivToTop' and method 'onViewClicked'");
    target.ivToTop = Utils.castView(view, R.id.iv_to_top, "field 'ivToTop'", ImageView.class);
    ivToTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TonggaoHomeNewFragment target = this.target;
    // Guards against a second unbind, since the fields and listeners are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMain = null;
    target.ivPermissionIcon = null;
    target.tvPermissionContent = null;
    target.tvPermissionButton = null;
    target.llNoItem = null;
    target.tvLocation = null;
    target.llCity = null;
    target.slMain = null;
    target.ivToTop = null;

    // Listeners are removed after the fields are nulled, using the views kept in this object
    // rather than the target's fields.
    tvPermissionButtonView.setOnClickListener(null);
    tvPermissionButtonView = null;
    llCityView.setOnClickListener(null);
    llCityView = null;
    ivToTopView.setOnClickListener(null);
    ivToTopView = null;
  }
}
