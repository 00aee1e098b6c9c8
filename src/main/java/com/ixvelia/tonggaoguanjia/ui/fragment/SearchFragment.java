/*
 * Shows search results for one keyword as a single paged list whose kind is picked by the "type"
 * argument ("tonggao", "yuedan" or "work"), which newInstance stores together with the keyword.
 * onCreateView reads both arguments, and initView wires the RecyclerView, adapter, pull-to-refresh
 * and scroll listener for that type before firing the first request. Each get*Data method sends
 * the keyword and the paging cursor nextTime through ResponseProcess to apiManager, then replaces
 * or extends the list, toggles the empty view and passes the page counts to the adapter. The
 * fields nextTime, isSlidingUpward and lastVisibleItem are shared by the scroll listener and the
 * response handlers, and together they drive loading of the next page. setSearch and the retry
 * button both go through setData, which reloads from the first page.
 */
package com.ixvelia.tonggaoguanjia.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

import cn.jzvd.Jzvd;

import com.ixvelia.tonggaoguanjia.R;
import com.ixvelia.tonggaoguanjia.adapter.HomeWorkListAdapter;
import com.ixvelia.tonggaoguanjia.adapter.tonggao.TonggaoHomeListAdapter;
import com.ixvelia.tonggaoguanjia.adapter.yuedan.YuedanHomeBaseAdapter;
import com.ixvelia.tonggaoguanjia.entity.GeneralResult;
import com.ixvelia.tonggaoguanjia.entity.HomeTonggaoHomeIndex;
import com.ixvelia.tonggaoguanjia.entity.HomeWorkIndexInfo;
import com.ixvelia.tonggaoguanjia.entity.HomeYuedanList;
import com.ixvelia.tonggaoguanjia.http.ResponseProcess;
import com.ixvelia.tonggaoguanjia.ui.login.LoginActivity;
import com.ixvelia.tonggaoguanjia.ui.person.PersonHomeActivity;
import com.ixvelia.tonggaoguanjia.ui.tonggao.TonggaoHongrenDetailActivity;
import com.ixvelia.tonggaoguanjia.ui.work.WorkDetailActivity;
import com.ixvelia.tonggaoguanjia.utils.DialogUtil;
import com.ixvelia.tonggaoguanjia.utils.HttpsUtil;
import com.ixvelia.tonggaoguanjia.utils.ShowToast;
import com.ixvelia.tonggaoguanjia.view.dialog.ConfirmDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * s_id, httpsUtil and apiManager are not declared here and come from BaseFragment; every request
 * and every login check below reads them.
 */
public class SearchFragment extends BaseFragment {
    @BindView(R.id.iv_permission_icon)
    ImageView ivPermissionIcon;
    @BindView(R.id.tv_permission_content)
    TextView tvPermissionContent;
    @BindView(R.id.tv_permission_button)
    TextView tvPermissionButton;
    @BindView(R.id.rv_main)
    RecyclerView rvMain;
    @BindView(R.id.sl_main)
    SwipeRefreshLayout slMain;
    @BindView(R.id.ll_no_item)
    LinearLayout llNoItem;
    /**
     * Set on each onCreateView and released in onDestroyView, after which the bound views are
     * null; the response callbacks detect that state by testing llNoItem.
     */
    Unbinder unbinder;

    private TonggaoHomeListAdapter homeTonggaoListAdapter;

    /**
     * Only one of these three lists is filled in a given instance, the one matching type; each is
     * handed to its adapter, so every clear or addAll on it must be followed by
     * notifyDataSetChanged.
     */
    private List<HomeTonggaoHomeIndex.DataBeanX.DataBean> tonggaoList = new ArrayList<>();
    private List<HomeYuedanList.DataBeanX.DataBean> homeYuedanList = new ArrayList<>();
    private List<HomeWorkIndexInfo.DataBeanX.DataBean> workList = new ArrayList<>();
    private YuedanHomeBaseAdapter adapter;
    /**
     * Paging cursor for whichever list this instance shows. Null means the first page and is sent
     * as an empty "time" parameter; otherwise the value from the last response's getNexttime is
     * sent as text.
     */
    private Long nextTime = null;
    /**
     * Adapter position of the last row on screen, refreshed on every scroll; the scroll-state
     * handlers compare it with the item count to decide when to load more.
     */
    private int lastVisibleItem = 0;
    /**
     * Gate for loading the next page: set true when a response brings a non-empty page, and set
     * false when a page comes back empty or once a load-more request has been fired, so one scroll
     * cannot start two requests before the answer arrives.
     */
    private boolean isSlidingUpward = false;
    /**
     * The manager actually installed on rvMain, so findLastVisibleItemPosition reports positions
     * of the list on screen.
     */
    private LinearLayoutManager layoutManager;
    /**
     * Passed as the second argument of ResponseProcess for the yuedan and work requests and
     * switched to false after their first handled result.
     */
    private boolean firstLoad = true;
    private String type = "";
    private String keyWord="";
    private ConfirmDialog confirmDialog;

    /**
     * Arguments go through a Bundle, so type and keyWord are read back in onCreateView, including
     * when the system recreates the fragment.
     */
    public static SearchFragment newInstance(String type,String keyWord) {
        SearchFragment fragment = new SearchFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("keyWord", keyWord);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Kept across view destruction so a later onCreateView reuses the same inflated layout instead
     * of inflating it again.
     */
    private View view;
    private HomeWorkListAdapter homeWorkListAdapter;
    /**
     * Request code under which WorkDetailActivity is started from a work row.
     */
    public static final int REQUEST_CODE_ZAN = 1001;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates only on the first call; later calls hand back the cached view, which
        // onDestroyView has already detached from its old parent.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_search, container, false);
        }
        unbinder = ButterKnife.bind(this, view);
        // With no arguments, type and keyWord keep their "" defaults, and initView then matches no
        // type and sets up no list.
        if (getArguments() != null) {
            type = getArguments().getString("type");
            keyWord = getArguments().getString("keyWord");
        }
        // Runs on every onCreateView, so each new view creates a new adapter and listeners and
        // issues a fresh first-page request.
        initView();
        return view;
    }

    /**
     * Tracks the visibility reported through setUserVisibleHint; lazyLoad reads it together with
     * isViewCreated.
     */
    private boolean isUIVisible;
    private boolean isViewCreated;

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

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreated = true;
        lazyLoad();
    }

    /**
     * Whichever of setUserVisibleHint and onViewCreated comes second finds both flags true and
     * resets them; no data is loaded here, because initView has already sent the first request.
     */
    private void lazyLoad() {
        if (isViewCreated && isUIVisible) {
            isViewCreated = false;
            isUIVisible = false;
        }
    }

    /**
     * Compares type against the three known strings; only the matching branch sets the empty-state
     * text and builds the list, so an unknown type leaves rvMain without an adapter.
     */
    private void initView() {
        confirmDialog = new ConfirmDialog(getActivity());
        if (type.equals("yuedan")) {
            tvPermissionContent.setText("暂无相关约单");
            setYuedan();
        }
        if (type.equals("tonggao")) {
            tvPermissionContent.setText("暂无相关通告");
            setTonggao();
        }

        if (type.equals("work")) {
            tvPermissionContent.setText("暂无相关作品");
            setWork();
        }

    }

    /**
     * Builds the "tonggao" list: adapter over tonggaoList, row clicks opening the detail screen,
     * pull-to-refresh reloading from the first page, and the scroll listener paging forward.
     */
    private void setTonggao() {
        homeTonggaoListAdapter = new TonggaoHomeListAdapter(getActivity(), tonggaoList, false);
        layoutManager = new LinearLayoutManager(getActivity());
        rvMain.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // This is the manager rvMain keeps, the same layoutManager that onScrolled reads positions
        // from.
        rvMain.setLayoutManager(layoutManager);
        rvMain.setAdapter(homeTonggaoListAdapter);
        rvMain.setNestedScrollingEnabled(false);
        homeTonggaoListAdapter.setOnItemPerformClickListener(new TonggaoHomeListAdapter.OnItemPerformClickListener() {
            @Override
            public void onLocationClick() {

            }

            @Override
            public void onClick(String item_id, int position) {
                // Only the row's item_id is passed to the detail screen; the position argument is
                // not needed for that.
                Intent intent = new Intent(getActivity(), TonggaoHongrenDetailActivity.class);
                intent.putExtra("item_id", item_id);
                startActivity(intent);
            }
        });
        slMain.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull always restarts from the first page and replaces the list.
                getTonggaoData(true);
            }
        });

        rvMain.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads more once the last visible row is within three rows of the end; for
                // example, with 20 items and lastVisibleItem 17, 17 + 3 = 20 >= 20 fires a
                // request.
                if ((lastVisibleItem + 3) >= homeTonggaoListAdapter.getItemCount()) {
                    if (isSlidingUpward) {
                        getTonggaoData(false);
                        // Cleared right after firing, so further scroll events do nothing until
                        // the response reopens the gate.
                        isSlidingUpward = false;
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Updated on every scroll so the next scroll-state change compares against the
                // newest position.
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            }
        });
        // First page for the current keyword, sent as soon as the list is wired.
        getTonggaoData(true);
    }

    /**
     * Builds the "yuedan" list; the adapter gets the "collect" string, and its callbacks route
     * collecting and profile opening through a login check on s_id.
     */
    private void setYuedan() {
        adapter = new YuedanHomeBaseAdapter(getActivity(), homeYuedanList, false,"collect");
        adapter.setOnItemPerformClickListener(new YuedanHomeBaseAdapter.OnItemPerformClickListener() {
            @Override
            public void setCollect(HomeYuedanList.DataBeanX.DataBean yuedanInfo, int position) {
                // With an empty s_id the user is sent to LoginActivity and nothing is collected;
                // otherwise collect toggles the item.
                if (TextUtils.isEmpty(s_id)) {
                    Intent intent = new Intent(getContext(), LoginActivity.class);
                    startActivity(intent);
                } else {
                    collect(yuedanInfo, position);
                }
            }

            @Override
            public void onLocationClick() {

            }

            @Override
            public void goPersonCenter(HomeYuedanList.DataBeanX.DataBean yuedanInfo, int currentPosition) {
                if (TextUtils.isEmpty(s_id)) {
                    Intent intent = new Intent(getContext(), LoginActivity.class);
                    startActivity(intent);
                } else {
                    // The user id is turned into text by concatenating it with "", and "type" is
                    // sent as an empty extra to the profile screen.
                    Intent intent = new Intent(getContext(), PersonHomeActivity.class);
                    intent.putExtra("type", "");
                    intent.putExtra("userId", "" + yuedanInfo.getUser_id());
                    startActivity(intent);
                }
            }

            @Override
            public void showVerifyDialog(HomeYuedanList.DataBeanX.DataBean info, int position) {
                // Passes the row's own realidentity value to the shared dialog helper.
                DialogUtil.showRealidentityDialog(getActivity(), info.getRealidentity());
            }

            @Override
            public void showRealnameDialog(HomeYuedanList.DataBeanX.DataBean yuedanInfo, int currentPosition) {
            }

            @Override
            public void showDanbaoDialog(HomeYuedanList.DataBeanX.DataBean info, int position) {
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
        rvMain.setLayoutManager(layoutManager);
        rvMain.setAdapter(adapter);
        rvMain.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Checks the gate first, then the distance to the end; the threshold here is two
                // rows, so with 20 items a lastVisibleItem of 18 gives 20 >= 20 and loads more.
                if (isSlidingUpward) {
                    if ((lastVisibleItem + 2) >= adapter.getItemCount()) {
                        getYuedanListData(false);
                        isSlidingUpward = false;
                    }
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //位于最下面的条目的下标
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            }
        });
        slMain.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getYuedanListData(true);
            }
        });
        // First page for the current keyword, sent as soon as the list is wired.
        getYuedanListData(true);
    }

    /**
     * Builds the "work" list; s_id is handed to the adapter when it is created, and setData hands
     * it over again on later reloads.
     */
    private void setWork() {
        layoutManager = new LinearLayoutManager(getActivity());
        homeWorkListAdapter = new HomeWorkListAdapter(getActivity(), false, workList, s_id);
        homeWorkListAdapter.setOnItemPerformClickListener(new HomeWorkListAdapter.OnItemPerformClickListener() {
            @Override
            public void onClick(String itemId, int position) {
                // The row's item id travels under the "userId" extra, and the screen is started
                // for a result under REQUEST_CODE_ZAN.
                Intent intent = new Intent(getActivity(), WorkDetailActivity.class);
                intent.putExtra("userId", itemId);
                startActivityForResult(intent, REQUEST_CODE_ZAN);
            }

            @Override
            public void onAvatarClick(String user_id) {
                Intent intent = new Intent(getActivity(), PersonHomeActivity.class);
                intent.putExtra("type", "");
                intent.putExtra("userId", user_id);
                startActivity(intent);
            }


            @Override
            public void onZan(HomeWorkIndexInfo.DataBeanX.DataBean dataBean, int position) {
                // Treats both null and empty s_id as signed out and sends the user to
                // LoginActivity instead of liking.
                if (s_id == null || "".equals(s_id)) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                } else {
                    // The row is updated on screen before the request is sent; the empty onResult
                    // leaves this local change in place whatever the server returns. For example,
                    // a like_count of 5 shows 6 at once.
                    dataBean.setIslike(true);
                    dataBean.setLike_count(dataBean.getLike_count() + 1);
                    homeWorkListAdapter.notifyDataSetChanged();
                    Map<String, String> params = new HashMap<>();
                    params.put("item_id", dataBean.getItem_id());
                    params.put("type", "1");
                    // httpsUtil is created lazily in every request path, so whichever request runs
                    // first creates it and the rest reuse it.
                    if (httpsUtil == null) {
                        httpsUtil = new HttpsUtil();
                    }
                    // The map returned by setCommonParams, not params itself, is what goes to the
                    // API call.
                    Map<String, String> requestParam = httpsUtil.setCommonParams(params);
                    new ResponseProcess<GeneralResult>(getActivity(), false) {
                        @Override
                        public void onResult(GeneralResult result) {

                        }
                    }.processResult(apiManager.zanHomeInfo(requestParam));
                }

            }

            @Override
            public void onUnZan(HomeWorkIndexInfo.DataBeanX.DataBean dataBean, int position) {
                if (s_id == null || "".equals(s_id)) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                } else {
                    // Mirror of onZan: the like flag is cleared and the count lowered by one
                    // locally before the request, for example from 6 to 5.
                    dataBean.setIslike(false);
                    dataBean.setLike_count(dataBean.getLike_count() - 1);
                    homeWorkListAdapter.notifyDataSetChanged();
                    Map<String, String> params = new HashMap<>();
                    params.put("item_id", dataBean.getItem_id());
                    params.put("type", "1");
                    if (httpsUtil == null) {
                        httpsUtil = new HttpsUtil();
                    }
                    Map<String, String> requestParam = httpsUtil.setCommonParams(params);
                    new ResponseProcess<GeneralResult>(getActivity(), false) {
                        @Override
                        public void onResult(GeneralResult result) {

                        }
                    }.processResult(apiManager.unZanHomeInfo(requestParam));
                }
            }

            @Override
            public void onFollow(String user_id, int position) {
                if (s_id == null || "".equals(s_id)) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                } else {
                    // Unlike liking, the follow flag changes only inside onResult, after the
                    // server has answered.
                    Map<String, String> params = new HashMap<>();
                    params.put("to_user_id", user_id);
                    if (httpsUtil == null) {
                        httpsUtil = new HttpsUtil();
                    }
                    Map<String, String> requestParam = httpsUtil.setCommonParams(params);
                    new ResponseProcess<GeneralResult>(getActivity(), false) {
                        @Override
                        public void onResult(GeneralResult result) {
                            // Marks every loaded work by the same user as followed, not only the
                            // tapped row, because one user can own several rows.
                            for (HomeWorkIndexInfo.DataBeanX.DataBean dataBean : workList) {
                                if (user_id.equals(dataBean.getUser_id())) {
                                    dataBean.setIsfollow(true);
                                }
                            }
                            homeWorkListAdapter.notifyDataSetChanged();
                            ShowToast.showSuccess(getActivity(), "关注成功", false);
                        }
                    }.processResult(apiManager.followOthers(requestParam));
                }
            }

            @Override
            public void onUnFollow(String user_id, int position) {
                if (s_id == null || "".equals(s_id)) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                } else {
                    // Unfollowing needs confirmation: the dialog is shown and the request is sent
                    // only from onSure.
                    confirmDialog.show();
                    confirmDialog.setOnButtonClickListener(new ConfirmDialog.OnButtonClickListener() {
                        @Override
                        public void onSure() {
                            Map<String, String> params = new HashMap<>();
                            params.put("to_user_id", user_id);
                            if (httpsUtil == null) {
                                httpsUtil = new HttpsUtil();
                            }
                            Map<String, String> requestParam = httpsUtil.setCommonParams(params);
                            new ResponseProcess<GeneralResult>(getActivity(), false) {
                                @Override
                                public void onResult(GeneralResult result) {
                                    for (HomeWorkIndexInfo.DataBeanX.DataBean dataBean : workList) {
                                        if (user_id.equals(dataBean.getUser_id())) {
                                            dataBean.setIsfollow(false);
                                        }
                                    }
                                    homeWorkListAdapter.notifyDataSetChanged();
                                    // The dialog is closed in onResult, after the list has been
                                    // updated.
                                    confirmDialog.dismiss();
                                }
                            }.processResult(apiManager.unFollowOthers(requestParam));
                        }
                    });
                }
            }

            @Override
            public void onLocationClick() {

            }

            @Override
            public void onRealIdentityClick() {

            }

        });
        rvMain.setLayoutManager(layoutManager);
        rvMain.setAdapter(homeWorkListAdapter);

        rvMain.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (isSlidingUpward) {
                    if ((lastVisibleItem + 2) >= homeWorkListAdapter.getItemCount()) {
                        getWorkListData(false);
                        isSlidingUpward = false;
                    }
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //位于最下面的条目的下标
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            }
        });
        slMain.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getWorkListData(true);
            }
        });
        getWorkListData(true);
    }

    //收藏约单
    public void collect(HomeYuedanList.DataBeanX.DataBean yuedanInfo, int position) {
        // Only the value 1 counts as collected; any other value is treated as not collected and
        // becomes 1.
        if (yuedanInfo.getIscollect() == 1) {
            //取消收藏
            yuedanInfo.setIscollect(0);
            adapter.notifyDataSetChanged();
            Map<String, String> params = new HashMap<>();
            params.put("item_id", yuedanInfo.getItem_id());
            params.put("type", "5");
            if (httpsUtil == null) {
                httpsUtil = new HttpsUtil();
            }
            Map<String, String> requestParam = httpsUtil.setCommonParams(params);
            new ResponseProcess<GeneralResult>(getActivity(), false) {
                @Override
                public void onResult(GeneralResult result) {
                    // Status 1 is success; any other status shows the server's message, while the
                    // local flag stays flipped.
                    if (result.getStatus() == 1) {
                        ShowToast.showSuccess(getActivity(), "取消收藏", false);
                    } else {
                        ShowToast.shortCenterTime(getActivity(), result.getMessage());
                    }
                }
            }.processResult(apiManager.getTonggaoUnCollect(requestParam));
        } else {
            //收藏
            yuedanInfo.setIscollect(1);
            adapter.notifyDataSetChanged();
            Map<String, String> params = new HashMap<>();
            params.put("item_id", yuedanInfo.getItem_id());
            params.put("type", "5");
            if (httpsUtil == null) {
                httpsUtil = new HttpsUtil();
            }
            Map<String, String> requestParam = httpsUtil.setCommonParams(params);
            new ResponseProcess<GeneralResult>(getActivity(), false) {
                @Override
                public void onResult(GeneralResult result) {
                    if (result.getStatus() == 1) {
                        ShowToast.showSuccess(getActivity(), "收藏成功", false);
                    } else {
                        ShowToast.shortCenterTime(getActivity(), result.getMessage());
                    }
                }
            }.processResult(apiManager.getTonggaoCollect(requestParam));
        }

    }

    /**
     * 获取通告列表
     *
     * @param isClear
     */
    public void getTonggaoData(boolean isClear) {
        // Resetting nextTime here is what makes the request below ask for the first page; the
        // footer flag is set before the request.
        if (isClear) {
            nextTime = null;
            homeTonggaoListAdapter.setEndGone(true);
        } else {
            homeTonggaoListAdapter.setEndGone(false);
        }

        Map<String, String> params = new HashMap<String, String>();
        // Null cursor sends "time" as ""; a cursor such as 1700 is sent as "1700".
        if (nextTime == null) {
            params.put("time", "");
        } else {
            params.put("time", nextTime + "");
        }
        params.put("tab_id", "");
        params.put("searchKey", keyWord);
        if (httpsUtil == null) {
            httpsUtil = new HttpsUtil();
        }
        Map<String, String> requestParam = httpsUtil.setCommonParams(params);
        // Built with the activity only, unlike the other two lists, which also pass firstLoad and
        // 1.
        new ResponseProcess<HomeTonggaoHomeIndex>(getActivity()) {
            @Override
            public void onResult(HomeTonggaoHomeIndex homeTonggaoInfo) {
                // The views are unbound while the page is taken out; it loads again when put back.
                if (llNoItem == null) {
                    return;
                }
                // Status 1 carries data; the list is cleared only then, so a failed refresh keeps
                // the rows already shown.
                if (homeTonggaoInfo.getStatus() == 1) {
                    if (isClear) {
                        tonggaoList.clear();
                    }
                    tonggaoList.addAll(homeTonggaoInfo.getData().getData());

                    // An empty page closes the load-more gate, so scrolling to the end stops
                    // requesting once the server runs out.
                    if (homeTonggaoInfo.getData().getData().size() == 0) {
                        isSlidingUpward = false;
                    } else {
                        isSlidingUpward = true;
                    }
                    // The cursor for the next page comes from the response, so the scroll
                    // listener's next call continues after this page.
                    nextTime = homeTonggaoInfo.getData().getNexttime();
                    int dataCount = homeTonggaoInfo.getData().getData().size();
                    int pageCount = homeTonggaoInfo.getData().getCount();
                    // The adapter gets the response's count and the size of this page only, not
                    // the total list size.
                    homeTonggaoListAdapter.setPageCount(pageCount);
                    homeTonggaoListAdapter.setDataCount(dataCount);

                    // The empty view depends on the whole list, so an empty later page does not
                    // hide rows loaded earlier.
                    if (tonggaoList.size() == 0) {
                        llNoItem.setVisibility(View.VISIBLE);
                        rvMain.setVisibility(View.GONE);
                        ivPermissionIcon.setImageResource(R.mipmap.icon_no_search);
                        tvPermissionContent.setText("没有找到“" + keyWord + "”的相关通告");
                    } else {
                        llNoItem.setVisibility(View.GONE);
                        rvMain.setVisibility(View.VISIBLE);
                    }

                    if (homeTonggaoListAdapter != null) {
                        homeTonggaoListAdapter.notifyDataSetChanged();
                    }
                    if (slMain.isRefreshing()) {
                        slMain.setRefreshing(false);
                    }
                } else {
                    // On a non-success status only the spinner stops and a toast shows; the list,
                    // cursor and gate keep their values.
                    if (slMain.isRefreshing()) {
                        slMain.setRefreshing(false);
                    }
                    ShowToast.shortCenterTime(getActivity(), homeTonggaoInfo.getMessage());
                }
            }
        }.processResult(apiManager.getHomeTonggaoList(requestParam));
    }

    /**
     * 获取约单列表
     */
    public void getYuedanListData(boolean isRefresh) {

        if (isRefresh) {
            nextTime = null;
            adapter.setEndGone(true);
        } else {
            adapter.setEndGone(false);
        }
        Map<String, String> params = new HashMap<String, String>();

        if (nextTime == null) {
            params.put("time", "");
        } else {
            params.put("time", nextTime + "");
        }
        params.put("searchKey", keyWord);

        if (httpsUtil == null) {
            httpsUtil = new HttpsUtil();
        }
        Map<String, String> requestParam = httpsUtil.setCommonParams(params);
        // Passes firstLoad, which becomes false after the first successful result.
        new ResponseProcess<HomeYuedanList>(getActivity(), firstLoad, 1) {
            @Override
            public void onResult(HomeYuedanList homeYuedanInfo) {
                // The views are unbound while the page is taken out; it loads again when put back.
                if (llNoItem == null) {
                    return;
                }
                if (homeYuedanInfo.getStatus() == 1) {
                    if (isRefresh) {
                        homeYuedanList.clear();
                    }
                    homeYuedanList.addAll(homeYuedanInfo.getData().getData());
                    // The retry button is hidden here because an earlier network error may have
                    // shown it.
                    if (homeYuedanList.size() == 0) {
                        llNoItem.setVisibility(View.VISIBLE);
                        rvMain.setVisibility(View.GONE);
                        tvPermissionButton.setVisibility(View.GONE);
                        ivPermissionIcon.setImageResource(R.mipmap.icon_no_search);
                        tvPermissionContent.setText("没有找到“" + keyWord + "”的相关约单");
                    } else {
                        llNoItem.setVisibility(View.GONE);
                        rvMain.setVisibility(View.VISIBLE);
                    }


                    // setFootView moves the cursor and sets the gate before the adapter redraws.
                    setFootView(homeYuedanInfo);
                    adapter.notifyDataSetChanged();
                    firstLoad = false;
                    if (slMain.isRefreshing()) {
                        slMain.setRefreshing(false);
                    }
                } else {
                    if (slMain.isRefreshing()) {
                        slMain.setRefreshing(false);
                    }
                    ShowToast.shortCenterTime(getActivity(), homeYuedanInfo.getMessage());
                }
            }

            // On a network failure the list is hidden and the error text shows in the empty view
            // with a "刷新" button, even when rows were loaded before; that button calls setData.
            @Override
            public void onResultNetError(String errorData) {
                super.onResultNetError(errorData);
                Log.e("errorData", errorData);
                // The error can arrive after onDestroyView, so the unbound views are checked
                // before use.
                if (llNoItem == null) {
                    return;
                }
                if (slMain.isRefreshing()) {
                    slMain.setRefreshing(false);
                }
                rvMain.setVisibility(View.GONE);
                llNoItem.setVisibility(View.VISIBLE);
                tvPermissionContent.setText(errorData);
                tvPermissionButton.setText("刷新");
                tvPermissionButton.setVisibility(View.VISIBLE);
                ivPermissionIcon.setImageResource(R.mipmap.icon_net_error);
            }
        }.processResult(apiManager.getYuedanIndex(requestParam));
    }

    /**
     * 获取作品列表
     */
    private void getWorkListData(boolean isRefresh) {
        if (isRefresh) {
            nextTime = null;
            homeWorkListAdapter.setEndGone(true);
        } else {
            homeWorkListAdapter.setEndGone(false);
        }

        Map<String, String> params = new HashMap<String, String>();
        if (nextTime == null) {
            params.put("time", "");
        } else {
            params.put("time", nextTime + "");
        }
        params.put("has_video", "has");
        params.put("searchKey", keyWord);

        if (httpsUtil == null) {
            httpsUtil = new HttpsUtil();
        }
        Map<String, String> requestParam = httpsUtil.setCommonParams(params);
        new ResponseProcess<HomeWorkIndexInfo>(getActivity(), firstLoad, 1) {
            @Override
            public void onResult(HomeWorkIndexInfo homeWorkIndexInfo) {
                // The views are unbound while the page is taken out; it loads again when put back.
                if (llNoItem == null) {
                    return;
                }
                // Cleared before the page is read, so it also clears when the page is empty.
                firstLoad = false;
                if (isRefresh) {
                    workList.clear();
                }
                workList.addAll(homeWorkIndexInfo.getData().getData());

                // Empty-state handling for this list is in setNoneDataView, which reads workList.
                setNoneDataView("没有找到“" + keyWord + "”的相关作品");

                // Cursor and gate come from this page before the redraw.
                setWorkFootView(homeWorkIndexInfo);
                homeWorkListAdapter.notifyDataSetChanged();
                if (slMain.isRefreshing()) {
                    slMain.setRefreshing(false);
                }
            }

            // Same network-error view as the "yuedan" list, with the retry button shown.
            @Override
            public void onResultNetError(String errorData) {
                super.onResultNetError(errorData);
                if (llNoItem == null) {
                    return;
                }
                if (slMain.isRefreshing()) {
                    slMain.setRefreshing(false);
                }
                rvMain.setVisibility(View.GONE);
                llNoItem.setVisibility(View.VISIBLE);
                tvPermissionContent.setText(errorData);
                tvPermissionButton.setText("刷新");
                tvPermissionButton.setVisibility(View.VISIBLE);
                ivPermissionIcon.setImageResource(R.mipmap.icon_net_error);
            }
        }.processResult(apiManager.getZuopinIndex(requestParam));
    }

    /**
     * Shows the empty view with emptyText when workList has no rows, hiding the retry button;
     * otherwise shows the list. It reads only workList, so it serves the "work" list.
     */
    private void setNoneDataView(String emptyText) {
        if (workList.size() == 0) {
            llNoItem.setVisibility(View.VISIBLE);
            rvMain.setVisibility(View.GONE);
            tvPermissionButton.setVisibility(View.GONE);
            ivPermissionIcon.setImageResource(R.mipmap.icon_no_search);
            tvPermissionContent.setText(emptyText);
        } else {
            llNoItem.setVisibility(View.GONE);
            rvMain.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Stores the next cursor and opens the load-more gate only when the page had items; for
     * example, a page of 0 items sets isSlidingUpward to false and the scroll listener stops
     * asking.
     */
    private void setFootView(HomeYuedanList homeYuedanInfo) {

        // 设置是否上滑
        nextTime = homeYuedanInfo.getData().getNexttime();
        int dataCount = homeYuedanInfo.getData().getData().size();
        int pageCount = homeYuedanInfo.getData().getCount();
        if (dataCount == 0) {
            isSlidingUpward = false;
        } else {
            isSlidingUpward = true;
        }
        adapter.setPageCount(pageCount);
        adapter.setDataCount(dataCount);
    }

    /**
     * Same as setFootView for the "work" list: the cursor moves on, the gate follows the page
     * size, and the adapter gets the response count and the page size.
     */
    private void setWorkFootView(HomeWorkIndexInfo homeWorkIndexInfo) {
        // 设置是否上滑
        nextTime = homeWorkIndexInfo.getData().getNexttime();
        int dataCount = homeWorkIndexInfo.getData().getData().size();
        int pageCount = homeWorkIndexInfo.getData().getCount();
        if (dataCount == 0) {
            isSlidingUpward = false;
        } else {
            isSlidingUpward = true;
        }
        homeWorkListAdapter.setPageCount(pageCount);
        homeWorkListAdapter.setDataCount(dataCount);
    }

    /**
     * Reloads the first page of the list matching type; with a type outside the three strings
     * nothing happens.
     */
    public void setData() {
        if (type.equals("tonggao")) {
            getTonggaoData(true);
        }
        if (type.equals("yuedan")) {
            getYuedanListData(true);
        }
        if (type.equals("work")) {
            getWorkListData(true);
            // Hands the adapter the current s_id, which can differ from the one it got when
            // setWork ran.
            homeWorkListAdapter.setSid(s_id);
        }
    }

    /**
     * Unbinding nulls the bound views, which the response callbacks check through llNoItem before
     * touching the screen.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // the inflated view is reused, so detach it from its old parent if the fragment manager has not
        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /**
     * The button is shown as the retry action after a network error; tapping it reloads through
     * setData.
     */
    @OnClick(R.id.tv_permission_button)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_permission_button:
                setData();
                break;
        }
    }

    /**
     * Releases all Jzvd players so none keeps playing while the fragment is paused.
     */
    @Override
    public void onPause() {
        super.onPause();
        Jzvd.releaseAllVideos();
    }

    /**
     * Replaces the keyword and reloads; setData passes true, so the cursor resets and the old
     * results are cleared when the new page arrives.
     */
    public void setSearch(String key) {
        keyWord=key;
        setData();
    }

}
