/*
 * Connects VerifyCertificationActivity to its layout. The constructor finds each required view by
 * id under the source view, checks its class and stores it in one of the activity's twenty fields.
 * Five of them, ivBack, llRealnameStatus, tvIdentityStatus, tvBusinessStatus and tvFabu, get a
 * debounced listener that forwards to target.onViewClicked, and this class keeps its own reference
 * to each for unbind. unbind clears the activity fields first and then the five listeners; it may
 * run once.
 */
package com.ixvelia.tonggaoguanjia.ui.verify;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.ixvelia.tonggaoguanjia.view.RoundRectLayout;
import com.makeramen.roundedimageview.RoundedImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvelia.tonggaoguanjia.R;

public class VerifyCertificationActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here means the binding is already released.
   */
  private VerifyCertificationActivity target;

  /**
   * Each ...View field is the same object that got a listener, kept so unbind can remove it after
   * the activity field is gone.
   */
  private View ivBackView;

  private View llRealnameStatusView;

  private View tvIdentityStatusView;

  private View tvBusinessStatusView;

  private View tvFabuView;

  public VerifyCertificationActivity_ViewBinding(VerifyCertificationActivity target) {
    // Binds against the decor view, so the activity's layout must already be set or the first
    // required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public VerifyCertificationActivity_ViewBinding(final VerifyCertificationActivity target, View source) {
    // A missing id or wrong class in any lookup below throws IllegalStateException and leaves the
    // activity only partly bound.
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // ButterKnife's debouncer shares one flag across all bound listeners, so two taps in the same
    // main-thread pass produce a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Uses the final constructor parameter, so the call still reaches the activity until
        // unbind detaches the listener.
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // RoundedImageView comes from the makeramen library; castView fails unless the layout's
    // iv_avatar is that class or a subclass.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", RoundedImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    target.ivRealnameStatus = Utils.findRequiredViewAsType(source, R.id.iv_realname_status, "field 'ivRealnameStatus'", ImageView.class);
    target.ivRealnameRightStatus = Utils.findRequiredViewAsType(source, R.id.iv_realname_right_status, "field 'ivRealnameRightStatus'", ImageView.class);
    target.tvRealnameStatus = Utils.findRequiredViewAsType(source, R.id.tv_realname_status, "field 'tvRealnameStatus'", TextView.class);
    // For the real-name row the clickable view is the llRealnameStatus layout, while
    // ivRealnameStatus, ivRealnameRightStatus and tvRealnameStatus above are display-only.
    view = Utils.findRequiredView(source, R.id.ll_realname_status, "field 'llRealnameStatus' and method 'onViewClicked'");
    target.llRealnameStatus = Utils.castView(view, R.id.ll_realname_status, "field 'llRealnameStatus'", LinearLayout.class);
    llRealnameStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // RoundRectLayout is the app's own view class; rlIdentity and rlBusiness must be declared with
    // it in the layout.
    target.rlIdentity = Utils.findRequiredViewAsType(source, R.id.rl_identity, "field 'rlIdentity'", RoundRectLayout.class);
    target.ivIdentityLine = Utils.findRequiredViewAsType(source, R.id.iv_identity_line, "field 'ivIdentityLine'", ImageView.class);
    target.tvIdentityFailed = Utils.findRequiredViewAsType(source, R.id.tv_identity_failed, "field 'tvIdentityFailed'", TextView.class);
    target.llIdentityFailed = Utils.findRequiredViewAsType(source, R.id.ll_identity_failed, "field 'llIdentityFailed'", LinearLayout.class);
    // Both failure layouts are bound without listeners; only the status texts below take clicks
    // for the identity and business rows.
    target.llBusinessFailed = Utils.findRequiredViewAsType(source, R.id.ll_business_failed, "field 'llBusinessFailed'", LinearLayout.class);
    target.tvBusinessFailed = Utils.findRequiredViewAsType(source, R.id.tv_business_failed, "field 'tvBusinessFailed'", TextView.class);
    target.rlBusiness = Utils.findRequiredViewAsType(source, R.id.rl_business, "field 'rlBusiness'", RoundRectLayout.class);
    // For the identity and business rows the status TextViews take the clicks, not the rlIdentity
    // or rlBusiness containers.
    view = Utils.findRequiredView(source, R.id.tv_identity_status, "field 'tvIdentityStatus' and method 'onViewClicked'");
    target.tvIdentityStatus = Utils.castView(view, R.id.tv_identity_status, "field 'tvIdentityStatus'", TextView.class);
    tvIdentityStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_business_status, "field 'tvBusinessStatus' and method 'onViewClicked'");
    target.tvBusinessStatus = Utils.castView(view, R.id.tv_business_status, "field 'tvBusinessStatus'", TextView.class);
    tvBusinessStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivBusinessLine = Utils.findRequiredViewAsType(source, R.id.iv_business_line, "field 'ivBusinessLine'", ImageView.class);
    // tvFabu is the fifth and last clickable view; onViewClicked has to branch on its id among all
    // five.
    view = Utils.findRequiredView(source, R.id.tv_fabu, "field 'tvFabu' and method 'onViewClicked'");
    target.tvFabu = Utils.castView(view, R.id.tv_fabu, "field 'tvFabu'", TextView.class);
    tvFabuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so this.target can be nulled before the activity fields are cleared.
    VerifyCertificationActivity target = this.target;
    // A repeated unbind throws here, so the caller must release each binding exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity must not use any of these views until it binds again.
    target.ivBack = null;
    target.tvTitle = null;
    target.rlTitle = null;
    target.ivAvatar = null;
    target.tvNickName = null;
    target.ivRealnameStatus = null;
    target.ivRealnameRightStatus = null;
    target.tvRealnameStatus = null;
    target.llRealnameStatus = null;
    target.rlIdentity = null;
    target.ivIdentityLine = null;
    target.tvIdentityFailed = null;
    target.llIdentityFailed = null;
    target.llBusinessFailed = null;
    target.tvBusinessFailed = null;
    target.rlBusiness = null;
    target.tvIdentityStatus = null;
    target.tvBusinessStatus = null;
    target.ivBusinessLine = null;
    target.tvFabu = null;

    // The saved views are used because the activity fields are already null; removing each
    // listener ends its hold on the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llRealnameStatusView.setOnClickListener(null);
    llRealnameStatusView = null;
    tvIdentityStatusView.setOnClickListener(null);
    tvIdentityStatusView = null;
    tvBusinessStatusView.setOnClickListener(null);
    tvBusinessStatusView = null;
    tvFabuView.setOnClickListener(null);
    tvFabuView = null;
  }
}
