/*
 * Merges the daily and award task lists into one list, with a header row before each group. If d
 * is the daily count, the positions are header 0, daily tasks 1..d, header d+1, then award tasks.
 * getItemViewType, onBindViewHolder and getItemCount all depend on this layout. Task buttons
 * report the task's flag and the row's current position to the listener.
 */
package com.ixvelia.tonggaoguanjia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvelia.tonggaoguanjia.R;
import com.ixvelia.tonggaoguanjia.entity.MadouTask;

import java.util.List;

/**
 * @Description:麻豆任务列表：0 行"每日任务"标题，随后每日任务；再一行"奖励任务"标题，随后奖励任务。
 * 未完成任务的按钮回调 onClick(flag, 行位置)
 */
public class MadouTaskAdapter extends RecyclerView.Adapter<MadouTaskAdapter.TaskViewHolder> {

    private static final int TYPE_HEAD = 1;
    private static final int TYPE_TASK = 2;

    private final Context context;
    private final List<MadouTask.DataBean.TasksBean> dailyList;
    private final List<MadouTask.DataBean.TasksBean> awardList;
    private OnItemButtonClickListener onItemButtonClickListener;

    public MadouTaskAdapter(Context context, List<MadouTask.DataBean.TasksBean> dailyList, List<MadouTask.DataBean.TasksBean> awardList) {
        this.context = context;
        this.dailyList = dailyList;
        this.awardList = awardList;
    }

    public void setOnItemButtonClickListener(OnItemButtonClickListener onItemButtonClickListener) {
        this.onItemButtonClickListener = onItemButtonClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 daily tasks, positions 0 and 4 are headers. With no daily tasks, positions 0 and
        // 1 are headers.
        return position == 0 || position == dailyList.size() + 1 ? TYPE_HEAD : TYPE_TASK;
    }

    @Override
    public TaskViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TaskViewHolder(LayoutInflater.from(context).inflate(viewType == TYPE_HEAD ? R.layout.item_madou_head : R.layout.item_madou, parent, false));
    }

    @Override
    public void onBindViewHolder(TaskViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_HEAD) {
            holder.tvTitle.setText(position == 0 ? "每日任务" : "奖励任务");
            return;
        }
        // With 3 daily tasks, position 2 reads dailyList[1], and position 5 reads awardList[5-3-2]
        // = awardList[0]. The <= test is enough because header positions returned earlier.
        final MadouTask.DataBean.TasksBean item = position <= dailyList.size() ? dailyList.get(position - 1) : awardList.get(position - dailyList.size() - 2);
        holder.tvTitle.setText(item.getTitle());
        holder.tvIntro.setText(item.getIntro());
        holder.tvCoin.setText("+" + item.getCoin() + "金币");
        holder.tvButton.setVisibility(View.VISIBLE);
        // A task with isfinish 1 gets a disabled 已完成 button, and any other value gives an enabled
        // 去完成 button. Both the text and the enabled state are set on every bind, so a recycled row
        // never carries over another task's state.
        holder.tvButton.setText(item.getIsfinish() == 1 ? "已完成" : "去完成");
        holder.tvButton.setEnabled(item.getIsfinish() != 1);
        holder.tvButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemButtonClickListener != null) {
                    // The flag comes from the item captured at bind time, while the position is
                    // looked up at click time.
                    onItemButtonClickListener.onClick(item.getFlag(), holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count is always two more than the number of tasks, so both headers still show when
        // both lists are empty.
        return dailyList.size() + awardList.size() + 2;
    }

    static class TaskViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvIntro;
        TextView tvCoin;
        TextView tvButton;

        TaskViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvIntro = itemView.findViewById(R.id.tv_intro);
            tvCoin = itemView.findViewById(R.id.tv_coin);
            tvButton = itemView.findViewById(R.id.tv_button);
        }
    }

    public interface OnItemButtonClickListener {
        void onClick(String flag, int position);
    }
}
