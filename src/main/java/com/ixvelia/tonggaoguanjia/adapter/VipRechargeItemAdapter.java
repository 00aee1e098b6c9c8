/*
 * Lists membership plans with their titles and prices and keeps one index marked as selected,
 * starting at the first plan. A row tap first moves the selection and redraws the list, then
 * reports the position. A listener that calls getSelected therefore sees the plan that was tapped.
 */
package com.ixvelia.tonggaoguanjia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvelia.tonggaoguanjia.R;
import com.ixvelia.tonggaoguanjia.entity.VipIndex;

import java.util.List;

/**
 * @Description:会员套餐（单选），点击先改选中项再回调
 */
public class VipRechargeItemAdapter extends RecyclerView.Adapter<VipRechargeItemAdapter.ItemHolder> {

    private final Context context;
    private final List<VipIndex.DataBean.PayitemBean> list;
    /**
     * Starts at 0, so the first plan is highlighted before any tap.
     */
    private int selectedIndex = 0;
    private OnItemPerformClickListener onItemPerformClickListener;

    public VipRechargeItemAdapter(Context context, List<VipIndex.DataBean.PayitemBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    /**
     * Returns the plan at the selected index. It throws IndexOutOfBoundsException when the list is
     * empty or too short for the index.
     */
    public VipIndex.DataBean.PayitemBean getSelected() {
        return list.get(selectedIndex);
    }

    public void setOnItemPerformClickListener(OnItemPerformClickListener onItemPerformClickListener) {
        this.onItemPerformClickListener = onItemPerformClickListener;
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(context).inflate(R.layout.item_vip_recharge, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ItemHolder holder, int position) {
        holder.tvTitle.setText(list.get(position).getTitle());
        // The price is shown with a ¥ prefix, so a price of 30 shows ¥30.
        holder.tvPrice.setText("¥" + list.get(position).getPrice());
        // The background is set for both states on every bind, so a recycled row drops an old
        // highlight.
        holder.itemView.setBackgroundResource(position == selectedIndex ? R.drawable.shape_yellow_button8 : R.color.bg_gray);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection is updated before the callback so the listener reads the new
                // choice. setSelectedIndex rebinds every row, which clears the previous highlight.
                setSelectedIndex(holder.getLayoutPosition());
                if (onItemPerformClickListener != null)
                    onItemPerformClickListener.onClick(holder.getLayoutPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvPrice;

        ItemHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_item_title);
            tvPrice = itemView.findViewById(R.id.tv_item_price);
        }
    }

    public interface OnItemPerformClickListener {
        void onClick(int position);
    }
}
