/*
 * Pages through images from a JSON-encoded MediaBean list, starting at the given position, with a
 * one-based "n/total" counter. Each page is a freshly created ImageView loaded by Glide. Tapping
 * an image closes the screen without an exit animation.
 */
package com.ixvelia.tonggaoguanjia.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixvelia.tonggaoguanjia.R;

import java.util.ArrayList;
import java.util.List;

import cn.finalteam.rxgalleryfinal.bean.MediaBean;

/**
 * @Description:大图预览：extra "mediaList"（MediaBean 列表的 JSON）与 "currentPosition"；点击图片关闭
 */
public class ImagePreviewActivity extends BaseActivity {

    private List<MediaBean> mediaList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_preview);
        // A missing extra makes Gson return null, which is replaced by an empty list so the
        // adapter and counter never see null.
        mediaList = new Gson().fromJson(getIntent().getStringExtra("mediaList"),
                new TypeToken<List<MediaBean>>() {
                }.getType());
        if (mediaList == null) {
            mediaList = new ArrayList<>();
        }
        int position = getIntent().getIntExtra("currentPosition", 0);
        final TextView tvIndex = findViewById(R.id.tv_index);
        ViewPager vpImages = findViewById(R.id.vp_images);
        vpImages.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mediaList.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the ImageView itself as the page key, so an identity
                // comparison is enough.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int pos) {
                ImageView imageView = new ImageView(ImagePreviewActivity.this);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                MediaBean bean = mediaList.get(pos);
                // Prefers the original path and falls back to the small thumbnail when the
                // original is null.
                String path = bean.getOriginalPath() != null ? bean.getOriginalPath() : bean.getThumbnailSmallPath();
                Glide.with(ImagePreviewActivity.this).load(path).into(imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int pos, @NonNull Object object) {
                // Removes the page's view once the pager drops it from its kept range.
                container.removeView((View) object);
            }
        });
        vpImages.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int pos) {
                // Converts the zero-based page to one-based, so page 2 of 5 shows 3/5.
                tvIndex.setText((pos + 1) + "/" + mediaList.size());
            }
        });
        vpImages.setCurrentItem(position, false);
        // Set directly because onPageSelected does not fire when the starting page is already
        // current, as with position 0; an empty list shows 0/0.
        tvIndex.setText((mediaList.isEmpty() ? 0 : position + 1) + "/" + mediaList.size());
    }

    @Override
    public void finish() {
        super.finish();
        // Zero animations make the preview vanish without a transition.
        overridePendingTransition(0, 0);
    }
}
