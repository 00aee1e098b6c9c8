/*
 * Single-button dialog showing a title, a message, a button label and an optional example image
 * loaded with Glide. setContent hides the image when no URL is given. Otherwise it fixes the width
 * at 240 dp and derives the height from imgRate. The button only closes the dialog.
 */
package com.ixvelia.tonggaoguanjia.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixvelia.tonggaoguanjia.R;
import com.ixvelia.tonggaoguanjia.utils.DensityUtil;

/**
 * @Description:带示例图的单按钮说明框：标题、说明文字、示例图（imgRate 为高/宽比，为空时图按原比例），按钮关闭弹窗
 */
public class ConfirmImageDialog extends Dialog {

    private final TextView tvTitle;
    private final TextView tvContent;
    private final ImageView ivImage;
    private final TextView tvSure;

    public ConfirmImageDialog(Context context) {
        super(context, R.style.common_dialog);
        setContentView(R.layout.dialog_confirm_image);
        tvTitle = findViewById(R.id.tv_title);
        tvContent = findViewById(R.id.tv_content);
        ivImage = findViewById(R.id.iv_image);
        tvSure = findViewById(R.id.tv_sure);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setContent(String title, String content, String img, String imgRate, String buttonText) {
        tvTitle.setText(title);
        tvContent.setText(content);
        tvSure.setText(buttonText);
        // A null or empty URL hides the image and stops, leaving its layout params as they were.
        if (TextUtils.isEmpty(img)) {
            ivImage.setVisibility(View.GONE);
            return;
        }
        // Shown explicitly because an earlier call may have hidden it.
        ivImage.setVisibility(View.VISIBLE);
        int width = DensityUtil.dip2px(getContext(), 240);
        // The cast requires the image's parent to be a LinearLayout; any other parent throws
        // ClassCastException.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ivImage.getLayoutParams();
        params.width = width;
        try {
            // imgRate is height over width: at density 2.0 the width is 480 px, and rate 0.5 gives
            // 240 px.
            params.height = (int) (width * Double.parseDouble(imgRate));
        } catch (NullPointerException | NumberFormatException e) {
            params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        }
        ivImage.setLayoutParams(params);
        // The grey placeholder fills the box until loading completes.
        Glide.with(getContext()).load(img).placeholder(R.color.gray_bg5).into(ivImage);
    }
}
