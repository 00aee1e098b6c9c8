/*
 * Fills the location header holder's two view fields by id and type from its item view, and clears
 * them on unbind. Because unbind nulls target first, a second call throws.
 */
package com.ixvelia.tonggaoguanjia.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvelia.tonggaoguanjia.R;
import com.ixvelia.tonggaoguanjia.view.RoundRectLayout;

public class HomeWorkListAdapter$LocationViewHolder_ViewBinding implements Unbinder {
  private HomeWorkListAdapter.LocationViewHolder target;

  public HomeWorkListAdapter$LocationViewHolder_ViewBinding(HomeWorkListAdapter.LocationViewHolder target,
      View source) {
    this.target = target;

    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.rlRect = Utils.findRequiredViewAsType(source, R.id.rl_rect, "field 'rlRect'", RoundRectLayout.class);
  }

  @Override
  public void unbind() {
    HomeWorkListAdapter.LocationViewHolder target = this.target;
    // Nulling target before the fields makes this check reject any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLocation = null;
    target.rlRect = null;
  }
}
