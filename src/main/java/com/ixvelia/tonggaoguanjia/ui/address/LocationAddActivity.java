/*
 * Lets the user pick a place from a map and a list of nearby points of interest, and returns it to
 * the caller as a result intent and in shared preferences. Once the location permission is
 * granted, one device fix centres the map, drops a marker and loads places around it through a
 * reverse-geocode request. After that, dragging the map reloads around the new centre, scrolling
 * to the end of the list pages onward, and typing runs a keyword search in the current city.
 * Tapping a row fills the selection fields that the confirm button hands back, while back clears
 * the stored keys. Shared flags decide whether a finished camera move reloads the list and whether
 * more pages may load, and a load counter drops late answers.
 */
package com.ixvelia.tonggaoguanjia.ui.address;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvelia.tonggaoguanjia.R;
import com.ixvelia.tonggaoguanjia.adapter.LocationListAdapter;
import com.ixvelia.tonggaoguanjia.entity.LocationInfo;
import com.ixvelia.tonggaoguanjia.ui.BaseActivity;
import com.ixvelia.tonggaoguanjia.utils.DensityUtil;
import com.ixvelia.tonggaoguanjia.utils.LayoutUtil;
import com.ixvelia.tonggaoguanjia.utils.SharedPreferenceUtil;
import com.ixvelia.tonggaoguanjia.utils.ShowToast;
import com.ixvelia.tonggaoguanjia.utils.StatusBarUtil;
import com.ixvelia.tonggaoguanjia.view.PrivateNoticeWindow;
import com.ixvelia.tonggaoguanjia.view.dialog.ConfirmDialog2;
import com.tencent.lbssearch.TencentSearch;
import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.httpresponse.Poi;
import com.tencent.lbssearch.object.param.Geo2AddressParam;
import com.tencent.lbssearch.object.param.SearchParam;
import com.tencent.lbssearch.object.result.Geo2AddressResultObject;
import com.tencent.lbssearch.object.result.SearchResultObject;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.tencent.map.geolocation.TencentLocationUtils;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdate;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the location listener so the Tencent location manager calls onLocationChanged on this
 * activity; the listener is removed after the first answer, whether it is a fix or an error.
 */
public class LocationAddActivity extends BaseActivity implements TencentLocationListener {
    @BindView(R.id.tv_search_location)
    TextView tvSearchLocation;
    @BindView(R.id.ll_search_location)
    LinearLayout llSearchLocation;
    @BindView(R.id.et_search_location)
    EditText etSearchLocation;
    @BindView(R.id.tv_delete_search)
    TextView tvDeleteSearch;
    @BindView(R.id.iv_back)
    TextView ivBack;
    @BindView(R.id.iv_share)
    TextView ivShare;
    @BindView(R.id.iv_title_line)
    ImageView ivTitleLine;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.ll_search_location_2)
    LinearLayout llSearchLocation2;
    @BindView(R.id.rl_search_location)
    RelativeLayout rlSearchLocation;
    @BindView(R.id.mapview)
    MapView mapview;
    @BindView(R.id.rv_location)
    RecyclerView rvLocation;
    @BindView(R.id.rl_main)
    LinearLayout rlMain;
    @BindView(R.id.sl_main)
    SwipeRefreshLayout slMain;
    @BindView(R.id.img_below)
    ImageView imgBelow;
    @BindView(R.id.img_cancle)
    ImageView imgCancle;
    @BindView(R.id.iv_dingwei)
    ImageView ivDingwei;
    private double latitude = 0;//纬度
    private double longitude = 0;//经度
    /**
     * Last device fix, null until the first successful fix; list loads measure distances from it
     * and fall back to the map centre while it is null.
     */
    private LatLng latLng;
    /**
     * Anchor for "load more" paging. It is reset to each device fix and to each map centre the
     * list is reloaded for, and shifted by 0.01 degrees in both axes for every extra page.
     */
    private LatLng moreLatLng = new LatLng();
    private TencentMap tencentMap;
    private TencentLocationManager locationManager;
    /**
     * Rows shown by the adapter, which is built over this list; every load clears and/or appends
     * here and then calls notifyDataSetChanged.
     */
    private List<LocationInfo> locationInfos = new ArrayList<>();
    /**
     * Marker at the device fix; a newer fix removes it before adding its replacement, so this code
     * keeps at most one such marker.
     */
    private Marker marker;
    private LocationListAdapter locationListAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * Gate for paging: a point load that returned places sets it true, while an empty point load,
     * a keyword answer and each page request set it false. A page is therefore asked for only
     * while the last point load found something.
     */
    private boolean isSlidingUpward = false;
    /**
     * Index of the last visible row, refreshed on every scroll; the layout manager gives -1 when
     * no row is shown.
     */
    private int lastVisibleItem = 0;
    private PrivateNoticeWindow privateNoticeWindow;
    private ConfirmDialog2 permissionDialog;
    /**
     * True while the next finished camera move was started by a row tap and must not reload the
     * list. That finished move clears it, and so does every list load. It starts true, but the
     * first fix's load clears it before that move finishes.
     */
    private boolean ischangge = true;
    /**
     * Stays false until the first finished camera move has been seen. That first move comes from
     * the location fix, which has already loaded the list itself. A failed fix sets it at once.
     */
    private boolean isFirst = false;
    private String address = "";//位置标题
    private String xAddress = "";//位置详细标题
    /**
     * These place fields are copied from the tapped row and returned as extras on confirm.
     */
    private String provice = "";
    private String city = "";
    private String district = "";
    private String citycode = "";
    private String keyword = "";
    /**
     * Search client for the reverse lookup of each finished camera move; list loads build their
     * own clients.
     */
    private TencentSearch tencentSearch;
    private String curCity = "";//当前城市，关键字检索时的区域
    /**
     * Counts the fresh (clearing) list loads. An answer that arrives after a newer fresh load was
     * started is dropped, so late answers of earlier keywords or points do not mix into the list.
     */
    private int listLoad = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_location);
        ButterKnife.bind(this);
        initView();
        // Posted so that the permission request and its notice popup run after the decor view has
        // been attached, since the popup is shown at decorView.
        decorView.post(new Runnable() {
            @Override
            public void run() {
                requestPermission();
            }
        });
    }

    /**
     * Binds the list, map and search box and registers every listener; it has to run before
     * requestPermission, because a fix uses tencentMap and the adapter.
     */
    public void initView() {
        // The thin line under the title is shown only on all-screen devices.
        if (StatusBarUtil.isAllScreenDevice(this)) {
            ivTitleLine.setVisibility(View.VISIBLE);
        } else {
            ivTitleLine.setVisibility(View.GONE);
        }
        keyword = getIntent().getStringExtra("keyword");

        permissionDialog = new ConfirmDialog2(this);
        layoutManager = new LinearLayoutManager(this);
        locationListAdapter = new LocationListAdapter(this, locationInfos);
        rvLocation.setLayoutManager(layoutManager);
        rvLocation.setAdapter(locationListAdapter);
        // A row tap selects that row, copies its place into the fields that confirm returns, and
        // centres the map on it at zoom 15. ischangge is set before the camera moves, so the move
        // this causes does not reload the list and lose the selection.
        locationListAdapter.setOnItemSettingsClickListener(new LocationListAdapter.OnItemSettingsClickListener() {
            @Override
            public void onClick(int pos, List<LocationInfo> list) {
                locationListAdapter.singleChoose(pos);
                address = list.get(pos).getName();
                xAddress = list.get(pos).getContent();
                latitude = list.get(pos).getLatLng().getLatitude();
                longitude = list.get(pos).getLatLng().getLongitude();
                provice = list.get(pos).getProvice();
                city = list.get(pos).getCity();
                district = list.get(pos).getDistrict();
                citycode = list.get(pos).getCitycode();
                ischangge = true;
                if (null != list) {
                    CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(list.get(pos).getLatLng(), 15, 0, 0));
                    tencentMap.moveCamera(cameraUpdate);
                }
            }
        });

        // Pages onward when scrolling stops at the last row. Example: with 10 rows, a last visible
        // index of 9 gives 9 + 1 == 10, so if the last point load found places, the anchor moves
        // and that page is appended.
        rvLocation.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //判断是否滚动到底部，并且是向上滑动
                    if (lastVisibleItem + 1 == locationListAdapter.getItemCount() && isSlidingUpward) {
                        // Each page queries a new point rather than a new page index: from a fix
                        // at 39.90, 116.40 the next page is fetched around 39.91, 116.41, and the
                        // one after that around 39.92, 116.42.
                        moreLatLng.latitude = moreLatLng.latitude + 0.01;
                        moreLatLng.longitude = moreLatLng.longitude + 0.01;
                        showLocationList(moreLatLng, false);
                        // Cleared before the answer comes, so repeated idle events at the bottom
                        // cannot start a second page until a point load with results sets it
                        // again.
                        isSlidingUpward = false;
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();

                // Any list scroll with dy > 0 hides the expand button over the map.
                if (dy > 0) {
                    imgBelow.setVisibility(View.GONE);
                }

            }
        });

        // Pull-to-refresh only stops the spinner at once; it reloads nothing.
        slMain.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                slMain.setRefreshing(false);
            }
        });

        // Camera moves come from drags, row taps and fixes, and each finished one goes through the
        // camera listener below.
        tencentMap = mapview.getMap();
        tencentMap.setMapType(1000);
        tencentMap.getUiSettings().setRotateGesturesEnabled(false);
        //开启定位图层
        tencentMap.setMyLocationEnabled(true);
        tencentSearch = new TencentSearch(LocationAddActivity.this);

        // Every finished camera move, whatever caused it, is reverse-geocoded first; only a
        // successful answer may reload the list, so a failed lookup leaves the rows as they are.
        tencentMap.setOnCameraChangeListener(new TencentMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
                // Title buttons fade to half opacity while the map moves and return to full
                // opacity in onCameraChangeFinished.
                ivBack.setAlpha(0.5f);
                ivShare.setAlpha(0.5f);
                imgBelow.setVisibility(View.GONE);
            }

            @Override
            public void onCameraChangeFinished(final CameraPosition cameraPosition) {
                ivBack.setAlpha(1f);
                ivShare.setAlpha(1f);
                /**
                 * 逆地址解析
                 */
                LatLng currentLocation = new LatLng();
                currentLocation.setLatitude((float) cameraPosition.target.latitude);
                currentLocation.setLongitude((float) cameraPosition.target.longitude);
                tencentSearch.geo2address(new Geo2AddressParam().location(currentLocation), new HttpResponseListener() {

                    @Override
                    public void onSuccess(int arg0, Object arg1) {
                        String street_number = ((Geo2AddressResultObject) arg1).result.address_component.street_number;
                        // Three cases follow. The first finished move only sets isFirst, and a
                        // move after a row tap only clears ischangge. Any other move, such as a
                        // drag, clears the list and loads places around the new centre.
                        if (isFirst) {
                            if (!ischangge) {
                                // Paging goes on from the new centre, not from the last fix.
                                moreLatLng.latitude = cameraPosition.target.latitude;
                                moreLatLng.longitude = cameraPosition.target.longitude;
                                showLocationList(cameraPosition.target, true);//地图移动完成后重新加载附近地址列表
                            } else {
                                ischangge = false;
                            }
                        } else {
                            isFirst = true;
                        }
                    }

                    @Override
                    public void onFailure(int arg0, String arg1, Throwable arg2) {
                        // Lookup failures are only logged; the list keeps its rows.
                        Log.e("cameraPosition", arg1);
                    }
                });
            }
        });


        // The expanded search bar is shown from the start, together with its collapse control and
        // the map expand button.
        llSearchLocation.setVisibility(View.GONE);
        imgBelow.setVisibility(View.VISIBLE);
        llSearchLocation2.setVisibility(View.VISIBLE);
        tvDeleteSearch.setVisibility(View.VISIBLE);

        etSearchLocation.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The watcher detaches itself while it runs and reattaches at the end, so a text
                // change made during handling would not call it again.
                etSearchLocation.removeTextChangedListener(this);
                // Clearing the text only hides the clear icon, and the rows of the last search
                // stay. Each non-empty edit starts a fresh keyword search, and the load counter
                // keeps only the newest answer.
                if (editable.toString().isEmpty()) {
                    imgCancle.setVisibility(View.GONE);
                } else {
                    imgCancle.setVisibility(View.VISIBLE);
                    showLocationList(editable.toString(), true);//按输入的关键字检索地点
                }
                etSearchLocation.addTextChangedListener(this);
            }
        });


    }

    /**
     * Only fine location is checked. If it is missing, all three permissions are requested
     * together, and a notice popup explains their use while the system dialog is up.
     */
    public void requestPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            final String[] permissions = new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.CHANGE_WIFI_STATE,
            };

            if (checkSelfPermission(permissions[0]) != PackageManager.PERMISSION_GRANTED) {//这个会弹出权限申请框

                // Request code 0 is the one onRequestPermissionsResult checks for.
                requestPermissions(permissions, 0);

                privateNoticeWindow = new PrivateNoticeWindow(LocationAddActivity.this, "权限使用说明", "当您使用APP时，会在内容推荐时访问地理位置权限；不授权上述权限，不影响APP其他功能使用");
                privateNoticeWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        LayoutUtil.backgroundAlpha(LocationAddActivity.this, 1.0f);
                    }
                });
                // The window behind the notice is dimmed to 0.6, and the dismiss listener restores
                // it to 1.0.
                LayoutUtil.backgroundAlpha(LocationAddActivity.this, 0.6f);
                privateNoticeWindow.showAtLocation(decorView, Gravity.TOP, 0, 0);
            } else {//有权限
                requestLocation();
            }
        } else {
            // Below Android M there is no runtime check, so location starts at once.
            requestLocation();
        }
    }

    /**
     * 定位
     */
    public void requestLocation() {
        //创建定位请求
        TencentLocationRequest request = TencentLocationRequest.create();
        // The interval matters little here: onLocationChanged removes the listener after its first
        // answer, so each call yields at most one fix. The locate button calls this method again
        // to re-centre.
        request.setInterval(1000);    // 设置定位周期， 单位毫秒
        // The fix's city is read into curCity, which sets the region for keyword search.
        request.setRequestLevel(TencentLocationRequest.REQUEST_LEVEL_ADMIN_AREA);
        //初始化定位
        locationManager = TencentLocationManager.getInstance(this);
        //启动定位
        int error = locationManager.requestLocationUpdates(request, this);
        //根据返回值进行相应操作
        if (error != 0) {
            ShowToast.shortCenterTime(this, "获取定位失败");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 0) {
            int length = permissions.length;
            int success = 0;
            // Counts granted entries: for three distinct permissions, each i matches only j == i,
            // so success equals the number granted. Example: fine and coarse granted but Wi-Fi
            // state denied gives 2, not 3, and the dialog is shown. If the arrays come back empty,
            // length and success are both 0 and location is requested.
            for (int i = 0; i < permissions.length; i++) {
                for (int j = 0; j < permissions.length; j++) {
                    if (permissions[j].equals(permissions[i]) && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        success++;
                    }
                }
            }
            // The notice popup is closed whatever the outcome.
            if (null != privateNoticeWindow && privateNoticeWindow.isShowing()) {
                privateNoticeWindow.dismiss();
            }
            if (success == length) {//允许
                requestLocation();
            } else {
                permissionDialog.show();
                permissionDialog.setContent("温馨提示", "模卡需获取到您的位置信息，请授权模卡。", "去授权");
                // Confirm opens this app's system settings page and then finishes this screen
                // either way; a failure to start the settings page is only printed.
                permissionDialog.setOnConfirmListener(new ConfirmDialog2.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent.setData(uri);
                        try {
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        permissionDialog.dismiss();
                        finish();
                    }
                });
            }
        }
    }

    @Override
    protected void onDestroy() {
        // A location request still waiting for its fix must not outlive the screen.
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
        // The map view receives each lifecycle call the activity receives, here and in the
        // overrides below.
        mapview.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        mapview.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mapview.onResume();
        super.onResume();
    }

    @Override
    protected void onStop() {
        mapview.onStop();
        super.onStop();
    }

    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int error, String reason) {
        // A non-zero error (no signal, location off) carries no usable fix.
        if (error != 0) {
            ShowToast.shortCenterTime(this, "获取定位失败");
            // No fix moves the camera, so the next drag of the map is the user's and reloads.
            isFirst = true;
            ischangge = false;
            locationManager.removeUpdates(this);
            return;
        }
        // The fix leaves the selection fields (latitude, longitude) alone: only a list tap sets
        // them, together with address, so confirm returns the chosen place with its coordinates.
        // Sets the keyword-search region to the fix's city, which unlocks searching.
        curCity = tencentLocation.getCity();
        latLng = new LatLng();
        latLng.setLatitude(tencentLocation.getLatitude());
        latLng.setLongitude(tencentLocation.getLongitude());

        // This camera move ends in onCameraChangeFinished. For the first fix isFirst is still
        // false there, so that move does not load the list a second time.
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, 15, 0, 0));
        tencentMap.moveCamera(cameraUpdate);
        if (null != marker) {
            marker.remove();
        }
        //构建Marker图标
        marker = tencentMap.addMarker(new MarkerOptions()
                .position(latLng)
                .title(tencentLocation.getName())//标题
                .anchor(0.5f, 0.5f)//锚点
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_center))
                .draggable(true)
        );
        marker.showInfoWindow();
        moreLatLng.latitude = latLng.latitude;
        moreLatLng.longitude = latLng.longitude;
        // Clears the rows and bumps the counter, so answers of any earlier loads are dropped.
        showLocationList(latLng, true);
        //移除定位监听
        locationManager.removeUpdates(this);
    }

    /**
     * Status changes of location providers are ignored.
     */
    @Override
    public void onStatusUpdate(String name, int status, String desc) {

    }

    /**
     * 加载地点列表
     *
     * @param clear 是否清空原始列表；true 清空原始列表；false 不清空原始列表
     */
    private void showLocationList(LatLng more, boolean clear) {
        // A fresh load empties the list and bumps the counter before its request goes out. An
        // appended page leaves the counter alone, so its answer is kept as long as no fresh load
        // starts in the meantime.
        if (clear) {
            locationInfos.clear();
            locationListAdapter.notifyDataSetChanged();
            listLoad++;
        }
        // From here until the next row tap, any finished camera move reloads the list.
        ischangge = false;
        setLocationList(more);
    }

    /**
     * Keyword search for a fresh or appended list. The text is searched in curCity without
     * widening the region, and the first 10 hits are added with their own province, city, district
     * and area code.
     */
    private void showLocationList(String more, boolean clear) {
        Log.e("keywork", more + "=====" + curCity);
        // Until a fix or a point load has set curCity, typing searches nothing.
        if (TextUtils.isEmpty(curCity)) {
            return;
        }
        if (clear) {
            locationInfos.clear();
            locationListAdapter.notifyDataSetChanged();
            listLoad++;
        }
        // Captures the counter, so the answer can tell whether a newer fresh load started while it
        // was in flight.
        final int load = listLoad;
        ischangge = false;
        TencentSearch tencentSearch = new TencentSearch(LocationAddActivity.this);
        //设置搜索区域
        SearchParam.Region region = new SearchParam.Region(curCity).autoExtend(false);
        SearchParam searchParam = new SearchParam(more, region);
        // Keyword search only fetches the first 10 results, so its answer turns paging off: paging
        // around a point would append places that do not match the keyword.
        searchParam.pageIndex(1);
        searchParam.pageSize(10);

        tencentSearch.search(searchParam, new HttpResponseListener<BaseObject>() {
            @Override
            public void onFailure(int statusCode, String responseString, Throwable throwable) {
                // Failures show the service's message as a long toast; a list cleared for this
                // search stays empty.
                Toast.makeText(getApplicationContext(), responseString, Toast.LENGTH_LONG).show();
            }

            /**
             * 请求成功回调
             *
             * @param i 状态吗
             * @param baseObject 成功返回object
             */
            @Override
            public void onSuccess(int i, BaseObject baseObject) {
                // A stale answer is dropped. Typing 'ab' and then 'abc' bumps the counter twice,
                // so the 'ab' answer, captured at the lower value, is ignored even if it arrives
                // last.
                if (baseObject == null || load != listLoad) {
                    return;
                }
                SearchResultObject searchResultObject = (SearchResultObject) baseObject;
                if (null == searchResultObject.data) {
                    return;
                }
                isSlidingUpward = false;

                // Distance is measured from the last device fix, or from the map centre while there
                // is none (location failed or denied).
                LatLng from = latLng != null ? latLng : tencentMap.getCameraPosition().target;
                for (SearchResultObject.SearchResultData poi : searchResultObject.data) {//算出距离
                    double distance = TencentLocationUtils.distanceBetween(from.getLatitude(), from.getLongitude(),
                            poi.latLng.latitude, poi.latLng.longitude);
                    LocationInfo locationInfo = new LocationInfo();
                    locationInfo.setDistance(distance);
                    locationInfo.setName(poi.title);
                    locationInfo.setContent(poi.address);
                    LatLng latLng1 = new LatLng();
                    latLng1.setLatitude(poi.latLng.latitude);
                    latLng1.setLongitude(poi.latLng.longitude);
                    locationInfo.setLatLng(latLng1);
                    locationInfo.setProvice(poi.ad_info.province);
                    locationInfo.setCity(poi.ad_info.city);
                    locationInfo.setDistrict(poi.ad_info.district);
                    locationInfo.setCitycode(poi.ad_info.adcode);
                    locationInfos.add(locationInfo);
                }
                locationListAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 加载地点列表
     */
    private void setLocationList(LatLng latLng) {
        // Page answers and fresh answers both compare against the counter held at send time, so a
        // fresh load started meanwhile makes this answer stale.
        final int load = listLoad;
        TencentSearch tencentSearch = new TencentSearch(LocationAddActivity.this);
        // Asks for the address of the point together with nearby places within 10000 metres, page
        // 1 with 10 results. Each page of the list is a new point, not a new page index.
        Geo2AddressParam geo2AddressParam = new Geo2AddressParam(latLng).getPoi(true);
        Geo2AddressParam.PoiOptions poiOptions = new Geo2AddressParam.PoiOptions().setRadius(10000).setPageIndex(1).setPageSize(10).setPolicy(1);
        geo2AddressParam.setPoiOptions(poiOptions);
        tencentSearch.geo2address(geo2AddressParam, new HttpResponseListener<BaseObject>() {
            /**
             * 请求成功回调
             *
             * @param i          状态码
             * @param baseObject 成功返回object
             */
            @Override
            public void onSuccess(int i, BaseObject baseObject) {

                if (baseObject == null || load != listLoad) {
                    return;
                }
                Geo2AddressResultObject geo2AddressResultObject = (Geo2AddressResultObject) baseObject;

                // An empty answer stops paging, so reaching the bottom does nothing until a later
                // point load finds places again.
                if (geo2AddressResultObject.result.pois.size() == 0) {
                    isSlidingUpward = false;
                } else {
                    isSlidingUpward = true;
                }

                // Distances are measured from the device fix held in the field, not from the queried
                // point, so paged results show their distance from the user. With no fix (location
                // failed or denied) they are measured from the map centre.
                LatLng from = LocationAddActivity.this.latLng != null ? LocationAddActivity.this.latLng : tencentMap.getCameraPosition().target;
                for (Poi poi : geo2AddressResultObject.result.pois) {//算出距离
                    double distance = TencentLocationUtils.distanceBetween(from.getLatitude(), from.getLongitude(),
                            poi.latLng.latitude, poi.latLng.longitude);
                    LocationInfo locationInfo = new LocationInfo();
                    locationInfo.setDistance(distance);
                    locationInfo.setName(poi.title);
                    locationInfo.setContent(poi.address);
                    LatLng latLng1 = new LatLng();
                    latLng1.setLatitude(poi.latLng.latitude);
                    latLng1.setLongitude(poi.latLng.longitude);
                    locationInfo.setLatLng(latLng1);
                    // Unlike keyword hits, every row here takes its province, city, district and
                    // area code from the queried point, not from the place itself.
                    locationInfo.setProvice(geo2AddressResultObject.result.ad_info.province);
                    locationInfo.setCity(geo2AddressResultObject.result.ad_info.city);
                    locationInfo.setDistrict(geo2AddressResultObject.result.ad_info.district);
                    locationInfo.setCitycode(geo2AddressResultObject.result.ad_info.adcode);
                    // Also sets the keyword-search city, so searching works after a point load
                    // that returned places, even without a fix.
                    curCity = geo2AddressResultObject.result.ad_info.city;
                    locationInfos.add(locationInfo);
                }
                locationListAdapter.notifyDataSetChanged();

            }

            /**
             * 请求失败回调
             *
             * @param i             状态码
             * @param s             错误信息
             * @param throwable     错误异常
             */
            @Override
            public void onFailure(int i, String s, Throwable throwable) {

                // Failures are only logged; a list cleared for this load stays empty.
                Log.e("test", "error code:" + i + ", msg:" + s);
            }
        });
    }


    @OnClick({R.id.ll_search_location, R.id.iv_back, R.id.iv_share, R.id.tv_delete_search, R.id.img_cancle, R.id.iv_dingwei, R.id.img_below})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_search_location:
                // Expands the search bar and forces the soft keyboard up for the search field.
                llSearchLocation.setVisibility(View.GONE);
                imgBelow.setVisibility(View.GONE);
                llSearchLocation2.setVisibility(View.VISIBLE);
                tvDeleteSearch.setVisibility(View.VISIBLE);
                showSoftInputFromWindow(this, etSearchLocation);
                break;
            case R.id.iv_back:
                // Back clears the four stored keys and finishes without setting a result, so the
                // caller receives a cancelled result.
                SharedPreferenceUtil.setSharedStringData(LocationAddActivity.this, "address", "");
                SharedPreferenceUtil.setSharedStringData(LocationAddActivity.this, "xAddress", "");
                SharedPreferenceUtil.setSharedStringData(LocationAddActivity.this, "latitude", "");
                SharedPreferenceUtil.setSharedStringData(LocationAddActivity.this, "longitude", "");
                finish();
                break;
            case R.id.img_cancle:
                imgCancle.setVisibility(View.GONE);
                // Emptying the text triggers the watcher, which only hides the clear icon.
                etSearchLocation.setText("");
                break;
            case R.id.iv_dingwei:
                // Asks for one more fix, which re-centres the map, replaces the marker and reloads
                // the list from the new fix.
                requestLocation();
                break;
            case R.id.img_below:
                imgBelow.setVisibility(View.GONE);
                imgCancle.setVisibility(View.GONE);
                // Resizes the map to the full screen width and a height of 300 dp, using layout
                // parameters copied from the map's current ones.
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(mapview.getLayoutParams());
                lp.width = DensityUtil.getScreenWidth(this);
                lp.height = DensityUtil.dip2px(this, 300);
                mapview.setLayoutParams(lp);
                break;
            case R.id.tv_delete_search:
                // Collapses the search bar; the typed text and the rows stay.
                llSearchLocation.setVisibility(View.VISIBLE);
                imgBelow.setVisibility(View.GONE);
                llSearchLocation2.setVisibility(View.GONE);
                tvDeleteSearch.setVisibility(View.GONE);
                imgCancle.setVisibility(View.GONE);
                break;
            case R.id.iv_share:
                // address is only set by a row tap, so confirm needs a tapped row first. The
                // coordinates go out as strings, so 39.9 becomes "39.9", and a null place field
                // would become the text "null". The same four keys are also stored.
                if (address.equals("")) {
                    ShowToast.shortCenterTime(this, "请选择添加的位置");
                } else {
                    SharedPreferenceUtil.setSharedStringData(LocationAddActivity.this, "address", address);
                    SharedPreferenceUtil.setSharedStringData(LocationAddActivity.this, "xAddress", xAddress);
                    SharedPreferenceUtil.setSharedStringData(LocationAddActivity.this, "latitude", latitude + "");
                    SharedPreferenceUtil.setSharedStringData(LocationAddActivity.this, "longitude", longitude + "");
                    Intent intent = new Intent();
                    intent.putExtra("address", address);
                    intent.putExtra("xAddress", xAddress);
                    intent.putExtra("latitude", latitude + "");
                    intent.putExtra("longitude", longitude + "");
                    intent.putExtra("provice", provice + "");
                    intent.putExtra("city", city + "");
                    intent.putExtra("district", district + "");
                    intent.putExtra("citycode", citycode + "");
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key does the same as the back button: the stored keys are cleared and
        // the screen is finished, and false is returned after the finish.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                SharedPreferenceUtil.setSharedStringData(LocationAddActivity.this, "address", "");
                SharedPreferenceUtil.setSharedStringData(LocationAddActivity.this, "xAddress", "");
                SharedPreferenceUtil.setSharedStringData(LocationAddActivity.this, "latitude", "");
                SharedPreferenceUtil.setSharedStringData(LocationAddActivity.this, "longitude", "");
                finish();
                return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Makes the field focusable, focuses it, and sets the window's soft input mode to always
     * visible so the keyboard shows for it.
     */
    public static void showSoftInputFromWindow(Activity activity, EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    /**
     * The map view gets its start call after the activity's own start, and onRestart below follows
     * the same order.
     */
    @Override
    protected void onStart() {
        super.onStart();
        mapview.onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        mapview.onRestart();
    }

}
