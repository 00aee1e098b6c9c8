/*
 * Drives the mine tab from one request: each time the fragment becomes visible, setUserData either
 * resets the card to a logged-out look or fetches the user's home data and fills the avatar,
 * texts, counts and VIP strip from it. Login state is read from the inherited s_id being empty or
 * not, and the same test gates almost every click, sending logged-out users to LoginActivity
 * instead. The last successful result is kept in userHomeResult and reused for sharing, while the
 * check-in call updates both the stored "isSign" flag and the icon directly.
 */
package com.ixvelia.tonggaoguanjia.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.ixvelia.tonggaoguanjia.R;
import com.ixvelia.tonggaoguanjia.company.CompanyEditDetailActivity;
import com.ixvelia.tonggaoguanjia.entity.GeneralResult;
import com.ixvelia.tonggaoguanjia.entity.UserHomeResult;
import com.ixvelia.tonggaoguanjia.http.ResponseProcess;
import com.ixvelia.tonggaoguanjia.ui.InviteActivity;
import com.ixvelia.tonggaoguanjia.ui.MadouRechargeActivity;
import com.ixvelia.tonggaoguanjia.ui.MyCollectsActivity;
import com.ixvelia.tonggaoguanjia.ui.MyContractActivity;
import com.ixvelia.tonggaoguanjia.ui.login.LoginActivity;
import com.ixvelia.tonggaoguanjia.ui.person.PersonEditHomeActivity;
import com.ixvelia.tonggaoguanjia.ui.person.PersonHomeActivity;
import com.ixvelia.tonggaoguanjia.ui.tonggao.TonggaoBaomingActivity;
import com.ixvelia.tonggaoguanjia.ui.verify.VerifyCertificationActivity;
import com.ixvelia.tonggaoguanjia.ui.verify.VerifyOpenVipActivity;
import com.ixvelia.tonggaoguanjia.utils.GoAction;
import com.ixvelia.tonggaoguanjia.utils.ShareUtil;
import com.ixvelia.tonggaoguanjia.utils.SharedPreferenceUtil;
import com.ixvelia.tonggaoguanjia.utils.ShowToast;
import com.ixvelia.tonggaoguanjia.utils.VipTools;
import com.ixvelia.tonggaoguanjia.view.dialog.OneButtonDialog;
import com.ixvelia.tonggaoguanjia.view.dialog.SignDialog;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.HashMap;
import java.util.Map;

/**
 * @Description:我的：用户卡片（头像、昵称、身份、认证）、人气/粉丝/关注/看过计数、会员条和各功能入口。
 * 资料取自自己的主页数据 getUserHome；签到状态沿用首页保存的 "isSign"
 */
public class MineFragment extends BaseFragment {

    @BindView(R.id.iv_avatar)
    RoundedImageView ivAvatar;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.tv_profession)
    TextView tvProfession;
    @BindView(R.id.ll_login)
    LinearLayout llLogin;
    @BindView(R.id.tv_realname)
    TextView tvRealname;
    @BindView(R.id.ll_realname)
    LinearLayout llRealname;
    @BindView(R.id.tv_renqi)
    TextView tvRenqi;
    @BindView(R.id.ll_renqi)
    LinearLayout llRenqi;
    @BindView(R.id.tv_fans)
    TextView tvFans;
    @BindView(R.id.ll_fans)
    LinearLayout llFans;
    @BindView(R.id.tv_focus)
    TextView tvFocus;
    @BindView(R.id.ll_focus)
    LinearLayout llFocus;
    @BindView(R.id.tv_seen)
    TextView tvSeen;
    @BindView(R.id.ll_seen)
    LinearLayout llSeen;
    @BindView(R.id.ll_actor_info)
    LinearLayout llActorInfo;
    @BindView(R.id.ll_person)
    LinearLayout llPerson;
    @BindView(R.id.ll_person_home)
    LinearLayout llPersonHome;
    @BindView(R.id.ll_collect)
    LinearLayout llCollect;
    @BindView(R.id.ll_coin)
    LinearLayout llCoin;
    @BindView(R.id.iv_sign)
    ImageView ivSign;
    @BindView(R.id.iv_find_new)
    ImageView ivFindNew;
    @BindView(R.id.ll_sign)
    LinearLayout llSign;
    @BindView(R.id.rl_rect1)
    RelativeLayout rlRect1;
    @BindView(R.id.rl_rect2)
    RelativeLayout rlRect2;
    @BindView(R.id.ll_tonggao_manage)
    LinearLayout llTonggaoManage;
    @BindView(R.id.ll_tonggao_regis)
    LinearLayout llTonggaoRegis;
    @BindView(R.id.ll_realname_status)
    LinearLayout llRealnameStatus;
    @BindView(R.id.ll_credit)
    LinearLayout llCredit;
    @BindView(R.id.ll_help)
    LinearLayout llHelp;
    @BindView(R.id.ll_about_us)
    LinearLayout llAboutUs;
    @BindView(R.id.ll_rect3)
    LinearLayout llRect3;
    @BindView(R.id.myscroll_view)
    ScrollView myscrollView;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.ll_company)
    LinearLayout llCompany;
    @BindView(R.id.ll_yuedan_manage)
    LinearLayout llYuedanManage;
    @BindView(R.id.ll_yuedan_reg)
    LinearLayout llYuedanReg;
    @BindView(R.id.ll_contact)
    LinearLayout llContact;
    @BindView(R.id.ll_about_us1)
    LinearLayout llAboutUs1;
    @BindView(R.id.ll_rect4)
    LinearLayout llRect4;
    @BindView(R.id.ll_second)
    LinearLayout llSecond;
    @BindView(R.id.iv_avatar_vip_bg)
    RoundedImageView ivAvatarVipBg;
    @BindView(R.id.iv_avatar_vip)
    ImageView ivAvatarVip;
    @BindView(R.id.rl_avatar)
    RelativeLayout rlAvatar;
    @BindView(R.id.tv_vip_text)
    TextView tvVipText;
    @BindView(R.id.iv_vip)
    ImageView ivVip;
    @BindView(R.id.rl_vip)
    RelativeLayout rlVip;

    Unbinder unbinder;
    /**
     * Last successful home result; null while logged out or before the first success. A failed
     * refresh keeps the previous value.
     */
    private UserHomeResult userHomeResult;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        // Binding happens here, before onResume or onHiddenChanged can touch a bound field through
        // setUserData.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        setUserData();
    }

    /**
     * onResume does not run when a fragment is only hidden and shown again inside its activity, so
     * this refreshes the card when it becomes visible that way.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            setUserData();
        }
    }

    /** 未登录显示"登录/注册"；已登录重取自己的主页数据 */
    private void setUserData() {
        // Runs before the login check, so even logged-out users see the check-in icon that matches
        // the stored flag, which defaults to false.
        ivSign.setImageResource(SharedPreferenceUtil.getSharedBooleanData(getActivity(), "isSign", false) ? R.mipmap.home_sign_yes : R.mipmap.home_sign_no);
        // s_id and userId are inherited; an empty s_id is the only logged-out signal here, while
        // the request below sends userId.
        if ("".equals(s_id)) {
            // Forgetting the old result keeps the share button from using a previous user's data.
            userHomeResult = null;
            ivAvatar.setImageResource(R.mipmap.icon_avatar2);
            tvNickName.setText("登录/注册");
            tvProfession.setText("");
            tvRealname.setText("");
            tvRenqi.setText("0");
            tvFans.setText("0");
            tvFocus.setText("0");
            tvSeen.setText("0");
            setVip(false);
            return;
        }
        // The map goes through the inherited httpsUtil.setCommonParams before apiManager builds
        // the request, and ResponseProcess hands the reply to onResult.
        Map<String, String> map = new HashMap<>();
        map.put("user_id", userId);
        new ResponseProcess<UserHomeResult>(getActivity(), false) {
            @Override
            public void onResult(UserHomeResult result) {
                // Any status other than 1 only shows the server message; the card keeps whatever
                // it showed before.
                if (result.getStatus() != 1) {
                    ShowToast.shortCenterTime(getActivity(), result.getMessage());
                } else {
                    userHomeResult = result;
                    UserHomeResult.DataBean data = result.getData();
                    // Passing the fragment ties the Glide request to its lifecycle; the
                    // placeholder is the same image the logged-out card uses.
                    Glide.with(MineFragment.this).load(data.getAvatar()).placeholder(R.mipmap.icon_avatar2).into(ivAvatar);
                    tvNickName.setText(data.getNickname());
                    tvProfession.setText(data.getIdentity());
                    // TextUtils.isEmpty treats null and "" alike, so either one shows the 去认证
                    // prompt.
                    tvRealname.setText(TextUtils.isEmpty(data.getRealidentity()) ? "去认证" : data.getRealidentity());
                    // Appending "" turns each count into a String, so setText shows the number
                    // itself; an int passed directly would be read as a string resource id.
                    tvRenqi.setText(data.getView_count() + "");
                    tvFans.setText(data.getFollowed_count() + "");
                    tvFocus.setText(data.getFollow_count() + "");
                    tvSeen.setText(data.getSeen_count() + "");
                    setVip(data.isIsvip());
                }
            }
        }.processResult(apiManager.getUserHome(httpsUtil.setCommonParams(map)));
    }

    /**
     * Used by both branches of setUserData: the avatar's VIP frame and badge views go to VipTools,
     * and the strip text switches between its two messages.
     */
    private void setVip(boolean isVip) {
        VipTools.setVip(isVip, ivAvatarVipBg, ivAvatarVip);
        tvVipText.setText(isVip ? "会员特权已开通" : "开通会员，享更多特权");
    }

    /**
     * 帮助不需登录；其余入口未登录时先去登录。人气、粉丝、关注、看过、我的通告、通告/约单的管理与约单报名
     * 在本项目没有对应页面，登录后点击不做事
     */
    @OnClick({R.id.iv_avatar, R.id.ll_login, R.id.ll_realname, R.id.ll_renqi, R.id.ll_fans, R.id.ll_focus, R.id.ll_seen,
            R.id.ll_person_home, R.id.ll_collect, R.id.ll_coin, R.id.ll_sign, R.id.rl_rect2, R.id.ll_tonggao_manage,
            R.id.ll_tonggao_regis, R.id.ll_realname_status, R.id.ll_credit, R.id.ll_help, R.id.ll_about_us, R.id.iv_share,
            R.id.ll_company, R.id.ll_yuedan_manage, R.id.ll_yuedan_reg, R.id.ll_contact, R.id.ll_about_us1, R.id.rl_vip,
            R.id.ll_open_money})
    public void onViewClicked(View view) {
        // Help is checked before the login test so it works while logged out.
        if (view.getId() == R.id.ll_help) {
            GoAction.gotoMiniApp(getActivity(), "YOUR_MINI_PROGRAM_ID", "", "示例客服");
            return;
        }
        if ("".equals(s_id)) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
            return;
        }
        // Only cases that open a screen set intent; cases that act directly, and ids with no case,
        // leave it null so nothing starts below.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.iv_avatar:
            case R.id.ll_login:
                intent = new Intent(getActivity(), PersonEditHomeActivity.class);
                // The edit screen gets an empty userId extra, while the profile case below passes
                // the user's own userId.
                intent.putExtra("userId", "");
                break;
            case R.id.ll_person_home:
                intent = new Intent(getActivity(), PersonHomeActivity.class);
                intent.putExtra("userId", userId);
                break;
            case R.id.ll_realname:
            case R.id.ll_realname_status:
                intent = new Intent(getActivity(), VerifyCertificationActivity.class);
                break;
            case R.id.ll_credit:
                // GoAction does this navigation itself, so intent stays null.
                GoAction.goDanbao(getActivity());
                break;
            case R.id.ll_collect:
                intent = new Intent(getActivity(), MyCollectsActivity.class);
                break;
            case R.id.ll_contact:
                intent = new Intent(getActivity(), MyContractActivity.class);
                break;
            case R.id.ll_coin:
                intent = new Intent(getActivity(), MadouRechargeActivity.class);
                break;
            case R.id.ll_tonggao_regis:
                intent = new Intent(getActivity(), TonggaoBaomingActivity.class);
                break;
            case R.id.ll_company:
                intent = new Intent(getActivity(), CompanyEditDetailActivity.class);
                break;
            case R.id.rl_vip:
            case R.id.ll_open_money:
                intent = new Intent(getActivity(), VerifyOpenVipActivity.class);
                break;
            case R.id.ll_sign:
                // Check-in makes a request instead of opening a screen, so intent stays null.
                sign();
                break;
            case R.id.iv_share:
                // Sharing needs a loaded result; before the first successful fetch, or while
                // logged out, the tap does nothing.
                if (userHomeResult != null) {
                    new ShareUtil().shareInit(getActivity(), userHomeResult.getData().getShare_data());
                }
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    /** 签到，与首页相同：成功记下 "isSign" 并弹签到框；-5 需先实名 */
    private void sign() {
        // Unlike the home data request, this uses the one-argument ResponseProcess constructor;
        // the request carries only the common parameters added to an empty map.
        new ResponseProcess<GeneralResult>(getActivity()) {
            @Override
            public void onResult(GeneralResult result) {
                if (result.getStatus() == 1) {
                    // The stored flag is what setUserData reads on its next refresh; the icon is
                    // also set here so it changes at once.
                    SharedPreferenceUtil.setSharedBooleanData(getActivity(), "isSign", true);
                    ivSign.setImageResource(R.mipmap.home_sign_yes);
                    SignDialog signDialog = new SignDialog(getActivity());
                    signDialog.show();
                    // The listener is attached after show(); the dialog's invite action opens
                    // InviteActivity.
                    signDialog.setOnInviteListener(new SignDialog.OnInviteListener() {
                        @Override
                        public void onInvite() {
                            startActivity(new Intent(getActivity(), InviteActivity.class));
                        }
                    });
                } else if (result.getStatus() == -5) {
                    // Status -5 gets a dialog whose single button closes it and opens the
                    // certification screen; final lets the listener reach the dialog.
                    final OneButtonDialog resultDialog = new OneButtonDialog(getActivity());
                    resultDialog.show();
                    resultDialog.setContent(1, "签到失败", result.getMessage(), "去实名");
                    resultDialog.setOnButtonClickListener(new OneButtonDialog.OnButtonClickListener() {
                        @Override
                        public void onClick() {
                            resultDialog.dismiss();
                            startActivity(new Intent(getActivity(), VerifyCertificationActivity.class));
                        }
                    });
                } else {
                    // Any other status only shows the server message.
                    ShowToast.shortCenterTime(getActivity(), result.getMessage());
                }
            }
        }.processResult(apiManager.sign(httpsUtil.setCommonParams(new HashMap<>())));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the binding made in onCreateView; the fragment's view fields stay null until
        // the next onCreateView binds again.
        unbinder.unbind();
    }
}
