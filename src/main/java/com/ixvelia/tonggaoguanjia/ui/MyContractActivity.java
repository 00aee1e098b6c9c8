/*
 * Lists the contacts the user has started, as five swipeable pages of SendWorkContactFragment.
 * Each page is filtered by a status key: "all", "wait", "agree", "disagree" and "audit_fail". The
 * pages are linked to a SlidingTabLayout whose tab titles are in the same order. The selected
 * tab's font is refreshed on every page change, and the back icon closes the screen.
 */
package com.ixvelia.tonggaoguanjia.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.ixvelia.tonggaoguanjia.R;
import com.ixvelia.tonggaoguanjia.adapter.HomeFragmentViewPagerAdapter;
import com.ixvelia.tonggaoguanjia.ui.fragment.BaseFragment;
import com.ixvelia.tonggaoguanjia.ui.fragment.SendWorkContactFragment;
import com.ixvelia.tonggaoguanjia.utils.FontUtils;

import java.util.ArrayList;
import java.util.List;

public class MyContractActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_fabu)
    TextView tvFabu;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.home_tab1)
    RelativeLayout homeTab1;
    @BindView(R.id.vp_main)
    ViewPager vpMain;

    /**
     * Page i here is shown under title i. Both lists are filled together in initView.
     */
    private List<BaseFragment> fragmentList = new ArrayList<>();
    private HomeFragmentViewPagerAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_contract);
        ButterKnife.bind(this);
        setStatusBarColor(R.color.white);
        initView();
    }

    /**
     * Public but rebuilds everything. Because the list is cleared first, calling it again replaces
     * the five pages instead of adding more.
     */
    public void initView() {
        tvTitle.setText("我发起的联系");
        tvFabu.setVisibility(View.GONE);

        fragmentList.clear();
        List<String> titils = new ArrayList<>();
        titils.add("全部");
        // Each page is the same fragment class. Only the status key passed to newInstance decides
        // which contacts it lists.
        fragmentList.add(SendWorkContactFragment.newInstance("all"));
        titils.add("联系中");
        fragmentList.add(SendWorkContactFragment.newInstance("wait"));
        titils.add("同意沟通");
        fragmentList.add(SendWorkContactFragment.newInstance("agree"));
        titils.add("拒绝沟通");
        fragmentList.add(SendWorkContactFragment.newInstance("disagree"));
        titils.add("审核失败");
        fragmentList.add(SendWorkContactFragment.newInstance("audit_fail"));

        adapter = new HomeFragmentViewPagerAdapter(getSupportFragmentManager(),this,fragmentList);
        vpMain.setAdapter(adapter);
        // ViewPager raises 0 to its minimum of 1, so one neighboring page on each side is still
        // created ahead of time.
        vpMain.setOffscreenPageLimit(0);//设置预加载页面数
        String[] titleArray = titils.toArray(new String[titils.size()]);
        // Five titles for five pages, so tab index and page index stay aligned.
        tabLayout.setViewPager(vpMain,titleArray);
        // Styles tab 0 as selected at start, because the pager's initial page does not trigger
        // onPageSelected.
        FontUtils.setTabFonts(tabLayout, fragmentList.size(),0);
        vpMain.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Restyles the tabs so that only the newly shown position looks selected.
                FontUtils.setTabFonts(tabLayout, fragmentList.size(),position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        // Closes the screen with no result set.
        finish();
    }

}
