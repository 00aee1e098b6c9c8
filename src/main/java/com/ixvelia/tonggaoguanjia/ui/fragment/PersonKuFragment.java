/*
 * Shows a tabbed set of pages whose tabs come from a server tab list, with a filter button and a
 * pop-up menu in the header. The last good tab list is cached as JSON in shared preferences and
 * drawn first. A fresh request then replaces it, and both go through setTablistData, which
 * rebuilds the pager, the tabs and the filter button. FragmentFactory registers page fragments in
 * the static framentList map, keyed by tab position, and current_tab indexes that map for
 * scroll-to-top and filter actions. Filter choices are saved per tab under keys ending in the tab
 * position and are restored when a page is selected.
 */
package com.ixvelia.tonggaoguanjia.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
import com.ixvelia.tonggaoguanjia.R;
import com.ixvelia.tonggaoguanjia.adapter.PersonkuViewPagerAdapter;
import com.ixvelia.tonggaoguanjia.entity.TabListBean;
import com.ixvelia.tonggaoguanjia.http.ResponseProcess;
import com.ixvelia.tonggaoguanjia.ui.MainActivity;
import com.ixvelia.tonggaoguanjia.ui.SettingsYinsiActivity;
import com.ixvelia.tonggaoguanjia.ui.login.LoginActivity;
import com.ixvelia.tonggaoguanjia.ui.person.PersonEditHomeActivity;
import com.ixvelia.tonggaoguanjia.utils.DensityUtil;
import com.ixvelia.tonggaoguanjia.utils.FontUtils;
import com.ixvelia.tonggaoguanjia.utils.HttpsUtil;
import com.ixvelia.tonggaoguanjia.utils.SharedPreferenceUtil;
import com.ixvelia.tonggaoguanjia.utils.ShowToast;
import com.ixvelia.tonggaoguanjia.utils.StatusBarUtil;
import com.ixvelia.tonggaoguanjia.view.RoundRectLayout;
import com.ixvelia.tonggaoguanjia.view.SeletePopupWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PersonKuFragment extends BaseFragment {

    @BindView(R.id.ll_change)
    LinearLayout llChange;
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.iv_to_top)
    ImageView ivToTop;
    @BindView(R.id.vp_main)
    ViewPager vpMain;
    @BindView(R.id.img_logo)
    ImageView imgLogo;
    @BindView(R.id.home_title)
    RelativeLayout homeTitle;
    @BindView(R.id.iv_tab_tran)
    ImageView ivTabTran;
    @BindView(R.id.home_tab)
    RelativeLayout homeTab;
    @BindView(R.id.line)
    ImageView line;
    Unbinder unbinder;
    private View view;
    public static final int REQUEST_WRITE_PERMISSION = 1001;
    @BindView(R.id.icon_rencai_more)
    ImageView iconRencaiMore;
    private PersonkuViewPagerAdapter adapter;
    @BindView(R.id.tv_change)
    TextView tvChange;
    @BindView(R.id.iv_change)
    ImageView ivChange;

    private TabListBean tabListBean;
    /**
     * Static map from tab position to page fragment, filled only through
     * FragmentFactory.getFragment. It stays null until the first page is created, and because it
     * is static every instance of this fragment shares it.
     */
    private static HashMap<Integer, ModelBaseFragment> framentList;
    /**
     * Position of the selected page. It keys framentList and the per-tab filter preferences, so it
     * must stay in step with the pager.
     */
    private int current_tab = 0;
    private SeletePopupWindow seletePopupWindow;
    /**
     * Preference key that holds the JSON of the last tab list applied with status 1.
     */
    private String tablist_key = "person_ku_tablist";
    private boolean isVisible;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisible = isVisibleToUser;
    }

    public static PersonKuFragment newInstance() {
        return new PersonKuFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,  ViewGroup container,  Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_person_ku, container, false);
        unbinder = ButterKnife.bind(this, view);

        initView();
        return view;
    }

    /**
     * Draws the cached tab list first so tabs appear before the network answers; getTabList then
     * rebuilds everything when its result arrives. The cast to MainActivity means this fragment
     * only works when hosted there.
     */
    public void initView() {

        tablist_infor = new Gson().fromJson(SharedPreferenceUtil.getSharedStringData(getActivity(), tablist_key), TabListBean.class);
        // Null means nothing usable was cached, so the first run waits for the request.
        if (tablist_infor != null) {
            setTablistData(tablist_infor);
        }
        getTabList();

        MainActivity activity = (MainActivity) getActivity();
        LinearLayout ll_actor = activity.findViewById(R.id.ll_actor);
        // Tapping the activity's ll_actor scrolls the current page's list back to the top while
        // this fragment is shown, then switches the activity to tab 1. Nothing happens until the
        // current page's fragment exists.
        ll_actor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (framentList != null && framentList.get(current_tab) != null) {
                    ModelBaseFragment modelBaseFragment = framentList.get(current_tab);
                    if(!isHidden&&modelBaseFragment.rvMain!=null){
                        modelBaseFragment.rvMain.scrollToPosition(0);
                    }
                    activity.switchTab(1);
                }

            }
        });
    }

    /**
     * Set in onHiddenChanged so the ll_actor handler only scrolls while this fragment is on
     * screen.
     */
    private boolean isHidden = false;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        isHidden = hidden;
        setStatusBarColor(R.color.white);
        if (!hidden) {
            // The static kuChange flag is cleared before reloading, so one change triggers one
            // refetch.
            if (SettingsYinsiActivity.kuChange) {
                SettingsYinsiActivity.kuChange = false;
                getTabList();
            }
        }
    }

    /**
     * Sends the tab list request with the common parameters added to an empty map. The result goes
     * through setTablistData, so cached and live data share one path.
     */
    public void getTabList() {
        HashMap<String, String> paramsmap = new HashMap<>();
        if (httpsUtil == null) {
            httpsUtil = new HttpsUtil();
        }
        Map<String, String> params = httpsUtil.setCommonParams(paramsmap);
        ResponseProcess<TabListBean> process = new ResponseProcess<TabListBean>(getActivity(), false, 1) {
            @Override
            public void onResult(TabListBean result) {
                setTablistData(result);
            }
        };
        process.processResult(apiManager.getKuTabList(params));
    }

    /**
     * Only status 1 is applied and cached; any other status leaves the current pager as it is and
     * shows the server message. Each successful call builds a new adapter and tab strip. It then
     * restores the filter button from tab 0's saved filter without pushing that filter to the
     * page.
     */
    private void setTablistData(TabListBean result) {
        if (result.getStatus() == 1) {
            tabListBean = result;

            SharedPreferenceUtil.setSharedStringData(getActivity(), tablist_key, new Gson().toJson(result));

            adapter = new PersonkuViewPagerAdapter(getChildFragmentManager(), this.getActivity(), result);
            vpMain.setAdapter(adapter);
            // A new adapter starts the pager at page 0 again.
            current_tab = 0;
            // Keeps one page on each side of the current one alive.
            vpMain.setOffscreenPageLimit(1);
            tabLayout.setViewPager(vpMain, getTabListTitle(result));
            FontUtils.setTabFonts(tabLayout, result.getData().getTab_list().size(), 0);
            vpMain.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    Log.e("onPageScrolled", "onPageScrolled");
                }

                @Override
                public void onPageSelected(int position) {

                    // framentList.size() counts the pages created so far and is used as the tab
                    // count when restyling fonts. The selected position's saved filter is then
                    // applied to its page.
                    FontUtils.setTabFonts(tabLayout, framentList.size(), position);
                    current_tab = position;
                    setDefaultSelectData(position, false);

                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    Log.e("onPageScrollState", "onPageScrollStateChanged");
                }
            });
            // With one tab or none, the tab strip and its divider are hidden, since there is
            // nothing to switch between.
            if (result.getData().getTab_list().size() <= 1) {
                homeTab.setVisibility(View.GONE);
                line.setVisibility(View.GONE);
            } else {
                homeTab.setVisibility(View.VISIBLE);
                line.setVisibility(View.VISIBLE);
            }

            setDefaultSelectData(0, true);
        } else {

            ShowToast.showSuccess(getActivity(), result.getMessage());
        }
    }

    /**
     * Reads the filter saved for a tab and passes it to setChange. For example, position 2 reads
     * keys selectTagList2 and selectTagListCount2, defaulting to an empty string and 0. With
     * showOnly true only the button is updated.
     */
    private void setDefaultSelectData(int position, boolean showOnly) {
        String selectTagList = SharedPreferenceUtil.getSharedStringData(getActivity(), "selectTagList" + position, "");
        int selectTagListCount = SharedPreferenceUtil.getSharedIntData(getActivity(), "selectTagListCount" + position, 0);
        setChange(selectTagList, selectTagListCount, showOnly);
    }

    private TabListBean tablist_infor;

    /**
     * Collects each tab's name in list order for the tab strip, so titles line up with pager
     * positions by index.
     */
    private String[] getTabListTitle(TabListBean result) {
        List<Object> list = new ArrayList<Object>();
        for (int i = 0; i < result.getData().getTab_list().size(); i++) {
            list.add(result.getData().getTab_list().get(i).getTab_name());
        }
        return list.toArray(new String[list.size()]);
    }

    /**
     * Pops up the header menu below the more icon, 6dp in from the right edge. Its y offset is the
     * icon's screen top plus its height minus 12dp. For example, icon top 100px, height 48px and
     * density 3 give 100 + 48 − 36 = 112px.
     */
    private void showPop() {
        //1 获取view对象
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.layout_rencai_pop, null, false);

        final PopupWindow popWindow = new PopupWindow(view,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        int[] location = new int[2];
        iconRencaiMore.getLocationOnScreen(location);
        popWindow.showAtLocation(homeTitle, Gravity.RIGHT | Gravity.TOP, DensityUtil.dip2px(getActivity(), 6), location[1] + iconRencaiMore.getHeight() - DensityUtil.dip2px(getActivity(), 12));

        RoundRectLayout rl_rect = view.findViewById(R.id.rl_rect);
        rl_rect.setBackground(0xff5e5e5e);
        LinearLayout ll_rencai_share = view.findViewById(R.id.ll_rencai_share);
        ll_rencai_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });
        LinearLayout ll_rencai_yinsi = view.findViewById(R.id.ll_rencai_yinsi);
        ll_rencai_yinsi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty s_id sends the user to login instead of the privacy settings; the same
                // check guards the home page item below.
                if (TextUtils.isEmpty(s_id)) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), SettingsYinsiActivity.class);
                    startActivity(intent);
                }
                popWindow.dismiss();
            }
        });
        LinearLayout ll_rencai_myhome = view.findViewById(R.id.ll_rencai_myhome);
        ll_rencai_myhome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(s_id)) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), PersonEditHomeActivity.class);
                    intent.putExtra("userId", "");
                    startActivity(intent);

                }
                popWindow.dismiss();
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and click listeners set up in onCreateView.
        unbinder.unbind();
    }

    @OnClick({R.id.img_logo,R.id.iv_to_top,R.id.ll_change, R.id.icon_rencai_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_logo:

                break;
            case R.id.ll_change:
                // The filter window needs the loaded tab data, so the tap is ignored until a tab
                // list with status 1 has been applied.
                if (tabListBean != null) {
                    showSelectWindow();
                }

                break;
            case R.id.icon_rencai_more:
                showPop();
                break;
        }
    }

    /**
     * Opens the filter picker for the current tab at the bottom of the root view. When the device
     * has a navigation bar, the picker is lifted by its height so the bar does not cover it.
     */
    private void showSelectWindow() {
        seletePopupWindow = new SeletePopupWindow(getActivity(), current_tab, tabListBean.getData());
        seletePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {

            }
        });
        seletePopupWindow.setAnimationStyle(R.style.pop_animation);
        if (StatusBarUtil.checkDeviceHasNavigationBar(getActivity())) {
            seletePopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, StatusBarUtil.getNavigationBarHeight(getActivity()));
        } else {
            seletePopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        }
        seletePopupWindow.setOnButtonClickListener(new SeletePopupWindow.OnButtonClickListener() {

            // Saves the chosen tags and count under the current tab's keys, then updates the
            // button and the page.
            @Override
            public void onSure(String selected, int count) {
                SharedPreferenceUtil.setSharedStringData(getActivity(), "selectTagList" + current_tab, selected);
                SharedPreferenceUtil.setSharedIntData(getActivity(), "current_tab", current_tab);
                SharedPreferenceUtil.setSharedIntData(getActivity(), "selectTagListCount" + current_tab, count);
                setChange(selected, count, false);

            }

            @Override
            public void onRestart(String selected, int count) {
                SharedPreferenceUtil.setSharedStringData(getActivity(), "selectTagList" + current_tab, selected);
                SharedPreferenceUtil.setSharedIntData(getActivity(), "current_tab", 0);
                SharedPreferenceUtil.setSharedIntData(getActivity(), "selectTagListCount" + current_tab, 0);
                setChange(selected, count, false);
            }
        });
    }

    /**
     * The count picks the button style. Above 0 it is highlighted with a label such as 筛选·3 for
     * count 3; 0 or less shows the plain gray 筛选. Unless showOnly is set, the selection also goes
     * to the current page's fragment, and is skipped if that page has not been created yet.
     */
    private void setChange(String selectTagList, int count, boolean showOnly) {
        if (count > 0) {
            llChange.setBackgroundResource(R.drawable.shape_yellow_button8);
            tvChange.setText("筛选·" + count);
            tvChange.setTextColor(getResources().getColor(R.color.white));
            ivChange.setImageResource(R.mipmap.icon_black_select);
        } else {
            llChange.setBackgroundResource(R.drawable.shape_gray_button4);
            tvChange.setText("筛选");
            tvChange.setTextColor(getResources().getColor(R.color.black_font4));
            ivChange.setImageResource(R.mipmap.icon_gray_select);
        }
        if (!showOnly) {
            if (framentList.get(current_tab) != null) {
                framentList.get(current_tab).onSelecte(selectTagList);
            }

        }
    }

    /**
     * Creates page fragments for tab positions and records them so the outer fragment can reach
     * them.
     */
    public static class FragmentFactory {
        private static HashMap<Integer, ModelBaseFragment> haveFragmentList = new HashMap<>();

        /**
         * Builds a new page from the tab's JSON and replaces any earlier entry for that position.
         * It then publishes the shared map as framentList, so framentList stays null until this
         * has run once.
         */
        public static Fragment getFragment(int position, TabListBean result) {
            ModelBaseFragment featureFragment = ModelBaseFragment.newInstance
                    (position, new Gson().toJson(result.getData().getTab_list().get(position)));
            haveFragmentList.put(position, featureFragment);
            framentList = haveFragmentList;
            return featureFragment;
        }
    }
}
