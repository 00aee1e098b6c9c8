/*
 * Shows one tab's list of profile cards in a RecyclerView with pull-to-refresh and paging by a
 * server time cursor, optionally filtered by province or city and by tag filters. newInstance
 * packs a tab index and the tab's JSON; onCreateView parses them, and initView wires the adapter,
 * the scroll and refresh listeners, and the city picker. Loading starts in lazyLoad once the view
 * exists and the page is visible. On location tabs that allow it, requestPermission,
 * requestLocation and onLocationChanged run first and end in getListData; other cases call
 * getListData directly. getListData fills modelBaseList, which the adapter shares, and follow taps
 * edit that same list in place.
 */
package com.ixvelia.tonggaoguanjia.ui.fragment;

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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixvelia.tonggaoguanjia.R;
import com.ixvelia.tonggaoguanjia.adapter.ModelBaseAdapter;
import com.ixvelia.tonggaoguanjia.constants.APPConstants;
import com.ixvelia.tonggaoguanjia.entity.GeneralResult;
import com.ixvelia.tonggaoguanjia.entity.KuListInfo;
import com.ixvelia.tonggaoguanjia.entity.LocationBean;
import com.ixvelia.tonggaoguanjia.entity.LocationOption;
import com.ixvelia.tonggaoguanjia.entity.TabListBean;
import com.ixvelia.tonggaoguanjia.http.ResponseProcess;
import com.ixvelia.tonggaoguanjia.ui.login.LoginActivity;
import com.ixvelia.tonggaoguanjia.utils.GoAction;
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

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements TencentLocationListener so that requestLocation can register this fragment and
 * onLocationChanged can take the fix.
 */
public class ModelBaseFragment extends BaseFragment implements TencentLocationListener {

    /**
     * Set by ButterKnife.bind on each onCreateView and released in onDestroyView, so the bound
     * views are null between the two.
     */
    Unbinder unbinder;
    @BindView(R.id.rv_main)
    RecyclerView rvMain;
    @BindView(R.id.ll_city)
    LinearLayout llCity;
    @BindView(R.id.ll_no_item)
    LinearLayout llNoItem;
    @BindView(R.id.iv_permission_icon)
    ImageView ivPermissionIcon;
    @BindView(R.id.tv_permission_content)
    TextView tvPermissionContent;
    @BindView(R.id.tv_permission_button)
    TextView tvPermissionButton;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.sl_main)
    SwipeRefreshLayout slMain;
    private LinearLayoutManager layoutManager;
    private ModelBaseAdapter adapter;
    /**
     * The adapter gets this exact list object. The field is never reassigned, so clear and addAll
     * followed by a notify call are how new rows reach the screen.
     */
    private List<KuListInfo.DataBeanX.DataBean> modelBaseList = new ArrayList<>();
    /**
     * Built in initLocation from the BRCity.json asset. Because initLocation catches every
     * exception, this stays null if reading or parsing fails.
     */
    private OptionsPickerView<LocationOption> pvArea;
    /**
     * Inflated once and kept across view recreations. onDestroyView detaches it so onCreateView
     * can return it again.
     */
    private View view;
    private PrivateNoticeWindow privateNoticeWindow;

    //腾讯地图的类
    private TencentLocationManager locationManager;

    /**
     * On location tabs, cityCode and provinceCode are sent as s_city and s_province. They come
     * from preferences, from the picker or from a location fix; an empty value means no filter at
     * that level.
     */
    private String cityCode = "";//城市编码
    private String provinceCode = "";
    private String province = "";
    private String city = "";
    /**
     * Paging cursor returned by the server. Null means the first page and is sent as an empty
     * "time" value.
     */
    private Long nextTime = null;
    /**
     * Updated on every scroll callback and compared with the item count in getMoreData.
     */
    private int lastVisibleItem = 0;//最后一个显示的位置
    /**
     * Set to true by setFootView when the last response had rows, and cleared once a load-more is
     * sent, so each page triggers at most one further request.
     */
    private boolean isSlidingUpward = false;
    /**
     * Passed to the ResponseProcess constructor. It is true only for the first getListData call,
     * because firstInit is cleared right after that call.
     */
    private boolean firstLoad = false;
    private boolean firstInit = true;
    /**
     * Tab position from the arguments; it is the suffix of the select_province and select_city
     * preference keys used on non-location tabs.
     */
    private int list_index;//view对应的下标

    private TabListBean.DataBean.TabListInfo tabList;

    /**
     * The keys "postion" and "tabList" must match the ones onCreateView reads. The JSON must parse
     * into a TabListInfo, because initView dereferences tabList without a check.
     */
    public static ModelBaseFragment newInstance(int postion, String json) {
        ModelBaseFragment fragment = new ModelBaseFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("postion", postion);
        bundle.putString("tabList", json);
        fragment.setArguments(bundle);
        return fragment;
    }
    /**
     * Private and only ever set to true here, so firstLoad depends on firstInit alone.
     */
    private boolean isVisible = true;//fragment是否可见的，默认可见
    private ConfirmDialog confirmDialog;
    /**
     * Replaced as a whole by onSelecte. Each entry adds its field name and its first source value
     * to the list request.
     */
    private List<TabListBean.DataBean.TabListInfo.FilterConfigBean> selectTagList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflates only on the first call; later calls reuse the view kept from before.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_model_base, container, false);
        }
        // Binding must happen again on each view creation because onDestroyView unbinds.
        unbinder = ButterKnife.bind(this, view);
        if (getArguments() != null) {
            list_index = getArguments().getInt("postion");
            // tabList stays null when there are no arguments, and initView would then fail on its
            // first use.
            tabList = new Gson().fromJson(getArguments().getString("tabList"), TabListBean.DataBean.TabListInfo.class);
        }
        initView();
        return view;
    }

    private void initView() {
        // Clears the global login flag, so the reload in onResume runs only after other code sets
        // isLogin back to true.
        APPConstants.isLogin = false;
        APPConstants.isGetMyPerson = true;
        // One dialog serves both the unfollow confirmation and the location-permission prompt.
        confirmDialog = new ConfirmDialog(getActivity());
        //初始化定位数据
        initLocation();
        //获取筛选中的地理位置
        provinceCode = SharedPreferenceUtil.getSharedStringData(getActivity(), "s_ku_province", "");
        // These keys are the ones onLocationChanged writes, so a restarted page starts from the
        // last fixed city.
        cityCode = SharedPreferenceUtil.getSharedStringData(getActivity(), "s_ku_city", "");
        // Tells the adapter whether this tab works with a location; the same flag decides the
        // request fields in getListData.
        if (tabList.getIs_need_location() == 1) {
            adapter = new ModelBaseAdapter(getActivity(), modelBaseList, true);
        } else {
            adapter = new ModelBaseAdapter(getActivity(), modelBaseList, false);
        }
        adapter.setOnItemPerformClickListener(new ModelBaseAdapter.OnItemPerformClickListener() {
            @Override
            public void onFollow(String id, int position) {
                // A non-empty s_id is required to follow; otherwise LoginActivity opens. The
                // position argument is not used.
                if (s_id != null && !"".equals(s_id)) {
                    Map<String, String> map = new HashMap<>();
                    map.put("to_user_id", id);
                    if (httpsUtil == null) {
                        httpsUtil = new HttpsUtil();
                    }
                    Map<String, String> params = httpsUtil.setCommonParams(map);
                    new ResponseProcess<GeneralResult>(getActivity(), false) {
                        @Override
                        public void onResult(GeneralResult data) {
                            // A refused follow (e.g. of oneself) shows the server's message.
                            if (data.getStatus() != 1) {
                                ShowToast.shortCenterTime(getActivity(), data.getMessage());
                                return;
                            }
                            // Marks every card of that user, since one user may appear on several
                            // rows; that is why the whole list is refreshed after.
                            for (KuListInfo.DataBeanX.DataBean info : modelBaseList) {
                                if (id.equals(info.getUser_info().getUser_id())) {
                                    info.getUser_info().setIs_follow(1);
                                }
                            }
                            adapter.notifyDataSetChanged();
                            ShowToast.showSuccess(getActivity(), "关注成功", false);
                        }
                    }.processResult(apiManager.followOthers(params));
                } else {
                    //未登录，跳转到登录界面
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }
            }

            @Override
            public void onUnFollow(String id, int position) {
                if (s_id != null && !"".equals(s_id)) {
                    // The dialog's text and listener are set after show. A failed response
                    // dismisses the dialog before the server message appears.
                    confirmDialog.show();
                    // The dialog is shared with the permission prompt, so each use sets its own
                    // text. The listener is replaced on each tap, so onSure always acts on the
                    // latest id.
                    confirmDialog.setContext("温馨提示", "确定取消关注吗？", "取消", "确定");
                    confirmDialog.setOnButtonClickListener(new ConfirmDialog.OnButtonClickListener() {
                        @Override
                        public void onSure() {
                            Map<String, String> map = new HashMap<>();
                            map.put("to_user_id", id);
                            if (httpsUtil == null) {
                                httpsUtil = new HttpsUtil();
                            }
                            Map<String, String> params = httpsUtil.setCommonParams(map);
                            new ResponseProcess<GeneralResult>(getActivity(), false) {
                                @Override
                                public void onResult(GeneralResult data) {
                                    if (data.getStatus() != 1) {
                                        confirmDialog.dismiss();
                                        ShowToast.shortCenterTime(getActivity(), data.getMessage());
                                        return;
                                    }
                                    for (KuListInfo.DataBeanX.DataBean info : modelBaseList) {
                                        if (id.equals(info.getUser_info().getUser_id())) {
                                            info.getUser_info().setIs_follow(0);
                                        }
                                    }
                                    adapter.notifyDataSetChanged();
                                    // The dialog is dismissed only once the server has answered.
                                    confirmDialog.dismiss();
                                }
                            }.processResult(apiManager.unFollowOthers(params));
                        }
                    });
                } else {
                    //未登录，跳转到登录界面
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }
            }

            @Override
            public void onLocationClick() {
                // agreeLocation defaults to true and is set to false only after a permission
                // refusal. In that case the tap asks for permission again instead of opening the
                // picker.
                if (SharedPreferenceUtil.getSharedBooleanData(getActivity(), "agreeLocation", true)) {
                    pvArea.show();
                } else {
                    requestPermission();
                }
            }
        });
        layoutManager = new LinearLayoutManager(getActivity());
        rvMain.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // layoutManager is the instance onScrolled queries for the last visible position, so it
        // must be the one attached to the list.
        rvMain.setLayoutManager(layoutManager);
        rvMain.setAdapter(adapter);
        rvMain.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any scroll-state change checks for a load-more, but only while the previous page
                // returned rows.
                if (isSlidingUpward) {
                    getMoreData();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Kept current so getMoreData can tell when the user is near the end.
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            }
        });

        slMain.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh always restarts from the first page.
                getListData(true);
            }
        });
        // llCity's visibility here comes from the layout as inflated. The saved city name goes
        // either to the header text or to the adapter.
        if (llCity.getVisibility() == View.VISIBLE) {
            tvLocation.setText(SharedPreferenceUtil.getSharedStringData(getActivity(), "s_ku_city_name",""));
        }else {
            adapter.setLocation(SharedPreferenceUtil.getSharedStringData(getActivity(), "s_ku_city_name",""));
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isUIVisible = true;
            lazyLoad();
        } else {
            isUIVisible = false;
        }
    }

    private boolean isViewCreated;
    private boolean isUIVisible;

    /**
     * Loads only when both flags are true. Clearing isViewCreated afterwards stops later
     * visibility changes from reloading until the view is created again.
     */
    private void lazyLoad() {
        if (isViewCreated && isUIVisible) {
            if (tabList.getIs_need_location() == 1) {
                // With location agreed (the default), loading goes through the permission and
                // location path, which ends in getListData through either onLocationChanged or
                // setErrorLocation. After a refusal, the saved codes are used directly.
                if (SharedPreferenceUtil.getSharedBooleanData(getActivity(), "agreeLocation", true)) {
                    requestPermission();
                } else {
                    getListData(true);
                }
            } else {
                getListData(true);
            }
            //数据加载完毕,恢复标记,防止重复加载
            isViewCreated = false;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreated = true;
        lazyLoad();
    }

    /**
     * With isRefresh true the cursor resets to the first page. With false the request continues
     * from nextTime and the results are appended.
     */
    public void getListData(boolean isRefresh) {
        if (isRefresh) {
            nextTime = null;
            adapter.setEndGone(true);
        } else {
            adapter.setEndGone(false);
        }
        if (firstInit && isVisible) {
            firstLoad = true;
        } else {
            firstLoad = false;
        }
        firstInit = false;
        Map<String,String> map = new HashMap<>();
        // For example, a nextTime of 12345 is sent as "12345", and null is sent as "".
        if (nextTime == null) {
            map.put("time", "");
        } else {
            map.put("time", nextTime + "");
        }
        map.put("tab_id", tabList.getItem_id() + "");
        if (tabList.getIs_need_location() == 1) {
            map.put("s_province", provinceCode);
        } else {
            // Non-location tabs read per-tab region keys, so list_index 2 reads "select_province2"
            // and "select_city2".
            map.put("s_province", SharedPreferenceUtil.getSharedStringData(getContext(), "select_province" + list_index, ""));
        }
        if (tabList.getIs_need_location() == 1) {
            map.put("s_city", cityCode);
        } else {
            map.put("s_city", SharedPreferenceUtil.getSharedStringData(getContext(), "select_city" + list_index, ""));
        }
        if (selectTagList != null && selectTagList.size() > 0) {
            for (int i = 0; i < selectTagList.size(); i++) {
                // Only the first source value of each filter is sent. The 不限 value maps to an
                // empty string for that field, so the field is cleared rather than omitted.
                if (selectTagList.get(i).getSource().get(0).getValue().equals("不限")) {
                    map.put(selectTagList.get(i).getField(), "");
                } else {
                    map.put(selectTagList.get(i).getField(), selectTagList.get(i).getSource().get(0).getValue());
                }
            }
        }
        if (httpsUtil == null) {
            httpsUtil = new HttpsUtil();
        }
        Map<String, String> params = httpsUtil.setCommonParams(map);
        new ResponseProcess<KuListInfo>(getActivity(), firstLoad, 1) {
            @Override
            public void onResult(KuListInfo info) {
                // The pager may have dropped the page's view (unbound) before the answer; the page
                // loads again once it is shown.
                if (rvMain == null) {
                    return;
                }
                if (info.getStatus() == 1) {
                    // A refresh replaces the rows; a load-more appends after the existing ones.
                    if (isRefresh) {
                        modelBaseList.clear();
                    }
                    modelBaseList.addAll(info.getData().getData());
                    // On a tab that needs login while no one is logged in, the rows are still
                    // stored, but the list is hidden behind a login prompt. onViewClicked
                    // recognises that prompt by the button's text.
                    if (tabList.getIs_need_login() == 1 && TextUtils.isEmpty(s_id)) {
                        slMain.setRefreshing(false);
                        llNoItem.setVisibility(View.VISIBLE);
                        rvMain.setVisibility(View.GONE);
                        tvPermissionContent.setText("当前页面需要登录～");
                        tvPermissionButton.setVisibility(View.VISIBLE);
                        tvPermissionButton.setText("请先登录");
                        return;
                    }
                    // When the list is empty, the empty panel appears, and llCity is shown on
                    // location tabs so the user can pick another city.
                    if (modelBaseList.size() == 0) {
                        llNoItem.setVisibility(View.VISIBLE);
                        if (tabList.getIs_need_location() == 1) {
                            llCity.setVisibility(View.VISIBLE);
                        } else {
                            llCity.setVisibility(View.GONE);
                        }
                        tvPermissionContent.setText("当前暂无信息哦～");
                        tvPermissionButton.setVisibility(View.GONE);
                        tvPermissionButton.setText("取消筛选");
                        rvMain.setVisibility(View.GONE);
                    } else {
                        llCity.setVisibility(View.GONE);
                        llNoItem.setVisibility(View.GONE);
                        rvMain.setVisibility(View.VISIBLE);
                    }
                    // Runs before the notify so the adapter has the new page and count values when
                    // it redraws.
                    setFootView(info);
                    adapter.notifyDataSetChanged();
                    if (slMain.isRefreshing()) {
                        slMain.setRefreshing(false);
                    }
                    firstLoad = false;
                } else {
                    // A non-1 status leaves the list untouched, stops the spinner and shows the
                    // server's message.
                    slMain.setRefreshing(false);
                    ShowToast.shortCenterTime(getActivity(), info.getMessage());
                }
            }

            @Override
            public void onResultNetError(String data) {
                super.onResultNetError(data);
                Log.e("errorData",  data);
                if (rvMain == null) {
                    return;
                }
                // The network-error panel's button text is not the login prompt, so tapping it
                // goes to getListData(true).
                rvMain.setVisibility(View.GONE);
                llNoItem.setVisibility(View.VISIBLE);
                tvPermissionContent.setText(data);
                tvPermissionButton.setText("刷新");
                tvPermissionButton.setVisibility(View.VISIBLE);
                ivPermissionIcon.setImageResource(R.mipmap.icon_net_error);
                if (slMain.isRefreshing()) {
                    slMain.setRefreshing(false);
                }
            }
        }.processResult(apiManager.getKuList(params));
    }


    /**
     * Fires when the last visible row is within two of the end. For example, with 21 items,
     * lastVisibleItem 19 gives 21 >= 21 and loads the next page.
     */
    private void getMoreData() {
        if (lastVisibleItem + 2 >= adapter.getItemCount()) {
            getListData(false);
            // Cleared so that further scroll events do nothing until setFootView sees the next
            // non-empty page.
            isSlidingUpward = false;
        }
    }

    private void setFootView(KuListInfo info) {
        // The new cursor comes from the response. An empty batch turns off further load-more
        // requests.
        nextTime = info.getData().getNexttime();
        int page = info.getData().getData().size();
        int totalpage = info.getData().getCount();
        if (page == 0) {
            isSlidingUpward = false;
        } else {
            isSlidingUpward = true;
        }
        adapter.setPageCount(totalpage);
        adapter.setDataCount(page);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on resume only while both global flags are true, following the same location
        // rule as lazyLoad.
        if (APPConstants.isLogin && APPConstants.isGetMyPerson) {
            if (tabList.getIs_need_location() == 1) {
                if (SharedPreferenceUtil.getSharedBooleanData(getActivity(), "agreeLocation", true)) {
                    requestPermission();
                } else {
                    getListData(true);
                }
            } else {
                getListData(true);
            }
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views, which is why the response callbacks check rvMain first.
        unbinder.unbind();
        // The reused view may still belong to its old container (the fragment manager may already
        // have taken it out), so it is detached here before onCreateView hands it out again.
        if (view != null && view.getParent() != null) {
            //把View从一个ViewGroup中移除，那么这个View就可以被add到另一个ViewGroup中。
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    @OnClick({R.id.ll_city, R.id.tv_permission_button})
    public void onViewClicked(View view) {
        // The permission button serves three panels. Its text decides between the login flow and a
        // fresh reload.
        switch (view.getId()) {
            case R.id.tv_permission_button:
                if (tvPermissionButton.getText().toString().equals("请先登录")) {
                    GoAction.checkLogin(getActivity());
                } else {
                    getListData(true);
                }
                break;
            case R.id.ll_city:
                if (SharedPreferenceUtil.getSharedBooleanData(getActivity(), "agreeLocation", true)) {
                    pvArea.show();
                } else {
                    requestPermission();
                }
                break;
            default:
        }


    }

    /**
     * 初始化城市数据
     */
    private void initLocation() {
        // Reads the region asset and builds two parallel lists: provinceList.get(i) is a province,
        // and cityList.get(i) holds its cities. The picker indexes both with the same first
        // option.
        try {
            //在assets目录下的BRCity.json是JSON数据
            InputStream inputStream;
            inputStream = getActivity().getAssets().open("BRCity.json");

            InputStreamReader reader = new InputStreamReader(inputStream, "UTF-8");
            BufferedReader bufferedReader = new BufferedReader(reader);
            String line;
            StringBuilder builder = new StringBuilder();
            // Lines are joined without separators, which Gson parses the same way as the original
            // JSON.
            while ((line = bufferedReader.readLine()) != null) {
                builder.append(line);
            }
            bufferedReader.close();
            reader.close();
            //解析JSON得到LocationBean列表
            Gson gson = new Gson();
            List<LocationBean> regionList = gson.fromJson(builder.toString(), new TypeToken<List<LocationBean>>() {
            }.getType());
            //从LocationBean中取省份、城市数据
            final List<LocationOption> provinceList = new ArrayList<>();
            final List<List<LocationOption>> cityList = new ArrayList<>();

            for (LocationBean location : regionList) {
                LocationOption option = new LocationOption();
                option.setCode(location.getCode());
                option.setName(location.getName());
                provinceList.add(option);

                List<LocationOption> mcityList = new ArrayList<>();

                for (LocationBean.CitylistBean city : location.getCitylist()) {
                    LocationOption citOption = new LocationOption();
                    citOption.setCode(city.getCode());
                    citOption.setName(city.getName());
                    mcityList.add(citOption);
                }
                cityList.add(mcityList);
            }
            pvArea = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    // Guards a selection made before initView has created the adapter;
                    // initLocation runs before that assignment.
                    if (adapter == null) {
                        return;
                    }
                    provinceCode = provinceList.get(options1).getCode();
                    cityCode = cityList.get(options1).get(options2).getCode();
                    // Empty codes mean "all". Both empty shows all cities; an empty city code with
                    // a province code shows the province name; otherwise the city name is shown.
                    if ("".equals(provinceCode) && "".equals(cityCode)) {
                        adapter.setLocation("当前城市：全部");
                        tvLocation.setText("当前城市：全部");
                    } else if ("".equals(cityCode) && !"".equals(provinceCode)) {
                        adapter.setLocation("当前城市：" + provinceList.get(options1).getName());
                        tvLocation.setText("当前城市：" + provinceList.get(options1).getName());
                    } else {
                        adapter.setLocation("当前城市：" + cityList.get(options1).get(options2).getName());
                        tvLocation.setText("当前城市：" + cityList.get(options1).get(options2).getName());
                    }
                    province = provinceList.get(options1).getName();
                    city = cityList.get(options1).get(options2).getName();
                    // Row 0 is refreshed to show the new city text set through setLocation.
                    adapter.notifyItemChanged(0);
                    getListData(true);
                }
            }).setTitleText("选择地区").build();
            // A null third level gives a two-column picker of provinces and their cities.
            pvArea.setPicker(provinceList, cityList, null);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * On Android 6.0 (M) and above, only ACCESS_FINE_LOCATION decides whether to ask; if it is
     * granted, the fix is requested straight away.
     */
    public void requestPermission() {
        // 判断当前定位权限有没有授权
        // 6.0及以上的系统实现有提示框的权限申请
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION,  //定位信息
                    Manifest.permission.ACCESS_COARSE_LOCATION,//定位信息
                    Manifest.permission.CHANGE_WIFI_STATE//修改网络状态
            };
            if (getActivity().checkSelfPermission(permissions[0]) != PackageManager.PERMISSION_GRANTED) {
                // 动态权限申请
                requestPermissions(permissions, 0);
                // An explanatory popup is shown over the page while the system dialog is open,
                // with the background dimmed. onRequestPermissionsResult dismisses it, and the
                // dismiss listener restores full opacity.
                privateNoticeWindow = new PrivateNoticeWindow(getActivity(), "权限使用说明", "当您使用APP时，会在内容推荐时访问地理位置权限；" +
                        "不授权上述权限，不影响APP其他功能使用");
                privateNoticeWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        LayoutUtil.backgroundAlpha(getActivity(), 1f);
                    }
                });
                LayoutUtil.backgroundAlpha(getActivity(), 0.6f);

                // The fragment's kept view anchors the popup at the top.
                privateNoticeWindow.showAtLocation(view, Gravity.TOP, 0, 0);
            } else {
                // 当前已经得到用户授权
                requestLocation();
            }
        } else {
            requestLocation();
        }
    }

    /**
     * Asks for fixes every 1000 ms at administrative-area level, which is what supplies the city
     * code and names. onLocationChanged removes the updates after its first callback, so in effect
     * one fix is taken.
     */
    private void requestLocation() {
        // 设置定位参数
        TencentLocationRequest request = TencentLocationRequest.create(); // 创建定位请求
        request.setInterval(1000);
        request.setRequestLevel(TencentLocationRequest.REQUEST_LEVEL_ADMIN_AREA);
        locationManager = TencentLocationManager.getInstance(getActivity());
        // 开始定位
        int iError = locationManager.requestLocationUpdates(request, this);
        // A nonzero return from the manager takes the failure path, which still loads the list.
        if (iError != 0) {
            ShowToast.shortCenterTime(getActivity(), "获取定位失败");
            setErrorLocation();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 0 is the request code passed by requestPermission.
        if (requestCode == 0) {
            // With the three distinct permissions requested, each granted entry is counted once,
            // so granted equals the length only when all are granted. An empty result array gives
            // 0 == 0 and goes on to requestLocation.
            int granted = 0;
            for (int i = 0; i < permissions.length; i++) {
                for (int j = 0; j < permissions.length; j++) {
                    if (permissions[j].equals(permissions[i]) && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        granted++;
                    }
                }
            }
            if (privateNoticeWindow != null && privateNoticeWindow.isShowing()) {
                privateNoticeWindow.dismiss();

            }
            if (granted == permissions.length) {
                // 权限申请成功
                requestLocation();
            } else {
                // A refusal stores agreeLocation false so later loads skip the permission path.
                // setErrorLocation then loads the list, and the dialog offers the system settings.
                SharedPreferenceUtil.setSharedBooleanData(getActivity(), "agreeLocation", false);
                setErrorLocation();
                confirmDialog.show();
                confirmDialog.setContext("温馨提示", "模卡需获取到您的位置信息，请授权模卡。", "取消", "去授权");
                confirmDialog.setOnButtonClickListener(new ConfirmDialog.OnButtonClickListener() {
                    @Override
                    public void onSure() {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // The package URI opens this app's own details page in system settings.
                        Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
                        intent.setData(uri);
                        try {
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        confirmDialog.dismiss();
                    }
                });
            }
        }
    }


    /**
     * Shows the failure text and still loads the list with whatever region codes are current.
     */
    private void setErrorLocation() {
        if (getActivity() == null) {
            return;
        }
        if (adapter == null) {
            return;
        }
        adapter.setLocation("当前定位：定位失败");
        tvLocation.setText("当前定位：定位失败");
        adapter.notifyDataSetChanged();
        getListData(true);
    }

    /**
     * Every callback ends with removeUpdates (except when the adapter is missing), so the page
     * takes one fix per requestLocation.
     */
    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int error, String reason) {
        if (getActivity() == null) {
            // Detached: the updates still stop, so the manager lets this fragment go.
            locationManager.removeUpdates(this);
            return;
        }
        if (adapter == null) {
            return;
        }
        // A nonzero error or a missing city code counts as a failed fix.
        if (error != 0 || tencentLocation.getCityCode() == null || tencentLocation.getCityCode().equals("")) {
            setErrorLocation();
        } else {
            if (adapter != null) {
                SharedPreferenceUtil.setSharedBooleanData(getActivity(), "agreeLocation", true);
                // The coordinates are reported to the server only when someone is logged in;
                // getSaveUserLocation checks that itself.
                getSaveUserLocation(tencentLocation.getLatitude() + "", tencentLocation.getLongitude() + "", tencentLocation.getAddress());
                adapter.setLocation("当前定位：" + tencentLocation.getCity());
                tvLocation.setText("当前定位：" + tencentLocation.getCity());
                cityCode = tencentLocation.getCityCode();
                province = tencentLocation.getProvince();
                city = tencentLocation.getCity();
                if (!TextUtils.isEmpty(cityCode)) {
                    // Normalises to city level by replacing the last two digits, so "110105"
                    // becomes "110100". Clearing the province code makes the query filter by city
                    // only, and the values are saved under the keys initView reads on the next
                    // start.
                    cityCode = cityCode.substring(0, 4) + "00";
                    provinceCode = "";
                    SharedPreferenceUtil.setSharedStringData(getActivity(), "s_ku_province", provinceCode);
                    SharedPreferenceUtil.setSharedStringData(getActivity(), "s_ku_city", cityCode);
                    SharedPreferenceUtil.setSharedStringData(getActivity(), "s_ku_city_name", tvLocation.getText().toString().trim());
                    getListData(true);
                }
            }
        }
        locationManager.removeUpdates(this);
    }

    @Override
    public void onStatusUpdate(String name, int status, String desc) {

    }

    // 保存经纬度用户地址
    private void getSaveUserLocation(String latitude, String longitude, String address) {
        // Skipped without a login. The response is received but ignored.
        if (TextUtils.isEmpty(s_id)) {
             return;
        }
        Map<String,String> map = new HashMap<>();
        map.put("latitude", latitude);
        map.put("longitude", longitude);
        map.put("address", address);
        if (httpsUtil == null) {
            httpsUtil = new HttpsUtil();
        }
        Map<String, String> params = httpsUtil.setCommonParams(map);
        new ResponseProcess<GeneralResult>(getActivity(),false) {
            @Override
            public void onResult(GeneralResult data) {

            }
        }.processResult(apiManager.saveUserLocation(params));


    }

    /**
     * Replaces all tag filters from the JSON and reloads from the first page. The scroll to the
     * top is posted to run after the current frame, and it checks rvMain again because the view
     * may have been unbound by then.
     */
    public void onSelecte(String json) {
        selectTagList = new Gson().fromJson(json, new TypeToken<List<TabListBean.DataBean.TabListInfo.FilterConfigBean>>() {
        }.getType());
        getListData(true);
        if (rvMain != null) {
            rvMain.post(new Runnable() {
                @Override
                public void run() {
                    if (rvMain != null) {
                        rvMain.scrollToPosition(0);
                    }
                }
            });
        }
    }



}
