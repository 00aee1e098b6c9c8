/*
 * Loads one user's mokas in a single request into a two-column grid of small images built by an
 * inline adapter. The request sends time and type as empty strings and never asks for a next page.
 * Tapping a cell opens a preview of every big image, starting at the tapped one. The empty block
 * is shown whenever the loaded list is empty.
 */
package com.ixvelia.tonggaoguanjia.ui.fragment.person;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.finalteam.rxgalleryfinal.bean.MediaBean;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.ixvelia.tonggaoguanjia.R;
import com.ixvelia.tonggaoguanjia.entity.MyMokaMyResult;
import com.ixvelia.tonggaoguanjia.http.ResponseProcess;
import com.ixvelia.tonggaoguanjia.ui.ImagePreviewActivity;
import com.ixvelia.tonggaoguanjia.ui.fragment.BaseFragment;
import com.ixvelia.tonggaoguanjia.utils.DensityUtil;
import com.ixvelia.tonggaoguanjia.utils.HttpsUtil;
import com.ixvelia.tonggaoguanjia.utils.ShowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description:个人主页的“模卡”页：该用户的模卡（getMyMoka，user_id），两列小图，点开看大图。
 */
public class PersonHomeMokaFragment extends BaseFragment {

    /**
     * Read by the inline adapter for rows and by preview for the full image list, so both always
     * see the same order.
     */
    private final List<MyMokaMyResult.DataBean.MokasBean> mokaList = new ArrayList<>();
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
    private View llNoItem;

    /**
     * Stores index, userId and from; only userId is read in this class.
     */
    public static PersonHomeMokaFragment newInstance(int index, String userId, String from) {
        PersonHomeMokaFragment fragment = new PersonHomeMokaFragment();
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
        ((TextView) view.findViewById(R.id.tv_permission_content)).setText("暂无模卡～");
        rvMain.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                ImageView image = new ImageView(parent.getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Cell width is half of what remains after subtracting dip2px(30) from the screen
                // width, and height is 4/3 of that width in integer math. For example, a 1080
                // screen with dip2px(30) = 90 gives (1080 - 90) / 2 = 495 wide and 495 * 4 / 3 =
                // 660 tall.
                int size = (DensityUtil.getScreenWidth(parent.getContext()) - DensityUtil.dip2px(parent.getContext(), 30)) / 2;
                RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(size, size * 4 / 3);
                // Each cell gets only a left and top margin of dip2px(5).
                lp.setMargins(DensityUtil.dip2px(parent.getContext(), 5), DensityUtil.dip2px(parent.getContext(), 5), 0, 0);
                image.setLayoutParams(lp);
                return new RecyclerView.ViewHolder(image) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                // Shows the gray placeholder color until Glide finishes loading the small image.
                Glide.with(getActivity()).load(mokaList.get(position).getMoka().getSmallimg())
                        .placeholder(R.color.bg_gray).into((ImageView) holder.itemView);
                // The position captured at bind time is the index preview opens at.
                holder.itemView.setOnClickListener(v -> preview(position));
            }

            @Override
            public int getItemCount() {
                return mokaList.size();
            }
        };
        rvMain.setAdapter(adapter);
        getData();
        return view;
    }

    /**
     * Builds one MediaBean per moka, each with type 2 and the big image as its path, in list
     * order. The whole list goes to the preview screen as JSON with the tapped index, so the user
     * can move across all images.
     */
    private void preview(int position) {
        List<MediaBean> mediaList = new ArrayList<>();
        for (MyMokaMyResult.DataBean.MokasBean moka : mokaList) {
            MediaBean bean = new MediaBean();
            bean.setType(2);
            bean.setOriginalPath(moka.getMoka().getBigimg());
            mediaList.add(bean);
        }
        Intent intent = new Intent(getActivity(), ImagePreviewActivity.class);
        intent.putExtra("currentPosition", position);
        intent.putExtra("mediaList", new Gson().toJson(mediaList));
        startActivity(intent);
    }

    private void getData() {
        Map<String, String> map = new HashMap<>();
        // Empty time and type values make this a single request with no cursor.
        map.put("time", "");
        map.put("type", "");
        map.put("user_id", getArguments().getString("userId"));
        if (httpsUtil == null) {
            httpsUtil = new HttpsUtil();
        }
        new ResponseProcess<MyMokaMyResult>(getActivity(), false) {
            @Override
            public void onResult(MyMokaMyResult result) {
                // Skips the update if the view was destroyed while the request was running.
                if (getView() == null) {
                    return;
                }
                if (result.getStatus() != 1) {
                    ShowToast.shortCenterTime(getActivity(), result.getMessage());
                    return;
                }
                // Each successful load replaces the whole list rather than appending.
                mokaList.clear();
                mokaList.addAll(result.getData().getMokas());
                adapter.notifyDataSetChanged();
                llNoItem.setVisibility(mokaList.isEmpty() ? View.VISIBLE : View.GONE);
            }
        }.processResult(apiManager.getMyMoka(httpsUtil.setCommonParams(map)));
    }
}
