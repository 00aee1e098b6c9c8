/*
 * Shows a home feed that holds either a paged list of yuedan posts or a paged list of works with
 * video, as chosen by the "type" argument. onCreateView binds the views, builds the region picker
 * and reads the saved filter, and the first load waits in lazyLoad until the view exists and the
 * page is visible. On pages whose status is "1", the load can first pass through the location
 * permission and a single Tencent location fix, whose city code becomes the province and city
 * filter. Both lists share the nextTime cursor and the paging flags: each answer sets them, and
 * the scroll listeners fetch the next page near the end of the list. Likes and collects change the
 * row before their request goes out, while follows change rows only after the server accepts.
 */
package com.ixvelia.tonggaoguanjia.ui.fragment;

import android.app.Activity;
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

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.jzvd.Jzvd;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixvelia.tonggaoguanjia.R;
import com.ixvelia.tonggaoguanjia.adapter.HomeWorkListAdapter;
import com.ixvelia.tonggaoguanjia.adapter.yuedan.YuedanHomeBaseAdapter;
import com.ixvelia.tonggaoguanjia.constants.APPConstants;
import com.ixvelia.tonggaoguanjia.entity.GeneralResult;
import com.ixvelia.tonggaoguanjia.entity.HomeSelectIndex;
import com.ixvelia.tonggaoguanjia.entity.HomeWorkIndexInfo;
import com.ixvelia.tonggaoguanjia.entity.HomeYuedanList;
import com.ixvelia.tonggaoguanjia.entity.LocationBean;
import com.ixvelia.tonggaoguanjia.entity.LocationOption;
import com.ixvelia.tonggaoguanjia.http.ResponseProcess;
import com.ixvelia.tonggaoguanjia.ui.login.LoginActivity;
import com.ixvelia.tonggaoguanjia.ui.person.PersonHomeActivity;
import com.ixvelia.tonggaoguanjia.ui.work.WorkDetailActivity;
import com.ixvelia.tonggaoguanjia.utils.DialogUtil;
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Also serves as its own TencentLocationListener, so requestLocation can register this and
 * onLocationChanged can remove it again.
 */
public class HomeFragment extends BaseFragment implements TencentLocationListener {

    /**
     * Used when opening WorkDetailActivity. A RESULT_OK answer with this code makes
     * onActivityResult reload the work list.
     */
    public static final int REQUEST_CODE_ZAN = 1001;
    @BindView(R.id.rv_main)
    public RecyclerView rvMain;
    @BindView(R.id.tv_permission_button)
    TextView tvPermissionButton;
    @BindView(R.id.tv_permission_content)
    TextView tvPermissionContent;
    @BindView(R.id.ll_no_item)
    LinearLayout llNoItem;
    @BindView(R.id.scroll_view_no_item)
    NestedScrollView scrollViewNoItem;
    @BindView(R.id.iv_to_top)
    ImageView ivToTop;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.ll_city)
    LinearLayout llCity;
    @BindView(R.id.iv_permission_icon)
    ImageView ivPermissionIcon;
    @BindView(R.id.sl_main)
    SwipeRefreshLayout slMain;
    /**
     * Set on every onCreateView. onDestroyView calls unbind, which nulls the bound views; the
     * rvMain null checks in the network callbacks depend on this.
     */
    Unbinder unbinder;
    /**
     * Inflated only once and reused by later onCreateView calls, which is why onDestroyView
     * detaches it from its old parent.
     */
    private View view;
    /**
     * The same list instance goes to YuedanHomeBaseAdapter and is changed in place. A refresh
     * clears it, and each later page is appended to it.
     */
    private List<HomeYuedanList.DataBeanX.DataBean> homeYuedanList = new ArrayList<>();
    /**
     * The work-mode counterpart, shared with HomeWorkListAdapter. Follow and like callbacks edit
     * its rows directly before they call notifyDataSetChanged.
     */
    private List<HomeWorkIndexInfo.DataBeanX.DataBean> workList = new ArrayList<>();
    private YuedanHomeBaseAdapter adapter;
    private HomeWorkListAdapter homeWorkListAdapter;
    /**
     * Built in initLocation from the bundled province and city asset. A selection writes
     * provinceCode and cityCode and then reloads the list of the current type.
     */
    private OptionsPickerView<LocationOption> pvArea;
    private TencentLocationManager locationManager;
    private PrivateNoticeWindow privateNoticeWindow;
    /**
     * Sent as s_city. When empty, the picker shows "全部". It is set by the picker, by a location
     * fix (reduced to a four-digit prefix plus "00"), or by a saved filter that has a city.
     */
    private String cityCode = "";//市
    /**
     * Sent as s_province. A location fix derives it from cityCode by keeping the first two
     * characters and adding "0000".
     */
    private String provinceCode = "";//省
    private String province = "";//存储省名称
    private String city = "";//存储市名称
    /**
     * Paging cursor. Null means the first page and is sent as an empty "time". Each successful
     * answer replaces it with the server's nexttime.
     */
    private Long nextTime = null;
    /**
     * Refreshed in onScrolled from layoutManager and compared with the adapter's item count to
     * decide when the next page is due.
     */
    private int lastVisibleItem = 0;
    /**
     * Set true when a page comes back with items and false when it comes back empty. It is also
     * cleared as soon as a next-page load starts, so each answer allows at most one further load.
     */
    private boolean isSlidingUpward = false;
    private LinearLayoutManager layoutManager;
    /**
     * Passed as the second ResponseProcess argument of the list loads until the first answer is
     * handled.
     */
    private boolean firstLoad = true;
    /**
     * "yuedan" selects the yuedan list. Every other value, null excepted, selects the work list.
     */
    private String type = "";
    /**
     * "1" marks a location-driven page: the city bar appears on empty results, a location fix can
     * run before loading, and the yuedan load sends an empty s_target_id.
     */
    private String status = "";
    /**
     * Suffix of the SharedPreferences key "homeSelectIndex" + positionFrag, so each page keeps its
     * own saved filter.
     */
    private String positionFrag = "";
    /**
     * Filter read from preferences in initView and replaced through onSelecte. It may be null, and
     * every loader checks for that before reading its fields.
     */
    private HomeSelectIndex homeSelectIndex;
    private ConfirmDialog confirmDialog;
    // 标志位，标志已经初始化完成。
    private boolean isViewCreated;

    // 是否对用户可见
    private boolean isUIVisible;

    /**
     * Stores the three strings in the arguments bundle, so they survive the fragment being
     * recreated. onCreateView reads them back before initView runs.
     */
    public static HomeFragment newInstance(String type, String status, String positionFrag) {
        HomeFragment homeFragment = new HomeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("status", status);
        bundle.putString("positionFrag", positionFrag);
        homeFragment.setArguments(bundle);
        return homeFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On a later onCreateView the existing view is kept, and only the binding and setup below
        // run again.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_home, container, false);
        }

        unbinder = ButterKnife.bind(this, view);
        // This must run before initView, because initView branches on type and builds the
        // preference key from positionFrag.
        if (getArguments() != null) {
            type = getArguments().getString("type");
            status = getArguments().getString("status");
            positionFrag = getArguments().getString("positionFrag");
        }
        initView();
        return view;
    }

    /**
     * 和Fragment生命周期无关，检测Fragment是否可见，用来实现懒加载
     *
     * @param isVisibleToUser
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // This callback can arrive before the view exists. Only the flag is recorded then, and
        // onViewCreated triggers the load later.
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            isUIVisible = true;
            lazyLoad();
        } else {
            isUIVisible = false;
        }
    }

    /**
     * 此Fragment对用户可见时开始加载数据
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreated = true;
        // This covers the case where the page was already visible before its view was ready.
        lazyLoad();
    }

    /**
     * Loads only when both flags are true, then clears both. For example, hint true then view
     * created gives one setData call. A later hint alone does not reload until onViewCreated sets
     * isViewCreated again.
     */
    private void lazyLoad() {
        if (isViewCreated && isUIVisible) {
            setData();
            isViewCreated = false;
            isUIVisible = false;
        }
    }

    /**
     * The empty panel starts out visible so nothing blank shows before the first answer. The
     * picker is built before the list setup because the location click handlers show it.
     */
    private void initView() {
        APPConstants.isGetMyPerson = true;
        llNoItem.setVisibility(View.VISIBLE);
        confirmDialog = new ConfirmDialog(getActivity());
        initLocation();
        Gson gson = new Gson();
        // A null or empty stored string makes Gson return null, which leaves homeSelectIndex null,
        // and the loaders treat that as no saved filter.
        homeSelectIndex = gson.fromJson(SharedPreferenceUtil.getSharedStringData(getActivity(), "homeSelectIndex" + positionFrag), new TypeToken<HomeSelectIndex>() {
        }.getType());
        // Only one of the two adapters is ever built, so code paths for the other type find their
        // adapter null.
        if (type.equals("yuedan")) {
            setYuedan();
        } else {
            setWork();
        }
    }

    private void setYuedan() {
        // The boolean passed to the adapter is true only on status "1" pages.
        if (status.equals("1")) {
            adapter = new YuedanHomeBaseAdapter(getActivity(), homeYuedanList, true, "home");
        } else {
            adapter = new YuedanHomeBaseAdapter(getActivity(), homeYuedanList, false, "home");
        }
        adapter.setOnItemPerformClickListener(new YuedanHomeBaseAdapter.OnItemPerformClickListener() {
            @Override
            public void onLocationClick() {
                // agreeLocation defaults to true. Only a stored denial from
                // onRequestPermissionsResult sends this click back into requestPermission instead
                // of opening the picker.
                if (SharedPreferenceUtil.getSharedBooleanData(getActivity(), "agreeLocation", true)) {
                    pvArea.show();
                } else {
                    requestPermission();
                }
            }

            @Override
            public void goPersonCenter(HomeYuedanList.DataBeanX.DataBean dataBean, int position) {
                // s_id comes from BaseFragment. When it is empty the user goes to the login screen
                // instead of the profile.
                if (TextUtils.isEmpty(s_id)) {
                    Intent intent = new Intent(getContext(), LoginActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getContext(), PersonHomeActivity.class);
                    intent.putExtra("type", "");
                    // Appending "" turns the user id into a String for the extra, whatever type
                    // the getter returns.
                    intent.putExtra("userId", dataBean.getUser_id() + "");
                    startActivity(intent);
                }
            }

            @Override
            public void setCollect(HomeYuedanList.DataBeanX.DataBean dataBeanX, int position) {
                if (TextUtils.isEmpty(s_id)) {
                    Intent intent = new Intent(getContext(), LoginActivity.class);
                    startActivity(intent);
                } else {
                    collect(dataBeanX, position);
                }
            }

            @Override
            public void showRealnameDialog(HomeYuedanList.DataBeanX.DataBean dataBeanX, int position) {

            }

            @Override
            public void showVerifyDialog(HomeYuedanList.DataBeanX.DataBean dataBeanX, int position) {
                DialogUtil.showRealidentityDialog(getActivity(), dataBeanX.getRealidentity());
            }

            @Override
            public void showDanbaoDialog(HomeYuedanList.DataBeanX.DataBean dataBeanX, int position) {
                // Passes an empty string where showVerifyDialog passes the row's realidentity.
                DialogUtil.showRealidentityDialog(getActivity(), "");
            }
        });
        layoutManager = new LinearLayoutManager(getActivity());
        rvMain.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // This replaces the manager set just above. layoutManager is the instance onScrolled
        // queries, so it must be the one attached.
        rvMain.setLayoutManager(layoutManager);
        rvMain.setAdapter(adapter);
        slMain.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh starts again from the first page.
                getYuedanListData(true);
            }
        });
        rvMain.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Fires when scrolling settles with a page allowed and at most two positions left.
                // For example, lastVisibleItem 18 and 20 items gives 20 >= 20, so the next page is
                // requested.
                if (isSlidingUpward && (lastVisibleItem + 2) >= adapter.getItemCount()) {
                    getYuedanListData(false);
                    // Cleared at once so further scroll-state changes do nothing until setFootView
                    // sees the next answer.
                    isSlidingUpward = false;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                // Position 7 is the eighth row, so the back-to-top button appears from there on
                // and hides above it.
                if (lastVisibleItem >= 7) {
                    ivToTop.setVisibility(View.VISIBLE);
                } else {
                    ivToTop.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Same paging scheme as setYuedan, without the back-to-top toggle. Each interaction that needs
     * a user first checks s_id.
     */
    private void setWork() {
        layoutManager = new LinearLayoutManager(getActivity());
        if (status.equals("1")) {
            // s_id is handed over at construction. setData, setFlaahData and onSelecte push later
            // values with setSid.
            homeWorkListAdapter = new HomeWorkListAdapter(getActivity(), true, workList, s_id);
        } else {
            homeWorkListAdapter = new HomeWorkListAdapter(getActivity(), false, workList, s_id);
        }

        homeWorkListAdapter.setOnItemPerformClickListener(new HomeWorkListAdapter.OnItemPerformClickListener() {
            @Override
            public void onLocationClick() {
                // Unlike the yuedan handler, this opens the picker without checking agreeLocation.
                pvArea.show();
            }

            @Override
            public void onClick(String userId, int position) {
                Intent intent = new Intent(getActivity(), WorkDetailActivity.class);
                intent.putExtra("userId", userId);
                // Opened for a result, so a RESULT_OK return reloads the list in onActivityResult.
                startActivityForResult(intent, REQUEST_CODE_ZAN);
            }

            @Override
            public void onAvatarClick(String userId) {
                Intent intent = new Intent(getActivity(), PersonHomeActivity.class);
                intent.putExtra("type", "");
                intent.putExtra("userId", userId);
                startActivity(intent);
            }

            @Override
            public void onZan(HomeWorkIndexInfo.DataBeanX.DataBean latest, int position) {
                if (s_id == null || "".equals(s_id)) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                } else {
                    // The row shows the new like state and count before the request goes out. A
                    // refused answer puts them back and shows the server's message.
                    latest.setIslike(true);
                    latest.setLike_count(latest.getLike_count() + 1);
                    homeWorkListAdapter.notifyDataSetChanged();
                    Map<String, String> map = new HashMap<>();
                    map.put("item_id", latest.getItem_id());
                    // The same "type" value goes with both the like and the unlike request.
                    map.put("type", "1");
                    // One HttpsUtil is created lazily and kept in the field, and every request in
                    // this class reuses it.
                    if (httpsUtil == null) {
                        httpsUtil = new HttpsUtil();
                    }
                    Map<String, String> commonParams = httpsUtil.setCommonParams(map);
                    new ResponseProcess<GeneralResult>(getActivity(), false) {
                        @Override
                        public void onResult(GeneralResult entity) {
                            // Only status 1 counts as accepted. Any other status reverses the
                            // local change made before the request.
                            if (entity.getStatus() != 1) {
                                latest.setIslike(false);
                                latest.setLike_count(latest.getLike_count() - 1);
                                homeWorkListAdapter.notifyDataSetChanged();
                                ShowToast.shortCenterTime(getActivity(), entity.getMessage());
                            }
                        }
                    }.processResult(apiManager.zanHomeInfo(commonParams));
                }
            }

            @Override
            public void onUnZan(HomeWorkIndexInfo.DataBeanX.DataBean latest, int position) {
                if (s_id == null || "".equals(s_id)) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                } else {
                    // Mirrors onZan: the row drops its like and count at once, and a refused
                    // answer restores them.
                    latest.setIslike(false);
                    latest.setLike_count(latest.getLike_count() - 1);
                    homeWorkListAdapter.notifyDataSetChanged();
                    Map<String, String> map = new HashMap<>();
                    map.put("item_id", latest.getItem_id());
                    map.put("type", "1");
                    if (httpsUtil == null) {
                        httpsUtil = new HttpsUtil();
                    }
                    Map<String, String> commonParams = httpsUtil.setCommonParams(map);
                    new ResponseProcess<GeneralResult>(getActivity(), false) {
                        @Override
                        public void onResult(GeneralResult entity) {
                            if (entity.getStatus() != 1) {
                                latest.setIslike(true);
                                latest.setLike_count(latest.getLike_count() + 1);
                                homeWorkListAdapter.notifyDataSetChanged();
                                ShowToast.shortCenterTime(getActivity(), entity.getMessage());
                            }
                        }
                    }.processResult(apiManager.unZanHomeInfo(commonParams));
                }
            }

            @Override
            public void onFollow(String userId, int position) {
                if (s_id == null || "".equals(s_id)) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                } else {
                    Map<String, String> map = new HashMap<>();
                    map.put("to_user_id", userId);
                    if (httpsUtil == null) {
                        httpsUtil = new HttpsUtil();
                    }
                    Map<String, String> commonParams = httpsUtil.setCommonParams(map);
                    new ResponseProcess<GeneralResult>(getActivity(), false) {
                        @Override
                        public void onResult(GeneralResult entity) {
                            // A refused follow (e.g. of oneself) shows the server's message.
                            if (entity.getStatus() != 1) {
                                ShowToast.shortCenterTime(getActivity(), entity.getMessage());
                                return;
                            }
                            // Every row by that author is marked, since one user can appear in
                            // several rows. Rows are matched on user_id.
                            for (HomeWorkIndexInfo.DataBeanX.DataBean dataBean : workList) {
                                if (userId.equals(dataBean.getUser_id())) {
                                    dataBean.setIsfollow(true);
                                }
                            }

                            homeWorkListAdapter.notifyDataSetChanged();
                            ShowToast.showSuccess(getActivity(), "关注成功", false);
                        }
                    }.processResult(apiManager.followOthers(commonParams));
                }
            }

            @Override
            public void onUnFollow(String userId, int position) {
                if (s_id == null || "".equals(s_id)) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                } else {
                    // confirmDialog is shared with the permission prompt. Each use sets its own
                    // text and listener, and here the dialog closes only after the server answers.
                    confirmDialog.show();
                    confirmDialog.setContext("温馨提示", "确定取消关注吗？", "取消", "确定");
                    confirmDialog.setOnButtonClickListener(new ConfirmDialog.OnButtonClickListener() {
                        @Override
                        public void onSure() {
                            Map<String, String> map = new HashMap<>();
                            map.put("to_user_id", userId);
                            if (httpsUtil == null) {
                                httpsUtil = new HttpsUtil();
                            }
                            Map<String, String> commonParams = httpsUtil.setCommonParams(map);
                            new ResponseProcess<GeneralResult>(getActivity(), false) {
                                @Override
                                public void onResult(GeneralResult entity) {
                                    if (entity.getStatus() != 1) {
                                        confirmDialog.dismiss();
                                        ShowToast.shortCenterTime(getActivity(), entity.getMessage());
                                        return;
                                    }
                                    // Clears the follow flag on every row by that author, the same
                                    // way onFollow sets it.
                                    for (HomeWorkIndexInfo.DataBeanX.DataBean dataBean : workList) {
                                        if (userId.equals(dataBean.getUser_id())) {
                                            dataBean.setIsfollow(false);
                                        }
                                    }

                                    homeWorkListAdapter.notifyDataSetChanged();
                                    confirmDialog.dismiss();
                                }
                            }.processResult(apiManager.unFollowOthers(commonParams));
                        }
                    });
                }
            }

            @Override
            public void onRealIdentityClick() {

            }

        });
        rvMain.setLayoutManager(layoutManager);
        rvMain.setAdapter(homeWorkListAdapter);
        slMain.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getWorkListData(true);
            }
        });
        rvMain.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Same near-end check as in setYuedan, against the work adapter's item count.
                if (isSlidingUpward && (lastVisibleItem + 2) >= homeWorkListAdapter.getItemCount()) {
                    getWorkListData(false);
                    isSlidingUpward = false;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only tracks the position. This mode has no back-to-top toggle.
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            }
        });
    }

    /**
     * Toggles the collect state from the row's current iscollect. A value of 1 sends the uncollect
     * request, and any other value sends the collect request. The row is redrawn before the
     * request, with item_id and type "5".
     */
    public void collect(HomeYuedanList.DataBeanX.DataBean dataBeanX, int position) {
        if (dataBeanX.getIscollect() == 1) {
            dataBeanX.setIscollect(0);
            adapter.notifyDataSetChanged();
            Map<String, String> map = new HashMap<>();
            map.put("item_id", dataBeanX.getItem_id());
            map.put("type", "5");
            if (httpsUtil == null) {
                httpsUtil = new HttpsUtil();
            }
            Map<String, String> commonParams = httpsUtil.setCommonParams(map);
            new ResponseProcess<GeneralResult>(getActivity(), false) {
                @Override
                public void onResult(GeneralResult entity) {
                    // Status 1 shows a success toast. Any other status shows the server's message.
                    if (entity.getStatus() == 1) {
                        ShowToast.showSuccess(getActivity(), "取消收藏", false);
                    } else {
                        ShowToast.shortCenterTime(getActivity(), entity.getMessage());
                    }
                }
            }.processResult(apiManager.getTonggaoUnCollect(commonParams));
        } else {
            dataBeanX.setIscollect(1);
            adapter.notifyDataSetChanged();
            Map<String, String> map = new HashMap<>();
            map.put("item_id", dataBeanX.getItem_id());
            map.put("type", "5");
            if (httpsUtil == null) {
                httpsUtil = new HttpsUtil();
            }
            Map<String, String> commonParams = httpsUtil.setCommonParams(map);
            new ResponseProcess<GeneralResult>(getActivity(), false) {
                @Override
                public void onResult(GeneralResult entity) {
                    if (entity.getStatus() == 1) {
                        ShowToast.showSuccess(getActivity(), "收藏成功", false);
                    } else {
                        ShowToast.shortCenterTime(getActivity(), entity.getMessage());
                    }
                }
            }.processResult(apiManager.getTonggaoCollect(commonParams));
        }
    }

    /**
     * Called by refresh, by the picker, by location callbacks and by paging. isRefresh resets the
     * cursor so the first page is fetched and the list is cleared when it arrives.
     */
    public void getYuedanListData(final boolean isRefresh) {
        if (isRefresh) {
            nextTime = null;
            // setEndGone gets true for a refresh and false for a next-page load.
            adapter.setEndGone(true);
        } else {
            adapter.setEndGone(false);
        }
        Map<String, String> map = new HashMap<>();
        // An empty time asks for the first page. Otherwise the cursor from the previous answer is
        // sent as its decimal text.
        if (nextTime == null) {
            map.put("time", "");
        } else {
            map.put("time", nextTime + "");
        }
        if (homeSelectIndex != null) {
            // The saved filter's codes replace the current ones when it names a city or when
            // status is empty. For example, on status "1" with an empty saved cityId, the codes
            // from the location fix or the picker are kept.
            if (!TextUtils.isEmpty(homeSelectIndex.getCityId()) || TextUtils.isEmpty(status)) {
                provinceCode = homeSelectIndex.getProvinceId();
                cityCode = homeSelectIndex.getCityId();
            }
        }
        map.put("s_province", provinceCode);
        map.put("s_city", cityCode);

        // s_target_id comes from the saved filter when it has one. Otherwise status "1" sends
        // empty and any other status sends the status itself, so status "3" sends "3".
        if (homeSelectIndex != null) {
            if (!TextUtils.isEmpty(homeSelectIndex.getTarget_id())) {
                map.put("s_target_id", homeSelectIndex.getTarget_id());
            } else {
                if (status.equals("1")) {
                    map.put("s_target_id", "");
                } else {
                    map.put("s_target_id", "" + status);
                }
            }
        } else {
            if (status.equals("1")) {
                map.put("s_target_id", "");
            } else {
                map.put("s_target_id", "" + status);
            }
        }

        if (homeSelectIndex != null) {
            map.put("s_sex", homeSelectIndex.getSex_id());
        }

        // The fee mode is added only when it is non-empty, so without it the key is absent from
        // the request.
        if (homeSelectIndex != null && !TextUtils.isEmpty(homeSelectIndex.getMode_id())) {
            map.put("s_fee_mode", homeSelectIndex.getMode_id());
        }

        if (httpsUtil == null) {
            httpsUtil = new HttpsUtil();
        }
        Map<String, String> commonParams = httpsUtil.setCommonParams(map);
        new ResponseProcess<HomeYuedanList>(getActivity(), firstLoad, 1) {
            @Override
            public void onResult(HomeYuedanList entity) {
                // The pager may have dropped the page's view (unbound) before the answer; the page
                // loads again once it is shown.
                if (rvMain == null) {
                    return;
                }
                // Status 1 is the only success. On any other status the current list stays and
                // only the message is shown.
                if (entity.getStatus() == 1) {
                    if (isRefresh) {
                        // A refresh clears only after a successful answer, so a failed refresh
                        // leaves the old rows on screen.
                        homeYuedanList.clear();
                    }
                    homeYuedanList.addAll(entity.getData().getData());

                    // The check runs after merging, so a next-page load that adds nothing to a
                    // non-empty list keeps the list visible.
                    if (homeYuedanList.size() == 0) {
                        scrollViewNoItem.setVisibility(View.VISIBLE);
                        if (status.equals("1")) {
                            llCity.setVisibility(View.VISIBLE);
                        } else {
                            llCity.setVisibility(View.GONE);
                        }
                        tvPermissionContent.setText("当前还没有约单哦～");
                        tvPermissionButton.setVisibility(View.GONE);
                        tvPermissionButton.setText("取消筛选");
                        rvMain.setVisibility(View.GONE);
                    } else {
                        llCity.setVisibility(View.GONE);
                        scrollViewNoItem.setVisibility(View.GONE);
                        rvMain.setVisibility(View.VISIBLE);
                    }
                    // The cursor and paging flag must be updated before the next scroll event can
                    // read them.
                    setFootView(entity);
                    adapter.notifyDataSetChanged();
                    if (slMain.isRefreshing()) {
                        slMain.setRefreshing(false);
                    }
                    // Later list requests pass false to ResponseProcess from here on.
                    firstLoad = false;
                } else {
                    if (slMain.isRefreshing()) {
                        slMain.setRefreshing(false);
                    }
                    ShowToast.shortCenterTime(getActivity(), entity.getMessage());
                }
            }

            // The error text replaces the list. The button now reads "刷新", and onViewClicked
            // routes it to setData.
            @Override
            public void onResultNetError(String errorData) {
                super.onResultNetError(errorData);
                Log.e("errorData", errorData);
                // The view may already be unbound when the error arrives, so nothing is touched
                // then.
                if (rvMain == null) {
                    return;
                }
                if (slMain.isRefreshing()) {
                    slMain.setRefreshing(false);
                }
                rvMain.setVisibility(View.GONE);
                scrollViewNoItem.setVisibility(View.VISIBLE);
                tvPermissionContent.setText(errorData);
                tvPermissionButton.setText("刷新");
                tvPermissionButton.setVisibility(View.VISIBLE);
                ivPermissionIcon.setImageResource(R.mipmap.icon_net_error);
            }
        }.processResult(apiManager.getYuedanIndex(commonParams));
    }

    /**
     * The work-list load. Both branches pass isRefresh to setEndGone, so only a refresh resets the
     * cursor.
     */
    private void getWorkListData(final boolean isRefresh) {
        if (isRefresh) {
            nextTime = null;
            homeWorkListAdapter.setEndGone(isRefresh);
        } else {
            homeWorkListAdapter.setEndGone(isRefresh);
        }
        Map<String, String> map = new HashMap<>();
        if (nextTime == null) {
            map.put("time", "");
        } else {
            map.put("time", nextTime + "");
        }
        // This parameter is sent with every work-list request.
        map.put("has_video", "has");
        if (homeSelectIndex != null) {
            // Unlike the yuedan load, the saved codes win only when a city is saved, whatever the
            // status.
            if (!TextUtils.isEmpty(homeSelectIndex.getCityId())) {
                provinceCode = homeSelectIndex.getProvinceId();
                cityCode = homeSelectIndex.getCityId();
            }
        }
        map.put("s_province", provinceCode);
        map.put("s_city", cityCode);

        if (homeSelectIndex != null) {
            // The identity filter is sent only when it is non-empty.
            if (!TextUtils.isEmpty(homeSelectIndex.getIdentity_id())) {
                map.put("s_identity", homeSelectIndex.getIdentity_id());
            }
        }

        if (homeSelectIndex != null) {
            map.put("s_sex", homeSelectIndex.getSex_id());
        }

        if (httpsUtil == null) {
            httpsUtil = new HttpsUtil();
        }
        Map<String, String> commonParams = httpsUtil.setCommonParams(map);
        new ResponseProcess<HomeWorkIndexInfo>(getActivity(), firstLoad, 1) {
            @Override
            public void onResult(HomeWorkIndexInfo entity) {
                if (rvMain == null) {
                    return;
                }
                // Unlike the yuedan load, this handler reads no status field before it appends the
                // data.
                firstLoad = false;
                if (isRefresh) {
                    workList.clear();
                }
                workList.addAll(entity.getData().getData());
                // Decides between the empty panel and the list after the new rows are merged.
                setNoneDataView("当前还没有作品哦～");
                setWorkFootView(entity);
                homeWorkListAdapter.notifyDataSetChanged();
                // Called without the isRefreshing check the yuedan path uses, which stops the
                // spinner in either case.
                slMain.setRefreshing(false);
            }

            @Override
            public void onResultNetError(String errorData) {
                super.onResultNetError(errorData);
                if (rvMain == null) {
                    return;
                }
                slMain.setRefreshing(false);
                scrollViewNoItem.setVisibility(View.VISIBLE);
                rvMain.setVisibility(View.GONE);
                tvPermissionContent.setText(errorData);
                tvPermissionButton.setText("刷新");
                tvPermissionButton.setVisibility(View.VISIBLE);
                ivPermissionIcon.setImageResource(R.mipmap.icon_net_error);
            }
        }.processResult(apiManager.getZuopinIndex(commonParams));
    }

    /**
     * 设置没有数据的界面
     */
    private void setNoneDataView(String emptyText) {
        // Checks workList only, so it is meant for the work mode. The city bar is shown on status
        // "1" pages so the user can pick another city.
        if (workList.size() == 0) {
            scrollViewNoItem.setVisibility(View.VISIBLE);
            rvMain.setVisibility(View.GONE);
            if (status.equals("1")) {
                llCity.setVisibility(View.VISIBLE);
            } else {
                llCity.setVisibility(View.GONE);
            }

            tvPermissionContent.setText(emptyText);
            tvPermissionButton.setVisibility(View.GONE);
            // Resets the icon that onResultNetError may have switched to the network error image.
            ivPermissionIcon.setImageResource(R.mipmap.icon_no_item);
        } else {
            llCity.setVisibility(View.GONE);
            scrollViewNoItem.setVisibility(View.GONE);
            rvMain.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置底部加载状态
     *
     * @param entity
     */
    private void setFootView(HomeYuedanList entity) {
        // Stores the answer's nexttime as the cursor and gates the next load on this page's size.
        // For example, an empty page leaves isSlidingUpward false, and no more pages load until a
        // refresh. The total count and the page size go to the adapter.
        nextTime = entity.getData().getNexttime();
        int listSize = entity.getData().getData().size();
        int count = entity.getData().getCount();
        if (listSize == 0) {
            isSlidingUpward = false;
        } else {
            isSlidingUpward = true;
        }
        adapter.setPageCount(count);
        adapter.setDataCount(listSize);
    }

    /**
     * The work-list version of setFootView, with the same cursor and paging rules.
     */
    private void setWorkFootView(HomeWorkIndexInfo entity) {
        nextTime = entity.getData().getNexttime();
        int listSize = entity.getData().getData().size();
        int count = entity.getData().getCount();
        if (listSize == 0) {
            isSlidingUpward = false;
        } else {
            isSlidingUpward = true;
        }
        homeWorkListAdapter.setPageCount(count);
        homeWorkListAdapter.setDataCount(listSize);
    }

    /**
     * Reloads the first page of the current type without asking for location again. The work
     * adapter also receives the current s_id.
     */
    public void setFlaahData() {
        if (type.equals("yuedan")) {
            getYuedanListData(true);
        } else {
            getWorkListData(true);
            homeWorkListAdapter.setSid(s_id);
        }
    }

    /**
     * Chooses whether a location fix comes before the load. A yuedan status "1" page asks for
     * location only while agreeLocation is true, a work status "1" page always asks, and other
     * pages load at once.
     */
    public void setData() {
        if (type.equals("yuedan")) {
            if (status.equals("1")) {
                if (SharedPreferenceUtil.getSharedBooleanData(getActivity(), "agreeLocation", true)) {
                    requestPermission();
                } else {
                    getYuedanListData(true);
                }
            } else {
                getYuedanListData(true);
            }
        } else {
            if (status.equals("1")) {
                requestPermission();
            } else {
                getWorkListData(true);
            }
            // Keeps the work adapter's copy of s_id current, whichever branch ran.
            homeWorkListAdapter.setSid(s_id);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the bound fields are null, which is what the rvMain and tvLocation null
        // checks in later callbacks detect.
        unbinder.unbind();

        // The same view is reused by onCreateView, so it is detached from its old parent (unless the
        // fragment manager already took it out) before it can be added to a new container.
        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }

    }

    @OnClick({R.id.ll_city, R.id.iv_to_top, R.id.tv_permission_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_city:
                // Same rule as the yuedan header click: the picker opens unless an earlier denial
                // stored agreeLocation false.
                if (SharedPreferenceUtil.getSharedBooleanData(getActivity(), "agreeLocation", true)) {
                    pvArea.show();
                } else {
                    requestPermission();
                }
                break;
            case R.id.iv_to_top:
                if (rvMain != null) {
                    rvMain.scrollToPosition(0);
                }
                break;
            case R.id.tv_permission_button:
                // Runs the full start-up choice again, including a permission or location request
                // on status "1" pages.
                setData();
                break;
        }
    }

    /**
     * Reads the BRCity.json asset as UTF-8 into one string, parses it into provinces with their
     * city lists, and builds pvArea. Any exception while reading or parsing is printed and ends
     * the method before the picker is built.
     */
    private void initLocation() {
        try {
            InputStreamReader inputReader = new InputStreamReader(getActivity().getAssets().open("BRCity.json"), "UTF-8");
            BufferedReader bufReader = new BufferedReader(inputReader);
            StringBuilder builder = new StringBuilder();
            String line = "";
            // Lines are joined without separators, so the parsed JSON must not depend on line
            // breaks.
            while ((line = bufReader.readLine()) != null) {
                builder.append(line);
            }
            bufReader.close();
            inputReader.close();
            Gson gson = new Gson();
            List<LocationBean> locationBeans = gson.fromJson(builder.toString(), new TypeToken<List<LocationBean>>() {
            }.getType());

            // The two lists are parallel: cityList.get(i) holds the cities of provinceList.get(i),
            // which is the two-level shape setPicker expects.
            final List<LocationOption> provinceList = new ArrayList<>();
            final List<List<LocationOption>> cityList = new ArrayList<>();
            for (LocationBean locationBean : locationBeans) {
                LocationOption option = new LocationOption();
                option.setCode(locationBean.getCode());
                option.setName(locationBean.getName());
                provinceList.add(option);
                List<LocationOption> cityListSec = new ArrayList<>();
                for (LocationBean.CitylistBean citylistBean : locationBean.getCitylist()) {
                    LocationOption citySec = new LocationOption();
                    citySec.setCode(citylistBean.getCode());
                    citySec.setName(citylistBean.getName());
                    cityListSec.add(citySec);
                }
                cityList.add(cityListSec);
            }

            //条件选择器
            pvArea = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    // options1 indexes the province and options2 indexes the city inside that
                    // province. The adapter of the current type must exist, or the selection is
                    // ignored.
                    if (type.equals("yuedan")) {
                        if (adapter == null) {
                            return;
                        }
                        provinceCode = provinceList.get(options1).getCode();
                        cityCode = cityList.get(options1).get(options2).getCode();
                        // Picks the label. Both codes empty gives "全部", an empty city code with a
                        // province code gives the province name, and any other case gives the city
                        // name.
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
                        adapter.notifyItemChanged(0);
                        // The new codes are sent unless the saved filter overrides them, following
                        // the rule inside getYuedanListData.
                        getYuedanListData(true);
                    } else {
                        if (homeWorkListAdapter == null) {
                            return;
                        }
                        provinceCode = provinceList.get(options1).getCode();
                        cityCode = cityList.get(options1).get(options2).getCode();
                        if ("".equals(provinceCode) && "".equals(cityCode)) {
                            homeWorkListAdapter.setLocation("当前城市：全部");
                            tvLocation.setText("当前城市：全部");
                        } else if ("".equals(cityCode) && !"".equals(provinceCode)) {
                            homeWorkListAdapter.setLocation("当前城市：" + provinceList.get(options1).getName());
                            tvLocation.setText("当前城市：" + provinceList.get(options1).getName());
                        } else {
                            homeWorkListAdapter.setLocation("当前城市：" + cityList.get(options1).get(options2).getName());
                            tvLocation.setText("当前城市：" + cityList.get(options1).get(options2).getName());
                        }
                        province = provinceList.get(options1).getName();
                        city = cityList.get(options1).get(options2).getName();
                        homeWorkListAdapter.notifyItemChanged(0);
                        getWorkListData(true);
                    }
                }
            }).setTitleText("选择地区").build();
            // Passing null as the third level makes this a province and city picker only.
            pvArea.setPicker(provinceList, cityList, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 请求权限
     */
    public void requestPermission() {
        // Below API 23, permissions are granted at install time, so location is requested at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 检查该权限是否已经获取
            String[] perms = {android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.CHANGE_WIFI_STATE};
            // Only fine location is checked. If it is granted, the other two are not checked again
            // before locating.
            int permissionState = getActivity().checkSelfPermission(perms[0]);
            // 权限是否已经 授权 GRANTED---授权 DENIED---拒绝
            if (permissionState != PackageManager.PERMISSION_GRANTED) {
                // 如果没有授予该权限，就去提示用户请求
                requestPermissions(perms, 0);
                // This explanation window is shown next to the system dialog and is closed in
                // onRequestPermissionsResult once the user answers.
                privateNoticeWindow = new PrivateNoticeWindow(getActivity(), "权限使用说明", "当您使用APP时，会在内容推荐时访问地理位置权限；不授权上述权限，不影响APP其他功能使用");
                privateNoticeWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        LayoutUtil.backgroundAlpha(getActivity(), 1.0F);
                    }
                });
                // The dimming is undone by the window's dismiss listener.
                LayoutUtil.backgroundAlpha(getActivity(), 0.6F);  //设置屏幕透明度
                //设置PrivateNoticeWindow显示的位置
                privateNoticeWindow.showAtLocation(view, Gravity.TOP, 0, 0);
            } else {
                requestLocation();
            }
        } else {
            requestLocation();
        }
    }

    /**
     * 请求定位
     */
    private void requestLocation() {
        // REQUEST_LEVEL_ADMIN_AREA asks for the province and city data that onLocationChanged
        // reads.
        TencentLocationRequest request = TencentLocationRequest.create();
        // 更新间隔为毫秒
        request.setInterval(1000);
        request.setRequestLevel(TencentLocationRequest.REQUEST_LEVEL_ADMIN_AREA);
        locationManager = TencentLocationManager.getInstance(getActivity());
        int error = locationManager.requestLocationUpdates(request, this);
        // A nonzero return means registration failed. The list then loads with the failed-location
        // label instead of waiting for a fix.
        if (error != 0) {
            setErrorLocation();
            ShowToast.shortCenterTime(getActivity(), "获取定位失败");
        }
    }

    /**
     * Shows the failed-location label and loads the list without a located city. The work tab
     * uses its own adapter.
     */
    private void setErrorLocation() {
        // Both guards cover callbacks that arrive after the fragment lost its activity, or before
        // the adapter of this type was built.
        if (getActivity() == null) {
            return;
        }
        if (type.equals("yuedan") ? adapter == null : homeWorkListAdapter == null) {
            return;
        }
        if (type.equals("yuedan")) adapter.setLocation("当前定位：定位失败"); else homeWorkListAdapter.setLocation("当前定位：定位失败");
        tvLocation.setText("当前定位：定位失败");
        (type.equals("yuedan") ? adapter : homeWorkListAdapter).notifyDataSetChanged();
        // The load still runs, using whatever province and city codes are already set.
        if (type.equals("yuedan")) {
            getYuedanListData(true);
        } else {
            getWorkListData(true);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 0 is the only permission request this class makes.
        if (requestCode == 0) {
            int granted = 0;
            // For each result, granted gains one for every entry with the same permission name. With
            // distinct names it equals the number granted. An empty array makes granted and the length
            // both zero, so the granted path runs.
            for (int i = 0; i < permissions.length; i++) {
                for (int g = 0; g < permissions.length; g++) {
                    if (permissions[g].equals(permissions[i])) {
                        if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                            granted++;
                        }
                    }
                }
            }
            // The explanation window is closed whatever the user chose.
            if (privateNoticeWindow != null) {
                if (privateNoticeWindow.isShowing()) {
                    privateNoticeWindow.dismiss(); //将PrivateNoticeWindow消除
                }
            }
            // For example, three distinct permissions with two granted gives 2 against 3, so the
            // denial path runs.
            if (granted == permissions.length) {
                //请求定位
                requestLocation();
            } else {
                // The stored false makes later yuedan status "1" loads and location clicks skip
                // the fix until a successful fix writes true again.
                SharedPreferenceUtil.setSharedBooleanData(getActivity(), "agreeLocation", false);
                setErrorLocation();
                confirmDialog.show();
                confirmDialog.setContext("温馨提示", "模卡需获取到您的位置信息，请授权模卡。", "取消", "去授权");
                confirmDialog.setOnButtonClickListener(new ConfirmDialog.OnButtonClickListener() {
                    @Override
                    public void onSure() {
                        // Opens this app's system details page, where the user can grant the
                        // permission by hand.
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
                        intent.setData(uri);
                        // startActivity is wrapped so that a device with no matching settings
                        // screen does not crash the app.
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

    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int error, String reason) {
        // A detached fragment or a destroyed view still stops the updates it asked for.
        if (getActivity() == null) {
            locationManager.removeUpdates(this);
            return;
        }
        if (tvLocation == null) {
            locationManager.removeUpdates(this);
            return;
        }
        // A nonzero error carries no usable fix: the list loads as for a failed location.
        if (error != 0) {
            setErrorLocation();
        } else if (type.equals("yuedan")) {
            // A fix without a city code leaves the codes unchanged and just loads.
            if (tencentLocation.getCityCode() == null || tencentLocation.getCityCode().equals("")) {
                getYuedanListData(true);
            } else {
                if (adapter != null) {
                    // A usable fix records consent again, which re-enables the location path for
                    // the yuedan page.
                    SharedPreferenceUtil.setSharedBooleanData(getActivity(), "agreeLocation", true);
                    // Sends the coordinates and address to the server, which happens only when a
                    // user is logged in.
                    getSaveUserLocation(tencentLocation.getLatitude() + "", tencentLocation.getLongitude() + "", tencentLocation.getAddress());
                    adapter.setLocation("当前定位：" + tencentLocation.getCity());
                    tvLocation.setText("当前定位：" + tencentLocation.getCity());
                    cityCode = tencentLocation.getCityCode();
                    province = tencentLocation.getProvince();
                    city = tencentLocation.getCity();
                    if (!TextUtils.isEmpty(cityCode)) {
                        // Keeps the first four characters and adds "00" for the city, and the
                        // first two plus "0000" for the province. For example, "123456" becomes
                        // city "123400" and province "120000".
                        cityCode = cityCode.substring(0, 4) + "00";
                        provinceCode = cityCode.substring(0, 2) + "0000";
                        // These three keys store the located region in SharedPreferences.
                        SharedPreferenceUtil.setSharedStringData(getActivity(), "s_home_province", provinceCode);
                        SharedPreferenceUtil.setSharedStringData(getActivity(), "s_home_city", cityCode);
                        SharedPreferenceUtil.setSharedStringData(getActivity(), "s_home_city_name", tencentLocation.getCity());
                        getYuedanListData(true);
                    }
                }
            }
        } else {
            if (tencentLocation.getCityCode() == null || tencentLocation.getCityCode().equals("")) {
                getWorkListData(true);
            } else {
                // Same as the yuedan branch, except agreeLocation is not written here.
                if (homeWorkListAdapter != null) {
                    getSaveUserLocation(tencentLocation.getLatitude() + "", tencentLocation.getLongitude() + "", tencentLocation.getAddress());
                    homeWorkListAdapter.setLocation("当前定位：" + tencentLocation.getCity());
                    tvLocation.setText("当前定位：" + tencentLocation.getCity());
                    cityCode = tencentLocation.getCityCode();
                    province = tencentLocation.getProvince();
                    city = tencentLocation.getCity();
                    if (!TextUtils.isEmpty(cityCode)) {
                        cityCode = cityCode.substring(0, 4) + "00";
                        provinceCode = cityCode.substring(0, 2) + "0000";
                        SharedPreferenceUtil.setSharedStringData(getActivity(), "s_home_province", provinceCode);
                        SharedPreferenceUtil.setSharedStringData(getActivity(), "s_home_city", cityCode);
                        SharedPreferenceUtil.setSharedStringData(getActivity(), "s_home_city_name", tencentLocation.getCity());
                        getWorkListData(true);
                    }
                }
            }
        }
        // Reached after every handled callback, so each requestLocation call yields at most one
        // list load from a fix.
        locationManager.removeUpdates(this);
    }

    @Override
    public void onStatusUpdate(String name, int status, String desc) {

    }

    /**
     * Replaces the filter and reloads from the first page. Positions 0 to 3 call the yuedan loader
     * and any other position calls the work loader, whatever this fragment's own type is.
     */
    public void onSelecte(int position, HomeSelectIndex homeSelectIndex) {
        this.homeSelectIndex = homeSelectIndex;
        if (position == 1 || position == 0 || position == 2 || position == 3) {
            getYuedanListData(true);
        } else {
            getWorkListData(true);
            homeWorkListAdapter.setSid(s_id);
        }
    }

    /**
     * Skipped while logged out. The answer is ignored, so a failure does not affect the list.
     */
    private void getSaveUserLocation(String latitude, String longitude, String address) {
        if (TextUtils.isEmpty(s_id)) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("latitude", latitude);
        map.put("longitude", longitude);
        map.put("address", address);
        if (httpsUtil == null) {
            httpsUtil = new HttpsUtil();
        }
        Map<String, String> commonParams = httpsUtil.setCommonParams(map);
        new ResponseProcess<GeneralResult>(getActivity(), false) {
            @Override
            public void onResult(GeneralResult entity) {
            }
        }.processResult(apiManager.saveUserLocation(commonParams));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from the work detail screen reloads. Status "1" pages go through
        // permission and location again first.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_ZAN) {
            if (status.equals("1")) {
                requestPermission();
            } else {
                getWorkListData(true);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the page stops every Jzvd player, so videos do not keep playing in the
        // background.
        Jzvd.releaseAllVideos();
    }
}
