/*
 * Shows the user's collected items as three swipeable pages: PersonHomeTonggaoFragment,
 * PersonHomeZuopinFragment and PersonHomeYuedanFragment. Each is created with the mode "collect"
 * and an index from 0 to 2, and is shown under a SlidingTabLayout titled in the same order. The
 * selected tab's font is refreshed whenever the page changes. Back presses go first to the Jzvd
 * video player, and pausing the screen releases all videos.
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

import cn.jzvd.Jzvd;

import com.flyco.tablayout.SlidingTabLayout;
import com.ixvelia.tonggaoguanjia.R;
import com.ixvelia.tonggaoguanjia.adapter.HomeFragmentViewPagerAdapter;
import com.ixvelia.tonggaoguanjia.constants.APPConstants;
import com.ixvelia.tonggaoguanjia.ui.fragment.BaseFragment;
import com.ixvelia.tonggaoguanjia.ui.fragment.person.PersonHomeTonggaoFragment;
import com.ixvelia.tonggaoguanjia.ui.fragment.person.PersonHomeYuedanFragment;
import com.ixvelia.tonggaoguanjia.ui.fragment.person.PersonHomeZuopinFragment;
import com.ixvelia.tonggaoguanjia.utils.FontUtils;

import java.util.ArrayList;
import java.util.List;

public class MyCollectsActivity extends BaseActivity {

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
     * Page order here matches the title order built in initView. Index i is both the page position
     * and the tab position.
     */
    private List<BaseFragment> fragmentList = new ArrayList<>();
    private PersonHomeTonggaoFragment personHomeTonggaoFragment;
    private PersonHomeYuedanFragment personHomeYuedanFragment ;
    private PersonHomeZuopinFragment personHomeZuopinFragment;
    private HomeFragmentViewPagerAdapter adapter;
    private int positionFrag=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collects);
        ButterKnife.bind(this);
        setStatusBarColor(R.color.white);
        initView();


    }

    private void initView() {
        tvTitle.setText("我的收藏");
        tvFabu.setVisibility(View.GONE);

        // Sets a shared static flag before the three fragments are created.
        APPConstants.isGetMyPerson = true;

        // Cleared first, so running initView again rebuilds the three pages instead of appending
        // duplicates.
        fragmentList.clear();
        List<String> titils = new ArrayList<>();
        titils.add("通告");
        // The first argument, 0, 1 or 2, equals the page's position in fragmentList. The shared
        // "collect" mode selects collected items.
        personHomeTonggaoFragment =PersonHomeTonggaoFragment.newInstance(0,"","collect");
        fragmentList.add(personHomeTonggaoFragment);
        titils.add("作品");
        personHomeZuopinFragment  = PersonHomeZuopinFragment.newInstance(1,"","collect");
        fragmentList.add(personHomeZuopinFragment);
        titils.add("约单");
        personHomeYuedanFragment = PersonHomeYuedanFragment.newInstance(2,"","collect");
        fragmentList.add(personHomeYuedanFragment);
        adapter = new HomeFragmentViewPagerAdapter(getSupportFragmentManager(),this,fragmentList);
        vpMain.setAdapter(adapter);
        // ViewPager raises a limit below 1 up to 1, so passing 0 still keeps one page on each side
        // of the current one.
        vpMain.setOffscreenPageLimit(0);//设置预加载页面数
        // One title per page, in page order, so three titles for three fragments.
        String[] titleArray = titils.toArray(new String[titils.size()]);
        tabLayout.setViewPager(vpMain,titleArray);
        // Marks tab 0 as selected at start, because onPageSelected is not called for the pager's
        // initial page.
        FontUtils.setTabFonts(tabLayout, fragmentList.size(),0);
        vpMain.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Restyles all tabs so that only the newly selected position is shown as selected.
                FontUtils.setTabFonts(tabLayout, fragmentList.size(),position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onBackPressed() {
        // Jzvd.backPress returns true when the player used the back press itself, for example to
        // leave full-screen playback. The activity then stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops every Jzvd player when the screen is paused, so no video keeps playing in the
        // background.
        Jzvd.releaseAllVideos();
    }
}
