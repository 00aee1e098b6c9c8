/*
 * Builds a list of only the notices the user has signed up for by paging through the general
 * notice list and keeping rows with is_reg 1. getData requests a page with the nextTime cursor and
 * filters it into baomingList. When a page yields nothing but more may follow, it requests the
 * next page right away. The scroll listener pages further once the user nears the end. ButterKnife
 * binds the views in onCreateView and releases them in onDestroyView; reply handling checks a
 * bound field to tell whether the view still exists.
 */
package com.ixvelia.tonggaoguanjia.ui.fragment.tonggao;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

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
 * @Description:我报名的通告：从通告列表（getHomeTonggaoList，按 time 翻页）中取已报名（is_reg 1）的通告，
 * 点一条打开通告详情。一页里没有已报名的通告时接着取下一页，直到列表取完。
 */
public class TonggaoBaomingFragment extends BaseFragment {

    @BindView(R.id.rv_main)
    RecyclerView rvMain;
    @BindView(R.id.rl_main)
    RelativeLayout rlMain;
    @BindView(R.id.iv_permission_icon)
    ImageView ivPermissionIcon;
    @BindView(R.id.tv_permission_content)
    TextView tvPermissionContent;
    @BindView(R.id.ll_no_item)
    LinearLayout llNoItem;
    Unbinder unbinder;
    private final List<HomeTonggaoHomeIndex.DataBeanX.DataBean> baomingList = new ArrayList<>();
    private TonggaoHomeListAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Cursor copied from each reply's getNexttime and reset to null by a refresh.
     */
    private Long nextTime = null;
    /**
     * Follows the unfiltered page size, so a page of 10 rows with none registered still sets it
     * true.
     */
    private boolean hasMore = false;

    public static TonggaoBaomingFragment newInstance() {
        return new TonggaoBaomingFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tonggao_baoming, container, false);
        unbinder = ButterKnife.bind(this, view);
        layoutManager = new LinearLayoutManager(getActivity());
        rvMain.setLayoutManager(layoutManager);
        adapter = new TonggaoHomeListAdapter(getActivity(), baomingList, false);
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
                super.onScrollStateChanged(recyclerView, newState);
                // adapter.getItemCount counts only kept rows, so a short filtered list can trigger
                // the next page as soon as scrolling stops.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && hasMore
                        && layoutManager.findLastVisibleItemPosition() + 3 >= adapter.getItemCount()) {
                    getData(false);
                }
            }
        });
        getData(true);
        return view;
    }

    private void getData(boolean isRefresh) {
        hasMore = false;
        if (isRefresh) {
            nextTime = null;
        }
        Map<String, String> map = new HashMap<>();
        map.put("time", nextTime == null ? "" : nextTime + "");
        map.put("tab_id", "");
        if (httpsUtil == null) {
            httpsUtil = new HttpsUtil();
        }
        new ResponseProcess<HomeTonggaoHomeIndex>(getActivity(), isRefresh, 1) {
            @Override
            public void onResult(HomeTonggaoHomeIndex result) {
                // unbind nulls llNoItem, so a reply that arrives after onDestroyView is ignored.
                if (llNoItem == null) {
                    return;
                }
                if (result.getStatus() != 1) {
                    ShowToast.shortCenterTime(getActivity(), result.getMessage());
                    return;
                }
                if (isRefresh) {
                    baomingList.clear();
                }
                // Counts rows kept from this page only; e.g. a page of 10 rows with 2 marked
                // is_reg 1 adds 2, sets found to 2, and does not chain another fetch.
                int found = 0;
                for (HomeTonggaoHomeIndex.DataBeanX.DataBean item : result.getData().getData()) {
                    if (item.getIs_reg() == 1) {
                        baomingList.add(item);
                        found++;
                    }
                }
                nextTime = result.getData().getNexttime();
                hasMore = result.getData().getData().size() > 0;
                adapter.notifyDataSetChanged();
                llNoItem.setVisibility(baomingList.isEmpty() ? View.VISIBLE : View.GONE);
                // The list is hidden when empty so the empty-state view takes its place.
                rvMain.setVisibility(baomingList.isEmpty() ? View.GONE : View.VISIBLE);
                tvPermissionContent.setText("还没有报名的通告哦～");
                // A page with rows but no registered ones fetches the next page with isRefresh
                // false, so rows already kept are not cleared. The chain stops at a page that
                // yields a match or at an empty page.
                if (found == 0 && hasMore) {
                    getData(false);
                }
            }
        }.processResult(apiManager.getHomeTonggaoList(httpsUtil.setCommonParams(map)));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Called after super so the bound fields stay valid for the base class teardown, then
        // nulled.
        unbinder.unbind();
    }
}
