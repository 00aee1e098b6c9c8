/*
 * Connects the location header holder's two fields, its text view and its rounded container, to
 * the widgets in the inflated layout, and nulls them again on unbind, which throws if it is called
 * a second time.
 */
package com.ixvelia.tonggaoguanjia.adapter.yuedan;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvelia.tonggaoguanjia.R;
import com.ixvelia.tonggaoguanjia.view.RoundRectLayout;

public class YuedanHomeBaseAdapter$LocationViewHolder_ViewBinding implements Unbinder {
  private YuedanHomeBaseAdapter.LocationViewHolder target;

  public YuedanHomeBaseAdapter$LocationViewHolder_ViewBinding(
      YuedanHomeBaseAdapter.LocationViewHolder target, View source) {
    this.target = target;

    // Both ids are required. A missing id or a wrong widget class makes the lookup throw when the
    // header row is created.
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.rlRect = Utils.findRequiredViewAsType(source, R.id.rl_rect, "field 'rlRect'", RoundRectLayout.class);
  }

  @Override
  public void unbind() {
    YuedanHomeBaseAdapter.LocationViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLocation = null;
    target.rlRect = null;
  }
}
