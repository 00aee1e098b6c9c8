/*
 * Builds the home screen of this module: a ViewPager with one child page per tgtab entry in the
 * AppSetInfor JSON passed to newInstance, a sliding tab strip titled from the same list, and a
 * filter button whose look follows the filter saved for the selected page. positionFrag is the
 * state that ties these together: it indexes framentList, suffixes the shared-preferences key the
 * filter is read from, and is sent to the filter activity. onCreateView binds the views before
 * initView, which wires the host activity's ll_home button to scroll the current page to the top
 * and switch to tab 0.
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
import com.ixvelia.tonggaoguanjia.entity.TonggaoSelectIndex;
import com.ixvelia.tonggaoguanjia.ui.MainActivity;
import com.ixvelia.tonggaoguanjia.ui.fragment.BaseFragment;
import com.ixvelia.tonggaoguanjia.ui.yuedan.SeletePopupHomeActivity;
import com.ixvelia.tonggaoguanjia.utils.FontUtils;
import com.ixvelia.tonggaoguanjia.utils.SharedPreferenceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 通告模块的首界面
 */

public class TonggaoHomeFragment extends BaseFragment {
    //通告模块的pager
    private HomeMainViewPagerAdapter adapter;
    //通告模块生成的各种fragment
    private List<Fragment> framentList;
    //通告模块的Tab布局
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    //首页Tab的移动背景
    @BindView(R.id.iv_tab_tran)
    ImageView ivTabTran;
    //Tab所在的布局
    @BindView(R.id.home_tab)
    RelativeLayout homeTab;
    //Tab下方的分割线
    @BindView(R.id.line)
    ImageView line;
    //首页的pager
    @BindView(R.id.vp_main)
    ViewPager vpMain;
    @BindView(R.id.rl_main)
    RelativeLayout rlMain;
    Unbinder unbinder;
    //筛选按钮的文字
    @BindView(R.id.tv_change)
    TextView tvChange;
    @BindView(R.id.iv_change)
    ImageView ivChange;
    @BindView(R.id.ll_change)
    LinearLayout llChange;
    /**
     * 当前的fragment的位置
     */
    private int positionFrag = 0;
    /**
     * 判断当前的Fragment是否隐藏
     */
    private boolean isHidden = false;
    /**
     * Filter most recently read from shared preferences for the current page; null when nothing is
     * stored under that page's key.
     */
    private TonggaoSelectIndex tonggaoSelectIndex;
    /**
     * Parsed once in onCreateView from the JSON argument; the size of its tgtab list decides how
     * many pages and tabs exist.
     */
    private AppSetInfor appSetInfor;
    /**
     * Checked in onActivityResult to recognise the result of the filter activity started from the
     * ll_change click.
     */
    public static final int REQUEST_CODE_SELECTE = 1002;
    /**
     * Kept so setUserVisibleHint can put the same listener back on ll_home; null until initView
     * has run.
     */
    private View.OnClickListener homeClick;
    /**
     * 获得通告模块首界面的对象
     * @param appSetInfor 传入的是对象的json格式
     * @return 通告模块首界面
     */
    public static TonggaoHomeFragment newInstance(String appSetInfor) {
        // The settings travel as a JSON string in the arguments bundle and are parsed in
        // onCreateView, so they are still there when the fragment is recreated from its arguments.
        TonggaoHomeFragment fragment = new TonggaoHomeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("appSetInfor", appSetInfor);
        fragment.setArguments(bundle);
        return fragment;
    }

    //保存当前的view
    private View view = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater
                .inflate(R.layout.fragment_home_tonggao, container, false);
        // Binding has to come before initView, because showMainView sets the adapter on vpMain and
        // updates tabLayout and llChange, which are null until bound.
        unbinder = ButterKnife.bind(this, view);
        // Without arguments nothing is parsed and initView is skipped, so no pages, tabs or
        // ll_home listener are set up.
        if (getArguments() != null) {
            // showMainView reads getData().getTgtab() from the parsed object, so the JSON has to
            // provide that list.
            appSetInfor = new Gson().fromJson(getArguments().getString("appSetInfor"), AppSetInfor.class);
            initView();
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets every bound view field back to null; setTab checks tabLayout for null because it
        // can be called after this.
        unbinder.unbind();
    }

    /**
     * 初始化首界面也的视图
     */
    public void initView() {
        //得到主类的实例
        final MainActivity activity = (MainActivity) getActivity();
        //首页按钮的点击事件
        LinearLayout llHome = activity.findViewById(R.id.ll_home);
        // The assignment also stores the listener in homeClick for setUserVisibleHint.
        llHome.setOnClickListener(homeClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // positionFrag is the pager's selected index, and the cast relies on every entry
                // of framentList being a TonggaoHomeNewFragment, as showMainView builds them.
                if (framentList.get(positionFrag) != null) {
                    //得到当前的Fragment的实例
                    TonggaoHomeNewFragment tonggaoFragment = (TonggaoHomeNewFragment) framentList.get(positionFrag);
                    //判断当前的Fragment是否隐藏
                    if (!isHidden && tonggaoFragment.rvMain != null) {
                        // Scrolls only while this fragment is shown and the page's list exists;
                        // the switch to tab 0 happens either way.
                        tonggaoFragment.rvMain.scrollToPosition(0);
                    }
                    activity.switchTab(0);
                }
            }
        });
        showMainView(appSetInfor);

    }

    /**
     * 得到选项卡的list列表
     * @param appSetInfor 应用设置信息
     * @return 选项卡标题数组
     */
    private String[] getTabListTitle(AppSetInfor appSetInfor) {
        // Only index 0 ignores its configured tab_name: with tgtab names A, B and C the titles are
        // 推荐, B, C. Titles follow the page order built in showMainView, so title i labels page i.
        List<String> list = new ArrayList<>();
        for (int i = 0; i < appSetInfor.getData().getTgtab().size(); i++) {
            if (i == 0) {
                list.add("推荐");
            } else {
                list.add(appSetInfor.getData().getTgtab().get(i).getTab_name());
            }
        }
        // 转换成为数组
        return list.toArray(new String[list.size()]);
    }

    /**
     * 显示首界面的主视图
     * @param appSetInfor 应用设置信息
     */
    private void showMainView(AppSetInfor appSetInfor) {
        //初始化各种fragment的集合类
        framentList = new ArrayList<>();
        //遍历得到各种通告fragment
        for (int i = 0; i < appSetInfor.getData().getTgtab().size(); i++) {
            // Page i gets its own index and its tgtab entry as JSON; list order is pager order.
            framentList.add(TonggaoHomeNewFragment.newInstance(i, new Gson().toJson(appSetInfor.getData().getTgtab().get(i))));
        }
        //生成滚动的适配器
        adapter = new HomeMainViewPagerAdapter(getChildFragmentManager(), framentList);
        //设置滑动的适配器
        vpMain.setAdapter(adapter);
        //设置top的Tab选项卡
        tabLayout.setViewPager(vpMain, getTabListTitle(appSetInfor));
        //设置Tab的字体
        FontUtils.setTabFonts(tabLayout, appSetInfor.getData().getTgtab().size(), 0);
        //读取缓存的筛选条件
        tonggaoSelectIndex = new Gson().fromJson(SharedPreferenceUtil.getSharedStringData(getActivity(), "tonggaoSelectIndex" + 0), new TypeToken<TonggaoSelectIndex>() {
        }.getType());
        // Page 0's filter is read from key "tonggaoSelectIndex0"; with nothing stored the button
        // keeps the look the layout gives it. isLoad is true, so the page is not told to reload.
        if (tonggaoSelectIndex != null) {
            //有数据，加载数据
            change(tonggaoSelectIndex, true);
        }
        // Overrides the 推荐 title set by getTabListTitle when APPConstants.s_id is empty; setTab
        // can change it again later.
        if (APPConstants.s_id.isEmpty()) {
            tabLayout.getTitleView(0).setText("精选");
        }
        //设置监听
        vpMain.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                //设置Tab的字体
                FontUtils.setTabFonts(tabLayout, appSetInfor.getData().getTgtab().size(), position);
                // Updated before the lookup so the key, the ll_change click and onActivityResult
                // all refer to the new page; selecting page 1 reads "tonggaoSelectIndex1".
                positionFrag = position;
                tonggaoSelectIndex = new Gson().fromJson(SharedPreferenceUtil.getSharedStringData(getActivity(), "tonggaoSelectIndex" + positionFrag), new TypeToken<TonggaoSelectIndex>() {
                }.getType());
                if (tonggaoSelectIndex != null) {
                    //有数据，加载数据
                    change(tonggaoSelectIndex, true);
                } else {
                    // With no saved filter for the new page, a fresh TonggaoSelectIndex is passed
                    // so the button is redrawn for this page instead of keeping the previous
                    // page's look.
                    change(new TonggaoSelectIndex(), true);
                }
                // The filter button is hidden only on the page at index 2 and shown on every other
                // page.
                if (position == 2) {
                    llChange.setVisibility(View.GONE);
                } else {
                    llChange.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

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
        // homeClick is null until initView has run, so a visibility change before that leaves
        // ll_home untouched.
        if (isVisibleToUser && homeClick != null) getActivity().findViewById(R.id.ll_home).setOnClickListener(homeClick);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Read by the ll_home listener, which skips scrolling to the top while this fragment is
        // hidden.
        isHidden = hidden;

    }

    @OnClick(R.id.ll_change)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_change:
                Intent intent = new Intent(getActivity(), SeletePopupHomeActivity.class);
                // The filter screen gets the module type and the current page index; its result is
                // read back from shared preferences under that page's key, not from the returned
                // intent.
                intent.putExtra("type", "tonggao");
                intent.putExtra("positionFrag", positionFrag);
                startActivityForResult(intent, REQUEST_CODE_SELECTE);
                // Replaces the default transition with this module's enter and exit animations; it
                // must follow the start call to apply to it.
                getActivity().overridePendingTransition(R.anim.tonggao_up, R.anim.tonggao_down);
                break;

        }
    }

    /**
     * Only relabels the first tab; the pages and their content stay as they are.
     */
    public void setTab(int personalRecommend) {
        // tabLayout is null before binding and after onDestroyView, so the call is ignored then.
        if (tabLayout == null) return;
        // A value of 1 gives 推荐; any other value gives 精选.
        if (personalRecommend == 1) {
            tabLayout.getTitleView(0).setText("推荐");
        } else {
            tabLayout.getTitleView(0).setText("精选");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, and so is an OK result when nothing is stored for the
        // current page, leaving button and page unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_SELECTE:
                    // Uses the same key scheme as showMainView, so the filter read here belongs to
                    // the page the filter screen was opened from.
                    tonggaoSelectIndex = new Gson().fromJson(SharedPreferenceUtil.getSharedStringData(getActivity(), "tonggaoSelectIndex" + positionFrag), new TypeToken<TonggaoSelectIndex>() {
                    }.getType());
                    if (tonggaoSelectIndex != null) {
                        // isLoad is false, so besides the button the current page also receives
                        // the new filter through onSelecte.
                        change(tonggaoSelectIndex, false);
                    }
                    break;
            }
        }
    }

    /**
     * 根据筛选条件更新筛选按钮
     * @param tonggaoSelectIndex 筛选条件
     * @param isLoad 为true时不通知当前的Fragment
     */
    private void change(TonggaoSelectIndex tonggaoSelectIndex, boolean isLoad) {
        // The count is at most 1 and depends only on provinceId; other fields such as cityId do
        // not change it.
        int size = 0;
        if (!TextUtils.isEmpty(tonggaoSelectIndex.getProvinceId())) {
            size = 1;
        }
        Log.e("tonggaoSelectIndex", "cityId:" + tonggaoSelectIndex.getCityId());

        // Example: provinceId "12" gives size 1, a yellow background, white text 筛选·1 and the
        // black icon; an empty or null provinceId gives the gray 筛选 look.
        if (size > 0) {
            llChange.setBackgroundResource(R.drawable.shape_yellow_button8);
            tvChange.setText("筛选·" + size);
            tvChange.setTextColor(getResources().getColor(R.color.white));
            ivChange.setImageResource(R.mipmap.icon_black_select);
        } else {
            llChange.setBackgroundResource(R.drawable.shape_gray_button4);
            tvChange.setText("筛选");
            tvChange.setTextColor(getResources().getColor(R.color.black_font4));
            ivChange.setImageResource(R.mipmap.icon_gray_select);
        }
        // Only calls from onActivityResult pass false, so only a newly chosen filter makes the
        // page at positionFrag apply it; page changes and the first load only restyle the button.
        if (!isLoad && framentList.get(positionFrag) != null) {
            ((TonggaoHomeNewFragment) framentList.get(positionFrag)).onSelecte(positionFrag, tonggaoSelectIndex);
        }
    }
}
