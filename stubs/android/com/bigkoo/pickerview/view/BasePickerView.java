// Stand-in for Android-PickerView (com.bigkoo.pickerview): the shared frame of the pickers. It shows
// a bottom panel (cancel / title / confirm over a row of wheels) either as an overlay added to the
// given decor view (or the activity's content view) or, in dialog mode, in a Dialog.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnDismissListener;

public abstract class BasePickerView {
    protected final Context context;
    protected final LinearLayout wheels;
    private final FrameLayout root;
    private final LinearLayout panel;
    private final ViewGroup decorView;
    private final boolean dialogMode;
    private Dialog dialog;
    private OnDismissListener onDismissListener;

    protected BasePickerView(Context context, String title, ViewGroup decorView, boolean dialogMode) {
        this.context = context;
        this.dialogMode = dialogMode;
        if (decorView == null && context instanceof Activity) {
            decorView = ((Activity) context).findViewById(android.R.id.content);
        }
        this.decorView = decorView;
        panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        panel.setClickable(true);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = button("取消");
        TextView titleView = new TextView(context);
        titleView.setText(title == null ? "" : title);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextColor(Color.BLACK);
        TextView confirm = button("确定");
        bar.addView(cancel);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirm);
        panel.addView(bar);
        wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        panel.addView(wheels);
        cancel.setOnClickListener(v -> dismiss());
        confirm.setOnClickListener(v -> {
            onConfirm(v);
            dismiss();
        });
        root = new FrameLayout(context);
        root.setBackgroundColor(0x60000000);
        root.setOnClickListener(v -> dismiss());
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        root.addView(panel, lp);
    }

    private TextView button(String text) {
        TextView b = new TextView(context);
        b.setText(text);
        b.setPadding(40, 30, 40, 30);
        b.setTextColor(0xFF057DFF);
        return b;
    }

    protected NumberPicker addWheel() {
        NumberPicker p = new NumberPicker(context);
        p.setWrapSelectorWheel(false);
        p.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheels.addView(p, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return p;
    }

    /** Called when the confirm button is pressed, before the picker closes. */
    protected abstract void onConfirm(View confirmButton);

    public void show() {
        if (isShowing()) {
            return;
        }
        if (dialogMode || decorView == null) {
            dialog = new Dialog(context);
            dialog.setContentView(root);
            dialog.setOnCancelListener(d -> dismiss());
            dialog.show();
        } else {
            decorView.addView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public boolean isShowing() {
        return dialog != null ? dialog.isShowing() : root.getParent() != null;
    }

    public void dismiss() {
        if (!isShowing()) {
            return;
        }
        if (dialog != null) {
            Dialog d = dialog;
            dialog = null;
            d.setOnCancelListener(null);
            d.dismiss();
        }
        if (root.getParent() != null) {
            ((ViewGroup) root.getParent()).removeView(root);
        }
        if (onDismissListener != null) {
            onDismissListener.onDismiss(this);
        }
    }

    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }
}
