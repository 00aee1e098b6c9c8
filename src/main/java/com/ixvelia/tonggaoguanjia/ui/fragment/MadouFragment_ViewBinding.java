/*
 * Binds MadouFragment's rvMain from the inflated view in the constructor and nulls it in unbind; a
 * second unbind throws because target is then null, and a missing or mistyped rv_main makes the
 * constructor throw.
 */
package com.ixvelia.tonggaoguanjia.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvelia.tonggaoguanjia.R;

public class MadouFragment_ViewBinding implements Unbinder {
  private MadouFragment target;

  public MadouFragment_ViewBinding(MadouFragment target, View source) {
    this.target = target;

    target.rvMain = Utils.findRequiredViewAsType(source, R.id.rv_main, "field 'rvMain'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MadouFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMain = null;
  }
}
