/*
 * Connects CompanyEditDetailCommonActivity's view fields to the views in its layout. It sends
 * clicks on the back icon, the publish text and the company-status button to the activity's single
 * onViewClicked handler. The constructor looks up each required view by id, casts it to the
 * field's type and stores it on the target. Three of those views also get a click listener, and
 * the binder keeps its own reference to them so that unbind can detach those listeners later.
 * unbind clears every field and listener and can run only once per binding.
 */
package com.ixvelia.tonggaoguanjia.company;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvelia.tonggaoguanjia.R;
import com.ixvelia.tonggaoguanjia.view.MyScrollView;

public class CompanyEditDetailCommonActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null, which is how a second unbind call is
     * detected.
     */
    private CompanyEditDetailCommonActivity target;

    /**
     * Kept only so unbind can remove the click listener; the target's own field is nulled
     * separately.
     */
    private View ivBackView;
    private View tvFabuView;
    private View tvCompanyStatusButtonView;

    /**
     * Binds against the window's decor view, so the activity's content view must already be set or
     * the required lookups fail.
     */
    public CompanyEditDetailCommonActivity_ViewBinding(CompanyEditDetailCommonActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each findRequiredView or findRequiredViewAsType call throws if the id is missing from source
     * or the view has another type, so a layout without any of these ids fails here rather than
     * later with a null field.
     */
    public CompanyEditDetailCommonActivity_ViewBinding(final CompanyEditDetailCommonActivity target, View source) {
        this.target = target;

        View view;
        // The view is fetched untyped first because the same instance fills the typed field and
        // also carries the click listener that is stored for unbind.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // The debouncing listener drops repeat clicks that arrive in quick succession, so one tap
        // reaches onViewClicked once. All three clickable views share that handler, which must
        // tell them apart by the view id it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Fields with no click handling are fetched and cast in one step.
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
        target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        target.tvContentNumber = Utils.findRequiredViewAsType(source, R.id.tv_content_number, "field 'tvContentNumber'", TextView.class);
        target.tvContentTotalNumber = Utils.findRequiredViewAsType(source, R.id.tv_content_total_number, "field 'tvContentTotalNumber'", TextView.class);
        target.rlInfor = Utils.findRequiredViewAsType(source, R.id.rl_infor, "field 'rlInfor'", LinearLayout.class);
        target.myscrollView = Utils.findRequiredViewAsType(source, R.id.myscroll_view, "field 'myscrollView'", MyScrollView.class);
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
        // Copied into a local so the field can be nulled first, making any later unbind call throw
        // instead of clearing twice.
        CompanyEditDetailCommonActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to these views, even while the
        // activity instance may still be alive.
        target.ivBack = null;
        target.tvTitle = null;
        target.tvFabu = null;
        target.rlTitle = null;
        target.tvCompanyTopTitle = null;
        target.tvCompanyTopContent = null;
        target.llCompanyTop = null;
        target.rvPhoto = null;
        target.etContent = null;
        target.tvContentNumber = null;
        target.tvContentTotalNumber = null;
        target.rlInfor = null;
        target.myscrollView = null;
        target.tvCompanyStatusTitle = null;
        target.tvCompanyStatusContent = null;
        target.tvCompanyStatusButton = null;
        target.llCompanyStatus = null;

        // Removing the listeners stops the views from holding the anonymous listeners, which
        // reference the activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvFabuView.setOnClickListener(null);
        tvFabuView = null;
        tvCompanyStatusButtonView.setOnClickListener(null);
        tvCompanyStatusButtonView = null;
    }
}
