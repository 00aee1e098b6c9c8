/*
 * Binds MipushActivity's ivSplash and retryLayout to views found under a source view, and nulls
 * both again in unbind, which may be called only once.
 */
package com.ixvelia.tonggaoguanjia.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvelia.tonggaoguanjia.R;

public class MipushActivity_ViewBinding implements Unbinder {
    private MipushActivity target;

    public MipushActivity_ViewBinding(MipushActivity target) {
        // The window's decor view is the search root, so setContentView must run before this.
        this(target, target.getWindow().getDecorView());
    }

    public MipushActivity_ViewBinding(MipushActivity target, View source) {
        this.target = target;

        target.ivSplash = Utils.findRequiredViewAsType(source, R.id.iv_splash, "field 'ivSplash'", ImageView.class);
        target.retryLayout = Utils.findRequiredViewAsType(source, R.id.retry_layout, "field 'retryLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        MipushActivity target = this.target;
        // A repeated unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivSplash = null;
        target.retryLayout = null;
    }
}
