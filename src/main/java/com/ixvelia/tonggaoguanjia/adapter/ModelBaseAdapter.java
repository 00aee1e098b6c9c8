/*
 * Drives a RecyclerView list of people, each row built from a KuListInfo data bean.
 * getItemViewType maps positions onto rows: a location header at position 0 when isSameCity is
 * set, one row per bean, and a footer at the end. onCreateViewHolder inflates the matching layout
 * and onBindViewHolder fills it, so the list index is the position minus one whenever the header
 * is present. Beans whose show_type is "common" get a text row; all others get a row with fan tags
 * and up to three photos. Clicks go to the OnItemPerformClickListener or open the person page or
 * image preview, and photo clicks also post a view record.
 */
package com.ixvelia.tonggaoguanjia.adapter;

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
import com.makeramen.roundedimageview.RoundedImageView;
import com.ixvelia.tonggaoguanjia.R;
import com.ixvelia.tonggaoguanjia.constants.APPConstants;
import com.ixvelia.tonggaoguanjia.entity.GeneralResult;
import com.ixvelia.tonggaoguanjia.entity.KuListInfo;
import com.ixvelia.tonggaoguanjia.http.ApiManager;
import com.ixvelia.tonggaoguanjia.http.HttpUtil;
import com.ixvelia.tonggaoguanjia.http.ResponseProcess;
import com.ixvelia.tonggaoguanjia.ui.ImagePreviewActivity;
import com.ixvelia.tonggaoguanjia.ui.person.PersonHomeActivity;
import com.ixvelia.tonggaoguanjia.utils.DensityUtil;
import com.ixvelia.tonggaoguanjia.utils.DialogUtil;
import com.ixvelia.tonggaoguanjia.utils.HttpsUtil;
import com.ixvelia.tonggaoguanjia.utils.VipTools;
import com.ixvelia.tonggaoguanjia.view.RoundCornerImageView;
import com.ixvelia.tonggaoguanjia.view.RoundImgView;
import com.ixvelia.tonggaoguanjia.view.RoundRectLayout;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ModelBaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used for inflation, Glide, resources and starting activities. The photo click handlers cast
     * it to Activity, so it must be one whenever photos can be tapped.
     */
    private Context context;
    /**
     * Kept as the caller's list object, so the item count and types follow whatever it holds each
     * time RecyclerView asks.
     */
    private List<KuListInfo.DataBeanX.DataBean> modelBaseList;
    /**
     * When true, a location header occupies position 0, which shifts every bean row down by one
     * and adds one to the item count.
     */
    private boolean isSameCity;
    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder.
     */
    public static final int TYPE_NO_MODELS = 1;
    public static final int TYPE_MODELS = 2;
    public static final int TYPE_FOOTER = 3;
    public static final int TYPE_LOCATION = 4;
    /**
     * May be null until set. The follow buttons and the ivVerify and ivDanbao clicks check it for
     * null, but the header click calls it without a check.
     */
    private OnItemPerformClickListener listener;
    /**
     * Shown in the header only when non-empty; otherwise the header view keeps the text it already
     * has.
     */
    private String location = "";
    /**
     * One list shared by every model row: each bind clears it and refills it with that bean's fans
     * before building the tag adapter over it.
     */
    private List<KuListInfo.DataBeanX.DataBean.FansDataBean> fansList = new ArrayList<>();
    /**
     * Replaced by a new adapter on every model-row bind that has fans.
     */
    private TagAdapter<KuListInfo.DataBeanX.DataBean.FansDataBean> fansAdapter;

    public ModelBaseAdapter(Context context, List<KuListInfo.DataBeanX.DataBean> modelBaseList, boolean isSameCity) {
        this.context = context;
        this.modelBaseList = modelBaseList;
        this.isSameCity = isSameCity;
    }

    /**
     * Any view type other than footer, location or models, including TYPE_NO_MODELS, gets the
     * text-row layout. Rows are inflated with attachToRoot false because RecyclerView attaches
     * them itself.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            View v = LayoutInflater.from(context).inflate(R.layout.item_foot, parent, false);
            // The footer holder class and its binding helper belong to BaseListAdapter, which this
            // adapter reuses.
            return new BaseListAdapter.FootViewHolder(v);
        } else if (viewType == TYPE_LOCATION) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_location, parent, false);
            return new LocationViewHolder(view);
        } else if (viewType == TYPE_MODELS) {
            View v = LayoutInflater.from(context).inflate(R.layout.item_person_ku_normal, parent, false);
            return new ModelBaseViewHolder(v);
        } else {
            View v = LayoutInflater.from(context).inflate(R.layout.item_person_ku_manager, parent, false);
            return new NoModelBaseViewHolder(v);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Each branch re-reads getItemViewType for this position, so the holder cast in that
        // branch matches the type onCreateViewHolder produced.
        if (getItemViewType(position) == TYPE_FOOTER) {
            // Footer rendering is delegated to BaseListAdapter, the same class whose static fields
            // are written by setEndGone, setPageCount and setDataCount.
            BaseListAdapter.setFootViewHolder(holder, getItemViewType(position), context, TYPE_FOOTER);
        } else if (getItemViewType(position) == TYPE_LOCATION) {
            LocationViewHolder locationHolder = (LocationViewHolder) holder;
            locationHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Called without a null check, so setOnItemPerformClickListener must run
                    // before the header can be tapped.
                    listener.onLocationClick();
                }
            });
            // An empty or null location leaves whatever text the header view already shows.
            if (!TextUtils.isEmpty(location)) {
                locationHolder.tvLocation.setText(location);
            }
        } else if (getItemViewType(position) == TYPE_MODELS) {
            KuListInfo.DataBeanX.DataBean bean;
            // With the header present, adapter position 1 is bean 0. For example, with three
            // beans, positions 1 to 3 read indexes 0 to 2 and position 4 is the footer.
            if (isSameCity) {
                bean = modelBaseList.get(position - 1);
            } else {
                bean = modelBaseList.get(position);
            }
            ModelBaseViewHolder modelBaseViewHolder = (ModelBaseViewHolder) holder;
            // The avatar is requested at 40 dp converted to pixels, with a grey placeholder while
            // it loads.
            Glide.with(context)
                    .load(bean.getUser_info().getAvatar())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .override(DensityUtil.dip2px(context, 40))
                    .placeholder(R.color.gray_bg5)
                    .into(modelBaseViewHolder.ivAvatar);
            // The model row passes null where the text row passes its ivAvatarVipBg view.
            VipTools.setVip(bean.getUser_info().isIsvip(),
                    null, modelBaseViewHolder.ivAvatarVip);
            modelBaseViewHolder.tvNickName.setText(bean.getUser_info().getNickname());

            // Sex values 1 and 2 pick an icon; any other value leaves the icon the reused view
            // already had.
            if (bean.getUser_info().getSex() == 1) {
                modelBaseViewHolder.ivSex.setImageResource(R.mipmap.icon_male);
            } else if (bean.getUser_info().getSex() == 2) {
                modelBaseViewHolder.ivSex.setImageResource(R.mipmap.icon_female);
            }
            modelBaseViewHolder.tvIdentity.setText(bean.getUser_info().getIdentity());
            modelBaseViewHolder.tvCity.setText(bean.getUser_info().getCity_name());

            // ivVerify appears only when realidentity is a non-empty string, and that same string
            // is what its click dialog shows.
            if (!TextUtils.isEmpty(bean.getUser_info().getRealidentity())) {
                modelBaseViewHolder.ivVerify.setVisibility(View.VISIBLE);
            } else {
                modelBaseViewHolder.ivVerify.setVisibility(View.GONE);
            }
            if (bean.getUser_info().getIspledge() == 1) {
                modelBaseViewHolder.ivDanbao.setVisibility(View.VISIBLE);
            } else {
                modelBaseViewHolder.ivDanbao.setVisibility(View.GONE);
            }
            // Only realcompany equal to 1 shows the tvCompany icon in this row type.
            if (bean.getUser_info().getRealcompany() == 1) {
                modelBaseViewHolder.tvCompany.setVisibility(View.VISIBLE);
            } else {
                modelBaseViewHolder.tvCompany.setVisibility(View.GONE);
            }

            // A followed user gets the grey label and an unfollow click; anyone else gets the
            // icon, the black label and a follow click. The position sent is the adapter position,
            // which is one more than the list index when isSameCity is set.
            if (bean.getUser_info().getIs_follow() == 1) {
                modelBaseViewHolder.ivFocus.setVisibility(View.GONE);
                modelBaseViewHolder.tvFocus.setText("已关注");
                modelBaseViewHolder.tvFocus.setTextColor(context.getResources().getColor(R.color.gray_line3));
                modelBaseViewHolder.llFocus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onUnFollow(bean.getUser_info().getUser_id(), position);
                        }
                    }
                });
            } else {
                modelBaseViewHolder.ivFocus.setVisibility(View.VISIBLE);
                modelBaseViewHolder.tvFocus.setText("关注");
                modelBaseViewHolder.tvFocus.setTextColor(context.getResources().getColor(R.color.black_font));
                modelBaseViewHolder.llFocus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onFollow(bean.getUser_info().getUser_id(), position);
                        }
                    }
                });
            }

            // String concatenation turns a null timetext into the text "null" rather than failing.
            modelBaseViewHolder.tvTime.setText(bean.getUser_info().getTimetext() + "");

            // fansList is cleared before refilling, so the tag adapter built below sees only this
            // bean's fans.
            fansList.clear();
            fansList.addAll(bean.getFans_data());
            if (fansList.size() > 0) {
                modelBaseViewHolder.tflPersonNormalKu.setVisibility(View.VISIBLE);
                fansAdapter = new TagAdapter<KuListInfo.DataBeanX.DataBean.FansDataBean>(fansList) {
                    @Override
                    public View getView(FlowLayout parent, int position, KuListInfo.DataBeanX.DataBean.FansDataBean fansBean) {
                        // Inside getView, position is the tag index and shadows the row position,
                        // so the avatar comes from the same fan as fansBean.
                        LinearLayout itemLayout = (LinearLayout) LayoutInflater.from(context)
                                .inflate(R.layout.item_person_zmt_fans,
                                        modelBaseViewHolder.tflPersonNormalKu, false);
                        RoundedImageView view = itemLayout.findViewById(R.id.iv_avatar);
                        Glide.with(context)
                                .load(bean.getFans_data().get(position).getLogo_show())
                                .transition(DrawableTransitionOptions.withCrossFade())
                                .override(DensityUtil.dip2px(context, 20))
                                .into(view);
                        ((TextView) itemLayout.findViewById(R.id.tv_zmt_fans_number))
                                .setText("粉丝：" + fansBean.getFollow_count());
                        return itemLayout;
                    }
                };
                modelBaseViewHolder.tflPersonNormalKu.setAdapter(fansAdapter);
            } else {
                modelBaseViewHolder.tflPersonNormalKu.setVisibility(View.GONE);
            }
            //图片高度
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(modelBaseViewHolder.llPhoto.getLayoutParams());
            // Each photo slot is a third of the screen width minus 60 dp of margins, and the row
            // height keeps a 7:10 width-to-height ratio. If the screen is 1080 px and
            // dip2px(context, 60) gives 180, the width is (1080 - 180) / 3 = 300 and the height is
            // 300 * 10 / 7 = 428 after integer division.
            int width = (DensityUtil.getScreenWidth(context)
                    - DensityUtil.dip2px(context, 30 * 2)) / 3;
            // The copy starts from the current layout params, then forces full width, the computed
            // height and 15 dp side margins before being set back.
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = width * 10 / 7;
            params.setMargins(DensityUtil.dip2px(context, 15), 0, DensityUtil.dip2px(context, 15), 0);
            modelBaseViewHolder.llPhoto.setLayoutParams(params);

            // The photo count decides how many of the three slots show: 1, 2, 3, or more than 3,
            // where the third slot also shows the count overlay. An empty list hides the whole
            // photo row. Only the first three images are loaded even when more exist.
            if (bean.getPersonal_img().size() == 1) {
                modelBaseViewHolder.llPhoto.setVisibility(View.VISIBLE);
                modelBaseViewHolder.ivPhoto1.setVisibility(View.VISIBLE);
                modelBaseViewHolder.ivPhoto2.setVisibility(View.GONE);
                modelBaseViewHolder.rlPhoto3.setVisibility(View.GONE);
                Glide.with(context)
                        .load(bean.getPersonal_img().get(0).getUrl())
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .placeholder(R.color.bg_gray)
                        .into(modelBaseViewHolder.ivPhoto1);
            } else if (bean.getPersonal_img().size() == 2) {
                modelBaseViewHolder.llPhoto.setVisibility(View.VISIBLE);
                modelBaseViewHolder.ivPhoto1.setVisibility(View.VISIBLE);
                modelBaseViewHolder.ivPhoto2.setVisibility(View.VISIBLE);
                modelBaseViewHolder.rlPhoto3.setVisibility(View.GONE);
                Glide.with(context)
                        .load(bean.getPersonal_img().get(0).getUrl())
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .placeholder(R.color.bg_gray)
                        .into(modelBaseViewHolder.ivPhoto1);
                Glide.with(context)
                        .load(bean.getPersonal_img().get(1).getUrl())
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .placeholder(R.color.bg_gray)
                        .into(modelBaseViewHolder.ivPhoto2);
            } else if (bean.getPersonal_img().size() == 3) {
                modelBaseViewHolder.llPhoto.setVisibility(View.VISIBLE);
                modelBaseViewHolder.ivPhoto1.setVisibility(View.VISIBLE);
                modelBaseViewHolder.ivPhoto2.setVisibility(View.VISIBLE);
                modelBaseViewHolder.rlPhoto3.setVisibility(View.VISIBLE);
                modelBaseViewHolder.llFmNumber.setVisibility(View.GONE);

                Glide.with(context)
                        .load(bean.getPersonal_img().get(0).getUrl())
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .placeholder(R.color.bg_gray)
                        .into(modelBaseViewHolder.ivPhoto1);
                Glide.with(context)
                        .load(bean.getPersonal_img().get(1).getUrl())
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .placeholder(R.color.bg_gray)
                        .into(modelBaseViewHolder.ivPhoto2);
                Glide.with(context)
                        .load(bean.getPersonal_img().get(2).getUrl())
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .placeholder(R.color.bg_gray)
                        .into(modelBaseViewHolder.ivPhoto3);
            } else if (bean.getPersonal_img().size() > 3) {
                modelBaseViewHolder.llPhoto.setVisibility(View.VISIBLE);
                modelBaseViewHolder.ivPhoto1.setVisibility(View.VISIBLE);
                modelBaseViewHolder.ivPhoto2.setVisibility(View.VISIBLE);
                modelBaseViewHolder.rlPhoto3.setVisibility(View.VISIBLE);
                modelBaseViewHolder.llFmNumber.setVisibility(View.VISIBLE);

                // The overlay shows the total number of photos, for example 7 for seven images,
                // though only three are displayed.
                modelBaseViewHolder.tvFmNumber.setText(bean.getPersonal_img().size() + "");
                Glide.with(context)
                        .load(bean.getPersonal_img().get(0).getUrl())
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .placeholder(R.color.bg_gray)
                        .into(modelBaseViewHolder.ivPhoto1);
                Glide.with(context)
                        .load(bean.getPersonal_img().get(1).getUrl())
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .placeholder(R.color.bg_gray)
                        .into(modelBaseViewHolder.ivPhoto2);
                Glide.with(context)
                        .load(bean.getPersonal_img().get(2).getUrl())
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .placeholder(R.color.bg_gray)
                        .into(modelBaseViewHolder.ivPhoto3);
            } else {
                modelBaseViewHolder.llPhoto.setVisibility(View.GONE);
            }
            //准备图片预览列表所需数据
            final List<MediaBean> mediaBeanList = new ArrayList<>();
            // The preview list holds every photo in order with its large image URL, so slot
            // indexes 0 to 2 line up with its first three entries.
            for (KuListInfo.DataBeanX.DataBean.PersonalImgBean personalImg : bean.getPersonal_img()) {
                MediaBean mediaBean = new MediaBean();
                mediaBean.setType(2);
                mediaBean.setOriginalPath(personalImg.getBigurl());
                mediaBeanList.add(mediaBean);
            }

            // Each photo click records a profile view, then opens the preview at that slot's index
            // with the whole list serialized as JSON. Passing 0, 0 to overridePendingTransition
            // turns off the open animation, and the cast requires context to be an Activity.
            modelBaseViewHolder.ivPhoto1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addViewRecord(bean.getUser_info().getUser_id());
                    Intent intent = new Intent(context, ImagePreviewActivity.class);
                    intent.putExtra("currentPosition", 0);
                    intent.putExtra("mediaList", new Gson().toJson(mediaBeanList));
                    context.startActivity(intent);
                    ((Activity) context).overridePendingTransition(0, 0);
                }
            });
            modelBaseViewHolder.ivPhoto2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addViewRecord(bean.getUser_info().getUser_id());
                    Intent intent = new Intent(context, ImagePreviewActivity.class);
                    intent.putExtra("currentPosition", 1);
                    intent.putExtra("mediaList", new Gson().toJson(mediaBeanList));
                    context.startActivity(intent);
                    ((Activity) context).overridePendingTransition(0, 0);
                }
            });
            modelBaseViewHolder.ivPhoto3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addViewRecord(bean.getUser_info().getUser_id());
                    Intent intent = new Intent(context, ImagePreviewActivity.class);
                    intent.putExtra("currentPosition", 2);
                    intent.putExtra("mediaList", new Gson().toJson(mediaBeanList));
                    context.startActivity(intent);
                    ((Activity) context).overridePendingTransition(0, 0);
                }
            });

            // Tapping anywhere else on the row opens the person page for this user with an empty
            // type extra.
            modelBaseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, PersonHomeActivity.class);
                    intent.putExtra("type", "");
                    intent.putExtra("userId", bean.getUser_info().getUser_id());
                    context.startActivity(intent);
                }
            });

            // The ivVerify dialog gets the realidentity text and the ivDanbao dialog gets an empty
            // string; both open only when a listener has been set.
            modelBaseViewHolder.ivVerify.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        DialogUtil.showRealidentityDialog(context, bean.getUser_info().getRealidentity());
                    }
                }
            });
            modelBaseViewHolder.ivDanbao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        DialogUtil.showRealidentityDialog(context, "");
                    }
                }
            });
        } else {
            // Text rows use the same position-to-index rule as model rows.
            KuListInfo.DataBeanX.DataBean bean;
            if (isSameCity) {
                bean = modelBaseList.get(position - 1);
            } else {
                bean = modelBaseList.get(position);
            }
            NoModelBaseViewHolder noModelHolder = (NoModelBaseViewHolder) holder;
            // The text-row avatar is larger, at 55 dp, and has a background view that VipTools
            // also receives.
            Glide.with(context)
                    .load(bean.getUser_info().getAvatar())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .override(DensityUtil.dip2px(context, 55))
                    .placeholder(R.color.gray_bg5)
                    .into(noModelHolder.ivAvatar);
            VipTools.setVip(bean.getUser_info().isIsvip(),
                    noModelHolder.ivAvatarVipBg, noModelHolder.ivAvatarVip);
            noModelHolder.tvNickName.setText(bean.getUser_info().getNickname());
            if (bean.getUser_info().getSex() == 1) {
                noModelHolder.ivSex.setImageResource(R.mipmap.icon_male);
            } else if (bean.getUser_info().getSex() == 2) {
                noModelHolder.ivSex.setImageResource(R.mipmap.icon_female);
            }
            noModelHolder.tvIdentity.setText(bean.getUser_info().getIdentity());
            noModelHolder.tvCity.setText(bean.getUser_info().getCity_name());
            if (!TextUtils.isEmpty(bean.getUser_info().getRealidentity())) {
                noModelHolder.ivVerify.setVisibility(View.VISIBLE);
            } else {
                noModelHolder.ivVerify.setVisibility(View.GONE);
            }
            if (bean.getUser_info().getIspledge() == 1) {
                noModelHolder.ivDanbao.setVisibility(View.VISIBLE);
            } else {
                noModelHolder.ivDanbao.setVisibility(View.GONE);
            }
            // Here any realcompany value other than 0 shows the icon, whereas the model row shows
            // it only for 1.
            if (bean.getUser_info().getRealcompany() == 0) {
                noModelHolder.tvCompany.setVisibility(View.GONE);
            } else {
                noModelHolder.tvCompany.setVisibility(View.VISIBLE);
            }
            // pub_text fills the row's text body; this row type has no photos or fan tags.
            noModelHolder.tvShowText.setText(bean.getPub_text());
            noModelHolder.tvTime.setText(bean.getUser_info().getTimetext());

            // Only the llNoModel container opens the person page here, not the whole itemView.
            noModelHolder.llNoModel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, PersonHomeActivity.class);
                    intent.putExtra("type", "");
                    intent.putExtra("userId", bean.getUser_info().getUser_id());
                    context.startActivity(intent);
                }
            });

            noModelHolder.ivVerify.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        DialogUtil.showRealidentityDialog(context, bean.getUser_info().getRealidentity());
                    }
                }
            });
            noModelHolder.ivDanbao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        DialogUtil.showRealidentityDialog(context, "");
                    }
                }
            });
        }
    }

    /**
     * Posts a profile view for userId only when a session id exists; if APPConstants.s_id is empty
     * or null, it returns before building any request. The parameters pass through setCommonParams
     * before the call, and the response handler ignores the result.
     */
    private void addViewRecord(String userId) {
        if (TextUtils.isEmpty(APPConstants.s_id)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("to_user_id", userId);
        // The map is replaced by whatever setCommonParams returns, so only that returned map
        // reaches the request.
        params = new HttpsUtil().setCommonParams(params);

        ApiManager apiManager = HttpUtil.getInstance("https://api.example/apim3/").getApiManager();
        new ResponseProcess<GeneralResult>(context, false) {
            @Override
            public void onResult(GeneralResult result) {
            }
        }.processResult(apiManager.getAddViewRecord(params));
    }

    /**
     * Stores the header text only. The header shows it on its next bind, so the adapter must be
     * notified for the new text to appear.
     */
    public void setLocation(String location) {
        this.location = location;
    }

    /**
     * These three setters write static BaseListAdapter fields, so each value is shared with every
     * other user of those fields and outlives this adapter.
     */
    public void setEndGone(boolean isEndGone) {
        BaseListAdapter.isEndGone = isEndGone;
    }

    public void setPageCount(int count) {
        BaseListAdapter.page_count = count;
    }

    public void setDataCount(int count) {
        BaseListAdapter.data_count = count;
    }

    public void setOnItemPerformClickListener(OnItemPerformClickListener listener) {
        this.listener = listener;
    }

    /**
     * Adds one slot for the footer, plus one for the header when isSameCity is set. For example, 5
     * beans give 7 rows in the same-city list and 6 otherwise, and an empty list still shows the
     * footer.
     */
    @Override
    public int getItemCount() {
        if (isSameCity) {
            return modelBaseList.size() + 2;
        } else {
            return modelBaseList.size() + 1;
        }
    }

    /**
     * The footer is the last position and the header is position 0 when isSameCity is set. Every
     * other position checks its bean's show_type: exactly "common" gives a text row, and any other
     * value gives a model row. For example, with isSameCity and 3 beans, position 4 is the footer.
     */
    @Override
    public int getItemViewType(int position) {
        if (isSameCity) {
            if (position == modelBaseList.size() + 1) {
                return TYPE_FOOTER;
            } else if (position == 0) {
                return TYPE_LOCATION;
            } else {
                if (modelBaseList.get(position - 1).getShow_type().equals("common")) {
                    return TYPE_NO_MODELS;
                } else {
                    return TYPE_MODELS;
                }
            }
        } else {
            if (position == modelBaseList.size()) {
                return TYPE_FOOTER;
            } else {
                if (modelBaseList.get(position).getShow_type().equals("common")) {
                    return TYPE_NO_MODELS;
                } else {
                    return TYPE_MODELS;
                }
            }
        }
    }

    /**
     * Holder for rows with photos and fan tags. ButterKnife.bind fills the annotated fields from
     * the row, so each field must keep a view type that matches its layout id.
     */
    public class ModelBaseViewHolder extends RecyclerView.ViewHolder {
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
        @BindView(R.id.iv_focus)
        ImageView ivFocus;
        @BindView(R.id.tv_focus)
        TextView tvFocus;
        @BindView(R.id.ll_focus)
        LinearLayout llFocus;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.rl_tonggao_person)
        RelativeLayout rlTonggaoPerson;
        @BindView(R.id.tfl_person_normal_ku)
        TagFlowLayout tflPersonNormalKu;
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
        @BindView(R.id.ll_person_normal)
        LinearLayout llPersonNormal;

        public ModelBaseViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for text rows, bound the same way, with an extra background avatar view for the VIP
     * helper.
     */
    public class NoModelBaseViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_avatar_vip_bg)
        RoundImgView ivAvatarVipBg;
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
        @BindView(R.id.tv_show_text)
        TextView tvShowText;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.rl_tonggao_person)
        RelativeLayout rlTonggaoPerson;
        @BindView(R.id.ll_person_no_model)
        LinearLayout llNoModel;

        public NoModelBaseViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for the same-city header row that shows the location text.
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

    /**
     * Callbacks set through setOnItemPerformClickListener: header taps, and follow or unfollow
     * requests carrying the user id and the adapter position of the tapped row.
     */
    public interface OnItemPerformClickListener {
        void onLocationClick();

        void onFollow(String accountId, int position);

        void onUnFollow(String accountId, int position);
    }
}
