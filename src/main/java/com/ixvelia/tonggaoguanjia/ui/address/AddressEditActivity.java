/*
 * Provides the screen for adding a new delivery address or editing an existing one, chosen by the
 * "type" intent extra. In edit mode the address is fetched from the server and its values are
 * stored twice: once as the live editing state and once as a cur_ baseline. A three-level
 * province/city/area picker is built from a bundled JSON asset. Saving validates the inputs and
 * then calls either the add or the edit endpoint. Leaving the screen compares the live values
 * against the baseline and asks for confirmation if anything changed.
 */
package com.ixvelia.tonggaoguanjia.ui.address;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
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
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixvelia.tonggaoguanjia.R;
import com.ixvelia.tonggaoguanjia.constants.APPConstants;
import com.ixvelia.tonggaoguanjia.entity.AddressIndex;
import com.ixvelia.tonggaoguanjia.entity.AddressItemResult;
import com.ixvelia.tonggaoguanjia.entity.GeneralResult;
import com.ixvelia.tonggaoguanjia.entity.LocationBean;
import com.ixvelia.tonggaoguanjia.entity.LocationOption;
import com.ixvelia.tonggaoguanjia.http.ResponseProcess;
import com.ixvelia.tonggaoguanjia.ui.BaseActivity;
import com.ixvelia.tonggaoguanjia.utils.HttpsUtil;
import com.ixvelia.tonggaoguanjia.utils.SharedPreferenceUtil;
import com.ixvelia.tonggaoguanjia.utils.ShowToast;
import com.ixvelia.tonggaoguanjia.view.MyScrollView;
import com.ixvelia.tonggaoguanjia.view.RoundRectLayout;
import com.ixvelia.tonggaoguanjia.view.SwitchButton;
import com.ixvelia.tonggaoguanjia.view.dialog.ConfirmDialog;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class AddressEditActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_fabu)
    TextView tvFabu;
    @BindView(R.id.tv_delete_address)
    TextView tvDeleteAddress;
    @BindView(R.id.et_contact_name)
    EditText etContactName;
    @BindView(R.id.et_contact_phone)
    EditText etContactPhone;
    @BindView(R.id.tv_contact_address_simple)
    TextView tvContactAddressSimple;
    @BindView(R.id.et_contact_address_detail)
    EditText etContactAddressDetail;
    @BindView(R.id.tv_school)
    TextView tvSchool;
    @BindView(R.id.tv_home)
    TextView tvHome;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.switch_defauled)
    SwitchButton switchDefauled;
    @BindView(R.id.scroll_view)
    MyScrollView scrollView;
    @BindView(R.id.rl_rect1)
    RoundRectLayout rlRect1;
    @BindView(R.id.rl_rect2)
    RoundRectLayout rlRect2;

    /**
     * Region picker built by initLocation; it stays null if the asset cannot be read or parsed.
     */
    private OptionsPickerView<LocationOption> pvArea;
    private ConfirmDialog confirmDialog;
    /**
     * "add" selects create mode; any other non-empty value selects edit mode, which requires the
     * "item" and "position" extras.
     */
    private String type;
    /**
     * Address passed in as JSON. Only its item_id is read, to fetch, edit or delete the server
     * record.
     */
    private AddressIndex.DataBeanX.DataBean item;
    /**
     * List index of the address on the previous screen, or -1 when the extra is absent;
     * deleteAddress compares it with the stored "select_position".
     */
    private int position;
    /**
     * Each field without the cur_ prefix holds the value being edited. The cur_ twin keeps the
     * value loaded from the server ("" or "2" in add mode), and checkBack compares against it to
     * detect unsaved changes.
     */
    private String contact_name = "", cur_contact_name = "";
    private String contact_phone = "", cur_contact_phone = "";
    private String contact_address_detail = "", cur_contact_address_detail = "";
    private String address_tag = "", cur_address_tag = "";
    /**
     * "1" means default address and "2" means not default, matching the switch listener; a new
     * address starts as not default.
     */
    private String address_defaled = "2", cur_address_defaled = "2";
    /**
     * The codes are sent to the server but have no baseline, so checkBack detects a region change
     * through the names alone.
     */
    private String provinceId = "", cityId = "", areaId = "", provinceName = "", curProvinceName = "";
    private String cityName = "", curcityName = "", areaName = "", curareaName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_address);
        ButterKnife.bind(this);
        setStatusBarColor(R.color.white);
        // setContentView must come before ButterKnife.bind, because the bound views only exist
        // once the layout is inflated.
        initView();
    }

    private void initView() {
        tvFabu.setText("保存");
        tvFabu.setVisibility(View.VISIBLE);
        confirmDialog = new ConfirmDialog(this);
        // A null or empty type leaves the title and delete button untouched and loads nothing.
        type = getIntent().getStringExtra("type");
        if (!TextUtils.isEmpty(type)) {
            if (type.equals("add")) {
                tvTitle.setText("新增收货地址");
                tvDeleteAddress.setVisibility(View.GONE);
            } else {
                tvTitle.setText("编辑收货地址");
                tvDeleteAddress.setVisibility(View.VISIBLE);
                position = getIntent().getIntExtra("position", -1);
                item = new Gson().fromJson(getIntent().getStringExtra("item"), AddressIndex.DataBeanX.DataBean.class);
                // getData is asynchronous, so the form fills in after initView returns; the picker
                // and listeners below are set up regardless of when it arrives.
                getData();
            }
        }

        // Tags start unselected; in edit mode getData selects the one that matches the server
        // value.
        tvSchool.setSelected(false);
        tvCompany.setSelected(false);
        tvHome.setSelected(false);

        initLocation();
        switchDefauled.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton button, boolean isChecked) { //切换是否为默认地址
                if (isChecked) {
                    address_defaled = "1";
                } else {
                    address_defaled = "2";
                }
            }
        });

        etContactName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Each of the three text fields hides the soft keyboard when it loses focus, using
                // the decor view's window token so that no particular field has to own it.
                if (!hasFocus) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                }
            }
        });


        etContactPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                }
            }
        });

        etContactAddressDetail.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                }
            }
        });
    }

    /**
     * Requests the full record for item_id and copies every field into both the live state and the
     * cur_ baseline, so an untouched form counts as unchanged.
     */
    private void getData() {
        Map<String, String> params = new HashMap<>();
        params.put("item_id", item.getItem_id());
        if (httpsUtil == null) {
            httpsUtil = new HttpsUtil();
        }
        Map<String, String> f_params = httpsUtil.setCommonParams(params);
        new ResponseProcess<AddressItemResult>(this, true) {
            @Override
            public void onResult(AddressItemResult response) {
                // Status 1 is success; any other status only shows the server message and leaves
                // the form as it was.
                if (response.getStatus() == 1) {
                    contact_name = response.getData().getData().getContact_name();
                    cur_contact_name = response.getData().getData().getContact_name();
                    etContactName.setText(response.getData().getData().getContact_name());
                    contact_phone = response.getData().getData().getPhone();
                    cur_contact_phone = response.getData().getData().getPhone();
                    etContactPhone.setText(response.getData().getData().getPhone());
                    provinceName = response.getData().getData().getProvince_name();
                    curProvinceName = response.getData().getData().getProvince_name();
                    provinceId = response.getData().getData().getProvince_code();
                    cityName = response.getData().getData().getCity_name();
                    curcityName = response.getData().getData().getCity_name();
                    cityId = response.getData().getData().getCity_code();
                    areaName = response.getData().getData().getArea_name();
                    curareaName = response.getData().getData().getArea_name();
                    areaId = response.getData().getData().getArea_code();

                    // The region label is the three names joined by single spaces, the same format
                    // the picker produces.
                    tvContactAddressSimple.setText(response.getData().getData().getProvince_name() + " " + response.getData().getData().getCity_name()
                            + " " + response.getData().getData().getArea_name());

                    contact_address_detail = response.getData().getData().getAddress();
                    cur_contact_address_detail = response.getData().getData().getAddress();
                    etContactAddressDetail.setText(response.getData().getData().getAddress());
                    // The four checks are independent ifs. An empty tag clears all three buttons;
                    // "家" (home), "公司" (company) and "学校" (school) each highlight one button. Any
                    // other value leaves the buttons unselected and the tag fields at "".
                    if (TextUtils.isEmpty(response.getData().getData().getTag())){
                        tvSchool.setBackgroundResource(R.drawable.shape_gray_button4);
                        tvCompany.setBackgroundResource(R.drawable.shape_gray_button4);
                        tvHome.setBackgroundResource(R.drawable.shape_gray_button4);
                        tvSchool.setSelected(false);
                        tvCompany.setSelected(false);
                        tvHome.setSelected(false);
                        address_tag = "";
                        cur_address_tag = "";
                    }
                    if ("家".equals(response.getData().getData().getTag())) {
                        tvSchool.setBackgroundResource(R.drawable.shape_gray_button4);
                        tvCompany.setBackgroundResource(R.drawable.shape_gray_button4);
                        tvHome.setBackgroundResource(R.drawable.shape_yellow_button8);
                        tvSchool.setSelected(false);
                        tvCompany.setSelected(false);
                        tvHome.setSelected(true);
                        address_tag = "家";
                        cur_address_tag = "家";
                    }
                    if ("公司".equals(response.getData().getData().getTag())) {
                        tvSchool.setBackgroundResource(R.drawable.shape_gray_button4);
                        tvCompany.setBackgroundResource(R.drawable.shape_yellow_button8);
                        tvHome.setBackgroundResource(R.drawable.shape_gray_button4);
                        tvSchool.setSelected(false);
                        tvCompany.setSelected(true);
                        tvHome.setSelected(false);
                        address_tag = "公司";
                        cur_address_tag = "公司";
                    }
                    if ("学校".equals(response.getData().getData().getTag())) {
                        tvSchool.setBackgroundResource(R.drawable.shape_yellow_button8);
                        tvCompany.setBackgroundResource(R.drawable.shape_gray_button4);
                        tvHome.setBackgroundResource(R.drawable.shape_gray_button4);
                        tvSchool.setSelected(true);
                        tvCompany.setSelected(false);
                        tvHome.setSelected(false);
                        address_tag = "学校";
                        cur_address_tag = "学校";
                    }
                    // is_default is an int turned into a string, so 1 becomes "1"; a value other
                    // than 1 still turns the switch off but keeps its own digit as the baseline.
                    address_defaled = response.getData().getData().getIs_default() + "";
                    cur_address_defaled = response.getData().getData().getIs_default() + "";
                    if (response.getData().getData().getIs_default() == 1) {
                        switchDefauled.setChecked(true);
                    } else {
                        switchDefauled.setChecked(false);
                    }

                } else {
                    ShowToast.shortCenterTime(AddressEditActivity.this, response.getMessage());
                }
                // Re-enabling here undoes the setClickable(false) that check applies before a
                // save.
                tvFabu.setClickable(true);

            }
        }.processResult(apiManager.getUserAddressItem(f_params));


    }

    /**
     * Reads BRCity.json from assets and builds three parallel lists: provinceList[p],
     * cityList[p][c] and areaList[p][c][a]. The nesting must line up so that the picker's three
     * indices address the same entry in each list.
     */
    public void initLocation() {
        try {
            InputStreamReader inputStreamReader = new InputStreamReader(getAssets().open("BRCity.json"), "UTF-8");
            BufferedReader bufReader = new BufferedReader(inputStreamReader);
            StringBuilder stringBuilder = new StringBuilder();
            String line;
            // readLine removes line breaks, which does not matter for JSON because whitespace
            // between tokens is ignored.
            while ((line = bufReader.readLine()) != null) {
                stringBuilder.append(line);
            }
            bufReader.close();
            inputStreamReader.close();
            // TypeToken keeps the generic element type, which a plain class literal cannot
            // express, so Gson can build List<LocationBean>.
            List<LocationBean> got_provinces = new Gson().fromJson(stringBuilder.toString(), new TypeToken<List<LocationBean>>() {
            }.getType());

            List<LocationOption> provinceList = new ArrayList<>();
            List<List<LocationOption>> cityList = new ArrayList<>();
            List<List<List<LocationOption>>> areaList = new ArrayList<>();

            for (LocationBean got_province : got_provinces) {
                LocationOption province = new LocationOption();
                province.setCode(got_province.getCode());
                province.setName(got_province.getName());
                provinceList.add(province);

                List<LocationOption> cities = new ArrayList<>();
                List<List<LocationOption>> areas = new ArrayList<>();

                for (LocationBean.CitylistBean got_city : got_province.getCitylist()) {
                    LocationOption city = new LocationOption();
                    city.setCode(got_city.getCode());
                    city.setName(got_city.getName());
                    cities.add(city);

                    List<LocationOption> area = new ArrayList<>();
                    for (LocationBean.CitylistBean.ArealistBean got_area : got_city.getArealist()) {
                        LocationOption area_option = new LocationOption();
                        area_option.setCode(got_area.getCode());
                        area_option.setName(got_area.getName());
                        area.add(area_option);
                    }
                    // One area list is added per city, in city order, so areas.get(c) belongs to
                    // cities.get(c).
                    areas.add(area);
                }
                // Both lists are appended together for each province, which keeps index p aligned
                // across all three levels.
                cityList.add(cities);
                areaList.add(areas);
            }
            pvArea = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    tvContactAddressSimple.setText(provinceList.get(options1).getName() + " " + cityList.get(options1).get(option2).getName()
                            + " " + areaList.get(options1).get(option2).get(options3).getName());
                    provinceId = provinceList.get(options1).getCode();
                    cityId = cityList.get(options1).get(option2).getCode();
                    areaId = areaList.get(options1).get(option2).get(options3).getCode();
                    provinceName = provinceList.get(options1).getName();
                    cityName = cityList.get(options1).get(option2).getName();
                    areaName = areaList.get(options1).get(option2).get(options3).getName();
                }
            }).setTitleText("选择所在地区")
                    .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                    .build();
            pvArea.setOnDismissListener(new OnDismissListener() {
                @Override
                public void onDismiss(Object o) {
                    // Restores the white status bar when the picker closes.
                    setStatusBarColor(R.color.white);
                }
            });
            // Hands over all three levels at once so that the picker can link the columns, showing
            // only the cities of the chosen province and the areas of the chosen city.
            pvArea.setPicker(provinceList, cityList, areaList);

        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Reads the trimmed inputs into the live fields and checks them in order, showing only the
     * first failing rule as a toast. If all pass, the save button is disabled and the add or edit
     * request is sent.
     */
    public void check() {
        contact_name = etContactName.getText().toString().trim();
        contact_phone = etContactPhone.getText().toString().trim();
        contact_address_detail = etContactAddressDetail.getText().toString().trim();
        // The length rules below apply to the text after this project helper has formatted it, not
        // to the raw input.
        contact_address_detail = com.ixvelia.tonggaoguanjia.utils.TextUtils.StringFormat(contact_address_detail);

        if (TextUtils.isEmpty(contact_name)) {
            ShowToast.shortCenterTime(AddressEditActivity.this, "请填写联系人姓名");
        } else if (contact_phone == null || "".equals(contact_phone)) {
            ShowToast.shortCenterTime(AddressEditActivity.this, "手机号不能为空");
        } else if (TextUtils.isEmpty(provinceName)) {
            ShowToast.shortCenterTime(AddressEditActivity.this, "请选择所在地区");
        } else if (TextUtils.isEmpty(contact_address_detail)) {
            ShowToast.shortCenterTime(AddressEditActivity.this, "请填写详细地址");
        } else if (contact_address_detail.length() < 6) {
            ShowToast.shortCenterTime(AddressEditActivity.this, "详细地址不能少于6个字符");
        } else if (contact_address_detail.length() > 100) {
            ShowToast.shortCenterTime(AddressEditActivity.this, "详细地址不能多于100个字符");
        } else {
            // Disabling the button blocks a second submit while the request is running; every
            // response path re-enables it.
            tvFabu.setClickable(false);
            if (type.equals("add")) {
                saveAddress();
            } else {
                editAddress();
            }

        }
    }

    /**
     * Each check compares a live value with its baseline, and the first difference opens the
     * discard dialog. Only when all six groups match does the screen close at once. The detail
     * text is compared trimmed but not passed through the formatter that check uses.
     */
    public void checkBack() {
        contact_name = etContactName.getText().toString().trim();
        contact_phone = etContactPhone.getText().toString().trim();
        contact_address_detail = etContactAddressDetail.getText().toString().trim();
        if (!contact_name.equals(cur_contact_name)) {
            back();
            return;
        }
        if (!contact_phone.equals(cur_contact_phone)) {
            back();
            return;
        }
        // Codes are not compared, so choosing a different area with the same three names counts as
        // unchanged.
        if (!provinceName.equals(curProvinceName) || !cityName.equals(curcityName) || !areaName.equals(curareaName)) {
            back();
            return;
        }
        if (!contact_address_detail.equals(cur_contact_address_detail)) {
            back();
            return;
        }
        if (!address_tag.equals(cur_address_tag)) {
            back();
            return;
        }
        if (!address_defaled.equals(cur_address_defaled)) {
            back();
            return;
        }
        finish();
    }

    /**
     * Opens the discard dialog; confirming closes the screen without saving, and the other button
     * only dismisses it.
     */
    public void back() {
        confirmDialog.show();
        // The arguments are the title, the message and the two button labels.
        confirmDialog.setContext("温馨提示", "确定放弃保存吗？", "取消", "确定");
        confirmDialog.setOnButtonClickListener(new ConfirmDialog.OnButtonClickListener() {
            @Override
            public void onSure() {
                confirmDialog.dismiss();
                finish();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // The back key runs checkBack instead of super, so the system's default close is
            // skipped and the unsaved-change check decides whether the screen closes.
            case KeyEvent.KEYCODE_BACK:
                checkBack();
                break;
            default:
                return super.onKeyDown(keyCode, event);
        }
        return false;
    }

    @OnClick({R.id.iv_back, R.id.tv_school, R.id.tv_home, R.id.tv_company, R.id.tv_delete_address, R.id.tv_fabu, R.id.rl_contact_address_simple})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                checkBack();
                break;
            case R.id.rl_contact_address_simple:
                // Opens the region picker, which must have been built by initLocation.
                pvArea.show();
                break;
            case R.id.tv_fabu:
                check();
                break;
            // The three tag buttons act as a radio group that can be cleared: tapping the selected
            // button clears all three and sets the tag to "", and tapping another button selects
            // only that one and sets its tag.
            case R.id.tv_school:
                if (tvSchool.isSelected()) {
                    tvSchool.setBackgroundResource(R.drawable.shape_gray_button4);
                    tvCompany.setBackgroundResource(R.drawable.shape_gray_button4);
                    tvHome.setBackgroundResource(R.drawable.shape_gray_button4);
                    tvSchool.setSelected(false);
                    tvCompany.setSelected(false);
                    tvHome.setSelected(false);
                    address_tag = "";
                } else {
                    tvSchool.setBackgroundResource(R.drawable.shape_yellow_button8);
                    tvCompany.setBackgroundResource(R.drawable.shape_gray_button4);
                    tvHome.setBackgroundResource(R.drawable.shape_gray_button4);
                    tvSchool.setSelected(true);
                    tvCompany.setSelected(false);
                    tvHome.setSelected(false);
                    address_tag = "学校";
                }
                break;
            case R.id.tv_home:
                if (tvHome.isSelected()) {
                    tvSchool.setBackgroundResource(R.drawable.shape_gray_button4);
                    tvCompany.setBackgroundResource(R.drawable.shape_gray_button4);
                    tvHome.setBackgroundResource(R.drawable.shape_gray_button4);
                    tvSchool.setSelected(false);
                    tvCompany.setSelected(false);
                    tvHome.setSelected(false);
                    address_tag = "";
                } else {
                    tvSchool.setBackgroundResource(R.drawable.shape_gray_button4);
                    tvCompany.setBackgroundResource(R.drawable.shape_gray_button4);
                    tvHome.setBackgroundResource(R.drawable.shape_yellow_button8);
                    tvSchool.setSelected(false);
                    tvCompany.setSelected(false);
                    tvHome.setSelected(true);
                    address_tag = "家";
                }
                break;
            case R.id.tv_company:
                if (tvCompany.isSelected()) {
                    tvSchool.setBackgroundResource(R.drawable.shape_gray_button4);
                    tvCompany.setBackgroundResource(R.drawable.shape_gray_button4);
                    tvHome.setBackgroundResource(R.drawable.shape_gray_button4);
                    tvSchool.setSelected(false);
                    tvCompany.setSelected(false);
                    tvHome.setSelected(false);
                    address_tag = "";
                } else {
                    tvSchool.setBackgroundResource(R.drawable.shape_gray_button4);
                    tvCompany.setBackgroundResource(R.drawable.shape_yellow_button8);
                    tvHome.setBackgroundResource(R.drawable.shape_gray_button4);
                    tvSchool.setSelected(false);
                    tvCompany.setSelected(true);
                    tvHome.setSelected(false);
                    address_tag = "公司";
                }
                break;
            case R.id.tv_delete_address:
                // Only an existing address can be deleted; in add mode this view is hidden and the
                // check skips it anyway.
                if (!type.equals("add")) {
                    confirmDialog.show();
                    confirmDialog.setContext("温馨提示", "确定删除该地址吗？", "取消", "确定");
                    confirmDialog.setOnButtonClickListener(new ConfirmDialog.OnButtonClickListener() {
                        @Override
                        public void onSure() {
                            // The request is sent before the dialog is dismissed; the result is
                            // handled in deleteAddress's callback.
                            deleteAddress();
                            confirmDialog.dismiss();
                        }
                    });
                }
                break;

            default:
                break;
        }
    }

    /**
     * Deletes the server record for item_id. On success, clears the stored selection if it pointed
     * at this list position, then shows a success toast.
     */
    private void deleteAddress() {
        Map<String, String> params = new HashMap<>();
        params.put("item_id", item.getItem_id());
        if (httpsUtil == null) {
            httpsUtil = new HttpsUtil();
        }
        Map<String, String> f_params = httpsUtil.setCommonParams(params);
        new ResponseProcess<GeneralResult>(this, false, "删除中...") {
            @Override
            public void onResult(GeneralResult response) {
                if (response.getStatus() == 1) {
                    // The stored position defaults to 0. For example, deleting the address at
                    // position 3 while "select_position" is 3 clears APPConstants.isAddressSelect
                    // and resets the stored value to 0; any other position leaves the selection
                    // alone.
                    if (position == SharedPreferenceUtil.getSharedIntData(AddressEditActivity.this, "select_position", 0)) {
                        APPConstants.isAddressSelect = false;
                        SharedPreferenceUtil.setSharedIntData(AddressEditActivity.this, "select_position", 0);
                    }
                    ShowToast.showSuccess(AddressEditActivity.this, "删除成功");

                } else {
                    ShowToast.shortCenterTime(AddressEditActivity.this, response.getMessage());
                }
                tvFabu.setClickable(true);
            }
        }.processResult(apiManager.getDeleteAddressItem(f_params));

    }

    /**
     * Sends the validated live values as a new address, with no item_id. Every parameter comes
     * from the fields that check has just filled.
     */
    private void saveAddress() {
        Map<String, String> params = new HashMap<>();
        params.put("contact_name", contact_name);
        params.put("phone", contact_phone);
        params.put("province_name", provinceName);
        params.put("province_code", provinceId);
        params.put("city_name", cityName);
        params.put("city_code", cityId);
        params.put("area_name", areaName);
        params.put("area_code", areaId);
        params.put("address", contact_address_detail);
        params.put("is_default", address_defaled);
        params.put("tag", address_tag);
        if (httpsUtil == null) {
            httpsUtil = new HttpsUtil();
        }
        // setCommonParams returns the map that is actually sent; the fields above are combined
        // into it by the project helper.
        Map<String, String> f_params = httpsUtil.setCommonParams(params);
        new ResponseProcess<GeneralResult>(this, false, "保存中...") {
            @Override
            public void onResult(GeneralResult response) {
                if (response.getStatus() == 1) {
                    ShowToast.showSuccess(AddressEditActivity.this, "保存成功");
                    // TimerTask runs on the Timer's own thread, so re-enabling the button is
                    // posted to the UI thread. Cancelling the timer there ends its thread after
                    // this single run, about 1000 ms after the success toast.
                    Timer t = new Timer();
                    t.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    tvFabu.setClickable(true);
                                    t.cancel();
                                }
                            });
                        }
                    }, 1000);

                } else {
                    ShowToast.shortCenterTime(AddressEditActivity.this, response.getMessage());
                    // On failure the button is re-enabled at once, so the user can correct the
                    // input and retry.
                    tvFabu.setClickable(true);
                }

            }
        }.processResult(apiManager.addUserAddress(f_params));
    }

    /**
     * Same request as saveAddress plus item_id, sent to the edit endpoint so that the server
     * updates the existing record instead of creating one.
     */
    private void editAddress() {
        Map<String, String> params = new HashMap<>();
        params.put("contact_name", contact_name);
        params.put("phone", contact_phone);
        params.put("province_name", provinceName);
        params.put("province_code", provinceId);
        params.put("city_name", cityName);
        params.put("city_code", cityId);
        params.put("area_name", areaName);
        params.put("area_code", areaId);
        params.put("address", contact_address_detail);
        params.put("is_default", address_defaled);
        params.put("tag", address_tag);
        // item is only set in edit mode, so this method is reached only when type is not "add", as
        // check guarantees.
        params.put("item_id", item.getItem_id());
        if (httpsUtil == null) {
            httpsUtil = new HttpsUtil();
        }
        Map<String, String> f_params = httpsUtil.setCommonParams(params);
        new ResponseProcess<GeneralResult>(this, false, "保存中...") {
            @Override
            public void onResult(GeneralResult response) {
                if (response.getStatus() == 1) {
                    ShowToast.showSuccess(AddressEditActivity.this, "保存成功");
                    // Same delayed re-enable as in saveAddress: the button becomes clickable again
                    // about one second after success, on the UI thread.
                    Timer t = new Timer();
                    t.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    tvFabu.setClickable(true);
                                    t.cancel();
                                }
                            });
                        }
                    }, 1000);
                } else {
                    ShowToast.shortCenterTime(AddressEditActivity.this, response.getMessage());
                    tvFabu.setClickable(true);
                }
            }
        }.processResult(apiManager.editUserAddress(f_params));
    }


}
