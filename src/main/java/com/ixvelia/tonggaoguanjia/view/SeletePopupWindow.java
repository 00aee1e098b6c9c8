/*
 * Builds one title and one FlowLayout row of tag views per filter of the chosen tab. Each row's
 * pick is kept in chosen, indexed like filters. At construction, saved preferences set the initial
 * indexes. Tag taps update chosen and recolour the row through showChosen. The confirm and reset
 * buttons turn that state into JSON for the listener and then close the panel.
 */
package com.ixvelia.tonggaoguanjia.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixvelia.tonggaoguanjia.R;
import com.ixvelia.tonggaoguanjia.entity.TabListBean;
import com.ixvelia.tonggaoguanjia.utils.DensityUtil;
import com.ixvelia.tonggaoguanjia.utils.SharedPreferenceUtil;
import com.zhy.view.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * @Description:人才库的筛选面板：当前标签的每个筛选项选一个值（第一个值为“不限”）。确定时交回所选
 * 筛选项的 JSON（每项的 source 只留所选值）和非“不限”的项数；重置时交回空列表。上次保存的选择
 * （偏好 "selectTagList"+标签）在打开时恢复。
 */
public class SeletePopupWindow extends PopupWindow {

    private OnButtonClickListener onButtonClickListener;
    /**
     * Filters of the current tab; an empty list, never null, when the tab has no config.
     */
    private final List<TabListBean.DataBean.TabListInfo.FilterConfigBean> filters;
    /**
     * chosen[i] is the index into filters.get(i).getSource() currently picked; 0, the first value,
     * until set.
     */
    private final int[] chosen;

    public SeletePopupWindow(Activity activity, int currentTab, TabListBean.DataBean data) {
        super(LayoutInflater.from(activity).inflate(R.layout.popupwindow_selete_ku, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        View view = getContentView();
        // currentTab must be a valid index into getTab_list(), or get throws
        // IndexOutOfBoundsException.
        List<TabListBean.DataBean.TabListInfo.FilterConfigBean> config = data.getTab_list().get(currentTab).getFilter_config();
        filters = config == null ? new ArrayList<>() : config;
        // Sized once to the filter count, with every entry starting at 0.
        chosen = new int[filters.size()];
        // The key is per tab, so tab 2 reads selectTagList2; saved is checked for null below
        // before use.
        List<TabListBean.DataBean.TabListInfo.FilterConfigBean> saved = new Gson().fromJson(
                SharedPreferenceUtil.getSharedStringData(activity, "selectTagList" + currentTab, ""),
                new TypeToken<List<TabListBean.DataBean.TabListInfo.FilterConfigBean>>() {
                }.getType());
        LinearLayout llFilterList = view.findViewById(R.id.ll_filter_list);
        for (int i = 0; i < filters.size(); i++) {
            TabListBean.DataBean.TabListInfo.FilterConfigBean filter = filters.get(i);
            if (saved != null) {
                // Saved entries are matched to filters by field, and only the first saved source
                // value is compared.
                for (TabListBean.DataBean.TabListInfo.FilterConfigBean s : saved) {
                    if (filter.getField().equals(s.getField()) && s.getSource() != null && !s.getSource().isEmpty()) {
                        for (int j = 0; j < filter.getSource().size(); j++) {
                            // The loop does not break, so the last source index with an equal
                            // value wins; a saved value no longer among the sources leaves
                            // chosen[i] unchanged.
                            if (filter.getSource().get(j).getValue().equals(s.getSource().get(0).getValue())) {
                                chosen[i] = j;
                            }
                        }
                    }
                }
            }
            TextView title = new TextView(activity);
            title.setText(filter.getTitle());
            title.setTextColor(activity.getResources().getColor(R.color.black_font));
            title.setPadding(0, DensityUtil.dip2px(activity, 10), 0, DensityUtil.dip2px(activity, 5));
            llFilterList.addView(title);
            // Each row's children are exactly its tags in source order, which showChosen relies on
            // to map child index to source index.
            FlowLayout row = new FlowLayout(activity);
            llFilterList.addView(row);
            // Copied into finals so each click listener keeps its own row and tag index.
            final int index = i;
            for (int j = 0; j < filter.getSource().size(); j++) {
                TextView tag = new TextView(activity);
                tag.setText(filter.getSource().get(j).getValue());
                ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.setMargins(0, 0, DensityUtil.dip2px(activity, 10), DensityUtil.dip2px(activity, 10));
                tag.setLayoutParams(lp);
                tag.setPadding(DensityUtil.dip2px(activity, 12), DensityUtil.dip2px(activity, 6),
                        DensityUtil.dip2px(activity, 12), DensityUtil.dip2px(activity, 6));
                final int value = j;
                tag.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only updates memory; the caller receives the choices as JSON on confirm.
                        chosen[index] = value;
                        showChosen(row, value);
                    }
                });
                row.addView(tag);
            }
            // Colours the restored choice once every tag of the row exists.
            showChosen(row, chosen[i]);
        }
        view.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<TabListBean.DataBean.TabListInfo.FilterConfigBean> selected = new ArrayList<>();
                int count = 0;
                for (int i = 0; i < filters.size(); i++) {
                    // Deep copy by JSON round trip, so the setSource below leaves the filters list
                    // the panel keeps using untouched.
                    TabListBean.DataBean.TabListInfo.FilterConfigBean one = new Gson().fromJson(new Gson().toJson(filters.get(i)),
                            TabListBean.DataBean.TabListInfo.FilterConfigBean.class);
                    // Index 0 is read even for untouched filters, so each filter needs at least
                    // one source value.
                    one.setSource(Collections.singletonList(filters.get(i).getSource().get(chosen[i])));
                    selected.add(one);
                    // Index 0 means no restriction, so choices {0, 2, 1} give count 2.
                    if (chosen[i] > 0) {
                        count++;
                    }
                }
                if (onButtonClickListener != null) {
                    // The listener runs before dismiss(), while the popup is still showing.
                    onButtonClickListener.onSure(new Gson().toJson(selected), count);
                }
                dismiss();
            }
        });
        view.findViewById(R.id.tv_restart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onButtonClickListener != null) {
                    // Reset sends an empty JSON array and 0 without changing chosen or the tag
                    // colours.
                    onButtonClickListener.onRestart("[]", 0);
                }
                dismiss();
            }
        });
    }

    /** The chosen value of a row is yellow, the others gray. */
    private void showChosen(FlowLayout row, int value) {
        for (int j = 0; j < row.getChildCount(); j++) {
            TextView tag = (TextView) row.getChildAt(j);
            tag.setBackgroundResource(j == value ? R.drawable.shape_yellow_button8 : R.drawable.shape_gray_button4);
            // Resources come from the row, so this helper needs no Activity reference.
            tag.setTextColor(row.getResources().getColor(j == value ? R.color.white : R.color.black_font4));
        }
    }

    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }

    public interface OnButtonClickListener {
        /**
         * selected is a JSON array of filters, each with a one-item source list; count is the
         * number of filters not on their first value.
         */
        void onSure(String selected, int count);

        void onRestart(String selected, int count);
    }
}
