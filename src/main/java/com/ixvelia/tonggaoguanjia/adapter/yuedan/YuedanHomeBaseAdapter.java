/*
 * Feeds a RecyclerView a list of posts, with an optional location header first and a footer row
 * always last. getItemCount and getItemViewType split adapter positions into these three kinds,
 * onCreateViewHolder inflates one layout per kind, and onBindViewHolder fills it. In same-city
 * mode a post row maps back to its list index by subtracting the header offset. Post rows show
 * either an image strip or a video cover, depending on whether the post has image URLs. Their
 * clicks either start activities directly or call the OnItemPerformClickListener, which the host
 * must register before any click. Paging state for the footer goes into static fields of
 * BaseListAdapter, which every other user of that class shares.
 */
package com.ixvelia.tonggaoguanjia.adapter.yuedan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.finalteam.rxgalleryfinal.bean.MediaBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.gson.Gson;
import com.ixvelia.tonggaoguanjia.R;
import com.ixvelia.tonggaoguanjia.adapter.BaseListAdapter;
import com.ixvelia.tonggaoguanjia.entity.HomeYuedanList;
import com.ixvelia.tonggaoguanjia.ui.ImagePreviewActivity;
import com.ixvelia.tonggaoguanjia.ui.yuedan.YuedanDetailActivity;
import com.ixvelia.tonggaoguanjia.utils.DensityUtil;
import com.ixvelia.tonggaoguanjia.utils.GoAction;
import com.ixvelia.tonggaoguanjia.utils.VipTools;
import com.ixvelia.tonggaoguanjia.view.RoundCornerImageView;
import com.ixvelia.tonggaoguanjia.view.RoundImgView;
import com.ixvelia.tonggaoguanjia.view.RoundRectLayout;

import java.util.ArrayList;
import java.util.List;

public class YuedanHomeBaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType and read back in onCreateViewHolder and
     * onBindViewHolder. TYPE_FOOTER is also passed to BaseListAdapter.setFootViewHolder.
     */
    public static final int TYPE_YUEDAN = 1;
    public static final int TYPE_FOOTER = 2;
    public static final int TYPE_LOCATION = 3;
    private Context context;
    /**
     * The backing list is held by reference, not copied. The caller may change it but must then
     * notify the adapter so that getItemCount stays in step.
     */
    private List<HomeYuedanList.DataBeanX.DataBean> homeYuedanList;
    /**
     * Fixed at construction. When true, position 0 is the location header and every post sits one
     * position later.
     */
    private boolean isSameCity;
    /**
     * Header text. The empty default leaves the layout's own text in place.
     */
    private String location = "";
    private OnItemPerformClickListener listener;

    /**
     * Mode string compared against "collect" at bind time, where it hides the collect button. It
     * must not be null, because equals is called on it.
     */
    private String edit = "";

    public YuedanHomeBaseAdapter(Context context, List<HomeYuedanList.DataBeanX.DataBean> homeYuedanList, boolean isSameCity, String edit) {
        this.context = context;
        this.homeYuedanList = homeYuedanList;
        this.isSameCity = isSameCity;
        this.edit = edit;
    }

    /**
     * Any view type other than footer or location falls through to the post layout, so a new type
     * code needs its own branch here.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_foot, parent, false);
            return new BaseListAdapter.FootViewHolder(view);
        } else if (viewType == TYPE_LOCATION) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_location, parent, false);
            return new LocationViewHolder(view);
        } else {
            //正常
            View view = LayoutInflater.from(context).inflate(R.layout.item_home_yuedan, parent, false);
            return new HomeYuedanViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_FOOTER) {
            // The footer's content is left to BaseListAdapter.setFootViewHolder, which receives
            // the same footer type code used here.
            BaseListAdapter.setFootViewHolder(holder, getItemViewType(position), context, TYPE_FOOTER);
        } else if (getItemViewType(position) == TYPE_LOCATION) {
            LocationViewHolder viewHolder = (LocationViewHolder) holder;
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The only action this row hands to the listener. It needs
                    // setOnItemPerformClickListener to have been called first, because the
                    // listener is used as is.
                    listener.onLocationClick();
                }
            });
            // With an empty location the text view keeps whatever it already shows, which at first
            // is the layout's own text.
            if (!TextUtils.isEmpty(location)) {
                viewHolder.tvLocation.setText(location);
            }
        } else {
            HomeYuedanList.DataBeanX.DataBean item;
            // in same-city mode the location header occupies position 0
            if (isSameCity) {
                // Example: with 5 posts in same-city mode, positions 1 to 5 map to indices 0 to 4,
                // position 0 is the header and position 6 is the footer.
                item = homeYuedanList.get(position - 1);
            } else {
                item = homeYuedanList.get(position);
            }
            HomeYuedanViewHolder viewHolder = (HomeYuedanViewHolder) holder;

            // Builds new layout params from the row's current ones, forcing full width and content
            // height. The margins pass 10, 8, 10 and 0 through DensityUtil.dip2px for left, top,
            // right and bottom, so rows are spaced only by their top margins.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(viewHolder.itemView.getLayoutParams());
            layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            layoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
            layoutParams.setMargins(DensityUtil.dip2px(context, 10), DensityUtil.dip2px(context, 8), DensityUtil.dip2px(context, 10), 0);
            viewHolder.itemView.setLayoutParams(layoutParams);
            // The avatar fades in and is requested at the size DensityUtil.dip2px gives for 40,
            // with a gray placeholder shown while it loads.
            Glide.with(context).load(item.getAvatar())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .override(DensityUtil.dip2px(context, 40)).placeholder(R.color.gray_bg5).into(viewHolder.ivAvatar);
            VipTools.setVip(item.isIsvip(), null, viewHolder.ivAvatarVip);
            viewHolder.tvNickName.setText(item.getNickname());
            // Sex values 1 and 2 pick an icon. Any other value leaves the image view as it was,
            // which for a reused row is the previous post's icon.
            if (item.getSex() == 1) {
                viewHolder.ivSex.setImageResource(R.mipmap.icon_male);
            } else if (item.getSex() == 2) {
                viewHolder.ivSex.setImageResource(R.mipmap.icon_female);
            }

            if (item.getRealname() == 0) {
                viewHolder.ivPerson.setVisibility(View.GONE);
            } else {
                viewHolder.ivPerson.setVisibility(View.GONE);
            }
            // The verification badge shows for any non-empty realidentity string, whatever its
            // content.
            if (!TextUtils.isEmpty(item.getRealidentity())) {
                viewHolder.ivVerify.setVisibility(View.VISIBLE);
            } else {
                viewHolder.ivVerify.setVisibility(View.GONE);
            }
            if (item.getIspledge() == 1) {
                viewHolder.ivDanbao.setVisibility(View.VISIBLE);
            } else {
                viewHolder.ivDanbao.setVisibility(View.GONE);
            }
            if (item.getRealcompany() == 1) {
                viewHolder.tvCompany.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tvCompany.setVisibility(View.GONE);
            }
            if (item.getIscollect() == 1) {
                viewHolder.ivCollect.setImageResource(R.mipmap.icon_home_collect_yes);
            } else {
                viewHolder.ivCollect.setImageResource(R.mipmap.icon_home_collect_no);
            }
            // In "collect" mode the collect button is hidden, though its icon and click listener
            // are still set around this check.
            if (edit.equals("collect")) {
                viewHolder.ivCollect.setVisibility(View.GONE);
            } else {
                viewHolder.ivCollect.setVisibility(View.VISIBLE);
            }
            viewHolder.tvIdentity.setText(item.getIdentity());
            viewHolder.tvCity.setText(item.getCity_name());
            viewHolder.tvTitle.setText(item.getTitle());
            viewHolder.tvContent.setText(item.getContent());
            viewHolder.tvLocation.setText(item.getTarget_city());
            // Posts with at least one image URL get the image strip. All others, including posts
            // with an empty image list, get the video layout. Each helper shows its own container
            // and hides the other's, which matters when a row is reused for a different kind of
            // post.
            if (item.getImg_url().size() > 0) {
                setImageView(viewHolder, item);
            } else {
                setViedoView(viewHolder, item);
            }
            // Up to three tags are shown in order; tags past the third are dropped, and an empty
            // list hides all three views. Example: tags [a, b] set tvTag and tvTag1 and hide
            // tvTag2.
            if (item.getTags_name().size() == 1) {
                viewHolder.tvTag.setText("" + item.getTags_name().get(0));
                viewHolder.tvTag.setVisibility(View.VISIBLE);
                viewHolder.tvTag1.setVisibility(View.GONE);
                viewHolder.tvTag2.setVisibility(View.GONE);
            } else if (item.getTags_name().size() == 2) {
                viewHolder.tvTag.setText("" + item.getTags_name().get(0));
                viewHolder.tvTag1.setText("" + item.getTags_name().get(1));
                viewHolder.tvTag.setVisibility(View.VISIBLE);
                viewHolder.tvTag1.setVisibility(View.VISIBLE);
                viewHolder.tvTag2.setVisibility(View.GONE);
            } else if (item.getTags_name().size() >= 3) {
                viewHolder.tvTag.setText("" + item.getTags_name().get(0));
                viewHolder.tvTag1.setText("" + item.getTags_name().get(1));
                viewHolder.tvTag2.setText("" + item.getTags_name().get(2));
                viewHolder.tvTag.setVisibility(View.VISIBLE);
                viewHolder.tvTag1.setVisibility(View.VISIBLE);
                viewHolder.tvTag2.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tvTag.setVisibility(View.GONE);
                viewHolder.tvTag1.setVisibility(View.GONE);
                viewHolder.tvTag2.setVisibility(View.GONE);
            }

            viewHolder.tvTime.setText(item.getTimetext());
            // The count arrives as a string, and only exactly "0" hides the label. Any other
            // value, such as "00", is shown after the prefix. getMeet_count must not return null.
            if (item.getMeet_count().equals("0")) {
                viewHolder.tvBaomingNumber.setVisibility(View.GONE);
            } else {
                viewHolder.tvBaomingNumber.setVisibility(View.VISIBLE);
                viewHolder.tvBaomingNumber.setText("收到约单 " + item.getMeet_count());
            }
            viewHolder.tvReadNumber.setText("阅读 " + item.getView_count_text());
            // Listener callbacks receive the item and the adapter position captured at this bind.
            // In same-city mode that position is the list index plus one.
            viewHolder.ivAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.goPersonCenter(item, position);
                }
            });
            viewHolder.ivCollect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.setCollect(item, position);
                }
            });
            viewHolder.ivPerson.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.showRealnameDialog(item, position);
                }
            });
            viewHolder.ivVerify.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.showVerifyDialog(item, position);
                }
            });
            viewHolder.ivDanbao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.showDanbaoDialog(item, position);
                }
            });
            // Tapping the row body opens the detail screen with the post's item_id as the only
            // extra. This path does not use the listener.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, YuedanDetailActivity.class);
                    intent.putExtra("item_id", item.getItem_id());
                    context.startActivity(intent);
                }
            });
        }
    }

    /**
     * Shows the image strip and builds the preview list from all of the post's image URLs, not
     * only the three visible ones, so the preview gets every image. The strip height is set to one
     * cell width.
     */
    private void setImageView(HomeYuedanViewHolder viewHolder, HomeYuedanList.DataBeanX.DataBean item) {
        viewHolder.llPhoto.setVisibility(View.VISIBLE);
        viewHolder.rlVideo.setVisibility(View.GONE);
        List<MediaBean> mediaBeanList = new ArrayList<>();

        for (int i = 0; i < item.getImg_url().size(); i++) {
            MediaBean mediaBean = new MediaBean();
            // Each entry uses url as the thumbnail path and bigurl as the original path. Every
            // entry gets type 2.
            mediaBean.setType(2);
            mediaBean.setThumbnailSmallPath(item.getImg_url().get(i).getUrl());
            mediaBean.setOriginalPath(item.getImg_url().get(i).getBigurl());
            mediaBeanList.add(mediaBean);
        }

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(viewHolder.llPhoto.getLayoutParams());
        // Width of one of three cells: the screen width minus the dip2px value of 70, divided by 3
        // with integer truncation. Example: on a 1080 px screen where 70 converts to 210 px, each
        // cell is (1080 - 210) / 3 = 290 px.
        int imgWidth = (DensityUtil.getScreenWidth(context) - DensityUtil.dip2px(context, 70)) / 3;
        params.width = LinearLayout.LayoutParams.MATCH_PARENT;
        params.height = imgWidth;
        params.setMargins(DensityUtil.dip2px(context, 15), DensityUtil.dip2px(context, 10), DensityUtil.dip2px(context, 15), DensityUtil.dip2px(context, 10));
        viewHolder.llPhoto.setLayoutParams(params);

        // Only the first three images are loaded into views. With more than three, llFmNumber is
        // made visible and tvFmNumber holds the total.
        if (mediaBeanList.size() > 0) {
            if (mediaBeanList.size() == 1) {
                viewHolder.llPhoto.setVisibility(View.VISIBLE);
                viewHolder.ivPhoto1.setVisibility(View.VISIBLE);
                viewHolder.ivPhoto2.setVisibility(View.GONE);
                viewHolder.rlPhoto3.setVisibility(View.GONE);
                // DiskCacheStrategy.RESOURCE keeps the decoded, resized result on disk rather than
                // the source data. Each image is requested at the cell width with a gray
                // placeholder.
                Glide.with(context).load(item.getImg_url().get(0).getUrl())
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .placeholder(R.color.bg_gray)
                        .override(imgWidth)
                        .into(viewHolder.ivPhoto1);
            } else if (mediaBeanList.size() == 2) {
                viewHolder.llPhoto.setVisibility(View.VISIBLE);
                viewHolder.ivPhoto1.setVisibility(View.VISIBLE);
                viewHolder.ivPhoto2.setVisibility(View.VISIBLE);
                viewHolder.rlPhoto3.setVisibility(View.GONE);
                Glide.with(context).load(item.getImg_url().get(0).getUrl())
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .placeholder(R.color.bg_gray)
                        .override(imgWidth)
                        .into(viewHolder.ivPhoto1);
                Glide.with(context).load(item.getImg_url().get(1).getUrl())
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .placeholder(R.color.bg_gray)
                        .override(imgWidth)
                        .into(viewHolder.ivPhoto2);
            } else if (mediaBeanList.size() == 3) {
                viewHolder.llPhoto.setVisibility(View.VISIBLE);
                viewHolder.ivPhoto1.setVisibility(View.VISIBLE);
                viewHolder.ivPhoto2.setVisibility(View.VISIBLE);
                viewHolder.rlPhoto3.setVisibility(View.VISIBLE);
                viewHolder.llFmNumber.setVisibility(View.GONE);
                Glide.with(context).load(item.getImg_url().get(0).getUrl())
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .placeholder(R.color.bg_gray)
                        .override(imgWidth)
                        .into(viewHolder.ivPhoto1);
                Glide.with(context).load(item.getImg_url().get(1).getUrl())
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .placeholder(R.color.bg_gray)
                        .override(imgWidth)
                        .into(viewHolder.ivPhoto2);
                Glide.with(context).load(item.getImg_url().get(2).getUrl())
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .placeholder(R.color.bg_gray)
                        .override(imgWidth)
                        .into(viewHolder.ivPhoto3);
            } else if (mediaBeanList.size() > 3) {
                viewHolder.llPhoto.setVisibility(View.VISIBLE);
                viewHolder.ivPhoto1.setVisibility(View.VISIBLE);
                viewHolder.ivPhoto2.setVisibility(View.VISIBLE);
                viewHolder.rlPhoto3.setVisibility(View.VISIBLE);
                viewHolder.llFmNumber.setVisibility(View.VISIBLE);
                Glide.with(context).load(item.getImg_url().get(0).getUrl())
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .placeholder(R.color.bg_gray)
                        .override(imgWidth)
                        .into(viewHolder.ivPhoto1);
                Glide.with(context).load(item.getImg_url().get(1).getUrl())
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .placeholder(R.color.bg_gray)
                        .override(imgWidth)
                        .into(viewHolder.ivPhoto2);
                Glide.with(context).load(item.getImg_url().get(2).getUrl())
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .placeholder(R.color.bg_gray)
                        .override(imgWidth)
                        .into(viewHolder.ivPhoto3);
            }
        } else {
            viewHolder.llPhoto.setVisibility(View.GONE);
        }
        // Written for every image count, even when llFmNumber is hidden.
        viewHolder.tvFmNumber.setText("" + mediaBeanList.size());
        // Each preview click serializes the whole list to JSON with Gson and passes the tapped
        // cell's index, 0, 1 or 2, as currentPosition. The context must be an Activity or the cast
        // throws, and overridePendingTransition(0, 0) turns off the opening animation.
        viewHolder.ivPhoto1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Activity activity = (Activity) context;
                Intent intent = new Intent(activity, ImagePreviewActivity.class);
                intent.putExtra("currentPosition", 0);
                intent.putExtra("mediaList", new Gson().toJson(mediaBeanList));
                activity.startActivity(intent);
                activity.overridePendingTransition(0, 0);
            }
        });
        viewHolder.ivPhoto2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Activity activity = (Activity) context;
                Intent intent = new Intent(activity, ImagePreviewActivity.class);
                intent.putExtra("currentPosition", 1);
                intent.putExtra("mediaList", new Gson().toJson(mediaBeanList));
                activity.startActivity(intent);
                activity.overridePendingTransition(0, 0);
            }
        });
        viewHolder.rlPhoto3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Activity activity = (Activity) context;
                Intent intent = new Intent(activity, ImagePreviewActivity.class);
                intent.putExtra("currentPosition", 2);
                intent.putExtra("mediaList", new Gson().toJson(mediaBeanList));
                activity.startActivity(intent);
                activity.overridePendingTransition(0, 0);
            }
        });
    }

    /**
     * Shows the video cover in place of the image strip, sizes its container from the video's own
     * dimensions, and opens the video through GoAction when tapped.
     */
    private void setViedoView(HomeYuedanViewHolder viewHolder, HomeYuedanList.DataBeanX.DataBean item) {
        viewHolder.llPhoto.setVisibility(View.GONE);
        viewHolder.rlVideo.setVisibility(View.VISIBLE);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(viewHolder.rlVideo.getLayoutParams());
        int width = DensityUtil.getScreenWidth(context) - DensityUtil.dip2px(context, 50);
        // Landscape videos fill the available width, with height scaled by the video's aspect
        // ratio. Portrait or square videos get a fixed box from dip2px of 200 by 270. Example: if
        // 50 converts to 150 px on a 1080 px screen, the width is 930 and a 1920 by 1080 video
        // gives 930 * 1080 / 1920 = 523 px high. Multiplying before dividing keeps integer
        // truncation from losing the ratio.
        if (item.getVideo_width() > item.getVideo_height()) {
            params.width = width;
            params.height = params.width * item.getVideo_height() / item.getVideo_width();
        } else {
            params.width = DensityUtil.dip2px(context, 200);
            params.height = DensityUtil.dip2px(context, 270);
        }
        params.setMargins(DensityUtil.dip2px(context, 15), DensityUtil.dip2px(context, 10), DensityUtil.dip2px(context, 15), DensityUtil.dip2px(context, 10));
        viewHolder.rlVideo.setLayoutParams(params);
        // The cover is loaded as a bitmap at exactly the container's computed size.
        Glide.with(context).asBitmap().load(item.getVideo_cover()).override(params.width, params.height).into(viewHolder.ivVideoPlayer);
        viewHolder.rlVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GoAction.gotoVideoActivity(context, item.getVideo());
            }
        });
    }

    /**
     * Only stores the text. The header shows it the next time position 0 is bound, so callers must
     * notify the adapter themselves.
     */
    public void setLocation(String location) {
        this.location = location;
    }

    /**
     * This setter and the two below write static fields of BaseListAdapter, so every adapter
     * shares the values and the last caller's value wins.
     */
    public void setEndGone(boolean isEndGone) {
        BaseListAdapter.isEndGone = isEndGone;
    }

    public void setPageCount(int pageCount) {
        BaseListAdapter.page_count = pageCount;
    }

    public void setDataCount(int dataCount) {
        BaseListAdapter.data_count = dataCount;
    }

    @Override
    public int getItemCount() {
        // One extra position for the footer, plus one for the header in same-city mode. Example: 5
        // posts give 7 positions in same-city mode and 6 otherwise. An empty list still yields the
        // footer, and the header as well in same-city mode.
        return isSameCity ? homeYuedanList.size() + 2 : homeYuedanList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (isSameCity) {
            // With an empty list, position 0 is the header and position 1 the footer, so no post
            // row is ever bound.
            if (position == homeYuedanList.size() + 1) {
                return TYPE_FOOTER;
            } else if (position == 0) {
                return TYPE_LOCATION;
            } else {
                return TYPE_YUEDAN;
            }
        } else {
            if (position == homeYuedanList.size()) {
                return TYPE_FOOTER;
            } else {
                return TYPE_YUEDAN;
            }
        }
    }

    /**
     * Must be called before any row is tapped. Every post-row click except the row body, the image
     * cells and the video goes through this listener, and so does the header's click.
     */
    public void setOnItemPerformClickListener(OnItemPerformClickListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks for actions this adapter hands back to its host. Each post callback receives the
     * item and the adapter position captured at bind time.
     */
    public interface OnItemPerformClickListener {
        void showRealnameDialog(HomeYuedanList.DataBeanX.DataBean item, int position);

        void showVerifyDialog(HomeYuedanList.DataBeanX.DataBean item, int position);

        void showDanbaoDialog(HomeYuedanList.DataBeanX.DataBean item, int position);

        void goPersonCenter(HomeYuedanList.DataBeanX.DataBean item, int position);

        void setCollect(HomeYuedanList.DataBeanX.DataBean item, int position);

        void onLocationClick();
    }

    /**
     * Header row holder. ButterKnife.bind fills its fields through the matching _ViewBinding
     * class.
     */
    public class LocationViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rl_rect)
        RoundRectLayout rlRect;
        @BindView(R.id.tv_location)
        TextView tvLocation;

        public LocationViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Post row holder. Its fields are package-private so that the binding class can assign them,
     * and each field's type must match the class that binding requests.
     */
    public class HomeYuedanViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_avatar)
        RoundImgView ivAvatar;
        @BindView(R.id.iv_avatar_vip)
        ImageView ivAvatarVip;
        @BindView(R.id.rl_avatar)
        RelativeLayout rlAvatar;
        @BindView(R.id.tv_nick_name)
        TextView tvNickName;
        @BindView(R.id.iv_sex)
        ImageView ivSex;
        @BindView(R.id.iv_person)
        ImageView ivPerson;
        @BindView(R.id.iv_verify)
        ImageView ivVerify;
        @BindView(R.id.iv_danbao)
        ImageView ivDanbao;
        @BindView(R.id.tv_company)
        ImageView tvCompany;
        @BindView(R.id.tv_identity)
        TextView tvIdentity;
        @BindView(R.id.tv_city)
        TextView tvCity;
        @BindView(R.id.ll_person)
        LinearLayout llPerson;
        @BindView(R.id.iv_collect)
        ImageView ivCollect;
        @BindView(R.id.rl_yuedan_person)
        RelativeLayout rlYuedanPerson;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_location)
        TextView tvLocation;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.iv_photo1)
        RoundCornerImageView ivPhoto1;
        @BindView(R.id.iv_photo2)
        RoundCornerImageView ivPhoto2;
        @BindView(R.id.iv_photo3)
        RoundCornerImageView ivPhoto3;
        @BindView(R.id.tv_fm_number)
        TextView tvFmNumber;
        @BindView(R.id.ll_fm_number)
        LinearLayout llFmNumber;
        @BindView(R.id.rl_photo3)
        RelativeLayout rlPhoto3;
        @BindView(R.id.ll_photo)
        LinearLayout llPhoto;
        @BindView(R.id.iv_video_player)
        ImageView ivVideoPlayer;
        @BindView(R.id.rl_video)
        RoundRectLayout rlVideo;
        @BindView(R.id.tv_tag)
        TextView tvTag;
        @BindView(R.id.tv_tag1)
        TextView tvTag1;
        @BindView(R.id.tv_tag2)
        TextView tvTag2;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_baoming_number)
        TextView tvBaomingNumber;
        @BindView(R.id.tv_read_number)
        TextView tvReadNumber;

        public HomeYuedanViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }

    }

}
