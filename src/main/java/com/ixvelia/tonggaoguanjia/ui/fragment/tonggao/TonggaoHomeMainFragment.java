/*
 * Builds a five-page pager of HomeFragment pages under a sliding tab bar, plus a filter button
 * whose label counts the active filters of the current page. Each page's filter is stored in
 * shared preferences as JSON under "homeSelectIndex" plus the page index. That filter is read in
 * three places: for page 0 when the view is built, on each page change, and when the filter screen
 * returns OK. Each read passes the filter to change. positionFrag is the state shared by the
 * filter button, the stored key and the activity's ll_home tap. That tap scrolls the current
 * page's list to the top while this fragment is not hidden, then calls switchTab(0).
 */
package com.ixvelia.tonggaoguanjia.ui.fragment.tonggao;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.google.gson.reflect.TypeToken;
import com.ixvelia.tonggaoguanjia.R;
import com.ixvelia.tonggaoguanjia.adapter.HomeMainViewPagerAdapter;
import com.ixvelia.tonggaoguanjia.constants.APPConstants;
import com.ixvelia.tonggaoguanjia.entity.AppSetInfor;
import com.ixvelia.tonggaoguanjia.entity.HomeSelectIndex;
import com.ixvelia.tonggaoguanjia.ui.MainActivity;
import com.ixvelia.tonggaoguanjia.ui.fragment.BaseFragment;
import com.ixvelia.tonggaoguanjia.ui.fragment.HomeFragment;
import com.ixvelia.tonggaoguanjia.ui.yuedan.SeletePopupHomeActivity;
import com.ixvelia.tonggaoguanjia.utils.FontUtils;
import com.ixvelia.tonggaoguanjia.utils.SharedPreferenceUtil;

import java.util.ArrayList;
import java.util.List;

public class TonggaoHomeMainFragment extends BaseFragment {

    /**
     * Reassigned on every onCreateView and released in onDestroyView, so the kept view is bound
     * again each time it comes back.
     */
    Unbinder unbinder;
    private View view;

    @BindView(R.id.line)
    ImageView line;
    @BindView(R.id.tv_change)
    TextView tvChange;
    @BindView(R.id.iv_change)
    ImageView ivChange;
    @BindView(R.id.ll_change)
    LinearLayout llChange;
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.iv_tab_tran)
    ImageView ivTabTran;
    @BindView(R.id.home_tab)
    RelativeLayout homeTab;
    @BindView(R.id.vp_main)
    ViewPager vpMain;
    @BindView(R.id.rl_main)
    RelativeLayout rlMain;
    private HomeMainViewPagerAdapter adapter;
    /**
     * Index matches the pager position and positionFrag; every element is a HomeFragment, which
     * the home tap and change rely on when they cast.
     */
    private List<Fragment> framentList;
    /**
     * Pager page last selected, starting at 0; it picks the preference key and is sent to the
     * filter screen.
     */
    private int positionFrag = 0;
    public static final int REQUEST_WRITE_PERMISSION = 1001;
    public static final int REQUEST_CODE_SELECTE = 1002;
    private HomeSelectIndex homeSelectIndex;
    private AppSetInfor appSetInfor;
    /**
     * Set only by onHiddenChanged; while true, the home tap switches tab without scrolling the
     * list.
     */
    private boolean isHidden = false;
    /**
     * Kept so setUserVisibleHint can put this listener back on ll_home.
     */
    private View.OnClickListener homeClick;
    /**
     * Kept so the previous listener can be removed before a new one is added.
     */
    private ViewPager.OnPageChangeListener pageChange;

    public TonggaoHomeMainFragment() {
    }

    /**
     * The string is AppSetInfor as JSON; onCreateView parses it with Gson.
     */
    public static TonggaoHomeMainFragment newInstance(String appSetInfor) {
        TonggaoHomeMainFragment fragment = new TonggaoHomeMainFragment();
        Bundle args = new Bundle();
        args.putString("appSetInfor", appSetInfor);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //判断fragment是否为第一次加载 导致重复加载解析
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_home_main, container, false);
        }
        // Binding runs even for a kept view so the bound fields point at it again after unbind
        // cleared them.
        unbinder = ButterKnife.bind(this, view);
        // Without arguments initView is skipped, so the pager gets no adapter and no ll_home
        // listener is set.
        if (getArguments() != null) {
            String appSetInforStr = getArguments().getString("appSetInfor");
            appSetInfor = new Gson().fromJson(appSetInforStr, AppSetInfor.class);
            initView();
        }


        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields to null; setTab checks tabLayout for that reason.
        unbinder.unbind();
    }

    public void initView() {
        showMainView(appSetInfor);
    }

    private void showMainView(AppSetInfor info) {
        // A new list on every build, so returning to a kept view creates fresh page fragments.
        framentList = new ArrayList<>();
        framentList.clear();
        List<String> tabTitleList = new ArrayList<>();
        tabTitleList.add("最新约单");
        // The third argument is the page index as text, matching this page's list position.
        framentList.add(HomeFragment.newInstance("yuedan", "", "0"));
        tabTitleList.add("同城约单");
        framentList.add(HomeFragment.newInstance("yuedan", "1", "1"));
        tabTitleList.add("约摄影师");
        framentList.add(HomeFragment.newInstance("yuedan", "1002", "2"));
        tabTitleList.add("约商家");
        framentList.add(HomeFragment.newInstance("yuedan", "1001", "3"));
        tabTitleList.add("作品");
        framentList.add(HomeFragment.newInstance("work", "", "4"));

        // Child fragment manager, so the pages are nested under this fragment's lifecycle.
        adapter = new HomeMainViewPagerAdapter(getChildFragmentManager(), framentList);
        vpMain.setAdapter(adapter);
        // Titles are passed in the same order as framentList, so title i labels page i.
        tabLayout.setViewPager(vpMain, tabTitleList.toArray(new String[tabTitleList.size()]));
        // Marks tab 0 as selected; onPageSelected repeats this with the new position.
        FontUtils.setTabFonts(tabLayout, tabTitleList.size(), 0);
        //读取保存的筛选数据
        homeSelectIndex = new Gson().fromJson(SharedPreferenceUtil.getSharedStringData(getActivity(), "homeSelectIndex" + 0), new TypeToken<HomeSelectIndex>() {
        }.getType());
        if (homeSelectIndex != null) {
            change(homeSelectIndex, true);
        }

        // An empty s_id renames the first tab; setTab may rename it again later.
        if (APPConstants.s_id.isEmpty()) {
            tabLayout.getTitleView(0).setText("精选");
        }
        // The kept view comes back with its pager, so the listener added last time is taken off first.
        vpMain.removeOnPageChangeListener(pageChange);
        vpMain.addOnPageChangeListener(pageChange = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                FontUtils.setTabFonts(tabLayout, tabTitleList.size(), position);
                positionFrag = position;
                // The newly selected page's own filter, so the button count follows the page
                // rather than the previous one.
                homeSelectIndex = new Gson().fromJson(SharedPreferenceUtil.getSharedStringData(getActivity(), "homeSelectIndex" + positionFrag), new TypeToken<HomeSelectIndex>() {
                }.getType());
                if (homeSelectIndex != null) {
                    change(homeSelectIndex, true);
                } else {
                    // With nothing saved, a new HomeSelectIndex restyles the button instead of
                    // leaving the old page's count.
                    change(new HomeSelectIndex(), true);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Assumes the host is MainActivity; ll_home lives in the activity layout, not in this
        // view.
        MainActivity activity = ((MainActivity) getActivity());
        LinearLayout home = activity.findViewById(R.id.ll_home);
        home.setOnClickListener(homeClick = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isHidden){
                    HomeFragment homeFragment = (HomeFragment) framentList.get(positionFrag);
                    if (homeFragment != null) {
                        // rvMain is null until that page has built its view, so the scroll is
                        // skipped then.
                        if (homeFragment.rvMain != null) {
                            homeFragment.rvMain.scrollToPosition(0);
                        }
                    }}
                // Runs whether or not a scroll happened.
                activity.switchTab(0);
            }
        });
    }

    /**
     * Both pages of MainFragment replace the ll_home listener and the page built last would keep
     * it, so the page the pager selects takes the listener back.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && homeClick != null) getActivity().findViewById(R.id.ll_home).setOnClickListener(homeClick);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Read by the ll_home listener.
        isHidden = hidden;
    }

    @OnClick(R.id.ll_change)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_change:
                // The filter screen gets the current page index so it can save under that page's
                // key.
                Intent intent = new Intent(getActivity(), SeletePopupHomeActivity.class);
                intent.putExtra("type", "home");
                intent.putExtra("positionFrag", positionFrag);
                startActivityForResult(intent, REQUEST_CODE_SELECTE);
                // Overrides the default transition of the activity just started.
                getActivity().overridePendingTransition(R.anim.tonggao_up, R.anim.tonggao_down);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {

                case REQUEST_CODE_SELECTE:
                    // The result Intent is not read; the choice is reloaded from preferences under
                    // positionFrag, so the screen has to save there before returning OK.
                    homeSelectIndex = new Gson().fromJson(SharedPreferenceUtil.getSharedStringData(getActivity(), "homeSelectIndex" + positionFrag), new TypeToken<HomeSelectIndex>() {
                    }.getType());
                    if (homeSelectIndex != null) {
                        // isLoad false also hands the filter to the current page through
                        // onSelecte.
                        change(homeSelectIndex, false);
                    }
                    break;
            }
        }

    }

    /**
     * Counts the filter fields that are set and styles the button from that count. Example:
     * province and mode set, sex "0", others empty gives "筛选·2". When isLoad is false, the current page
     * also gets the filter through onSelecte.
     */
    private void change(HomeSelectIndex homeSelectIndex, boolean isLoad) {
        int i = 0;
        if (!TextUtils.isEmpty(homeSelectIndex.getProvinceId())) {
            i++;
        }
        if (!TextUtils.isEmpty(homeSelectIndex.getTarget_id())) {
            i++;
        }
        // Unlike the other fields, sex counts as set when it is anything but "0"; a null sex id
        // would throw here.
        if (!homeSelectIndex.getSex_id().equals("0")) {
            i++;
        }
        if (!TextUtils.isEmpty(homeSelectIndex.getMode_id())) {
            i++;
        }
        if (!TextUtils.isEmpty(homeSelectIndex.getIdentity_id())) {
            i++;
        }
        Log.e("homeSelectIndex", "cityId:" + homeSelectIndex.getCityId() + "target_id:" + homeSelectIndex.getTarget_id() + "sex_id:" + homeSelectIndex.getSex_id() + "mode_id:" + homeSelectIndex.getMode_id() + "identity_id:" + homeSelectIndex.getIdentity_id());
        if (i > 0) {
            llChange.setBackgroundResource(R.drawable.shape_yellow_button8);
            tvChange.setText("筛选·" + i);
            tvChange.setTextColor(getResources().getColor(R.color.white));
            ivChange.setImageResource(R.mipmap.icon_black_select);
        } else {
            llChange.setBackgroundResource(R.drawable.shape_gray_button4);
            tvChange.setText("筛选");
            tvChange.setTextColor(getResources().getColor(R.color.black_font4));
            ivChange.setImageResource(R.mipmap.icon_gray_select);
        }
        if (!isLoad) {
            // Uses positionFrag, the page shown when the filter screen was opened.
            if (framentList.get(positionFrag) != null) {
                ((HomeFragment) framentList.get(positionFrag)).onSelecte(positionFrag, homeSelectIndex);
            }
        }
    }

    /**
     * 1 names the first tab "推荐", any other value "精选"; does nothing while the view is unbound,
     * before onCreateView or after onDestroyView.
     */
    public void setTab(int personalRecommend) {
        if (tabLayout == null) {
            return;
        }

        if (personalRecommend == 1) {
            tabLayout.getTitleView(0).setText("推荐");
        } else {
            tabLayout.getTitleView(0).setText("精选");
        }


    }
}
