/*
 * Feeds a RecyclerView with posts. Each post is drawn as a video card when its getType is 1 and a
 * photo card otherwise, after an optional location header at position 0 (when isSameCity is set)
 * and before a footer that is always last. getItemCount and getItemViewType fix that row order,
 * and onCreateViewHolder inflates a holder per type. onBindViewHolder maps each position back to a
 * workList index, fills the card and wires its taps to the OnItemPerformClickListener,
 * LoginActivity, ImagePreviewActivity, GoAction or DialogUtil. Footer state is kept in static
 * BaseListAdapter fields written by setEndGone, setPageCount and setDataCount.
 */
package com.ixvelia.tonggaoguanjia.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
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

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.ixvelia.tonggaoguanjia.R;
import com.ixvelia.tonggaoguanjia.entity.HomeWorkIndexInfo;
import com.ixvelia.tonggaoguanjia.ui.ImagePreviewActivity;
import com.ixvelia.tonggaoguanjia.ui.login.LoginActivity;
import com.ixvelia.tonggaoguanjia.utils.DensityUtil;
import com.ixvelia.tonggaoguanjia.utils.DialogUtil;
import com.ixvelia.tonggaoguanjia.utils.GoAction;
import com.ixvelia.tonggaoguanjia.view.RoundCornerImageView;
import com.ixvelia.tonggaoguanjia.view.RoundImgView;
import com.ixvelia.tonggaoguanjia.view.RoundRectLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 作品rv的适配器
 **/
public class HomeWorkListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder. TYPE_PHOTO is also the fallback in both, so any code other than the other
     * three gets a photo card.
     */
    public static final int TYPE_VIDEO = 1;
    public static final int TYPE_PHOTO = 2;
    public static final int TYPE_FOOTER = 3;
    public static final int TYPE_LOCATION = 4;
    private Context context;
    /**
     * When true, position 0 is the location header, so every post sits one position after its list
     * index. getItemCount, getItemViewType and both card branches of onBindViewHolder read this
     * flag to apply that offset of one.
     */
    private boolean isSameCity;
    /**
     * The caller's list itself is kept, not a copy, so changes the caller makes to it are seen the
     * next time counts or rows are read.
     */
    private List<HomeWorkIndexInfo.DataBeanX.DataBean> workList;
    /**
     * Receives card and header taps. It may be null for the cards, whose handlers check it; a
     * logged-in like tap then does nothing at all.
     */
    private OnItemPerformClickListener listener;
    /**
     * An empty s_id counts as logged out, so like taps open LoginActivity instead of reaching the
     * listener. location starts empty, so the header keeps its layout text until setLocation supplies
     * one.
     */
    private String s_id, location = "";

    /**
     * Callbacks for taps on the list. The position passed is the adapter position, which counts
     * the header when isSameCity is set, so a receiver indexing workList must subtract one in that
     * mode.
     */
    public interface OnItemPerformClickListener {
        void onClick(String item_id, int position);

        void onZan(HomeWorkIndexInfo.DataBeanX.DataBean bean, int position);

        void onAvatarClick(String user_id);

        void onUnZan(HomeWorkIndexInfo.DataBeanX.DataBean bean, int position);

        void onFollow(String user_id, int position);

        void onUnFollow(String user_id, int position);

        void onRealIdentityClick();

        void onLocationClick();
    }


    /**
     * Stores the four values as given; the listener stays null and location stays empty until
     * their setters are called.
     */
    public HomeWorkListAdapter(Context context, boolean isSameCity, List<HomeWorkIndexInfo.DataBeanX.DataBean> workList, String s_id) {
        this.context = context;
        this.isSameCity = isSameCity;
        this.workList = workList;
        this.s_id = s_id;
    }

    /**
     * Inflates the item layout for the requested type against parent without attaching it, leaving
     * RecyclerView to add the view. The footer reuses the holder class from BaseListAdapter so
     * that class's footer binding can handle it.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_foot, parent, false);
            return new BaseListAdapter.FootViewHolder(view);
        } else if (viewType == TYPE_VIDEO) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_home_work_info_video, parent, false);
            return new MyVideoViewHolder(view);
        } else if (viewType == TYPE_LOCATION) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_location_ku, parent, false);
            return new LocationViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_home_work_info_photo, parent, false);
            return new MyPhotoViewHolder(view);
        }
    }

    /**
     * Binds by the row's view type. The footer is handed to BaseListAdapter, and the header gets
     * its tap handler and text. The two card branches look up the post, fill every view and
     * reattach every click handler on each bind, so a recycled holder never keeps a previous
     * post's handlers.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (this.getItemViewType(position) == TYPE_FOOTER) {
            // Footer binding is left to BaseListAdapter.setFootViewHolder; the only footer state
            // this adapter supplies is the static isEndGone, page_count and data_count fields its
            // setters write on that class.
            BaseListAdapter.setFootViewHolder(holder, this.getItemViewType(position), context, TYPE_FOOTER);
        } else if (this.getItemViewType(position) == TYPE_LOCATION) {
            LocationViewHolder locationHolder = (LocationViewHolder) holder;
            // The header tap goes straight to the listener without a null check, so a listener
            // must be registered before the header can be tapped.
            locationHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onLocationClick();
                }
            });
            // An empty location leaves the text view as it was: for a fresh holder that is the
            // layout's own text, and for a rebound holder the last location shown.
            if (!TextUtils.isEmpty(location)) {
                locationHolder.tvLocation.setText(location);
            }
        } else if (this.getItemViewType(position) == TYPE_VIDEO) {
            // Maps the adapter position to a list index. With the header, position 1 reads
            // workList[0] and position 3 reads workList[2]; without it, the two numbers match.
            HomeWorkIndexInfo.DataBeanX.DataBean bean;
            if (isSameCity) {
                bean = workList.get(position - 1);
            } else {
                bean = workList.get(position);
            }
            MyVideoViewHolder videoViewHolder = (MyVideoViewHolder) holder;
            // The gray color shows until the avatar loads; Glide ties the request to the view, so
            // a later bind into the same recycled view replaces it.
            Glide.with(context).load(bean.getAvatar()).placeholder(R.color.bg_gray).into(videoViewHolder.ivAvatar);
            videoViewHolder.tvName.setText(bean.getNickname());
            videoViewHolder.tvIdentity.setText(bean.getIdentity());
            videoViewHolder.tvCity.setText(bean.getCity_name());
            // A sex value of 1 shows the male icon; any other value, including 0 or an unknown
            // code, shows the female icon.
            if (bean.getSex() == 1) {
                videoViewHolder.ivSex.setImageResource(R.mipmap.icon_male);
            } else {
                videoViewHolder.ivSex.setImageResource(R.mipmap.icon_female);
            }
            if (bean.getRealname() == 0) {
                videoViewHolder.ivPerson.setVisibility(View.GONE);
            } else {
                videoViewHolder.ivPerson.setVisibility(View.GONE);
            }
            // The verify badge appears only when realidentity is non-empty, and tapping it opens
            // the dialog with that same text.
            if (!TextUtils.isEmpty(bean.getRealidentity())) {
                videoViewHolder.ivVerify.setVisibility(View.VISIBLE);
            } else {
                videoViewHolder.ivVerify.setVisibility(View.GONE);
            }
            // ispledge and realcompany each show their badge only for the value 1 and hide it for
            // every other value, so a recycled holder never keeps a badge from the prior post.
            if (bean.getIspledge() == 1) {
                videoViewHolder.ivDanbao.setVisibility(View.VISIBLE);
            } else {
                videoViewHolder.ivDanbao.setVisibility(View.GONE);
            }
            if (bean.getRealcompany() == 1) {
                videoViewHolder.tvCompany.setVisibility(View.VISIBLE);
            } else {
                videoViewHolder.tvCompany.setVisibility(View.GONE);
            }
            videoViewHolder.tvContent.setText(bean.getContent());
            videoViewHolder.tvTitle.setText(bean.getTitle());
            videoViewHolder.tvSeen.setText(bean.getView_count_text() + "");
            // Appending an empty string always passes setText a String, so a numeric count is
            // shown as text rather than taken as a string resource id.
            videoViewHolder.tvZan.setText(bean.getLike_count() + "");
            videoViewHolder.tvTime.setText(bean.getTimetext());
            videoViewHolder.ivVerify.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DialogUtil.showRealidentityDialog(context, bean.getRealidentity());
                }
            });
            // The pledge badge opens the same dialog as the verify badge, but with an empty text.
            videoViewHolder.ivDanbao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DialogUtil.showRealidentityDialog(context, "");
                }
            });
            // Avatar taps pass only the poster's user id to the listener and are dropped when no
            // listener is set.
            videoViewHolder.ivAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onAvatarClick(bean.getUser_id());
                    }
                }
            });
            Log.e("isIslike", bean.isIslike() + "");
            // A liked post shows the filled icon. Tapping it while s_id is empty opens
            // LoginActivity. Otherwise the icon flips to unliked at once and onUnZan reports it,
            // while tvZan keeps the bound count until the row is bound again.
            if (bean.isIslike()) {
                videoViewHolder.ivZan.setVisibility(View.VISIBLE);
                videoViewHolder.lavZan.setVisibility(View.GONE);
                videoViewHolder.ivZan.setImageResource(R.mipmap.icon_bottom_zan_yes);
                videoViewHolder.llZan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // s_id is read when tapped, not when bound, so a setSid call after binding
                        // takes effect without rebinding the row.
                        if (TextUtils.isEmpty(s_id)) {
                            // The login screen is started with a plain startActivity, so the
                            // card's like state stays as bound when the user returns.
                            Intent intent = new Intent(context, LoginActivity.class);
                            context.startActivity(intent);
                        } else {
                            if (listener != null) {
                                videoViewHolder.ivZan.setVisibility(View.VISIBLE);
                                videoViewHolder.lavZan.setVisibility(View.GONE);
                                videoViewHolder.ivZan.setImageResource(R.mipmap.icon_work_zan);
                                listener.onUnZan(bean, position);
                            }
                        }

                    }
                });
            } else {
                // Both like states first show the static icon and hide the animation, so a holder
                // recycled mid-animation starts clean. A logged-in tap on an unliked post hides
                // the icon, plays zan.json from the app assets in the Lottie view, then calls
                // onZan. A logged-out tap opens LoginActivity and changes nothing.
                videoViewHolder.ivZan.setVisibility(View.VISIBLE);
                videoViewHolder.lavZan.setVisibility(View.GONE);
                videoViewHolder.ivZan.setImageResource(R.mipmap.icon_work_zan);
                videoViewHolder.llZan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (TextUtils.isEmpty(s_id)) {
                            Intent intent = new Intent(context, LoginActivity.class);
                            context.startActivity(intent);
                        } else {
                            if (listener != null) {
                                videoViewHolder.ivZan.setVisibility(View.GONE);
                                videoViewHolder.lavZan.setVisibility(View.VISIBLE);
                                videoViewHolder.lavZan.setAnimation("zan.json");
                                videoViewHolder.lavZan.playAnimation();
                                // setMaxFrame caps the playback at frame 100, and
                                // setBackgroundResource(0) removes any background drawable from
                                // the animation view.
                                videoViewHolder.lavZan.setMaxFrame(100);
                                videoViewHolder.lavZan.setBackgroundResource(0);
                                listener.onZan(bean, position);
                            }
                        }
                    }
                });
            }
            // A followed poster shows the followed label in gray with ivFocus hidden, and a tap
            // sends onUnFollow. Otherwise the follow label shows in black with ivFocus, and a tap
            // sends onFollow. Neither tap checks s_id, and the label changes only when the row is
            // bound again.
            if (bean.isIsfollow()) {
                videoViewHolder.ivFocus.setVisibility(View.GONE);
                videoViewHolder.tvFocus.setText("已关注");
                videoViewHolder.tvFocus.setTextColor(context.getResources().getColor(R.color.gray_line3));
                videoViewHolder.llFocus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onUnFollow(bean.getUser_id(), position);
                        }
                    }
                });
            } else {
                videoViewHolder.ivFocus.setVisibility(View.VISIBLE);
                videoViewHolder.tvFocus.setText("关注");
                videoViewHolder.tvFocus.setTextColor(context.getResources().getColor(R.color.black_font));
                videoViewHolder.llFocus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onFollow(bean.getUser_id(), position);
                        }
                    }
                });
            }
            // equals on the title and on the content requires both to be non-null. An empty title
            // collapses its view so the card closes up.
            if (bean.getTitle().equals("")) {
                videoViewHolder.tvTitle.setVisibility(View.GONE);
            } else {
                videoViewHolder.tvTitle.setVisibility(View.VISIBLE);
            }
            if (bean.getContent().equals("")) {
                videoViewHolder.tvContent.setVisibility(View.GONE);
            } else {
                videoViewHolder.tvContent.setVisibility(View.GONE);
            }
            // One to three tags are shown; more show the first three, and none hide all three views.
            if (bean.getTag().size() == 1) {
                videoViewHolder.tvTag.setText(bean.getTag().get(0).getName() + "");
                videoViewHolder.tvTag.setVisibility(View.VISIBLE);
                videoViewHolder.tvTag1.setVisibility(View.GONE);
                videoViewHolder.tvTag2.setVisibility(View.GONE);
            } else if (bean.getTag().size() == 2) {
                videoViewHolder.tvTag.setText(bean.getTag().get(0).getName() + "");
                videoViewHolder.tvTag1.setText(bean.getTag().get(1).getName() + "");
                videoViewHolder.tvTag.setVisibility(View.VISIBLE);
                videoViewHolder.tvTag1.setVisibility(View.VISIBLE);
                videoViewHolder.tvTag2.setVisibility(View.GONE);
            } else if (bean.getTag().size() >= 3) {
                videoViewHolder.tvTag.setText(bean.getTag().get(0).getName() + "");
                videoViewHolder.tvTag1.setText(bean.getTag().get(1).getName() + "");
                videoViewHolder.tvTag2.setText(bean.getTag().get(2).getName() + "");
                videoViewHolder.tvTag.setVisibility(View.VISIBLE);
                videoViewHolder.tvTag1.setVisibility(View.VISIBLE);
                videoViewHolder.tvTag2.setVisibility(View.VISIBLE);
            } else {
                videoViewHolder.tvTag.setVisibility(View.GONE);
                videoViewHolder.tvTag1.setVisibility(View.GONE);
                videoViewHolder.tvTag2.setVisibility(View.GONE);
            }
            // A tap anywhere else on the card sends the post's item id and this bind's position to
            // the listener.
            videoViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(bean.getItem_id(), position);
                    }
                }
            });
            // The new LinearLayout params take only the width and height of rlVideo's current
            // params, and rlVideo's parent must be a LinearLayout for them to apply. If the screen
            // is 1080 and dip2px(50) returns 150, width is 930.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(videoViewHolder.rlVideo.getLayoutParams());
            int width = DensityUtil.getScreenWidth(context) - DensityUtil.dip2px(context, 50);
            //判断视频的宽高
            if (bean.getVideo_width() > bean.getVideo_height()) {
                params.width = width;
                params.height = params.width * bean.getVideo_height() / bean.getVideo_width();
            } else {
                params.width = DensityUtil.dip2px(context, 200);
                params.height = DensityUtil.dip2px(context, 270);
            }
            // Left and right margins match and the top margin separates the video from the text
            // above; these are the only margins the fresh params carry.
            params.setMargins(DensityUtil.dip2px(context, 15), DensityUtil.dip2px(context, 10), DensityUtil.dip2px(context, 15), 0);
            videoViewHolder.rlVideo.setLayoutParams(params);
            // The cover is decoded as a bitmap at the box size just computed, so the loaded image
            // matches the resized frame.
            Glide.with(context).asBitmap().load(bean.getCover()).override(params.width, params.height).into(videoViewHolder.ivVideoPlayer);
            videoViewHolder.rlVideo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tap on the video frame opens the video through GoAction with the post's
                    // video value, apart from the card tap that goes to the listener.
                    GoAction.gotoVideoActivity(context, bean.getVideo());
                }
            });
        } else {
            // Same index mapping as the video branch: the header at position 0 shifts each post
            // one place.
            HomeWorkIndexInfo.DataBeanX.DataBean bean;
            if (isSameCity) {
                bean = workList.get(position - 1);
            } else {
                bean = workList.get(position);
            }
            MyPhotoViewHolder photoViewHolder = (MyPhotoViewHolder) holder;
            Glide.with(context).load(bean.getAvatar()).placeholder(R.color.bg_gray).into(photoViewHolder.ivAvatar);
            photoViewHolder.tvName.setText(bean.getNickname());
            photoViewHolder.tvIdentity.setText(bean.getIdentity());
            photoViewHolder.tvCity.setText(bean.getCity_name());
            if (bean.getSex() == 1) {
                photoViewHolder.ivSex.setImageResource(R.mipmap.icon_male);
            } else {
                photoViewHolder.ivSex.setImageResource(R.mipmap.icon_female);
            }
            if (bean.getRealname() == 0) {
                photoViewHolder.ivPerson.setVisibility(View.GONE);
            } else {
                photoViewHolder.ivPerson.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(bean.getRealidentity())) {
                photoViewHolder.ivVerify.setVisibility(View.VISIBLE);
            } else {
                photoViewHolder.ivVerify.setVisibility(View.GONE);
            }
            if (bean.getIspledge() == 1) {
                photoViewHolder.ivDanbao.setVisibility(View.VISIBLE);
            } else {
                photoViewHolder.ivDanbao.setVisibility(View.GONE);
            }
            if (bean.getRealcompany() == 1) {
                photoViewHolder.tvCompany.setVisibility(View.VISIBLE);
            } else {
                photoViewHolder.tvCompany.setVisibility(View.GONE);
            }
            photoViewHolder.tvContent.setText(bean.getContent());
            photoViewHolder.tvTitle.setText(bean.getTitle());
            photoViewHolder.tvSeen.setText(bean.getView_count_text() + "");
            photoViewHolder.tvZan.setText(bean.getLike_count() + "");
            photoViewHolder.tvTime.setText(bean.getTimetext());
            photoViewHolder.ivVerify.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                        DialogUtil.showRealidentityDialog(context, bean.getRealidentity());
                }
            });
            photoViewHolder.ivDanbao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DialogUtil.showRealidentityDialog(context, "");
                }
            });
            photoViewHolder.ivAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onAvatarClick(bean.getUser_id());
                    }
                }
            });
            // The photo card resets the like views once before branching, where the video card
            // does it inside each branch. The like and unlike taps then behave as in the video
            // card.
            photoViewHolder.ivZan.setVisibility(View.VISIBLE);
            photoViewHolder.lavZan.setVisibility(View.GONE);
            if (bean.isIslike()) {
                photoViewHolder.ivZan.setImageResource(R.mipmap.icon_bottom_zan_yes);
                photoViewHolder.llZan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (TextUtils.isEmpty(s_id)) {
                            Intent intent = new Intent(context, LoginActivity.class);
                            context.startActivity(intent);
                        } else {
                            if (listener != null) {
                                photoViewHolder.ivZan.setVisibility(View.VISIBLE);
                                photoViewHolder.lavZan.setVisibility(View.GONE);
                                photoViewHolder.ivZan.setImageResource(R.mipmap.icon_work_zan);
                                listener.onUnZan(bean, position);
                            }
                        }

                    }
                });
            } else {
                photoViewHolder.ivZan.setImageResource(R.mipmap.icon_work_zan);
                photoViewHolder.llZan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (TextUtils.isEmpty(s_id)) {
                            Intent intent = new Intent(context, LoginActivity.class);
                            context.startActivity(intent);
                        } else {
                            if (listener != null) {
                                photoViewHolder.ivZan.setVisibility(View.GONE);
                                photoViewHolder.lavZan.setVisibility(View.VISIBLE);
                                photoViewHolder.lavZan.setAnimation("zan.json");
                                photoViewHolder.lavZan.playAnimation();
                                photoViewHolder.lavZan.setMaxFrame(100);
                                photoViewHolder.lavZan.setBackgroundResource(0);
                                listener.onZan(bean, position);
                            }
                        }
                    }
                });
            }
            // Follow state and its taps work as in the video card, also without an s_id check.
            if (bean.isIsfollow()) {
                photoViewHolder.ivFocus.setVisibility(View.GONE);
                photoViewHolder.tvFocus.setText("已关注");
                photoViewHolder.tvFocus.setTextColor(context.getResources().getColor(R.color.gray_line3));
                photoViewHolder.llFocus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onUnFollow(bean.getUser_id(), position);
                        }
                    }
                });
            } else {
                photoViewHolder.ivFocus.setVisibility(View.VISIBLE);
                photoViewHolder.tvFocus.setText("关注");
                photoViewHolder.tvFocus.setTextColor(context.getResources().getColor(R.color.black_font));
                photoViewHolder.llFocus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onFollow(bean.getUser_id(), position);
                        }
                    }
                });
            }
            // As in the video card, the title and content must be non-null for these equals calls.
            if (bean.getTitle().equals("")) {
                photoViewHolder.tvTitle.setVisibility(View.GONE);
            } else {
                photoViewHolder.tvTitle.setVisibility(View.VISIBLE);
            }
            if (bean.getContent().equals("")) {
                photoViewHolder.tvContent.setVisibility(View.GONE);
            } else {
                photoViewHolder.tvContent.setVisibility(View.GONE);
            }
            // Each tag branch sets all three tag views' visibility, so no tag view keeps the state
            // of a previously bound post.
            if (bean.getTag().size() == 1) {
                photoViewHolder.tvTag.setText(bean.getTag().get(0).getName() + "");
                photoViewHolder.tvTag.setVisibility(View.VISIBLE);
                photoViewHolder.tvTag1.setVisibility(View.GONE);
                photoViewHolder.tvTag2.setVisibility(View.GONE);
            } else if (bean.getTag().size() == 2) {
                photoViewHolder.tvTag.setText(bean.getTag().get(0).getName() + "");
                photoViewHolder.tvTag1.setText(bean.getTag().get(1).getName() + "");
                photoViewHolder.tvTag.setVisibility(View.VISIBLE);
                photoViewHolder.tvTag1.setVisibility(View.VISIBLE);
                photoViewHolder.tvTag2.setVisibility(View.GONE);
            } else if (bean.getTag().size() >= 3) {
                photoViewHolder.tvTag.setText(bean.getTag().get(0).getName() + "");
                photoViewHolder.tvTag1.setText(bean.getTag().get(1).getName() + "");
                photoViewHolder.tvTag2.setText(bean.getTag().get(2).getName() + "");
                photoViewHolder.tvTag.setVisibility(View.VISIBLE);
                photoViewHolder.tvTag1.setVisibility(View.VISIBLE);
                photoViewHolder.tvTag2.setVisibility(View.VISIBLE);
            } else {
                photoViewHolder.tvTag.setVisibility(View.GONE);
                photoViewHolder.tvTag1.setVisibility(View.GONE);
                photoViewHolder.tvTag2.setVisibility(View.GONE);
            }
            // A tap elsewhere on the photo card reports the post's item id and this bind's
            // position.
            photoViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(bean.getItem_id(), position);
                    }
                }
            });
            // Hides all nine slots before the branches below reveal only what they need, so a
            // recycled holder never shows slots left over from a post with more images. A post
            // with no images, or more than nine, matches no branch and shows none.
            setAllPhotoGone(photoViewHolder);
            // mediaBeanList holds each image's big url as a type 2 MediaBean. Each slot's tap
            // sends it as JSON with the slot's index as currentPosition, and casts context to
            // Activity, so the adapter must be built with an Activity context.
            List<MediaBean> mediaBeanList = new ArrayList<>();
            for (HomeWorkIndexInfo.DataBeanX.DataBean.ImgurlBean imgurlBean : bean.getImgurl()) {
                MediaBean mediaBean = new MediaBean();
                mediaBean.setType(2);
                mediaBean.setOriginalPath(imgurlBean.getBigurl());
                mediaBeanList.add(mediaBean);
            }
            // One image: a square as wide as the video width above, e.g. 930 by 930 for a 1080
            // screen and a dip2px(50) of 150.
            if (bean.getImgurl().size() == 1) {
                photoViewHolder.ivPhoto1.setVisibility(View.VISIBLE);
                // Params built from getLayoutParams() take only the old width and height, so each
                // slot is placed purely by its left and top margins from the parent's top-left
                // corner.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(photoViewHolder.ivPhoto1.getLayoutParams());
                params.width = DensityUtil.getScreenWidth(context) - DensityUtil.dip2px(context, 50);
                params.height = DensityUtil.getScreenWidth(context) - DensityUtil.dip2px(context, 50);
                photoViewHolder.ivPhoto1.setLayoutParams(params);
                photoViewHolder.ivPhoto1.setTag(R.id.iv_photo1, "goodsIcon");
                Glide.with(context).load(bean.getImgurl().get(0).getUrl())
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .placeholder(R.mipmap.icon_place_holder)
                        .override(params.width, params.height)
                        .into(photoViewHolder.ivPhoto1);
                photoViewHolder.ivPhoto1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, ImagePreviewActivity.class);
                        intent.putExtra("mediaList", new Gson().toJson(mediaBeanList));
                        intent.putExtra("currentPosition", 0);
                        context.startActivity(intent);
                        ((Activity) context).overridePendingTransition(0, 0);
                    }
                });
            } else if (bean.getImgurl().size() == 2) {
                // Two images side by side. Each cell is (screen - dip2px(50) - dip2px(4)) / 2,
                // e.g. (1080 - 150 - 12) / 2 = 459, and the second cell's left margin is one cell
                // plus the gap, 459 + 12 = 471.
                photoViewHolder.ivPhoto1.setVisibility(View.VISIBLE);
                photoViewHolder.ivPhoto2.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(photoViewHolder.ivPhoto1.getLayoutParams());
                params.width = (DensityUtil.getScreenWidth(context) - DensityUtil.dip2px(context, 50) - DensityUtil.dip2px(context, 4)) / 2;
                params.height = (DensityUtil.getScreenWidth(context) - DensityUtil.dip2px(context, 50) - DensityUtil.dip2px(context, 4)) / 2;
                params.setMargins(0, 0, 0, 0);
                photoViewHolder.ivPhoto1.setLayoutParams(params);
                photoViewHolder.ivPhoto1.setTag(R.id.iv_photo1, "goodsIcon1");
                Glide.with(context).load(bean.getImgurl().get(0).getUrl())
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .placeholder(R.mipmap.icon_place_holder)
                        .override(params.width, params.height)
                        .into(photoViewHolder.ivPhoto1);
                photoViewHolder.ivPhoto1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, ImagePreviewActivity.class);
                        intent.putExtra("mediaList", new Gson().toJson(mediaBeanList));
                        intent.putExtra("currentPosition", 0);
                        context.startActivity(intent);
                        ((Activity) context).overridePendingTransition(0, 0);
                    }
                });
                RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(photoViewHolder.ivPhoto2.getLayoutParams());
                params1.width = (DensityUtil.getScreenWidth(context) - DensityUtil.dip2px(context, 50) - DensityUtil.dip2px(context, 4)) / 2;
                params1.height = (DensityUtil.getScreenWidth(context) - DensityUtil.dip2px(context, 50) - DensityUtil.dip2px(context, 4)) / 2;
                params1.setMargins((DensityUtil.getScreenWidth(context) - DensityUtil.dip2px(context, 50) - DensityUtil.dip2px(context, 4)) / 2 + DensityUtil.dip2px(context, 4), 0, 0, 0);
                photoViewHolder.ivPhoto2.setLayoutParams(params1);
                Glide.with(context).load(bean.getImgurl().get(1).getUrl())
                        .placeholder(R.mipmap.icon_place_holder)
                        .override(params1.width, params1.height)
                        .into(photoViewHolder.ivPhoto2);
                photoViewHolder.ivPhoto2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, ImagePreviewActivity.class);
                        intent.putExtra("mediaList", new Gson().toJson(mediaBeanList));
                        intent.putExtra("currentPosition", 1);
                        context.startActivity(intent);
                        ((Activity) context).overridePendingTransition(0, 0);
                    }
                });
            } else if (bean.getImgurl().size() == 3) {
                // Three images: ivPhoto1 is a large square spanning two cells and one gap, with
                // ivPhoto2 and ivPhoto3 stacked to its right. The cell is (screen - dip2px(50) -
                // dip2px(8)) / 3; e.g. (1080 - 150 - 24) / 3 = 302, so the large square is 302 * 2
                // + 12 = 616.
                photoViewHolder.ivPhoto1.setVisibility(View.VISIBLE);
                photoViewHolder.ivPhoto2.setVisibility(View.VISIBLE);
                photoViewHolder.ivPhoto3.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(photoViewHolder.ivPhoto1.getLayoutParams());
                params.width = (((DensityUtil.getScreenWidth(context) - DensityUtil.dip2px(context, 50) - DensityUtil.dip2px(context, 8)) / 3) * 2) + DensityUtil.dip2px(context, 4);
                params.height = (((DensityUtil.getScreenWidth(context) - DensityUtil.dip2px(context, 50) - DensityUtil.dip2px(context, 8)) / 3) * 2) + DensityUtil.dip2px(context, 4);
                photoViewHolder.ivPhoto1.setLayoutParams(params);
                Glide.with(context).load(bean.getImgurl().get(0).getUrl())
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .placeholder(R.mipmap.icon_place_holder)
                        .override(params.width, params.height)
                        .into(photoViewHolder.ivPhoto1);
                photoViewHolder.ivPhoto1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, ImagePreviewActivity.class);
                        intent.putExtra("mediaList", new Gson().toJson(mediaBeanList));
                        intent.putExtra("currentPosition", 0);
                        context.startActivity(intent);
                        ((Activity) context).overridePendingTransition(0, 0);
                    }
                });
                // The right column starts at two cells plus two gaps, 302 * 2 + 24 = 628, which is
                // the large square's 616 plus one 12px gap.
                RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(photoViewHolder.ivPhoto2.getLayoutParams());
                params1.width = (DensityUtil.getScreenWidth(context) - DensityUtil.dip2px(context, 50) - DensityUtil.dip2px(context, 8)) / 3;
                params1.height = (DensityUtil.getScreenWidth(context) - DensityUtil.dip2px(context, 50) - DensityUtil.dip2px(context, 8)) / 3;
                params1.setMargins(((DensityUtil.getScreenWidth(context) - DensityUtil.dip2px(context, 50) - DensityUtil.dip2px(context, 8)) / 3) * 2 + DensityUtil.dip2px(context, 8), 0, 0, 0);
                photoViewHolder.ivPhoto2.setLayoutParams(params1);
                Glide.with(context).load(bean.getImgurl().get(1).getUrl())
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .placeholder(R.mipmap.icon_place_holder)
                        .override(params1.width, params1.height)
                        .into(photoViewHolder.ivPhoto2);
                photoViewHolder.ivPhoto2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, ImagePreviewActivity.class);
                        intent.putExtra("mediaList", new Gson().toJson(mediaBeanList));
                        intent.putExtra("currentPosition", 1);
                        context.startActivity(intent);
                        ((Activity) context).overridePendingTransition(0, 0);
                    }
                });
                // ivPhoto3 shares that left offset and sits one cell and one gap down, at 302 + 12
                // = 314 from the top.
                RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(photoViewHolder.ivPhoto3.getLayoutParams());
                params2.width = (DensityUtil.getScreenWidth(context) - DensityUtil.dip2px(context, 50) - DensityUtil.dip2px(context, 8)) / 3;
                params2.height = (DensityUtil.getScreenWidth(context) - DensityUtil.dip2px(context, 50) - DensityUtil.dip2px(context, 8)) / 3;
                params2.setMargins(((DensityUtil.getScreenWidth(context) - DensityUtil.dip2px(context, 50) - DensityUtil.dip2px(context, 8)) / 3) * 2 + DensityUtil.dip2px(context, 8), ((DensityUtil.getScreenWidth(context) - DensityUtil.dip2px(context, 50) - DensityUtil.dip2px(context, 8)) / 3) + DensityUtil.dip2px(context, 4), 0, 0);
                photoViewHolder.ivPhoto3.setLayoutParams(params2);
                Glide.with(context).load(bean.getImgurl().get(2).getUrl())
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .placeholder(R.mipmap.icon_place_holder)
                        .override(params2.width, params2.height)
                        .into(photoViewHolder.ivPhoto3);
                photoViewHolder.ivPhoto3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, ImagePreviewActivity.class);
                        intent.putExtra("mediaList", new Gson().toJson(mediaBeanList));
                        intent.putExtra("currentPosition", 2);
                        context.startActivity(intent);
                        ((Activity) context).overridePendingTransition(0, 0);
                    }
                });
            } else if (bean.getImgurl().size() == 4) {
                // Four images in a 2x2 grid of the two-image cell size: i % 2 picks the column and
                // i < 2 the row. With a 459 cell and a 12 gap, image 3 sits at left 471, top 471.
                photoViewHolder.ivPhoto1.setVisibility(View.VISIBLE);
                photoViewHolder.ivPhoto2.setVisibility(View.VISIBLE);
                photoViewHolder.ivPhoto3.setVisibility(View.VISIBLE);
                photoViewHolder.ivPhoto4.setVisibility(View.VISIBLE);
                List<ImageView> imageViewList = new ArrayList<>();
                imageViewList.add(photoViewHolder.ivPhoto1);
                imageViewList.add(photoViewHolder.ivPhoto2);
                imageViewList.add(photoViewHolder.ivPhoto3);
                imageViewList.add(photoViewHolder.ivPhoto4);
                for (int i = 0; i < 4; i++) {
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(imageViewList.get(i).getLayoutParams());
                    int width = (DensityUtil.getScreenWidth(context) - DensityUtil.dip2px(context, 50) - DensityUtil.dip2px(context, 4)) / 2;
                    params.width = width;
                    params.height = width;
                    if (i < 2) {
                        params.setMargins((width + DensityUtil.dip2px(context, 4)) * (i % 2), 0, 0, 0);
                    } else {
                        params.setMargins((DensityUtil.dip2px(context, 4) + width) * (i % 2), width + DensityUtil.dip2px(context, 4), 0, 0);
                    }
                    imageViewList.get(i).setLayoutParams(params);
                    Glide.with(context).load(bean.getImgurl().get(i).getUrl())
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .placeholder(R.mipmap.icon_place_holder)
                            .override(params.width, params.height)
                            .into(imageViewList.get(i));
                    // finalI copies i so the click handler has an effectively final value, and
                    // each slot opens the preview at its own index.
                    int finalI = i;
                    imageViewList.get(i).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(context, ImagePreviewActivity.class);
                            intent.putExtra("mediaList", new Gson().toJson(mediaBeanList));
                            intent.putExtra("currentPosition", finalI);
                            context.startActivity(intent);
                            ((Activity) context).overridePendingTransition(0, 0);
                        }
                    });
                }
            } else if (bean.getImgurl().size() == 6) {
                // Six images: a large square of two cells and a gap at the top left, two cells
                // stacked to its right, and a row of three below. With a 302 cell and a 12 gap,
                // image 0 is 616 square, images 1 and 2 sit at left 628 with tops 0 and 314, and
                // images 3 to 5 sit at top 628 with lefts 0, 314 and 628.
                photoViewHolder.ivPhoto1.setVisibility(View.VISIBLE);
                photoViewHolder.ivPhoto2.setVisibility(View.VISIBLE);
                photoViewHolder.ivPhoto3.setVisibility(View.VISIBLE);
                photoViewHolder.ivPhoto4.setVisibility(View.VISIBLE);
                photoViewHolder.ivPhoto5.setVisibility(View.VISIBLE);
                photoViewHolder.ivPhoto6.setVisibility(View.VISIBLE);
                List<ImageView> imageViewList = new ArrayList<>();
                imageViewList.add(photoViewHolder.ivPhoto1);
                imageViewList.add(photoViewHolder.ivPhoto2);
                imageViewList.add(photoViewHolder.ivPhoto3);
                imageViewList.add(photoViewHolder.ivPhoto4);
                imageViewList.add(photoViewHolder.ivPhoto5);
                imageViewList.add(photoViewHolder.ivPhoto6);
                for (int i = 0; i < 6; i++) {
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(imageViewList.get(i).getLayoutParams());
                    int width = (DensityUtil.getScreenWidth(context) - DensityUtil.dip2px(context, 50) - DensityUtil.dip2px(context, 4) * 2) / 3;
                    if (i == 0) {
                        params.width = DensityUtil.dip2px(context, 4) + width * 2;
                        params.height = width * 2 + DensityUtil.dip2px(context, 4);
                        params.setMargins(0, 0, 0, 0);
                    } else if (i == 1) {
                        params.width = width;
                        params.height = width;
                        params.setMargins(width * 2 + DensityUtil.dip2px(context, 4) * 2, 0, 0, 0);
                    } else if (i == 2) {
                        params.width = width;
                        params.height = width;
                        params.setMargins(width * 2 + DensityUtil.dip2px(context, 4) * 2, width + DensityUtil.dip2px(context, 4), 0, 0);
                    } else {
                        params.width = width;
                        params.height = width;
                        params.setMargins((DensityUtil.dip2px(context, 4) + width) * (i % 3), width * 2 + DensityUtil.dip2px(context, 4) * 2, 0, 0);
                    }
                    imageViewList.get(i).setLayoutParams(params);
                    Glide.with(context).load(bean.getImgurl().get(i).getUrl())
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .placeholder(R.mipmap.icon_place_holder)
                            .override(params.width, params.height)
                            .into(imageViewList.get(i));
                    int finalI = i;
                    imageViewList.get(i).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(context, ImagePreviewActivity.class);
                            intent.putExtra("mediaList", new Gson().toJson(mediaBeanList));
                            intent.putExtra("currentPosition", finalI);
                            context.startActivity(intent);
                            ((Activity) context).overridePendingTransition(0, 0);
                        }
                    });
                }
            } else if (bean.getImgurl().size() == 5 || bean.getImgurl().size() == 7
                    || bean.getImgurl().size() == 8 || bean.getImgurl().size() == 9) {
                // Five, seven, eight or nine images share a plain three-column grid. The switch
                // fills imageViewList with the first N slots, so the loop below, bounded by the
                // image count, never indexes past it.
                List<ImageView> imageViewList = new ArrayList<>();
                int width = (DensityUtil.getScreenWidth(context) - DensityUtil.dip2px(context, 50) - DensityUtil.dip2px(context, 8)) / 3;
                switch (bean.getImgurl().size()) {
                    case 5:
                        imageViewList.add(photoViewHolder.ivPhoto1);
                        imageViewList.add(photoViewHolder.ivPhoto2);
                        imageViewList.add(photoViewHolder.ivPhoto3);
                        imageViewList.add(photoViewHolder.ivPhoto4);
                        imageViewList.add(photoViewHolder.ivPhoto5);
                        break;
                    case 7:
                        imageViewList.add(photoViewHolder.ivPhoto1);
                        imageViewList.add(photoViewHolder.ivPhoto2);
                        imageViewList.add(photoViewHolder.ivPhoto3);
                        imageViewList.add(photoViewHolder.ivPhoto4);
                        imageViewList.add(photoViewHolder.ivPhoto5);
                        imageViewList.add(photoViewHolder.ivPhoto6);
                        imageViewList.add(photoViewHolder.ivPhoto7);
                        break;
                    case 8:
                        imageViewList.add(photoViewHolder.ivPhoto1);
                        imageViewList.add(photoViewHolder.ivPhoto2);
                        imageViewList.add(photoViewHolder.ivPhoto3);
                        imageViewList.add(photoViewHolder.ivPhoto4);
                        imageViewList.add(photoViewHolder.ivPhoto5);
                        imageViewList.add(photoViewHolder.ivPhoto6);
                        imageViewList.add(photoViewHolder.ivPhoto7);
                        imageViewList.add(photoViewHolder.ivPhoto8);
                        break;
                    case 9:
                        imageViewList.add(photoViewHolder.ivPhoto1);
                        imageViewList.add(photoViewHolder.ivPhoto2);
                        imageViewList.add(photoViewHolder.ivPhoto3);
                        imageViewList.add(photoViewHolder.ivPhoto4);
                        imageViewList.add(photoViewHolder.ivPhoto5);
                        imageViewList.add(photoViewHolder.ivPhoto6);
                        imageViewList.add(photoViewHolder.ivPhoto7);
                        imageViewList.add(photoViewHolder.ivPhoto8);
                        imageViewList.add(photoViewHolder.ivPhoto9);
                        break;
                }
                for (int i = 0; i < bean.getImgurl().size(); i++) {
                    // Visibility is set per slot inside this loop, since the number of slots shown
                    // varies by case.
                    imageViewList.get(i).setVisibility(View.VISIBLE);
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(imageViewList.get(i).getLayoutParams());
                    params.width = width;
                    params.height = width;
                    // i % 3 gives the column and i / 3 the row. With a 302 cell and a 12 gap,
                    // image 7 is in column 1, row 2, at left 314 and top 628.
                    params.setMargins((DensityUtil.dip2px(context, 4) + width) * (i % 3), (DensityUtil.dip2px(context, 4) + width) * (i / 3), 0, 0);
                    imageViewList.get(i).setLayoutParams(params);
                    Glide.with(context).load(bean.getImgurl().get(i).getUrl())
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .placeholder(R.mipmap.icon_place_holder)
                            .override(params.width, params.height)
                            .into(imageViewList.get(i));
                    int finalI = i;
                    imageViewList.get(i).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(context, ImagePreviewActivity.class);
                            intent.putExtra("mediaList", new Gson().toJson(mediaBeanList));
                            intent.putExtra("currentPosition", finalI);
                            context.startActivity(intent);
                            ((Activity) context).overridePendingTransition(0, 0);
                        }
                    });
                }
            }
        }
    }

    /**
     * Only stores the text; the header shows it the next time position 0 is bound, and an empty
     * value leaves the header text unchanged.
     */
    public void setLocation(String location) {
        this.location = location;
    }

    /**
     * These three setters write static fields on BaseListAdapter, so the values are shared with
     * every other user of that class rather than held by this adapter.
     */
    public void setEndGone(boolean isEndGone) {
        BaseListAdapter.isEndGone = isEndGone;
    }

    public void setPageCount(int page_count) {
        BaseListAdapter.page_count = page_count;
    }

    public void setDataCount(int data_count) {
        BaseListAdapter.data_count = data_count;
    }

    /**
     * Counts the posts plus the footer, plus the header when isSameCity is set, so an empty list
     * still gives 1 row, or 2 with the header.
     */
    @Override
    public int getItemCount() {
        if (isSameCity) {
            return workList.size() + 2;
        }
        return workList.size() + 1;
    }

    /**
     * With the header and three posts, position 0 is the header, 1 to 3 are workList[0] to
     * workList[2], and 4 is the footer. Without the header, positions 0 to 2 are posts and 3 is
     * the footer. A post's getType of 1 gives TYPE_VIDEO; any other value gives TYPE_PHOTO.
     */
    @Override
    public int getItemViewType(int position) {
        if (isSameCity) {
            if (position == workList.size() + 1) {
                return TYPE_FOOTER;
            } else if (position == 0) {
                return TYPE_LOCATION;
            } else {
                if (workList.get(position - 1).getType() == 1) {
                    return TYPE_VIDEO;
                } else {
                    return TYPE_PHOTO;
                }
            }
        } else {
            if (position == workList.size()) {
                return TYPE_FOOTER;
            } else {
                if (workList.get(position).getType() == 1) {
                    return TYPE_VIDEO;
                } else {
                    return TYPE_PHOTO;
                }
            }
        }
    }

    //将所有图片都设置Gone
    public void setAllPhotoGone(MyPhotoViewHolder photoViewHolder) {
        // Only visibility is reset; sizes, margins, images and click handlers stay until the
        // layout branches in onBindViewHolder overwrite them.
        photoViewHolder.ivPhoto1.setVisibility(View.GONE);
        photoViewHolder.ivPhoto2.setVisibility(View.GONE);
        photoViewHolder.ivPhoto3.setVisibility(View.GONE);
        photoViewHolder.ivPhoto4.setVisibility(View.GONE);
        photoViewHolder.ivPhoto5.setVisibility(View.GONE);
        photoViewHolder.ivPhoto6.setVisibility(View.GONE);
        photoViewHolder.ivPhoto7.setVisibility(View.GONE);
        photoViewHolder.ivPhoto8.setVisibility(View.GONE);
        photoViewHolder.ivPhoto9.setVisibility(View.GONE);
    }

    /**
     * Replaces any earlier listener. Handlers read the field when tapped, so the new listener also
     * applies to rows already bound.
     */
    public void setOnItemPerformClickListener(OnItemPerformClickListener onItemPerformClickListener) {
        this.listener = onItemPerformClickListener;
    }

    /**
     * Handlers read s_id when tapped, so logging in or out takes effect on rows already on screen
     * without rebinding.
     */
    public void setSid(String sid) {
        this.s_id = sid;
    }

    /**
     * Holder for a photo card. ButterKnife.bind fills the annotated fields from itemView, which
     * must hold every listed id, and the fields stay non-private because the binding class assigns
     * them directly.
     */
    public class MyPhotoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_avatar)
        RoundImgView ivAvatar;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.iv_sex)
        ImageView ivSex;
        @BindView(R.id.tv_identity)
        TextView tvIdentity;
        @BindView(R.id.tv_city)
        TextView tvCity;
        @BindView(R.id.iv_person)
        ImageView ivPerson;
        @BindView(R.id.iv_verify)
        ImageView ivVerify;
        @BindView(R.id.iv_danbao)
        ImageView ivDanbao;
        @BindView(R.id.iv_focus)
        ImageView ivFocus;
        @BindView(R.id.tv_focus)
        TextView tvFocus;
        @BindView(R.id.ll_focus)
        LinearLayout llFocus;
        /**
         * Nine fixed slots cover the largest layout onBindViewHolder draws. They must sit in a
         * RelativeLayout, since the adapter gives them RelativeLayout params and places them by
         * margins.
         */
        @BindView(R.id.iv_photo1)
        RoundCornerImageView ivPhoto1;
        @BindView(R.id.iv_photo2)
        RoundCornerImageView ivPhoto2;
        @BindView(R.id.iv_photo3)
        RoundCornerImageView ivPhoto3;
        @BindView(R.id.iv_photo4)
        RoundCornerImageView ivPhoto4;
        @BindView(R.id.iv_photo5)
        RoundCornerImageView ivPhoto5;
        @BindView(R.id.iv_photo6)
        RoundCornerImageView ivPhoto6;
        @BindView(R.id.iv_photo7)
        RoundCornerImageView ivPhoto7;
        @BindView(R.id.iv_photo8)
        RoundCornerImageView ivPhoto8;
        @BindView(R.id.iv_photo9)
        RoundCornerImageView ivPhoto9;
        @BindView(R.id.rl_photo)
        RelativeLayout rlPhoto;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_tag)
        TextView tvTag;
        @BindView(R.id.tv_tag1)
        TextView tvTag1;
        @BindView(R.id.tv_tag2)
        TextView tvTag2;
        @BindView(R.id.ll_time)
        LinearLayout llTime;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_seen)
        TextView tvSeen;
        @BindView(R.id.ll_seen)
        LinearLayout llSeen;
        @BindView(R.id.iv_zan)
        ImageView ivZan;
        @BindView(R.id.lav_zan)
        LottieAnimationView lavZan;
        @BindView(R.id.tv_zan)
        TextView tvZan;
        /**
         * tvCompany is declared as an ImageView, so the adapter only toggles its visibility.
         */
        @BindView(R.id.tv_company)
        ImageView tvCompany;
        @BindView(R.id.ll_zan)
        LinearLayout llZan;

        public MyPhotoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for a video card, bound the same way. rlVideo must sit in a LinearLayout, because the
     * adapter gives it LinearLayout params.
     */
    public class MyVideoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_avatar)
        RoundImgView ivAvatar;
        @BindView(R.id.tv_name)
        TextView tvName;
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
        @BindView(R.id.iv_focus)
        ImageView ivFocus;
        @BindView(R.id.tv_focus)
        TextView tvFocus;
        @BindView(R.id.ll_focus)
        LinearLayout llFocus;
        @BindView(R.id.iv_video_player)
        ImageView ivVideoPlayer;
        @BindView(R.id.rl_video)
        RoundRectLayout rlVideo;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_tag)
        TextView tvTag;
        @BindView(R.id.tv_tag1)
        TextView tvTag1;
        @BindView(R.id.tv_tag2)
        TextView tvTag2;
        @BindView(R.id.ll_time)
        LinearLayout llTime;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_seen)
        TextView tvSeen;
        @BindView(R.id.ll_seen)
        LinearLayout llSeen;
        @BindView(R.id.iv_zan)
        ImageView ivZan;
        @BindView(R.id.lav_zan)
        LottieAnimationView lavZan;
        @BindView(R.id.tv_zan)
        TextView tvZan;
        @BindView(R.id.ll_zan)
        LinearLayout llZan;

        public MyVideoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for the location header shown at position 0 when isSameCity is set.
     */
    public class LocationViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_location)
        TextView tvLocation;
        @BindView(R.id.rl_rect)
        RoundRectLayout rlRect;

        public LocationViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
