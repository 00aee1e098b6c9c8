/*
 * Lets a company edit its basic profile: logo, short name, industry, staff size and financing
 * stage. On start it reads the status extra, where 0 shows only a review notice, and sends two
 * requests: one for the selector option lists and one for the current record, which fills the form
 * and the three selection beans. Taps on the selector rows open picker screens, and
 * onActivityResult replaces the matching bean with their result; the logo row returns a local file
 * path. Saving runs check, then upLogo, which, when a new local logo exists, fetches a token,
 * uploads the file to Qiniu and keeps the returned key, and then sumbit posts every field.
 */
package com.ixvelia.tonggaoguanjia.company;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixvelia.tonggaoguanjia.R;
import com.ixvelia.tonggaoguanjia.company.infor.CompanyEditBaseDateIndex;
import com.ixvelia.tonggaoguanjia.company.infor.CompanySelectConfig;
import com.ixvelia.tonggaoguanjia.entity.GeneralResult;
import com.ixvelia.tonggaoguanjia.entity.QiniuTokenResult;
import com.ixvelia.tonggaoguanjia.http.ResponseProcess;
import com.ixvelia.tonggaoguanjia.ui.BaseActivity;
import com.ixvelia.tonggaoguanjia.utils.HttpsUtil;
import com.ixvelia.tonggaoguanjia.utils.ShowToast;
import com.ixvelia.tonggaoguanjia.utils.ToolUtils;
import com.ixvelia.tonggaoguanjia.view.MyScrollView;
import com.ixvelia.tonggaoguanjia.view.RoundCornerImageView;
import com.ixvelia.tonggaoguanjia.view.dialog.LoadingDialog;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改企业基本信息
 */

public class CompanyBaseDataActivity extends BaseActivity {

    /**
     * Request codes that onActivityResult switches on to tell which picker screen has returned.
     */
    public static final int REQUEST_CODE_LOGO = 1001;//LOGO选择
    public static final int REQUEST_CODE_HANGYE = 1002;//行业选择
    public static final int REQUEST_CODE_GUIMO = 1003;//规模选择
    public static final int REQUEST_CODE_RONGZI = 1004;//融资选择
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_fabu)
    TextView tvFabu;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.ll_logo_photo)
    LinearLayout llLogoPhoto;
    @BindView(R.id.ll_logo)
    LinearLayout llLogo;
    @BindView(R.id.rl_logo)
    RelativeLayout rlLogo;
    @BindView(R.id.et_intor)
    EditText etIntor;
    @BindView(R.id.tv_all_intor)
    TextView tvAllIntor;
    @BindView(R.id.rl_intor)
    RelativeLayout rlIntor;
    @BindView(R.id.rl_hangye)
    RelativeLayout rlHangye;
    @BindView(R.id.rl_guimo)
    RelativeLayout rlGuimo;
    @BindView(R.id.rl_rongzi)
    RelativeLayout rlRongzi;
    @BindView(R.id.tv_hangye)
    TextView tvHangye;
    @BindView(R.id.tv_guimo)
    TextView tvGuimo;
    @BindView(R.id.tv_rongzi)
    TextView tvRongzi;
    @BindView(R.id.ll_company_status)
    LinearLayout llCompanyStatus;
    @BindView(R.id.tv_company_status_title)
    TextView tvCompanyStatusTitle;
    @BindView(R.id.tv_company_status_content)
    TextView tvCompanyStatusContent;
    @BindView(R.id.tv_company_status_button)
    TextView tvCompanyStatusButton;
    @BindView(R.id.iv_logo_photo)
    RoundCornerImageView ivLogoPhoto;
    @BindView(R.id.myscroll_view)
    MyScrollView myscrollView;
    /**
     * Stays null until the selector config request succeeds, and while it is null the industry,
     * size and financing rows ignore taps.
     */
    private CompanySelectConfig companySelectConfig;
    /**
     * Holds the loaded record, and it is read again only to pick the logo URL handed to the logo
     * editor.
     */
    private CompanyEditBaseDateIndex editCompanyBaseDateIndex;
    private LoadingDialog loadingDialog;

    /**
     * The three beans start non-null, so check fails on them only through an empty item_id;
     * getData fills them from the server, and the pickers replace them.
     */
    private CompanySelectConfig.DataBean.IndustryBean.ChildBean childBean = new CompanySelectConfig.DataBean.IndustryBean.ChildBean();
    private CompanySelectConfig.DataBean.StaffNumBean staffNumBean = new CompanySelectConfig.DataBean.StaffNumBean();
    private CompanySelectConfig.DataBean.FinancingStageBean financingStageBean = new CompanySelectConfig.DataBean.FinancingStageBean();

    /**
     * Local path of a newly picked logo, empty until the logo editor returns one; a non-empty
     * value is what makes upLogo upload.
     */
    private String logoString = "";
    /**
     * Key of the stored logo, taken from the loaded record or from the upload response, and sent
     * as the logo field on save.
     */
    private String logokey = "";
    private String companySimpleName = "";
    /**
     * Read from the launching intent with a default of -1, so a missing extra shows the editable
     * form.
     */
    private int status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_company_base_data);
        ButterKnife.bind(this);
        setStatusBarColor(R.color.white);
        initView();
    }

    private void initView() {
        loadingDialog = new LoadingDialog(this, "保存中");
        tvTitle.setText("编辑基本信息");
        tvFabu.setText("保存");
        tvCompanyStatusContent.setText("公司基本信息正在审核中，将于1-3个工作日审核完毕，请等待审核后再修改");
        // Only 0 hides the form and save button and shows the review notice instead; any other
        // value, including the default, leaves the form editable.
        status = getIntent().getIntExtra("status", -1);
        if (status == 0) {
            myscrollView.setVisibility(View.GONE);
            tvFabu.setVisibility(View.GONE);
            llCompanyStatus.setVisibility(View.VISIBLE);
        } else {
            myscrollView.setVisibility(View.VISIBLE);
            tvFabu.setVisibility(View.VISIBLE);
            llCompanyStatus.setVisibility(View.GONE);
        }
        etIntor.setFocusable(true);
        // Both requests are sent without waiting for each other, so the form and the selector
        // lists can arrive in either order.
        getConfigData();
        getData();
    }

    private void getConfigData() {
        Map<String, String> map = new HashMap<String, String>();
        // httpsUtil is created here only when it is still null, and every request method in this
        // class does the same before adding the common parameters.
        if (httpsUtil == null)
            httpsUtil = new HttpsUtil();
        map = httpsUtil.setCommonParams(map);
        ResponseProcess<CompanySelectConfig> mResponseProcess = new ResponseProcess<CompanySelectConfig>(this, false) {
            @Override
            public void onResult(CompanySelectConfig result) {
                // Only status 1 counts as success; any other status leaves companySelectConfig
                // null and shows the server message.
                if (result.getStatus() == 1) {
                    companySelectConfig = result;
                } else {
                    ShowToast.shortCenterTime(CompanyBaseDataActivity.this, result.getMessage());
                }
            }
        };
        mResponseProcess.processResult(apiManager.getCompanySelectorConfig(map));
    }

    private void getData() {
        Map<String, String> map = new HashMap<String, String>();
        if (httpsUtil == null)
            httpsUtil = new HttpsUtil();
        map = httpsUtil.setCommonParams(map);
        ResponseProcess<CompanyEditBaseDateIndex> mResponseProcess = new ResponseProcess<CompanyEditBaseDateIndex>(this, false) {
            @Override
            public void onResult(final CompanyEditBaseDateIndex result) {
                if (result.getStatus() == 1) {
                    editCompanyBaseDateIndex = result;
                    // With no logo URL, logokey stays empty, so check will demand a newly picked
                    // logo before saving.
                    if (TextUtils.isEmpty(result.getData().getLogo_url())) {
                        llLogo.setVisibility(View.VISIBLE);
                        ivLogoPhoto.setVisibility(View.GONE);
                    } else {
                        // The stored key is kept so that a save without a new logo resubmits the
                        // same logo.
                        logokey = result.getData().getLogo();
                        llLogo.setVisibility(View.GONE);
                        ivLogoPhoto.setVisibility(View.VISIBLE);
                        //设置默认图片
                        Glide.with(CompanyBaseDataActivity.this).load(result.getData().getLogo_url())
                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                .placeholder(R.color.bg_gray)
                                .into(ivLogoPhoto);
                    }
                    etIntor.setText("" + result.getData().getShort_name());
                    tvAllIntor.setText("" + result.getData().getCompany_name());
                    // The beans are seeded with the record's ids and titles, so check passes and
                    // sumbit sends the current values even if no picker is opened.
                    childBean.setItem_id(result.getData().getIndustry());
                    childBean.setTitle(result.getData().getIndustry_title());
                    tvHangye.setText("" + result.getData().getIndustry_title());
                    staffNumBean.setItem_id(result.getData().getStaff_num_level());
                    staffNumBean.setTitle(result.getData().getStaff_num_level_title());
                    tvGuimo.setText("" + result.getData().getStaff_num_level_title());
                    financingStageBean.setItem_id(result.getData().getFinancing_stage());
                    financingStageBean.setTitle(result.getData().getFinancing_stage_title());
                    tvRongzi.setText("" + result.getData().getFinancing_stage_title());
                } else {
                    ShowToast.shortCenterTime(CompanyBaseDataActivity.this, result.getMessage());
                }
            }
        };
        mResponseProcess.processResult(apiManager.getCompanyBaseInfo(map));
    }


    //展示设置后的logo
    private void checkLogoShow() {
        // An empty path brings back the upload prompt layout, and a non-empty one hides it and
        // loads the picked file into the round image.
        if (TextUtils.isEmpty(logoString)) {
            llLogo.setVisibility(View.VISIBLE);
            ivLogoPhoto.setVisibility(View.GONE);
        } else {
            llLogo.setVisibility(View.GONE);
            ivLogoPhoto.setVisibility(View.VISIBLE);
            //设置默认图片
            Glide.with(CompanyBaseDataActivity.this).load(logoString)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .placeholder(R.color.bg_gray)
                    .into(ivLogoPhoto);
        }
    }

    //发布前检测
    public void check() {
        // The text is trimmed, so a name made only of spaces fails as empty.
        companySimpleName = etIntor.getText().toString().trim();
        // Either a new local file or an existing stored key is enough to pass.
        if (TextUtils.isEmpty(logoString) && TextUtils.isEmpty(logokey)) {
            ShowToast.shortCenterTime(this, "请上传品牌LOGO");
        } else if (companySimpleName == null || "".equals(companySimpleName)) {
            ShowToast.shortCenterTime(this, "请填写公司简称");
        } else if (companySimpleName.length() - ToolUtils.isChinese(companySimpleName) + ToolUtils.isChinese(companySimpleName) * 2 > 20) {
            ShowToast.shortCenterTime(this, "公司简称不能超过10个字符");
        } else if (childBean == null || TextUtils.isEmpty(childBean.getItem_id())) {
            ShowToast.shortCenterTime(this, "请选择所属行业");
        } else if (staffNumBean == null || TextUtils.isEmpty(staffNumBean.getItem_id())) {
            ShowToast.shortCenterTime(this, "请选择人员规模");
        } else if (financingStageBean == null || TextUtils.isEmpty(financingStageBean.getItem_id())) {
            ShowToast.shortCenterTime(this, "请选择融资阶段");
        } else {
            // Unclickable until the save ends, whatever its outcome; the @OnClick binding stays.
            tvFabu.setClickable(false);//防止重复点击
            // The field is passed in, and inside upLogo the parameter shadows the field of the
            // same name.
            upLogo(logoString);
        }
    }


    /**
     * 上传logo到七牛后保存数据
     *
     * @param logoString 本地logo路径，为空时直接保存
     */
    public void upLogo(String logoString) {
        // The dialog stays up across both the token request and the upload. It is dismissed, and
        // the button made clickable again, when the token request, the upload or the save ends.
        loadingDialog.show();
        // An empty path skips both the token request and the upload, and goes straight to sumbit
        // with the current logokey.
        if (!TextUtils.isEmpty(logoString)) {
            Map<String, String> map = new HashMap<String, String>();
            if (httpsUtil == null)
                httpsUtil = new HttpsUtil();
            map = httpsUtil.setCommonParams(map);
            ResponseProcess<QiniuTokenResult> mResponseProcess = new ResponseProcess<QiniuTokenResult>(this, false) {
                @Override
                public void onResult(final QiniuTokenResult result) {
                    // A token failure returns before any upload starts, and the dialog and button
                    // are reset here because no later step will run.
                    if (result.getStatus() != 1) {
                        loadingDialog.dismiss();
                        tvFabu.setClickable(true);
                        ShowToast.shortCenterTime(CompanyBaseDataActivity.this, result.getMessage());
                        return;
                    }
                    // The upload uses HTTPS and the fixed zone zone0, with a new manager built for
                    // each save.
                    Configuration config = new Configuration.Builder().useHttps(true).zone(FixedZone.zone0).build();
                    final UploadManager uploadManager = new UploadManager(config);
                    // The key argument is null, so the stored key is not chosen here but read back
                    // from the upload response.
                    uploadManager.put(new File(logoString), null, result.getData().getUptoken(), new UpCompletionHandler() {
                        @Override
                        public void complete(String key, ResponseInfo info, JSONObject response) {
                            try {
                                // Success needs a non-null info that reports OK and a response
                                // body; the key from that body replaces logokey before sumbit, so
                                // the save points at the new file.
                                if (info != null && info.isOK() && response != null) {
                                    logokey = response.getString("key");
                                    sumbit();
                                } else {
                                    Log.i("qiniu", "Upload Fail" + info);
                                    loadingDialog.dismiss();
                                    tvFabu.setClickable(true);
                                    ShowToast.shortCenterTime(CompanyBaseDataActivity.this, "上传失败");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }, null);

                }

                // A network error on the token request still runs the base handling first, then
                // resets the dialog and the save button.
                @Override
                public void onResultNetError(String errorData) {
                    super.onResultNetError(errorData);
                    loadingDialog.dismiss();
                    tvFabu.setClickable(true);
                }
            };
            mResponseProcess.processResult(apiManager.getQiniuToken(map));
        } else {
            sumbit();
        }

    }

    /**
     * 请求后台保存数据
     */
    private void sumbit() {
        // The form fields go in first, then setCommonParams adds the shared parameters, and its
        // return value replaces the map.
        Map<String, String> map = new HashMap<String, String>();
        // companySimpleName is set only by check, so sumbit depends on check having run first in
        // the same save.
        map.put("short_name", companySimpleName);
        map.put("logo", logokey);
        map.put("industry", childBean.getItem_id());
        map.put("staff_num_level", staffNumBean.getItem_id());
        map.put("financing_stage", financingStageBean.getItem_id());
        if (httpsUtil == null)
            httpsUtil = new HttpsUtil();
        map = httpsUtil.setCommonParams(map);
        ResponseProcess<GeneralResult> mResponseProcess = new ResponseProcess<GeneralResult>(this, false) {
            @Override
            public void onResult(GeneralResult result) {
                if (result.getStatus() == 1) {
                    // The dialog is dismissed and the save button made clickable again on any
                    // answer, and on a network error.
                    if (loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    tvFabu.setClickable(true);
                    ShowToast.showSuccess(CompanyBaseDataActivity.this, "保存成功");
                } else {
                    // On a non-success status the server message is shown, and the form keeps the
                    // user's edits so the save can be retried.
                    loadingDialog.dismiss();
                    tvFabu.setClickable(true);
                    ShowToast.shortCenterTime(CompanyBaseDataActivity.this, result.getMessage());
                }
            }

            @Override
            public void onResultNetError(String errorData) {
                super.onResultNetError(errorData);
                loadingDialog.dismiss();
                tvFabu.setClickable(true);
            }
        };
        mResponseProcess.processResult(apiManager.saveCompanyBaseInfo(map));
    }


    /**
     * One handler serves all bound views; the back icon and the status-notice button both just
     * close the screen.
     */
    @OnClick({R.id.iv_back, R.id.rl_logo, R.id.rl_hangye, R.id.rl_guimo, R.id.rl_rongzi, R.id.tv_fabu, R.id.tv_company_status_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_logo:
                // When the loaded record has a logo URL, that URL is passed even after a local
                // logo has been picked; otherwise the current local path is sent, which may be
                // empty.
                Intent intent = new Intent(CompanyBaseDataActivity.this, CompanyEditLogoActivity.class);
                if (editCompanyBaseDateIndex != null) {
                    if (!TextUtils.isEmpty(editCompanyBaseDateIndex.getData().getLogo_url())) {
                        intent.putExtra("logoString", editCompanyBaseDateIndex.getData().getLogo_url());
                    } else {
                        intent.putExtra("logoString", logoString);
                    }
                } else {
                    intent.putExtra("logoString", logoString);
                }
                startActivityForResult(intent, REQUEST_CODE_LOGO);
                break;
            case R.id.rl_hangye:
                // Each selector row sends the whole option list and the current selection as JSON,
                // and the result comes back under the same selection key.
                if (companySelectConfig != null) {
                    Intent IntentHangye = new Intent(CompanyBaseDataActivity.this, CompanyEditBaseDataCommonActivity.class);
                    IntentHangye.putExtra("type", "industry");
                    IntentHangye.putExtra("company_hangye_list", new Gson().toJson(companySelectConfig.getData().getIndustry()));
                    IntentHangye.putExtra("industryBean", new Gson().toJson(childBean));
                    startActivityForResult(IntentHangye, REQUEST_CODE_HANGYE);
                }
                break;
            case R.id.rl_guimo:
                if (companySelectConfig != null) {
                    Intent IntentGuimo = new Intent(CompanyBaseDataActivity.this, CompanyEditBaseDataCommonActivity.class);
                    IntentGuimo.putExtra("type", "staff_num");//staff_num
                    IntentGuimo.putExtra("staff_num_list", new Gson().toJson(companySelectConfig.getData().getStaff_num()));
                    IntentGuimo.putExtra("staffNumBean", new Gson().toJson(staffNumBean));
                    startActivityForResult(IntentGuimo, REQUEST_CODE_GUIMO);
                }
                break;
            case R.id.rl_rongzi:
                if (companySelectConfig != null) {
                    Intent IntentRongzi = new Intent(CompanyBaseDataActivity.this, CompanyEditBaseDataCommonActivity.class);
                    // The type and list key are spelled finacing_stage here, and these strings are
                    // what the picker screen receives.
                    IntentRongzi.putExtra("type", "finacing_stage");
                    IntentRongzi.putExtra("finacing_stage_list", new Gson().toJson(companySelectConfig.getData().getFinancing_stage()));
                    IntentRongzi.putExtra("financingStageBean", new Gson().toJson(financingStageBean));
                    startActivityForResult(IntentRongzi, REQUEST_CODE_RONGZI);
                }
                break;
            case R.id.tv_company_status_button:
                finish();
                break;
            case R.id.tv_fabu:
                check();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_LOGO:
                // A returned server URL (no new pick) is not a local file, so it is ignored here.
                if (resultCode == RESULT_OK && !data.getStringExtra("logoString").startsWith("http")) {
                    logoString = data.getStringExtra("logoString");
                    checkLogoShow();
                }
                break;
            case REQUEST_CODE_HANGYE:
                // On RESULT_OK the bean is replaced with whatever the extra decodes to, while the
                // label changes only when that bean has a non-empty title; check later guards
                // against a null bean.
                if (resultCode == RESULT_OK) {
                    childBean = new Gson().fromJson(data.getStringExtra("industryBean"), new TypeToken<CompanySelectConfig.DataBean.IndustryBean.ChildBean>() {
                    }.getType());
                    if (childBean != null && !TextUtils.isEmpty(childBean.getTitle())) {
                        tvHangye.setText(childBean.getTitle());
                    }
                }
                break;
            case REQUEST_CODE_GUIMO:
                if (resultCode == RESULT_OK) {
                    // Same pattern as the industry case, using the staffNumBean extra and the
                    // staff size label.
                    staffNumBean = new Gson().fromJson(data.getStringExtra("staffNumBean"), new TypeToken<CompanySelectConfig.DataBean.StaffNumBean>() {
                    }.getType());
                    if (staffNumBean != null && !TextUtils.isEmpty(staffNumBean.getTitle())) {
                        tvGuimo.setText(staffNumBean.getTitle());
                    }
                }
                break;
            case REQUEST_CODE_RONGZI:
                if (resultCode == RESULT_OK) {
                    // Same pattern again, using the financingStageBean extra and the financing
                    // stage label.
                    financingStageBean = new Gson().fromJson(data.getStringExtra("financingStageBean"), new TypeToken<CompanySelectConfig.DataBean.FinancingStageBean>() {
                    }.getType());
                    if (financingStageBean != null && !TextUtils.isEmpty(financingStageBean.getTitle())) {
                        tvRongzi.setText(financingStageBean.getTitle());
                    }
                }
                break;
        }
    }

}
