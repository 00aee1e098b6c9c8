/*
 * Looks up the screen's views in a source view, stores them into the MyContractActivity's fields
 * and routes back-icon clicks to its no-argument onViewClicked. unbind reverses this. Each binding
 * allows at most one unbind, since a second call throws.
 */
package com.ixvelia.tonggaoguanjia.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.ixvelia.tonggaoguanjia.R;

/**
 * Binds the title bar, tab strip and pager. Only the back icon gets a click handler.
 */
public class MyContractActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, which also marks the binding as used.
     */
    private MyContractActivity target;

    /**
     * Kept so unbind can remove the back listener.
     */
    private View ivBackClickView;

    public MyContractActivity_ViewBinding(MyContractActivity target) {
        // Defaults to the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public MyContractActivity_ViewBinding(final MyContractActivity target, View source) {
        this.target = target;

        // Throws if the layout lacks the id; the description string names the field and method in
        // that error.
        View ivBackView = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(ivBackView, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackClickView = ivBackView;
        // The debouncing listener drops repeat taps that arrive in quick succession.
        ivBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvFabu = Utils.findRequiredViewAsType(source, R.id.tv_fabu, "field 'tvFabu'", TextView.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
        target.homeTab1 = Utils.findRequiredViewAsType(source, R.id.home_tab1, "field 'homeTab1'", RelativeLayout.class);
        target.vpMain = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'vpMain'", ViewPager.class);
    }

    @Override
    public void unbind() {
        MyContractActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.tvFabu = null;
        target.rlTitle = null;
        target.tabLayout = null;
        target.homeTab1 = null;
        target.vpMain = null;

        // Removing the listener drops the reference it holds to the Activity.
        ivBackClickView.setOnClickListener(null);
        ivBackClickView = null;
    }
}
