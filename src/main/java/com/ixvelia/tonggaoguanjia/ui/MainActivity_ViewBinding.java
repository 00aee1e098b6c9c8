/*
 * Connects MainActivity's view fields to views found under a source view and sends clicks on five
 * tab containers (home, message, person, actor, fabu) to the activity's single onViewClicked(View)
 * handler. The constructor must finish before the activity touches any of these fields. unbind
 * reverses the work: it nulls every field and detaches every listener, and it may run only once.
 * The five container views are also kept in this object, so unbind can still reach their listeners
 * after it has nulled the activity's own fields.
 */
package com.ixvelia.tonggaoguanjia.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvelia.tonggaoguanjia.R;
import com.ixvelia.tonggaoguanjia.view.ChildClickableReLayoutLayout;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. It becomes null at unbind, which is how a second
     * unbind is detected.
     */
    private MainActivity target;

    /**
     * Holds the same view as target.llHome, so its click listener can be removed after the target
     * field is cleared.
     */
    private View homeClickView;
    private View messageClickView;
    private View personClickView;
    private View actorClickView;
    private View fabuClickView;

    public MainActivity_ViewBinding(MainActivity target) {
        // Uses the window's decor view as the search root, so the layout must already be set on
        // the activity, or every required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing or the view has the wrong class. The
        // quoted description is used in that error message.
        target.fragment = Utils.findRequiredViewAsType(source, R.id.fragment, "field 'fragment'", FrameLayout.class);
        target.ivHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'ivHome'", ImageView.class);
        target.tvHome = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'tvHome'", TextView.class);
        // Looks up the raw view and casts it in two steps, because one view serves as both a field
        // and a click source. The description names both uses, so an error points at each of them.
        View llHomeView = Utils.findRequiredView(source, R.id.ll_home, "field 'llHome' and method 'onViewClicked'");
        target.llHome = Utils.castView(llHomeView, R.id.ll_home, "field 'llHome'", LinearLayout.class);
        homeClickView = llHomeView;
        // ButterKnife's debouncing listener ignores a click that arrives while an earlier
        // debounced click has not yet been released, so a fast double tap is handled once.
        llHomeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Passes the tapped view through, so the one shared handler can tell which of the
                // five tabs was pressed, for example by its id.
                target.onViewClicked(clicked);
            }
        });
        target.ivMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'ivMessage'", ImageView.class);
        target.tvDot = Utils.findRequiredViewAsType(source, R.id.tv_dot, "field 'tvDot'", TextView.class);
        target.ivDot = Utils.findRequiredViewAsType(source, R.id.iv_dot, "field 'ivDot'", ImageView.class);
        target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
        View llMessageView = Utils.findRequiredView(source, R.id.ll_message, "field 'llMessage' and method 'onViewClicked'");
        target.llMessage = Utils.castView(llMessageView, R.id.ll_message, "field 'llMessage'", LinearLayout.class);
        messageClickView = llMessageView;
        llMessageView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.ivPerson = Utils.findRequiredViewAsType(source, R.id.iv_person, "field 'ivPerson'", ImageView.class);
        target.tvPerson = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'tvPerson'", TextView.class);
        View llPersonView = Utils.findRequiredView(source, R.id.ll_person, "field 'llPerson' and method 'onViewClicked'");
        target.llPerson = Utils.castView(llPersonView, R.id.ll_person, "field 'llPerson'", LinearLayout.class);
        personClickView = llPersonView;
        llPersonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.llTab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'llTab'", RelativeLayout.class);
        // Typed as the custom ChildClickableReLayoutLayout, so the cast fails if the layout
        // declares a different class under this id.
        target.rlMian = Utils.findRequiredViewAsType(source, R.id.rl_mian, "field 'rlMian'", ChildClickableReLayoutLayout.class);
        target.ivActor = Utils.findRequiredViewAsType(source, R.id.iv_actor, "field 'ivActor'", ImageView.class);
        target.tvActor = Utils.findRequiredViewAsType(source, R.id.tv_actor, "field 'tvActor'", TextView.class);
        View llActorView = Utils.findRequiredView(source, R.id.ll_actor, "field 'llActor' and method 'onViewClicked'");
        target.llActor = Utils.castView(llActorView, R.id.ll_actor, "field 'llActor'", LinearLayout.class);
        actorClickView = llActorView;
        llActorView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.ivFabu = Utils.findRequiredViewAsType(source, R.id.iv_fabu, "field 'ivFabu'", ImageView.class);
        View llFabuView = Utils.findRequiredView(source, R.id.ll_fabu, "field 'llFabu' and method 'onViewClicked'");
        target.llFabu = Utils.castView(llFabuView, R.id.ll_fabu, "field 'llFabu'", LinearLayout.class);
        fabuClickView = llFabuView;
        llFabuView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        // A second unbind, or an unbind after a failed construction, stops here instead of nulling
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so that even if a later step throws, this binding counts as already
        // unbound.
        this.target = null;

        target.fragment = null;
        target.ivHome = null;
        target.tvHome = null;
        target.llHome = null;
        target.ivMessage = null;
        target.tvDot = null;
        target.ivDot = null;
        target.tvMessage = null;
        target.llMessage = null;
        target.ivPerson = null;
        target.tvPerson = null;
        target.llPerson = null;
        target.llTab = null;
        target.rlMian = null;
        target.ivActor = null;
        target.tvActor = null;
        target.llActor = null;
        target.ivFabu = null;
        target.llFabu = null;

        // Setting a null listener releases the anonymous listener, which holds a reference to the
        // activity through the captured final target.
        homeClickView.setOnClickListener(null);
        homeClickView = null;
        messageClickView.setOnClickListener(null);
        messageClickView = null;
        personClickView.setOnClickListener(null);
        personClickView = null;
        actorClickView.setOnClickListener(null);
        actorClickView = null;
        fabuClickView.setOnClickListener(null);
        fabuClickView = null;
    }
}
