/*
 * Binds the location row's two views to the fields of its holder when constructed, and clears them
 * again in unbind.
 */
package com.ixvelia.tonggaoguanjia.adapter.tonggao;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvelia.tonggaoguanjia.R;
import com.ixvelia.tonggaoguanjia.view.RoundRectLayout;

public class TonggaoHomeListAdapter$LocationViewHolder_ViewBinding implements Unbinder {
  private TonggaoHomeListAdapter.LocationViewHolder target;

  public TonggaoHomeListAdapter$LocationViewHolder_ViewBinding(
      TonggaoHomeListAdapter.LocationViewHolder target, View source) {
    this.target = target;

    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.rlRect = Utils.findRequiredViewAsType(source, R.id.rl_rect, "field 'rlRect'", RoundRectLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TonggaoHomeListAdapter.LocationViewHolder target = this.target;
    // A second unbind fails here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLocation = null;
    target.rlRect = null;
  }
}
