/*
 * Binds CompanyEditLogoActivity's annotated view fields to its layout and sends clicks on the back
 * icon, the confirm text and the logo image to onViewClicked. The constructor resolves each
 * required id to a typed view. It attaches a listener to each of the three clickable views and
 * keeps them for unbind, which clears fields and listeners and is allowed only once.
 */
package com.ixvelia.tonggaoguanjia.company;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvelia.tonggaoguanjia.R;
import com.ixvelia.tonggaoguanjia.view.RoundCornerImageView;

public class CompanyEditLogoActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind; a null value means the binding has already been released.
     */
    private CompanyEditLogoActivity target;

    private View ivBackView;
    private View tvFabuView;
    private View ivLogoPhotoView;

    public CompanyEditLogoActivity_ViewBinding(CompanyEditLogoActivity target) {
        // Uses the decor view as the lookup root, so the activity's layout must be set before this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    public CompanyEditLogoActivity_ViewBinding(final CompanyEditLogoActivity target, View source) {
        this.target = target;

        View view;
        // A missing or wrongly typed view throws at once and names the field, instead of leaving a
        // null field to fail later.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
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
        // The logo image is clickable because a tap on it is how the activity opens its picker.
        // The layout's view must be a RoundCornerImageView or the cast throws.
        view = Utils.findRequiredView(source, R.id.iv_logo_photo, "field 'ivLogoPhoto' and method 'onViewClicked'");
        target.ivLogoPhoto = Utils.castView(view, R.id.iv_logo_photo, "field 'ivLogoPhoto'", RoundCornerImageView.class);
        ivLogoPhotoView = view;
        // Debounced so that a quick double tap on the logo reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvLogoBg = Utils.findRequiredViewAsType(source, R.id.tv_logo_bg, "field 'tvLogoBg'", TextView.class);
    }

    @Override
    public void unbind() {
        CompanyEditLogoActivity target = this.target;
        // A second unbind throws here rather than failing on the stored views it has already
        // nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.tvFabu = null;
        target.rlTitle = null;
        target.tvCompanyTopTitle = null;
        target.tvCompanyTopContent = null;
        target.llCompanyTop = null;
        target.ivLogoPhoto = null;
        target.tvLogoBg = null;

        // Detaching the listeners drops the anonymous listeners' references to the activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvFabuView.setOnClickListener(null);
        tvFabuView = null;
        ivLogoPhotoView.setOnClickListener(null);
        ivLogoPhotoView = null;
    }
}
