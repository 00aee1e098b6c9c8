/*
 * Lists what coins can be spent on, one row per entry with its title, its description and its coin
 * cost. It reuses MadouTaskAdapter's TaskViewHolder and the item_madou layout.
 */
package com.ixvelia.tonggaoguanjia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvelia.tonggaoguanjia.R;
import com.ixvelia.tonggaoguanjia.entity.MadouUsageResult;

import java.util.List;

/**
 * @Description:金币用途列表：名称、说明、所需金币
 */
public class MadouUsageAdapter extends RecyclerView.Adapter<MadouTaskAdapter.TaskViewHolder> {

    private final Context context;
    private final List<MadouUsageResult.DataBean.CoinuseBean> list;

    public MadouUsageAdapter(Context context, List<MadouUsageResult.DataBean.CoinuseBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public MadouTaskAdapter.TaskViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MadouTaskAdapter.TaskViewHolder(LayoutInflater.from(context).inflate(R.layout.item_madou, parent, false));
    }

    @Override
    public void onBindViewHolder(MadouTaskAdapter.TaskViewHolder holder, int position) {
        // No click handling is bound here, so these rows are display-only.
        MadouUsageResult.DataBean.CoinuseBean item = list.get(position);
        holder.tvTitle.setText(item.getTitle());
        holder.tvIntro.setText(item.getIntro());
        // The cost is shown without a sign, unlike the task list's '+N金币'. For example, a cost of
        // 20 shows 20金币.
        holder.tvCoin.setText(item.getCoin() + "金币");
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
