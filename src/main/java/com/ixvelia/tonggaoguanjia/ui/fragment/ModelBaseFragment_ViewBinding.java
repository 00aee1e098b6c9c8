/*
 * Binds a ModelBaseFragment to its layout: the constructor looks up each view by id and stores it
 * on the fragment, and the permission button and city row also get debouncing click listeners that
 * pass the clicked view to target.onViewClicked. unbind reverses this once, nulling those fields
 * and detaching both listeners; a second call throws.
 */
package com.ixvelia.tonggaoguanjia.ui.fragment;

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

public class ModelBaseFragment_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; the guard there depends on it.
   */
  private ModelBaseFragment target;

  private View permissionButtonClickView;

  private View cityClickView;

  /**
   * Throws from Utils on the first missing or wrongly typed id, leaving earlier fragment fields
   * set and later ones untouched.
   */
  public ModelBaseFragment_ViewBinding(ModelBaseFragment target, View source) {
    this.target = target;

    View view;
    target.rvMain = Utils.findRequiredViewAsType(source, R.id.rv_main, "field 'rvMain'", RecyclerView.class);
    target.slMain = Utils.findRequiredViewAsType(source, R.id.sl_main, "field 'slMain'", SwipeRefreshLayout.class);
    target.ivPermissionIcon = Utils.findRequiredViewAsType(source, R.id.iv_permission_icon, "field 'ivPermissionIcon'", ImageView.class);
    target.tvPermissionContent = Utils.findRequiredViewAsType(source, R.id.tv_permission_content, "field 'tvPermissionContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_permission_button, "field 'tvPermissionButton' and method 'onViewClicked'");
    target.tvPermissionButton = Utils.castView(view, R.id.tv_permission_button, "field 'tvPermissionButton'", TextView.class);
    permissionButtonClickView = view;
    // Both listeners capture the constructor's target, so clearing this.target alone would not
    // stop them forwarding clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llNoItem = Utils.findRequiredViewAsType(source, R.id.ll_no_item, "field 'llNoItem'", LinearLayout.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_city, "field 'llCity' and method 'onViewClicked'");
    target.llCity = Utils.castView(view, R.id.ll_city, "field 'llCity'", LinearLayout.class);
    cityClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ModelBaseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMain = null;
    target.slMain = null;
    target.ivPermissionIcon = null;
    target.tvPermissionContent = null;
    target.tvPermissionButton = null;
    target.llNoItem = null;
    target.tvLocation = null;
    target.llCity = null;

    // Only these two views carry listeners, and the saved references are the only way this binding
    // reaches them for removal.
    permissionButtonClickView.setOnClickListener(null);
    permissionButtonClickView = null;
    cityClickView.setOnClickListener(null);
    cityClickView = null;
  }
}
