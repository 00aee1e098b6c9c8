/*
 * Binds MokaOtherFragment's list, refresh layout, empty-state block and permission prompt from an
 * inflated layout, and routes the prompt button's clicks to the fragment's onViewClicked. The
 * constructor writes each view into the fragment's fields. unbind reverses this once: it nulls
 * those fields and detaches the click listener.
 */
package com.ixvelia.tonggaoguanjia.ui.fragment.moka;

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

public class MokaOtherFragment_ViewBinding implements Unbinder {
  private MokaOtherFragment target;

  /**
   * Kept apart from the fragment's field so unbind can still reach the button to remove its
   * listener after that field is nulled.
   */
  private View tvPermissionButtonView;

  public MokaOtherFragment_ViewBinding(final MokaOtherFragment target, View source) {
    this.target = target;

    View view;
    target.rvMain = Utils.findRequiredViewAsType(source, R.id.rv_main, "field 'rvMain'", RecyclerView.class);
    target.slMain = Utils.findRequiredViewAsType(source, R.id.sl_main, "field 'slMain'", SwipeRefreshLayout.class);
    target.llNoItem = Utils.findRequiredViewAsType(source, R.id.ll_no_item, "field 'llNoItem'", LinearLayout.class);
    target.ivPermissionIcon = Utils.findRequiredViewAsType(source, R.id.iv_permission_icon, "field 'ivPermissionIcon'", ImageView.class);
    target.tvPermissionContent = Utils.findRequiredViewAsType(source, R.id.tv_permission_content, "field 'tvPermissionContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_permission_button, "field 'tvPermissionButton' and method 'onViewClicked'");
    target.tvPermissionButton = Utils.castView(view, R.id.tv_permission_button, "field 'tvPermissionButton'", TextView.class);
    tvPermissionButtonView = view;
    // ButterKnife's debouncing listener ignores a click that arrives before its earlier click has
    // re-armed on the main thread, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MokaOtherFragment target = this.target;
    // Unbinding twice is an error, because the first call has already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMain = null;
    target.slMain = null;
    target.llNoItem = null;
    target.ivPermissionIcon = null;
    target.tvPermissionContent = null;
    target.tvPermissionButton = null;

    // The anonymous listener holds the fragment, so removing it stops the button view from keeping
    // the fragment reachable.
    tvPermissionButtonView.setOnClickListener(null);
    tvPermissionButtonView = null;
  }
}
