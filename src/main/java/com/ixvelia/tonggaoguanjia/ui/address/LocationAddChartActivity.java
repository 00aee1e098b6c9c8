/*
 * Lets the user pick a place on a map and hands its name, detailed address and coordinates back to
 * the calling screen. After location permission is granted, one device fix centers the map and
 * starts a nearby-places list from reverse geocoding; later pans reload that list from the new
 * center, and scrolling to the bottom appends places around a shifted point. Typing a keyword
 * replaces the list with a search limited to the city learned from the last nearby answer. The
 * flags ischangge, isFirst and isSlidingUpward together with the counter listLoad decide whether a
 * camera move or a server answer may touch the shared list, and a list tap is what fills the
 * values returned by iv_share.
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
import com.ixvelia.tonggaoguanjia.utils.LayoutUtil;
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
 * 地图选点添加位置
 */
public class LocationAddChartActivity extends BaseActivity implements TencentLocationListener {
    /**
     * Views are bound by ButterKnife.bind in onCreate, so none of these may be used before
     * setContentView and bind have run.
     */
    @BindView(R.id.iv_back)
    TextView ivBack;
    @BindView(R.id.iv_share)
    TextView ivShare;
    @BindView(R.id.mapview)
    MapView mapview;
    @BindView(R.id.iv_dingwei)
    ImageView ivDingwei;
    @BindView(R.id.iv_title_line)
    ImageView ivTitleLine;
    @BindView(R.id.tv_delete_search)
    TextView tvDeleteSearch;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.img_below)
    ImageView imgBelow;
    @BindView(R.id.rv_location)
    RecyclerView rvLocation;
    @BindView(R.id.sl_main)
    SwipeRefreshLayout slMain;
    @BindView(R.id.rl_main)
    LinearLayout rlMain;
    @BindView(R.id.ll_search_location)
    LinearLayout llSearchLocation;
    @BindView(R.id.tv_search_location)
    TextView tvSearchLocation;
    @BindView(R.id.rl_search_location)
    RelativeLayout rlSearchLocation;
    @BindView(R.id.img_cancle)
    ImageView imgCancle;
    @BindView(R.id.et_search_location)
    EditText etSearchLocation;
    @BindView(R.id.ll_search_location_2)
    LinearLayout llSearchLocation2;
    private TencentMap tencentMap;
    private TencentSearch tencentSearch;
    /**
     * Last successful device fix; it stays null until onLocationChanged succeeds, and both list
     * loaders measure distances from it when it is set.
     */
    private LatLng latLng;
    /**
     * Stay 0 until a list item is tapped; together with address they form the result sent back by
     * iv_share.
     */
    private double latitude = 0, longitude = 0;
    /**
     * Center for load-more requests, reset to the fix or to each new map center and moved by 0.01
     * degree per load-more.
     */
    private LatLng moreLatLng = new LatLng();
    private LocationListAdapter locationListAdapter;
    private List<LocationInfo> locationInfos = new ArrayList<>();
    private LinearLayoutManager layoutManager;
    /**
     * True only after a nearby-places answer with at least one place; it gates load-more in the
     * scroll listener.
     */
    private boolean isSlidingUpward = false;
    /**
     * Last visible adapter position, refreshed on every scroll; load-more compares it with the
     * item count.
     */
    private int lastVisibleItem = 0;
    private boolean ischangge = true;// 点击列表选项 确定不需要刷新 boolean
    /**
     * False until the first reverse-geocode answer after a camera settle has arrived; that first
     * answer is dropped without changing the list.
     */
    private boolean isFirst = false;
    private Marker marker;
    private PrivateNoticeWindow privateNoticeWindow;
    private ConfirmDialog2 permissionDialog;
    /**
     * Empty means nothing has been chosen yet, which iv_share refuses.
     */
    private String address = "";
    private String xAddress  = "";
    /**
     * City of the last non-empty nearby-places answer; keyword searches do nothing while it is
     * empty.
     */
    private String curCity  = "";
    /**
     * Counts the fresh (clearing) list loads. An answer that arrives after a newer fresh load was
     * started is dropped, so late answers of earlier keywords or points do not mix into the list.
     */
    private int listLoad = 0;
    /**
     * 腾讯定位管理器
     */
    private TencentLocationManager locationManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_location);
        ButterKnife.bind(this);
        initView();
        // Posting to decorView runs the permission request after the first layout pass, so the
        // notice popup is anchored to a view that is already attached.
        decorView.post(this::requestPermission);
    }

    /**
     * Wires the list, the map and the search box; the listeners set here drive every later list
     * load.
     */
    public void initView() {
        if (StatusBarUtil.isAllScreenDevice(this)) { //是否是全面屏
            ivTitleLine.setVisibility(View.VISIBLE);
        } else {
            ivTitleLine.setVisibility(View.GONE);
        }
        permissionDialog = new ConfirmDialog2(this);
        layoutManager = new LinearLayoutManager(this);
        locationListAdapter = new LocationListAdapter(this, locationInfos);
        rvLocation.setLayoutManager(layoutManager);
        rvLocation.setAdapter(locationListAdapter);
        //列表选项点击监听
        locationListAdapter.setOnItemSettingsClickListener(new LocationListAdapter.OnItemSettingsClickListener() {
            @Override
            public void onClick(int position, List<LocationInfo> locationInfo) {
                // Marks the tapped row, then copies its name, address and coordinates into the
                // fields iv_share returns.
                locationListAdapter.singleChoose(position);
                address = locationInfo.get(position).getName();
                xAddress=locationInfo.get(position).getContent();
                latitude = locationInfo.get(position).getLatLng().getLatitude();
                longitude = locationInfo.get(position).getLatLng().getLongitude();
                // Set so that the camera settle caused by the move below is consumed once in
                // onCameraChangeFinished instead of clearing and reloading the list the user just
                // picked from.
                ischangge = true;
                if (locationInfo != null) {
                    CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(locationInfo.get(position).getLatLng(), 15f, 0, 0));//修改地图中心点
                    tencentMap.moveCamera(cameraUpdate);
                }
            }
        });
        //列表滑动监听
        rvLocation.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Load-more runs only once scrolling stops with the last item visible, and only if
                // the previous nearby-places response had results (a keyword answer turns it off).
                // isSlidingUpward is cleared right after, so each further batch needs another
                // non-empty response.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == locationListAdapter.getItemCount() && isSlidingUpward) {
                    // Example: a center of 39.90, 116.40 becomes 39.91, 116.41, about 1.1 km
                    // further north and slightly east, so the appended batch covers a new area.
                    moreLatLng.setLatitude(moreLatLng.getLatitude() + 0.01);
                    moreLatLng.setLongitude(moreLatLng.getLongitude() + 0.01);//滑到底部 偏移中心点加载更多
                    // isRefresh is false, so the list is kept, listLoad is not bumped and the new
                    // places are appended below the current rows.
                    showLocationList(moreLatLng, false);
                    isSlidingUpward = false;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                if (dy > 0) {
                    imgBelow.setVisibility(View.GONE);
                }
            }
        });


        //下拉刷新时仅结束刷新状态
        //设置列表刷新监听
        slMain.setOnRefreshListener(() -> {
            // Pull-to-refresh loads nothing; the spinner is stopped at once.
            slMain.setRefreshing(false);
        });

        //初始化地图 并设置地图显示类型
        tencentMap = mapview.getMap();
        tencentMap.setMapType(1000);//普通地图
        tencentMap.getUiSettings().setRotateGesturesEnabled(false); // 设置地图不支持旋转
        tencentMap.setMyLocationEnabled(true);//开启定位

        tencentSearch = new TencentSearch(this);
        //地图监听
        tencentMap.setOnCameraChangeListener(new TencentMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
                // Back and confirm are dimmed while the map moves and restored when it settles.
                ivBack.setAlpha(0.5f);
                ivShare.setAlpha(0.5f);
                imgBelow.setVisibility(View.GONE);
            }

            @Override
            public void onCameraChangeFinished(CameraPosition cameraPosition) {
                ivBack.setAlpha(1f);
                ivShare.setAlpha(1f);
                LatLng location = new LatLng();
                location.setLatitude((float) (cameraPosition.target.getLatitude()));
                location.setLongitude((float) (cameraPosition.target.getLongitude()));
                //会根据当前地图给定一个经纬度转为地址
                Geo2AddressParam param = new Geo2AddressParam().location(location);
                //搜索函数
                tencentSearch.geo2address(param, new HttpResponseListener() {
                    @Override
                    public void onSuccess(int arg0, Object arg1) {
                        Geo2AddressResultObject obj = (Geo2AddressResultObject) arg1;
                        String street_number = obj.result.address_component.street_number;
                        // The very first answer is skipped; after that, the ischangge check below
                        // decides whether a reload happens.
                        if (!isFirst) {
                            isFirst = true;
                            return;
                        }
                        if (!ischangge) {//点击地图移动显示列表数据
                            // Load-more goes on from the new center, not from the last fix.
                            moreLatLng.setLatitude(cameraPosition.target.getLatitude());
                            moreLatLng.setLongitude(cameraPosition.target.getLongitude());
                            showLocationList(cameraPosition.target, true);
                        } else {//点击列表移动确定不需要请求列表
                            // The camera move came from a list tap or a finished load, so this
                            // settle is consumed and the next user pan reloads again.
                            ischangge = false;
                        }

                    }

                    @Override
                    public void onFailure(int arg0, String arg1, Throwable arg2) {
                    }

                });


            }
        });


        llSearchLocation.setVisibility(View.VISIBLE);
        imgBelow.setVisibility(View.GONE);
        llSearchLocation2.setVisibility(View.GONE);
        tvDeleteSearch.setVisibility(View.GONE);
        etSearchLocation.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The watcher is detached while it runs and reattached at the end, so any text
                // change made during handling would not re-enter it.
                etSearchLocation.removeTextChangedListener(this);

                // Clearing the text only hides the clear icon; the list keeps the last results.
                if (s.toString().isEmpty()) {
                    imgCancle.setVisibility(View.GONE);
                } else {
                    imgCancle.setVisibility(View.VISIBLE);
                    // Every edit starts a fresh search, and listLoad makes answers for older text
                    // be dropped when they arrive late.
                    showLocationList(s.toString(), true);
                }
                etSearchLocation.addTextChangedListener(this);

            }
        });


    }

    /**
     * Decides from fine location alone; if it is already granted, location starts without asking
     * for the other two permissions.
     */
    public void requestPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] permissions = new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.CHANGE_WIFI_STATE};
            if (checkSelfPermission(permissions[0]) != PackageManager.PERMISSION_GRANTED) {
                // Request code 0 is the one onRequestPermissionsResult checks; the explanation
                // popup is shown over the dimmed screen while the system prompt is open, and its
                // dismissal restores full brightness.
                requestPermissions(permissions, 0);
                privateNoticeWindow = new PrivateNoticeWindow(this, "权限使用说明", "当您使用APP时，会在内容推荐时访问地理位置权限；不授权上述权限，不影响APP其他功能使用");
                privateNoticeWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        LayoutUtil.backgroundAlpha(LocationAddChartActivity.this, 1f);
                    }
                });
                LayoutUtil.backgroundAlpha(this, 0.6f);
                privateNoticeWindow.showAtLocation(decorView, Gravity.TOP, 0, 0);
            } else {
                requestLocation();
            }
        } else {
            // Below Android M there is no runtime check, so location starts at once.
            requestLocation();
        }
    }

    /**
     * Registers for updates every 1000 ms, but onLocationChanged removes the listener after its
     * first callback, so each call yields at most one fix; iv_dingwei calls it again to re-center.
     */
    public void requestLocation() {
        //定位相关
        TencentLocationRequest locationRequest = TencentLocationRequest.create();
        //设置请求间隔
        locationRequest.setInterval(1000);
        //设置请求级别
        locationRequest.setRequestLevel(TencentLocationRequest.REQUEST_LEVEL_ADMIN_AREA);

        locationManager = TencentLocationManager.getInstance(this);
        int error = locationManager.requestLocationUpdates(locationRequest, this);
        // A non-zero code means registration itself failed, so no callback will follow and only
        // the toast is shown.
        if (error != 0) {
            ShowToast.shortCenterTime(this, "获取定位失败");
        }
    }

    /**
     * 权限回调
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        // Location starts only when every requested permission is granted; otherwise the dialog
        // offers the settings screen.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 0) {
            // With distinct permissions, each granted entry adds exactly 1. Example: three
            // requested and two granted gives index 2, which is not 3, so the dialog is shown. An
            // empty result (prompt cancelled) gives 0 equal to length 0 and starts location.
            int index = 0;
            for (int i = 0; i < permissions.length; i++) {
                for (int j = 0; j < permissions.length; j++) {
                    if (permissions[j].equals(permissions[i]) && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        index++;
                    }
                }
            }
            // The explanation popup is closed once the system prompt has answered.
            if (privateNoticeWindow != null && privateNoticeWindow.isShowing()) {
                privateNoticeWindow.dismiss();
            }
            if (index == permissions.length) {
                requestLocation();
            } else {
                // Confirming opens this app's system settings page and then closes the screen,
                // even if that page could not be opened.
                permissionDialog.show();
                permissionDialog.setContent("温馨提示", "通告管家需获取到您的位置信息，请授权通告管家。", "去授权");
                permissionDialog.setOnConfirmListener(new ConfirmDialog2.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        Intent localIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        localIntent.setData(Uri.fromParts("package", getPackageName(), null));
                        try {
                            startActivity(localIntent);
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

    /**
     * Map views need their host lifecycle forwarded; onDestroy, onPause, onResume and onStop each
     * pass theirs to mapview.
     */
    @Override
    protected void onDestroy() {
        // A location request still waiting for its fix must not outlive the screen.
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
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

    /**
     * 腾讯定位回调
     * @param tencentLocation
     * @param i
     * @param s
     */
    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int error, String reason) {
        // A non-zero error (no signal, location off) carries no usable fix.
        if (error != 0) {
            ShowToast.shortCenterTime(this, "获取定位失败");
            // No fix moves the camera, so the next pan of the map is the user's and reloads.
            isFirst = true;
            ischangge = false;
            // Without this, the 1000 ms request would keep reporting failures.
            locationManager.removeUpdates(this);
            return;
        }
        // latitude and longitude are what iv_share returns. Only a list tap sets them, together
        // with address, so a later fix does not pair the chosen name with the device's position.
        latLng = new LatLng();
        latLng.setLatitude(tencentLocation.getLatitude());
        latLng.setLongitude(tencentLocation.getLongitude());
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, 15f, 0, 0));//修改地图中心点
        tencentMap.moveCamera(cameraUpdate);
        // The previous marker is removed first so only one fix marker is on the map after
        // iv_dingwei is used again.
        if (marker != null) {
            marker.remove();
        }
        marker = tencentMap.addMarker(new MarkerOptions()
                .position(latLng)
                .title(tencentLocation.getName())
                .anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_center))
                .draggable(true));//添加标点

        // Shows the place name given by the fix above the marker.
        marker.showInfoWindow();
        moreLatLng.setLatitude(latLng.getLatitude());
        moreLatLng.setLongitude(latLng.getLongitude());
        // Loads the list directly instead of waiting for the camera settle; ischangge is cleared
        // inside, so that settle reloads the list again if isFirst is already set.
        showLocationList(latLng, true);


        locationManager.removeUpdates(this);//移除定位请求
    }

    @Override
    public void onStatusUpdate(String name, int status, String desc) {

    }

    /**
     * 展示地址
     *
     * @param latLng
     * @param isRefresh
     */
    private void showLocationList(LatLng latLng, boolean isRefresh) {
        // A fresh load empties the list at once and bumps listLoad, so answers captured under the
        // old value are ignored; clearing ischangge lets the next camera settle reload.
        if (isRefresh) {//刷新获取list数据
            locationInfos.clear();
            locationListAdapter.notifyDataSetChanged();
            listLoad++;
        }
        ischangge = false;
        setLocationList(latLng);
    }

    /**
     * Keyword search within curCity; it returns before touching the list while no city is known,
     * for example when location was denied and no pan has yet produced a non-empty nearby answer.
     */
    private void showLocationList(String keywork, boolean isRefresh) {
        Log.e("keywork", keywork+"====="+curCity);
        if (TextUtils.isEmpty(curCity))
            return ;
        if (isRefresh) {//刷新获取list数据
            locationInfos.clear();
            locationListAdapter.notifyDataSetChanged();
            listLoad++;
        }
        // Captured after any bump, so this answer is accepted only if no fresh load starts before
        // it returns. Example: listLoad becomes 5 for "ca", a new keystroke makes it 6, and the
        // late "ca" answer carrying 5 is dropped.
        final int load = listLoad;
        ischangge = false;
        // A new search client is made per call rather than reusing tencentSearch.
        TencentSearch search = new TencentSearch(this);
        // Results are limited to curCity, with no widening to other regions. Only the first page
        // of 10 is fetched, so the answer turns load-more off: loading around a point would append
        // places that do not match the keyword.
        SearchParam.Region region = new SearchParam.Region(curCity).autoExtend(false);
        SearchParam searchParam = new SearchParam(keywork,region);
        searchParam.pageIndex(1);
        searchParam.pageSize(10);
        search.search(searchParam, new HttpResponseListener<BaseObject>() {
            @Override
            public void onSuccess(int statusCode, BaseObject baseObject) {


                if (baseObject == null || load != listLoad) {
                    return;
                }
                SearchResultObject searchResultObject = (SearchResultObject) baseObject;


                // With no data the list stays cleared and load-more is left as it was.
                if (searchResultObject.data == null ) {
                    return;
                }
                isSlidingUpward = false;//不在向上移动 不请求数据
                // Distance is measured from the last device fix in latLng, or from the map center
                // while there is none (location failed or denied).
                LatLng from = LocationAddChartActivity.this.latLng != null ? LocationAddChartActivity.this.latLng : tencentMap.getCameraPosition().target;
                // Each result becomes one row with its title, address, coordinates and distance,
                // appended in server order.
                for (SearchResultObject.SearchResultData result : searchResultObject.data) {
                    double distance = TencentLocationUtils.distanceBetween(from.getLatitude(), from.getLongitude(), result.latLng.latitude, result.latLng.longitude);
                    LocationInfo locationInfo = new LocationInfo();
                    locationInfo.setDistance(distance);
                    locationInfo.setName(result.title);
                    locationInfo.setContent(result.address);
                    LatLng latLng = new LatLng();
                    latLng.setLatitude(result.latLng.latitude);
                    latLng.setLongitude(result.latLng.longitude);
                    locationInfo.setLatLng(latLng);
                    locationInfos.add(locationInfo);

                }
                locationListAdapter.notifyDataSetChanged();


            }

            @Override
            public void onFailure(int i, String errorMsg, Throwable throwable) {
                // A failed search shows the server's message; the list stays as cleared above.
                Toast.makeText(getApplicationContext(), errorMsg, Toast.LENGTH_LONG).show();
            }
        });

    }

    /**
     * Reverse-geocodes the point with nearby places turned on, page 1 of 10 within radius 10000,
     * and appends them; it is shared by fresh loads and load-more.
     */
    private void setLocationList(LatLng point) {
        // Read before the request, so a fresh load started while it is in flight makes this answer
        // be dropped.
        final int load = listLoad;
        TencentSearch tencentSearch = new TencentSearch(this);
        Geo2AddressParam param = new Geo2AddressParam(point).getPoi(true).setPoiOptions(new Geo2AddressParam.PoiOptions().setRadius(10000).setPageIndex(1).setPageSize(10).setPolicy(1));
        tencentSearch.geo2address(param, new HttpResponseListener<BaseObject>() {
            @Override
            public void onSuccess(int arg0, BaseObject obj) {
                if (obj == null || load != listLoad) {
                    return;
                }

                Geo2AddressResultObject geo2AddressResultObject = (Geo2AddressResultObject) obj;
                // An empty page turns load-more off, so scrolling to the bottom of an exhausted
                // area stops sending requests.
                if (geo2AddressResultObject.result.pois.size() == 0) {
                    isSlidingUpward = false;//不在向上移动 不请求数据
                } else {
                    isSlidingUpward = true;
                }
                // As in the keyword search, distance is from the last device fix, or from the map
                // center while there is none.
                LatLng from = LocationAddChartActivity.this.latLng != null ? LocationAddChartActivity.this.latLng : tencentMap.getCameraPosition().target;
                for (Poi result : geo2AddressResultObject.result.pois) {
                    double distance = TencentLocationUtils.distanceBetween(from.getLatitude(), from.getLongitude(), result.latLng.latitude, result.latLng.longitude);
                    LocationInfo locationInfo = new LocationInfo();
                    locationInfo.setDistance(distance);
                    locationInfo.setName(result.title);
                    locationInfo.setContent(result.address);
                    LatLng latLng = new LatLng();
                    latLng.setLatitude(result.latLng.latitude);
                    latLng.setLongitude(result.latLng.longitude);
                    locationInfo.setLatLng(latLng);
                    // Assigned inside the loop, so curCity only changes when the answer has at
                    // least one place; every place shares the answer's city.
                    curCity = geo2AddressResultObject.result.ad_info.city;
                    locationInfos.add(locationInfo);

                }
                locationListAdapter.notifyDataSetChanged();

            }

            @Override
            public void onFailure(int arg0, String arg1, Throwable arg2) {
                // Failures are only logged; the list and the load-more flag keep their state.
                Log.e("test", "error code:" + arg0 + ", msg:" + arg1);
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.iv_share, R.id.iv_dingwei, R.id.img_below, R.id.tv_delete_search, R.id.ll_search_location,R.id.img_cancle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share:
                // A row must have been tapped; the chosen row stays the result even if the list
                // has been reloaded since.
                if (address.equals("")) {
                    ShowToast.shortCenterTime(this, "请选择添加的位置");
                    return;
                }
                // The coordinates go back as doubles alongside the name and detailed address, with
                // RESULT_OK.
                Intent intent = new Intent();
                intent.putExtra("address", address);
                intent.putExtra("xAddress", xAddress);
                intent.putExtra("latitude", latitude);
                intent.putExtra("longitude", longitude);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.iv_dingwei:
                // Asks for a new fix; if it succeeds the camera, marker and list are all refreshed
                // from it.
                requestLocation();
                break;
            case R.id.img_below:
                imgBelow.setVisibility(View.GONE);
                imgCancle.setVisibility(View.GONE);
                break;
            case R.id.img_cancle:
                imgCancle.setVisibility(View.GONE);
                // Emptying the text fires the watcher's empty branch, so the icon is hidden but
                // the results stay.
                etSearchLocation.setText("");
                break;
            // Swaps the collapsed search bar for the input row and raises the keyboard.
            case R.id.ll_search_location:
                llSearchLocation.setVisibility(View.GONE);
                imgBelow.setVisibility(View.GONE);
                llSearchLocation2.setVisibility(View.VISIBLE);
                tvDeleteSearch.setVisibility(View.VISIBLE);
                showSoftInputFromWindow(this,etSearchLocation);
                break;
            // Returns to the collapsed bar without clearing the typed text or the current list.
            case R.id.tv_delete_search:
                llSearchLocation.setVisibility(View.VISIBLE);
                imgBelow.setVisibility(View.GONE);
                llSearchLocation2.setVisibility(View.GONE);
                tvDeleteSearch.setVisibility(View.GONE);
                imgCancle.setVisibility(View.GONE);

                break;
        }
    }

    /**
     * Focuses the field and sets the window's soft input mode to always visible, which applies to
     * this window from then on, not only to this field.
     */
    public static void showSoftInputFromWindow(Activity activity, EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen without calling setResult, so the caller receives the default
        // cancelled result, as with iv_back.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return false;
        }

        return super.onKeyDown(keyCode, event);
    }

}
