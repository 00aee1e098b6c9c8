/*
 * Connects the search screen's views to the fragment's fields and sends taps on the
 * permission-block button to the fragment's onViewClicked(View). The constructor looks up each
 * view in the inflated source by id. unbind reverses all of it. A binding can be unbound only
 * once.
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

/**
 * Binds the search list, its refresh layout and the empty/error block; the retry button goes to
 * onViewClicked.
 */
public class SearchFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; a null here marks the binding as already cleared.
   */
  private SearchFragment target;

  /**
   * Keeps its own reference to the button so unbind can still remove the listener after
   * target.tvPermissionButton has been set to null.
   */
  private View viewPermissionButton;

  public SearchFragment_ViewBinding(final SearchFragment target, View source) {
    this.target = target;

    View view;
    target.ivPermissionIcon = Utils.findRequiredViewAsType(source, R.id.iv_permission_icon, "field 'ivPermissionIcon'", ImageView.class);
    target.tvPermissionContent = Utils.findRequiredViewAsType(source, R.id.tv_permission_content, "field 'tvPermissionContent'", TextView.class);
    // The view is fetched untyped first because the same object is needed twice: cast for the
    // field and given the click listener.
    view = Utils.findRequiredView(source, R.id.tv_permission_button, "field 'tvPermissionButton' and method 'onViewClicked'");
    target.tvPermissionButton = Utils.castView(view, R.id.tv_permission_button, "field 'tvPermissionButton'", TextView.class);
    viewPermissionButton = view;
    // The debouncing listener ignores taps that arrive in quick succession and passes the tapped
    // view on to the fragment's onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvMain = Utils.findRequiredViewAsType(source, R.id.rv_main, "field 'rvMain'", RecyclerView.class);
    target.slMain = Utils.findRequiredViewAsType(source, R.id.sl_main, "field 'slMain'", SwipeRefreshLayout.class);
    target.llNoItem = Utils.findRequiredViewAsType(source, R.id.ll_no_item, "field 'llNoItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SearchFragment target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPermissionIcon = null;
    target.tvPermissionContent = null;
    target.tvPermissionButton = null;
    target.rvMain = null;
    target.slMain = null;
    target.llNoItem = null;

    // Removing the listener drops the anonymous listener's captured reference to the fragment.
    viewPermissionButton.setOnClickListener(null);
    viewPermissionButton = null;
  }
}
