/*
 * Connects a VerifyOpenVipActivity to the views in its layout and sends clicks on five of those
 * views to the activity's single onViewClicked method. The constructor finds each view by id,
 * casts it to the field's type and stores it on the activity. It also keeps the five clickable
 * views in its own fields, because unbind needs them later to detach their listeners. unbind
 * clears the activity's fields and listeners. It may run only once, and a second call throws.
 */
package com.ixvelia.tonggaoguanjia.ui.verify;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.ixvelia.tonggaoguanjia.R;

public class VerifyOpenVipActivity_ViewBinding implements Unbinder {
  /**
   * This holds the bound activity until unbind sets it to null, and that null is the signal unbind
   * checks to refuse a second call.
   */
  private VerifyOpenVipActivity target;

  /**
   * This and the four View fields below exist only so unbind can remove the click listener each
   * one was given.
   */
  private View rechargeView;

  private View backView;

  private View fabuView;

  private View subView;

  private View selectXieyiView;

  public VerifyOpenVipActivity_ViewBinding(VerifyOpenVipActivity target) {
    // The window's decor view is used as the search root, so any id in the whole window is found.
    // The activity's content view must already be set, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public VerifyOpenVipActivity_ViewBinding(final VerifyOpenVipActivity target, View source) {
    this.target = target;

    View view;
    // If the id is absent or the view has a different type, findRequiredViewAsType throws, and the
    // quoted field description goes into that error message.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.rlUnopen = Utils.findRequiredViewAsType(source, R.id.rl_unopen, "field 'rlUnopen'", RelativeLayout.class);
    target.ivAvatarOpen = Utils.findRequiredViewAsType(source, R.id.iv_avatar_open, "field 'ivAvatarOpen'", RoundedImageView.class);
    target.tvNameOpen = Utils.findRequiredViewAsType(source, R.id.tv_name_open, "field 'tvNameOpen'", TextView.class);
    target.tvOpenTitle = Utils.findRequiredViewAsType(source, R.id.tv_open_title, "field 'tvOpenTitle'", TextView.class);
    // A clickable view is fetched once as a plain View, cast into the activity field, kept in
    // rechargeView for unbind, and then given its listener. The same four steps repeat for back,
    // fabu, sub and select views below.
    view = Utils.findRequiredView(source, R.id.tv_recharge, "field 'tvRecharge' and method 'onViewClicked'");
    target.tvRecharge = Utils.castView(view, R.id.tv_recharge, "field 'tvRecharge'", TextView.class);
    rechargeView = view;
    // DebouncingOnClickListener ignores a tap that lands right after another one, so a fast double
    // tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five listeners forward to the same method with the clicked view, so the activity
        // must tell the views apart by the id of v.
        target.onViewClicked(v);
      }
    });
    target.rlOpen = Utils.findRequiredViewAsType(source, R.id.rl_open, "field 'rlOpen'", RelativeLayout.class);
    target.llUndanbao = Utils.findRequiredViewAsType(source, R.id.ll_undanbao, "field 'llUndanbao'", LinearLayout.class);
    target.rvRecharge = Utils.findRequiredViewAsType(source, R.id.rv_recharge, "field 'rvRecharge'", RecyclerView.class);
    target.ivVipImg = Utils.findRequiredViewAsType(source, R.id.iv_vip_img, "field 'ivVipImg'", ImageView.class);
    target.ivTitleLine = Utils.findRequiredViewAsType(source, R.id.iv_title_line, "field 'ivTitleLine'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_fabu, "field 'tvFabu' and method 'onViewClicked'");
    target.tvFabu = Utils.castView(view, R.id.tv_fabu, "field 'tvFabu'", TextView.class);
    fabuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_sub, "field 'tvSub' and method 'onViewClicked'");
    target.tvSub = Utils.castView(view, R.id.tv_sub, "field 'tvSub'", TextView.class);
    subView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_select_xieyi, "field 'ivSelectXieyi' and method 'onViewClicked'");
    target.ivSelectXieyi = Utils.castView(view, R.id.iv_select_xieyi, "field 'ivSelectXieyi'", ImageView.class);
    selectXieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    VerifyOpenVipActivity target = this.target;
    // The field is copied to a local and nulled before any other work, so any later call finds
    // null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after its layout is torn down.
    target.ivAvatar = null;
    target.tvName = null;
    target.rlUnopen = null;
    target.ivAvatarOpen = null;
    target.tvNameOpen = null;
    target.tvOpenTitle = null;
    target.tvRecharge = null;
    target.rlOpen = null;
    target.llUndanbao = null;
    target.rvRecharge = null;
    target.ivVipImg = null;
    target.ivTitleLine = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvFabu = null;
    target.rlTitle = null;
    target.tvSub = null;
    target.tv4 = null;
    target.ivSelectXieyi = null;

    // Each anonymous listener captures the activity, so removing it from the view drops the view's
    // reference back to the activity.
    rechargeView.setOnClickListener(null);
    rechargeView = null;
    backView.setOnClickListener(null);
    backView = null;
    fabuView.setOnClickListener(null);
    fabuView = null;
    subView.setOnClickListener(null);
    subView = null;
    selectXieyiView.setOnClickListener(null);
    selectXieyiView = null;
  }
}
