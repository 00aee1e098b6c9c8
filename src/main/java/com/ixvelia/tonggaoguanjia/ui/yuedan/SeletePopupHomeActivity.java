/*
 * Shows a filter screen for one list tab and returns the chosen filters to the caller. The "type"
 * extra selects the mode: "home" edits a HomeSelectIndex with area, target or identity, sex and
 * charge-mode groups, while "tonggao" edits a TonggaoSelectIndex with the area only. The saved
 * filter is loaded from SharedPreferences under the type name plus positionFrag, and every tap
 * writes into that live object and recounts the title badge. The area comes either from a
 * two-level picker built from the BRCity.json asset or from a one-shot device location fix that
 * runs from requestPermission through requestLocation to onLocationChanged. Confirming or
 * resetting writes the object back under the same key and finishes with RESULT_OK.
 */
package com.ixvelia.tonggaoguanjia.ui.yuedan;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixvelia.tonggaoguanjia.R;
import com.ixvelia.tonggaoguanjia.entity.HomeSelectIndex;
import com.ixvelia.tonggaoguanjia.entity.LocationBean;
import com.ixvelia.tonggaoguanjia.entity.LocationOption;
import com.ixvelia.tonggaoguanjia.entity.PersonIdentityResult;
import com.ixvelia.tonggaoguanjia.entity.TonggaoSelectIndex;
import com.ixvelia.tonggaoguanjia.entity.YuedanAllTargetIndex;
import com.ixvelia.tonggaoguanjia.http.ResponseProcess;
import com.ixvelia.tonggaoguanjia.ui.BaseActivity;
import com.ixvelia.tonggaoguanjia.utils.DensityUtil;
import com.ixvelia.tonggaoguanjia.utils.HttpsUtil;
import com.ixvelia.tonggaoguanjia.utils.LayoutUtil;
import com.ixvelia.tonggaoguanjia.utils.SharedPreferenceUtil;
import com.ixvelia.tonggaoguanjia.utils.ShowToast;
import com.ixvelia.tonggaoguanjia.view.PrivateNoticeWindow;
import com.ixvelia.tonggaoguanjia.view.dialog.ConfirmDialog;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Implements TencentLocationListener so that requestLocation can register this activity and
 * receive the fix in onLocationChanged.
 */
public class SeletePopupHomeActivity extends BaseActivity implements TencentLocationListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title1)
    TextView tvTitle1;
    @BindView(R.id.tv_title2)
    TextView tvTitle2;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;

    @BindView(R.id.tv_indenty_title)
    TextView tvIndentyTitle;
    @BindView(R.id.flow_layout_indenty)
    TagFlowLayout flowLayoutIndenty;
    @BindView(R.id.ll_indenty_select)
    LinearLayout llIndentySelect;

    @BindView(R.id.tv_restart)
    TextView tvRestart;
    @BindView(R.id.tv_sure)
    TextView tvSure;

    @BindView(R.id.rl_area)
    RelativeLayout rlArea;
    @BindView(R.id.ll_city)
    LinearLayout llCity;
    @BindView(R.id.ll_sex_select)
    LinearLayout llSexSelect;



    @BindView(R.id.tv_sex_title)
    TextView tvSexTitle;
    @BindView(R.id.flow_layou_sex)
    TagFlowLayout flowLayouSex;

    /**
     * Two-column province/city picker. It is built only inside initLocation's try block and opened
     * by the rl_area click.
     */
    private OptionsPickerView<LocationOption> pvArea;

    /**
     * Scratch area values shared by the picker callback, the location callback and the
     * tv_city_select click. They are copied into the live filter object only when one of those
     * paths applies them.
     */
    private String province = "";
    private String city = "";
    private String provinceId="";
    private String cityId="";



    /**
     * Identity tag adapter, used only when positionFrag is outside 0 to 3 (setWorkData).
     */
    private TagAdapter<PersonIdentityResult.DataBean.IdentityDataBean> yuedanWorkIdentityAdapter;

    private List<Integer> selectedIdentityIds = new ArrayList<>();

    /**
     * Position 0 is a synthetic "全部" entry with an empty target_id, and server targets follow it.
     * Tag positions reported by flowLayoutIndenty index directly into this list.
     */
    private List<YuedanAllTargetIndex.DataBean.TargetBean> yuedanIdentityTagList = new ArrayList<>();
    private TagAdapter<YuedanAllTargetIndex.DataBean.TargetBean> yuedanIdentityAdapter;




    private List<Integer> selectedSexIds = new ArrayList<>();
    /**
     * The order is fixed, and each label maps to a sex_id: "不限" to "0", "男" to "1" and "女" to "2".
     */
    private List<String> yuedanSexTagList = new ArrayList<>();
    private TagAdapter<String> yuedanSexAdapter;

    @BindView(R.id.rl_city_select)
    RelativeLayout rlCitySelect;
    @BindView(R.id.tv_city_select)
    TextView tvCitySelect;
    @BindView(R.id.tv_area)
    TextView tvArea;

    @BindView(R.id.ll_mode_select)
    LinearLayout llModeSelect;

    @BindView(R.id.tv_mode_title)
    TextView tvModeTitle;
    @BindView(R.id.flow_layout_mode)
    TagFlowLayout flowLayoutMode;

    private List<Integer> selectedModeIds = new ArrayList<>();
    /**
     * Each label maps to a mode_id: "全部" to "", then the four charge labels to "1" through "4", in
     * list order.
     */
    private List<String> yuedanModeTagList = new ArrayList<>();
    private TagAdapter<String> yuedanModeAdapter;


    private List<Integer> selectedWorkIdentityIds = new ArrayList<>();
    private List<PersonIdentityResult.DataBean.IdentityDataBean> yuedanWorkIdentityTagList = new ArrayList<>();

    /**
     * Either "home" or "tonggao". It decides which index object is live and which badge counter
     * runs.
     */
    private String type="";
    /**
     * Live filter for the "home" type. tonggaoSelectIndex stays null in that mode, and the reverse
     * holds for "tonggao".
     */
    private HomeSelectIndex homeSelectIndex;
    private TonggaoSelectIndex tonggaoSelectIndex;
    /**
     * Tab index from the intent, defaulting to -1. It is part of the preference key and chooses
     * between the target list and the identity list.
     */
    private int positionFrag;



    /**
     * ButterKnife.bind must run before initView, because initView and everything it calls read the
     * bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popupwindow_select_home);
        ButterKnife.bind(this);
        setStatusBarColor(R.color.white);
        initView();
    }

    /**
     * Reads the extras, restores the saved filter for this type and tab, builds the area picker
     * with initLocation, and then builds the tag groups that the type and tab need.
     */
    public void initView() {
        type = getIntent().getStringExtra("type");
        positionFrag = getIntent().getIntExtra("positionFrag", -1);
        if(type.equals("home")){
            llIndentySelect.setVisibility(View.VISIBLE);
            llSexSelect.setVisibility(View.VISIBLE);
            llModeSelect.setVisibility(View.VISIBLE);
            homeSelectIndex = new HomeSelectIndex();
            // The stored JSON is keyed per tab by positionFrag, the same key that sure() and
            // reStart() write. The parsed object replaces the fresh instance; with nothing stored
            // (first use) the fresh instance is kept.
            Type itemType = new TypeToken<HomeSelectIndex>(){}.getType();
            String stringData = SharedPreferenceUtil.getSharedStringData(this, "homeSelectIndex" + positionFrag);
            HomeSelectIndex stored = new Gson().fromJson(stringData, itemType);
            if (stored != null) homeSelectIndex = stored;
            initLocation();
            // Tabs 0 to 3 filter by target through setYuedanData. Any other value, including the
            // default -1, filters by identity through setWorkData.
            if(positionFrag==0||positionFrag==1||positionFrag==2||positionFrag==3){
                setYuedanData();
            }else{
                setWorkData();
            }

        }
        if(type.equals("tonggao")){
            // The tonggao mode keeps only the area block, so the three tag groups are hidden.
            llIndentySelect.setVisibility(View.GONE);
            llSexSelect.setVisibility(View.GONE);
            llModeSelect.setVisibility(View.GONE);
            tonggaoSelectIndex = new TonggaoSelectIndex();
            Type itemType = new TypeToken<TonggaoSelectIndex>() {}.getType();
            String stringData = SharedPreferenceUtil.getSharedStringData(this, "tonggaoSelectIndex" + positionFrag);
            TonggaoSelectIndex stored = new Gson().fromJson(stringData, itemType);
            if (stored != null) tonggaoSelectIndex = stored;
            initLocation();
            setTonggaoData();
        }

    }

    /**
     * Tab 1 hides the city block and starts no location request. The other tabs restore the saved
     * city label and request location. The target group fills in later, when the network response
     * arrives, but the sex and mode groups are built at once.
     */
    private void setYuedanData() {
        if(positionFrag==1){
            llCity.setVisibility(View.GONE);
        }else{
            llCity.setVisibility(View.VISIBLE);
            if(homeSelectIndex!=null&&!TextUtils.isEmpty(homeSelectIndex.getCityId())){
                tvArea.setText(homeSelectIndex.getCity());
                homeSelectIndex.setCity(homeSelectIndex.getCity());
                homeSelectIndex.setCityId(homeSelectIndex.getCityId());
                homeSelectIndex.setProvinceId(homeSelectIndex.getProvinceId());
                // Recount so that a restored city shows in the badge before any tap.
                check();
            }
            requestPermission();
        }

        // No request parameters are needed. setCommonParams adds the shared signed fields, and the
        // resulting map is passed to getYuedanAllTarget.
        HashMap<String, String> hashMap = new HashMap<>();
        if (httpsUtil == null) {
            httpsUtil = new HttpsUtil();
        }
        Map<String, String> sign = httpsUtil.setCommonParams(hashMap);
        new ResponseProcess<YuedanAllTargetIndex>(this,false) {
            @Override
            public void onResult(YuedanAllTargetIndex yuedanAllTargetIndex) {
                // Only status 1 builds the target group. Any other status shows the server message
                // and leaves the group empty.
                if (yuedanAllTargetIndex.getStatus() == 1) {
                    tvIndentyTitle.setText("约单对象");
                    yuedanIdentityTagList.clear();
                    // The synthetic "全部" entry is prepended, so every server target sits one
                    // position after its index in the response.
                    YuedanAllTargetIndex.DataBean.TargetBean targetBean = new YuedanAllTargetIndex.DataBean.TargetBean();
                    targetBean.setTitle("全部");
                    targetBean.setTarget_id("");
                    yuedanIdentityTagList.add(targetBean);
                    yuedanIdentityTagList.addAll(yuedanAllTargetIndex.getData().getTarget());
                    yuedanIdentityAdapter = new TagAdapter<YuedanAllTargetIndex.DataBean.TargetBean>(yuedanIdentityTagList) {
                        @Override
                        public View getView(FlowLayout parent, int position, YuedanAllTargetIndex.DataBean.TargetBean s) {
                            return setTagData(flowLayoutIndenty, s.getTitle(),position);
                        }
                    };


                    // Restores the selection by comparing the saved target_id with each entry. For
                    // example, a saved "7" in a list with ids "", "3", "7" preselects position 2.
                    // An empty saved id preselects position 0. A saved id that matches nothing
                    // leaves an empty set, so no tag is selected.
                    if(homeSelectIndex!=null){
                        if(!TextUtils.isEmpty(homeSelectIndex.getTarget_id())){
                            HashSet<Integer> integers = new HashSet<>();
                            for(int i=0;i<yuedanIdentityTagList.size();i++){
                                if(homeSelectIndex.getTarget_id().equals(yuedanIdentityTagList.get(i).getTarget_id())){
                                    integers.add(i);
                                    homeSelectIndex.setTarget_name(yuedanIdentityTagList.get(i).getTitle());
                                    homeSelectIndex.setTarget_id(yuedanIdentityTagList.get(i).getTarget_id());
                                    check();
                                }
                            }
                            yuedanIdentityAdapter.setSelectedList(integers);
                        }else{
                            yuedanIdentityAdapter.setSelectedList(0);
                        }
                    }else{
                        yuedanIdentityAdapter.setSelectedList(0);
                    }

                    flowLayoutIndenty.setAdapter(yuedanIdentityAdapter);
                    flowLayoutIndenty.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                        @Override
                        public boolean onTagClick(View view, int position, FlowLayout parent) {
                            // The tapped entry is stored when the layout still has a selection. An
                            // empty selection means the tag was deselected, so the target is
                            // cleared. Choosing "全部" stores an empty target_id, which check() does
                            // not count.
                            Set<Integer> selectedList = flowLayoutIndenty.getSelectedList();
                            if (selectedList.size() > 0) {
                                homeSelectIndex.setTarget_name(yuedanIdentityTagList.get(position).getTitle());
                                homeSelectIndex.setTarget_id(yuedanIdentityTagList.get(position).getTarget_id());
                            } else {
                                homeSelectIndex.setTarget_name("");
                                homeSelectIndex.setTarget_id("");
                            }
                            check();
                            return true;
                        }
                    });
                } else {
                    ShowToast.shortCenterTime(SeletePopupHomeActivity.this, yuedanAllTargetIndex.getMessage());
                }
            }
        }.processResult(apiManager.getYuedanAllTarget(sign));
        // The sex group does not depend on the network and is built while the target request is
        // still pending.
        tvSexTitle.setText("发起人性别");
        yuedanSexTagList.clear();
        yuedanSexTagList.add("不限");
        yuedanSexTagList.add("男");
        yuedanSexTagList.add("女");
        yuedanSexAdapter = new TagAdapter<String>(yuedanSexTagList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                return setTagData(flowLayouSex, s,position);
            }
        };

        if(homeSelectIndex!=null){
            // A sex_id of "0" means no filter and preselects "不限". Otherwise the saved sex_name is
            // matched against the labels and sex_id is derived again from the label. For example,
            // "女" selects position 2 and sets sex_id to "2".
            if(!"0".equals(homeSelectIndex.getSex_id())){
                HashSet<Integer> integers = new HashSet<>();
                for(int i=0;i<yuedanSexTagList.size();i++){
                    if(homeSelectIndex.getSex_name().equals(yuedanSexTagList.get(i))){
                        integers.add(i);
                        if("不限".equals(yuedanSexTagList.get(i))){
                            homeSelectIndex.setSex_id("0");
                        }
                        if("男".equals(yuedanSexTagList.get(i))){
                            homeSelectIndex.setSex_id("1");
                        }
                        if("女".equals(yuedanSexTagList.get(i))){
                            homeSelectIndex.setSex_id("2");
                        }
                        homeSelectIndex.setSex_name(yuedanSexTagList.get(i));
                        check();
                    }
                }
                yuedanSexAdapter.setSelectedList(integers);
            }else{
                yuedanSexAdapter.setSelectedList(0);
            }
        }else{
            yuedanSexAdapter.setSelectedList(0);
        }

        flowLayouSex.setAdapter(yuedanSexAdapter);
        flowLayouSex.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Maps the tapped label to its sex_id. Deselecting resets sex_id to "0", which
                // check() treats as inactive.
                Set<Integer> selectedList = flowLayouSex.getSelectedList();
                if (selectedList.size() > 0) {

                    if ("不限".equals(yuedanSexTagList.get(position))) {
                        homeSelectIndex.setSex_id("0");
                    }
                    if ("男".equals(yuedanSexTagList.get(position))) {
                        homeSelectIndex.setSex_id("1");
                    }
                    if ("女".equals(yuedanSexTagList.get(position))) {
                        homeSelectIndex.setSex_id("2");
                    }
                    homeSelectIndex.setSex_name(yuedanSexTagList.get(position));
                } else {
                    homeSelectIndex.setSex_id("0");
                    homeSelectIndex.setSex_name("");
                }
                check();
                return true;
            }
        });
        // The mode group is shown again here because setWorkData hides it for the other tabs.
        llModeSelect.setVisibility(View.VISIBLE);
        tvModeTitle.setText("收费模式");
        yuedanModeTagList.clear();
        yuedanModeTagList.add("全部");
        yuedanModeTagList.add("接受互勉");
        yuedanModeTagList.add("无费置换");
        yuedanModeTagList.add("费用协商");
        yuedanModeTagList.add("需要收费");
        yuedanModeAdapter = new TagAdapter<String>(yuedanModeTagList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                return setTagData(flowLayoutMode, s,position);
            }
        };

        flowLayoutMode.setAdapter(yuedanModeAdapter);
        if(homeSelectIndex!=null){
            // Restores the mode by its saved name. For example, mode_name "费用协商" selects position
            // 3 and sets mode_id to "3". An empty mode_id preselects "全部".
            if(!TextUtils.isEmpty(homeSelectIndex.getMode_id())){
                HashSet<Integer> integers = new HashSet<>();
                for(int i=0;i<yuedanModeTagList.size();i++){
                    if(homeSelectIndex.getMode_name().equals(yuedanModeTagList.get(i))){
                        integers.add(i);
                        if("全部".equals(yuedanModeTagList.get(i))){
                            homeSelectIndex.setMode_id("");
                        }
                        if("接受互勉".equals(yuedanModeTagList.get(i))){
                            homeSelectIndex.setMode_id("1");
                        }
                        if("无费置换".equals(yuedanModeTagList.get(i))){
                            homeSelectIndex.setMode_id("2");
                        }
                        if("费用协商".equals(yuedanModeTagList.get(i))){
                            homeSelectIndex.setMode_id("3");
                        }
                        if("需要收费".equals(yuedanModeTagList.get(i))){
                            homeSelectIndex.setMode_id("4");
                        }
                        homeSelectIndex.setMode_name(yuedanModeTagList.get(i));
                        check();
                    }
                }
                yuedanModeAdapter.setSelectedList(integers);
            }else{
                yuedanModeAdapter.setSelectedList(0);
            }
        }else{

            yuedanModeAdapter.setSelectedList(0);
        }
        flowLayoutMode.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Same label-to-id mapping as the restore step. "全部" and deselection both leave
                // mode_id empty, so the mode does not count in the badge.
                Set<Integer> selectedList = flowLayoutMode.getSelectedList();
                if (selectedList.size() > 0) {
                    if ("全部".equals(yuedanModeTagList.get(position))) {
                        homeSelectIndex.setMode_id("");
                    }
                    if ("接受互勉".equals(yuedanModeTagList.get(position))) {
                        homeSelectIndex.setMode_id("1");
                    }
                    if ("无费置换".equals(yuedanModeTagList.get(position))) {
                        homeSelectIndex.setMode_id("2");
                    }
                    if ("费用协商".equals(yuedanModeTagList.get(position))) {
                        homeSelectIndex.setMode_id("3");
                    }
                    if ("需要收费".equals(yuedanModeTagList.get(position))) {
                        homeSelectIndex.setMode_id("4");
                    }
                    homeSelectIndex.setMode_name(yuedanModeTagList.get(position));
                } else {
                    homeSelectIndex.setMode_id("");
                    homeSelectIndex.setMode_name("");
                }
                check();
                return true;
            }
        });
    }


    /**
     * Identity variant for tabs outside 0 to 3. It uses getPersonIdentity instead of the target
     * list, keeps the sex group, and hides the mode group at the end.
     */
    private void setWorkData() {
        if(positionFrag==3){
            llCity.setVisibility(View.GONE);
        }else{
            llCity.setVisibility(View.VISIBLE);
            if(homeSelectIndex!=null&&!TextUtils.isEmpty(homeSelectIndex.getCityId())){
                tvArea.setText(homeSelectIndex.getCity());
                homeSelectIndex.setCity(homeSelectIndex.getCity());
                homeSelectIndex.setCityId(homeSelectIndex.getCityId());
                homeSelectIndex.setProvinceId(homeSelectIndex.getProvinceId());
                check();
            }
            requestPermission();
        }
        HashMap<String, String> hashMap = new HashMap<>();
        if (httpsUtil == null) {
            httpsUtil = new HttpsUtil();
        }
        // As in setYuedanData, an empty map receives only the common signed parameters.
        Map<String, String> sign = httpsUtil.setCommonParams(hashMap);	//参数签名
        new ResponseProcess<PersonIdentityResult>(this,false) {
            @Override
            public void onResult(PersonIdentityResult result) {
                if (result.getStatus() == 1) {
                    tvIndentyTitle.setText("发起人身份");
                    yuedanWorkIdentityTagList.clear();
                    // The synthetic "全部" entry uses id 0. Ids are compared as strings, so a saved
                    // identity_id of "5" matches the entry whose id is 5 and selects its position.
                    PersonIdentityResult.DataBean.IdentityDataBean identityDataBean = new PersonIdentityResult.DataBean.IdentityDataBean();
                    identityDataBean.setName("全部");
                    identityDataBean.setId(0);
                    yuedanWorkIdentityTagList.add(identityDataBean);
                    yuedanWorkIdentityTagList.addAll(result.getData().getIdentity_data());
                    yuedanWorkIdentityAdapter = new TagAdapter<PersonIdentityResult.DataBean.IdentityDataBean>(yuedanWorkIdentityTagList) {
                        @Override
                        public View getView(FlowLayout parent, int position, PersonIdentityResult.DataBean.IdentityDataBean s) {
                            return setTagData(flowLayoutIndenty, s.getName(),position);
                        }
                    };

                    if(homeSelectIndex!=null){
                        if(!TextUtils.isEmpty(homeSelectIndex.getIdentity_id())){
                            HashSet<Integer> integers = new HashSet<>();
                            for(int i=0;i<yuedanWorkIdentityTagList.size();i++){
                                if(homeSelectIndex.getIdentity_id().equals(yuedanWorkIdentityTagList.get(i).getId()+"")){
                                    integers.add(i);
                                    homeSelectIndex.setIdentity_name(yuedanWorkIdentityTagList.get(i).getName());
                                    homeSelectIndex.setIdentity_id(yuedanWorkIdentityTagList.get(i).getId()+"");
                                    check();
                                }
                            }
                            yuedanWorkIdentityAdapter.setSelectedList(integers);
                        }else{
                            yuedanWorkIdentityAdapter.setSelectedList(0);
                        }
                    }else{
                        yuedanWorkIdentityAdapter.setSelectedList(0);
                    }
                    flowLayoutIndenty.setAdapter(yuedanWorkIdentityAdapter);
                    flowLayoutIndenty.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                        @Override
                        public boolean onTagClick(View view, int position, FlowLayout parent) {
                            Set<Integer> selectedList = flowLayoutIndenty.getSelectedList();
                            if (selectedList.size() > 0) {
                                // Id 0, the "全部" entry, is stored as an empty identity_id so that
                                // check() does not count it. Any other id is stored as its decimal
                                // string.
                                if(yuedanWorkIdentityTagList.get(position).getId()==0){
                                    homeSelectIndex.setIdentity_id("");
                                }else{
                                    homeSelectIndex.setIdentity_id(yuedanWorkIdentityTagList.get(position).getId()+"");
                                }

                                homeSelectIndex.setIdentity_name(yuedanWorkIdentityTagList.get(position).getName());
                            } else {
                                homeSelectIndex.setIdentity_id("");
                                homeSelectIndex.setIdentity_name("");
                            }
                            check();
                            return true;
                        }
                    });
                } else {
                    ShowToast.shortCenterTime(SeletePopupHomeActivity.this, result.getMessage());
                }
            }
        }.processResult(apiManager.getPersonIdentity(sign));
        // Same sex group as in setYuedanData, with the same label-to-id mapping and restore rule.
        tvSexTitle.setText("发起人性别");
        yuedanSexTagList.clear();
        yuedanSexTagList.add("不限");
        yuedanSexTagList.add("男");
        yuedanSexTagList.add("女");
        yuedanSexAdapter = new TagAdapter<String>(yuedanSexTagList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                return setTagData(flowLayouSex, s,position);
            }
        };
        if(homeSelectIndex!=null){
            if(!"0".equals(homeSelectIndex.getSex_id())){
                HashSet<Integer> integers = new HashSet<>();
                for(int i=0;i<yuedanSexTagList.size();i++){
                    if(homeSelectIndex.getSex_name().equals(yuedanSexTagList.get(i))){
                        integers.add(i);
                        if("不限".equals(yuedanSexTagList.get(i))){
                            homeSelectIndex.setSex_id("0");
                        }
                        if("男".equals(yuedanSexTagList.get(i))){
                            homeSelectIndex.setSex_id("1");
                        }
                        if("女".equals(yuedanSexTagList.get(i))){
                            homeSelectIndex.setSex_id("2");
                        }
                        homeSelectIndex.setSex_name(yuedanSexTagList.get(i));
                        check();
                    }
                }
                yuedanSexAdapter.setSelectedList(integers);
            }else{
                yuedanSexAdapter.setSelectedList(0);
            }
        }else{
            yuedanSexAdapter.setSelectedList(0);
        }
        flowLayouSex.setAdapter(yuedanSexAdapter);
        flowLayouSex.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                Set<Integer> selectedList = flowLayouSex.getSelectedList();
                if (selectedList.size() > 0) {
                    if ("不限".equals(yuedanSexTagList.get(position))) {
                        homeSelectIndex.setSex_id("0");
                    }
                    if ("男".equals(yuedanSexTagList.get(position))) {
                        homeSelectIndex.setSex_id("1");
                    }
                    if ("女".equals(yuedanSexTagList.get(position))) {
                        homeSelectIndex.setSex_id("2");
                    }
                    homeSelectIndex.setSex_name(yuedanSexTagList.get(position));
                } else {
                    homeSelectIndex.setSex_id("0");
                    homeSelectIndex.setSex_name("");
                }
                check();
                return true;
            }
        });
        // initView made the mode group visible, and this hides it again. Mode fields are not
        // edited on these tabs, so a restored mode_id still counts in check().
        llModeSelect.setVisibility(View.GONE);
    }


    /**
     * The tonggao screen offers only the area. It restores the saved city label, updates the
     * badge, and starts the location request.
     */
    private void setTonggaoData() {
        //个人定位
        llCity.setVisibility(View.VISIBLE);
        if(tonggaoSelectIndex!=null&&!TextUtils.isEmpty(tonggaoSelectIndex.getCityId())){
            tvArea.setText(tonggaoSelectIndex.getCity());
            tonggaoSelectIndex.setCity(tonggaoSelectIndex.getCity());
            tonggaoSelectIndex.setCityId(tonggaoSelectIndex.getCityId());
            tonggaoSelectIndex.setProvinceId(tonggaoSelectIndex.getProvinceId());
            checkTonggao();
        }
        requestPermission();
    }
    /**
     * Inflates one checkable tag. The width is (screen width − 50dp) / 3, which fits three tags
     * per row with 10dp left margins. For example, at 1080px and density 3, the width is (1080 −
     * 150) / 3 = 310px, the height is 120px and the margins are 30px, so a row uses 3 × 340 =
     * 1020px.
     */
    private CheckedTextView setTagData(TagFlowLayout flowLayout, String name,int position) {
        CheckedTextView tv = (CheckedTextView) LayoutInflater.from(this).inflate(R.layout.item_select_tag1, flowLayout, false);
        tv.setText(name);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(tv.getLayoutParams());
        layoutParams.width=(DensityUtil.getScreenWidth(SeletePopupHomeActivity.this)-DensityUtil.dip2px(SeletePopupHomeActivity.this,50))/3 ;
        layoutParams.height=DensityUtil.dip2px(SeletePopupHomeActivity.this,40);
        layoutParams.setMargins(DensityUtil.dip2px(SeletePopupHomeActivity.this,10),DensityUtil.dip2px(SeletePopupHomeActivity.this,10),0,0);
        tv.setGravity(Gravity.CENTER_VERTICAL);
        tv.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        tv.setLayoutParams(layoutParams);

        return tv;
    }

    /**
     * Badge count, reset and recomputed on every check() or checkTonggao() call.
     */
    private int count;
    /**
     * Counts the active home filters, at most five. An area counts through provinceId, not cityId.
     * For example, a chosen province plus sex_id "1" gives 2, and the title becomes "筛选 · " with a
     * visible "2". A count of 0 hides the number.
     */
    private void check() {
        count = 0;
        if (!TextUtils.isEmpty(homeSelectIndex.getProvinceId())) count++;
        if (!TextUtils.isEmpty(homeSelectIndex.getTarget_id())) count++;
        if (!homeSelectIndex.getSex_id().equals("0")) count++;
        if (!TextUtils.isEmpty(homeSelectIndex.getMode_id())) count++;
        if (!TextUtils.isEmpty(homeSelectIndex.getIdentity_id())) count++;
        Log.e("homeSelectIndex","cityId:"+homeSelectIndex.getCityId()+
                "target_id:"+homeSelectIndex.getTarget_id()+
                "sex_id:"+homeSelectIndex.getSex_id()+
                "mode_id:"+homeSelectIndex.getMode_id()+
                "identity_id:"+homeSelectIndex.getIdentity_id());
        if (count > 0) {
            tvTitle1.setText("筛选 · ");
            tvTitle2.setVisibility(View.VISIBLE);
            tvTitle2.setText(count + "");
        } else {
            tvTitle1.setText("筛选");
            tvTitle2.setVisibility(View.GONE);
        }
    }

    /**
     * In tonggao mode only the area counts, so the badge is 0 or 1.
     */
    private void checkTonggao() {
        count = 0;
        if (!TextUtils.isEmpty(tonggaoSelectIndex.getProvinceId())) count++;

        Log.e("tonggaoSelectIndex","cityId:"+tonggaoSelectIndex.getCityId());
        if (count > 0) {
            tvTitle1.setText("筛选 · ");
            tvTitle2.setVisibility(View.VISIBLE);
            tvTitle2.setText(count + "");
        } else {
            tvTitle1.setText("筛选");
            tvTitle2.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.iv_back, R.id.rl_area, R.id.tv_restart, R.id.tv_sure,R.id.tv_city_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                closeActivity();
                break;
            case R.id.rl_area:

                // The picker always reopens at the first option, "全部", not at the previous choice.
                pvArea.setSelectOptions(0);
                pvArea.show();
                break;
            case R.id.tv_city_select:
                // The button reads "选择定位城市" only after onLocationChanged has stored a fix. Any
                // other text, such as "获取定位" after a failed request, makes the tap retry the
                // permission and location flow.
                if(tvCitySelect.getText().equals("选择定位城市")){
                    // Without a located city only the label changes, and the filter object is left
                    // as it was.
                    if(TextUtils.isEmpty(city)){
                        tvArea.setText("全部");
                    }else{
                        // Removes a leading "当前定位：" if present, then applies the located ids to
                        // whichever filter object is live.
                        city=city.replace("当前定位：","");
                        tvArea.setText(city);
                        if(type.equals("home")){
                            homeSelectIndex.setCity(city);
                            homeSelectIndex.setCityId(cityId);
                            homeSelectIndex.setProvinceId(provinceId);
                            check();
                        }
                        if(type.equals("tonggao")){
                            tonggaoSelectIndex.setCity(city);
                            tonggaoSelectIndex.setCityId(cityId);
                            tonggaoSelectIndex.setProvinceId(provinceId);
                            checkTonggao();
                        }

                    }
                }else{
                    requestPermission();
                }

                break;
            case R.id.tv_restart:
                reStart();
                break;
            case R.id.tv_sure:
                sure();
                break;
        }
    }

    /**
     * Saves the live object under the same key that initView reads, marks RESULT_OK with an empty
     * intent, and closes.
     */
    private void sure() {
        if(type.equals("home")){
            SharedPreferenceUtil.setSharedStringData(SeletePopupHomeActivity.this,"homeSelectIndex"+positionFrag,new Gson().toJson(homeSelectIndex));
            setResult(RESULT_OK,new Intent());
        }
        if(type.equals("tonggao")){
            SharedPreferenceUtil.setSharedStringData(SeletePopupHomeActivity.this,"tonggaoSelectIndex"+positionFrag,new Gson().toJson(tonggaoSelectIndex));
            setResult(RESULT_OK,new Intent());
        }

        closeActivity();
    }

    /**
     * Resets every field to the value that check() treats as inactive: empty strings and sex_id
     * "0". It then saves and closes at once, so the reset applies without pressing confirm. The
     * tonggao mode clears only the area fields.
     */
    private void reStart() {
        if(type.equals("home")){
            homeSelectIndex.setProvinceId("");
            homeSelectIndex.setCityId("");
            homeSelectIndex.setCity("");
            homeSelectIndex.setTarget_id("");
            homeSelectIndex.setTarget_name("");
            homeSelectIndex.setSex_id("0");
            homeSelectIndex.setSex_name("");
            homeSelectIndex.setMode_id("");
            homeSelectIndex.setMode_name("");
            homeSelectIndex.setIdentity_id("");
            homeSelectIndex.setIdentity_name("");
            SharedPreferenceUtil.setSharedStringData(SeletePopupHomeActivity.this,"homeSelectIndex"+positionFrag,new Gson().toJson(homeSelectIndex));
            setResult(RESULT_OK,new Intent());
        }
        if(type.equals("tonggao")){
            tonggaoSelectIndex.setProvinceId("");
            tonggaoSelectIndex.setCityId("");
            tonggaoSelectIndex.setCity("");

            SharedPreferenceUtil.setSharedStringData(SeletePopupHomeActivity.this,"tonggaoSelectIndex"+positionFrag,new Gson().toJson(tonggaoSelectIndex));

            setResult(RESULT_OK,new Intent());
        }

        closeActivity();
    }

    /**
     * The back key closes the screen with the same slide animation as the other exits. All other
     * keys keep the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                closeActivity();
                return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * overridePendingTransition is called right after finish so that the custom exit animation
     * replaces the default one.
     */
    private void closeActivity() {
        finish();
        overridePendingTransition(R.anim.picture_anim_down_in, R.anim.picture_anim_down_in_exit);
    }


    /**
     * Reads the whole BRCity.json asset into one string and parses it as a list of LocationBean,
     * then builds the picker's two parallel levels. Both levels start with a "全部" entry whose code
     * is empty. Any read or parse exception is only printed.
     */
    public void initLocation() {

        String json="";
        try {
            InputStreamReader inputStream = new InputStreamReader(getAssets().
                    open("BRCity.json"), "UTF-8");

            BufferedReader br = new BufferedReader(inputStream);
            StringBuilder sb = new StringBuilder();
            String str;
            while ((str = br.readLine()) != null) {
                sb.append(str);
            }
            br.close();
            inputStream.close();
            json = sb.toString();
            Gson gson = new Gson();
            Type listType = new TypeToken<List<LocationBean>>() {}.getType();
            List<LocationBean> picCityBeans = gson.fromJson(json, listType);
            //选项1
            List<LocationOption> provinceList = new ArrayList<>();
            // cityList.get(i) holds the cities for provinceList.get(i). The picker relies on this
            // index pairing, so both lists must grow together.
            List<List<LocationOption>> cityList = new ArrayList<>();

            LocationOption locationOption = new LocationOption();
            locationOption.setCode("");
            locationOption.setName("全部");

            provinceList.add(locationOption);

            List<LocationOption> cityBeans1 = new ArrayList<>();
            LocationOption v = new LocationOption();
            v.setName("全部");
            v.setCode("");
            cityBeans1.add(v);
            cityList.add(cityBeans1);

            for (LocationBean picCityBean : picCityBeans) {
                LocationOption options1Items = new LocationOption();
                options1Items.setCode(picCityBean.getCode());
                options1Items.setName(picCityBean.getName());
                provinceList.add(options1Items);

                List<LocationOption> cityBeans = new ArrayList<>();
                // Only a province with more than one city gets a leading "全部". For example, cities
                // A and B give ["全部", A, B], while a single city A gives [A], so choosing that
                // province always yields A's code.
                if (picCityBean.getCitylist().size() > 1) {
                    LocationOption cityBean = new LocationOption();
                    cityBean.setName("全部");
                    cityBean.setCode("");
                    cityBeans.add(cityBean);
                }
                List<LocationBean.CitylistBean> citylistBeans = picCityBean.getCitylist();

                for (LocationBean.CitylistBean citylistBean : citylistBeans) {
                    LocationOption cityBean = new LocationOption();
                    cityBean.setCode(citylistBean.getCode());
                    cityBean.setName(citylistBean.getName());
                    cityBeans.add(cityBean);
                }
                cityList.add(cityBeans);
            }

            //选项选择器
            pvArea = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    tvArea.setTextColor(getResources().getColor(R.color.black_font));
                    provinceId=provinceList.get(options1).getCode();
                    cityId=cityList.get(options1).get(option2).getCode();
                    if("".equals(cityId)&&"".equals(provinceId)){
                        tvArea.setText("全部");
                        city="";
                    }else if("".equals(cityId)&&!"".equals(provinceId)){
                        tvArea.setText(provinceList.get(options1).getName());
                        city= provinceList.get(options1).getName();
                    }else{
                        tvArea.setText(cityList.get(options1).get(option2).getName());
                        city= cityList.get(options1).get(option2).getName();
                    }


                    province= provinceList.get(options1).getName();
                    if(type.equals("home")){
                        homeSelectIndex.setCity(city);
                        homeSelectIndex.setCityId(cityId);
                        homeSelectIndex.setProvinceId(provinceId);
                        check();
                    }
                    if(type.equals("tonggao")){
                        tonggaoSelectIndex.setCity(city);
                        tonggaoSelectIndex.setCityId(cityId);
                        tonggaoSelectIndex.setProvinceId(provinceId);
                        checkTonggao();
                    }

                }
            }).isDialog(true).setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).setTitleText("选择地区")
                    .build();
            // Passing null for the third level makes this a two-column picker.
            pvArea.setPicker(provinceList, cityList, null);

        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * On Android M and later, only fine location is checked. If it is granted, location starts at
     * once. If not, all three permissions are requested with code 0, and a notice window is shown
     * at the top over a background dimmed to 0.6, which returns to full opacity when the window is
     * dismissed.
     */
    public void requestPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            String[] strings = {Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.CHANGE_WIFI_STATE};
            if ((checkSelfPermission(strings[0])) == PackageManager.PERMISSION_GRANTED) {
                requestLocation();
            } else {
                //主动引导用户开启定位权限
                requestPermissions(strings, 0);
                privateNoticeWindow = new PrivateNoticeWindow(this, "权限使用说明", "当您使用APP时，会在内容推荐时访问地理位置权限；不授权上述权限，不影响APP其他功能使用");
                privateNoticeWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        LayoutUtil.backgroundAlpha(SeletePopupHomeActivity.this, 1f);
                    }
                });
                LayoutUtil.backgroundAlpha(this, 0.6f);
                privateNoticeWindow.showAtLocation(decorView, Gravity.TOP, 0, 0);

            }
        } else {
            // Below Android M there is no runtime check, so location starts at once.
            requestLocation();
        }
    }

    /**
     * Asks for admin-area-level fixes at a 1000 ms interval and keeps the manager so that
     * onLocationChanged and onDestroy can remove the listener. A nonzero return code means
     * registration failed. The button text then changes away from "选择定位城市", so the next tap
     * retries.
     */
    private void requestLocation() {
        TencentLocationRequest request = TencentLocationRequest.create();
        request.setInterval(1000);
        request.setRequestLevel(TencentLocationRequest.REQUEST_LEVEL_ADMIN_AREA);
        locationManager = TencentLocationManager.getInstance(SeletePopupHomeActivity.this);
        int error = locationManager.requestLocationUpdates(request, this);
        if (error != 0) {
            ShowToast.shortCenterTime(this, "获取定位失败");
            tvLocation.setText("当前定位：获取定位失败");
            tvCitySelect.setText("获取定位");

        }
    }

    private TencentLocationManager locationManager;
    private PrivateNoticeWindow privateNoticeWindow;

    @Override
    protected void onDestroy() {
        // A location request still waiting for its fix must not outlive the screen.
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
        super.onDestroy();
    }

    /**
     * Handles the answer to requestPermissions with code 0. When the names are distinct, the
     * nested loop adds one for each granted entry. For example, three requested and three granted
     * gives 3, which equals the length, so location starts. An empty result gives 0 == 0 and also
     * starts location. Any denial opens a dialog pointing to the system settings.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 0) {
            int gratedPermissionCount = 0;
            //循环遍历申请的权限
            for (int i = 0; i < permissions.length; i++) {
                //累加已授权的权限个数
                for (int j = 0; j < permissions.length; j++) {
                    if (permissions[j].equals(permissions[i]) && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        gratedPermissionCount++;
                    }
                }
            }
            // The notice window is closed before either outcome, so it never stays on top of the
            // settings dialog.
            if (privateNoticeWindow != null && privateNoticeWindow.isShowing()) {
                privateNoticeWindow.dismiss();
            }

            if (gratedPermissionCount == permissions.length) {
                requestLocation();
            } else {
                //引导用户去系统权限设置手动授权
                final ConfirmDialog dialog = new ConfirmDialog(this);
                dialog.show();
                dialog.setContext("温馨提示", "通告管家需获取到您的位置信息，请授权通告管家。", "取消", "去授权");
                dialog.setOnButtonClickListener(new ConfirmDialog.OnButtonClickListener() {
                    @Override
                    public void onSure() {
                        // Builds a package URI for this app so that the system opens its own
                        // details page. Failure to start it is only printed.
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.fromParts("package", getPackageName(), null));
                        try {
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        dialog.dismiss();
                    }
                });
            }

        }
    }

    /**
     * A fix with no city code is ignored. Otherwise the code is normalised: the first four
     * characters plus "00" for the city, and the first two plus "0000" for the province. For
     * example, "123456" gives cityId "123400" and provinceId "120000". The updates are then
     * removed, so only one fix is used.
     */
    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int error, String reason) {
        if (null != tencentLocation.getCityCode() && !tencentLocation.getCityCode().equals("")) {
            cityId = tencentLocation.getCityCode();
            province = tencentLocation.getProvince();
            city = tencentLocation.getCity();
            if (!TextUtils.isEmpty(cityId)) {
                cityId = cityId.substring(0, 4) + "00";
                provinceId = cityId.substring(0, 2) + "0000";
                tvLocation.setText(city);
                tvCitySelect.setText("选择定位城市");
            }

        }
        locationManager.removeUpdates(this);
    }

    /**
     * Required by TencentLocationListener. Status changes need no handling here.
     */
    @Override
    public void onStatusUpdate(String name, int status, String desc) {

    }
}
