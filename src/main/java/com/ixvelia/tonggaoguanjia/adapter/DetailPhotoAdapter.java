/*
 * Shows one image per row, loading each MediaBean's original path with Glide, a cross-fade and a
 * gray placeholder. The adapter holds the caller's list reference, so the rows and the count
 * follow whatever that list contains when RecyclerView binds.
 */
package com.ixvelia.tonggaoguanjia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.finalteam.rxgalleryfinal.bean.MediaBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.ixvelia.tonggaoguanjia.R;

import java.util.List;

/**
 * @Description:作品详情的图片列表：每行一张图，按 MediaBean 的 originalPath（大图地址）加载
 */
public class DetailPhotoAdapter extends RecyclerView.Adapter<DetailPhotoAdapter.PhotoViewHolder> {

    private final Context context;
    private final List<MediaBean> list;

    public DetailPhotoAdapter(Context context, List<MediaBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PhotoViewHolder(LayoutInflater.from(context).inflate(R.layout.item_detail_photo, parent, false));
    }

    @Override
    public void onBindViewHolder(PhotoViewHolder holder, int position) {
        // Glide replaces any earlier request on the same ImageView, so a recycled holder never
        // ends up showing the previous row's image. The gray colour shows until the new image
        // arrives.
        Glide.with(context).load(list.get(position).getOriginalPath())
                .transition(DrawableTransitionOptions.withCrossFade())
                .placeholder(R.color.gray_bg5).into(holder.ivPhoto);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class PhotoViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivPhoto;

        PhotoViewHolder(View itemView) {
            super(itemView);
            ivPhoto = itemView.findViewById(R.id.iv_photo);
        }
    }
}
