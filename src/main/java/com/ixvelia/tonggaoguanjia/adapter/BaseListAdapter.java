package com.ixvelia.tonggaoguanjia.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvelia.tonggaoguanjia.R;

/**
 * @Description:列表页脚（item_foot）：各列表共用的"加载中/没有更多了"状态，取自下列静态值
 */
public class BaseListAdapter {

    /** true while a list is (re)loaded from its first page: an ended list then shows no footer */
    public static boolean isEndGone;
    /** the count of the last response (all rows the list can page through) */
    public static int page_count;
    /** the rows of the last page */
    public static int data_count;

    public static void setFootViewHolder(RecyclerView.ViewHolder holder, int viewType, Context context, int footerType) {
        if (viewType != footerType || !(holder instanceof FootViewHolder)) {
            return;
        }
        FootViewHolder footViewHolder = (FootViewHolder) holder;
        // The list has ended when the last page was empty or already held every row.
        boolean end = data_count == 0 || data_count >= page_count;
        footViewHolder.tvFoot.setText(end ? "没有更多了" : "加载中...");
        footViewHolder.itemView.setVisibility(end && isEndGone ? View.GONE : View.VISIBLE);
    }

    public static class FootViewHolder extends RecyclerView.ViewHolder {
        TextView tvFoot;

        public FootViewHolder(View itemView) {
            super(itemView);
            tvFoot = itemView.findViewById(R.id.tv_foot);
        }
    }
}
