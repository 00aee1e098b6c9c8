/*
 * Lists notices for either a given user or the collected list, depending on the "from" argument,
 * and pages them with a time cursor. getData builds the query, then on success replaces or extends
 * tonggaoList and toggles the empty block. A scroll listener calls getData(false) near the end of
 * the list while hasMore is set. Tapping a row opens the detail screen for that item_id.
 */
package com.ixvelia.tonggaoguanjia.ui.fragment.person;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvelia.tonggaoguanjia.R;
import com.ixvelia.tonggaoguanjia.adapter.tonggao.TonggaoHomeListAdapter;
import com.ixvelia.tonggaoguanjia.entity.HomeTonggaoHomeIndex;
import com.ixvelia.tonggaoguanjia.http.ResponseProcess;
import com.ixvelia.tonggaoguanjia.ui.fragment.BaseFragment;
import com.ixvelia.tonggaoguanjia.ui.tonggao.TonggaoHongrenDetailActivity;
import com.ixvelia.tonggaoguanjia.utils.HttpsUtil;
import com.ixvelia.tonggaoguanjia.utils.ShowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description:个人主页的“通告”页（from "home"：该用户发布的通告，user_id）或我的收藏的通告页
 * （from "collect"：is_collect 1），取自通告列表接口 getHomeTonggaoList，按 time 翻页。
 */
public class PersonHomeTonggaoFragment extends BaseFragment {

    /**
     * The same list is given to the adapter, and each change is followed by notifyDataSetChanged.
     */
    private final List<HomeTonggaoHomeIndex.DataBeanX.DataBean> tonggaoList = new ArrayList<>();
    private TonggaoHomeListAdapter adapter;
    private LinearLayoutManager layoutManager;
    private View llNoItem;
    private RecyclerView rvMain;
    /**
     * Cursor from the last successful response; null asks for the first page and is sent as "".
     */
    private Long nextTime = null;
    /**
     * Cleared at the start of every getData call and set again only by a successful response.
     */
    private boolean hasMore = false;

    /**
     * from picks the query: "collect" lists collected notices, and any other value lists the
     * userId user's notices.
     */
    public static PersonHomeTonggaoFragment newInstance(int index, String userId, String from) {
        PersonHomeTonggaoFragment fragment = new PersonHomeTonggaoFragment();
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
        rvMain = view.findViewById(R.id.rv_main);
        llNoItem = view.findViewById(R.id.ll_no_item);
        ((TextView) view.findViewById(R.id.tv_permission_content)).setText("暂无通告～");
        layoutManager = new LinearLayoutManager(getActivity());
        rvMain.setLayoutManager(layoutManager);
        adapter = new TonggaoHomeListAdapter(getActivity(), tonggaoList, false);
        adapter.setOnItemPerformClickListener(new TonggaoHomeListAdapter.OnItemPerformClickListener() {
            @Override
            public void onLocationClick() {
            }

            @Override
            public void onClick(String item_id, int position) {
                Intent intent = new Intent(getActivity(), TonggaoHongrenDetailActivity.class);
                intent.putExtra("item_id", item_id);
                startActivity(intent);
            }
        });
        rvMain.setAdapter(adapter);
        rvMain.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE && hasMore
                        && layoutManager.findLastVisibleItemPosition() + 3 >= adapter.getItemCount()) {
                    getData(false);
                }
            }
        });
        getData(true);
        return view;
    }

    public void getData(boolean isRefresh) {
        // Clearing it here means idle scroll events during a request start no second load. A
        // failed response leaves it false, so paging waits for the next successful load.
        hasMore = false;
        if (isRefresh) {
            nextTime = null;
        }
        Map<String, String> map = new HashMap<>();
        map.put("time", nextTime == null ? "" : nextTime + "");
        map.put("tab_id", "");
        // "collect".equals also covers a null from: a null from falls to the else branch and sends
        // user_id. The two filters are never sent together.
        if ("collect".equals(getArguments().getString("from"))) {
            map.put("is_collect", "1");
        } else {
            map.put("user_id", getArguments().getString("userId"));
        }
        if (httpsUtil == null) {
            httpsUtil = new HttpsUtil();
        }
        new ResponseProcess<HomeTonggaoHomeIndex>(getActivity(), false, 1) {
            @Override
            public void onResult(HomeTonggaoHomeIndex result) {
                // Drops the response if the view was destroyed while it was in flight.
                if (getView() == null) {
                    return;
                }
                if (result.getStatus() != 1) {
                    ShowToast.shortCenterTime(getActivity(), result.getMessage());
                    return;
                }
                // The list is cleared only on a successful refresh, so on failure the existing
                // rows stay.
                if (isRefresh) {
                    tonggaoList.clear();
                }
                tonggaoList.addAll(result.getData().getData());
                nextTime = result.getData().getNexttime();
                // A page of, say, 10 rows keeps paging on; a page of 0 rows stops it.
                hasMore = result.getData().getData().size() > 0;
                adapter.notifyDataSetChanged();
                // The empty block follows the whole list, not the last page, so an empty later
                // page keeps the rows already shown.
                llNoItem.setVisibility(tonggaoList.isEmpty() ? View.VISIBLE : View.GONE);
            }
        }.processResult(apiManager.getHomeTonggaoList(httpsUtil.setCommonParams(map)));
    }
}
