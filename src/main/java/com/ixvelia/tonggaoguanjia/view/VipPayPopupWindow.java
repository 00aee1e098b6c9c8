/*
 * Shows the VIP renewal popup: the shared pay layout with a fixed renewal title, a three-column
 * grid of packages from vipIndex, and WeChat and Alipay buttons. Each button dismisses the popup,
 * then passes the adapter and a method code to the listener. The caller reads the chosen package
 * from the adapter itself.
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

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvelia.tonggaoguanjia.R;
import com.ixvelia.tonggaoguanjia.adapter.VipRechargeItemAdapter;
import com.ixvelia.tonggaoguanjia.entity.VipIndex;

/**
 * @Description:续费会员弹窗：选套餐，再选微信（1）或支付宝（2）支付
 */
public class VipPayPopupWindow extends PopupWindow {

    private OnItemClickListener onItemClickListener;

    public VipPayPopupWindow(Activity activity, VipIndex vipIndex) {
        super(LayoutInflater.from(activity).inflate(R.layout.popup_vip_pay, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = getContentView();
        ((TextView) view.findViewById(R.id.tv_pop_title)).setText("续费会员");
        // vipIndex and its data must be non-null; the adapter is final so both button handlers can
        // hand back the same instance the grid displays.
        final VipRechargeItemAdapter adapter = new VipRechargeItemAdapter(activity, vipIndex.getData().getPayitem());
        RecyclerView rvPayItem = view.findViewById(R.id.rv_pay_item);
        // Three packages per row.
        rvPayItem.setLayoutManager(new GridLayoutManager(activity, 3));
        rvPayItem.setAdapter(adapter);
        view.findViewById(R.id.tv_wx_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onItemClickListener != null)
                    onItemClickListener.onClick(adapter, 1);
            }
        });
        view.findViewById(R.id.tv_ali_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onItemClickListener != null)
                    onItemClickListener.onClick(adapter, 2);
            }
        });
    }

    /**
     * Without a listener, both pay buttons only close the popup.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onClick(VipRechargeItemAdapter rechargeItemAdapter, int position);
    }
}
