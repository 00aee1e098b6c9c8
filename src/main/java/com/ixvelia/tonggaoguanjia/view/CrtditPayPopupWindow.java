/*
 * Builds a full-width payment-method popup from the shared VIP pay layout, titled with the
 * caller's text and with the package list hidden. Tapping WeChat or Alipay first dismisses the
 * popup, then reports 1 or 2 through the listener's onClick.
 */
package com.ixvelia.tonggaoguanjia.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixvelia.tonggaoguanjia.R;
import com.ixvelia.tonggaoguanjia.entity.VipIndex;

/**
 * @Description:开通会员支付方式弹窗：标题为所选套餐，点微信回调 onClick(1)，点支付宝回调 onClick(2)
 */
public class CrtditPayPopupWindow extends PopupWindow {

    private OnItemClickListener onItemClickListener;

    public CrtditPayPopupWindow(Activity activity, int type, String title, VipIndex vipIndex) {
        // The trailing true makes the popup focusable, so it receives key input such as Back.
        super(LayoutInflater.from(activity).inflate(R.layout.popup_vip_pay, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Transparent, so only the layout's own background shows around the content.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = getContentView();
        ((TextView) view.findViewById(R.id.tv_pop_title)).setText(title);
        // VipPayPopupWindow fills this same list; here only the two pay buttons remain visible.
        view.findViewById(R.id.rv_pay_item).setVisibility(View.GONE);
        view.findViewById(R.id.tv_wx_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // dismiss() runs before the callback, so the popup is already closed when the
                // listener runs.
                if (onItemClickListener != null)
                    onItemClickListener.onClick(1);
            }
        });
        view.findViewById(R.id.tv_ali_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onItemClickListener != null)
                    onItemClickListener.onClick(2);
            }
        });
    }

    /**
     * Replaces any earlier listener; with none set, taps only close the popup.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * This window calls only onClick, passing 1 for WeChat and 2 for Alipay.
     */
    public interface OnItemClickListener {
        void onClick(int type);

        void onWxClick(int type);

        void onAliClick(int type);
    }
}
