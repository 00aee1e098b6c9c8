/*
 * Looks up the company profile screen's views by id under a root view, checks each one's widget
 * type, and stores it in the matching field of the activity. Seven of those views also get click
 * listeners that all forward to the activity's single onViewClicked method. The constructor must
 * run after the layout is inflated, because any missing id or wrong widget type throws at once.
 * unbind undoes the work: it clears every field and detaches every listener, and may run only once
 * per binding.
 */
package com.ixvelia.tonggaoguanjia.company;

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
import com.ixvelia.tonggaoguanjia.view.MyScrollView;
import com.ixvelia.tonggaoguanjia.view.RoundCornerImageView;

public class CompanyBaseDataActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind; the null that unbind writes here marks the
   * bindings as cleared, so a second unbind throws.
   */
  private CompanyBaseDataActivity target;

  /**
   * Each clickable view is also kept here, apart from the activity's field, because unbind nulls
   * the activity fields first and still needs these references to remove the listeners.
   */
  private View ivBackView;

  private View tvFabuView;

  private View rlLogoView;

  private View rlHangyeView;

  private View rlGuimoView;

  private View rlRongziView;

  private View tvCompanyStatusButtonView;

  public CompanyBaseDataActivity_ViewBinding(CompanyBaseDataActivity target) {
    // Searches the whole window's decor view, so setContentView must already have run, or the
    // first lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public CompanyBaseDataActivity_ViewBinding(final CompanyBaseDataActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if no view under source has this id; the quoted text names the
    // field and method in that error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // Throws if the view found is not an ImageView, so the layout and the field type must agree.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops rapid repeat taps before forwarding, which keeps a double tap
    // from opening the same action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call this same method, so onViewClicked must tell the clicked view
        // apart from the view passed in, for example by its id.
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and type-checked in one call.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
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
    // The layout must use the custom rounded image view here; a plain ImageView at this id fails
    // the type check.
    target.ivLogoPhoto = Utils.findRequiredViewAsType(source, R.id.iv_logo_photo, "field 'ivLogoPhoto'", RoundCornerImageView.class);
    target.llLogo = Utils.findRequiredViewAsType(source, R.id.ll_logo, "field 'llLogo'", LinearLayout.class);
    target.llLogoPhoto = Utils.findRequiredViewAsType(source, R.id.ll_logo_photo, "field 'llLogoPhoto'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_logo, "field 'rlLogo' and method 'onViewClicked'");
    target.rlLogo = Utils.castView(view, R.id.rl_logo, "field 'rlLogo'", RelativeLayout.class);
    rlLogoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etIntor = Utils.findRequiredViewAsType(source, R.id.et_intor, "field 'etIntor'", EditText.class);
    target.rlIntor = Utils.findRequiredViewAsType(source, R.id.rl_intor, "field 'rlIntor'", RelativeLayout.class);
    target.tvHangye = Utils.findRequiredViewAsType(source, R.id.tv_hangye, "field 'tvHangye'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_hangye, "field 'rlHangye' and method 'onViewClicked'");
    target.rlHangye = Utils.castView(view, R.id.rl_hangye, "field 'rlHangye'", RelativeLayout.class);
    rlHangyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGuimo = Utils.findRequiredViewAsType(source, R.id.tv_guimo, "field 'tvGuimo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_guimo, "field 'rlGuimo' and method 'onViewClicked'");
    target.rlGuimo = Utils.castView(view, R.id.rl_guimo, "field 'rlGuimo'", RelativeLayout.class);
    rlGuimoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRongzi = Utils.findRequiredViewAsType(source, R.id.tv_rongzi, "field 'tvRongzi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_rongzi, "field 'rlRongzi' and method 'onViewClicked'");
    target.rlRongzi = Utils.castView(view, R.id.rl_rongzi, "field 'rlRongzi'", RelativeLayout.class);
    rlRongziView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The scroll container is the custom MyScrollView type, so replacing it in the layout with a
    // stock ScrollView breaks binding.
    target.myscrollView = Utils.findRequiredViewAsType(source, R.id.myscroll_view, "field 'myscrollView'", MyScrollView.class);
    target.tvAllIntor = Utils.findRequiredViewAsType(source, R.id.tv_all_intor, "field 'tvAllIntor'", TextView.class);
    target.tvCompanyStatusTitle = Utils.findRequiredViewAsType(source, R.id.tv_company_status_title, "field 'tvCompanyStatusTitle'", TextView.class);
    target.tvCompanyStatusContent = Utils.findRequiredViewAsType(source, R.id.tv_company_status_content, "field 'tvCompanyStatusContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_company_status_button, "field 'tvCompanyStatusButton' and method 'onViewClicked'");
    target.tvCompanyStatusButton = Utils.castView(view, R.id.tv_company_status_button, "field 'tvCompanyStatusButton'", TextView.class);
    tvCompanyStatusButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llCompanyStatus = Utils.findRequiredViewAsType(source, R.id.ll_company_status, "field 'llCompanyStatus'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Reads the field into a local variable and then nulls it before clearing, so a repeated call
    // fails the check below instead of dereferencing cleared views.
    CompanyBaseDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields lets the activity drop its view references once its screen is torn
    // down.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvFabu = null;
    target.rlTitle = null;
    target.ivLogoPhoto = null;
    target.llLogo = null;
    target.llLogoPhoto = null;
    target.rlLogo = null;
    target.etIntor = null;
    target.rlIntor = null;
    target.tvHangye = null;
    target.rlHangye = null;
    target.tvGuimo = null;
    target.rlGuimo = null;
    target.tvRongzi = null;
    target.rlRongzi = null;
    target.myscrollView = null;
    target.tvAllIntor = null;
    target.tvCompanyStatusTitle = null;
    target.tvCompanyStatusContent = null;
    target.tvCompanyStatusButton = null;
    target.llCompanyStatus = null;

    // Each anonymous listener captures the activity, so removing it stops the views from keeping
    // the activity reachable; the saved view fields are then nulled as well.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvFabuView.setOnClickListener(null);
    tvFabuView = null;
    rlLogoView.setOnClickListener(null);
    rlLogoView = null;
    rlHangyeView.setOnClickListener(null);
    rlHangyeView = null;
    rlGuimoView.setOnClickListener(null);
    rlGuimoView = null;
    rlRongziView.setOnClickListener(null);
    rlRongziView = null;
    tvCompanyStatusButtonView.setOnClickListener(null);
    tvCompanyStatusButtonView = null;
  }
}
