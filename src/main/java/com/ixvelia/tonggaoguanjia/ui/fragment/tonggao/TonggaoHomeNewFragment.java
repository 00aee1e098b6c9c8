/*
 * Shows one tab of a paged home list. On view creation it reads the tab index and a JSON tab
 * config from its arguments, builds the list adapter and a province/city picker from a bundled
 * asset, and loads pages from the server through getData. Loading starts from initView for tab 0,
 * from setUserVisibleHint for other tabs, and from onResume after a login. It also starts from
 * pull to refresh, the picker, a location fix or failure, and onSelecte filters. The chosen area
 * ids, the city label and the location consent flag are shared through SharedPreferences keys
 * s_province, s_city, s_city_name and agreeLocation, while paging follows a server cursor kept in
 * nextTime.
 */
package com.ixvelia.tonggaoguanjia.ui.fragment.tonggao;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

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
import com.ixvelia.tonggaoguanjia.adapter.tonggao.TonggaoHomeListAdapter;
import com.ixvelia.tonggaoguanjia.constants.APPConstants;
import com.ixvelia.tonggaoguanjia.entity.AppSetInfor;
import com.ixvelia.tonggaoguanjia.entity.GeneralResult;
import com.ixvelia.tonggaoguanjia.entity.HomeTonggaoHomeIndex;
import com.ixvelia.tonggaoguanjia.entity.LocationBean;
import com.ixvelia.tonggaoguanjia.entity.LocationOption;
import com.ixvelia.tonggaoguanjia.entity.TonggaoSelectIndex;
import com.ixvelia.tonggaoguanjia.http.ResponseProcess;
import com.ixvelia.tonggaoguanjia.ui.fragment.BaseFragment;
import com.ixvelia.tonggaoguanjia.ui.tonggao.TonggaoHongrenDetailActivity;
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
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//首页
public class TonggaoHomeNewFragment extends BaseFragment implements TencentLocationListener {

    @BindView(R.id.rv_main)
    RecyclerView rvMain;
    @BindView(R.id.sl_main)
    SwipeRefreshLayout slMain;
    @BindView(R.id.iv_to_top)
    ImageView ivToTop;

    public View rootView;
    Unbinder unbinder;
    private ConfirmDialog confirmDialog;
    private TonggaoHomeListAdapter adapter;
    /**
     * Backs the adapter. The same instance is handed to the adapter and is only cleared and
     * appended to, never replaced, so the adapter sees each change once notified.
     */
    private List<HomeTonggaoHomeIndex.DataBeanX.DataBean> tonggaoList = new ArrayList<>();
    /**
     * Paging cursor. Null means the first page and is sent as an empty "time"; otherwise it holds
     * the nexttime value from the last response.
     */
    private Long nextTime = null;
    /**
     * Last visible adapter position, updated in onScrolled. It drives both the back-to-top button
     * and the load-more check.
     */
    private int lastVisibleItem = 0;
    /**
     * Set by setFootView when the last page had items, and cleared once getMoreData fires. This
     * allows at most one load-more per received page.
     */
    private boolean isSlidingUpward=false;
    @BindView(R.id.tv_permission_content)
    TextView tvPermissionContent;
    @BindView(R.id.tv_permission_button)
    TextView tvPermissionButton;
    @BindView(R.id.iv_permission_icon)
    ImageView ivPermissionIcon;
    @BindView(R.id.ll_no_item)
    LinearLayout llNoItem;
    private PrivateNoticeWindow privateNoticeWindow;
    /**
     * Passed to ResponseProcess as its second argument. It is true only for the very first request
     * made while the page is visible.
     */
    private boolean firstLoad = false;
    /**
     * True until the first getData call, after which it stays false for the life of the instance.
     */
    private boolean firstInit = true;
    /**
     * Mirrors setUserVisibleHint. It starts true, so a page whose hint is never set counts as
     * visible for firstLoad.
     */
    private boolean isVisible = true;

    private TencentLocationManager locationManager;
    private LinearLayoutManager layoutManager;
    @BindView(R.id.ll_city)
    LinearLayout llCity;
    @BindView(R.id.tv_location)
    TextView tvLocation;

    private String province = "";
    private String city = "";
    /**
     * Ids sent as s_province and s_city on location tabs. Empty strings mean no area was chosen.
     */
    private String provinceId = "";
    private String cityId = "";

    /**
     * Built in initLocation. It stays unset if reading or parsing the asset throws before the
     * build.
     */
    private OptionsPickerView<LocationOption> pvArea;

    /**
     * Filter from onSelecte. Once set, getData takes the area ids from it instead of from the
     * picker or location.
     */
    private TonggaoSelectIndex tonggaoSelectIndex;
    /**
     * Read from argument "i". Tab 0 loads at view creation, and tab 2 asks for location when it
     * becomes visible.
     */
    private int tabIndex;
    /**
     * Parsed from the "tgtab" JSON argument in onCreateView. initView and getData read it
     * directly, so they rely on that parse having run first.
     */
    private AppSetInfor.DataBean.TgtabBean tgtab;
    /**
     * The tab config travels as a JSON string. The keys "i" and "tgtab" must match those read in
     * onCreateView.
     */
    public static TonggaoHomeNewFragment newInstance(int tabIndex,String tgtab) {
        TonggaoHomeNewFragment fragment = new TonggaoHomeNewFragment();
        Bundle args = new Bundle();
        args.putInt("i",tabIndex);
        args.putString("tgtab",tgtab);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        // Tab 0 loads from initView. Other tabs load when they become visible. Before
        // onCreateView, tabIndex is 0 and tgtab is null, so nothing happens here: a page created while in
        // view comes back here from initView once its arguments are read.
        if (isVisibleToUser && tabIndex!=0){
            if (tgtab != null) {
                if (tgtab.getIs_need_location() == 1) {
                    if (SharedPreferenceUtil.getSharedBooleanData(getActivity(), "agreeLocation", true)) {
                        // Among location tabs with consent, only tab 2 locates on becoming
                        // visible. The others load with the stored area.
                        if (isVisibleToUser && tabIndex==2){
                            requestPermission();
                        }else {
                            getData(true);
                        }
                    } else {
                        getData(true);
                    }
                } else {
                    getData(true);
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView survives onDestroyView, so a recreated view reuses it. onDestroyView detaches
        // it from its old parent to allow this.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_home_new_tonggao, container, false);
        }
        // Bound again on every creation because onDestroyView unbinds, which leaves the @BindView
        // fields null.
        unbinder = ButterKnife.bind(this, rootView);
        if (getArguments()!=null){
            tabIndex = getArguments().getInt("i");
            tgtab = new Gson().fromJson(getArguments().getString("tgtab"), AppSetInfor.DataBean.TgtabBean.class);
        }
        // Runs on every onCreateView, so the adapter, picker and list setup are rebuilt each time
        // the view is recreated.
        initView();

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only when APPConstants.isLogin was set elsewhere. The flag is cleared here, so
        // only the first page to resume after a login reloads.
        if (tgtab!=null) {
            if (APPConstants.isLogin) {
                if (tgtab.getIs_need_location() == 1) {
                    if (SharedPreferenceUtil.getSharedBooleanData(getActivity(), "agreeLocation", true)) {
                        requestPermission();
                    } else {
                        getData(true);
                    }
                } else {
                    getData(true);
                }
                APPConstants.isLogin = false;
            }
        }
    }

    public void initView() {
        // Clears the flag at view creation so that the following onResume does not reload on top
        // of the initial load.
        APPConstants.isLogin = false;
        confirmDialog = new ConfirmDialog(getActivity());
        initLocation();

        // This manager is the one installed below and queried in onScrolled. It replaces the
        // anonymous non-scrolling manager set just after.
        layoutManager = new LinearLayoutManager(getActivity());

        rvMain.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        // Passes the tab's location flag to the adapter as its third argument.
        if (tgtab.getIs_need_location() == 1) {
            adapter = new TonggaoHomeListAdapter(getActivity(), tonggaoList, true);
        } else {
            adapter = new TonggaoHomeListAdapter(getActivity(), tonggaoList, false);
        }

        rvMain.setLayoutManager(layoutManager);
        rvMain.setAdapter(adapter);
        // Item clicks open the detail screen with the item id. Location clicks show the picker
        // when consent is stored as true, and ask for permission again otherwise.
        adapter.setOnItemPerformClickListener(new TonggaoHomeListAdapter.OnItemPerformClickListener() {
            @Override
            public void onClick(String itemId, int position) {
                Intent intent = new Intent(getActivity(), TonggaoHongrenDetailActivity.class);
                intent.putExtra("item_id", itemId);
                startActivity(intent);
            }

            @Override
            public void onLocationClick() {
                if (SharedPreferenceUtil.getSharedBooleanData(getActivity(), "agreeLocation", true)) {
                    pvArea.show();
                } else {
                    requestPermission();
                }
            }
        });

        rvMain.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Checks for load-more only on scroll state changes that follow a non-empty page.
                // getMoreData then decides whether the end is near.
                if (isSlidingUpward) {
                    getMoreData();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                // Position 7 is the eighth row. From there on, the back-to-top button is shown.
                if (lastVisibleItem >= 7){
                    ivToTop.setVisibility(View.VISIBLE);
                }else {
                    ivToTop.setVisibility(View.GONE);
                }
            }
        });

        // Restores the last chosen area ids. Both stay empty if nothing was ever stored.
        provinceId = SharedPreferenceUtil.getSharedStringData(getActivity(), "s_province", "");
        cityId = SharedPreferenceUtil.getSharedStringData(getActivity(), "s_city", "");
        // llCity is visible only in the empty-list state. There the label goes in the header,
        // otherwise into the adapter row.
        if (llCity.getVisibility()==View.VISIBLE){
            tvLocation.setText(SharedPreferenceUtil.getSharedStringData(getActivity(),"s_city_name",""));
        }else {
            adapter.setLocation(SharedPreferenceUtil.getSharedStringData(getActivity(),"s_city_name",""));
        }

        //刷新监听
        slMain.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (tgtab!=null) {
                    getData(true);
                }
            }
        });

        // Tab 0 loads right away. Another tab that is already visible replays setUserVisibleHint,
        // now that tabIndex and tgtab are set.
        if (tabIndex==0){
            getData(true);
        } else if (getUserVisibleHint()) {
            setUserVisibleHint(true);
        }
    }

    public void initLocation() {
        try {
            // Reads the whole asset into one string by joining its lines. The dropped line breaks
            // do not matter to the JSON parser.
            InputStreamReader inputReader = new InputStreamReader(getActivity().getAssets().open("BRCity.json"), "UTF-8");
            BufferedReader bufReader = new BufferedReader(inputReader);
            String line = "";
            String Result = "";
            while ((line = bufReader.readLine()) != null)
                Result += line;
            bufReader.close();
            inputReader.close();

            Gson gson = new Gson();
            Type listType = new TypeToken<List<LocationBean>>() {}.getType();
            List<LocationBean> temp = gson.fromJson(Result , listType);

            final List<LocationOption> provinceList = new ArrayList<LocationOption>();
            final List<List<LocationOption>> cityList = new ArrayList<List<LocationOption>>();

            // Builds two parallel lists for the linked two-level picker. cityList.get(i) holds the
            // cities of provinceList.get(i), so options1 indexes a province and options2 a city
            // within it.
            for (LocationBean locationBean : temp) {
                LocationOption option = new LocationOption();
                option.setCode(locationBean.getCode());
                option.setName(locationBean.getName());
                provinceList.add(option);

                List<LocationOption> citys = new ArrayList<>();
                for (LocationBean.CitylistBean citylist : locationBean.getCitylist()) {
                    LocationOption cityOption = new LocationOption();
                    cityOption.setCode(citylist.getCode());
                    cityOption.setName(citylist.getName());
                    citys.add(cityOption);
                }
                cityList.add(citys);
            }
            pvArea = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    // Only acts once the adapter exists. It stores the picked ids, then derives
                    // the label from them.
                    if (adapter!=null){
                        provinceId = provinceList.get(options1).getCode();
                        cityId = cityList.get(options1).get(options2).getCode();
                        SharedPreferenceUtil.setSharedStringData(getActivity(),"s_province",provinceId);
                        SharedPreferenceUtil.setSharedStringData(getActivity(),"s_city",cityId);
                        // Label rule: both ids empty shows "全部", and only the city id empty shows
                        // the province name. Any other pick shows the city name.
                        if ("".equals(provinceId) && "".equals(cityId)){
                            adapter.setLocation("当前城市："+"全部");
                            tvLocation.setText("当前城市："+"全部");

                        }else if ("".equals(cityId) && !"".equals(provinceId)){
                            adapter.setLocation("当前城市："+provinceList.get(options1).getName());
                            tvLocation.setText("当前城市："+provinceList.get(options1).getName());
                        }else {
                            adapter.setLocation("当前城市："+cityList.get(options1).get(options2).getName());
                            tvLocation.setText("当前城市："+cityList.get(options1).get(options2).getName());
                        }
                        // The stored label includes its prefix. initView and getData later display
                        // it unchanged.
                        SharedPreferenceUtil.setSharedStringData(getActivity(),"s_city_name",tvLocation.getText().toString().trim());
                        province = provinceList.get(options1).getName();
                        city = cityList.get(options1).get(options2).getName();
                        // Refreshes adapter row 0, then reloads the first page with the new ids.
                        adapter.notifyItemChanged(0);
                        getData(true);
                    }
                }})
                    .setTitleText("选择地区")
                    .build();

            // The third level is null, so the picker shows only province and city.
            pvArea.setPicker(provinceList, cityList, null);
        } catch (Exception e) {
            // Any failure while reading or parsing only prints a trace and leaves pvArea unset.
            e.printStackTrace();
        }
    }

    //请求权限
    public void requestPermission() {
        // Below API 23, permissions are granted at install, so location is requested directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Only the first entry, fine location, is checked. If it is already granted, no
            // request is made even though the other two are listed.
            String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.CHANGE_WIFI_STATE};
            //检查是否获取该权限,已获取，返回PackageManager.PERMISSION_GRANTED；
            //未获取，返回：PackageManager.PERMISSION_DENIED
            if (getActivity().checkSelfPermission(permissions[0])
                    != PackageManager.PERMISSION_GRANTED) {
                //请求权限
                requestPermissions(permissions, 0);
                // Shows an explanation at the top while the system dialog is pending and dims the
                // background to 0.6. Dismissal restores it to 1, and onRequestPermissionsResult
                // closes the window.
                privateNoticeWindow = new PrivateNoticeWindow(getActivity(),
                        "权限使用说明", "当您使用APP时，会在内容推荐时访问地理位置权限；不授权上述权限，不影响APP其他功能使用");
                privateNoticeWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        LayoutUtil.backgroundAlpha(getActivity(), 1f);
                    }
                });
                LayoutUtil.backgroundAlpha(getActivity(), 0.6f);
                privateNoticeWindow.showAtLocation(rootView, Gravity.TOP, 0, 0);

            } else {
                requestLocation();
            }
        } else {
            requestLocation();
        }
    }

    public void requestLocation() {
        TencentLocationRequest locationRequest = TencentLocationRequest.create();
        // Admin-area level asks for province and city fields, which onLocationChanged reads.
        locationRequest.setInterval(1000);
        locationRequest.setRequestLevel(TencentLocationRequest.REQUEST_LEVEL_ADMIN_AREA);

        locationManager = TencentLocationManager.getInstance(getActivity());

        // A non-zero return means the listener was not registered and no callback will come. The
        // failure label and the load therefore happen here.
        int error = locationManager.requestLocationUpdates(locationRequest,this);

        if (error != 0) {
            setErrorLocation();
            ShowToast.shortCenterTime(getActivity(), "获取定位失败");
        }
    }

    @Override
    public void onLocationChanged(TencentLocation location, int error, String reason) {
        // Updates are removed at the first callback, whether or not it carried a city or the view
        // is still there, so the 1000 ms interval yields a single fix.
        locationManager.removeUpdates(this);
        // Once updates are removed, this returns without loading if the fragment is detached or
        // its views are unbound.
        if (getActivity()==null) return;
        if (tvLocation==null) return;

        // A fix is used only if it came without error, has a non-empty city code and the adapter
        // exists. A good fix also records that location is agreed. Any other answer shows the
        // failure and loads the list with the area it has.
        if (error == 0 && location.getCityCode() != null && !location.getCityCode().equals("") && adapter!=null) {
            SharedPreferenceUtil.setSharedBooleanData(getActivity(), "agreeLocation", true);
            // Sends the coordinates to the server. getSaveUserLocation skips this when there is no
            // session id.
            getSaveUserLocation(location.getLatitude() + "", location.getLongitude() + "",location.getAddress());
            adapter.setLocation("当前定位：" + location.getCity());
            tvLocation.setText("当前定位：" + location.getCity());
            cityId = location.getCityCode();
            province = location.getProvince();
            city = location.getCity();
            // Keeps the first four characters of the city code and appends "00", so "440305"
            // becomes "440300". provinceId is cleared so only the city id is sent, and s_province
            // in preferences is left as it was.
            cityId = cityId.substring(0, 4)+"00";
            provinceId = "";
            SharedPreferenceUtil.setSharedStringData(getActivity(),"s_city",cityId);
            SharedPreferenceUtil.setSharedStringData(getActivity(),"s_city_name",tvLocation.getText().toString().trim());
            getData(true);
        } else {
            setErrorLocation();
        }
    }
    /**
     * Status updates from the location service are ignored.
     */
    @Override
    public void onStatusUpdate(String name, int status, String desc) {

    }

    //定位失败
    private void setErrorLocation(){
        // Guards against a detached fragment, or a call made before initView created the adapter.
        if (getActivity()==null) return;
        if (adapter==null) return;
        adapter.setLocation("当前定位：" + "定位失败");
        tvLocation.setText("当前定位：" + "定位失败");
        adapter.notifyDataSetChanged();
        // Even on failure, the list loads with whatever provinceId and cityId currently hold.
        getData(true);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 0 matches the requestPermissions call in requestPermission.
        if (requestCode == 0) {
            int permission = 0;
            // With distinct names, the inner loop matches only j == i, so permission counts the
            // granted entries. All three must be granted; a partial grant such as coarse only
            // counts as refusal. An empty result array gives 0 == 0 and goes on to locate.
            for (int i = 0; i < permissions.length; i++) {
                for (int j = 0; j < permissions.length; j++) {
                    if (permissions[j].equals(permissions[i])) {
                        if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                            permission++;
                        }
                    }
                }
            }
            if (privateNoticeWindow!=null && privateNoticeWindow.isShowing()){
                privateNoticeWindow.dismiss();
            }

            // 用户已经同意该权限
            if (permission == permissions.length) {
                requestLocation();
            } else {
                // Stores the refusal, so later entry points load directly instead of asking again.
                // Only a good location fix sets it back to true.
                SharedPreferenceUtil.setSharedBooleanData(getActivity(), "agreeLocation", false);
                setErrorLocation();
                confirmDialog.show();
                confirmDialog.setContext("温馨提示", "通告管家需获取到您的位置信息，请授权通告管家。", "取消", "去授权");
                confirmDialog.setOnButtonClickListener(new ConfirmDialog.OnButtonClickListener() {
                    @Override
                    public void onSure() {
                        // Opens this app's system settings page. If no activity can handle the
                        // intent, the exception is caught.
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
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

    //上滑加载
    private void getMoreData() {
        // Loads when the last visible row is within three of the end; with 20 items, position 17
        // gives 20 >= 20 and loads. Clearing the flag makes the next load wait for setFootView.
        if (lastVisibleItem + 3 >= adapter.getItemCount()){
            getData(false);
            isSlidingUpward = false;
        }
    }

    public void getData(final boolean isRefresh) {
        // A refresh resets the cursor to the first page. The adapter's end flag is true for
        // refreshes and false for load-more.
        if (isRefresh) {
            nextTime = null;
            adapter.setEndGone(true);
        }else {
            adapter.setEndGone(false);
        }
        // firstLoad is true only for the first call made while the page is visible. Every later
        // call sends false.
        if (firstInit && isVisible){
            firstLoad = true;
        }else {
            firstLoad = false;
        }
        firstInit = false;
        Map<String, String> map = new HashMap<>();
        if (nextTime==null){
            map.put("time","");
        }else {
            map.put("time",nextTime+"");
        }
        // A filter from onSelecte takes precedence and copies its ids into the fields. If its
        // province id is empty, no area keys are sent at all, even on a location tab.
        if (tonggaoSelectIndex!=null){
            if (!TextUtils.isEmpty(tonggaoSelectIndex.getProvinceId())) {
                provinceId = tonggaoSelectIndex.getProvinceId();
                cityId = tonggaoSelectIndex.getCityId();
                map.put("s_province", provinceId);
                map.put("s_city", cityId);
            }
        }else {
            if (tgtab.getIs_need_location() == 1)
            map.put("s_province", provinceId);
            if (tgtab.getIs_need_location() == 1)
            map.put("s_city", cityId);
        }
        map.put("tab_id",tgtab.getItem_id()+"");
        if (httpsUtil==null) {
            httpsUtil = new HttpsUtil();
        }
        Map<String, String> params = httpsUtil.setCommonParams(map);
        new ResponseProcess<HomeTonggaoHomeIndex>(getActivity(), firstLoad, 1) {
            @Override
            public void onResult(HomeTonggaoHomeIndex bean) {
                // The views are unbound while the pager has dropped the page; it loads again when back.
                if (llNoItem == null) {
                    return;
                }
                // Status 1 is success. Anything else stops the refresh spinner and shows the
                // server message.
                if (bean.getStatus()==1){
                    if (isRefresh){
                        tonggaoList.clear();
                    }
                    // New rows are appended. On load-more they follow the rows already shown, and
                    // on refresh the list was cleared first.
                    tonggaoList.addAll(bean.getData().getData());

                    // The empty check comes before the login check. An empty list shows the empty
                    // view, with the city header on location tabs. A tab needing login with no
                    // s_id shows a login prompt, and otherwise the list is shown.
                    if (tonggaoList.size()==0){//没有任何内容
                        llNoItem.setVisibility(View.VISIBLE); //没有任何内容时
                        if (tgtab.getIs_need_location()==1) {
                            llCity.setVisibility(View.VISIBLE);
                            adapter.setLocation(SharedPreferenceUtil.getSharedStringData(getActivity(),"s_city_name",""));
                            tvLocation.setText(SharedPreferenceUtil.getSharedStringData(getActivity(),"s_city_name",""));
                        } else {
                            llCity.setVisibility(View.GONE);
                        }
                        rvMain.setVisibility(View.GONE);
                        ivPermissionIcon.setImageResource(R.mipmap.icon_no_item);
                        tvPermissionContent.setText("当前暂无信息哦～");
                        tvPermissionButton.setVisibility(View.GONE);
                        tvPermissionButton.setText("取消筛选");
                    }
                    else if (tgtab.getIs_need_login()==1 && TextUtils.isEmpty(s_id)){//没有登陆
                        llNoItem.setVisibility(View.VISIBLE);
                        rvMain.setVisibility(View.GONE);
                        ivPermissionIcon.setImageResource(R.mipmap.icon_no_item);
                        tvPermissionContent.setText("当前页面需要登录～");
                        tvPermissionButton.setVisibility(View.VISIBLE);
                        tvPermissionButton.setText("请先登录");
                    }else { //有内容的情况下
                        if (tgtab.getIs_need_location()==1){
                            adapter.setLocation(SharedPreferenceUtil.getSharedStringData(getActivity(),"s_city_name",""));
                        }
                        llCity.setVisibility(View.GONE);
                        llNoItem.setVisibility(View.GONE);
                        rvMain.setVisibility(View.VISIBLE);
                    }
                    // The cursor and counts are updated before the adapter is notified.
                    setFootView(bean);
                    if (adapter!=null) {
                        adapter.notifyDataSetChanged();
                    }
                    if (slMain.isRefreshing())
                        slMain.setRefreshing(false);
                    firstLoad = false;
                    //请求结束
                } else {
                    if (slMain.isRefreshing())
                        slMain.setRefreshing(false);
                    ShowToast.shortCenterTime(getActivity(), bean.getMessage());
                }
            }

            @Override
            public void onResultNetError(String reject) {
                super.onResultNetError(reject);
                if (llNoItem == null) {
                    return;
                }
                // Shows the error view with a "刷新" button. onViewClicked treats that button as a
                // reload.
                llNoItem.setVisibility(View.VISIBLE);
                rvMain.setVisibility(View.GONE);
                tvPermissionContent.setText(reject);
                tvPermissionButton.setVisibility(View.VISIBLE);
                tvPermissionButton.setText("刷新");
                ivPermissionIcon.setImageResource(R.mipmap.icon_net_error);

                if (slMain.isRefreshing())
                    slMain.setRefreshing(false);
            }
        }.processResult(apiManager.getHomeTonggaoList(params));
    }

    private void setFootView(HomeTonggaoHomeIndex entity){
        // The next request sends this value as "time".
        nextTime = entity.getData().getNexttime();
        int num = entity.getData().getData().size();
        int total = entity.getData().getCount();
        // An empty page stops further load-more, and a non-empty page allows one more. The total
        // count and page size go to the adapter.
        if (num==0){
            isSlidingUpward = false;
        }else {
            isSlidingUpward = true;
        }
        adapter.setPageCount(total);
        adapter.setDataCount(num);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views. The network callbacks check llNoItem and tvLocation to
        // detect this state.
        unbinder.unbind();
        //因为复用了rootView ,所以在onDestroyView,rootView若还有父控件（fragment 库可能已先移除）需要把它移除，以免报：this rootview already has a parent错误
        if (rootView != null && rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    //点击
    @OnClick({R.id.tv_permission_button, R.id.iv_to_top,R.id.ll_city})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_permission_button:
                // The button's text picks the action. The login text goes to login, and any other
                // text, such as "刷新", reloads through the location path.
                if (tvPermissionButton.getText().toString().equals("请先登录")){
                    GoAction.checkLogin(getActivity());
                } else {
                    if (tgtab.getIs_need_location()==1) {
                        if (SharedPreferenceUtil.getSharedBooleanData(getActivity(), "agreeLocation", true)) {
                            requestPermission();
                        } else {
                            getData(true);
                        }
                    } else {
                        getData(true);
                    }
                }
                break;

            case R.id.iv_to_top:
                // rvMain is null after unbind, hence the check.
                if (rvMain != null)
                    rvMain.scrollToPosition(0);
                break;

            case R.id.ll_city:
                // The default of true treats consent as given until a refusal is stored.
                if (SharedPreferenceUtil.getSharedBooleanData(getActivity(), "agreeLocation", true)) {
                    pvArea.show();
                }else {
                    requestPermission();
                }
                break;

        }
    }

    //筛选
    public void onSelecte(int position, TonggaoSelectIndex tonggaoSelectIndex) {
        // The filter is kept for all later loads, including pull to refresh.
        this.tonggaoSelectIndex = tonggaoSelectIndex;
        getData(true);
    }

    private void getSaveUserLocation(String latitude,String longitude,String address ) {
        // Only sent when a session id exists.
        if (TextUtils.isEmpty(s_id))return;
        Map<String, String> map = new HashMap<>();
        map.put("latitude",latitude);
        map.put("longitude",longitude);
        map.put("address",address);
        if (httpsUtil==null) {
            httpsUtil = new HttpsUtil();
        }
        Map<String, String> params = httpsUtil.setCommonParams(map);
        // The response is ignored; the second argument is false here.
        new ResponseProcess<GeneralResult>(getActivity(), false) {
            @Override
            public void onResult(GeneralResult bean) {

            }
        }.processResult(apiManager.saveUserLocation(params));

    }


}
