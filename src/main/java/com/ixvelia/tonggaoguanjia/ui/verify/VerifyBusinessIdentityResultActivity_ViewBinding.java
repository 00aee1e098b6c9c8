/*
 * Connects VerifyBusinessIdentityResultActivity to its layout. The constructor finds each required
 * view by id under source, checks its class and stores it on the activity. It gives ivBack,
 * tvEdit, tvSure and tvFabu a debounced listener that calls target.onViewClicked. unbind nulls all
 * twenty-one activity fields, then removes the four listeners through views saved in this class,
 * and a second unbind throws.
 */
package com.ixvelia.tonggaoguanjia.ui.verify;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvelia.tonggaoguanjia.R;

public class VerifyBusinessIdentityResultActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is the guard that makes a repeated unbind throw.
   */
  private VerifyBusinessIdentityResultActivity target;

  /**
   * These four views are kept only so unbind can take their listeners off after the activity
   * fields are cleared.
   */
  private View ivBackView;

  private View tvEditView;

  private View tvSureView;

  private View tvFabuView;

  public VerifyBusinessIdentityResultActivity_ViewBinding(VerifyBusinessIdentityResultActivity target) {
    // Uses the window's decor view, so it has to run after the activity has set its layout.
    this(target, target.getWindow().getDecorView());
  }

  public VerifyBusinessIdentityResultActivity_ViewBinding(final VerifyBusinessIdentityResultActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field if iv_back is not under source.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops a second click that arrives before the main thread has
    // finished the first, across all bound views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the final constructor parameter, so the listener keeps reaching the activity until
        // unbind removes it.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onViewClicked'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    tvEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // etBusinessCode is the only EditText bound and has no listener here, so this class never
    // reads or watches its text.
    target.etBusinessCode = Utils.findRequiredViewAsType(source, R.id.et_business_code, "field 'etBusinessCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.tvPermissionTitle = Utils.findRequiredViewAsType(source, R.id.tv_permission_title, "field 'tvPermissionTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll1, "field 'll1'", LinearLayout.class);
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll2, "field 'll2'", LinearLayout.class);
    target.ll3 = Utils.findRequiredViewAsType(source, R.id.ll3, "field 'll3'", LinearLayout.class);
    target.tvShili = Utils.findRequiredViewAsType(source, R.id.tv_shili, "field 'tvShili'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tvFabu is the last of the four clickable views; all four reach the same onViewClicked, which
    // must tell them apart by id.
    view = Utils.findRequiredView(source, R.id.tv_fabu, "field 'tvFabu' and method 'onViewClicked'");
    target.tvFabu = Utils.castView(view, R.id.tv_fabu, "field 'tvFabu'", TextView.class);
    tvFabuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // rv_business_liucheng and rv_yanzheng_ziliao are checked against RelativeLayout, so the
    // activity fields must accept that type.
    target.rvBusinessLiucheng = Utils.findRequiredViewAsType(source, R.id.rv_business_liucheng, "field 'rvBusinessLiucheng'", RelativeLayout.class);
    target.imgLine = Utils.findRequiredViewAsType(source, R.id.img_line, "field 'imgLine'", ImageView.class);
    // If the constructor gets here, every field it assigned on target is non-null.
    target.rvYanzhengZiliao = Utils.findRequiredViewAsType(source, R.id.rv_yanzheng_ziliao, "field 'rvYanzhengZiliao'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so this.target can be cleared first while the activity fields below are
    // still reachable.
    VerifyBusinessIdentityResultActivity target = this.target;
    // A second call finds null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvEdit = null;
    target.etBusinessCode = null;
    target.tvSure = null;
    target.tv = null;
    target.ivStatus = null;
    target.tvPermissionTitle = null;
    target.tvContent = null;
    target.ll1 = null;
    target.ll2 = null;
    target.ll3 = null;
    target.tvShili = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tvTitle = null;
    target.tvFabu = null;
    target.rlTitle = null;
    target.rvBusinessLiucheng = null;
    target.imgLine = null;
    target.rvYanzhengZiliao = null;

    // Uses the saved views because the activity fields were just nulled; removing the listener
    // drops its reference to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvEditView.setOnClickListener(null);
    tvEditView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
    tvFabuView.setOnClickListener(null);
    tvFabuView = null;
  }
}
