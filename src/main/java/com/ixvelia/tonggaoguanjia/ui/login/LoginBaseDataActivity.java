/*
 * Collects and saves a user's basic profile after login. getData loads the current profile, fills
 * the form and builds the birthday and area pickers. The user can then change the avatar, sex,
 * nickname, birthday, area and identity; the identity and picture screens report back through
 * onActivityResult. On finish, check validates the fields. upLoadAvatar uploads a newly picked
 * picture to Qiniu if there is one, then submit saves everything, stores the session ids, marks
 * the app as logged in and broadcasts two exit actions after one second.
 */
package com.ixvelia.tonggaoguanjia.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.ixvelia.tonggaoguanjia.R;
import com.ixvelia.tonggaoguanjia.constants.APPConstants;
import com.ixvelia.tonggaoguanjia.entity.BaseUserInfo2;
import com.ixvelia.tonggaoguanjia.entity.GeneralResult;
import com.ixvelia.tonggaoguanjia.entity.LocationBean;
import com.ixvelia.tonggaoguanjia.entity.LocationOption;
import com.ixvelia.tonggaoguanjia.entity.QiniuTokenResult;
import com.ixvelia.tonggaoguanjia.http.ResponseProcess;
import com.ixvelia.tonggaoguanjia.ui.BaseActivity;
import com.ixvelia.tonggaoguanjia.ui.person.PersonIdentityActivity;
import com.ixvelia.tonggaoguanjia.utils.ApiTools;
import com.ixvelia.tonggaoguanjia.utils.GoAction;
import com.ixvelia.tonggaoguanjia.utils.HttpsUtil;
import com.ixvelia.tonggaoguanjia.utils.LoginUtils;
import com.ixvelia.tonggaoguanjia.utils.SharedPreferenceUtil;
import com.ixvelia.tonggaoguanjia.utils.ShowToast;
import com.ixvelia.tonggaoguanjia.utils.ToolUtils;
import com.ixvelia.tonggaoguanjia.utils.imagesutil.GlideEngine;
import com.ixvelia.tonggaoguanjia.view.RoundImgView;
import com.ixvelia.tonggaoguanjia.view.dialog.LoadingDialog;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 基本资料
 */
public class LoginBaseDataActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_avatar)
    RoundImgView ivAvatar;
    @BindView(R.id.iv_male)
    ImageView ivMale;
    @BindView(R.id.iv_female)
    ImageView ivFemale;
    @BindView(R.id.et_nick)
    EditText etNick;
    @BindView(R.id.rl_birth)
    RelativeLayout rlBirth;
    @BindView(R.id.rl_area)
    RelativeLayout rlArea;
    @BindView(R.id.rl_identity)
    RelativeLayout rlIdentity;
    @BindView(R.id.tv_finish)
    TextView tvFinish;
    @BindView(R.id.tv_birth)
    TextView tvBirth;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_identity)
    TextView tvIdentity;

    /**
     * Both ids come from the launching intent in initView. sId is written to APPConstants.s_id
     * before every request and is persisted on a successful save.
     */
    private String sId = "";
    private String userId = "";
    /**
     * Set only from the upload response key. It stays empty when no new picture was chosen, so
     * submit then sends an empty avatar value.
     */
    private String avatarKey = "";
    private String nickName = "";
    /**
     * 0 means no choice yet and blocks check. 1 pairs with the ivMale "yes" image and 2 with the
     * ivFemale one, both in getData and in the click handler.
     */
    private int sex = 0;
    private String birthDay = "";
    private String identity = "";
    private String sub_identity = "";
    /**
     * The ids and names are filled from the profile response, then replaced when the area picker
     * confirms. submit sends all six as they stand.
     */
    private String provinceId;
    private String cityId;
    private String areaId;
    private String provinceName;
    private String cityName;
    private String areaName;

    /**
     * Non-null only after the picture selector returns. It decides whether upLoadAvatar fetches an
     * upload token or goes straight to submit.
     */
    private File avatarFile;

    private OptionsPickerView<LocationOption> pvArea;
    private TimePickerView birthPickerView;
    private LoadingDialog loadingDialog;
    /**
     * The same yyyy-MM-dd pattern parses the server birthday and formats the picked date, so the
     * two always agree.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * The identity chain, main identity first and then up to two sub-identities, as returned by
     * the identity screen. It is sent back to that screen as JSON, which is "[]" before the first
     * choice.
     */
    private List<String> selectedList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_base_data);
        // Binding must come before initView, because initView attaches a listener to etNick and
        // the bound fields are null until then.
        ButterKnife.bind(this);
        setStatusBarColor(R.color.white);
        initView();
    }

    public void initView() {
        loadingDialog = new LoadingDialog(this, "保存中...");
        sId = getIntent().getStringExtra("s_id");
        userId = getIntent().getStringExtra("userId");

        // Hides the keyboard through the decor view's window token, so it closes whichever view
        // held focus once the nickname field loses it.
        etNick.setOnFocusChangeListener(new View.OnFocusChangeListener() {//失去焦点隐藏软键盘
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                }
            }
        });
        getData();
    }

    public void getData() {
        //获取基本数据
        final Map<String, String> params = new HashMap<>();
        // The shared static session id is set to this screen's sId each time just before common
        // parameters are built. httpsUtil is created lazily on first use.
        APPConstants.s_id = sId;
        if (httpsUtil == null) {
            httpsUtil = new HttpsUtil();
        }
        final Map<String, String> commonParams = httpsUtil.setCommonParams(params);
        new ResponseProcess<BaseUserInfo2>(this, false) {
            @Override
            public void onResult(BaseUserInfo2 result) {
                // Any status other than 1 shows the server message and stops. The form, the
                // pickers and the identity and area fields then keep their initial values.
                if (result.getStatus() != 1) {
                    ShowToast.shortCenterTime(LoginBaseDataActivity.this, result.getMessage());
                    return;
                }
                Glide.with(LoginBaseDataActivity.this).load(result.getData().getAvatar())
                        .placeholder(R.mipmap.icon_avatar2)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(ivAvatar);
                etNick.setText(result.getData().getNickname());
                // Sex values other than 1 and 2 leave both images as the layout set them.
                if (result.getData().getSex() == 1) {
                    ivMale.setImageResource(R.mipmap.icon_nan_yes);
                    ivFemale.setImageResource(R.mipmap.icon_nv_no);
                } else if (result.getData().getSex() == 2) {
                    ivMale.setImageResource(R.mipmap.icon_nan_no);
                    ivFemale.setImageResource(R.mipmap.icon_nv_yes);
                }
                if (result.getData().getBirthday() != null && !"".equals(result.getData().getBirthday())) {
                    tvBirth.setText(result.getData().getBirthday());
                    tvBirth.setTextColor(getResources().getColor(R.color.black_font));
                }
                // The area text is shown only when a province name exists. City and area names are
                // joined with single spaces even if they are null.
                if (result.getData().getProvince_name() != null && !"".equals(result.getData().getProvince_name())) {
                    tvArea.setText(result.getData().getProvince_name()+" "+result.getData().getCity_name()+" "+result.getData().getArea_name());
                    tvArea.setTextColor(getResources().getColor(R.color.black_font));
                }
                if (result.getData().getIdentity() != null && !"".equals(result.getData().getIdentity())) {
                    tvIdentity.setText(result.getData().getIdentity());
                    tvIdentity.setTextColor(getResources().getColor(R.color.black_font));
                }

                // Seeding these fields from the server lets check pass, and submit resend, values
                // the user did not touch.
                nickName = result.getData().getNickname();
                sex = result.getData().getSex();
                birthDay = result.getData().getBirthday();

                // The picker range runs from 1950-01-01 to today. endDate is re-set to its own
                // year, month and day, which keeps today's date.
                Calendar selectedDate = Calendar.getInstance();
                Calendar startDate = Calendar.getInstance();
                Calendar endDate = Calendar.getInstance();
                int year = endDate.get(Calendar.YEAR);
                int month = endDate.get(Calendar.MONTH);
                int day = endDate.get(Calendar.DAY_OF_MONTH);
                startDate.set(1950, 0, 1);
                endDate.set(year, month, day);

                // The picker opens on the saved birthday, or on 2000-01-01 when none exists. On a
                // parse failure selectedDate stays at the current date.
                if (result.getData().getBirthday() != null && !"".equals(result.getData().getBirthday())) {
                    try {
                        selectedDate.setTime(sdf.parse(result.getData().getBirthday()));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        selectedDate.setTime(sdf.parse("2000-01-01"));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                // The birthday picker is created only inside this response callback, so
                // birthPickerView stays null, and its row does nothing, until the profile request
                // succeeds.
                birthPickerView = new TimePickerBuilder(LoginBaseDataActivity.this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        //回调函数，选中时间后，点击确定时触发。
                        birthDay = sdf.format(date);
                        tvBirth.setTextColor(getResources().getColor(R.color.black_font));
                        tvBirth.setText(birthDay);
                    }
                })
                        .setTitleText("选择生日")// 标题文字
                        .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))//非dialog模式下,设置ViewGroup, pickerView将会添加到这个ViewGroup中
                        .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                        .setDate(selectedDate)// 如果不设置,默认系统时间
                        .setRangDate(startDate, endDate)//起始终止年月日设定
                        .build();

                // identity and the comma-joined sub_identity are copied from the server here, so a
                // save keeps them. selectedList keeps its initial empty value until the identity
                // screen returns a choice.
                identity = result.getData().getIdentity();
                if (result.getData().getSub_identity() != null) {
                    sub_identity = TextUtils.join(",", result.getData().getSub_identity());
                }
                // Only 0, 1 or 2 sub-identities change the text, for example "A" with ["B","C"]
                // shows "A/B/C". Longer lists keep the plain identity text set earlier.
                if (result.getData().getIdentity() != null && !"".equals(result.getData().getIdentity()) && result.getData().getSub_identity() != null) {
                    tvIdentity.setTextColor(getResources().getColor(R.color.black_font));
                    if (result.getData().getSub_identity().size() == 0) {
                        tvIdentity.setText(result.getData().getIdentity());
                    }
                    if (result.getData().getSub_identity().size() == 1) {
                        tvIdentity.setText(result.getData().getIdentity() + "/" + result.getData().getSub_identity().get(0));
                    }
                    if (result.getData().getSub_identity().size() == 2) {
                        tvIdentity.setText(result.getData().getIdentity() + "/" + result.getData().getSub_identity().get(0) + "/" + result.getData().getSub_identity().get(1));
                    }
                }

                // String concatenation turns the values from getProvince, getCity and getArea into
                // text for the save request's map.
                provinceId = result.getData().getProvince() + "";
                cityId = result.getData().getCity() + "";
                areaId = result.getData().getArea() + "";
                provinceName = result.getData().getProvince_name();
                cityName = result.getData().getCity_name();
                areaName = result.getData().getArea_name();

                // pvArea is also built only after the profile response arrives, because
                // initLocation is called from here; until then its row does nothing.
                initLocation();
            }
        }.processResult(apiManager.getBaseUserInfo2(commonParams));
    }

    /**
     * Reads the BRCity.json asset as UTF-8 and turns its province, city and area tree into the
     * three nested lists the three-level options picker expects. Any exception, such as a missing
     * asset or malformed JSON, is only printed, and the area row then stays inert.
     */
    public void initLocation() {
        String city = "";
        try {
            InputStreamReader inputReader = new InputStreamReader(getAssets().open("BRCity.json"), "UTF-8");
            BufferedReader bufReader = new BufferedReader(inputReader);
            String line = "";
            StringBuilder json = new StringBuilder();
            while ((line = bufReader.readLine()) != null)
                json.append(line);
            bufReader.close();
            inputReader.close();
            city = json.toString();

            Gson gson = new Gson();
            List<LocationBean> provinceList = gson.fromJson(city, new TypeToken<List<LocationBean>>() {
            }.getType());

            // The lists run in parallel: options2Items.get(i) holds province i's cities, and
            // options3Items.get(i).get(j) holds the areas of city j in province i. The picker's
            // three indexes address them directly.
            List<LocationOption> options1Items = new ArrayList<>();
            List<List<LocationOption>> options2Items = new ArrayList<>();
            List<List<List<LocationOption>>> options3Items = new ArrayList<>();
            for (LocationBean provinceBean : provinceList) {
                LocationOption locationOption = new LocationOption();
                locationOption.setCode(provinceBean.getCode());
                locationOption.setName(provinceBean.getName());
                options1Items.add(locationOption);
                List<LocationOption> options2 = new ArrayList<>();
                List<List<LocationOption>> options3 = new ArrayList<>();
                for (LocationBean.CitylistBean cityBean : provinceBean.getCitylist()) {
                    LocationOption locationOption2 = new LocationOption();
                    locationOption2.setCode(cityBean.getCode());
                    locationOption2.setName(cityBean.getName());
                    options2.add(locationOption2);
                    List<LocationOption> options3Item = new ArrayList<>();
                    for (LocationBean.CitylistBean.ArealistBean areaBean : cityBean.getArealist()) {
                        LocationOption locationOption3 = new LocationOption();
                        locationOption3.setCode(areaBean.getCode());
                        locationOption3.setName(areaBean.getName());
                        options3Item.add(locationOption3);
                    }
                    options3.add(options3Item);
                }
                options2Items.add(options2);
                options3Items.add(options3);
            }

            // On confirm, the indexes pick the entries. For example options1=2, options2=0,
            // options3=3 takes province 2, its first city and that city's fourth area. The visible
            // text shows only the city and area names, while all three ids and names are stored
            // for submit.
            pvArea = new OptionsPickerBuilder(LoginBaseDataActivity.this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    tvArea.setTextColor(getResources().getColor(R.color.black_font));
                    tvArea.setText(options2Items.get(options1).get(options2).getName() + " " + options3Items.get(options1).get(options2).get(options3).getName());
                    provinceId = options1Items.get(options1).getCode();
                    provinceName = options1Items.get(options1).getName();
                    cityId = options2Items.get(options1).get(options2).getCode();
                    cityName = options2Items.get(options1).get(options2).getName();
                    areaId = options3Items.get(options1).get(options2).get(options3).getCode();
                    areaName = options3Items.get(options1).get(options2).get(options3).getName();
                }
            })
                    .setTitleText("选择地区")// 标题文字
                    .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))//非dialog模式下,设置ViewGroup, pickerView将会添加到这个ViewGroup中
                    .build();
            pvArea.setPicker(options1Items, options2Items, options3Items);//三级选择器
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The identity row hands over the current chain and waits for REQUEST_CODE_IDENTITY in
     * onActivityResult. The finish button starts the check, upload and save chain.
     */
    @OnClick({R.id.iv_back, R.id.iv_male, R.id.iv_female, R.id.iv_avatar, R.id.rl_birth, R.id.rl_area, R.id.rl_identity, R.id.tv_finish, R.id.tv_kefu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_avatar:
                openGalleryForAvatar();
                break;
            case R.id.iv_male:
                ivMale.setImageResource(R.mipmap.icon_nan_yes);
                ivFemale.setImageResource(R.mipmap.icon_nv_no);
                // Tapping a sex image updates both images and the sex field together, so the icons
                // always match what submit sends.
                sex = 1;
                break;
            case R.id.iv_female:
                ivMale.setImageResource(R.mipmap.icon_nan_no);
                ivFemale.setImageResource(R.mipmap.icon_nv_yes);
                sex = 2;
                break;
            case R.id.rl_birth:
                if (birthPickerView != null) {
                    birthPickerView.show();
                }
                break;
            case R.id.rl_area:
                if (pvArea != null) {
                    pvArea.show();
                }
                break;
            case R.id.rl_identity:
                Intent intent = new Intent(LoginBaseDataActivity.this, PersonIdentityActivity.class);
                intent.putExtra("type", "base");
                intent.putExtra("sId", sId);
                intent.putExtra("PersonIndentityList", new Gson().toJson(selectedList));
                startActivityForResult(intent, REQUEST_CODE_IDENTITY);
                break;
            case R.id.tv_finish:
                check();
                break;
            case R.id.tv_kefu:
                GoAction.gotoMiniApp(LoginBaseDataActivity.this, "gh_000000000000", "", "官方客服");
                break;
        }
    }

    /**
     * This code and PictureConfig.CHOOSE_REQUEST are both case labels in onActivityResult, so Java
     * requires them to be distinct constants.
     */
    public static final int REQUEST_CODE_IDENTITY = 1001;

    /**
     * Opens the library gallery for exactly one image, without camera, with a fixed 1:1 crop and
     * compression. The result comes back through onActivityResult under
     * PictureConfig.CHOOSE_REQUEST, where the compressed path is used.
     */
    public void openGalleryForAvatar() {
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
                .enableCrop(true)// 是否裁剪
                .compress(true)// 是否压缩
                .synOrAsy(false)//同步true或异步false 压缩 默认同步
                .openClickSound(false)// 是否开启点击声音
                .minimumCompressSize(2048)
                .withAspectRatio(1, 1)// 裁剪比例
                .hideBottomControls(true)// 是否隐藏uCrop工具栏
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .rotateEnabled(false) // 裁剪是否可旋转图片
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * The first failing rule shows its toast and stops. Only when every field is set does it go on
     * to upLoadAvatar. The trimmed nickname is written back to nickName before the checks.
     */
    public void check() {
        nickName = etNick.getText().toString().trim();
        if (nickName == null || "".equals(nickName)) {
            ShowToast.shortCenterTime(this, "昵称不能为空");
        } else if (nickName.length() - ToolUtils.isChinese(nickName) + ToolUtils.isChinese(nickName) * 2 > 10) {
            ShowToast.shortCenterTime(this, "昵称不能超过5个字符");
        } else if (sex == 0) {
            ShowToast.shortCenterTime(this, "请选择性别");
        } else if (birthDay == null || "".equals(birthDay)) {
            ShowToast.shortCenterTime(this, "请选择生日");
        } else if (provinceName == null || "".equals(provinceName)) {
            ShowToast.shortCenterTime(this, "请选择地区");
        } else if (identity == null || "".equals(identity)) {
            ShowToast.shortCenterTime(this, "请选择身份");
        } else {
            upLoadAvatar();
        }
    }

    public void upLoadAvatar() {
        // The loading dialog shown here is dismissed when the token request, the upload or the
        // save ends.
        loadingDialog.show();
        // With a new picture, a token request comes first and the upload success calls submit.
        // Without one, submit runs at once and keeps the avatar stored on the server.
        if (avatarFile != null) {
            Map<String, String> map = new HashMap<>();
            APPConstants.s_id = sId;
            if (httpsUtil == null) {
                httpsUtil = new HttpsUtil();
            }
            Map<String, String> commonParams = httpsUtil.setCommonParams(map);
            new ResponseProcess<QiniuTokenResult>(this, false) {
                @Override
                public void onResult(QiniuTokenResult result) {
                    if (result.getStatus() != 1) {
                        loadingDialog.dismiss();
                        ShowToast.shortCenterTime(LoginBaseDataActivity.this, result.getMessage());
                        return;
                    }
                    // Each upload builds a new UploadManager that uses HTTPS and FixedZone.zone0,
                    // with the token taken from the token response.
                    Configuration config = new Configuration.Builder()
                            .useHttps(true)
                            .zone(FixedZone.zone0)
                            .build();
                    UploadManager uploadManager = new UploadManager(config);
                    // A null key is passed, so the stored key is read from the response JSON
                    // afterwards. That key, not a local path, is what submit sends as avatar.
                    uploadManager.put(avatarFile, null, result.getData().getUptoken(), new UpCompletionHandler() {
                        @Override
                        public void complete(String key, ResponseInfo info, JSONObject res) {
                            try {
                                // Success needs a non-null info that reports OK and a non-null
                                // response body. Every other outcome logs the info, closes the
                                // dialog and shows an upload failure toast.
                                if (info != null && info.isOK() && res != null) {
                                    //  res包含hash、key等信息，具体字段取决于上传策略的设置。
                                    avatarKey = res.getString("key");
                                    submit();
                                } else {
                                    Log.i("qiniu", "Upload Fail" + info);
                                    loadingDialog.dismiss();
                                    ShowToast.shortCenterTime(LoginBaseDataActivity.this, "上传失败");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }, null);
                }

                @Override
                public void onResultNetError(String errorData) {
                    // The base handling runs first, then the dialog opened in upLoadAvatar is
                    // closed so the screen does not stay blocked.
                    super.onResultNetError(errorData);
                    loadingDialog.dismiss();
                }
            }.processResult(apiManager.getQiniuToken(commonParams));
        } else {
            submit();
        }
    }

    /**
     * Sends every form field in one save request. It can be reached from upLoadAvatar directly or
     * from the upload completion handler.
     */
    public void submit() {
        Map<String, String> map = new HashMap();
        map.put("avatar", avatarKey);
        map.put("sex", sex + "");
        map.put("nickname", nickName);
        map.put("birthday", birthDay);

        map.put("identity", identity);
        map.put("sub_identity", sub_identity);
        map.put("province", provinceId);
        map.put("city", cityId);
        map.put("area", areaId);
        map.put("province_name", provinceName);
        map.put("city_name", cityName);
        map.put("area_name", areaName);
        APPConstants.s_id = sId;
        if (httpsUtil == null) {
            httpsUtil = new HttpsUtil();
        }
        Map<String, String> commonParams = httpsUtil.setCommonParams(map);
        // On status 1, the session is stored before the login flag, the user settings fetch and
        // the IM login run.
        new ResponseProcess<GeneralResult>(this, false) {
            @Override
            public void onResult(GeneralResult result) {
                // isShowing is checked before dismissing because the dialog may already be gone.
                if (result.getStatus() == 1) {
                    if (loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    ShowToast.showSuccess(LoginBaseDataActivity.this, "保存成功");
                    SharedPreferenceUtil.setSharedStringData(LoginBaseDataActivity.this, "s_id", sId);
                    SharedPreferenceUtil.setSharedStringData(LoginBaseDataActivity.this, "user_id", userId);
                    APPConstants.s_id = sId;
                    // The broadcasts are sent on the timer's own thread one second after success,
                    // and the timer cancels itself after that single run.
                    final Timer t = new Timer();//设置定时器
                    t.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            Intent intent = new Intent();
                            intent.setAction("action.exitweixinlogin");//action与接收器相同
                            sendBroadcast(intent);
                            Intent intent2 = new Intent();
                            intent2.setAction("action.exitaccountlogin");//action与接收器相同
                            sendBroadcast(intent2);
                            t.cancel();
                        }
                    }, 1000);
                    // The login flag is set only after a confirmed save, so leaving this screen
                    // with the back button never marks the user as logged in.
                    APPConstants.isLogin = true;
                    ApiTools.getUserSetInfor(LoginBaseDataActivity.this, sId);
                    new LoginUtils().LoginIM(LoginBaseDataActivity.this, apiManager, sId);
                } else {
                    // A failed save keeps the form as it is, so the user can correct it and press
                    // finish again.
                    loadingDialog.dismiss();
                    ShowToast.shortCenterTime(LoginBaseDataActivity.this, result.getMessage());
                }
            }

            @Override
            public void onResultNetError(String errorData) {
                super.onResultNetError(errorData);
                loadingDialog.dismiss();
            }
        }.processResult(apiManager.saveBaseUserInfo2(commonParams));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_IDENTITY://身份回调
                if (resultCode == RESULT_OK) {
                    // identity and sub_identity are cleared first so that nothing from an earlier
                    // choice survives. The returned list then replaces selectedList entirely.
                    identity = "";
                    sub_identity = "";
                    selectedList.clear();
                    selectedList = new Gson().fromJson(data.getStringExtra("PersonIndentityList"), new TypeToken<List<String>>() {
                    }.getType());
                    // Element 0 is always the identity. For example ["A","B","C"] gives
                    // sub_identity "B,C" and the text "A/B/C", the same comma format the server
                    // list is joined into in getData.
                    identity = selectedList.get(0);
                    if (selectedList.size() == 1) {
                        tvIdentity.setText(identity);
                    }
                    if (selectedList.size() == 2) {
                        sub_identity = selectedList.get(1);
                        tvIdentity.setText(identity + "/" + selectedList.get(1));
                    }
                    if (selectedList.size() == 3) {
                        sub_identity = selectedList.get(1) + "," + selectedList.get(2);
                        tvIdentity.setText(identity + "/" + selectedList.get(1) + "/" + selectedList.get(2));
                    }
                    tvIdentity.setTextColor(getResources().getColor(R.color.black_font));
                }
                break;
            case PictureConfig.CHOOSE_REQUEST:
                if (resultCode == RESULT_OK) {
                    // Only the first selection's compressed path is used, both for the upload file
                    // and for the avatar preview.
                    avatarFile = new File(PictureSelector.obtainMultipleResult(data).get(0).getCompressPath());
                    Glide.with(this).load(PictureSelector.obtainMultipleResult(data).get(0).getCompressPath()).placeholder(R.mipmap.icon_avatar).into(ivAvatar);
                }
                break;
        }
    }

}
