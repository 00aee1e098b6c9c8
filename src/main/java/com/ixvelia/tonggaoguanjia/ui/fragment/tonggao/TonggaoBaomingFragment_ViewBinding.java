/*
 * Looks up five required views in the fragment's inflated layout, stores them in the fragment's
 * fields and releases them again in unbind, following ButterKnife's Unbinder contract. The
 * constructor fails if any of these ids is missing or holds a different view type, so layout
 * changes must keep these ids and types.
 */
package com.ixvelia.tonggaoguanjia.ui.fragment.tonggao;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvelia.tonggaoguanjia.R;

public class TonggaoBaomingFragment_ViewBinding implements Unbinder {
  private TonggaoBaomingFragment target;

  public TonggaoBaomingFragment_ViewBinding(TonggaoBaomingFragment target, View source) {
    this.target = target;

    target.rvMain = Utils.findRequiredViewAsType(source, R.id.rv_main, "field 'rvMain'", RecyclerView.class);
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rlMain'", RelativeLayout.class);
    target.ivPermissionIcon = Utils.findRequiredViewAsType(source, R.id.iv_permission_icon, "field 'ivPermissionIcon'", ImageView.class);
    target.tvPermissionContent = Utils.findRequiredViewAsType(source, R.id.tv_permission_content, "field 'tvPermissionContent'", TextView.class);
    target.llNoItem = Utils.findRequiredViewAsType(source, R.id.ll_no_item, "field 'llNoItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TonggaoBaomingFragment target = this.target;
    // target is cleared before the fields, so a second unbind call throws instead of running
    // twice; after unbind every bound field of the fragment is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMain = null;
    target.rlMain = null;
    target.ivPermissionIcon = null;
    target.tvPermissionContent = null;
    target.llNoItem = null;
  }
}
