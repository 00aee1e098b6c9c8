/*
 * Connects the views of an already-inflated hierarchy to the fields of
 * CompanyEditBaseDataCommonActivity and routes clicks on the back icon and the tv_fabu text to the
 * activity's onViewClicked. Construction does all the lookups at once, and a required view that is
 * missing makes the lookup throw. unbind reverses the work by nulling every bound field and
 * detaching both click listeners, and it may run only once per binding.
 */
package com.ixvelia.tonggaoguanjia.company;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvelia.tonggaoguanjia.R;
import com.ixvelia.tonggaoguanjia.company.tag.FilterLayout;
import com.ixvelia.tonggaoguanjia.view.MyScrollView;

public class CompanyEditBaseDataCommonActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null value means the bindings were already cleared.
   */
  private CompanyEditBaseDataCommonActivity target;

  /**
   * Kept only so unbind can detach the click listener from this view.
   */
  private View ivBackView;

  private View tvFabuView;

  public CompanyEditBaseDataCommonActivity_ViewBinding(CompanyEditBaseDataCommonActivity target) {
    // Binds against the window's decor view, so the activity must already have set its content
    // view or none of the required ids can be found.
    this(target, target.getWindow().getDecorView());
  }

  public CompanyEditBaseDataCommonActivity_ViewBinding(final CompanyEditBaseDataCommonActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string only feeds the error message thrown when the id is absent, naming
    // both the field and the click method that depend on it.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // A debouncing listener filters out rapid repeated clicks before forwarding the view to
    // onViewClicked, which tells the back icon from tv_fabu by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    target.llCompanyTop = Utils.findRequiredViewAsType(source, R.id.ll_company_top, "field 'llCompanyTop'", LinearLayout.class);
    target.filterList = Utils.findRequiredViewAsType(source, R.id.filter_list, "field 'filterList'", FilterLayout.class);
    target.myscrollView = Utils.findRequiredViewAsType(source, R.id.myscroll_view, "field 'myscrollView'", MyScrollView.class);
    target.rvMain = Utils.findRequiredViewAsType(source, R.id.rv_main, "field 'rvMain'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CompanyEditBaseDataCommonActivity target = this.target;
    // Calling unbind a second time fails here instead of silently touching the view fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvFabu = null;
    target.rlTitle = null;
    target.tvCompanyTopTitle = null;
    target.tvCompanyTopContent = null;
    target.llCompanyTop = null;
    target.filterList = null;
    target.myscrollView = null;
    target.rvMain = null;

    // The listeners are detached after the fields are nulled, using the separately kept view
    // references.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvFabuView.setOnClickListener(null);
    tvFabuView = null;
  }
}
