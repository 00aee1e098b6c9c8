/*
 * Connects an AddressEditActivity to its layout. Each listed view is looked up in a source view,
 * cast to its declared type and stored into the Activity's field. The seven clickable views get
 * debounced listeners that all call target.onViewClicked with the clicked view. unbind clears the
 * fields, detaches those listeners and empties the stored target, so it may run once per binding.
 */
package com.ixvelia.tonggaoguanjia.ui.address;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvelia.tonggaoguanjia.R;
import com.ixvelia.tonggaoguanjia.view.MyScrollView;
import com.ixvelia.tonggaoguanjia.view.RoundRectLayout;
import com.ixvelia.tonggaoguanjia.view.SwitchButton;

public class AddressEditActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; a second unbind then throws.
     */
    private AddressEditActivity target;

    /**
     * One reference per clicked view, kept only so unbind can remove its listener.
     */
    private View viewIvBack;
    private View viewTvSchool;
    private View viewTvHome;
    private View viewTvCompany;
    private View viewTvDeleteAddress;
    private View viewTvFabu;
    private View viewRlContactAddressSimple;

    public AddressEditActivity_ViewBinding(AddressEditActivity target) {
        // Uses the decor view as the search root, which requires setContentView to have run first.
        this(target, target.getWindow().getDecorView());
    }

    public AddressEditActivity_ViewBinding(final AddressEditActivity target, View source) {
        this.target = target;

        // Reused for each lookup that also needs a listener.
        View view;
        // findRequiredView throws when the id is absent, with a message built from the description
        // naming the field and method.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        viewIvBack = view;
        // All click handlers pass the clicked view to the same onViewClicked, which tells them
        // apart by the view; debouncing drops rapid repeat taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without click handling are looked up and cast in one step.
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_fabu, "field 'tvFabu' and method 'onViewClicked'");
        target.tvFabu = Utils.castView(view, R.id.tv_fabu, "field 'tvFabu'", TextView.class);
        viewTvFabu = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The delete button is bound like the others, so it must exist in every layout this
        // binding is used with.
        view = Utils.findRequiredView(source, R.id.tv_delete_address, "field 'tvDeleteAddress' and method 'onViewClicked'");
        target.tvDeleteAddress = Utils.castView(view, R.id.tv_delete_address, "field 'tvDeleteAddress'", TextView.class);
        viewTvDeleteAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etContactName = Utils.findRequiredViewAsType(source, R.id.et_contact_name, "field 'etContactName'", EditText.class);
        target.etContactPhone = Utils.findRequiredViewAsType(source, R.id.et_contact_phone, "field 'etContactPhone'", EditText.class);
        target.tvContactAddressSimple = Utils.findRequiredViewAsType(source, R.id.tv_contact_address_simple, "field 'tvContactAddressSimple'", TextView.class);
        target.etContactAddressDetail = Utils.findRequiredViewAsType(source, R.id.et_contact_address_detail, "field 'etContactAddressDetail'", EditText.class);
        // tv_school, tv_home and tv_company are bound the same way, each with its own listener and
        // stored reference.
        view = Utils.findRequiredView(source, R.id.tv_school, "field 'tvSchool' and method 'onViewClicked'");
        target.tvSchool = Utils.castView(view, R.id.tv_school, "field 'tvSchool'", TextView.class);
        viewTvSchool = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_home, "field 'tvHome' and method 'onViewClicked'");
        target.tvHome = Utils.castView(view, R.id.tv_home, "field 'tvHome'", TextView.class);
        viewTvHome = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_company, "field 'tvCompany' and method 'onViewClicked'");
        target.tvCompany = Utils.castView(view, R.id.tv_company, "field 'tvCompany'", TextView.class);
        viewTvCompany = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The cast is checked against the declared class, so a layout that puts another widget
        // type under this id fails at bind time.
        target.switchDefauled = Utils.findRequiredViewAsType(source, R.id.switch_defauled, "field 'switchDefauled'", SwitchButton.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", MyScrollView.class);
        target.rlRect1 = Utils.findRequiredViewAsType(source, R.id.rl_rect1, "field 'rlRect1'", RoundRectLayout.class);
        target.rlRect2 = Utils.findRequiredViewAsType(source, R.id.rl_rect2, "field 'rlRect2'", RoundRectLayout.class);
        // This row gets a click listener but no Activity field, so only the handler sees it.
        view = Utils.findRequiredView(source, R.id.rl_contact_address_simple, "method 'onViewClicked'");
        viewRlContactAddressSimple = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AddressEditActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeated unbind fail fast before touching anything.
        this.target = null;

        // Nulls every field set in the constructor, so the Activity holds no views after
        // unbinding.
        target.ivBack = null;
        target.rlTitle = null;
        target.tvTitle = null;
        target.tvFabu = null;
        target.tvDeleteAddress = null;
        target.etContactName = null;
        target.etContactPhone = null;
        target.tvContactAddressSimple = null;
        target.etContactAddressDetail = null;
        target.tvSchool = null;
        target.tvHome = null;
        target.tvCompany = null;
        target.switchDefauled = null;
        target.scrollView = null;
        target.rlRect1 = null;
        target.rlRect2 = null;

        // Each listener is removed from its view and the reference dropped, releasing the
        // listeners' hold on the Activity.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewTvSchool.setOnClickListener(null);
        viewTvSchool = null;
        viewTvHome.setOnClickListener(null);
        viewTvHome = null;
        viewTvCompany.setOnClickListener(null);
        viewTvCompany = null;
        viewTvDeleteAddress.setOnClickListener(null);
        viewTvDeleteAddress = null;
        viewTvFabu.setOnClickListener(null);
        viewTvFabu = null;
        viewRlContactAddressSimple.setOnClickListener(null);
        viewRlContactAddressSimple = null;
    }
}
