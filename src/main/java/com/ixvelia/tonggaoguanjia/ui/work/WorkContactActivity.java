/*
 * Screen where the user pays coins to ask the platform to pass a contact request to the user named
 * by the "userId" intent extra. Each onResume reloads contact info from the server, and its status
 * decides what shows: the cost, the target's profile and contact rows, or a permission panel whose
 * button leads elsewhere. Submitting checks a reason of 3 to 300 characters, swaps in an empty
 * listener while the request runs, then restores the stored listener. The cached ContactInfo is
 * shared by submit, the click handlers and the QR-code popup, which can save the image to storage.
 */
package com.ixvelia.tonggaoguanjia.ui.work;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ixvelia.tonggaoguanjia.R;
import com.ixvelia.tonggaoguanjia.entity.ContactInfo;
import com.ixvelia.tonggaoguanjia.entity.GeneralResult;
import com.ixvelia.tonggaoguanjia.http.ResponseProcess;
import com.ixvelia.tonggaoguanjia.ui.BaseActivity;
import com.ixvelia.tonggaoguanjia.ui.MadouRechargeActivity;
import com.ixvelia.tonggaoguanjia.ui.ReportActivity;
import com.ixvelia.tonggaoguanjia.ui.login.LoginActivity;
import com.ixvelia.tonggaoguanjia.ui.person.PersonHomeActivity;
import com.ixvelia.tonggaoguanjia.ui.tonggao.TonggaoFabuContactActivity;
import com.ixvelia.tonggaoguanjia.ui.verify.VerifyCertificationActivity;
import com.ixvelia.tonggaoguanjia.ui.verify.VerifyOpenVipActivity;
import com.ixvelia.tonggaoguanjia.utils.DensityUtil;
import com.ixvelia.tonggaoguanjia.utils.GoAction;
import com.ixvelia.tonggaoguanjia.utils.HttpsUtil;
import com.ixvelia.tonggaoguanjia.utils.MokaFileUtils;
import com.ixvelia.tonggaoguanjia.utils.ShowToast;
import com.ixvelia.tonggaoguanjia.utils.VipTools;
import com.ixvelia.tonggaoguanjia.view.MyScrollView;
import com.ixvelia.tonggaoguanjia.view.RoundImgView;
import com.ixvelia.tonggaoguanjia.view.RoundRectLayout;
import com.ixvelia.tonggaoguanjia.view.dialog.ConfirmDialog;
import com.ixvelia.tonggaoguanjia.view.dialog.LoadingDialog;
import com.ixvelia.tonggaoguanjia.view.dialog.OneButtonDialog;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Views below are filled in by ButterKnife.bind in onCreate, so they are null before that call and
 * must not be touched earlier.
 */
public class WorkContactActivity extends BaseActivity {


    /**
     * Submit button. Its listener is swapped out by check and put back by submit, so its
     * clickability follows the request's progress.
     */
    @BindView(R.id.tv_open)
    TextView tvOpen;
    @BindView(R.id.iv_avatar)
    RoundImgView ivAvatar;
    @BindView(R.id.iv_avatar_vip_bg)
    RoundImgView ivAvatarVipBg;
    @BindView(R.id.iv_avatar_vip)
    ImageView ivAvatarVip;
    @BindView(R.id.rl_avatar)
    RelativeLayout rlAvatar;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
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
    /**
     * Bound as an ImageView despite its prefix; shown only when the target's realcompany flag is
     * 1.
     */
    @BindView(R.id.tv_company)
    ImageView tvCompany;
    @BindView(R.id.ll_person)
    LinearLayout llPerson;
    @BindView(R.id.rl_tonggao_person)
    RelativeLayout rlTonggaoPerson;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.rl_rect5)
    RoundRectLayout rlRect5;
    @BindView(R.id.tv_tonggao_hua_money)
    TextView tvTonggaoHuaMoney;
    @BindView(R.id.tv_tonggao_yu_money)
    TextView tvTonggaoYuMoney;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.rl_rect1)
    RoundRectLayout rlRect1;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_tonggao_contract_name)
    TextView tvTonggaoContractName;
    @BindView(R.id.tv_tonggao_contract_phone)
    TextView tvTonggaoContractPhone;
    @BindView(R.id.ll_tonggao_contract_phone)
    LinearLayout llTonggaoContractPhone;
    @BindView(R.id.rl_rect2)
    RoundRectLayout rlRect2;
    @BindView(R.id.tv_tonggao_contract_weixin)
    TextView tvTonggaoContractWeixin;
    @BindView(R.id.ll_tonggao_contract_weixin)
    LinearLayout llTonggaoContractWeixin;
    @BindView(R.id.tv_tonggao_erweima)
    TextView tvTonggaoErweima;
    @BindView(R.id.ll_tonggao_erweima)
    LinearLayout llTonggaoErweima;
    @BindView(R.id.tv_permission_title)
    TextView tvPermissionTitle;
    @BindView(R.id.tv_permission_content)
    TextView tvPermissionContent;
    @BindView(R.id.iv_permission_icon)
    ImageView ivPermissionIcon;
    @BindView(R.id.tv_permission_button)
    TextView tvPermissionButton;
    @BindView(R.id.ll_permission)
    LinearLayout llPermission;
    @BindView(R.id.ll_notice)
    LinearLayout llNotice;
    @BindView(R.id.ll_tousu)
    LinearLayout llTousu;
    @BindView(R.id.rl_recharge_bottom)
    RelativeLayout rlRechargeBottom;
    @BindView(R.id.myscroll_view)
    MyScrollView myscrollView;
    @BindView(R.id.ll_change_message)
    LinearLayout llChangeMessage;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_fabu)
    TextView tvFabu;

    /**
     * Sent as to_user_id in both the info request and the submit request. getStringExtra gives
     * null when the extra is missing, which replaces this empty default.
     */
    private String userId = "";
    /**
     * Null until the first info response arrives; every click handler that reads it returns early
     * while it is null. It is replaced on each resume, so handlers always see the latest status
     * and coin cost.
     */
    private ContactInfo contactInfo;
    private ConfirmDialog confirmDialog;
    /**
     * One dialog reused for both submit outcomes; each outcome installs its own button listener
     * before the user can press it.
     */
    private OneButtonDialog resultDialog;
    /**
     * Shown only while the QR image is being fetched for saving.
     */
    private LoadingDialog loadingDialog;
    /** The submit button's handler, set again after each answer or network failure. */
    private View.OnClickListener openClick;
    /**
     * The first %d takes need_coin and the second return_coin, and %% prints a literal percent
     * sign. With need_coin 20 and return_coin 20 the text reads "花费20金币 … 100%获得答复 … 将退还20金币".
     */
    private String infoString = "花费%d金币，可获得平台专人对接，平台会尽快把您的信息送达给对方，100%%获得答复。如果对方拒绝与您联系，将退还%d金币，请保持电话通畅～";
    private String spendString = "花费：%d金币";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_contact);
        // Must follow setContentView, because the bound ids are looked up in the inflated layout.
        ButterKnife.bind(this);
        setStatusBarColor(R.color.white);
        // Runs before onResume, so openClick and the dialogs exist before setData's response
        // callback or any submit can use them.
        initView();
    }

    public void initView() {
        tvTitle.setText("极速联系");
        tvFabu.setVisibility(View.GONE);
        tvOpen.setText("确认提交");
        userId = getIntent().getStringExtra("userId");
        resultDialog = new OneButtonDialog(this);
        loadingDialog = new LoadingDialog(this, "保存中...");
        // Assigning inside the call keeps a reference in openClick, which submit reattaches after
        // each answer.
        tvOpen.setOnClickListener(openClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before the first load there is no cost or target to submit against, and the
                // status 3 branch in submit reads contactInfo.
                if (contactInfo == null) {
                    return;
                }
                // check also disables the button as a side effect, so submit is reached only after
                // that lock is in place.
                if (check()) {
                    submit();
                }
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate refreshes the balance and permission status after
        // returning from the recharge, verification, VIP, guarantee or message-edit screens.
        setData();
    }

    public void setData() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("to_user_id", userId);
        if (httpsUtil == null) {
            httpsUtil = new HttpsUtil();
        }
        // setCommonParams merges the shared request fields into the to_user_id map; httpsUtil is
        // created lazily on first use.
        Map<String, String> map_params = httpsUtil.setCommonParams(params);
        new ResponseProcess<ContactInfo>(this, false, 1) {
            @Override
            public void onResult(ContactInfo result) {
                // Stored before branching so the permission button handler can later act on the
                // same status.
                contactInfo = result;
                // Status 1 is the only case that fills the profile and contact rows; the other
                // statuses leave them as they were.
                if (result.getStatus() == 1) {
                    myscrollView.setVisibility(View.VISIBLE);
                    llPermission.setVisibility(View.GONE);     //无对应权限的
                    rlRechargeBottom.setVisibility(View.VISIBLE);
                    // Both values come from the same data object, so the info text and the cost
                    // line below always agree.
                    tvInfo.setText(String.format(infoString, result.getData().getNeed_coin(), result.getData().getReturn_coin()));
                    tvTonggaoHuaMoney.setText(result.getData().getNeed_coin() + " 金币");// 通告花费
                    tvTonggaoYuMoney.setText("剩余：" + result.getData().getHas_coin() + "金币");
//		相关联系人赋值
                    Glide.with(WorkContactActivity.this).load(result.getData().getTo_user().getAvatar())
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .placeholder(R.color.gray_bg5).into(ivAvatar);
                    VipTools.setVip(result.getData().getTo_user().isIsvip(), ivAvatarVipBg, ivAvatarVip);
                    tvNickName.setText(result.getData().getTo_user().getNickname());
                    tvIdentity.setText(result.getData().getTo_user().getIdentity());
                    tvCity.setText(result.getData().getTo_user().getCity_name());
                    // Sex 1 and 2 pick an icon; any other value leaves the layout's default image.
                    if (result.getData().getTo_user().getSex() == 1) {
                        ivSex.setImageResource(R.mipmap.icon_male);
                    } else if (result.getData().getTo_user().getSex() == 2) {
                        ivSex.setImageResource(R.mipmap.icon_female);
                    }
                    if (result.getData().getTo_user().getRealname() == 0) {
                        ivPerson.setVisibility(View.GONE);
                    } else {
                        ivPerson.setVisibility(View.GONE);
                    }
                    // The verification badge depends on realidentity being non-empty, not on a
                    // numeric flag like the badges below.
                    if (!TextUtils.isEmpty(result.getData().getTo_user().getRealidentity())) {
                        ivVerify.setVisibility(View.VISIBLE);
                    } else {
                        ivVerify.setVisibility(View.GONE);
                    }

                    if (result.getData().getTo_user().getIspledge() == 1) {
                        ivDanbao.setVisibility(View.VISIBLE);
                    } else {
                        ivDanbao.setVisibility(View.GONE);
                    }
                    if (result.getData().getTo_user().getRealcompany() == 1) {
                        tvCompany.setVisibility(View.VISIBLE);
                    } else {
                        tvCompany.setVisibility(View.GONE);
                    }
//		        联系人信息赋值
                    tvTonggaoContractName.setText(result.getData().getContact().getContact_name());// 相关人
                    // An empty phone hides the row. The server sends "***" for a masked value,
                    // which is shown as a "visible after sign-up" hint instead of the raw mask.
                    if (TextUtils.isEmpty(result.getData().getContact().getPhone())) {
                        llTonggaoContractPhone.setVisibility(View.GONE);
                    } else {
                        llTonggaoContractPhone.setVisibility(View.VISIBLE);
                        if (result.getData().getContact().getPhone().equals("***")) {
                            tvTonggaoContractPhone.setText("报名后可查看");
                        } else {
                            tvTonggaoContractPhone.setText(result.getData().getContact().getPhone());
                        }
                    }
                    // Same rule as the phone row: empty hides the row, and "***" shows the hint.
                    if (TextUtils.isEmpty(result.getData().getContact().getWxid())) {
                        llTonggaoContractWeixin.setVisibility(View.GONE);
                    } else {
                        llTonggaoContractWeixin.setVisibility(View.VISIBLE);
                        if (result.getData().getContact().getWxid().equals("***")) {
                            tvTonggaoContractWeixin.setText("报名后可查看");
                        } else {
                            tvTonggaoContractWeixin.setText(result.getData().getContact().getWxid());
                        }
                    }
                    if (TextUtils.isEmpty(result.getData().getContact().getWxid_qrcode_url())) {
                        llTonggaoErweima.setVisibility(View.GONE);
                    } else {
                        llTonggaoErweima.setVisibility(View.VISIBLE);
                        // A masked QR URL makes the text non-clickable, so the popup cannot open
                        // on the "***" value; a real URL gets the "tap to view" label and becomes
                        // clickable again.
                        if (result.getData().getContact().getWxid_qrcode_url().equals("***")) {
                            tvTonggaoErweima.setClickable(false);
                        } else {
                            tvTonggaoErweima.setText("点击查看二维码");
                            tvTonggaoErweima.setClickable(true);
                        }
                    }

                } else if (result.getStatus() == 2) {
                    tvFabu.setVisibility(View.GONE);
                    myscrollView.setVisibility(View.GONE);
                    llPermission.setVisibility(View.VISIBLE);
                    tvPermissionContent.setText(result.getMessage());
                    tvPermissionButton.setText("返回");
                } else if (result.getStatus() == 4) {//  您的账户未认证
                    tvFabu.setVisibility(View.GONE);
                    myscrollView.setVisibility(View.GONE);
                    llPermission.setVisibility(View.VISIBLE);
                    tvPermissionContent.setText(result.getMessage());
                    tvPermissionButton.setText("去实名");
                } else if (result.getStatus() == 5) {
                    tvFabu.setVisibility(View.GONE);
                    myscrollView.setVisibility(View.GONE);
                    llPermission.setVisibility(View.VISIBLE);
                    tvPermissionContent.setText(result.getMessage());
                    tvPermissionButton.setText("充值会员");
                } else if (result.getStatus() == 6) {//  您的账户未缴纳担保
                    tvFabu.setVisibility(View.GONE);
                    myscrollView.setVisibility(View.GONE);
                    llPermission.setVisibility(View.VISIBLE);
                    tvPermissionContent.setText(result.getMessage());
                    tvPermissionButton.setText("去担保");
                } else {
                    tvFabu.setVisibility(View.GONE);
                    ShowToast.shortCenterTime(WorkContactActivity.this, result.getMessage());
                }
            }
        }.processResult(apiManager.getContactInfo(map_params));

    }

    /**
     * Written by check and read by submit, so submit always sends the text that passed validation.
     */
    private String content;
    public boolean check() {
        // Trimming first means whitespace-only input counts as empty, and "  ab " becomes "ab"
        // with length 2, which fails the minimum of 3.
        content = etContent.getText().toString().trim();
        if ("".equals(content)) {
            ShowToast.shortCenterTime(WorkContactActivity.this, "联系理由不能为空");
            return false;
        } else if (content.length() < 3) {
            ShowToast.shortCenterTime(WorkContactActivity.this, "联系理由不得少于3个字");
            return false;
        }
        // length counts UTF-16 units, so 300 Chinese characters pass while 301 are rejected.
        if (content.length() > 300) {
            ShowToast.shortCenterTime(WorkContactActivity.this, "联系理由不得多于300个字");
            return false;
        }
        // 提交期间屏蔽重复点击
        tvOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        tvOpen.setClickable(false);
        return true;
    }

    /**
     * Sends the validated reason. Whatever the status, the response re-arms the button first, as
     * does a network failure.
     * Status 1 shows success and closes the screen. Status 3 offers recharge using the cached coin
     * cost. Anything else shows the server message.
     */
    public void submit() {

        // content is the trimmed reason saved by the preceding check call.
        Map<String, String> params = new HashMap<String, String>();
        params.put("to_user_id", userId);
        params.put("content", content);
        if (httpsUtil == null) {
            httpsUtil = new HttpsUtil();
        }
        Map<String, String> map_params = httpsUtil.setCommonParams(params);
        new ResponseProcess<GeneralResult>(this, false) {
            @Override
            public void onResult(GeneralResult result) {
                //不论成功或失败都重新绑定事件
                tvOpen.setOnClickListener(openClick);
                // Reattaching openClick above also makes the button clickable again, because
                // setOnClickListener turns clickability back on.
                switch (result.getStatus()) {
                    case 1:
                        resultDialog.show();
                        resultDialog.setContent(2, "提交成功！", "等待审核中", "返回");
                        resultDialog.setOnButtonClickListener(new OneButtonDialog.OnButtonClickListener() {
                            @Override
                            public void onClick() {
                                resultDialog.dismiss();
                                // Closing the screen after dismissing keeps the dialog from
                                // outliving its activity.
                                finish();
                            }
                        });
                        break;
                    case 3:
                        resultDialog.show();
                        // The coin figure comes from the last info load, not from this response.
                        // contactInfo cannot be null here, because openClick refuses to submit
                        // without it.
                        resultDialog.setContent(1, result.getMessage(), "需要消耗" + contactInfo.getData().getNeed_coin() + "个金币", "去充值");
                        resultDialog.setOnButtonClickListener(new OneButtonDialog.OnButtonClickListener() {
                            @Override
                            public void onClick() {
                                resultDialog.dismiss();
                                Intent i = new Intent(WorkContactActivity.this, MadouRechargeActivity.class);
                                // This screen stays in the back stack, and onResume reloads the
                                // balance when the user returns.
                                startActivity(i);
                            }
                        });
                        break;
                    default:
                        ShowToast.shortCenterTime(WorkContactActivity.this, result.getMessage());
                        break;
                }
            }

            @Override
            public void onResultNetError(String errorData) {
                super.onResultNetError(errorData);
                // Restoring the listener lets the user retry after a failed request; without it
                // the button would stay locked.
                tvOpen.setOnClickListener(openClick);
            }
        }.processResult(apiManager.sendWorkContact(map_params));
    }


    /**
     * One handler serves all seven ids; each case below checks the state it needs before acting.
     */
    @OnClick({R.id.ll_change_message, R.id.tv_permission_button, R.id.ll_tousu, R.id.tv_tonggao_erweima, R.id.ll_person, R.id.iv_avatar, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_avatar:
                // With no s_id the profile cannot be opened, so the login screen is shown instead.
                // REORDER_TO_FRONT brings an existing login activity forward rather than stacking
                // a new one.
                if (s_id == null || s_id.equals("")) {
                    Intent loginIntent = new Intent(this, LoginActivity.class);
                    loginIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    startActivity(loginIntent);
                } else {
                    if (contactInfo == null) {
                        ShowToast.shortCenterTime(WorkContactActivity.this, "等待数据加载完成");
                        return;
                    }
                    Intent intent = new Intent(WorkContactActivity.this, PersonHomeActivity.class);
                    intent.putExtra("type", "");
                    intent.putExtra("userId", contactInfo.getData().getTo_user().getUser_id());
                    startActivity(intent);
                }
                break;

            // Same flow as the avatar tap: log in first, wait for data, then open the target's
            // home page.
            case R.id.ll_person:
                if (s_id == null || s_id.equals("")) {
                    Intent loginIntent = new Intent(this, LoginActivity.class);
                    loginIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    startActivity(loginIntent);
                } else {
                    if (contactInfo == null) {
                        ShowToast.shortCenterTime(WorkContactActivity.this, "等待数据加载完成");
                        return;
                    }
                    Intent intent = new Intent(WorkContactActivity.this, PersonHomeActivity.class);
                    intent.putExtra("type", "");
                    intent.putExtra("userId", contactInfo.getData().getTo_user().getUser_id());
                    startActivity(intent);
                }
                break;
            // Opens the screen that edits the user's own contact details; the reload in onResume
            // picks up any change.
            case R.id.ll_change_message:
                if (contactInfo == null) {
                    return;
                }
                Intent intent = new Intent(WorkContactActivity.this, TonggaoFabuContactActivity.class);
                intent.putExtra("type", "contact");
                startActivity(intent);
                break;
            case R.id.tv_tonggao_erweima:// 查看二维码
                if (contactInfo == null) {
                    return;
                }
                // Reachable only while the QR text is clickable, which setData allows only for an
                // unmasked URL.
                showErweima("个人微信二维码", contactInfo.getData().getContact().getWxid_qrcode_url());
                break;

            case R.id.ll_tousu:// 投诉
                if (contactInfo == null) {
                    return;
                }
                // itemType 1 and an empty contactId are passed as given; the target user id comes
                // from the cached data.
                Intent i = new Intent(WorkContactActivity.this, ReportActivity.class);
                i.putExtra("toUserId", contactInfo.getData().getTo_user().getUser_id());
                i.putExtra("contactId", "");
                i.putExtra("itemType", 1);
                startActivity(i);
                break;
            // These branches mirror the statuses that show the panel in setData. With no data yet
            // nothing happens, and any status without its own branch closes the screen.
            case R.id.tv_permission_button:// 无对应权限操作
                if (contactInfo != null) {
                    if (contactInfo.getStatus() == 2) {
                        finish();
                    } else if (contactInfo.getStatus() == 4) {//  您的账户未认证
                        startActivity(new Intent(this, VerifyCertificationActivity.class));
                    } else if (contactInfo.getStatus() == 5) {//  您的账户未开通VIP
                        startActivity(new Intent(this, VerifyOpenVipActivity.class));
                    } else if (contactInfo.getStatus() == 6) {//  您的账户未缴纳担保
                        GoAction.goDanbao(this);
                    } else {
                        finish();
                    }
                }
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * 展示二维码
     */
    private void showErweima(String title, final String erweima) {
        // The window is dimmed before the popup appears and brought back to full opacity in the
        // dismiss listener, so every way of closing the popup restores the screen.
        backgroundAlpha(this, 0.8f);    //0.0-1.0
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View popupWindow_view = inflater.inflate(R.layout.popupwindow_show_erweima, null, false);
        // The width is the screen width minus 117dp, and the height wraps the content. The final
        // true makes the popup focusable so it takes key and touch focus.
        final PopupWindow popupWindow = new PopupWindow(popupWindow_view, DensityUtil.getScreenWidth(this) - DensityUtil.dip2px(this, 117), LinearLayout.LayoutParams.WRAP_CONTENT, true);
        // Anchored to the decor view so it is centred on the whole window.
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(WorkContactActivity.this, 1f);
            }
        });
        RoundRectLayout rl_rect = popupWindow_view.findViewById(R.id.rl_rect);
        rl_rect.setCornerRadius(20);
        TextView tv_title = popupWindow_view.findViewById(R.id.tv_title);
        tv_title.setText(title);
        ImageView iv_cancle = popupWindow_view.findViewById(R.id.iv_cancle);
        iv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        ImageView iv_erweima = popupWindow_view.findViewById(R.id.iv_erweima);
        Glide.with(this).load(erweima)
                .transition(DrawableTransitionOptions.withCrossFade())
                .override(DensityUtil.dip2px(this, 166))
                .placeholder(R.color.gray_bg5).into(iv_erweima);


        TextView tv_save = popupWindow_view.findViewById(R.id.tv_save);
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The download runs on its own, so dismissing right away does not cancel it; the
                // dismiss also restores the window alpha.
                downloadImg(erweima);
                popupWindow.dismiss();
            }
        });
    }

    /**
     * 下载图片
     */
    public void downloadImg(String url) {
        // The loading dialog is closed in onResourceReady, before the bitmap is written, or in
        // onLoadFailed when the image cannot be loaded.
        loadingDialog.show();
        // asBitmap gives the target a Bitmap that MokaFileUtils can write directly.
        Glide.with(this).asBitmap().load(url).placeholder(R.color.gray_bg5).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                try {
                    // The isShowing check prevents a second dismiss on a dialog that is already
                    // closed.
                    if (loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    // An IOException from the write is reported with the same "save failed" toast
                    // as a failed load.
                    MokaFileUtils.saveFile(WorkContactActivity.this, resource);
                } catch (IOException e) {
                    e.printStackTrace();
                    ShowToast.shortCenterTime(WorkContactActivity.this, "保存失败");
                }
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                // Without this dismiss, a failed load would leave the loading dialog on screen.
                loadingDialog.dismiss();
                ShowToast.shortCenterTime(WorkContactActivity.this, "保存失败");
            }
        });
    }

    /**
     * 通过设置Window的LayoutParams 来达到全局变暗的目的
     * 改变背景的透明度
     *
     * @param bgAlpha 1f为完全不透明，0f为完全透明
     */
    public void backgroundAlpha(Activity context, float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        // The alpha applies to this activity's whole window. Passing 1f, as the popup's dismiss
        // listener does, brings it back to full opacity.
        lp.alpha = bgAlpha;
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }


}
