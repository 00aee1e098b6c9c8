/*
 * Prompt for a new version. setVersionInfo fills in the release notes and a prefixed version line,
 * and both buttons report to one OnUpdateListener. Close dismisses and then calls onCancle. Update
 * calls onUpdate but leaves the dialog open, so the caller decides what happens to it.
 */
package com.ixvelia.tonggaoguanjia.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ixvelia.tonggaoguanjia.R;

/**
 * @Description:新版本弹窗：显示版本号和更新说明，立即更新（onUpdate）或关闭（onCancle）
 */
public class VersionDialog extends Dialog {

    private OnUpdateListener onUpdateListener;
    private final TextView tvVersion;
    private final TextView tvIntro;
    /**
     * Kept as a field so that hideCloseButton can remove it after construction.
     */
    private final View tvClose;

    public VersionDialog(Context context) {
        super(context, R.style.common_dialog);
        setContentView(R.layout.dialog_version);
        tvVersion = findViewById(R.id.tv_version);
        tvIntro = findViewById(R.id.tv_intro);
        tvClose = findViewById(R.id.tv_close);
        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onUpdateListener != null) {
                    onUpdateListener.onCancle();
                }
            }
        });
        findViewById(R.id.tv_update).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onUpdateListener != null) {
                    onUpdateListener.onUpdate();
                }
            }
        });
    }

    public void setVersionInfo(String intro, String version) {
        tvIntro.setText(intro);
        // The version is appended after a fixed prefix; a null version shows as the text null.
        tvVersion.setText("发现新版本 " + version);
    }

    /** 强制更新时不能关闭 */
    public void hideCloseButton() {
        // GONE removes the only view that calls onCancle; back-key cancelling still depends on the
        // dialog's own cancelable flag.
        tvClose.setVisibility(View.GONE);
    }

    public void setOnUpdateListener(OnUpdateListener onUpdateListener) {
        this.onUpdateListener = onUpdateListener;
    }

    public interface OnUpdateListener {
        void onUpdate();

        void onCancle();
    }
}
