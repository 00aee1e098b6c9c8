/*
 * Shows the chosen photos in a grid, each with a delete button. While fewer than maxCount photos
 * are chosen, one trailing 'add' cell follows them. A cell is the add cell exactly when its
 * position equals the list size. Both kinds of tap report a layout position to the listener, which
 * is expected to change the list and refresh the adapter.
 */
package com.ixvelia.tonggaoguanjia.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.finalteam.rxgalleryfinal.bean.MediaBean;

import com.bumptech.glide.Glide;
import com.ixvelia.tonggaoguanjia.R;

import java.util.List;

/**
 * @Description:发布图片网格：已选图片（可删除），未满 maxCount 时末尾多一个添加格
 */
public class ReleasePhoto2Adapter extends RecyclerView.Adapter<ReleasePhoto2Adapter.PhotoHolder> {

    private final Context context;
    private final List<MediaBean> list;
    /**
     * Upper limit on the number of photos. Once the list reaches this limit, the add cell is
     * dropped from the count.
     */
    private final int maxCount;
    private OnItemSettingsClickListener onItemSettingsClickListener;

    public ReleasePhoto2Adapter(Context context, List<MediaBean> list, int maxCount) {
        this.context = context;
        this.list = list;
        this.maxCount = maxCount;
    }

    public void setOnItemSettingsClickListener(OnItemSettingsClickListener onItemSettingsClickListener) {
        this.onItemSettingsClickListener = onItemSettingsClickListener;
    }

    @NonNull
    @Override
    public PhotoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PhotoHolder(LayoutInflater.from(context).inflate(R.layout.item_release_photo, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final PhotoHolder holder, int position) {
        // With 2 photos and maxCount 9 there are 3 cells, and position 2 is the add cell. With 9
        // photos there is no position 9.
        final boolean isAdd = position == list.size();
        holder.tvAdd.setVisibility(isAdd ? View.VISIBLE : View.GONE);
        holder.ivPhoto.setVisibility(isAdd ? View.GONE : View.VISIBLE);
        holder.ivDelete.setVisibility(isAdd ? View.GONE : View.VISIBLE);
        if (!isAdd) {
            MediaBean bean = list.get(position);
            // Uses the small thumbnail when its path is set, and falls back to the original path
            // when the thumbnail path is null or empty.
            String path = TextUtils.isEmpty(bean.getThumbnailSmallPath()) ? bean.getOriginalPath() : bean.getThumbnailSmallPath();
            Glide.with(context).load(path).placeholder(R.color.gray_bg5).centerCrop().into(holder.ivPhoto);
        }
        // Both listeners are set on every cell, but the add view is gone on photo cells and the
        // delete view is gone on the add cell. Only the visible one can be tapped.
        holder.tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The layout position is the one the user saw, so a tap maps to the cell that was
                // shown when it was tapped.
                if (onItemSettingsClickListener != null)
                    onItemSettingsClickListener.onClick(holder.getLayoutPosition());
            }
        });
        holder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemSettingsClickListener != null)
                    onItemSettingsClickListener.onDeleteClick(holder.getLayoutPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // With maxCount 9, 0 photos give 1 cell, 8 photos give 9 cells and 9 photos give 9 cells.
        // Once the list holds maxCount or more photos, the count is just the list size.
        return list.size() < maxCount ? list.size() + 1 : list.size();
    }

    static class PhotoHolder extends RecyclerView.ViewHolder {
        ImageView ivPhoto;
        ImageView ivDelete;
        TextView tvAdd;

        PhotoHolder(View itemView) {
            super(itemView);
            ivPhoto = itemView.findViewById(R.id.iv_photo);
            ivDelete = itemView.findViewById(R.id.iv_delete);
            tvAdd = itemView.findViewById(R.id.tv_add);
        }
    }

    public interface OnItemSettingsClickListener {
        void onClick(int position);

        void onDeleteClick(int position);
    }
}
