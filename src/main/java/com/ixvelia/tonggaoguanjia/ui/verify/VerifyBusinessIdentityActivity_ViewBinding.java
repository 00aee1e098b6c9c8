/*
 * Connects the verification activity's fields to the views in its layout and sends taps on five of
 * those views to the activity's single onViewClicked handler. The constructor looks up each
 * required view by id under the source view and assigns it to the matching field on the target.
 * For each of the five clickable views it also keeps a reference and installs a debouncing
 * listener. unbind may run only once; it clears the target's fields and removes every listener it
 * installed.
 */
package com.ixvelia.tonggaoguanjia.ui.verify;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvelia.tonggaoguanjia.R;

/**
 * Holds the target only until unbind. The five ClickView fields are kept only so that unbind can
 * remove their listeners later.
 */
public class VerifyBusinessIdentityActivity_ViewBinding implements Unbinder {
  private VerifyBusinessIdentityActivity target;

  private View ivBackClickView;

  private View ivCard2ClickView;

  private View tvSubmitClickView;

  private View tvFabuClickView;

  private View ivAqClickView;

  /**
   * Searches under the activity's window decor view, so the content view must already be set when
   * this runs.
   */
  public VerifyBusinessIdentityActivity_ViewBinding(VerifyBusinessIdentityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VerifyBusinessIdentityActivity_ViewBinding(final VerifyBusinessIdentityActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field when the id is absent, so a layout
    // that lacks any of these ids stops binding at that lookup.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    // Every clickable view forwards to the same onViewClicked, which tells the views apart by id.
    // The debouncing base class filters out rapid repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that are only read or filled, and never clicked, are found and cast in one call and
    // keep no extra reference here.
    target.etBusiness = Utils.findRequiredViewAsType(source, R.id.et_business, "field 'etBusiness'", EditText.class);
    target.etBusinessCardNum = Utils.findRequiredViewAsType(source, R.id.et_business_card_num, "field 'etBusinessCardNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_card2, "field 'ivCard2' and method 'onViewClicked'");
    target.ivCard2 = Utils.castView(view, R.id.iv_card2, "field 'ivCard2'", ImageView.class);
    ivCard2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etBusinessBankNum = Utils.findRequiredViewAsType(source, R.id.et_business_bank_num, "field 'etBusinessBankNum'", EditText.class);
    target.etBusinessBankAdr = Utils.findRequiredViewAsType(source, R.id.et_business_bank_adr, "field 'etBusinessBankAdr'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_fabu, "field 'tvFabu' and method 'onViewClicked'");
    target.tvFabu = Utils.castView(view, R.id.tv_fabu, "field 'tvFabu'", TextView.class);
    tvFabuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_aq, "field 'ivAq' and method 'onViewClicked'");
    target.ivAq = Utils.castView(view, R.id.iv_aq, "field 'ivAq'", ImageView.class);
    ivAqClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VerifyBusinessIdentityActivity target = this.target;
    // Because target is cleared on the first call, a second unbind fails here instead of nulling
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the views be released even if the activity object
    // outlives its layout.
    target.ivBack = null;
    target.etBusiness = null;
    target.etBusinessCardNum = null;
    target.ivCard2 = null;
    target.etBusinessBankNum = null;
    target.etBusinessBankAdr = null;
    target.etPhone = null;
    target.etCode = null;
    target.tvSubmit = null;
    target.tvTips = null;
    target.tvTitle = null;
    target.tvFabu = null;
    target.rlTitle = null;
    target.ivAq = null;

    // Listeners are detached before the references are dropped. Each anonymous listener captures
    // the target, so a listener left in place would keep the activity reachable from the view.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    ivCard2ClickView.setOnClickListener(null);
    ivCard2ClickView = null;
    tvSubmitClickView.setOnClickListener(null);
    tvSubmitClickView = null;
    tvFabuClickView.setOnClickListener(null);
    tvFabuClickView = null;
    ivAqClickView.setOnClickListener(null);
    ivAqClickView = null;
  }
}
