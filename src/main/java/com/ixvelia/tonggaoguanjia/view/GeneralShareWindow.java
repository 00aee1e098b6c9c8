/*
 * Shows a full-width share sheet whose rows all go through one click handler. That handler closes
 * the sheet and forwards the tapped item to the listener. For a share platform, the public
 * loadingDialog is shown before the callback and left open for the caller to close. Edit, cancel,
 * or having no listener skip the dialog.
 */
package com.ixvelia.tonggaoguanjia.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.ixvelia.tonggaoguanjia.R;
import com.ixvelia.tonggaoguanjia.view.dialog.LoadingDialog;

/**
 * @Description:分享面板。type 4（模卡）多一个“编辑”项。点一个分享平台时先显示 loadingDialog，
 * 由调用方在分享有结果后关闭它。
 */
public class GeneralShareWindow extends PopupWindow implements View.OnClickListener {

    /**
     * Public so the caller can dismiss it when sharing ends; one instance is created per window.
     */
    public LoadingDialog loadingDialog;
    private OnItemClickListener onItemClickListener;

    public GeneralShareWindow(Activity activity, int type) {
        super(LayoutInflater.from(activity).inflate(R.layout.popupwindow_general_share, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        loadingDialog = new LoadingDialog(activity, "加载中...");
        View view = getContentView();
        // The edit row is hidden for every type except 4, so it cannot be tapped elsewhere.
        view.findViewById(R.id.ll_edit).setVisibility(type == 4 ? View.VISIBLE : View.GONE);
        // Every id here must exist in the inflated layout, or setOnClickListener throws
        // NullPointerException.
        int[] ids = {R.id.ll_edit, R.id.ll_share_wx, R.id.ll_share_pyq, R.id.ll_share_weibo, R.id.ll_share_qq,
                R.id.ll_share_qqcircle, R.id.ll_share_copy, R.id.tv_cancel};
        for (int id : ids) {
            view.findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // Every tap, cancel included, closes the sheet first.
        dismiss();
        int id = v.getId();
        // With no listener nothing happens beyond closing, and the loading dialog is never shown.
        if (id == R.id.tv_cancel || onItemClickListener == null) {
            return;
        }
        // Edit returns before loadingDialog.show(), so it never leaves a spinner up.
        if (id == R.id.ll_edit) {
            onItemClickListener.onEditClick();
            return;
        }
        // Shown before the platform callback so the spinner is up while the share starts; the
        // listener owns closing it.
        loadingDialog.show();
        if (id == R.id.ll_share_wx) {
            onItemClickListener.onShareWxClick();
        } else if (id == R.id.ll_share_pyq) {
            onItemClickListener.onSharePyqClick();
        } else if (id == R.id.ll_share_weibo) {
            onItemClickListener.onShareWeiboClick();
        } else if (id == R.id.ll_share_qq) {
            onItemClickListener.onShareQqClick();
        } else if (id == R.id.ll_share_qqcircle) {
            onItemClickListener.onShareQqcircleClick();
        } else {
            onItemClickListener.onShareCopyClick();
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onEditClick();

        void onShareWxClick();

        void onSharePyqClick();

        void onShareWeiboClick();

        void onShareQqClick();

        void onShareQqcircleClick();

        void onShareCopyClick();
    }
}
