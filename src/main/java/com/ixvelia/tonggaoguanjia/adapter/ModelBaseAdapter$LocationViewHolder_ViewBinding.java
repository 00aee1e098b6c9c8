/*
 * Connects a location row holder to its views: the constructor finds the location text and rounded
 * container by id inside the row and stores them in the holder, and unbind nulls both fields so
 * the holder drops its references to the row.
 */
package com.ixvelia.tonggaoguanjia.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvelia.tonggaoguanjia.R;
import com.ixvelia.tonggaoguanjia.view.RoundRectLayout;

public class ModelBaseAdapter$LocationViewHolder_ViewBinding implements Unbinder {
  private ModelBaseAdapter.LocationViewHolder target;

  public ModelBaseAdapter$LocationViewHolder_ViewBinding(ModelBaseAdapter.LocationViewHolder target,
      View source) {
    this.target = target;

    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.rlRect = Utils.findRequiredViewAsType(source, R.id.rl_rect, "field 'rlRect'", RoundRectLayout.class);
  }

  @Override
  public void unbind() {
    ModelBaseAdapter.LocationViewHolder target = this.target;
    // target is null only after an earlier unbind, so a second call throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLocation = null;
    target.rlRect = null;
  }
}
