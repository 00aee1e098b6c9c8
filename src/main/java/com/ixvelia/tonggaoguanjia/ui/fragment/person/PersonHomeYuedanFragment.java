/*
 * Shows a paged list of 约单 rows, either for one user or for the signed-in user's collection,
 * depending on the "from" argument. onCreateView builds the RecyclerView, wires the row callbacks
 * and a scroll listener, then starts a refresh. getData fetches one page keyed by the nextTime
 * cursor and adds it to yuedanList. The scroll listener calls getData(false) again when the user
 * nears the end. hasMore also guards against overlapping requests: getData clears it before each
 * request, and only a non-empty reply sets it again. collect toggles one row's collected state
 * through the collect or uncollect endpoint, chosen from the row's current value.
 */
package com.ixvelia.tonggaoguanjia.ui.fragment.person;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvelia.tonggaoguanjia.R;
import com.ixvelia.tonggaoguanjia.adapter.yuedan.YuedanHomeBaseAdapter;
import com.ixvelia.tonggaoguanjia.entity.GeneralResult;
import com.ixvelia.tonggaoguanjia.entity.HomeYuedanList;
import com.ixvelia.tonggaoguanjia.http.ResponseProcess;
import com.ixvelia.tonggaoguanjia.ui.fragment.BaseFragment;
import com.ixvelia.tonggaoguanjia.ui.login.LoginActivity;
import com.ixvelia.tonggaoguanjia.ui.person.PersonHomeActivity;
import com.ixvelia.tonggaoguanjia.utils.DialogUtil;
import com.ixvelia.tonggaoguanjia.utils.HttpsUtil;
import com.ixvelia.tonggaoguanjia.utils.ShowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description:个人主页的“约单”页（from "home"：该用户的约单，user_id）或我的收藏的约单页
 * （from "collect"：is_collect 1，行里不显示收藏按钮），取自约单列表接口 getYuedanIndex，按 time 翻页；
 * 收藏/取消收藏同约单列表（type "5"）。
 */
public class PersonHomeYuedanFragment extends BaseFragment {

    /**
     * Rows shown by the adapter. It is changed in place and each change is followed by
     * notifyDataSetChanged; a refresh clears it first, and later pages append.
     */
    private final List<HomeYuedanList.DataBeanX.DataBean> yuedanList = new ArrayList<>();
    private YuedanHomeBaseAdapter adapter;
    private LinearLayoutManager layoutManager;
    private View llNoItem;
    /**
     * Cursor for the next page, copied from each reply's getNexttime and reset to null by
     * getData(true); a value of 12345 is sent as time "12345".
     */
    private Long nextTime = null;
    /**
     * True only after a reply that had at least one row. It is false while a request is pending,
     * so scroll events during loading do not start a second request.
     */
    private boolean hasMore = false;

    /**
     * "from" chooses between the collected list and a user's list; "userId" is sent as user_id
     * only when "from" is not "collect".
     */
    public static PersonHomeYuedanFragment newInstance(int index, String userId, String from) {
        PersonHomeYuedanFragment fragment = new PersonHomeYuedanFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        bundle.putString("userId", userId);
        bundle.putString("from", from);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_person_home_list, container, false);
        RecyclerView rvMain = view.findViewById(R.id.rv_main);
        llNoItem = view.findViewById(R.id.ll_no_item);
        ((TextView) view.findViewById(R.id.tv_permission_content)).setText("暂无约单～");
        layoutManager = new LinearLayoutManager(getActivity());
        rvMain.setLayoutManager(layoutManager);
        adapter = new YuedanHomeBaseAdapter(getActivity(), yuedanList, false, getArguments().getString("from"));
        adapter.setOnItemPerformClickListener(new YuedanHomeBaseAdapter.OnItemPerformClickListener() {
            @Override
            public void showRealnameDialog(HomeYuedanList.DataBeanX.DataBean item, int position) {
            }

            @Override
            public void showVerifyDialog(HomeYuedanList.DataBeanX.DataBean item, int position) {
                DialogUtil.showRealidentityDialog(getActivity(), item.getRealidentity());
            }

            @Override
            public void showDanbaoDialog(HomeYuedanList.DataBeanX.DataBean item, int position) {
                DialogUtil.showRealidentityDialog(getActivity(), "");
            }

            @Override
            public void goPersonCenter(HomeYuedanList.DataBeanX.DataBean item, int position) {
                Intent intent = new Intent(getActivity(), PersonHomeActivity.class);
                intent.putExtra("type", "");
                intent.putExtra("userId", item.getUser_id() + "");
                startActivity(intent);
            }

            @Override
            public void setCollect(HomeYuedanList.DataBeanX.DataBean item, int position) {
                collect(item);
            }

            @Override
            public void onLocationClick() {
            }
        });
        rvMain.setAdapter(adapter);
        rvMain.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Loads the next page once scrolling stops with the last visible row within three
                // of the end, e.g. 20 rows with last visible index 17 gives 17 + 3 >= 20.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && hasMore
                        && layoutManager.findLastVisibleItemPosition() + 3 >= adapter.getItemCount()) {
                    getData(false);
                }
            }
        });
        getData(true);
        return view;
    }

    private void collect(HomeYuedanList.DataBeanX.DataBean item) {
        // Collecting needs a session: with an empty s_id the login screen opens and no request is
        // sent.
        if (TextUtils.isEmpty(s_id)) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
            return;
        }
        // The state is read before the request, so the reply toggles from the value the user saw:
        // 1 calls uncollect and becomes 0, any other value calls collect and becomes 1.
        boolean collected = item.getIscollect() == 1;
        Map<String, String> map = new HashMap<>();
        map.put("item_id", item.getItem_id());
        map.put("type", "5");
        if (httpsUtil == null) {
            httpsUtil = new HttpsUtil();
        }
        Map<String, String> params = httpsUtil.setCommonParams(map);
        new ResponseProcess<GeneralResult>(getActivity(), false) {
            @Override
            public void onResult(GeneralResult result) {
                // On a non-1 status the row keeps its state and the server message is shown.
                if (result.getStatus() == 1) {
                    item.setIscollect(collected ? 0 : 1);
                    adapter.notifyDataSetChanged();
                    ShowToast.showSuccess(getActivity(), collected ? "取消收藏" : "收藏成功", false);
                } else {
                    ShowToast.shortCenterTime(getActivity(), result.getMessage());
                }
            }
        }.processResult(collected ? apiManager.getTonggaoUnCollect(params) : apiManager.getTonggaoCollect(params));
    }

    public void getData(boolean isRefresh) {
        // Cleared first so the scroll listener cannot start another page while this one is
        // pending. A failed reply leaves it false, so only a new refresh resumes paging.
        hasMore = false;
        if (isRefresh) {
            nextTime = null;
        }
        Map<String, String> map = new HashMap<>();
        map.put("time", nextTime == null ? "" : nextTime + "");
        // "collect" mode sends is_collect 1 and no user_id; any other or missing "from" sends the
        // userId argument.
        if ("collect".equals(getArguments().getString("from"))) {
            map.put("is_collect", "1");
        } else {
            map.put("user_id", getArguments().getString("userId"));
        }
        if (httpsUtil == null) {
            httpsUtil = new HttpsUtil();
        }
        new ResponseProcess<HomeYuedanList>(getActivity(), false, 1) {
            @Override
            public void onResult(HomeYuedanList result) {
                // A reply that arrives after the view is gone is dropped, because adapter and
                // llNoItem belong to that view.
                if (getView() == null) {
                    return;
                }
                if (result.getStatus() != 1) {
                    ShowToast.shortCenterTime(getActivity(), result.getMessage());
                    return;
                }
                if (isRefresh) {
                    yuedanList.clear();
                }
                yuedanList.addAll(result.getData().getData());
                nextTime = result.getData().getNexttime();
                // An empty page ends paging, although the cursor is still taken from that reply.
                hasMore = result.getData().getData().size() > 0;
                adapter.notifyDataSetChanged();
                // The empty-state view depends on the whole list, not only on the page just
                // received.
                llNoItem.setVisibility(yuedanList.isEmpty() ? View.VISIBLE : View.GONE);
            }
        }.processResult(apiManager.getYuedanIndex(httpsUtil.setCommonParams(map)));
    }
}
