/*
 * Collects a business's verification details (name, license number, bank account, bank, contact,
 * an optional invite code and a license photo) and sends them to the server. Text watchers call
 * checkSubmit() after each edit, which only restyles the submit button. A submit tap runs check(),
 * which copies the trimmed field values into instance fields and blocks further taps.
 * uploadImages() then gets an upload token and puts the picked photo to Qiniu storage, and
 * submit() sends the edit request once every upload has been counted. On success the current
 * company status is fetched and passed as JSON to the result screen. When the "statusInfo" extra
 * carries the failed status, its values prefill the form.
 */
package com.ixvelia.tonggaoguanjia.ui.verify;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.rxgalleryfinal.bean.MediaBean;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.ixvelia.tonggaoguanjia.R;
import com.ixvelia.tonggaoguanjia.entity.CompanyResult;
import com.ixvelia.tonggaoguanjia.entity.QiniuTokenResult;
import com.ixvelia.tonggaoguanjia.http.ResponseProcess;
import com.ixvelia.tonggaoguanjia.ui.BaseActivity;
import com.ixvelia.tonggaoguanjia.utils.GoAction;
import com.ixvelia.tonggaoguanjia.utils.HttpsUtil;
import com.ixvelia.tonggaoguanjia.utils.ShowToast;
import com.ixvelia.tonggaoguanjia.utils.imagesutil.GlideEngine;
import com.ixvelia.tonggaoguanjia.view.dialog.ConfirmDialog;
import com.ixvelia.tonggaoguanjia.view.dialog.ConfirmImageDialog;
import com.ixvelia.tonggaoguanjia.view.dialog.LoadingDialog;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Instance fields carry state from check() through uploadImages() to submit(), so those three must
 * run in that order on the same instance for the request to hold the values just entered.
 */
public class VerifyBusinessIdentityActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;

    @BindView(R.id.iv_card2)
    ImageView ivCard2;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.iv_aq)
    ImageView ivAq;
    @BindView(R.id.tv_fabu)
    TextView tvFabu;

    private IWXAPI api;

    /**
     * submit() sends these as decimal strings; a value of 0 goes out as "0.0".
     */
    private double latitude = 0;
    private double longitude = 0;

    /**
     * uploadImages() uploads each entry here whose type is not TYPE_CARD2, by its original path,
     * in list order.
     */
    private List<MediaBean> mediaBeanList = new ArrayList<>();

    /**
     * totalCount is the number of uploads started and uploadCount the number finished
     * successfully; submit() runs when they become equal. Both are reset at the start of each
     * upload round. Example: with only a license photo, totalCount becomes 1, and the first
     * success raises uploadCount to 1, which triggers submit().
     */
    private int totalCount = 0;
    private int uploadCount = 0;
    /**
     * One slot per extra upload, set by position so that each key lines up with its list entry
     * whatever order the uploads finish in.
     */
    private List<String> keys = new ArrayList<>();


    /**
     * Type tag for the license photo. Entries with it are skipped in mediaBeanList because the
     * license photo is uploaded from card2MediaBean instead.
     */
    public static final int TYPE_CARD2 = 2;
    /**
     * Null until a photo is picked in onActivityResult(); while null, the license requirement is
     * met only by a non-empty imgYyzz.
     */
    private MediaBean card2MediaBean;

    private LoadingDialog loadingDialog;
    private ConfirmDialog confirmDialog;
    private ConfirmImageDialog aqImageDialog;

    @BindView(R.id.tv_tips)
    TextView tvTips;

    /**
     * Null when no "statusInfo" extra was given, since Gson returns null for a null string; the
     * example dialog then shows a wait toast instead.
     */
    private CompanyResult companyResult;

    @BindView(R.id.et_business)
    EditText etBusiness;
    @BindView(R.id.et_business_card_num)
    EditText etBusinessCardNum;
    @BindView(R.id.et_business_bank_num)
    EditText etBusinessBankNum;
    @BindView(R.id.et_business_bank_adr)
    EditText etBusinessBankAdr;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;


    /**
     * Set by check() and read by submit(). imgYyzz is different: it holds either the prefilled
     * image URL or the storage key returned by the last successful license upload.
     */
    private String companyName;
    private String companyCode;
    private String bankNumber;
    private String bankName;
    private String contact;
    private String inviteCode;
    private String imgYyzz;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The ButterKnife bind must come before initView(), which reads the bound views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_verify_identity);
        ButterKnife.bind(this);
        setStatusBarColor(R.color.white);
        initView();
    }

    public void initView() {
        tvTitle.setText("企业认证");

        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");

        confirmDialog = new ConfirmDialog(VerifyBusinessIdentityActivity.this);
        loadingDialog = new LoadingDialog(VerifyBusinessIdentityActivity.this, "提交中...");
        aqImageDialog = new ConfirmImageDialog(VerifyBusinessIdentityActivity.this);

        // When any of the five required fields loses focus, the keyboard is hidden for the whole
        // window; etCode gets no such listener.
        etBusiness.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    manager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                }
            }
        });

        etBusinessCardNum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    manager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                }
            }
        });

        etBusinessBankNum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    manager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                }
            }
        });

        etBusinessBankAdr.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    manager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                }
            }
        });

        etPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    manager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                }
            }
        });

        // Each watcher passes its own trimmed text and empty strings for the other four, and
        // checkSubmit() reads those four from their views. The watcher is detached around the
        // call, so a text change made during the call would not re-enter it.
        etBusiness.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                etBusiness.removeTextChangedListener(this);
                checkSubmit(s.toString().trim(), "", "", "", "");
                etBusiness.addTextChangedListener(this);

            }
        });
        etBusinessCardNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                etBusinessCardNum.removeTextChangedListener(this);
                checkSubmit("", s.toString().trim(), "", "", "");
                etBusinessCardNum.addTextChangedListener(this);

            }
        });
        etBusinessBankNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                etBusinessBankNum.removeTextChangedListener(this);
                checkSubmit("", "", s.toString().trim(), "", "");
                etBusinessBankNum.addTextChangedListener(this);

            }
        });
        etBusinessBankAdr.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                etBusinessBankAdr.removeTextChangedListener(this);
                checkSubmit("", "", "", s.toString().trim(), "");
                etBusinessBankAdr.addTextChangedListener(this);
            }
        });
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                etPhone.removeTextChangedListener(this);
                checkSubmit("", "", "", "", s.toString().trim());
                etPhone.addTextChangedListener(this);

            }
        });


        // getData() and getRealcompany() are dereferenced without checks, so a non-null result
        // must carry both. Only a record whose status equals the result screen's TYPE_FAIL is
        // copied into the form, including the invite code and the license image.
        companyResult = new Gson().fromJson(getIntent().getStringExtra("statusInfo"), CompanyResult.class);
        if (companyResult != null) {
            if (companyResult.getData().getStatus() == VerifyBusinessIdentityResultActivity.TYPE_FAIL) {
                etBusiness.setText(companyResult.getData().getRealcompany().getCompany_name());
                etBusinessCardNum.setText(companyResult.getData().getRealcompany().getCompany_code());
                etBusinessBankNum.setText(companyResult.getData().getRealcompany().getBank_number());
                etBusinessBankAdr.setText(companyResult.getData().getRealcompany().getBank_name());
                etPhone.setText(companyResult.getData().getRealcompany().getContact());
                etCode.setText(companyResult.getData().getRealcompany().getInvite_code());
                Glide.with(this).load(companyResult.getData().getRealcompany().getImg_yyzz()).placeholder(R.color.gray_bg5).into(ivCard2);
                // Keeping the existing URL lets check() pass without a new pick. submit() sends
                // img_yyzz empty while no new upload has replaced it.
                imgYyzz = companyResult.getData().getRealcompany().getImg_yyzz();
            }
        }


        // Runs after any prefill, so a complete failed record starts with the enabled style.
        checkSubmit("", "", "", "", "");


    }

    @OnClick({R.id.iv_back, R.id.iv_card2, R.id.iv_aq, R.id.tv_fabu, R.id.tv_submit})
    public void onViewClicked(View view) {
        // Each case is keyed to one of the view ids bound by @OnClick above.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_card2:
                openGallery(TYPE_CARD2);
                break;
            case R.id.iv_aq:
                // The example dialog passes the image and its rate only when an image is present;
                // otherwise it passes an empty image and a null rate.
                if (companyResult != null) {
                    aqImageDialog.show();
                    if (!TextUtils.isEmpty(companyResult.getData().getExample().getImg())) {
                        aqImageDialog.setContent("示例说明", companyResult.getData().getExample().getContent(), companyResult.getData().getExample().getImg(), companyResult.getData().getExample().getImg_rate(), "我知道了");
                    } else {
                        aqImageDialog.setContent("示例说明", companyResult.getData().getExample().getContent(), "", null, "我知道了");
                    }
                } else {
                    ShowToast.shortCenterTime(VerifyBusinessIdentityActivity.this, "等待数据加载");
                }
                break;
            case R.id.tv_fabu:
                GoAction.gotoMiniApp(this, "YOUR_MINI_PROGRAM_ID", "", "星辰客服");
                break;
            case R.id.tv_submit:
                // check() both validates the form and swaps out the submit listener, so a second
                // tap during the upload or request does nothing.
                if (check()) {
                    uploadImages();
                }
                break;
        }
    }

    /**
     * Opens a single-choice picker for one image, with no camera entry and compression on. The
     * pick comes back through onActivityResult() with CHOOSE_REQUEST.
     */
    public void openGallery(int type) {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .theme(R.style.picture_Sina_style)
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)
                .isCamera(false)
                .isZoomAnim(true)
                .enableCrop(false) // 是否裁剪
                .compress(true) // 是否压缩
                .synOrAsy(false)//同步true或异步false 压缩
                .openClickSound(false) // 是否开启点击声音 true or false
                .minimumCompressSize(2) // 小于多少kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Fields are checked in screen order, and the first empty one gets its own toast and returns
     * false, so later fields are not read on that call. The invite code is optional. The photo
     * rule passes with either a new pick or a prefilled image.
     */
    public boolean check() {
        companyName = etBusiness.getText().toString().trim();
        if (companyName == null || "".equals(companyName)) {
            ShowToast.shortCenterTime(VerifyBusinessIdentityActivity.this, "企业名称不能为空");
            return false;
        }

        companyCode = etBusinessCardNum.getText().toString().trim();
        if (companyCode == null || "".equals(companyCode)) {
            ShowToast.shortCenterTime(VerifyBusinessIdentityActivity.this, "企业营业执照编号不能为空");
            return false;
        }

        bankNumber = etBusinessBankNum.getText().toString().trim();
        if (bankNumber == null || "".equals(bankNumber)) {
            ShowToast.shortCenterTime(VerifyBusinessIdentityActivity.this, "企业开户行账号不能为空");
            return false;
        }

        bankName = etBusinessBankAdr.getText().toString().trim();
        if (bankName == null || "".equals(bankName)) {
            ShowToast.shortCenterTime(VerifyBusinessIdentityActivity.this, "企业开户行不能为空");
            return false;
        }

        contact = etPhone.getText().toString().trim();
        if (contact == null || "".equals(contact)) {
            ShowToast.shortCenterTime(VerifyBusinessIdentityActivity.this, "联系方式不能为空");
            return false;
        }
        inviteCode = etCode.getText().toString().trim();

        if (card2MediaBean == null && TextUtils.isEmpty(imgYyzz)) {
            ShowToast.shortCenterTime(VerifyBusinessIdentityActivity.this, "请上传营业执照");
            return false;
        }

        // Swaps the submit listener for a no-op so repeated taps can't start a second upload or
        // submit. This also replaces the @OnClick binding. Clicks come back when the edit request
        // returns a result, or when the token request, an upload or the edit request fails.
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //网络请求中 不可点击
            }
        });

        return true;

    }

    /**
     * Only the background changes; the button stays clickable either way, and taps are still gated
     * by check(). An empty argument is treated as not supplied and read from its view. Example:
     * typing "A" into the name field with the phone field blank passes business "A", reads the
     * others, and leaves the light style.
     */
    private void checkSubmit(String business, String cardNum, String bankNum, String bankAdr, String phone) {
        boolean enable = true;
        if (TextUtils.isEmpty(business)) {
            business = etBusiness.getText().toString().trim();
        }
        if (TextUtils.isEmpty(cardNum)) {
            cardNum = etBusinessCardNum.getText().toString().trim();
        }
        if (TextUtils.isEmpty(bankNum)) {
            bankNum = etBusinessBankNum.getText().toString().trim();
        }
        if (TextUtils.isEmpty(bankAdr)) {
            bankAdr = etBusinessBankAdr.getText().toString().trim();
        }
        if (TextUtils.isEmpty(phone)) {
            phone = etPhone.getText().toString().trim();
        }
        if (TextUtils.isEmpty(business)) {
            enable = false;
        }
        if (TextUtils.isEmpty(cardNum)) {
            enable = false;
        }
        if (TextUtils.isEmpty(bankNum)) {
            enable = false;
        }
        if (TextUtils.isEmpty(bankAdr)) {
            enable = false;
        }
        if (TextUtils.isEmpty(phone)) {
            enable = false;
        }
        // Same photo rule as in check(): a new pick or a non-empty imgYyzz.
        if (card2MediaBean == null && TextUtils.isEmpty(imgYyzz)) {
            enable = false;
        }


        if (enable) {
            tvSubmit.setBackgroundResource(R.drawable.shape_yellow_button_7);
        } else {
            tvSubmit.setBackgroundResource(R.drawable.shape_yellow_light_button2);
        }

    }

    /**
     * The loading dialog is shown before any branch. With no new photo and no extra entries
     * nothing is uploaded, and submit() runs at once with the prefilled image value.
     */
    public void uploadImages() {
        loadingDialog.show();
        List<MediaBean> uploadList = new ArrayList<>();
        for (MediaBean mediaBean : mediaBeanList) {
            if (mediaBean.getType() != TYPE_CARD2) {
                uploadList.add(mediaBean);
            }
        }
        if (card2MediaBean == null && uploadList.size() == 0) {
            submit();
        } else {
            totalCount = 0;
            uploadCount = 0;
            Map<String, String> params = new HashMap<>();
            // The HTTPS helper is created on first use and then reused by later requests.
            if (httpsUtil == null) {
                httpsUtil = new HttpsUtil();
            }
            final Map<String, String> signatureParams = httpsUtil.setCommonParams(params);


            // The token response must report status 1. Any other status, or a network error,
            // dismisses the loading dialog and rebinds taps to onViewClicked, so the user can try
            // again.
            new ResponseProcess<QiniuTokenResult>(this, false) {
                @Override
                public void onResult(QiniuTokenResult result) {
                    if (result.getStatus() != 1) {
                        loadingDialog.dismiss();
                        tvSubmit.setOnClickListener(VerifyBusinessIdentityActivity.this::onViewClicked);
                        ShowToast.shortCenterTime(VerifyBusinessIdentityActivity.this, result.getMessage());
                        return;
                    }
                    // Uploads go over HTTPS to the fixed zone0 region with the token just
                    // received.
                    Configuration config = new Configuration.Builder()
                            .useHttps(true)               // 是否使用https上传域名
                            .zone(FixedZone.zone0)        // 设置区域，指定不同区域的上传域名、备用域名、备用IP。
                            .build();
                    UploadManager uploadManager = new UploadManager(config);

                    // The license upload sends the compressed path stored as the small thumbnail.
                    // Passing a null key lets the storage service name the object, and the key it
                    // returns in res replaces imgYyzz, which makes submit() send it instead of an
                    // empty value.
                    if (card2MediaBean != null) {
                        totalCount++;

                        uploadManager.put(new File(card2MediaBean.getThumbnailSmallPath()), null, result.getData().getUptoken(), new UpCompletionHandler() {
                                    @Override
                                    public void complete(String key, ResponseInfo info, JSONObject res) {
                                        //res包含hash、key等信息，具体字段取决于上传策略的设置
                                        try {
                                            if (info != null && info.isOK() && res != null) {
                                                imgYyzz = res.getString("key");

                                                uploadCount++;
                                                if (uploadCount == totalCount) {
                                                    submit();
                                                }
                                            } else {
                                                // A failed upload ends the round: the dialog closes
                                                // and taps are rebound, while uploads that are still
                                                // running keep counting.
                                                Log.i("qiniu", "Upload Fail" + info);
                                                loadingDialog.dismiss();
                                                tvSubmit.setOnClickListener(VerifyBusinessIdentityActivity.this::onViewClicked);
                                                ShowToast.shortCenterTime(VerifyBusinessIdentityActivity.this, "上传失败");
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }, null
                        );
                    }

                    // The extra entries are added to the count after the license upload has been
                    // started.
                    totalCount += uploadList.size();//图片数量

                    if (uploadList.size() > 0) {
                        // Slots are pre-filled with empty strings so set(pos, ...) can write any
                        // position in whatever order completions arrive.
                        keys.clear();
                        for (int i = 0; i < uploadList.size(); i++) {
                            keys.add("");
                        }
                        for (int i = 0; i < uploadList.size(); i++) {
                            final int pos = i;
                            uploadManager.put(new File(uploadList.get(i).getOriginalPath()), null, result.getData().getUptoken(), new UpCompletionHandler() {
                                        @Override
                                        public void complete(String key, ResponseInfo info, JSONObject res) {
                                            //res包含hash、key等信息，具体字段取决于上传策略的设置
                                            try {
                                                if (info != null && info.isOK() && res != null) {
                                                    keys.set(pos, res.getString("key"));

                                                    uploadCount++;
                                                    // submit() runs only when this success makes the
                                                    // count equal to the number of uploads started.
                                                    if (uploadCount == totalCount) {
                                                        submit();
                                                    }
                                                } else {
                                                    Log.i("qiniu", "Upload Fail" + info);
                                                    loadingDialog.dismiss();
                                                    tvSubmit.setOnClickListener(VerifyBusinessIdentityActivity.this::onViewClicked);
                                                    ShowToast.shortCenterTime(VerifyBusinessIdentityActivity.this, "上传失败");
                                                }
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }, null
                            );
                        }
                    }

                }

                @Override
                public void onResultNetError(String errorData) {
                    super.onResultNetError(errorData);
                    loadingDialog.dismiss();
                    tvSubmit.setOnClickListener(VerifyBusinessIdentityActivity.this::onViewClicked);
                }
            }.processResult(apiManager.getQiniuToken(signatureParams));
        }
    }

    public void submit() {

        // A prefilled image is a full URL and a new upload leaves a storage key here, so a value
        // starting with "http" means no new image was chosen and img_yyzz goes out empty. imgYyzz
        // itself keeps the URL, so a retry after a failure still passes check().
        String img = imgYyzz;
        if (img.startsWith("http")) {
            img = "";
        }

        // latitude and longitude are sent as strings alongside the form values captured by
        // check().
        Map<String, String> params = new HashMap<>();
        params.put("company_name", companyName);
        params.put("company_code", companyCode);
        params.put("bank_number", bankNumber);
        params.put("bank_name", bankName);
        params.put("contact", contact);
        params.put("invite_code", inviteCode);
        params.put("img_yyzz", img);
        params.put("latitude", latitude + "");
        params.put("longitude", longitude + "");
        if (httpsUtil == null) {
            httpsUtil = new HttpsUtil();
        }
        // The common signing parameters are merged into the request map before it is sent.
        Map<String, String> signatureParams = httpsUtil.setCommonParams(params);

        // The loading dialog is dismissed and clicks restored for any result, success or not, and
        // on a network error, so the user can retry.
        new ResponseProcess<CompanyResult>(this, false) {
            @Override
            public void onResult(CompanyResult result) {
                // The dialog may already be closed, so it is dismissed only while it is showing.
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                //允许点击
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (check()) {
                            uploadImages();
                        }
                    }
                });
                // Status 1 means the edit was accepted. A second request with only the common
                // parameters then fetches the company status, and its whole response becomes the
                // "statusInfo" extra of the result screen before this screen finishes. Any other
                // status shows the server's message.
                if (result.getStatus() == 1) {
                    Map<String, String> params = new HashMap<>();
                    if (httpsUtil == null) {
                        httpsUtil = new HttpsUtil();
                    }
                    Map<String, String> signatureParams = httpsUtil.setCommonParams(params);

                    new ResponseProcess<CompanyResult>(VerifyBusinessIdentityActivity.this, false, "提交中") {
                        @Override
                        public void onResult(CompanyResult result) {
                            Intent intent = new Intent(VerifyBusinessIdentityActivity.this, VerifyBusinessIdentityResultActivity.class);
                            intent.putExtra("statusInfo", new Gson().toJson(result));
                            startActivity(intent);
                            finish();

                        }
                    }.processResult(apiManager.getRealcompanyIndex(signatureParams));


                } else {
                    ShowToast.shortCenterTime(VerifyBusinessIdentityActivity.this, result.getMessage());
                }
            }

            @Override
            public void onResultNetError(String errorData) {
                // A network error on the edit request closes the dialog and rebinds taps to
                // onViewClicked, so the form can be sent again.
                super.onResultNetError(errorData);
                loadingDialog.dismiss();
                tvSubmit.setOnClickListener(VerifyBusinessIdentityActivity.this::onViewClicked);
            }
        }.processResult(apiManager.getEditRealcompany(signatureParams));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            MediaBean mediaBean = new MediaBean();
            mediaBean.setBucketId("");
            // On Android Q and later the picker's copied path is used as the original path, and on
            // older versions its plain path. Only the first selected item is read, which matches
            // the single-choice picker.
            if (SdkVersionUtils.isQ()) {
                mediaBean.setOriginalPath(PictureSelector.obtainMultipleResult(data).get(0).getAndroidQToPath());
            } else {
                mediaBean.setOriginalPath(PictureSelector.obtainMultipleResult(data).get(0).getPath());
            }
            // The compressed path becomes the small thumbnail, and that is the file uploadImages()
            // sends for the license photo.
            mediaBean.setThumbnailSmallPath(PictureSelector.obtainMultipleResult(data).get(0).getCompressPath());
            mediaBean.setThumbnailBigPath(PictureSelector.obtainMultipleResult(data).get(0).getPath());
            card2MediaBean = mediaBean;
            // The preview loads the original path into the license image view, replacing any
            // prefilled image.
            Glide.with(VerifyBusinessIdentityActivity.this)
                    .load(card2MediaBean.getOriginalPath())
                    .placeholder(R.color.gray_bg5)
                    .into(ivCard2);

            // A new pick can satisfy the photo rule, so the button style is recomputed from all
            // five fields.
            checkSubmit("", "", "", "", "");
        }

    }
}
