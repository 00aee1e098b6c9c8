/*
 * Shows how complete a company's profile is and the review state of its base info, photos and
 * introduction, and opens the screens that edit each part. Each onResume fetches the summary
 * through apiManager.getCommonCompanyInfo, so returning from an edit screen refreshes the page. A
 * successful response is cached in editCompanyDetailIndex, and the click handler reads each status
 * from that cached object. Until the first successful response arrives, clicks on the preview and
 * section rows do nothing.
 */
package com.ixvelia.tonggaoguanjia.company;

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

import com.ixvelia.tonggaoguanjia.R;
import com.ixvelia.tonggaoguanjia.company.view.ProgressbarView;
import com.ixvelia.tonggaoguanjia.entity.EditCompanyDetailIndex;
import com.ixvelia.tonggaoguanjia.http.ResponseProcess;
import com.ixvelia.tonggaoguanjia.ui.BaseActivity;
import com.ixvelia.tonggaoguanjia.utils.DensityUtil;
import com.ixvelia.tonggaoguanjia.utils.HttpsUtil;
import com.ixvelia.tonggaoguanjia.utils.ShowToast;
import com.ixvelia.tonggaoguanjia.view.MyScrollView;
import com.ixvelia.tonggaoguanjia.view.dialog.ConfirmDialog;

import java.util.HashMap;
import java.util.Map;

public class CompanyEditDetailActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_fabu)
    TextView tvFabu;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_company_top_title)
    TextView tvCompanyTopTitle;
    @BindView(R.id.tv_company_top_content)
    TextView tvCompanyTopContent;
    @BindView(R.id.tv_company_top_rate)
    TextView tvCompanyTopRate;
    @BindView(R.id.rpb_rate)
    ProgressbarView rpbRate;
    @BindView(R.id.ll_company_top)
    LinearLayout llCompanyTop;
    @BindView(R.id.rl_base_data)
    RelativeLayout rlBaseData;
    @BindView(R.id.tv_base_data_status)
    TextView tvBaseDataStatus;
    @BindView(R.id.rl_photo)
    RelativeLayout rlPhoto;
    @BindView(R.id.tv_photo_status)
    TextView tvPhotoStatus;
    @BindView(R.id.rl_intor)
    RelativeLayout rlIntor;
    @BindView(R.id.myscroll_view)
    MyScrollView myscrollView;
    @BindView(R.id.tv_intor_status)
    TextView tvIntorStatus;

    /**
     * Null until a response with status 1 arrives, and replaced by each later successful response;
     * every click branch except back checks it first.
     */
    private EditCompanyDetailIndex editCompanyDetailIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_company_detail);
        ButterKnife.bind(this);
        setStatusBarColor(R.color.white);
        initView();
    }

    private void initView() {
        // Both rebound effects are switched off so the page scrolls without elastic overscroll at
        // either end.
        myscrollView.setEnableTopRebound(false);
        myscrollView.setEnableBottomRebound(false);
        // The title is left blank, and tv_fabu is reused as a "preview" button.
        tvTitle.setText("");
        tvFabu.setText("预览");
        tvCompanyTopTitle.setText("完善品牌信息");
        tvCompanyTopContent.setText("丰富的公司介绍，能获得更多模特的青睐，为你的职位带来更多查看与沟通");
    }

    @Override
    protected void onResume() {
        // Fetching here rather than in onCreate makes statuses changed on the edit screens show up
        // when the user comes back.
        super.onResume();
        getData();
    }

    private void getData() {
        HashMap<String, String> params = new HashMap<>();
        // httpsUtil is created on first use, then reused for the common request parameters.
        if (httpsUtil == null)
            httpsUtil = new HttpsUtil();
        Map<String, String> stringMap = httpsUtil.setCommonParams(params);
        ResponseProcess<EditCompanyDetailIndex> stringResponseProcess = new ResponseProcess<EditCompanyDetailIndex>(CompanyEditDetailActivity.this, false) {
            @Override
            public void onResult(EditCompanyDetailIndex result) {
                // Only status 1 updates the page and the cache; any other status shows the server
                // message and leaves the earlier cached data in place.
                if (result.getStatus() == 1) {
                    editCompanyDetailIndex = result;
                    tvCompanyTopRate.setText("完善程度 " + result.getData().getComplete_rate() + "%");
                    // The bar width is the screen width minus 30dp; for example, a 1080px screen
                    // at density 3 gives 1080 − 90 = 990px.
                    rpbRate.setProgressWhith(DensityUtil.getScreenWidth(CompanyEditDetailActivity.this) - DensityUtil.dip2px(CompanyEditDetailActivity.this, 30));
                    // The colour band is picked by rate: 1–35 red, 36–70 yellow, 71–100 green, so
                    // 50 turns yellow. A rate of 0 or above 100 matches no band and keeps the
                    // bar's current colour.
                    if (result.getData().getComplete_rate() > 0 && result.getData().getComplete_rate() <= 35)
                        rpbRate.setProgressColor(getResources().getColor(R.color.red_bg1));
                    else if (result.getData().getComplete_rate() > 35 && result.getData().getComplete_rate() <= 70)
                        rpbRate.setProgressColor(getResources().getColor(R.color.yellow_bg8));
                    else if (result.getData().getComplete_rate() > 70 && result.getData().getComplete_rate() <= 100)
                        rpbRate.setProgressColor(getResources().getColor(R.color.green_bg));
                    rpbRate.setProgress(result.getData().getComplete_rate());

                    // Section codes: -2 shows "to be completed" in grey, 0 "under review" in blue,
                    // 1 hides the label, and -1 "review failed" in red. Any other value leaves the
                    // label as it was.
                    if (result.getData().getBase_info_complete_status() == -2) {
                        tvBaseDataStatus.setVisibility(View.VISIBLE);
                        tvBaseDataStatus.setText("待完善");
                        tvBaseDataStatus.setTextColor(getResources().getColor(R.color.black_font9));
                    } else if (result.getData().getBase_info_complete_status() == 0) {
                        tvBaseDataStatus.setVisibility(View.VISIBLE);
                        tvBaseDataStatus.setText("审核中");
                        tvBaseDataStatus.setTextColor(getResources().getColor(R.color.blue_font));
                    } else if (result.getData().getBase_info_complete_status() == 1) {
                        tvBaseDataStatus.setVisibility(View.GONE);
                    } else if (result.getData().getBase_info_complete_status() == -1) {
                        tvBaseDataStatus.setVisibility(View.VISIBLE);
                        tvBaseDataStatus.setText("审核未通过");
                        tvBaseDataStatus.setTextColor(getResources().getColor(R.color.red_font1));
                    }
                    // The photo and introduction sections repeat the same code-to-label mapping on
                    // their own status fields.
                    if (result.getData().getImgs_complete_status() == -2) {
                        tvPhotoStatus.setVisibility(View.VISIBLE);
                        tvPhotoStatus.setText("待完善");
                        tvPhotoStatus.setTextColor(getResources().getColor(R.color.black_font9));
                    } else if (result.getData().getImgs_complete_status() == 0) {
                        tvPhotoStatus.setVisibility(View.VISIBLE);
                        tvPhotoStatus.setText("审核中");
                        tvPhotoStatus.setTextColor(getResources().getColor(R.color.blue_font));
                    } else if (result.getData().getImgs_complete_status() == 1) {
                        tvPhotoStatus.setVisibility(View.GONE);
                    } else if (result.getData().getImgs_complete_status() == -1) {
                        tvPhotoStatus.setVisibility(View.VISIBLE);
                        tvPhotoStatus.setText("审核未通过");
                        tvPhotoStatus.setTextColor(getResources().getColor(R.color.red_font1));
                    }
                    if (result.getData().getIntro_complete_status() == -2) {
                        tvIntorStatus.setVisibility(View.VISIBLE);
                        tvIntorStatus.setText("待完善");
                        tvIntorStatus.setTextColor(getResources().getColor(R.color.black_font9));
                    } else if (result.getData().getIntro_complete_status() == 0) {
                        tvIntorStatus.setVisibility(View.VISIBLE);
                        tvIntorStatus.setText("审核中");
                        tvIntorStatus.setTextColor(getResources().getColor(R.color.blue_font));
                    } else if (result.getData().getIntro_complete_status() == 1) {
                        tvIntorStatus.setVisibility(View.GONE);
                    } else if (result.getData().getIntro_complete_status() == -1) {
                        tvIntorStatus.setVisibility(View.VISIBLE);
                        tvIntorStatus.setText("审核未通过");
                        tvIntorStatus.setTextColor(getResources().getColor(R.color.red_font1));
                    }
                } else {
                    // On failure the page keeps whatever it showed before, including stale
                    // statuses from an earlier response.
                    ShowToast.shortCenterTime(CompanyEditDetailActivity.this, result.getMessage());
                }
            }
        };
        stringResponseProcess.processResult(apiManager.getCommonCompanyInfo(stringMap));
    }

    /**
     * All five clickable ids share this handler and are told apart by view id.
     */
    @OnClick({R.id.iv_back, R.id.tv_fabu, R.id.rl_base_data, R.id.rl_photo, R.id.rl_intor})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_fabu://预览
                // Before the first successful fetch, tapping preview does nothing.
                if (editCompanyDetailIndex != null) {
                    // Preview is allowed once base info is approved (1) or under review (0); for
                    // -2, -1 or any other code the user is prompted to complete it.
                    if (editCompanyDetailIndex.getData().getBase_info_complete_status() == 1 || editCompanyDetailIndex.getData().getBase_info_complete_status() == 0) {
                        Intent intent = new Intent(CompanyEditDetailActivity.this, CompanyDetailInfoActivity.class);
                        intent.putExtra("company_id", editCompanyDetailIndex.getData().getCompany_id());
                        // The preview flag is passed as the string "1", not as a boolean.
                        intent.putExtra("is_preview", "1");
                        startActivity(intent);
                    } else {
                        ConfirmDialog confirmDialog = new ConfirmDialog(this);
                        // The dialog is shown before its texts and listener are set, so the texts
                        // are filled in on a dialog that is already visible.
                        confirmDialog.show();
                        confirmDialog.setContext("温馨提示", "完善公司基本信息后才能预览", "取消", "去完善");
                        confirmDialog.setOnButtonClickListener(new ConfirmDialog.OnButtonClickListener() {
                            @Override
                            public void onSure() {
                                // Only the confirm action is handled here; the dialog is dismissed
                                // after the base-info screen starts.
                                if (editCompanyDetailIndex != null) {
                                    Intent intent = new Intent(CompanyEditDetailActivity.this, CompanyBaseDataActivity.class);
                                    // The current base-info status is passed so the editing screen
                                    // knows the section's review state.
                                    intent.putExtra("status", editCompanyDetailIndex.getData().getBase_info_complete_status());
                                    startActivity(intent);
                                    confirmDialog.dismiss();
                                }
                            }
                        });
                    }
                }
                break;
            case R.id.rl_base_data:
                // Opens the base-info editor with its status, the same way the preview dialog's
                // confirm action does.
                if (editCompanyDetailIndex != null) {
                    Intent intent = new Intent(CompanyEditDetailActivity.this, CompanyBaseDataActivity.class);
                    intent.putExtra("status", editCompanyDetailIndex.getData().getBase_info_complete_status());
                    startActivity(intent);
                }
                break;
            case R.id.rl_photo:
                if (editCompanyDetailIndex != null) {
                    Intent intent = new Intent(CompanyEditDetailActivity.this, CompanyEditDetailCommonActivity.class);
                    // The photo and introduction rows open the same activity, which tells them
                    // apart by the "type" string and receives that section's own status.
                    intent.putExtra("type", "company_photo");
                    intent.putExtra("status", editCompanyDetailIndex.getData().getImgs_complete_status());
                    startActivity(intent);
                }
                break;
            case R.id.rl_intor:
                if (editCompanyDetailIndex != null) {
                    Intent intent = new Intent(CompanyEditDetailActivity.this, CompanyEditDetailCommonActivity.class);
                    intent.putExtra("type", "company_intor");
                    intent.putExtra("status", editCompanyDetailIndex.getData().getIntro_complete_status());
                    startActivity(intent);
                }
                break;
        }
    }
}
