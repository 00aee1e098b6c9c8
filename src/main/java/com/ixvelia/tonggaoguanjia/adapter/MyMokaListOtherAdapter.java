/*
 * Shows the user's moka cards, each row with a small image, a time text and download, share and
 * delete buttons. Each button passes the bound item to the single OnItemClickListener. Delete also
 * passes the row's current position, so the caller can remove the row and notify the adapter. If
 * no listener is set, the buttons do nothing.
 */
package com.ixvelia.tonggaoguanjia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixvelia.tonggaoguanjia.R;
import com.ixvelia.tonggaoguanjia.entity.MyMokaMyResult;

import java.util.List;

/**
 * @Description:模卡列表：每行一张模卡小图和下载、分享、删除三个按钮
 */
public class MyMokaListOtherAdapter extends RecyclerView.Adapter<MyMokaListOtherAdapter.MokaViewHolder> {

    private final Context context;
    private final List<MyMokaMyResult.DataBean.MokasBean> mokaList;
    private OnItemClickListener listener;

    public MyMokaListOtherAdapter(Context context, List<MyMokaMyResult.DataBean.MokasBean> mokaList) {
        this.context = context;
        this.mokaList = mokaList;
    }

    @Override
    public MokaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MokaViewHolder(LayoutInflater.from(context).inflate(R.layout.item_my_moka, parent, false));
    }

    @Override
    public void onBindViewHolder(MokaViewHolder holder, int position) {
        MyMokaMyResult.DataBean.MokasBean item = mokaList.get(position);
        // Each item needs a non-null getMoka(), because its small image URL is read directly on
        // bind.
        Glide.with(context).load(item.getMoka().getSmallimg()).placeholder(R.color.bg_gray).into(holder.ivMoka);
        holder.tvTime.setText(item.getTimetext());
        // The lambdas capture the item from this bind and are replaced on every bind, so a
        // recycled holder's buttons always act on the item it currently shows.
        holder.tvDownload.setOnClickListener(v -> {
            if (listener != null) {
                listener.onDownload(item);
            }
        });
        holder.tvShare.setOnClickListener(v -> {
            if (listener != null) {
                listener.onShare(item);
            }
        });
        holder.tvDelete.setOnClickListener(v -> {
            if (listener != null) {
                // The position is read at click time. It can be NO_POSITION (-1) while the list is
                // changing, so the caller should check it before removing a row.
                listener.onDelete(item, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mokaList.size();
    }

    /**
     * The listener can be set after the adapter is attached, because the field is read on each
     * click rather than at bind time.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onDownload(MyMokaMyResult.DataBean.MokasBean item);

        void onShare(MyMokaMyResult.DataBean.MokasBean item);

        void onDelete(MyMokaMyResult.DataBean.MokasBean item, int position);
    }

    static class MokaViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivMoka;
        final TextView tvTime;
        final TextView tvDownload;
        final TextView tvShare;
        final TextView tvDelete;

        MokaViewHolder(View itemView) {
            super(itemView);
            ivMoka = itemView.findViewById(R.id.iv_moka);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvDownload = itemView.findViewById(R.id.tv_download);
            tvShare = itemView.findViewById(R.id.tv_share);
            tvDelete = itemView.findViewById(R.id.tv_delete);
        }
    }
}
