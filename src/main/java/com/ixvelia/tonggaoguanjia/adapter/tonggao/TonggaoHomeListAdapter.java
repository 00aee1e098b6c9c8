/*
 * Feeds a RecyclerView with tonggao entries, optionally preceded by a location row and always
 * followed by a footer row. getItemCount and getItemViewType lay out the positions from
 * tonggaoList and isSameCity, onCreateViewHolder inflates one of three layouts by type, and
 * onBindViewHolder fills the row, mapping a position back to a list index by the same offset.
 * Clicks on the location row and on entries go to the listener set through
 * setOnItemPerformClickListener. The footer is drawn by BaseListAdapter from static state that
 * setEndGone, setPageCount and setDataCount write.
 */
package com.ixvelia.tonggaoguanjia.adapter.tonggao;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.ixvelia.tonggaoguanjia.R;
import com.ixvelia.tonggaoguanjia.adapter.BaseListAdapter;
import com.ixvelia.tonggaoguanjia.entity.HomeTonggaoHomeIndex;
import com.ixvelia.tonggaoguanjia.utils.DensityUtil;
import com.ixvelia.tonggaoguanjia.utils.DialogUtil;
import com.ixvelia.tonggaoguanjia.view.RoundCornerImageView;
import com.ixvelia.tonggaoguanjia.view.RoundImgView;
import com.ixvelia.tonggaoguanjia.view.RoundRectLayout;

import java.util.List;

public class TonggaoHomeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * When true, position 0 is the location row, so every entry sits one position after its list
     * index. getItemCount, getItemViewType and onBindViewHolder all depend on this shift.
     */
    private boolean isSameCity;
    /**
     * Held as given, with no copy made here, so changes to the list show only after the caller
     * notifies the adapter.
     */
    private List<HomeTonggaoHomeIndex.DataBeanX.DataBean> tonggaoList;
    private Context context;
    /**
     * Must be set before any row is clicked, since the click handlers call it with no null check.
     */
    private OnItemPerformClickListener listener;
    /**
     * Text for the location row. It stays empty until setLocation is called, and while it is empty the
     * layout's own text is left in place.
     */
    private String location = "";
    /**
     * Type codes returned by getItemViewType and matched in onCreateViewHolder and
     * onBindViewHolder.
     */
    public static final int TYPE_LOCATION = 1;
    public static final int TYPE_TONGGAOS = 2;
    public static final int TYPE_FOOTER = 3;

    public TonggaoHomeListAdapter(Context context, List<HomeTonggaoHomeIndex.DataBeanX.DataBean> tonggaoList,
                                  boolean isSameCity) {
        this.context = context;
        this.tonggaoList = tonggaoList;
        this.isSameCity = isSameCity;
    }

    /**
     * Any type other than footer or location, including TYPE_TONGGAOS, gets the entry layout.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //footer
        if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_foot, parent, false);
            return new BaseListAdapter.FootViewHolder(view);
        } else if (viewType == TYPE_LOCATION) {//定位
            View view = LayoutInflater.from(context).inflate(R.layout.item_location, parent, false);
            return new LocationViewHolder(view);
        } else {//item
            View view = LayoutInflater.from(context).inflate(R.layout.item_new_tonggao, parent, false);
            return new MyPhotoViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The type is worked out again from the position rather than read from the holder, so the
        // casts below rely on it matching the type the holder was created for.
        if (getItemViewType(position) == TYPE_FOOTER) {
            BaseListAdapter.setFootViewHolder(holder, getItemViewType(position), context, TYPE_FOOTER);
        } else if (getItemViewType(position) == TYPE_LOCATION) {
            final LocationViewHolder locationViewHolder = (LocationViewHolder) holder;
            // Set again on every bind, replacing whatever listener the reused view had.
            locationViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onLocationClick();
                }
            });
            if (!TextUtils.isEmpty(location)) {
                locationViewHolder.tvLocation.setText(location);
            }
        } else {
            final MyPhotoViewHolder myPhotoViewHolder = (MyPhotoViewHolder) holder;
            final HomeTonggaoHomeIndex.DataBeanX.DataBean item;
            // Example with isSameCity and 3 entries: positions 1 to 3 read indices 0 to 2. Without
            // isSameCity, positions 0 to 2 read them directly.
            if (isSameCity) {
                item = tonggaoList.get(position - 1);
            } else {
                item = tonggaoList.get(position);
            }
            // Hidden on every bind, and nothing in this adapter makes it visible.
            myPhotoViewHolder.rlAllTonggaoType.setVisibility(View.GONE);
            // Rows are recycled, so each check sets visibility both ways. Dropping a branch would
            // carry the previous entry's state into this row.
            if (TextUtils.isEmpty(item.getHongren_platform_icon())) {//平台图标
                myPhotoViewHolder.ivTitleLogo.setVisibility(View.GONE);
            } else {
                myPhotoViewHolder.ivTitleLogo.setVisibility(View.VISIBLE);
                // The icon is requested at 20dp with a gray placeholder, crossfading in when
                // loaded.
                Glide.with(context)
                        .load(item.getHongren_platform_icon())
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .override(DensityUtil.dip2px(context, 20)).
                        placeholder(R.color.gray_bg5)
                        .into(myPhotoViewHolder.ivTitleLogo);

            }
            myPhotoViewHolder.tvTitle.setText(item.getTitle_name());
            // Without a cover, the text may use the screen width less 24dp and sits at the top
            // with no minimum height. With a cover, it loses a further 144dp (168dp in all) to the
            // 90dp image, is centred vertically and is kept at least 40dp high.
            if (TextUtils.isEmpty(item.getCover())) {
                myPhotoViewHolder.ivTonggaoBg.setVisibility(View.GONE);
                myPhotoViewHolder.tvContent.setMaxWidth(DensityUtil.getScreenWidth(context) - DensityUtil.dip2px(context, 24));
                myPhotoViewHolder.tvContent.setGravity(Gravity.TOP);
                myPhotoViewHolder.tvContent.setMinHeight(DensityUtil.dip2px(context, 0));
            } else {
                myPhotoViewHolder.ivTonggaoBg.setVisibility(View.VISIBLE);
                myPhotoViewHolder.tvContent.setMaxWidth(DensityUtil.getScreenWidth(context) - DensityUtil.dip2px(context, 168));
                myPhotoViewHolder.tvContent.setGravity(Gravity.CENTER_VERTICAL);
                Glide.with(context)
                        .load(item.getCover())
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .override(DensityUtil.dip2px(context, 90))
                        .placeholder(R.color.gray_bg5)
                        .into(myPhotoViewHolder.ivTonggaoBg);
                myPhotoViewHolder.tvContent.setMinHeight(DensityUtil.dip2px(context, 40));
            }
            myPhotoViewHolder.tvContent.setText(item.getContent());//同告描述
            // Entries with is_read 1 use the lighter black_font9 colour. The item click below
            // applies the same colour at once, without waiting for is_read to change.
            if (item.getIs_read() == 1) {
                myPhotoViewHolder.tvTitle.setTextColor(context.getResources().getColor(R.color.black_font9));
                myPhotoViewHolder.tvContent.setTextColor(context.getResources().getColor(R.color.black_font9));
            } else {
                myPhotoViewHolder.tvTitle.setTextColor(context.getResources().getColor(R.color.black_font));
                myPhotoViewHolder.tvContent.setTextColor(context.getResources().getColor(R.color.black_font));
            }
            if (item.getIs_reg() == 1) {//是否报名
                myPhotoViewHolder.tvReg.setVisibility(View.VISIBLE);
            } else {
                myPhotoViewHolder.tvReg.setVisibility(View.GONE);
            }
            // Appending an empty string turns the value into a String for setText, whatever its
            // type.
            myPhotoViewHolder.tvUpdatetime.setText(item.getUpdatetime_text() + "");
            // A fullwidth yen sign in the fee is swapped for the sign Html.fromHtml gives for
            // "&yen". Text without it is shown as is. The task fee below follows the same rule.
            if (item.getFee_desc().contains("\uffe5")) {//报价
                String replace = item.getFee_desc().replace("\uffe5", "");
                myPhotoViewHolder.tvMoney.setText(Html.fromHtml("&yen") + replace);
            } else {
                myPhotoViewHolder.tvMoney.setText(item.getFee_desc());
            }
            // Each optional requirement hides its whole LinearLayout when the field is empty, and
            // otherwise shows the value after a fixed label. Area, sex, reward and fans all follow
            // this pattern.
            if (TextUtils.isEmpty(item.getLocation_text())) {//面向地区
                myPhotoViewHolder.llTonggaoArea.setVisibility(View.GONE);
            } else {
                myPhotoViewHolder.llTonggaoArea.setVisibility(View.VISIBLE);
                myPhotoViewHolder.tvTonggaoArea.setText("面向地区：" + item.getLocation_text());
            }
            if (TextUtils.isEmpty(item.getNeed_sex())) {//性别要求
                myPhotoViewHolder.llTonggaoSex.setVisibility(View.GONE);
            } else {
                myPhotoViewHolder.llTonggaoSex.setVisibility(View.VISIBLE);
                myPhotoViewHolder.tvTonggaoSex.setText("性别要求：" + item.getNeed_sex());
            }
            if (TextUtils.isEmpty(item.getTask_fee())) {//任务奖励
                myPhotoViewHolder.llTonggaoReward.setVisibility(View.GONE);
            } else {
                myPhotoViewHolder.llTonggaoReward.setVisibility(View.VISIBLE);
                if (item.getTask_fee().contains("\uffe5")) {
                    String replace = item.getTask_fee().replace("\uffe5", "");
                    myPhotoViewHolder.tvTonggaoReward.setText("任务奖励：" + Html.fromHtml("&yen") + replace);
                } else {
                    myPhotoViewHolder.tvTonggaoReward.setText("任务奖励：" + item.getTask_fee());
                }
            }
            if (TextUtils.isEmpty(item.getFans_num_need())) {//粉丝要求
                myPhotoViewHolder.llTonggaoFans.setVisibility(View.GONE);
            } else {
                myPhotoViewHolder.llTonggaoFans.setVisibility(View.VISIBLE);
                myPhotoViewHolder.tvTonggaoFans.setText("粉丝要求：" + item.getFans_num_need());
            }
            // Unlike the logo and the cover, the avatar has no empty check and is loaded for every
            // entry, at 20dp.
            Glide.with(context)
                    .load(item.getAvatar())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .override(DensityUtil.dip2px(context, 20))
                    .placeholder(R.color.gray_bg5)
                    .into(myPhotoViewHolder.ivAvatar);
            myPhotoViewHolder.tvName.setText(item.getNickname());
            // The ivPerson mark shows when realname is 0 and hides for any other value. The pledge
            // and company marks below show only for exactly 1.
            if (item.getRealname() == 0) {
                myPhotoViewHolder.ivPerson.setVisibility(View.VISIBLE);
            } else {
                myPhotoViewHolder.ivPerson.setVisibility(View.GONE);
            }
            // The verify mark shows whenever realidentity has text, and tapping it passes that
            // same text to the dialog.
            if (!TextUtils.isEmpty(item.getRealidentity())) {
                myPhotoViewHolder.ivVerify.setVisibility(View.VISIBLE);
            } else {
                myPhotoViewHolder.ivVerify.setVisibility(View.GONE);
            }
            if (item.getIspledge() == 1) {
                myPhotoViewHolder.ivDanbao.setVisibility(View.VISIBLE);
            } else {
                myPhotoViewHolder.ivDanbao.setVisibility(View.GONE);
            }
            if (item.getRealcompany() == 1) {
                myPhotoViewHolder.tvCompany.setVisibility(View.VISIBLE);
            } else {
                myPhotoViewHolder.tvCompany.setVisibility(View.GONE);
            }
            myPhotoViewHolder.tvYueduliang.setText(item.getView_count_text() + "");//阅读量
            // Only the exact string "0" hides the sign-up count. Any other value, including an
            // empty string, is shown.
            if (item.getReg_count().equals("0")) {//报名数量
                myPhotoViewHolder.llTonggaoBaomingNumber.setVisibility(View.GONE);
            } else {
                myPhotoViewHolder.llTonggaoBaomingNumber.setVisibility(View.VISIBLE);
                myPhotoViewHolder.tvBaomingState.setText(item.getReg_count() + "");
            }
            // Click listeners are attached on every bind so each one captures this row's current
            // item.
            myPhotoViewHolder.ivVerify.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogUtil.showRealidentityDialog(context, item.getRealidentity());//点击认证信息
                }
            });
            myPhotoViewHolder.ivDanbao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The pledge mark opens the same dialog, but with an empty string in place of
                    // identity text.
                    DialogUtil.showRealidentityDialog(context, "");//点击保证金
                }
            });
            // The row turns gray before the listener runs. The position passed on is the one
            // captured when this row was bound.
            myPhotoViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myPhotoViewHolder.tvTitle.setTextColor(context.getResources().getColor(R.color.black_font9));
                    myPhotoViewHolder.tvContent.setTextColor(context.getResources().getColor(R.color.black_font9));
                    listener.onClick(item.getItem_id(), position);
                }
            });
        }
    }

    /**
     * Only stores the text. The location row picks it up the next time it is bound, so the caller
     * must notify the adapter for it to show.
     */
    public void setLocation(String location) {
        this.location = location;
    }

    /**
     * 上拉加载完毕
     */
    public void setEndGone(boolean isEndGone) {
        // Writes a static field of BaseListAdapter, so the value is shared with every user of that
        // class rather than kept per adapter. The page and data counts below work the same way.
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
        // One extra row for the footer, plus one for the location row when isSameCity. For 3
        // entries that is 5 rows, or 4 without the location row.
        if (isSameCity) {
            return tonggaoList.size() + 2;
        } else {
            return tonggaoList.size() + 1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isSameCity) {
            // For 3 entries with isSameCity: 0 is the location row, 1 to 3 are entries and 4 is
            // the footer. Without isSameCity, 0 to 2 are entries and 3 is the footer. An empty
            // list gives the location row then the footer, or the footer alone.
            if (position == tonggaoList.size() + 1) {
                return TYPE_FOOTER;
            } else if (position == 0) {
                return TYPE_LOCATION;
            } else {
                return TYPE_TONGGAOS;
            }
        } else {
            if (position == tonggaoList.size()) {
                return TYPE_FOOTER;
            } else {
                return TYPE_TONGGAOS;
            }
        }
    }

    /**
     * Holder for an entry row. Its fields are filled by its _ViewBinding class when
     * ButterKnife.bind runs in the constructor.
     */
    public class MyPhotoViewHolder extends RecyclerView.ViewHolder {
        /**
         * Fields are package-private so the binding class in this package can assign and clear
         * them.
         */
        @BindView(R.id.tv_tonggao_type)
        TextView tvTonggaoType;
        @BindView(R.id.iv_tonggao_type)
        ImageView ivTonggaoType;
        @BindView(R.id.rl_tonggao_type)
        LinearLayout rlTonggaoType;
        @BindView(R.id.rl_all_tonggao_type)
        RelativeLayout rlAllTonggaoType;
        @BindView(R.id.iv_title_logo)
        RoundCornerImageView ivTitleLogo;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.iv_tonggao_bg)
        RoundCornerImageView ivTonggaoBg;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_reg)
        TextView tvReg;
        @BindView(R.id.tv_tonggao_area)
        TextView tvTonggaoArea;
        @BindView(R.id.ll_tonggao_area)
        LinearLayout llTonggaoArea;
        @BindView(R.id.tv_tonggao_sex)
        TextView tvTonggaoSex;
        @BindView(R.id.ll_tonggao_sex)
        LinearLayout llTonggaoSex;
        @BindView(R.id.tv_tonggao_reward)
        TextView tvTonggaoReward;
        @BindView(R.id.ll_tonggao_reward)
        LinearLayout llTonggaoReward;
        @BindView(R.id.tv_tonggao_fans)
        TextView tvTonggaoFans;
        @BindView(R.id.ll_tonggao_fans)
        LinearLayout llTonggaoFans;
        @BindView(R.id.iv_avatar)
        RoundImgView ivAvatar;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.iv_person)
        ImageView ivPerson;
        @BindView(R.id.iv_verify)
        ImageView ivVerify;
        @BindView(R.id.iv_danbao)
        ImageView ivDanbao;
        @BindView(R.id.tv_company)
        ImageView tvCompany;
        @BindView(R.id.ll_person)
        LinearLayout llPerson;
        @BindView(R.id.tv_updatetime)
        TextView tvUpdatetime;
        @BindView(R.id.tv_yueduliang)
        TextView tvYueduliang;
        @BindView(R.id.tv_baoming_state)
        TextView tvBaomingState;
        @BindView(R.id.ll_tonggao_baoming_number)
        LinearLayout llTonggaoBaomingNumber;

        public MyPhotoViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for the location row. rlRect is bound but not read by this adapter.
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
     * onLocationClick fires for the location row. onClick gets the entry's item_id and its adapter
     * position, which is one more than the list index when isSameCity.
     */
    public interface OnItemPerformClickListener {
        void onLocationClick();

        void onClick(String item_id, int position);
    }

    public void setOnItemPerformClickListener(OnItemPerformClickListener listener) {
        this.listener = listener;
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an entry's id changes whenever rows shift.
        return position;
    }
}
