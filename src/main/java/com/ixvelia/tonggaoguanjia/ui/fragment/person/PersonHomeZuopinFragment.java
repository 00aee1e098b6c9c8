/*
 * Shows a paged list of 作品 rows for one user or for the signed-in user's collection, using a
 * cursor-and-hasMore scheme. getData keeps or resets nextTime, clears hasMore and appends each
 * reply's rows to workList. The scroll listener asks for the next page near the end. Row actions
 * build their request map through params and go through send, which checks the session, posts the
 * call and reports the reply. Only follow and unfollow reload the list afterwards; like and unlike
 * only report failures.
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
import com.ixvelia.tonggaoguanjia.adapter.HomeWorkListAdapter;
import com.ixvelia.tonggaoguanjia.entity.GeneralResult;
import com.ixvelia.tonggaoguanjia.entity.HomeWorkIndexInfo;
import com.ixvelia.tonggaoguanjia.http.ApiManager;
import com.ixvelia.tonggaoguanjia.http.ResponseProcess;
import com.ixvelia.tonggaoguanjia.ui.fragment.BaseFragment;
import com.ixvelia.tonggaoguanjia.ui.login.LoginActivity;
import com.ixvelia.tonggaoguanjia.ui.person.PersonHomeActivity;
import com.ixvelia.tonggaoguanjia.ui.work.WorkDetailActivity;
import com.ixvelia.tonggaoguanjia.utils.HttpsUtil;
import com.ixvelia.tonggaoguanjia.utils.ShowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description:个人主页的“作品”页（from "home"：该用户的作品，user_id）或我的收藏的作品页
 * （from "collect"：is_collect 1），取自作品列表接口 getZuopinIndex，按 time 翻页；点赞、关注同作品列表。
 */
public class PersonHomeZuopinFragment extends BaseFragment {

    /**
     * Rows behind the adapter. They are changed only in getData's reply, and each change is
     * followed by notifyDataSetChanged.
     */
    private final List<HomeWorkIndexInfo.DataBeanX.DataBean> workList = new ArrayList<>();
    private HomeWorkListAdapter adapter;
    private LinearLayoutManager layoutManager;
    private View llNoItem;
    /**
     * Cursor copied from the last reply's getNexttime and reset to null by getData(true); 12345 is
     * sent as time "12345".
     */
    private Long nextTime = null;
    /**
     * Set only by a non-empty reply and cleared when a request starts, so it also blocks
     * overlapping page loads.
     */
    private boolean hasMore = false;

    public static PersonHomeZuopinFragment newInstance(int index, String userId, String from) {
        PersonHomeZuopinFragment fragment = new PersonHomeZuopinFragment();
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
        ((TextView) view.findViewById(R.id.tv_permission_content)).setText("暂无作品～");
        layoutManager = new LinearLayoutManager(getActivity());
        rvMain.setLayoutManager(layoutManager);
        adapter = new HomeWorkListAdapter(getActivity(), false, workList, s_id);
        adapter.setOnItemPerformClickListener(new HomeWorkListAdapter.OnItemPerformClickListener() {
            @Override
            public void onClick(String item_id, int position) {
                // WorkDetailActivity reads the work's id from the "userId" extra.
                Intent intent = new Intent(getActivity(), WorkDetailActivity.class);
                intent.putExtra("userId", item_id);
                startActivity(intent);
            }

            @Override
            public void onZan(HomeWorkIndexInfo.DataBeanX.DataBean bean, int position) {
                // Like and unlike pass no success text, so a successful reply shows nothing and
                // the list is not reloaded.
                send(apiManager.zanHomeInfo(params("item_id", bean.getItem_id(), "type", "1")), null);
            }

            @Override
            public void onAvatarClick(String user_id) {
                Intent intent = new Intent(getActivity(), PersonHomeActivity.class);
                intent.putExtra("type", "");
                intent.putExtra("userId", user_id);
                startActivity(intent);
            }

            @Override
            public void onUnZan(HomeWorkIndexInfo.DataBeanX.DataBean bean, int position) {
                send(apiManager.unZanHomeInfo(params("item_id", bean.getItem_id(), "type", "1")), null);
            }

            @Override
            public void onFollow(String user_id, int position) {
                // A successful follow shows a toast and reloads from the first page through
                // getData(true), dropping any further pages already loaded.
                send(apiManager.followOthers(params("to_user_id", user_id)), "关注成功");
            }

            @Override
            public void onUnFollow(String user_id, int position) {
                send(apiManager.unFollowOthers(params("to_user_id", user_id)), "取消成功");
            }

            @Override
            public void onRealIdentityClick() {
            }

            @Override
            public void onLocationClick() {
            }
        });
        rvMain.setAdapter(adapter);
        rvMain.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Fetches more once scrolling stops near the end: with 10 rows, a last visible
                // index of 7 gives 7 + 3 >= 10 and loads; index 6 gives 9 and waits.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && hasMore
                        && layoutManager.findLastVisibleItemPosition() + 3 >= adapter.getItemCount()) {
                    getData(false);
                }
            }
        });
        getData(true);
        return view;
    }

    /**
     * Takes alternating keys and values, so params("to_user_id", "42") gives {to_user_id=42}
     * before it goes through setCommonParams. An odd count throws ArrayIndexOutOfBoundsException
     * on the last key. httpsUtil is created on first use.
     */
    private Map<String, String> params(String... keyValues) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put(keyValues[i], keyValues[i + 1]);
        }
        if (httpsUtil == null) {
            httpsUtil = new HttpsUtil();
        }
        return httpsUtil.setCommonParams(map);
    }

    /** Like and follow need a session; a follow change reloads the list so every row of that user shows it. */
    private void send(ApiManager.Call call, String success) {
        // Without a session the login screen opens, and the call built by the caller is never
        // passed to processResult.
        if (TextUtils.isEmpty(s_id)) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
            return;
        }
        new ResponseProcess<GeneralResult>(getActivity(), false) {
            @Override
            public void onResult(GeneralResult result) {
                // Any non-1 status shows the server message, whichever action sent the call.
                if (result.getStatus() != 1) {
                    ShowToast.shortCenterTime(getActivity(), result.getMessage());
                } else if (success != null) {
                    ShowToast.showSuccess(getActivity(), success, false);
                    getData(true);
                }
            }
        }.processResult(call);
    }

    public void getData(boolean isRefresh) {
        hasMore = false;
        if (isRefresh) {
            nextTime = null;
        }
        // Both branches build through params, so each request gets the same common fields; only
        // the filter pair differs.
        Map<String, String> map = "collect".equals(getArguments().getString("from"))
                ? params("time", nextTime == null ? "" : nextTime + "", "is_collect", "1")
                : params("time", nextTime == null ? "" : nextTime + "", "user_id", getArguments().getString("userId"));
        new ResponseProcess<HomeWorkIndexInfo>(getActivity(), false, 1) {
            @Override
            public void onResult(HomeWorkIndexInfo result) {
                // There is no status check: a reply with null data, or one that arrives after the
                // view is gone, is dropped. hasMore then stays false, so paging stops until a
                // refresh.
                if (getView() == null || result.getData() == null) {
                    return;
                }
                if (isRefresh) {
                    workList.clear();
                }
                workList.addAll(result.getData().getData());
                nextTime = result.getData().getNexttime();
                // An empty page ends paging.
                hasMore = result.getData().getData().size() > 0;
                adapter.notifyDataSetChanged();
                // The empty-state view depends on the whole list, not only on this page.
                llNoItem.setVisibility(workList.isEmpty() ? View.VISIBLE : View.GONE);
            }
        }.processResult(apiManager.getZuopinIndex(map));
    }
}
