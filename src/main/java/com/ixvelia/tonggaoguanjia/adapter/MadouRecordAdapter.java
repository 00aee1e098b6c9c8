/*
 * Shows coin history rows in the shared item_madou layout, borrowing MadouTaskAdapter's
 * TaskViewHolder for the title, the time text and the amount.
 */
package com.ixvelia.tonggaoguanjia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvelia.tonggaoguanjia.R;
import com.ixvelia.tonggaoguanjia.entity.MadouRecord;

import java.util.List;

/**
 * @Description:金币收支记录列表：事由、时间、收入为"+N"，支出为"-N"
 */
public class MadouRecordAdapter extends RecyclerView.Adapter<MadouTaskAdapter.TaskViewHolder> {

    private final Context context;
    private final List<MadouRecord.DataBeanX.DataBean> list;

    public MadouRecordAdapter(Context context, List<MadouRecord.DataBeanX.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public MadouTaskAdapter.TaskViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // item_madou is the layout in which TaskViewHolder looks up tv_title, tv_intro and
        // tv_coin.
        return new MadouTaskAdapter.TaskViewHolder(LayoutInflater.from(context).inflate(R.layout.item_madou, parent, false));
    }

    @Override
    public void onBindViewHolder(MadouTaskAdapter.TaskViewHolder holder, int position) {
        MadouRecord.DataBeanX.DataBean item = list.get(position);
        holder.tvTitle.setText(item.getTitle());
        holder.tvIntro.setText(item.getTimetext());
        // Only positive amounts get a '+' prefix, and negative numbers carry their own minus sign.
        // For example, 5 shows +5, -3 shows -3 and 0 shows 0.
        holder.tvCoin.setText((item.getCoin() > 0 ? "+" : "") + item.getCoin());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
