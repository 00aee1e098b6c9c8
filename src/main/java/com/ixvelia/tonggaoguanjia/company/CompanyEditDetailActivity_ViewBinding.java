/*
 * Connects the views of a company-edit screen to fields on CompanyEditDetailActivity, sends taps
 * on five of them to its onViewClicked, and unbind later reverses all of it. The one-argument
 * constructor uses the activity window's decor view as the search root and hands off to the
 * two-argument one. That constructor finds each id under the root, casts the view to the field's
 * type and stores it on the target. Clickable views are also held in this class's own fields so
 * unbind can detach their listeners. unbind works once and then throws.
 */
package com.ixvelia.tonggaoguanjia.company;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.ixvelia.tonggaoguanjia.company.view.ProgressbarView;
import com.ixvelia.tonggaoguanjia.view.MyScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvelia.tonggaoguanjia.R;

public class CompanyEditDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled; unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private CompanyEditDetailActivity target;

  /**
   * These five fields keep the clickable views apart from the activity's fields, because unbind
   * clears the activity's references before removing listeners and still needs a handle on each
   * view.
   */
  private View ivBackView;

  private View tvFabuView;

  private View rlBaseDataView;

  private View rlPhotoView;

  private View rlIntorView;

  public CompanyEditDetailActivity_ViewBinding(CompanyEditDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CompanyEditDetailActivity_ViewBinding(final CompanyEditDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the root has no view with this id; the description string names
    // the field and method, so the error message points at the binding that failed.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener suppresses rapid repeated taps, so a quick double tap reaches
    // onViewClicked once; every clickable view calls the same onViewClicked, passing the tapped
    // view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which looks up and casts in one
    // step; a view of the wrong class fails here with an exception instead of later at use.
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
    target.tvCompanyTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_company_top_title, "field 'tvCompanyTopTitle'", TextView.class);
    target.tvCompanyTopContent = Utils.findRequiredViewAsType(source, R.id.tv_company_top_content, "field 'tvCompanyTopContent'", TextView.class);
    target.tvCompanyTopRate = Utils.findRequiredViewAsType(source, R.id.tv_company_top_rate, "field 'tvCompanyTopRate'", TextView.class);
    target.rpbRate = Utils.findRequiredViewAsType(source, R.id.rpb_rate, "field 'rpbRate'", ProgressbarView.class);
    target.llCompanyTop = Utils.findRequiredViewAsType(source, R.id.ll_company_top, "field 'llCompanyTop'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_base_data, "field 'rlBaseData' and method 'onViewClicked'");
    target.rlBaseData = Utils.castView(view, R.id.rl_base_data, "field 'rlBaseData'", RelativeLayout.class);
    rlBaseDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBaseDataStatus = Utils.findRequiredViewAsType(source, R.id.tv_base_data_status, "field 'tvBaseDataStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_photo, "field 'rlPhoto' and method 'onViewClicked'");
    target.rlPhoto = Utils.castView(view, R.id.rl_photo, "field 'rlPhoto'", RelativeLayout.class);
    rlPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPhotoStatus = Utils.findRequiredViewAsType(source, R.id.tv_photo_status, "field 'tvPhotoStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_intor, "field 'rlIntor' and method 'onViewClicked'");
    target.rlIntor = Utils.castView(view, R.id.rl_intor, "field 'rlIntor'", RelativeLayout.class);
    rlIntorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myscrollView = Utils.findRequiredViewAsType(source, R.id.myscroll_view, "field 'myscrollView'", MyScrollView.class);
    target.tvIntorStatus = Utils.findRequiredViewAsType(source, R.id.tv_intor_status, "field 'tvIntorStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    CompanyEditDetailActivity target = this.target;
    // Checking and clearing target first makes a second unbind fail fast instead of nulling fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvFabu = null;
    target.rlTitle = null;
    target.tvCompanyTopTitle = null;
    target.tvCompanyTopContent = null;
    target.tvCompanyTopRate = null;
    target.rpbRate = null;
    target.llCompanyTop = null;
    target.rlBaseData = null;
    target.tvBaseDataStatus = null;
    target.rlPhoto = null;
    target.tvPhotoStatus = null;
    target.rlIntor = null;
    target.myscrollView = null;
    target.tvIntorStatus = null;

    // Listeners are removed so the views no longer hold anonymous listener objects that reference
    // the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvFabuView.setOnClickListener(null);
    tvFabuView = null;
    rlBaseDataView.setOnClickListener(null);
    rlBaseDataView = null;
    rlPhotoView.setOnClickListener(null);
    rlPhotoView = null;
    rlIntorView.setOnClickListener(null);
    rlIntorView = null;
  }
}
