/*
 * Shows a verification hub with three rows: real-name, personal identity and business
 * verification, plus a customer-service button. Each time the screen resumes, it fetches a status
 * index and styles each row from its own status code. It keeps the last successful response in
 * realIndexInfo. The click handler reads that saved response to block identity and business
 * verification until real-name status is 2. Tapping a row fetches that flow's own index before
 * opening the form or the result screen. The full response is passed along as JSON under the
 * "statusInfo" extra.
 */
package com.ixvelia.tonggaoguanjia.ui.verify;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ixvelia.tonggaoguanjia.R;
import com.ixvelia.tonggaoguanjia.entity.CompanyResult;
import com.ixvelia.tonggaoguanjia.entity.IdentityAliStatusInfo;
import com.ixvelia.tonggaoguanjia.entity.RealIndexInfo;
import com.ixvelia.tonggaoguanjia.http.ResponseProcess;
import com.ixvelia.tonggaoguanjia.ui.BaseActivity;
import com.ixvelia.tonggaoguanjia.utils.GoAction;
import com.ixvelia.tonggaoguanjia.utils.HttpsUtil;
import com.ixvelia.tonggaoguanjia.utils.ShowToast;
import com.ixvelia.tonggaoguanjia.view.RoundRectLayout;
import com.ixvelia.tonggaoguanjia.view.dialog.ConfirmDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * 申请认证界面
 */
public class VerifyCertificationActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;

    @BindView(R.id.iv_avatar)
    RoundedImageView ivAvatar;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.iv_realname_status)
    ImageView ivRealnameStatus;
    @BindView(R.id.iv_realname_right_status)
    ImageView ivRealnameRightStatus;
    @BindView(R.id.tv_realname_status)
    TextView tvRealnameStatus;
    @BindView(R.id.ll_realname_status)
    LinearLayout llRealnameStatus;
    @BindView(R.id.rl_identity)
    RoundRectLayout rlIdentity;
    /**
     * A single dialog, built in initView, serves both the identity and the business prompts; each
     * prompt replaces its sure-button listener before use.
     */
    private ConfirmDialog confirmDialog;
    /**
     * Null until the first index request returns status 1. A later failed request leaves the older
     * value in place. Both onViewClicked and goRealIdentity read it, so clicks on the identity and
     * business rows do nothing until a load succeeds.
     */
    private RealIndexInfo realIndexInfo;
    @BindView(R.id.iv_identity_line)
    ImageView ivIdentityLine;
    @BindView(R.id.tv_identity_failed)
    TextView tvIdentityFailed;
    @BindView(R.id.ll_identity_failed)
    LinearLayout llIdentityFailed;
    @BindView(R.id.ll_business_failed)
    LinearLayout llBusinessFailed;
    @BindView(R.id.tv_business_failed)
    TextView tvBusinessFailed;
    @BindView(R.id.rl_business)
    RoundRectLayout rlBusiness;
    @BindView(R.id.tv_identity_status)
    TextView tvIdentityStatus;
    @BindView(R.id.tv_business_status)
    TextView tvBusinessStatus;
    @BindView(R.id.iv_business_line)
    ImageView ivBusinessLine;
    @BindView(R.id.tv_fabu)
    TextView tvFabu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certification);
        // Binding must come before initView and the status callbacks, because they all write to
        // the @BindView fields, which are null until bound.
        ButterKnife.bind(this);
        setStatusBarColor(R.color.white);
        initView();
    }

    private void initView() {
        tvTitle.setText("申请认证");
        // Built once per activity so that both gated clicks reuse the same dialog instead of
        // stacking new ones.
        confirmDialog = new ConfirmDialog(this);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The index is fetched on every resume, not only in onCreate. When the user comes back
        // from a verification flow, the three rows then show the new statuses.
        getRealNameIndex();
    }

    /**
     * 获取实名认证首页
     */
    private void getRealNameIndex() {
        HashMap<String, String> parmas = new HashMap<>();
        // httpsUtil is an inherited field, created lazily on first use and kept for later
        // requests; goBusinessVerify uses the same check.
        if (httpsUtil == null) {
            httpsUtil = new HttpsUtil();
        }
        // No request-specific parameters are added, so the request carries only what
        // setCommonParams puts in the empty map.
        Map<String, String> stringMap = httpsUtil.setCommonParams(parmas);
        new ResponseProcess<RealIndexInfo>(this, false) {
            @Override
            public void onResult(RealIndexInfo realIndexInfo) {

                // Top-level status 1 marks a usable response; any other value shows the server
                // message as a toast, and every row keeps its current look.
                if (realIndexInfo.getStatus() == 1) {
                    // The response is saved before the views are styled, so the click handlers see
                    // the same data that the rows display.
                    VerifyCertificationActivity.this.realIndexInfo = realIndexInfo;
                    // The avatar loads as a bitmap, center-cropped, with a local icon shown while
                    // it loads or if it fails.
                    Glide.with(VerifyCertificationActivity.this).asBitmap().load(realIndexInfo.getData().getUser_info().getAvatar())
                            .placeholder(R.mipmap.icon_avatar2)
                            .centerCrop().into(ivAvatar);
                    tvNickName.setText(realIndexInfo.getData().getUser_info().getNickname());

                    // Real-name codes map to two looks. -9 and -8 give red icons with "请先去实名"
                    // (verify first). 1 and 2 give blue icons, with "under review" and "done"
                    // text. A code outside all four checks leaves the row unchanged from the
                    // layout or the previous resume.
                    int realnameStatus = realIndexInfo.getData().getRealname().getStatus();
                    if (realnameStatus == -9 || realnameStatus == -8) {
                        ivRealnameStatus.setImageResource(R.mipmap.icon_realname_red);
                        ivRealnameRightStatus.setImageResource(R.mipmap.icon_realname_right_red);
                        tvRealnameStatus.setText("请先去实名");
                        tvRealnameStatus.setTextColor(getResources().getColor(R.color.red_font_realname));
                    }
                    if (realnameStatus == 1) {
                        ivRealnameStatus.setImageResource(R.mipmap.icon_realname_blue);
                        ivRealnameRightStatus.setImageResource(R.mipmap.icon_realname_right_blue);
                        tvRealnameStatus.setText("实名审核中");
                        tvRealnameStatus.setTextColor(getResources().getColor(R.color.blue_font_realname));

                    }
                    if (realnameStatus == 2) {
                        ivRealnameStatus.setImageResource(R.mipmap.icon_realname_blue);
                        ivRealnameRightStatus.setImageResource(R.mipmap.icon_realname_right_blue);
                        tvRealnameStatus.setText("实名已完成");
                        tvRealnameStatus.setTextColor(getResources().getColor(R.color.blue_font_realname));
                    }
                    // Any of -1, -2, -7 or -10 gives red icons and the "review failed" text. For
                    // example, a status of -7 matches only this block.
                    if (realnameStatus == -1 || realnameStatus == -2 || realnameStatus == -7 || realnameStatus == -10) {
                        ivRealnameStatus.setImageResource(R.mipmap.icon_realname_red);
                        ivRealnameRightStatus.setImageResource(R.mipmap.icon_realname_right_red);
                        tvRealnameStatus.setText("实名审核失败");
                        tvRealnameStatus.setTextColor(getResources().getColor(R.color.red_font_realname));
                    }

                    // Identity codes: 0 shows a yellow "go verify" button, 1 shows blue "under
                    // review", 2 shows grey "verified". Each of these hides the failure line and
                    // the message row, so a failure shown on an earlier resume is cleared.
                    int identityStatus = realIndexInfo.getData().getRealidentity().getStatus();
                    if (identityStatus == 0) {
                        tvIdentityStatus.setText("去认证");
                        tvIdentityStatus.setTextColor(getResources().getColor(R.color.white));
                        tvIdentityStatus.setBackgroundResource(R.drawable.shape_yellow_button8);
                        ivIdentityLine.setVisibility(View.GONE);
                        llIdentityFailed.setVisibility(View.GONE);
                    }
                    if (identityStatus == 1) {
                        tvIdentityStatus.setText("正在审核中");
                        tvIdentityStatus.setTextColor(getResources().getColor(R.color.blue_font_realname));
                        tvIdentityStatus.setBackgroundResource(R.color.white);
                        ivIdentityLine.setVisibility(View.GONE);
                        llIdentityFailed.setVisibility(View.GONE);
                    }
                    if (identityStatus == 2) {
                        tvIdentityStatus.setText("已认证");
                        tvIdentityStatus.setTextColor(getResources().getColor(R.color.black_font11));
                        tvIdentityStatus.setBackgroundResource(R.color.white);
                        ivIdentityLine.setVisibility(View.GONE);
                        llIdentityFailed.setVisibility(View.GONE);
                    }
                    // Only -1 and -10 show the divider line and the server's failure message. -1
                    // gets a yellow "re-verify" button; -10 gets plain "review failed" text on
                    // white.
                    if (identityStatus == -1 || identityStatus == -10) {
                        if (identityStatus == -1) {
                            tvIdentityStatus.setText("重新认证");
                            tvIdentityStatus.setTextColor(getResources().getColor(R.color.white));
                            tvIdentityStatus.setBackgroundResource(R.drawable.shape_yellow_button8);
                        }
                        if (identityStatus == -10) {
                            tvIdentityStatus.setText("审核失败");
                            tvIdentityStatus.setTextColor(getResources().getColor(R.color.black_font11));
                            tvIdentityStatus.setBackgroundResource(R.color.white);
                        }
                        ivIdentityLine.setVisibility(View.VISIBLE);
                        llIdentityFailed.setVisibility(View.VISIBLE);
                        tvIdentityFailed.setText(realIndexInfo.getData().getRealidentity().getMsg());
                    }

                    // Business codes: 0 is the yellow "go verify" button and 4 is "verified". Both
                    // hide the failure row.
                    int businessStatus = realIndexInfo.getData().getRealcompany().getStatus();
                    if (businessStatus == 0) {
                        tvBusinessStatus.setText("去认证");
                        tvBusinessStatus.setTextColor(getResources().getColor(R.color.white));
                        tvBusinessStatus.setBackgroundResource(R.drawable.shape_yellow_button8);
                        ivBusinessLine.setVisibility(View.GONE);
                        llBusinessFailed.setVisibility(View.GONE);
                    }
                    // Codes 1 and 2 both read "审核中" (under review), and 3 reads that payment was
                    // made and verification is pending. All three share the blue text, the white
                    // background and the hidden failure row.
                    if (businessStatus == 1 || businessStatus == 2 || businessStatus == 3) {
                        if (businessStatus == 1) {
                            tvBusinessStatus.setText("审核中");
                        }
                        if (businessStatus == 2) {
                            tvBusinessStatus.setText("审核中");
                        }
                        if (businessStatus == 3) {
                            tvBusinessStatus.setText("已打款待认证");
                        }
                        tvBusinessStatus.setTextColor(getResources().getColor(R.color.blue_font_realname));
                        tvBusinessStatus.setBackgroundResource(R.color.white);
                        ivBusinessLine.setVisibility(View.GONE);
                        llBusinessFailed.setVisibility(View.GONE);
                    }
                    if (businessStatus == 4) {
                        tvBusinessStatus.setText("已认证");
                        tvBusinessStatus.setTextColor(getResources().getColor(R.color.black_font11));
                        tvBusinessStatus.setBackgroundResource(R.color.white);
                        ivBusinessLine.setVisibility(View.GONE);
                        llBusinessFailed.setVisibility(View.GONE);
                    }
                    // Only -1 and -2 reveal the business failure line and message. -1 offers a
                    // yellow re-verify button, and -2 shows plain failed text.
                    if (businessStatus == -1 || businessStatus == -2) {
                        if (businessStatus == -1) {
                            tvBusinessStatus.setText("重新认证");
                            tvBusinessStatus.setTextColor(getResources().getColor(R.color.white));
                            tvBusinessStatus.setBackgroundResource(R.drawable.shape_yellow_button8);
                        }
                        if (businessStatus == -2) {
                            tvBusinessStatus.setText("审核失败");
                            tvBusinessStatus.setTextColor(getResources().getColor(R.color.black_font11));
                            tvBusinessStatus.setBackgroundResource(R.color.white);
                        }
                        ivBusinessLine.setVisibility(View.VISIBLE);
                        llBusinessFailed.setVisibility(View.VISIBLE);
                        tvBusinessFailed.setText(realIndexInfo.getData().getRealcompany().getMsg());
                    }
                } else {
                    // On a failed index request the toast shows the response message, and
                    // realIndexInfo keeps any earlier value.
                    ShowToast.shortCenterTime(VerifyCertificationActivity.this, realIndexInfo.getMessage());
                }
            }
        }.processResult(apiManager.getRealIndex(stringMap));
    }

    /**
     * ButterKnife routes taps from these five views here. The identity and business rows listen on
     * their status text views, not on the whole row containers.
     */
    @OnClick({R.id.iv_back, R.id.ll_realname_status, R.id.tv_identity_status, R.id.tv_business_status, R.id.tv_fabu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_realname_status:
                //实名认证
                goRealname();
                break;
            case R.id.tv_identity_status:
                // A null check covers taps made before the first successful load; such taps are
                // ignored with no feedback.
                if (realIndexInfo != null) {
                    // The gate uses the cached real-name status: only 2 (completed) lets identity
                    // verification go on. For example, a status of 1 (under review) still shows
                    // the dialog.
                    if (realIndexInfo.getData().getRealname().getStatus() == 2) {
                        //身份认证
                        goRealIdentity();
                    } else {
                        // Confirming the dialog closes it and starts the real-name flow, which
                        // sends the user to whatever step they have not finished.
                        confirmDialog.show();
                        confirmDialog.setContext("温馨提示", "完成实名认证后才能申请身份认证");
                        confirmDialog.setOnButtonClickListener(new ConfirmDialog.OnButtonClickListener() {
                            @Override
                            public void onSure() {
                                confirmDialog.dismiss();
                                goRealname();
                            }
                        });
                    }
                }
                break;
            case R.id.tv_business_status:
                if (realIndexInfo != null) {
                    if (realIndexInfo.getData().getRealname().getStatus() == 2) {
                        //企业认证
                        goBusinessVerify();
                    } else {
                        confirmDialog.show();
                        confirmDialog.setContext("温馨提示", "完成实名认证后才能申请企业认证");
                        confirmDialog.setOnButtonClickListener(new ConfirmDialog.OnButtonClickListener() {
                            @Override
                            public void onSure() {
                                confirmDialog.dismiss();
                                goRealname();
                            }
                        });
                    }
                }
                break;
            case R.id.tv_fabu:
                //联系客服
                GoAction.gotoMiniApp(this, "YOUR_MINI_APP_ID", "", "示例客服");
                break;
        }
    }

    /**
     * 实名认证
     */
    private void goRealname() {
        // Unlike the other two requests, this one builds a fresh HttpsUtil each call instead of
        // using the shared field. Its result comes from a separate real-name endpoint, not from
        // the cached index.
        HashMap<String, String> parmas = new HashMap<>();
        HttpsUtil httpsUtil = new HttpsUtil();
        Map<String, String> stringMap = httpsUtil.setCommonParams(parmas);
        new ResponseProcess<IdentityAliStatusInfo>(this, true) {
            @Override
            public void onResult(IdentityAliStatusInfo idetityAliResult) {

                // Only a top-level status of 1 leads anywhere; any other value shows the server
                // message as a toast.
                if (idetityAliResult.getStatus() == 1) {

                    int aliStatus = idetityAliResult.getData().getStatus();
                    //未实名，跳转到阿里实名
                    if (aliStatus == -8 || aliStatus == -9) {
                        Intent intent = new Intent(VerifyCertificationActivity.this, VerifyIdentityAliActivity.class);
                        // The whole response, envelope included, is serialized with Gson. The next
                        // screen can rebuild the same IdentityAliStatusInfo from the "statusInfo"
                        // extra without a second request.
                        intent.putExtra("statusInfo", new Gson().toJson(idetityAliResult));
                        startActivity(intent);

                    } else {
                        //跳转到结果页
                        Intent intent = new Intent(VerifyCertificationActivity.this, VerifyIdentityAliResultActivity.class);
                        intent.putExtra("statusInfo", new Gson().toJson(idetityAliResult));
                        startActivity(intent);
                    }

                } else {
                    ShowToast.shortCenterTime(VerifyCertificationActivity.this, idetityAliResult.getMessage());
                }
            }

        }.processResult(apiManager.getRealnameIndex(stringMap));
    }

    /**
     * 身份认证
     */
    private void goRealIdentity() {
        // Uses the cached index, with no new request, so the decision reflects the status from the
        // last resume.
        if (realIndexInfo != null) {
            int realIdentityStatus = realIndexInfo.getData().getRealidentity().getStatus();
            // Statuses 0, 1, -1 and 2 open the identity screen, even when it is under review or
            // already verified. -10, and any code not listed, does nothing on tap.
            if (realIdentityStatus == 0 || realIdentityStatus == 1 || realIdentityStatus == -1 || realIdentityStatus == 2) {
                startActivity(new Intent(VerifyCertificationActivity.this, VerifyPersonIdentityActivity.class));
            }
        }
    }


    /**
     * 企业认证
     */
    private void goBusinessVerify() {

        // Unlike goRealIdentity, this fetches a fresh business index, so the form-versus-result
        // choice below uses the server's current status rather than the cached one.
        HashMap<String, String> parmas = new HashMap<>();
        if (httpsUtil == null) {
            httpsUtil = new HttpsUtil();
        }
        Map<String, String> stringMap = httpsUtil.setCommonParams(parmas);
        new ResponseProcess<CompanyResult>(this, false) {
            @Override
            public void onResult(CompanyResult companyResult) {
                // A failed request carries no data; its message is shown instead.
                if (companyResult.getStatus() != 1) {
                    ShowToast.shortCenterTime(VerifyCertificationActivity.this, companyResult.getMessage());
                    return;
                }
                // A data status of 0 means no business application exists yet, so the form opens.
                // Any other value, including failed reviews, goes to the result page, and the
                // response JSON is passed along under "statusInfo".
                if (companyResult.getData().getStatus() == 0) {
                    //没有企业认证,去企业认证
                    Intent intent = new Intent(VerifyCertificationActivity.this, VerifyBusinessIdentityActivity.class);
                    intent.putExtra("statusInfo", new Gson().toJson(companyResult));
                    startActivity(intent);

                } else {
                    //跳转到结果页
                    Intent intent = new Intent(VerifyCertificationActivity.this, VerifyBusinessIdentityResultActivity.class);
                    intent.putExtra("statusInfo", new Gson().toJson(companyResult));
                    startActivity(intent);
                }
            }
        }.processResult(apiManager.getRealcompanyIndex(stringMap));
    }


}
