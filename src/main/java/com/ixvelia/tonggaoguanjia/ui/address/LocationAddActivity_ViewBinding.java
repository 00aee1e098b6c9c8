/*
 * Connects the location-add screen's fields to views found in its layout and sends clicks from
 * seven of those views to the activity's single onViewClicked handler, passing the clicked view so
 * the handler can tell them apart. The constructor has to run once the layout is in place, because
 * every lookup is required and throws when an id is absent or the view has the wrong class. The
 * extra view references exist only so unbind can later detach those listeners, and unbind also
 * nulls every bound field and may run just once.
 */
package com.ixvelia.tonggaoguanjia.ui.address;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvelia.tonggaoguanjia.R;
import com.tencent.tencentmap.mapsdk.maps.MapView;

public class LocationAddActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null, and that null is how a second unbind call is
     * detected.
     */
    private LocationAddActivity target;

    /**
     * Each clickable view is kept here as well as in the activity's field, so unbind can clear its
     * listener after it has already nulled that field.
     */
    private View viewLlSearchLocation;
    private View viewIvBack;
    private View viewIvShare;
    private View viewTvDeleteSearch;
    private View viewImgCancle;
    private View viewIvDingwei;
    private View viewImgBelow;

    /**
     * Binds against the window's decor view, so the views are only found once the activity's
     * content view has been set.
     */
    public LocationAddActivity_ViewBinding(LocationAddActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Views are looked up under source in a fixed order; if one lookup throws, the fields assigned
     * before it stay set and no later listener is attached.
     */
    public LocationAddActivity_ViewBinding(final LocationAddActivity target, View source) {
        this.target = target;

        View view;
        target.tvSearchLocation = Utils.findRequiredViewAsType(source, R.id.tv_search_location, "field 'tvSearchLocation'", TextView.class);
        // findRequiredView returns the view untyped so the same instance can be cast into the
        // field and also given a listener; the description string is what the exception reports if
        // the id is missing.
        view = Utils.findRequiredView(source, R.id.ll_search_location, "field 'llSearchLocation' and method 'onViewClicked'");
        target.llSearchLocation = Utils.castView(view, R.id.ll_search_location, "field 'llSearchLocation'", LinearLayout.class);
        viewLlSearchLocation = view;
        // After one click is delivered, the debouncing listener ignores further clicks, on this or
        // any other debounced view, until the re-enable step it posts to the main thread has run,
        // so a rapid double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All seven listeners forward to this same method with the clicked view as its
                // argument.
                target.onViewClicked(p0);
            }
        });
        target.etSearchLocation = Utils.findRequiredViewAsType(source, R.id.et_search_location, "field 'etSearchLocation'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_delete_search, "field 'tvDeleteSearch' and method 'onViewClicked'");
        target.tvDeleteSearch = Utils.castView(view, R.id.tv_delete_search, "field 'tvDeleteSearch'", TextView.class);
        viewTvDeleteSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        // The back and share ids are cast to TextView, so the layout must declare them as TextView
        // or a subclass, or castView throws.
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", TextView.class);
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
        target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", TextView.class);
        viewIvShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivTitleLine = Utils.findRequiredViewAsType(source, R.id.iv_title_line, "field 'ivTitleLine'", ImageView.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.llSearchLocation2 = Utils.findRequiredViewAsType(source, R.id.ll_search_location_2, "field 'llSearchLocation2'", LinearLayout.class);
        target.rlSearchLocation = Utils.findRequiredViewAsType(source, R.id.rl_search_location, "field 'rlSearchLocation'", RelativeLayout.class);
        // The map widget is only looked up and stored here; this class makes no lifecycle calls on
        // it.
        target.mapview = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mapview'", MapView.class);
        target.rvLocation = Utils.findRequiredViewAsType(source, R.id.rv_location, "field 'rvLocation'", RecyclerView.class);
        target.rlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rlMain'", LinearLayout.class);
        target.slMain = Utils.findRequiredViewAsType(source, R.id.sl_main, "field 'slMain'", SwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.img_below, "field 'imgBelow' and method 'onViewClicked'");
        target.imgBelow = Utils.castView(view, R.id.img_below, "field 'imgBelow'", ImageView.class);
        viewImgBelow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_cancle, "field 'imgCancle' and method 'onViewClicked'");
        target.imgCancle = Utils.castView(view, R.id.img_cancle, "field 'imgCancle'", ImageView.class);
        viewImgCancle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_dingwei, "field 'ivDingwei' and method 'onViewClicked'");
        target.ivDingwei = Utils.castView(view, R.id.iv_dingwei, "field 'ivDingwei'", ImageView.class);
        viewIvDingwei = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * May run at most once per binding; afterwards the activity's view fields are null, so code
     * that reads them after this point gets a NullPointerException.
     */
    @Override
    public void unbind() {
        LocationAddActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the field resets means any later call fails the check above
        // instead of running again.
        this.target = null;

        target.tvSearchLocation = null;
        target.llSearchLocation = null;
        target.etSearchLocation = null;
        target.tvDeleteSearch = null;
        target.ivBack = null;
        target.ivShare = null;
        target.ivTitleLine = null;
        target.rlTitle = null;
        target.llSearchLocation2 = null;
        target.rlSearchLocation = null;
        target.mapview = null;
        target.rvLocation = null;
        target.rlMain = null;
        target.slMain = null;
        target.imgBelow = null;
        target.imgCancle = null;
        target.ivDingwei = null;

        // Removing each listener drops the anonymous listener objects, which hold the activity,
        // from the views; the saved view references are then released too.
        viewLlSearchLocation.setOnClickListener(null);
        viewLlSearchLocation = null;
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewIvShare.setOnClickListener(null);
        viewIvShare = null;
        viewTvDeleteSearch.setOnClickListener(null);
        viewTvDeleteSearch = null;
        viewImgCancle.setOnClickListener(null);
        viewImgCancle = null;
        viewIvDingwei.setOnClickListener(null);
        viewIvDingwei = null;
        viewImgBelow.setOnClickListener(null);
        viewImgBelow = null;
    }
}
