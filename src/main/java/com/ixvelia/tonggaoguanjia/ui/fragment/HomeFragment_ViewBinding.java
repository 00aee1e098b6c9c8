/*
 * Binds HomeFragment's views: the constructor looks up each required id in the inflated source
 * view, stores it in the fragment's field and sends clicks on three of them to onViewClicked.
 * unbind reverses all of this once, nulling the fields and detaching the listeners. A missing id
 * or a view of the wrong type makes the constructor throw, so it must receive the layout that
 * holds every id. The target field doubles as the marker that binding is still active.
 */
package com.ixvelia.tonggaoguanjia.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvelia.tonggaoguanjia.R;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then uses the null to reject a second call.
   */
  private HomeFragment target;

  /**
   * The clickable views are also kept here so unbind can still remove their listeners after the
   * fragment's fields are nulled.
   */
  private View tvPermissionButtonView;

  private View llCityView;

  private View ivToTopView;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // The description string appears only in the exception thrown when the id is missing or has
    // the wrong type.
    target.rvMain = Utils.findRequiredViewAsType(source, R.id.rv_main, "field 'rvMain'", RecyclerView.class);
    target.ivPermissionIcon = Utils.findRequiredViewAsType(source, R.id.iv_permission_icon, "field 'ivPermissionIcon'", ImageView.class);
    target.tvPermissionContent = Utils.findRequiredViewAsType(source, R.id.tv_permission_content, "field 'tvPermissionContent'", TextView.class);
    View view;
    // Views that need both a field and a listener are found first and cast second, so the same
    // View reference can be saved for unbind.
    view = Utils.findRequiredView(source, R.id.tv_permission_button, "field 'tvPermissionButton' and method 'onViewClicked'");
    target.tvPermissionButton = Utils.castView(view, R.id.tv_permission_button, "field 'tvPermissionButton'", TextView.class);
    tvPermissionButtonView = view;
    // The debouncing listener drops a rapid repeat click, so a double tap reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views call the same method, which must tell them apart by the id of
        // p0.
        target.onViewClicked(p0);
      }
    });
    target.llNoItem = Utils.findRequiredViewAsType(source, R.id.ll_no_item, "field 'llNoItem'", LinearLayout.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_city, "field 'llCity' and method 'onViewClicked'");
    target.llCity = Utils.castView(view, R.id.ll_city, "field 'llCity'", LinearLayout.class);
    llCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.scrollViewNoItem = Utils.findRequiredViewAsType(source, R.id.scroll_view_no_item, "field 'scrollViewNoItem'", NestedScrollView.class);
    target.slMain = Utils.findRequiredViewAsType(source, R.id.sl_main, "field 'slMain'", SwipeRefreshLayout.class);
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
    HomeFragment target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views after its view hierarchy is
    // destroyed.
    target.rvMain = null;
    target.ivPermissionIcon = null;
    target.tvPermissionContent = null;
    target.tvPermissionButton = null;
    target.llNoItem = null;
    target.tvLocation = null;
    target.llCity = null;
    target.scrollViewNoItem = null;
    target.slMain = null;
    target.ivToTop = null;

    // The listeners capture target, so detaching them breaks the link from the views back to the
    // fragment.
    tvPermissionButtonView.setOnClickListener(null);
    tvPermissionButtonView = null;
    llCityView.setOnClickListener(null);
    llCityView = null;
    ivToTopView.setOnClickListener(null);
    ivToTopView = null;
  }
}
