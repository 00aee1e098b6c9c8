/*
 * Shows one user's profile page. It reads userId and type from the launching Intent and fetches
 * the profile through apiManager.getUserHome; only a status 1 reply fills the header, builds the
 * tab fragments and reveals the hidden page. The reply is kept in userHomeResult, which most click
 * handlers check for null and which share, goChart, startChart, zan and the follow methods read.
 * Follow and like state live in isFocus and isLike, and they change only when the server answers
 * with status 1. The chat requests point apiManager at the chat host and then set it back to the
 * main host.
 */
package com.ixvelia.tonggaoguanjia.ui.person;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ixvelia.tonggaoguanjia.MokaApplication;
import com.ixvelia.tonggaoguanjia.R;
import com.ixvelia.tonggaoguanjia.adapter.HomeFragmentViewPagerAdapter;
import com.ixvelia.tonggaoguanjia.company.CompanyDetailInfoActivity;
import com.ixvelia.tonggaoguanjia.constants.APPConstants;
import com.ixvelia.tonggaoguanjia.entity.CheckChartReslt;
import com.ixvelia.tonggaoguanjia.entity.GeneralResult;
import com.ixvelia.tonggaoguanjia.entity.UserHomeResult;
import com.ixvelia.tonggaoguanjia.http.HttpUtil;
import com.ixvelia.tonggaoguanjia.http.ResponseProcess;
import com.ixvelia.tonggaoguanjia.tencentyun.chat.ChatActivity;
import com.ixvelia.tonggaoguanjia.ui.BaseActivity;
import com.ixvelia.tonggaoguanjia.ui.MadouRechargeActivity;
import com.ixvelia.tonggaoguanjia.ui.ReportActivity;
import com.ixvelia.tonggaoguanjia.ui.fragment.BaseFragment;
import com.ixvelia.tonggaoguanjia.ui.fragment.person.PersonHomeBaseDateFragment;
import com.ixvelia.tonggaoguanjia.ui.fragment.person.PersonHomeMokaFragment;
import com.ixvelia.tonggaoguanjia.ui.fragment.person.PersonHomeTonggaoFragment;
import com.ixvelia.tonggaoguanjia.ui.fragment.person.PersonHomeZuopinFragment;
import com.ixvelia.tonggaoguanjia.ui.login.LoginActivity;
import com.ixvelia.tonggaoguanjia.ui.verify.VerifyCertificationActivity;
import com.ixvelia.tonggaoguanjia.ui.work.WorkContactActivity;
import com.ixvelia.tonggaoguanjia.utils.DensityUtil;
import com.ixvelia.tonggaoguanjia.utils.DialogUtil;
import com.ixvelia.tonggaoguanjia.utils.FontUtils;
import com.ixvelia.tonggaoguanjia.utils.HttpsUtil;
import com.ixvelia.tonggaoguanjia.utils.ShareUtil;
import com.ixvelia.tonggaoguanjia.utils.ShowToast;
import com.ixvelia.tonggaoguanjia.utils.StatusBarUtil;
import com.ixvelia.tonggaoguanjia.utils.VipTools;
import com.ixvelia.tonggaoguanjia.view.RoundImgView;
import com.ixvelia.tonggaoguanjia.view.RoundRectLayout;
import com.ixvelia.tonggaoguanjia.view.dialog.ConfirmDialog;
import com.ixvelia.tonggaoguanjia.view.dialog.ConfirmDialog5;
import com.ixvelia.tonggaoguanjia.view.dialog.LoadingFirstDialog;
import com.ixvelia.tonggaoguanjia.view.dialog.OneButtonDialog;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PersonHomeActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.vp_main)
    ViewPager vpMain;
    @BindView(R.id.cl_person_center)
    CoordinatorLayout clPersonCenter;
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.iv_avatar_vip_bg)
    RoundImgView ivAvatarVipBg;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.iv_avatar)
    RoundImgView ivAvatar;
    @BindView(R.id.iv_sex)
    ImageView ivSex;
    @BindView(R.id.iv_verify)
    ImageView ivVerify;
    @BindView(R.id.iv_danbao)
    ImageView ivDanbao;
    @BindView(R.id.tv_guanzhu)
    TextView tvGuanzhu;
    @BindView(R.id.ll_guanzhu)
    LinearLayout llGuanzhu;
    @BindView(R.id.CollapsingToolbarLayout)
    CollapsingToolbarLayout CollapsingToolbarLayout;
    @BindView(R.id.iv_top_title1)
    ImageView ivTopTitle1;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.tv_company)
    ImageView tvCompany;
    @BindView(R.id.tv_identity)
    TextView tvIdentity;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_company_text)
    TextView tvCompanyText;
    @BindView(R.id.ll_company)
    LinearLayout llCompany;
    @BindView(R.id.tv_renqi)
    TextView tvRenqi;
    @BindView(R.id.tv_fans)
    TextView tvFans;
    @BindView(R.id.tv_zan)
    TextView tvZan;
    @BindView(R.id.ll_person)
    LinearLayout llPerson;
    @BindView(R.id.ll_person_rect)
    LinearLayout llPersonRect;
    @BindView(R.id.iv_guanzhu_add)
    ImageView ivGuanzhuAdd;
    @BindView(R.id.tv_chart)
    TextView tvChart;
    @BindView(R.id.tv_jisu)
    TextView tvJisu;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_avatar_vip)
    ImageView ivAvatarVip;
    @BindView(R.id.iv_jubao)
    ImageView ivJubao;
    @BindView(R.id.rl_avatar)
    RelativeLayout rlAvatar;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.home_tab1)
    RelativeLayout homeTab1;
    @BindView(R.id.iv_intor_more)
    ImageView ivIntorMore;
    @BindView(R.id.tv_intor)
    TextView tvIntor;
    @BindView(R.id.iv_bottom_zan)
    ImageView ivBottomZan;
    @BindView(R.id.ll_intor)
    RelativeLayout llIntor;
    @BindView(R.id.iv_bottom_jubao)
    ImageView ivBottomJubao;
    @BindView(R.id.iv_bottom_share)
    ImageView ivBottomShare;
    @BindView(R.id.lav_bottom_zan)
    LottieAnimationView lavBottomZan;
    @BindView(R.id.iv_title_line)
    ImageView ivTitleLine;
    @BindView(R.id.ll_seen_bottom)
    LinearLayout llSeenBottom;
    /**
     * Id of the profile owner, taken from the "userId" Intent extra and sent as user_id in the
     * profile request.
     */
    private String userId = "";
    /**
     * Null until a status 1 profile reply arrives. It is assigned before any view is filled, so
     * later taps and requests read the same data the page shows.
     */
    private UserHomeResult userHomeResult;
    private HomeFragmentViewPagerAdapter adapter;
    /**
     * Pages handed to the pager adapter. They are added in the same order as the tab titles built
     * alongside them, so tab N shows page N.
     */
    private List<BaseFragment> fragmentList = new ArrayList<>();
    /**
     * The four page fragments are created only while their field is null and are reused after
     * that, so a rebuilt list holds the same instances.
     */
    private PersonHomeBaseDateFragment personHomeBaseDateFragment;
    private PersonHomeMokaFragment personHomeMokaFragment;
    private PersonHomeZuopinFragment personHomeZuopinFragment;
    private PersonHomeTonggaoFragment personHomeTonggaoFragment;
    private LoadingFirstDialog loading1Dialog;
    private ConfirmDialog confirmDialog;
    private ConfirmDialog5 confirmDialog5;
    private OneButtonDialog resultDialog;
    /**
     * Whether the viewer follows this user. It decides whether a tap on the follow button follows
     * at once or asks before unfollowing.
     */
    private boolean isFocus;
    /**
     * 1 when the viewer has liked this profile. zan() reads it to choose between the like and
     * unlike requests.
     */
    private int isLike;
    /**
     * The "type" Intent extra. When it is empty or null the normal bottom bar rlBottom is shown;
     * any other value shows llSeenBottom instead.
     */
    private String type = "";
    /**
     * True when the intro was measured as longer than two lines. It lets a second tap collapse an
     * expanded intro back to two lines.
     */
    private boolean isMoreText = false;
    /**
     * Which toolbar style is applied: true for a transparent bar with white icons over the cover,
     * false for a white bar with the title. It starts false, so the first offset callback above
     * the threshold switches to the white-icon style.
     */
    private boolean isTopWhite = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife binds the views before initView runs, because initView uses the bound fields
        // at once; swapping these calls would leave them null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_home);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Hides the page and shows a loading dialog that blocks the screen, sizes the cover and
        // sends the profile request. Everything else on screen is set in the response callback. It
        // also sets the shared flag APPConstants.isGetMyPerson to true.
        APPConstants.isGetMyPerson = true;
        rlBottom.setVisibility(View.GONE);
        clPersonCenter.setVisibility(View.GONE);
        ivBack.setImageResource(R.mipmap.icon_back);

        // The divider under the title is shown only on devices that StatusBarUtil reports as
        // all-screen.
        if (StatusBarUtil.isAllScreenDevice(this)) {
            ivTitleLine.setVisibility(View.VISIBLE);
        } else {
            ivTitleLine.setVisibility(View.GONE);
        }

        userId = getIntent().getStringExtra("userId");
        type = getIntent().getStringExtra("type");

        confirmDialog = new ConfirmDialog(this);
        confirmDialog5 = new ConfirmDialog5(this);
        resultDialog = new OneButtonDialog(this);
        loading1Dialog = new LoadingFirstDialog(this);
        // The loading dialog cannot be dismissed by Back or an outside tap; it is closed when the
        // profile request ends.
        loading1Dialog.setCancelable(false);
        loading1Dialog.setCanceledOnTouchOutside(false);
        loading1Dialog.show();

        // The cover starts at screen width with a 20:16 ratio, so a 1080 px wide screen gives 1080
        // * 16 / 20 = 864 px of height. The callback sizes it again once it knows whether the user
        // is an artist.
        final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ivCover.getLayoutParams());
        layoutParams.width = DensityUtil.getScreenWidth(this);
        layoutParams.height = layoutParams.width * 16 / 20;
        ivCover.setLayoutParams(layoutParams);
        Map<String, String> map = new HashMap<>();
        map.put("user_id", userId);
        // httpsUtil is created lazily here and in every request method, so whichever request runs
        // first sets it up. The map returned by setCommonParams, not map itself, is what gets
        // sent.
        if (httpsUtil == null) {
            httpsUtil = new HttpsUtil();
        }
        Map<String, String> params = httpsUtil.setCommonParams(map);
        // processResult below runs the request. onResult receives the parsed UserHomeResult, and
        // onResultNetError handles a request that fails on the network.
        new ResponseProcess<UserHomeResult>(this, false) {

            @Override
            public void onResult(UserHomeResult result) {
                // Only status 1 fills the page; any other status closes the loading dialog and
                // shows the server message.
                if (result.getStatus() == 1) {
                    userHomeResult = result;
                    // The avatar is loaded at 80 dp in both directions, circle-cropped and
                    // cross-faded, with a placeholder shown until the image arrives.
                    Glide.with(PersonHomeActivity.this)
                            .load(result.getData().getAvatar())
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .override(DensityUtil.dip2px(PersonHomeActivity.this, 80))
                            .placeholder(R.mipmap.icon_avatar2)
                            .apply(RequestOptions.circleCropTransform())
                            .into(ivAvatar);
                    // For non-artists (isartist 0) the cover is 80 dp shorter. At 1080 px wide and
                    // density 3 that is 864 - 240 = 624 px, while artists keep the full 864 px.
                    RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(ivCover.getLayoutParams());
                    layoutParams1.width = DensityUtil.getScreenWidth(PersonHomeActivity.this);
                    if (result.getData().getIsartist() == 0) {
                        layoutParams1.height = layoutParams1.width * 16 / 20 - DensityUtil.dip2px(PersonHomeActivity.this, 80);
                    } else {
                        layoutParams1.height = layoutParams1.width * 16 / 20;
                    }
                    ivCover.setLayoutParams(layoutParams1);
                    // With no home image the cover is filled with plain white. A load that fails
                    // also falls back to white, so the header never shows a broken image.
                    if (!TextUtils.isEmpty(result.getData().getHomeimg())) {
                        Glide.with(PersonHomeActivity.this)
                                .load(result.getData().getHomeimg())
                                .error(R.color.white)
                                .transition(DrawableTransitionOptions.withCrossFade())
                                .override(layoutParams1.width, layoutParams1.height)
                                .into(ivCover);
                    } else {
                        ivCover.setImageResource(R.color.white);
                    }
                    //设置vip状态
                    VipTools.setVip(result.getData().isIsvip(), ivAvatarVipBg, ivAvatarVip);
                    tvName.setText(result.getData().getNickname());
                    // Sex 1 and 2 each pick an icon. Any other value leaves ivSex with the image
                    // from the layout.
                    if (result.getData().getSex() == 1) {
                        ivSex.setImageResource(R.mipmap.icon_male);
                    } else if (result.getData().getSex() == 2) {
                        ivSex.setImageResource(R.mipmap.icon_female);
                    }
                    // The three badges each follow their own field: a non-empty realidentity shows
                    // ivVerify, ispledge 1 shows ivDanbao, and realcompany 1 shows tvCompany.
                    if (!TextUtils.isEmpty(result.getData().getRealidentity())) {
                        ivVerify.setVisibility(View.VISIBLE);
                    } else {
                        ivVerify.setVisibility(View.GONE);
                    }
                    if (result.getData().getIspledge() == 1) {
                        ivDanbao.setVisibility(View.VISIBLE);
                    } else {
                        ivDanbao.setVisibility(View.GONE);
                    }
                    if (result.getData().getRealcompany() == 1) {
                        tvCompany.setVisibility(View.VISIBLE);
                    } else {
                        tvCompany.setVisibility(View.GONE);
                    }
                    // The follow button is hidden on your own profile, so ll_guanzhu taps only
                    // ever come from other users' pages.
                    if (result.getData().isIsself()) {
                        llGuanzhu.setVisibility(View.GONE);
                    } else {
                        llGuanzhu.setVisibility(View.VISIBLE);
                    }
                    // This follow button styling must match what followOthers and unFollowOthers
                    // set after a successful request. Change all three together or the button will
                    // look different after a toggle.
                    isFocus = result.getData().isIsfollow();
                    if (result.getData().isIsfollow()) {
                        llGuanzhu.setBackgroundResource(R.drawable.shape_gray_button4);
                        ivGuanzhuAdd.setVisibility(View.GONE);
                        tvGuanzhu.setText("已关注");
                        tvGuanzhu.setTextColor(getResources().getColor(R.color.black_font));
                    } else {
                        llGuanzhu.setBackgroundResource(R.drawable.shape_yellow_button8);
                        ivGuanzhuAdd.setVisibility(View.VISIBLE);
                        tvGuanzhu.setText("关注");
                        tvGuanzhu.setTextColor(getResources().getColor(R.color.white));
                    }
                    // The static like icon is shown and the Lottie view is hidden, which clears
                    // any earlier animation state before islike chooses the icon.
                    isLike = result.getData().getIslike();
                    ivBottomZan.setVisibility(View.VISIBLE);
                    lavBottomZan.setVisibility(View.INVISIBLE);
                    if (result.getData().getIslike() == 1) {
                        ivBottomZan.setImageResource(R.mipmap.icon_bottom_zan_yes);
                    } else {
                        ivBottomZan.setImageResource(R.mipmap.icon_bottom_zan);
                    }
                    // Only non-artist profiles show the intro block. It is hidden when the intro
                    // is empty, but the text is still set and measured.
                    if (result.getData().getIsartist() == 0) {
                        if (TextUtils.isEmpty(result.getData().getIntro())) {
                            llIntor.setVisibility(View.GONE);
                        } else {
                            llIntor.setVisibility(View.VISIBLE);
                        }
                        tvIntor.setText(result.getData().getIntro());
                        // The line count and the view width are only valid after layout, so the
                        // check runs in a global layout listener that removes itself after its
                        // first pass.
                        ViewTreeObserver vto = tvIntor.getViewTreeObserver();
                        vto.addOnGlobalLayoutListener(
                                new ViewTreeObserver.OnGlobalLayoutListener() {
                                    @Override
                                    public void onGlobalLayout() {
                                        TextPaint textPaint = tvIntor.getPaint();//获得TextView的画笔
                                        textPaint.setTextSize(tvIntor.getTextSize());//设置文字的大小为TextView的文字大小
                                        float textPaintWidth = textPaint.measureText(result.getData().getIntro());//获得文字的宽度
                                        // The intro collapses when its width on one line is more
                                        // than twice the view width, or when it already spans more
                                        // than two lines. For example, 1500 px of text in a 600 px
                                        // wide view is over 1200 px, so it gets two lines and the
                                        // more arrow.
                                        if ((int) (textPaintWidth) > tvIntor.getWidth() * 2 || tvIntor.getLineCount() > 2) {
                                            tvIntor.setMaxLines(2);
                                            ivIntorMore.setVisibility(View.VISIBLE);
                                            isMoreText = true;
                                        } else {
                                            ivIntorMore.setVisibility(View.GONE);
                                            isMoreText = false;
                                        }
                                        vto.removeOnGlobalLayoutListener(this);
                                    }
                                });
                    } else {
                        llIntor.setVisibility(View.GONE);
                    }

                    tvIdentity.setText(result.getData().getIdentity());
                    // A province and city with the same name are shown once: A and A gives "A",
                    // while A and B gives "A•B".
                    if (result.getData().getProvince_name().equals(result.getData().getCity_name())) {
                        tvCity.setText(result.getData().getProvince_name());
                    } else {
                        tvCity.setText(result.getData().getProvince_name() + "•" + result.getData().getCity_name());
                    }
                    // The company row appears only when company_id is non-empty. Its tap opens the
                    // company page with that id.
                    if (TextUtils.isEmpty(result.getData().getCompany_id())) {
                        llCompany.setVisibility(View.GONE);
                    } else {
                        llCompany.setVisibility(View.VISIBLE);
                        tvCompanyText.setText(result.getData().getCompany_name());
                    }
                    // The counts are turned into strings because TextView.setText with an int
                    // would treat the number as a string resource id.
                    tvRenqi.setText(result.getData().getView_count() + "");
                    tvFans.setText(result.getData().getFollowed_count() + "");
                    tvZan.setText(result.getData().getLike_count() + "");
                    // The list is cleared before it is rebuilt, so the new adapter never receives
                    // pages left over from an earlier state.
                    fragmentList.clear();
                    List<String> title = new ArrayList<>();
                    // With no tabs the page holds only the base-data fragment, created with 100
                    // instead of a tab position, and the tab strip stays hidden.
                    if (result.getData().getTabs().size() == 0) {
                        homeTab1.setVisibility(View.GONE);
                        if (personHomeBaseDateFragment == null) {
                            // The base-data fragment gets the type extra, while the other three
                            // fragments are given "home".
                            personHomeBaseDateFragment = PersonHomeBaseDateFragment.newInstance(100, result.getData().getUser_id(), type);
                        }
                        fragmentList.add(personHomeBaseDateFragment);
                    } else {
                        homeTab1.setVisibility(View.VISIBLE);
                        // Each known tab name adds its title and its fragment together, so the two
                        // lists stay aligned; unknown names add neither. The loop index is passed
                        // as the fragment position and also counts skipped names: with tabs [x,
                        // moka] the moka fragment gets 1 but sits at pager position 0.
                        for (int i = 0; i < result.getData().getTabs().size(); i++) {
                            if (result.getData().getTabs().get(i).equals("home")) {
                                title.add("主页");
                                if (personHomeBaseDateFragment == null) {
                                    personHomeBaseDateFragment = PersonHomeBaseDateFragment.newInstance(i, result.getData().getUser_id(), type);
                                }
                                fragmentList.add(personHomeBaseDateFragment);
                            } else if (result.getData().getTabs().get(i).equals("moka")) {
                                title.add("模卡");
                                if (personHomeMokaFragment == null) {
                                    personHomeMokaFragment = PersonHomeMokaFragment.newInstance(i, result.getData().getUser_id(), "home");
                                }
                                fragmentList.add(personHomeMokaFragment);
                            } else if (result.getData().getTabs().get(i).equals("zuopin")) {
                                title.add("作品");
                                if (personHomeZuopinFragment == null) {
                                    personHomeZuopinFragment = PersonHomeZuopinFragment.newInstance(i, result.getData().getUser_id(), "home");
                                }
                                fragmentList.add(personHomeZuopinFragment);
                            } else if (result.getData().getTabs().get(i).equals("tonggao")) {
                                title.add("通告");
                                if (personHomeTonggaoFragment == null) {
                                    personHomeTonggaoFragment = PersonHomeTonggaoFragment.newInstance(i, result.getData().getUser_id(), "home");
                                }
                                fragmentList.add(personHomeTonggaoFragment);
                            }
                        }
                    }
                    // The adapter is built after fragmentList is complete and set on vpMain before
                    // the tab strip is attached to the pager.
                    adapter = new HomeFragmentViewPagerAdapter(getSupportFragmentManager(), PersonHomeActivity.this, fragmentList);
                    vpMain.setAdapter(adapter);
                    // With exactly one tab the strip is hidden but is still bound to the pager;
                    // two or more tabs show it. The tab fonts are first set with 0 selected and
                    // are updated on every page change.
                    if (result.getData().getTabs().size() >= 1) {
                        if (result.getData().getTabs().size() == 1) {
                            homeTab1.setVisibility(View.GONE);
                            tabLayout.setVisibility(View.GONE);
                        } else {
                            homeTab1.setVisibility(View.VISIBLE);
                            tabLayout.setVisibility(View.VISIBLE);
                        }
                        String[] titles = title.toArray(new String[title.size()]);
                        tabLayout.setViewPager(vpMain, titles);
                        FontUtils.setTabFonts(tabLayout, fragmentList.size(), 0);
                        vpMain.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                            @Override
                            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                            }

                            @Override
                            public void onPageSelected(int position) {
                                FontUtils.setTabFonts(tabLayout, fragmentList.size(), position);
                            }

                            @Override
                            public void onPageScrollStateChanged(int state) {

                            }
                        });

                    } else if (result.getData().getTabs().size() == 1) {
                        homeTab1.setVisibility(View.GONE);
                        tabLayout.setVisibility(View.GONE);
                    } else {
                        homeTab1.setVisibility(View.GONE);
                    }
                    //监听滑动
                    appBarLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
                        int offsetSize = 0;
                        if (result.getData().getTabs().size() <= 1) {
                            offsetSize = appBarLayout.getTotalScrollRange() - DensityUtil.dip2px(PersonHomeActivity.this, 114.5f);
                        } else {
                            offsetSize = appBarLayout.getTotalScrollRange() - DensityUtil.dip2px(PersonHomeActivity.this, 70f);
                        }
                        int offset = Math.abs(verticalOffset);  // Offset值为负数时取绝对值
                        // isTopWhite makes each branch run only when the offset moves to the other
                        // side, so images and backgrounds aren't reset on every scroll frame. An
                        // offset exactly equal to offsetSize changes nothing.
                        if (offset < offsetSize && !isTopWhite) {
                            isTopWhite = true;
                            tvTitle.setVisibility(View.GONE);
                            ivBack.setImageResource(R.mipmap.back_white);
                            ivShare.setImageResource(R.mipmap.icon_right_more_white);
                            toolbar.setBackgroundResource(R.color.transparent);
                        } else if (offset > offsetSize && isTopWhite) {
                            isTopWhite = false;
                            ivShare.setVisibility(View.VISIBLE);
                            tvTitle.setText(result.getData().getNickname());
                            tvTitle.setVisibility(View.VISIBLE);
                            ivBack.setImageResource(R.mipmap.icon_back);
                            ivShare.setImageResource(R.mipmap.icon_right_more);
                            toolbar.setBackgroundResource(R.color.white);
                        }
                    });
                    // TextUtils.isEmpty also treats a missing (null) type as empty, so a normal
                    // launch gets rlBottom.
                    if (TextUtils.isEmpty(type)) {
                        rlBottom.setVisibility(View.VISIBLE);
                        llSeenBottom.setVisibility(View.GONE);
                    } else {
                        rlBottom.setVisibility(View.GONE);
                        llSeenBottom.setVisibility(View.VISIBLE);
                    }
                    // The page is shown only after all views are filled. The back icon turns white
                    // because the toolbar starts over the cover image.
                    loading1Dialog.dismiss();
                    ivBack.setImageResource(R.mipmap.back_white);
                    clPersonCenter.setVisibility(View.VISIBLE);
                } else {
                    loading1Dialog.dismiss();
                    ShowToast.shortCenterTime(PersonHomeActivity.this, result.getMessage());
                }

            }

            @Override
            public void onResultNetError(String errorData) {
                // The loading dialog is closed before the base handling runs, so a network failure
                // doesn't leave the page blocked.
                loading1Dialog.dismiss();
                super.onResultNetError(errorData);
            }
        }.processResult(apiManager.getUserHome(params));
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    private void showPop() {
        // Opens the more menu, with a share item and a report item. The toolbar share button uses
        // it on other users' profiles.
        View contentView = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_person_home_show_pop, null, false);

        // Wrap-content size; the last argument makes the popup focusable.
        final PopupWindow popWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        int[] location = new int[2];
        ivShare.getLocationOnScreen(location);
        // Placed from the top-right of the window via the toolbar: 6 dp in from the right edge,
        // and vertically 10 dp above the bottom of ivShare, using its on-screen y position.
        popWindow.showAtLocation(toolbar, Gravity.TOP | Gravity.RIGHT, DensityUtil.dip2px(this, 6), location[1] + ivShare.getHeight() - DensityUtil.dip2px(this, 10));

        RoundRectLayout rlRect = contentView.findViewById(R.id.rl_rect);
        rlRect.setBackground(0xFF5E5E5E);
        LinearLayout llPersonShare = contentView.findViewById(R.id.ll_person_share);
        LinearLayout llPersonRead = contentView.findViewById(R.id.ll_person_read);
        llPersonShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On your own profile with incomplete info, the same prompt as share() appears,
                // but here onSure only closes it. In every other case the share starts at once.
                // The popup closes after any tap, even when userHomeResult isn't loaded yet.
                if (userHomeResult != null) {
                    if (userHomeResult.getData().isIsself()) {
                        if (userHomeResult.getData().getShare_data().getIs_improve_info() == 0) {
                            // When is_must_improve is 0, onCancle still shares. When it is 1,
                            // onCancle is empty, so the prompt blocks sharing.
                            if (userHomeResult.getData().getShare_data().getIs_must_improve() == 0) {
                                confirmDialog5.show();
                                confirmDialog5.setContext("温馨提示", userHomeResult.getData().getShare_data().getNot_improve_msg(), "仍分享", "去完善");
                                confirmDialog5.setOnButtonClickListener(new ConfirmDialog5.OnButtonClickListener() {
                                    @Override
                                    public void onSure() {
                                        confirmDialog5.dismiss();
                                    }

                                    @Override
                                    public void onCancle() {
                                        ShareUtil shareUtil = new ShareUtil();
                                        shareUtil.shareInit(PersonHomeActivity.this, userHomeResult.getData().getShare_data());
                                    }
                                });
                            } else {
                                confirmDialog5.show();
                                confirmDialog5.setContext("温馨提示", userHomeResult.getData().getShare_data().getNot_improve_msg(), "取消", "去完善");
                                confirmDialog5.setOnButtonClickListener(new ConfirmDialog5.OnButtonClickListener() {
                                    @Override
                                    public void onSure() {
                                        confirmDialog5.dismiss();
                                    }

                                    @Override
                                    public void onCancle() {

                                    }
                                });
                            }
                        } else {
                            ShareUtil shareUtil = new ShareUtil();
                            shareUtil.shareInit(PersonHomeActivity.this, userHomeResult.getData().getShare_data());
                        }
                    } else {
                        ShareUtil shareUtil = new ShareUtil();
                        shareUtil.shareInit(PersonHomeActivity.this, userHomeResult.getData().getShare_data());
                    }
                }
                popWindow.dismiss();
            }
        });
        llPersonRead.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Viewers with an empty s_id are sent to login. FLAG_ACTIVITY_REORDER_TO_FRONT
                // brings an existing login screen forward instead of stacking a new one. Otherwise
                // the report screen receives this user's id, an empty contactId and itemType 0.
                if (s_id.equals("") || s_id == null) {
                    Intent intent = new Intent(PersonHomeActivity.this, LoginActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    startActivity(intent);
                } else {

                    //举报个人主页
                    if (userHomeResult != null) {
                        Intent intent = new Intent(PersonHomeActivity.this, ReportActivity.class);
                        intent.putExtra("toUserId", userHomeResult.getData().getUser_id());
                        intent.putExtra("contactId", "");
                        intent.putExtra("itemType", 0);
                        startActivity(intent);
                    }
                }
                popWindow.dismiss();
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.iv_share, R.id.iv_bottom_zan, R.id.tv_chart, R.id.iv_verify,
            R.id.iv_danbao, R.id.ll_company, R.id.lav_bottom_zan, R.id.tv_jisu, R.id.iv_bottom_share, R.id.ll_guanzhu, R.id.ll_intor})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Your own profile goes straight to share() with its completion prompt. Other profiles
            // get the popup menu with share and report.
            case R.id.iv_share:
                if (userHomeResult != null) {
                    if (userHomeResult.getData().isIsself()) {
                        share();
                    } else {
                        showPop();
                    }
                }
                break;
            // Unlike the toolbar button, the bottom share button needs a login, and it shares
            // other profiles directly without the menu.
            case R.id.iv_bottom_share:
                if (s_id.equals("") || s_id == null) {
                    Intent intent = new Intent(PersonHomeActivity.this, LoginActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    startActivity(intent);
                } else {

                    if (userHomeResult != null) {
                        if (userHomeResult.getData().isIsself()) {
                            share();
                        } else {
                            ShareUtil shareUtil = new ShareUtil();
                            shareUtil.shareInit(PersonHomeActivity.this, userHomeResult.getData().getShare_data());
                        }
                    }
                }
                break;
            // Both like views call zan(), because only one of the static icon and the Lottie view
            // is visible at a time. Users can't like their own profile.
            case R.id.lav_bottom_zan:
                if (s_id.equals("") || s_id == null) {
                    Intent intent = new Intent(PersonHomeActivity.this, LoginActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    startActivity(intent);
                } else {

                    //用户点赞
                    if (userHomeResult != null) {
                        if (userHomeResult.getData().isIsself()) {
                            ShowToast.shortCenterTime(PersonHomeActivity.this, "自己不能点赞自己");
                        } else {
                            zan();
                        }
                    }
                }
                break;
            case R.id.iv_bottom_zan:
                if (s_id.equals("") || s_id == null) {
                    Intent intent = new Intent(PersonHomeActivity.this, LoginActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    startActivity(intent);
                } else {

                    //用户点赞
                    if (userHomeResult != null) {
                        if (userHomeResult.getData().isIsself()) {
                            ShowToast.shortCenterTime(PersonHomeActivity.this, "自己不能点赞自己");
                        } else {

                            zan();
                        }
                    }
                }
                break;
            // isFocus picks the request: following goes straight through, while unfollowing asks
            // for confirmation first.
            case R.id.ll_guanzhu:
                if (s_id.equals("") || s_id == null) {
                    Intent intent = new Intent(PersonHomeActivity.this, LoginActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    startActivity(intent);
                } else {

                    if (userHomeResult != null) {
                        if (isFocus) {
                            unFollowOthers();
                        } else {
                            followOthers();
                        }
                    }
                }
                break;
            // Both badges open the identity dialog: ivDanbao passes an empty string, and ivVerify
            // passes the user's realidentity.
            case R.id.iv_danbao:
                if (userHomeResult != null) {
                    DialogUtil.showRealidentityDialog(PersonHomeActivity.this, "");
                }
                break;
            case R.id.iv_verify:
                if (userHomeResult != null) {
                    DialogUtil.showRealidentityDialog(PersonHomeActivity.this, userHomeResult.getData().getRealidentity());
                }
                break;
            case R.id.ll_intor:
                // A visible arrow means the intro is collapsed, so the tap expands it to 1000
                // lines and hides the arrow. Otherwise it collapses back to two lines only when
                // isMoreText marks the text as long; short intros don't react.
                if (ivIntorMore.getVisibility() == View.VISIBLE) {
                    tvIntor.setMaxLines(1000);
                    ivIntorMore.setVisibility(View.GONE);
                } else {
                    if (isMoreText) {
                        tvIntor.setMaxLines(2);
                        ivIntorMore.setVisibility(View.VISIBLE);
                    }

                }
                break;
            case R.id.ll_company:
                if (userHomeResult != null) {
                    // Opens the company page with company_id and is_preview "2".
                    Intent intent = new Intent(PersonHomeActivity.this, CompanyDetailInfoActivity.class);
                    intent.putExtra("company_id", userHomeResult.getData().getCompany_id());
                    intent.putExtra("is_preview", "2");
                    startActivity(intent);
                }
                break;
            case R.id.tv_chart: {
                if (s_id.equals("") || s_id == null) {
                    Intent intent = new Intent(PersonHomeActivity.this, LoginActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    startActivity(intent);
                } else {
                    if (userHomeResult != null) {
                        if (userHomeResult.getData().isIsself()) {
                            ShowToast.shortCenterTime(PersonHomeActivity.this, "自己不能和自己聊天");
                        } else {
                            // goChart makes its check request on the chat host before it returns,
                            // so apiManager is set back to the main host only after that request
                            // has been made.
                            goChart();
                            apiManager = HttpUtil.getInstance("https://api.app.example/apim3/").getApiManager();
                        }
                    }
                }
            }
            break;
            // Contact requests need a login and can't target your own profile. goJisu opens the
            // contact screen for this user.
            case R.id.tv_jisu:
                if (s_id.equals("") || s_id == null) {
                    Intent intent = new Intent(PersonHomeActivity.this, LoginActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    startActivity(intent);
                } else {
                    if (userHomeResult != null) {
                        if (userHomeResult.getData().isIsself()) {
                            ShowToast.shortCenterTime(PersonHomeActivity.this, "自己不能联系自己");
                        } else {
                            goJisu();
                        }
                    }
                }
                break;
        }
    }

    private void share() {
        // Shares your own profile after a completeness check on share_data. With is_improve_info
        // 0, a prompt shows not_improve_msg: is_must_improve 0 lets onCancle share anyway, and 1
        // blocks sharing. In both prompts onSure opens PersonEditHomeActivity with an empty
        // userId. A non-zero is_improve_info shares at once. Callers must have checked that
        // userHomeResult is non-null.
        if (userHomeResult.getData().getShare_data().getIs_improve_info() == 0) {
            if (userHomeResult.getData().getShare_data().getIs_must_improve() == 0) {
                confirmDialog5.show();
                confirmDialog5.setContext("温馨提示", userHomeResult.getData().getShare_data().getNot_improve_msg(), "仍分享", "去完善");
                confirmDialog5.setOnButtonClickListener(new ConfirmDialog5.OnButtonClickListener() {
                    @Override
                    public void onSure() {
                        Intent intent = new Intent(PersonHomeActivity.this, PersonEditHomeActivity.class);
                        intent.putExtra("userId", "");
                        startActivity(intent);
                        confirmDialog5.dismiss();
                    }

                    @Override
                    public void onCancle() {
                        ShareUtil shareUtil = new ShareUtil();
                        shareUtil.shareInit(PersonHomeActivity.this, userHomeResult.getData().getShare_data());
                    }
                });
            } else {
                confirmDialog5.show();
                confirmDialog5.setContext("温馨提示", userHomeResult.getData().getShare_data().getNot_improve_msg(), "取消", "去完善");
                confirmDialog5.setOnButtonClickListener(new ConfirmDialog5.OnButtonClickListener() {
                    @Override
                    public void onSure() {
                        Intent intent = new Intent(PersonHomeActivity.this, PersonEditHomeActivity.class);
                        intent.putExtra("userId", "");
                        startActivity(intent);
                        confirmDialog5.dismiss();
                    }

                    @Override
                    public void onCancle() {

                    }
                });
            }
        } else {
            ShareUtil shareUtil = new ShareUtil();
            shareUtil.shareInit(PersonHomeActivity.this, userHomeResult.getData().getShare_data());
        }
    }

    private void goJisu() {
        // Opens WorkContactActivity with this user's id. It is called only after the null and self
        // checks in onViewClicked.
        Intent intent = new Intent(PersonHomeActivity.this, WorkContactActivity.class);
        intent.putExtra("userId", userHomeResult.getData().getUser_id());
        startActivity(intent);
    }

    private void goChart() {
        // Asks the chat service whether a chat with this user may start, then acts on need_action:
        // 0 starts it, 3 offers a recharge and shows the coin cost, 4 offers verification, and 10
        // asks the viewer to confirm the cost before starting. A value of 2 or any other value
        // does nothing, and a status other than 1 shows the server message.
        Map<String, String> map = new HashMap<>();
        map.put("to_user_id", userHomeResult.getData().getUser_id());
        if (httpsUtil == null) {
            httpsUtil = new HttpsUtil();
        }
        Map<String, String> params = httpsUtil.setCommonParams(map);
        // apiManager is pointed at the chat host before the request is built. The tv_chart handler
        // sets it back to the main host after this method returns.
        apiManager = HttpUtil.getInstance("https://chat.app.example/apichat/v1/").getApiManager();
        new ResponseProcess<CheckChartReslt>(this, false) {

            @Override
            public void onResult(CheckChartReslt result) {
                if (result.getStatus() == 1) {
                    if (result.getData().getNeed_action() == 0) {
                        startChart();
                    } else if (result.getData().getNeed_action() == 3) {
                        resultDialog.show();
                        // The dialog text puts the coin value from the reply into the message, so
                        // a coin of 20 shows a cost of 20 coins.
                        resultDialog.setContent(1, "您的金币不足", "发起沟通需要消耗" + result.getData().getCoin() + "个金币", "去充值");
                        resultDialog.setOnButtonClickListener(new OneButtonDialog.OnButtonClickListener() {
                            @Override
                            public void onClick() {
                                resultDialog.dismiss();
                                Intent intent = new Intent(PersonHomeActivity.this, MadouRechargeActivity.class);
                                startActivity(intent);
                            }
                        });
                    } else if (result.getData().getNeed_action() == 4) {
                        resultDialog.show();
                        resultDialog.setContent(1, result.getMessage(), "", "去认证");
                        resultDialog.setOnButtonClickListener(new OneButtonDialog.OnButtonClickListener() {
                            @Override
                            public void onClick() {
                                resultDialog.dismiss();
                                Intent intent = new Intent(PersonHomeActivity.this, VerifyCertificationActivity.class);
                                startActivity(intent);
                            }
                        });
                    } else if (result.getData().getNeed_action() == 2) {

                    } else if (result.getData().getNeed_action() == 10) {
                        // On confirm the dialog closes and startChart runs. No cancel handler is
                        // set here.
                        confirmDialog.show();
                        confirmDialog.setContext("温馨提示", "发起沟通需要消耗" + result.getData().getCoin() + "个金币，确定去发起沟通吗", "取消", "确定");
                        confirmDialog.setOnButtonClickListener(new ConfirmDialog.OnButtonClickListener() {
                            @Override
                            public void onSure() {
                                confirmDialog.dismiss();
                                startChart();
                            }
                        });
                    }
                } else {
                    ShowToast.shortCenterTime(PersonHomeActivity.this, result.getMessage());
                }

            }
        }.processResult(apiManager.getCheckChat(params));
    }

    private void startChart() {
        // Records a chat start with scene "1" on the chat host. On status 1 it opens the
        // one-to-one chat screen for this user, titled with their nickname.
        Map<String, String> map = new HashMap<>();
        map.put("to_user_id", userHomeResult.getData().getUser_id());
        map.put("scene", "1");
        if (httpsUtil == null) {
            httpsUtil = new HttpsUtil();
        }
        Map<String, String> params = httpsUtil.setCommonParams(map);
        apiManager = HttpUtil.getInstance("https://chat.app.example/apichat/v1/").getApiManager();
        new ResponseProcess<GeneralResult>(this, false) {

            @Override
            public void onResult(GeneralResult result) {
                if (result.getStatus() == 1) {
                    ChatInfo chatInfo = new ChatInfo();
                    chatInfo.setType(V2TIMConversation.V2TIM_C2C);
                    chatInfo.setId(userHomeResult.getData().getUser_id());
                    chatInfo.setChatName(userHomeResult.getData().getNickname());

                    // The chat screen is started from the application context, which is not an
                    // activity, so FLAG_ACTIVITY_NEW_TASK is required.
                    Intent intent = new Intent(MokaApplication.getInstance(), ChatActivity.class);
                    intent.putExtra("chatInfo", chatInfo);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    MokaApplication.getInstance().startActivity(intent);
                } else {
                    ShowToast.shortCenterTime(PersonHomeActivity.this, result.getMessage());
                }

            }
        }.processResult(apiManager.getStartChat(params));
        // Later requests on this screen go to the main host again.
        apiManager = HttpUtil.getInstance("https://api.app.example/apim3/").getApiManager();
    }

    private void zan() {
        // Unliking restores the static icon at once and swaps its image when a status 1 response
        // arrives. isLike flips only in the callback, so the state follows the server reply.
        if (isLike == 1) {
            ivBottomZan.setVisibility(View.VISIBLE);
            lavBottomZan.setVisibility(View.INVISIBLE);
            Map<String, String> map = new HashMap<>();
            map.put("item_id", userHomeResult.getData().getUser_id());
            map.put("type", "2");
            if (httpsUtil == null) {
                httpsUtil = new HttpsUtil();
            }
            Map<String, String> params = httpsUtil.setCommonParams(map);
            new ResponseProcess<GeneralResult>(this, false) {

                @Override
                public void onResult(GeneralResult result) {
                    if (result.getStatus() == 1) {
                        ivBottomZan.setImageResource(R.mipmap.icon_bottom_zan);
                        isLike = 0;
                    } else {
                        ShowToast.shortCenterTime(PersonHomeActivity.this, result.getMessage());
                    }
                }
            }.processResult(apiManager.unZanHomeInfo(params));
        } else {
            // Liking plays the Lottie animation in place of the static icon before the request is
            // sent. isLike becomes 1 only on a status 1 response; otherwise the static icon returns.
            ivBottomZan.setVisibility(View.INVISIBLE);
            lavBottomZan.setVisibility(View.VISIBLE);
            // zan.json is loaded from the app's assets. Playback is capped at frame 100, and the
            // view's background is cleared so only the animation shows.
            lavBottomZan.setAnimation("zan.json");
            lavBottomZan.playAnimation();
            lavBottomZan.setMaxFrame(100);
            lavBottomZan.setBackgroundResource(0);
            // Like and unlike send the same item_id and type "2" and differ only in the endpoint
            // they call.
            Map<String, String> map = new HashMap<>();
            map.put("item_id", userHomeResult.getData().getUser_id());
            map.put("type", "2");
            if (httpsUtil == null) {
                httpsUtil = new HttpsUtil();
            }
            Map<String, String> params = httpsUtil.setCommonParams(map);
            new ResponseProcess<GeneralResult>(this, false) {

                @Override
                public void onResult(GeneralResult result) {
                    if (result.getStatus() == 1) {
                        isLike = 1;
                    } else {
                        ivBottomZan.setVisibility(View.VISIBLE);
                        lavBottomZan.setVisibility(View.INVISIBLE);
                        ShowToast.shortCenterTime(PersonHomeActivity.this, result.getMessage());
                    }
                }
            }.processResult(apiManager.zanHomeInfo(params));
        }
    }


    /**
     * 关注他人
     */
    public void followOthers() {
        // Follows this user without asking for confirmation. On status 1 the button takes the
        // followed style and isFocus becomes true; on any other status only a toast with the
        // server message appears.
        Map<String, String> map = new HashMap<>();
        map.put("to_user_id", userHomeResult.getData().getUser_id());
        if (httpsUtil == null) {
            httpsUtil = new HttpsUtil();
        }
        Map<String, String> params = httpsUtil.setCommonParams(map);
        new ResponseProcess<GeneralResult>(this, false) {

            @Override
            public void onResult(GeneralResult result) {
                if (result.getStatus() == 1) {
                    llGuanzhu.setBackgroundResource(R.drawable.shape_gray_button4);
                    ivGuanzhuAdd.setVisibility(View.GONE);
                    tvGuanzhu.setText("已关注");
                    tvGuanzhu.setTextColor(getResources().getColor(R.color.black_font));
                    isFocus = true;
                    ShowToast.showSuccess(PersonHomeActivity.this, "关注成功", false);
                } else {
                    ShowToast.shortCenterTime(PersonHomeActivity.this, result.getMessage());
                }
            }
        }.processResult(apiManager.followOthers(params));
    }

    /**
     * 取消关注
     */
    public void unFollowOthers() {
        // The unfollow request is sent only from the confirm dialog's onSure. The dialog stays
        // open while the request runs and is closed after the reply, whatever its status.
        confirmDialog.show();
        confirmDialog.setContext("温馨提示", "确定取消关注吗？", "取消", "确定");
        confirmDialog.setOnButtonClickListener(new ConfirmDialog.OnButtonClickListener() {
            @Override
            public void onSure() {
                Map<String, String> map = new HashMap<>();
                map.put("to_user_id", userHomeResult.getData().getUser_id());
                if (httpsUtil == null) {
                    httpsUtil = new HttpsUtil();
                }
                Map<String, String> params = httpsUtil.setCommonParams(map);
                new ResponseProcess<GeneralResult>(PersonHomeActivity.this, false) {

                    @Override
                    public void onResult(GeneralResult result) {
                        if (result.getStatus() == 1) {
                            llGuanzhu.setBackgroundResource(R.drawable.shape_yellow_button8);
                            ivGuanzhuAdd.setVisibility(View.VISIBLE);
                            tvGuanzhu.setText("关注");
                            tvGuanzhu.setTextColor(getResources().getColor(R.color.white));
                            isFocus = false;
                            ShowToast.showSuccess(PersonHomeActivity.this, "取消成功", false);
                        } else {
                            ShowToast.shortCenterTime(PersonHomeActivity.this, result.getMessage());
                        }
                        confirmDialog.dismiss();
                    }
                }.processResult(apiManager.unFollowOthers(params));
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases every Jzvd video player when the screen pauses, so videos in the page fragments
        // don't keep playing in the background.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // Jzvd.backPress returns true when the video player handled Back itself, and in that case
        // the screen stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }


}
