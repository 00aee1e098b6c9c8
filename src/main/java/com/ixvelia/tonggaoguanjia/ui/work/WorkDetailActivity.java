/*
 * Shows the detail page of one posted work, fetched by the id passed in the "userId" intent extra.
 * It lets a logged-in user like it, favorite it, contact its author, report it, share it or open
 * the author's profile. onCreate sets up the static views, and onResume calls setData. setData's
 * callback fills every view and stores the response in workDetailInfo, which all later actions
 * read. isLike and isCollect track the server's like and favorite flags between taps. The chat
 * calls briefly point the inherited apiManager at a separate chat base URL and point it back
 * afterwards.
 */
package com.ixvelia.tonggaoguanjia.ui.work;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.rxgalleryfinal.bean.MediaBean;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.ixvelia.tonggaoguanjia.MokaApplication;
import com.ixvelia.tonggaoguanjia.R;
import com.ixvelia.tonggaoguanjia.adapter.DetailPhotoAdapter;
import com.ixvelia.tonggaoguanjia.entity.CheckChartReslt;
import com.ixvelia.tonggaoguanjia.entity.GeneralResult;
import com.ixvelia.tonggaoguanjia.entity.WorkDetailInfo;
import com.ixvelia.tonggaoguanjia.http.HttpUtil;
import com.ixvelia.tonggaoguanjia.http.ResponseProcess;
import com.ixvelia.tonggaoguanjia.tencentyun.chat.ChatActivity;
import com.ixvelia.tonggaoguanjia.ui.BaseActivity;
import com.ixvelia.tonggaoguanjia.ui.MadouRechargeActivity;
import com.ixvelia.tonggaoguanjia.ui.ReportActivity;
import com.ixvelia.tonggaoguanjia.ui.login.LoginActivity;
import com.ixvelia.tonggaoguanjia.ui.person.PersonHomeActivity;
import com.ixvelia.tonggaoguanjia.ui.verify.VerifyCertificationActivity;
import com.ixvelia.tonggaoguanjia.utils.DensityUtil;
import com.ixvelia.tonggaoguanjia.utils.DialogUtil;
import com.ixvelia.tonggaoguanjia.utils.GoAction;
import com.ixvelia.tonggaoguanjia.utils.HttpsUtil;
import com.ixvelia.tonggaoguanjia.utils.LayoutUtil;
import com.ixvelia.tonggaoguanjia.utils.ShareUtil;
import com.ixvelia.tonggaoguanjia.utils.ShowToast;
import com.ixvelia.tonggaoguanjia.view.MyScrollView;
import com.ixvelia.tonggaoguanjia.view.RoundImgView;
import com.ixvelia.tonggaoguanjia.view.RoundRectLayout;
import com.ixvelia.tonggaoguanjia.view.dialog.ConfirmDialog;
import com.ixvelia.tonggaoguanjia.view.dialog.OneButtonDialog;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WorkDetailActivity extends BaseActivity {
    /**
     * onActivityResult reloads the detail only when a result for this request code comes back as
     * RESULT_OK.
     */
    public static final int REQUEST_CODE_HOME = 1001;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_mian)
    LinearLayout llMian;
    @BindView(R.id.iv_avatar)
    RoundImgView ivAvatar;
    @BindView(R.id.iv_verify)
    ImageView ivVerify;
    @BindView(R.id.iv_person)
    ImageView ivPerson;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.iv_sex)
    ImageView ivSex;
    @BindView(R.id.tv_identity)
    TextView tvIdentity;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.iv_danbao)
    ImageView ivDanbao;
    @BindView(R.id.tv_company)
    ImageView tvCompany;
    @BindView(R.id.tv_tonggao_num)
    TextView tvTonggaoNum;
    @BindView(R.id.tv_work_title)
    TextView tvWorkTitle;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.tv_tag1)
    TextView tvTag1;
    @BindView(R.id.tv_tag2)
    TextView tvTag2;
    @BindView(R.id.tv_tonggao_updata_time)
    TextView tvTonggaoUpdataTime;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.rv_photo)
    RecyclerView rvPhoto;
    @BindView(R.id.tv_tonggao_seen_num)
    TextView tvTonggaoSeenNum;
    @BindView(R.id.iv_bottom_collect)
    ImageView ivBottomCollect;
    @BindView(R.id.lav_bottom_collect)
    LottieAnimationView lavBottomCollect;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.iv_bottom_zan)
    ImageView ivBottomZan;
    @BindView(R.id.lav_bottom_zan)
    LottieAnimationView lavBottomZan;
    @BindView(R.id.rl_rect1)
    RoundRectLayout rlRect1;
    @BindView(R.id.tv_chart)
    TextView tvChart;
    @BindView(R.id.tv_baoming)
    TextView tvBaoming;
    @BindView(R.id.iv_jubao)
    ImageView ivJubao;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.iv_bottom)
    ImageView ivBottom;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_video)
    RoundRectLayout rlVideo;
    @BindView(R.id.iv_video_player)
    ImageView ivVideoPlayer;
    @BindView(R.id.rl_rect2)
    RoundRectLayout rlRect2;
    @BindView(R.id.rl_tonggao_person)
    RelativeLayout rlTonggaoPerson;
    @BindView(R.id.ll_person)
    LinearLayout llPerson;
    @BindView(R.id.ll_status2)
    LinearLayout llStatus2;
    @BindView(R.id.iv_state2_icon)
    ImageView ivState2Icon;
    @BindView(R.id.tv_status2_title)
    TextView tvStatus2Title;
    @BindView(R.id.tv_status2_content)
    TextView tvStatus2Content;
    @BindView(R.id.tv_status2_btn)
    TextView tvStatus2Btn;
    @BindView(R.id.myscroll_view)
    MyScrollView myscrollView;


    /**
     * Stays null until the first response with status 1 arrives. Every click handler that reads
     * author or item data checks it first, so taps made before loading finishes do nothing (back
     * and the status button still work).
     */
    private WorkDetailInfo workDetailInfo;

    private ConfirmDialog confirmDialog;
    private OneButtonDialog resultDialog;


    private String toUserId;
    /**
     * Read from the "userId" extra, but it is sent to the server as item_id. A missing extra makes
     * it null, and it is still put into the request map.
     */
    private String itemId;
    /**
     * Local copy of the server's favorite flag. setData seeds it, and only a successful collect
     * callback flips it. collect() reads it to choose between the collect and uncollect requests.
     */
    private boolean isCollect;
    /**
     * Works the same way as isCollect, but for the like flag used by zan().
     */
    private boolean isLike;
    private boolean isFocus = false;
    private DetailPhotoAdapter adapter;
    private LinearLayoutManager linearManager;
    /**
     * The same list object is reused across reloads and cleared before each refill, so a second
     * load never appends duplicate images.
     */
    private List<MediaBean> mediaBeanList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks up the @BindView
        // ids inside it. initView comes after binding because it writes to the bound views.
        setContentView(R.layout.activity_work_detail);
        ButterKnife.bind(this);
        setStatusBarColor(R.color.white);
        initView();
    }

    /**
     * Decides whether onResume fetches the detail. initView sets it to false, and only a status-1
     * response sets it back to true. As a result, the page reloads on resume until one load
     * succeeds, and not after that.
     */
    private boolean isFirst = true;

    public void initView() {
        // Setting this to false here makes the first onResume after onCreate run setData.
        isFirst = false;
        itemId = getIntent().getStringExtra("userId");
        confirmDialog = new ConfirmDialog(this);
        resultDialog = new OneButtonDialog(this);
        // Both bottom buttons get the same bold light typeface and white text, and differ only in
        // label and background drawable.
        tvChart.setText("极速联系");
        tvBaoming.setText("发起沟通");
        tvChart.setTypeface(Typeface.create("sans-serif-light", Typeface.BOLD));
        tvChart.setTextColor(getResources().getColor(R.color.white));
        tvChart.setBackgroundResource(R.drawable.shape_black_button_4);
        tvBaoming.setTypeface(Typeface.create("sans-serif-light", Typeface.BOLD));
        tvBaoming.setTextColor(getResources().getColor(R.color.white));
        tvBaoming.setBackgroundResource(R.drawable.shape_yellow_jianbian_4);
        tvTitle.setText("作品详情");
        LayoutUtil.setLayout(this, ivState2Icon, 2, R.mipmap.icon_status_wait);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Trace: onCreate leaves this false, so onResume loads. A status-1 reply sets it to true,
        // so returning from a child screen does not reload. A status-2 or status-0 reply leaves it
        // false, so the next resume retries.
        if (!isFirst) {
            // The scroll content and bottom bar are hidden while the request runs. Only the
            // status-1 branch shows both again, and the status-2 branch shows the scroll view
            // alone, so old or half-filled data is not left on screen.
            rlTitle.setVisibility(View.VISIBLE);
            myscrollView.setVisibility(View.GONE);
            rlBottom.setVisibility(View.GONE);
            setData();
        }

    }

    /**
     * Builds the item_id request, adds the shared common parameters and fetches the detail. The
     * callback then picks one of three outcomes from the response status. Besides onResume,
     * onActivityResult also calls it.
     */
    public void setData() {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("item_id", itemId);
        // The HttpsUtil helper is created the first time it is needed, and the same instance is
        // reused for later requests. Every request method in this class repeats this check.
        if (httpsUtil == null) {
            httpsUtil = new HttpsUtil();
        }
        Map<String, String> params = httpsUtil.setCommonParams(paramsMap);
        // isFirst is still false at this point on the first load, and becomes true only after a
        // successful response.
        new ResponseProcess<WorkDetailInfo>(this, isFirst, 1) {
            @Override
            public void onResult(WorkDetailInfo workDetailInfo) {
                // Status 1 fills the page. Status 2 shows the no-permission panel. Status 0 or
                // below only shows a toast. Any other status changes nothing, so the views stay
                // hidden as onResume left them.
                if (workDetailInfo.getStatus() == 1) {
                    llStatus2.setVisibility(View.GONE);
                    llMian.setVisibility(View.VISIBLE);
                    WorkDetailActivity.this.workDetailInfo = workDetailInfo;

                    // The avatar is decoded at a fixed 55dp size and cross-fades from a gray
                    // placeholder.
                    Glide.with(WorkDetailActivity.this).load(workDetailInfo.getData().getAvatar()).transition(DrawableTransitionOptions.withCrossFade()).override(DensityUtil.dip2px(WorkDetailActivity.this, 55)).placeholder(R.color.gray_bg5).into(ivAvatar);
                    tvNickName.setText(workDetailInfo.getData().getNickname());
                    tvIdentity.setText(workDetailInfo.getData().getIdentity());
                    tvCity.setText(workDetailInfo.getData().getU_city_name());
                    // Only 1 and 2 set an icon. Any other value leaves the image the view already
                    // had.
                    if (workDetailInfo.getData().getSex() == 1) {
                        ivSex.setImageResource(R.mipmap.icon_male);
                    } else if (workDetailInfo.getData().getSex() == 2) {
                        ivSex.setImageResource(R.mipmap.icon_female);
                    }
                    if (workDetailInfo.getData().getRealname() == 0) {
                        ivPerson.setVisibility(View.GONE);
                    } else {
                        ivPerson.setVisibility(View.GONE);
                    }
                    // The badge appears when the realidentity text is not empty. The same text is
                    // later shown in the dialog opened from iv_verify.
                    if (TextUtils.isEmpty(workDetailInfo.getData().getRealidentity())) {
                        ivVerify.setVisibility(View.GONE);
                    } else {
                        ivVerify.setVisibility(View.VISIBLE);
                    }
                    // The guarantee badge shows only when ispledge is exactly 1, and the company
                    // badge only when realcompany is exactly 1.
                    if (workDetailInfo.getData().getIspledge() == 1) {
                        ivDanbao.setVisibility(View.VISIBLE);
                    } else {
                        ivDanbao.setVisibility(View.GONE);
                    }
                    if (workDetailInfo.getData().getRealcompany() == 1) {
                        tvCompany.setVisibility(View.VISIBLE);
                    } else {
                        tvCompany.setVisibility(View.GONE);
                    }
                    // The published count is placed between the fixed prefix and suffix, for
                    // example 12 gives "已累计发布12条".
                    tvTonggaoNum.setText("已累计发布" + workDetailInfo.getData().getPublished_count() + "条");
                    isFocus = workDetailInfo.getData().isIsfollow();
                    tvWorkTitle.setText(workDetailInfo.getData().getTitle());
                    tvContent.setText(workDetailInfo.getData().getContent());
                    // An empty title or content hides its view, so no blank gap is left in the
                    // layout.
                    if (workDetailInfo.getData().getTitle().equals("")) {
                        tvWorkTitle.setVisibility(View.GONE);
                    } else {
                        tvWorkTitle.setVisibility(View.VISIBLE);
                    }
                    if (workDetailInfo.getData().getContent().equals("")) {
                        tvContent.setVisibility(View.GONE);
                    } else {
                        tvContent.setVisibility(View.VISIBLE);
                    }

                    toUserId = workDetailInfo.getData().getUser_id();
                    // One to three tags are shown; more show the first three, and none hide all
                    // three views.
                    if (workDetailInfo.getData().getTags().size() == 1) {
                        tvTag.setText("" + workDetailInfo.getData().getTags().get(0).getName());
                        tvTag.setVisibility(View.VISIBLE);
                        tvTag1.setVisibility(View.GONE);
                        tvTag2.setVisibility(View.GONE);

                    } else if (workDetailInfo.getData().getTags().size() == 2) {
                        tvTag.setText("" + workDetailInfo.getData().getTags().get(0).getName());
                        tvTag1.setText("" + workDetailInfo.getData().getTags().get(1).getName());
                        tvTag.setVisibility(View.VISIBLE);
                        tvTag1.setVisibility(View.VISIBLE);
                        tvTag2.setVisibility(View.GONE);

                    } else if (workDetailInfo.getData().getTags().size() >= 3) {
                        tvTag.setText("" + workDetailInfo.getData().getTags().get(0).getName());
                        tvTag1.setText("" + workDetailInfo.getData().getTags().get(1).getName());
                        tvTag2.setText("" + workDetailInfo.getData().getTags().get(2).getName());
                        tvTag.setVisibility(View.VISIBLE);
                        tvTag1.setVisibility(View.VISIBLE);
                        tvTag2.setVisibility(View.VISIBLE);
                    } else {
                        tvTag.setVisibility(View.GONE);
                        tvTag1.setVisibility(View.GONE);
                        tvTag2.setVisibility(View.GONE);
                    }

                    // The server sends the time and the read count as ready-made text; the code
                    // only adds the fixed suffix or prefix.
                    tvTonggaoUpdataTime.setText(workDetailInfo.getData().getTimetext() + "更新");
                    tvTonggaoSeenNum.setText("阅读 " + workDetailInfo.getData().getView_count_text());
                    isCollect = workDetailInfo.getData().isIscollect();
                    // The static icon is shown and the Lottie view is hidden, which undoes any
                    // animation left over from an earlier tap before the icon is set to match the
                    // server flag.
                    ivBottomCollect.setVisibility(View.VISIBLE);
                    lavBottomCollect.setVisibility(View.INVISIBLE);
                    if (workDetailInfo.getData().isIscollect()) {
                        ivBottomCollect.setImageResource(R.mipmap.icon_collect_bottom_yellow);
                    } else {
                        ivBottomCollect.setImageResource(R.mipmap.icon_collect_bottom);
                    }

                    isLike = workDetailInfo.getData().isIslike();
                    ivBottomZan.setVisibility(View.VISIBLE);
                    lavBottomZan.setVisibility(View.INVISIBLE);
                    if (workDetailInfo.getData().isIslike()) {
                        ivBottomZan.setImageResource(R.mipmap.icon_bottom_zan_yes);
                    } else {
                        ivBottomZan.setImageResource(R.mipmap.icon_bottom_zan);
                    }
                    // A non-empty image list takes priority over a video. The video card is used
                    // only when there are no images.
                    if (workDetailInfo.getData().getImgUrl().size() > 0) {
                        rvPhoto.setVisibility(View.VISIBLE);
                        rlVideo.setVisibility(View.GONE);
                        mediaBeanList.clear();
                        // Each image becomes a MediaBean of type 2 whose original path is the
                        // large-image URL, kept in the same order the server sent.
                        for (int i = 0; i < workDetailInfo.getData().getImgUrl().size(); i++) {
                            MediaBean mediaBean = new MediaBean();
                            mediaBean.setType(2);
                            mediaBean.setOriginalPath(workDetailInfo.getData().getImgUrl().get(i).getBigurl());
                            mediaBeanList.add(mediaBean);
                        }
                        // Each load builds a new adapter and layout manager over the refreshed
                        // list. Turning off nested scrolling and focus keeps the list from taking
                        // scroll gestures or grabbing focus when it appears.
                        adapter = new DetailPhotoAdapter(WorkDetailActivity.this, mediaBeanList);
                        linearManager = new LinearLayoutManager(WorkDetailActivity.this);
                        linearManager.setOrientation(LinearLayoutManager.VERTICAL);
                        rvPhoto.setAdapter(adapter);
                        rvPhoto.setLayoutManager(linearManager);
                        rvPhoto.setNestedScrollingEnabled(false);
                        rvPhoto.setHasFixedSize(true);
                        rvPhoto.setFocusable(false);

                    } else {
                        // With no images, the video card appears only when the cover URL is
                        // present and not empty. Otherwise both media areas are hidden.
                        if (workDetailInfo.getData().getCover() != null && !workDetailInfo.getData().getCover().equals("")) {
                            rvPhoto.setVisibility(View.GONE);
                            rlVideo.setVisibility(View.VISIBLE);
                            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(rlVideo.getLayoutParams());
                            // The landscape card width is the screen width minus 50dp.
                            int widthsize = DensityUtil.getScreenWidth(WorkDetailActivity.this) - DensityUtil.dip2px(WorkDetailActivity.this, 50);
                            // Landscape video keeps its aspect ratio at the full card width. For
                            // example, widthsize 930 with a 1920x1080 video gives a height of
                            // 930*1080/1920 = 523 after integer division. Square or portrait video
                            // uses a fixed 200x270dp card.
                            if (workDetailInfo.getData().getVideo_width() > workDetailInfo.getData().getVideo_height()) {
                                layoutParams.width = widthsize;
                                layoutParams.height = layoutParams.width * workDetailInfo.getData().getVideo_height() / workDetailInfo.getData().getVideo_width();
                            } else {
                                layoutParams.width = DensityUtil.dip2px(WorkDetailActivity.this, 200);
                                layoutParams.height = DensityUtil.dip2px(WorkDetailActivity.this, 270);
                            }
                            // The margins are 15dp left, 10dp top, 15dp right and no bottom
                            // margin. They are applied together with the computed size.
                            layoutParams.setMargins(DensityUtil.dip2px(WorkDetailActivity.this, 15), DensityUtil.dip2px(WorkDetailActivity.this, 10), DensityUtil.dip2px(WorkDetailActivity.this, 15), 0);
                            rlVideo.setLayoutParams(layoutParams);
                            // The cover is decoded as a bitmap at exactly the card's pixel size.
                            Glide.with(WorkDetailActivity.this).asBitmap().load(workDetailInfo.getData().getCover()).override(layoutParams.width, layoutParams.height).into(ivVideoPlayer);
                            // The listener reads the video URL from the response captured in this
                            // callback, so each reload replaces it with the newest item's video.
                            rlVideo.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    GoAction.gotoVideoActivity(WorkDetailActivity.this, workDetailInfo.getData().getVideo());
                                }
                            });
                        } else {
                            rvPhoto.setVisibility(View.GONE);
                            rlVideo.setVisibility(View.GONE);
                        }
                    }
                    // The page is revealed only after every field above is set. The share, bottom
                    // and report icons are turned back on here because a status-2 response hides
                    // them.
                    rlTitle.setVisibility(View.VISIBLE);
                    myscrollView.setVisibility(View.VISIBLE);
                    rlBottom.setVisibility(View.VISIBLE);
                    ivShare.setVisibility(View.VISIBLE);
                    ivBottom.setVisibility(View.VISIBLE);
                    ivJubao.setVisibility(View.VISIBLE);
                    // Marks a successful load, so later onResume calls no longer reload.
                    isFirst = true;
                } else if (workDetailInfo.getStatus() == 2) {
                    myscrollView.setVisibility(View.VISIBLE);
                    llMian.setVisibility(View.GONE);
                    llStatus2.setVisibility(View.VISIBLE);
                    ivShare.setVisibility(View.GONE);
                    ivJubao.setVisibility(View.GONE);
                    ivBottom.setVisibility(View.GONE);
                    tvStatus2Content.setText(workDetailInfo.getMessage());
                    tvStatus2Btn.setText("返回");
                    ivState2Icon.setImageResource(R.mipmap.icon_no_permission);
                } else if (workDetailInfo.getStatus() <= 0) {
                    ShowToast.shortCenterTime(WorkDetailActivity.this, workDetailInfo.getMessage());
                }

            }
        }.processResult(apiManager.getZuopinShow(params));
    }

    /**
     * Opens the report screen for the author's user id, with an empty contactId and item type 3.
     */
    private void openReportActivity(WorkDetailInfo workDetailInfo) {
        Intent intent = new Intent(this, ReportActivity.class);
        intent.putExtra("toUserId", workDetailInfo.getData().getUser_id());
        intent.putExtra("contactId", "");
        intent.putExtra("itemType", 3);
        startActivity(intent);
    }

    /**
     * One handler covers every clickable view. Actions that need an account first check the
     * inherited s_id. When it is null or empty, they open the login screen with REORDER_TO_FRONT,
     * which brings an existing login activity to the front instead of stacking a new one.
     */
    @OnClick({R.id.iv_back, R.id.iv_avatar, R.id.iv_share, R.id.iv_bottom_collect, R.id.iv_bottom_zan, R.id.lav_bottom_zan, R.id.lav_bottom_collect, R.id.tv_chart, R.id.tv_baoming, R.id.iv_jubao, R.id.ll_person, R.id.tv_status2_btn, R.id.iv_danbao, R.id.iv_verify})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_bottom_collect:
                if (s_id == null || s_id.equals("")) {
                    Intent loginIntent = new Intent(WorkDetailActivity.this, LoginActivity.class);
                    loginIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    startActivity(loginIntent);
                } else {
                    if (workDetailInfo != null) {
                        collect();
                    }
                }
                break;
            case R.id.lav_bottom_collect:
                if (s_id == null || s_id.equals("")) {
                    Intent loginIntent = new Intent(WorkDetailActivity.this, LoginActivity.class);
                    loginIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    startActivity(loginIntent);
                } else {
                    if (workDetailInfo != null) {
                        collect();
                    }
                }
                break;

            case R.id.tv_chart:
                if (s_id == null || s_id.equals("")) {
                    Intent loginIntent = new Intent(WorkDetailActivity.this, LoginActivity.class);
                    loginIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    startActivity(loginIntent);
                } else {
                    if (workDetailInfo != null) {
                        // Contact, chat, like and report all refuse the user's own work with a
                        // toast before any request is made.
                        if (workDetailInfo.getData().isIsself()) {
                            ShowToast.shortCenterTime(WorkDetailActivity.this, "自己不能联系自己");
                        } else {
                            goJisu();
                        }
                    }
                }
                break;
            case R.id.tv_baoming:
                if (s_id == null || s_id.equals("")) {
                    Intent loginIntent = new Intent(WorkDetailActivity.this, LoginActivity.class);
                    loginIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    startActivity(loginIntent);
                } else {
                    if (workDetailInfo != null) {
                        if (workDetailInfo.getData().isIsself()) {
                            ShowToast.shortCenterTime(WorkDetailActivity.this, "自己不能和自己聊天");
                        } else {
                            goChart();
                            // goChart has already built its check request against the chat base
                            // URL. This line points the shared apiManager back at the main API so
                            // that later calls, such as a setData reload, use the right host.
                            apiManager = HttpUtil.getInstance("https://api.app.example/apim3/").getApiManager();
                        }
                    }
                }
                break;
            case R.id.iv_bottom_zan:
                if (s_id == null || s_id.equals("")) {
                    Intent loginIntent = new Intent(WorkDetailActivity.this, LoginActivity.class);
                    loginIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    startActivity(loginIntent);
                } else {
                    if (workDetailInfo != null) {
                        if (workDetailInfo.getData().isIsself()) {
                            ShowToast.shortCenterTime(WorkDetailActivity.this, "自己不能点赞自己");
                        } else {
                            zan();
                        }
                    }
                }
                break;
            case R.id.lav_bottom_zan:
                if (s_id == null || s_id.equals("")) {
                    Intent loginIntent = new Intent(WorkDetailActivity.this, LoginActivity.class);
                    loginIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    startActivity(loginIntent);
                } else {
                    if (workDetailInfo != null) {
                        zan();
                    }
                }
                break;
            case R.id.iv_jubao:
                if (s_id == null || s_id.equals("")) {
                    Intent loginIntent = new Intent(WorkDetailActivity.this, LoginActivity.class);
                    loginIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    startActivity(loginIntent);
                } else if (workDetailInfo != null) {
                    if (workDetailInfo.getData().isIsself()) {
                        ShowToast.shortCenterTime(WorkDetailActivity.this, "自己不能投诉自己");
                    } else {
                        openReportActivity(workDetailInfo);

                    }

                }
                break;
            case R.id.tv_status2_btn:
                finish();
                break;
            // The avatar and the person row do the same thing: open the author's profile with an
            // empty type.
            case R.id.iv_avatar:
                if (workDetailInfo != null) {
                    intent = new Intent(WorkDetailActivity.this, PersonHomeActivity.class);
                    intent.putExtra("type", "");
                    intent.putExtra("userId", workDetailInfo.getData().getUser_id());
                    startActivity(intent);
                }
                break;
            case R.id.ll_person:
                if (workDetailInfo != null) {
                    intent = new Intent(WorkDetailActivity.this, PersonHomeActivity.class);
                    intent.putExtra("type", "");
                    intent.putExtra("userId", workDetailInfo.getData().getUser_id());
                    startActivity(intent);
                }
                break;
            case R.id.iv_share:
                // ShareUtil receives the share data exactly as the server sent it in the detail
                // response.
                if (workDetailInfo != null) {
                    ShareUtil shareUtil = new ShareUtil();
                    shareUtil.shareInit(WorkDetailActivity.this, workDetailInfo.getData().getShare_data());
                }
                break;

            // The guarantee badge opens the real-identity dialog with empty text. The verify badge
            // passes the author's realidentity string instead.
            case R.id.iv_danbao:
                if (workDetailInfo != null) {
                    DialogUtil.showRealidentityDialog(this, "");
                }
                break;
            case R.id.iv_verify:
                if (workDetailInfo != null) {
                    DialogUtil.showRealidentityDialog(this, workDetailInfo.getData().getRealidentity());
                }
                break;
            default:
                break;
        }

    }

    /**
     * Opens the quick-contact screen for the author. Callers have already checked login, the
     * loaded response and the is-self flag.
     */
    private void goJisu() {
        Intent intent = new Intent(WorkDetailActivity.this, WorkContactActivity.class);
        intent.putExtra("userId", workDetailInfo.getData().getUser_id());
        startActivity(intent);
    }

    /**
     * Asks the chat service to open a conversation with the author, using scene 1. On status 1 it
     * launches the chat screen with a one-to-one ChatInfo keyed by the author's user id and
     * nickname.
     */
    private void startChart() {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("to_user_id", workDetailInfo.getData().getUser_id());
        paramsMap.put("scene", "1");
        if (httpsUtil == null) {
            httpsUtil = new HttpsUtil();
        }
        Map<String, String> params = httpsUtil.setCommonParams(paramsMap);
        // The request has to be created while apiManager points at the chat base URL. That is why
        // the line resetting it to the main API comes after processResult, once getStartChat has
        // built the call.
        apiManager = HttpUtil.getInstance("https://chat.app.example/apichat/v1/").getApiManager();
        new ResponseProcess<GeneralResult>(this, false) {
            @Override
            public void onResult(GeneralResult generalResult) {
                if (generalResult.getStatus() == 1) {
                    ChatInfo chatInfo = new ChatInfo();
                    // one-to-one chat
                    chatInfo.setType(V2TIMConversation.V2TIM_C2C);
                    chatInfo.setId(workDetailInfo.getData().getUser_id());
                    chatInfo.setChatName(workDetailInfo.getData().getNickname());
                    // The chat screen is started from the application context rather than the
                    // activity. Android requires FLAG_ACTIVITY_NEW_TASK for that, or startActivity
                    // throws.
                    Intent intent = new Intent(MokaApplication.getInstance(), ChatActivity.class);
                    intent.putExtra("chatInfo", chatInfo);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    MokaApplication.getInstance().startActivity(intent);
                } else {
                    ShowToast.shortCenterTime(WorkDetailActivity.this, generalResult.getMessage());
                }
            }
        }.processResult(apiManager.getStartChat(params));
        apiManager = HttpUtil.getInstance("https://api.app.example/apim3/").getApiManager();
    }

    /**
     * Checks with the chat service whether the user may start a conversation with the author, and
     * what it costs. The server's need_action value then decides the next step.
     */
    private void goChart() {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("to_user_id", workDetailInfo.getData().getUser_id());
        if (httpsUtil == null) {
            httpsUtil = new HttpsUtil();
        }
        Map<String, String> params = httpsUtil.setCommonParams(paramsMap);
        apiManager = HttpUtil.getInstance("https://chat.app.example/apichat/v1/").getApiManager();
        new ResponseProcess<CheckChartReslt>(this, false) {

            @Override
            public void onResult(CheckChartReslt reslt) {
                if (reslt.getStatus() == 1) {
                    // Action 0 starts the chat at once. Action 3 asks the user to recharge coins.
                    // Action 4 asks the user to get verified. Action 10 asks the user to confirm
                    // the coin cost. Any other value does nothing.
                    if (reslt.getData().getNeed_action() == 0) {
                        startChart();
                    } else if (reslt.getData().getNeed_action() == 3) {
                        resultDialog.show();
                        // The server's coin count is placed into the sentence, for example 20
                        // gives "发起沟通需要消耗20个金币".
                        resultDialog.setContent(1, "您的金币不足", "发起沟通需要消耗" + reslt.getData().getCoin() + "个金币", "去充值");
                        resultDialog.setOnButtonClickListener(new OneButtonDialog.OnButtonClickListener() {
                            @Override
                            public void onClick() {
                                resultDialog.dismiss();
                                Intent intent = new Intent(WorkDetailActivity.this, MadouRechargeActivity.class);
                                startActivity(intent);
                            }
                        });
                    } else if (reslt.getData().getNeed_action() == 4) {
                        resultDialog.show();
                        // Here the server message becomes the dialog title, with an empty body.
                        // The button leads to the verification screen.
                        resultDialog.setContent(1, reslt.getMessage(), "", "去认证");
                        resultDialog.setOnButtonClickListener(new OneButtonDialog.OnButtonClickListener() {
                            @Override
                            public void onClick() {
                                resultDialog.dismiss();
                                Intent intent = new Intent(WorkDetailActivity.this, VerifyCertificationActivity.class);
                                startActivity(intent);
                            }
                        });
                    } else if (reslt.getData().getNeed_action() == 10) {
                        // The chat starts only from onSure. Closing the dialog any other way
                        // leaves the check's result unused.
                        confirmDialog.show();
                        confirmDialog.setContext("温馨提示", "发起沟通需要消耗" + reslt.getData().getCoin() + "个金币，确定去发起沟通吗", "取消", "确定");
                        confirmDialog.setOnButtonClickListener(new ConfirmDialog.OnButtonClickListener() {
                            @Override
                            public void onSure() {
                                confirmDialog.dismiss();
                                startChart();
                            }
                        });
                    }
                } else {
                    ShowToast.shortCenterTime(WorkDetailActivity.this, reslt.getMessage());
                }
            }
        }.processResult(apiManager.getCheckChat(params));
    }


    /**
     * Toggles the like using isLike. Each direction sends item_id with type "1" to the matching
     * endpoint.
     */
    private void zan() {
        // When unliking, the static icon comes back at once, and the callback sets the unliked
        // image only on status 1; otherwise the server message is shown.
        if (isLike) {
            ivBottomZan.setVisibility(View.VISIBLE);
            lavBottomZan.setVisibility(View.INVISIBLE);
            Map<String, String> paramsMap = new HashMap<>();
            paramsMap.put("item_id", workDetailInfo.getData().getItem_id());
            paramsMap.put("type", "1");
            if (httpsUtil == null) {
                httpsUtil = new HttpsUtil();
            }
            Map<String, String> params = httpsUtil.setCommonParams(paramsMap);
            new ResponseProcess<GeneralResult>(this, false) {

                @Override
                public void onResult(GeneralResult reslt) {
                    if (reslt.getStatus() == 1) {
                        // RESULT_OK is set after a change, so the screen that opened this one can
                        // tell the like state may have changed.
                        setResult(RESULT_OK, new Intent());
                        ivBottomZan.setImageResource(R.mipmap.icon_bottom_zan);
                        isLike = false;
                    } else {
                        ShowToast.shortCenterTime(WorkDetailActivity.this, reslt.getMessage());
                    }

                }
            }.processResult(apiManager.unZanHomeInfo(params));
        } else {
            // A new like is shown before the server answers: the static icon is hidden and the
            // Lottie heart animation plays in its place.
            ivBottomZan.setVisibility(View.INVISIBLE);
            lavBottomZan.setVisibility(View.VISIBLE);
            lavBottomZan.setAnimation("zan.json");
            lavBottomZan.playAnimation();
            // Playback is limited to frames up to 100 of the animation.
            lavBottomZan.setMaxFrame(100);
            lavBottomZan.setBackgroundResource(0);
            Map<String, String> paramsMap = new HashMap<>();
            paramsMap.put("item_id", workDetailInfo.getData().getItem_id());
            paramsMap.put("type", "1");
            if (httpsUtil == null) {
                httpsUtil = new HttpsUtil();
            }
            Map<String, String> params = httpsUtil.setCommonParams(paramsMap);
            new ResponseProcess<GeneralResult>(this, false) {

                @Override
                public void onResult(GeneralResult reslt) {
                    if (reslt.getStatus() == 1) {
                        setResult(RESULT_OK, new Intent());
                        // After a successful like, the animation view stays visible as the liked
                        // icon. The static icon is not updated here; it is set from the server
                        // flag on the next reload.
                        isLike = true;
                    } else {
                        // A failed like swaps the static unliked icon back in and shows the
                        // server's message.
                        ivBottomZan.setVisibility(View.VISIBLE);
                        lavBottomZan.setVisibility(View.INVISIBLE);
                        ShowToast.shortCenterTime(WorkDetailActivity.this, reslt.getMessage());
                    }

                }
            }.processResult(apiManager.zanHomeInfo(params));
        }
    }

    /**
     * Toggles the favorite using isCollect, sending item_id with type "4". It checks s_id on its
     * own as well, so it sends the user to login even when a caller skips that check.
     */
    public void collect() {
        if (s_id != null && !s_id.equals("")) {
            if (isCollect) {
                ivBottomCollect.setVisibility(View.VISIBLE);
                lavBottomCollect.setVisibility(View.INVISIBLE);
                Map<String, String> paramsMap = new HashMap<>();
                paramsMap.put("item_id", workDetailInfo.getData().getItem_id());
                paramsMap.put("type", "4");
                if (httpsUtil == null) {
                    httpsUtil = new HttpsUtil();
                }
                Map<String, String> params = httpsUtil.setCommonParams(paramsMap);
                new ResponseProcess<GeneralResult>(this, false) {

                    @Override
                    public void onResult(GeneralResult reslt) {
                        if (reslt.getStatus() == 1) {
                            // Only a confirmed uncollect switches the static icon to the empty
                            // star, clears the flag and shows the success toast. On failure the
                            // icon keeps its earlier image.
                            ivBottomCollect.setImageResource(R.mipmap.icon_collect_bottom);
                            isCollect = false;
                            ShowToast.showSuccess(WorkDetailActivity.this, "取消收藏", false);
                        } else {
                            ShowToast.shortCenterTime(WorkDetailActivity.this, reslt.getMessage());
                        }
                    }
                }.processResult(apiManager.getTonggaoUnCollect(params));
            } else {
                // A new favorite plays the star animation right away, in place of the static icon,
                // before the server answers.
                ivBottomCollect.setVisibility(View.INVISIBLE);
                lavBottomCollect.setVisibility(View.VISIBLE);
                lavBottomCollect.setAnimation("star_collect_default.json");
                lavBottomCollect.playAnimation();
                lavBottomCollect.setMaxFrame(100);
                lavBottomCollect.setBackgroundResource(0);
                Map<String, String> paramsMap = new HashMap<>();
                paramsMap.put("item_id", workDetailInfo.getData().getItem_id());
                paramsMap.put("type", "4");
                if (httpsUtil == null) {
                    httpsUtil = new HttpsUtil();
                }
                Map<String, String> params = httpsUtil.setCommonParams(paramsMap);
                new ResponseProcess<GeneralResult>(this, false) {

                    @Override
                    public void onResult(GeneralResult reslt) {
                        if (reslt.getStatus() == 1) {
                            // On success the flag is set and the animation view stays visible as
                            // the favorited icon. On failure the animation view is left showing
                            // and only the server message appears.
                            isCollect = true;
                            ShowToast.showSuccess(WorkDetailActivity.this, "收藏成功", false);
                        } else {
                            ShowToast.shortCenterTime(WorkDetailActivity.this, reslt.getMessage());
                        }
                    }
                }.processResult(apiManager.getTonggaoCollect(params));
            }
        } else {
            Intent intent = new Intent(WorkDetailActivity.this, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(intent);
        }

    }

    /**
     * Reloads the detail directly, whatever isFirst is, when the REQUEST_CODE_HOME result comes
     * back as RESULT_OK.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_HOME) {
            if (resultCode == RESULT_OK) {
                setData();
            }

        }
    }


    /**
     * Sets the whole window's alpha on the given activity and turns on FLAG_DIM_BEHIND. A value of
     * 1.0 is fully opaque, and 0.5 makes the window half transparent.
     */
    public void backgroundAlpha(Activity activity, float bgAlpha) {

        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();

        lp.alpha = bgAlpha; //0.0-1.0

        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        activity.getWindow().setAttributes(lp);

    }

}
