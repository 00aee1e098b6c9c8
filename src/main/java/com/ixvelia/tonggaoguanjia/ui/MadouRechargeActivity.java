/*
 * Shows the coin balance above three swipeable MadouFragment pages: earn tasks, usage and records.
 * Each onResume posts a request for the task list. On status 1 the balance text and the task page
 * are filled; otherwise the server message is toasted.
 */
package com.ixvelia.tonggaoguanjia.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.ixvelia.tonggaoguanjia.R;
import com.ixvelia.tonggaoguanjia.adapter.HomeFragmentViewPagerAdapter;
import com.ixvelia.tonggaoguanjia.entity.MadouTask;
import com.ixvelia.tonggaoguanjia.http.ResponseProcess;
import com.ixvelia.tonggaoguanjia.ui.fragment.BaseFragment;
import com.ixvelia.tonggaoguanjia.ui.fragment.MadouFragment;
import com.ixvelia.tonggaoguanjia.utils.ShowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @Description:麻豆（金币）页：现有金币，赚金币任务、金币用途、收支记录三页。金币不足时各处打开本页；
 * 金币只能由任务赚取，本页不售卖金币
 */
public class MadouRechargeActivity extends BaseActivity {

    private TextView tvCoin;
    private ViewPager vpMain;
    /**
     * Kept in a field because getTaskData pushes daily and award data into this page; the other
     * two pages are not referenced after creation.
     */
    private final MadouFragment taskFragment = MadouFragment.newInstance(MadouFragment.TYPE_TASK);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_madou_recharge);
        setStatusBarColor(R.color.white);
        ((TextView) findViewById(R.id.tv_title)).setText("我的金币");
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvCoin = findViewById(R.id.tv_coin);
        List<BaseFragment> fragmentList = new ArrayList<>();
        fragmentList.add(taskFragment);
        fragmentList.add(MadouFragment.newInstance(MadouFragment.TYPE_USAGE));
        fragmentList.add(MadouFragment.newInstance(MadouFragment.TYPE_RECORD));
        vpMain = findViewById(R.id.vp_main);
        vpMain.setAdapter(new HomeFragmentViewPagerAdapter(getSupportFragmentManager(), this, fragmentList));
        // A limit of 2 keeps all three pages alive, so the task page is not destroyed while
        // another tab is shown.
        vpMain.setOffscreenPageLimit(2);
        ((SlidingTabLayout) findViewById(R.id.tab_layout)).setViewPager(vpMain, new String[]{"赚金币", "金币用途", "收支记录"});
    }

    /**
     * 每次回到本页都重取金币和任务，签到、邀请等完成后即可看到。请求排在页面首次布局之后发出，
     * 那时任务页已建好，setTaskData 才有列表可填
     */
    @Override
    protected void onResume() {
        super.onResume();
        vpMain.post(new Runnable() {
            @Override
            public void run() {
                getTaskData();
            }
        });
    }

    /**
     * Uses the no-dialog constructor, so the request is silent and network errors get the default
     * toast; the common parameters are added to an empty map before sending.
     */
    private void getTaskData() {
        new ResponseProcess<MadouTask>(this) {
            @Override
            public void onResult(MadouTask result) {
                // Status 1 is the only success value checked; any other status shows
                // result.getMessage().
                if (result.getStatus() == 1) {
                    tvCoin.setText(String.valueOf(result.getData().getCoin()));
                    taskFragment.setTaskData(result.getData().getDaily(), result.getData().getAward());
                } else {
                    ShowToast.shortCenterTime(MadouRechargeActivity.this, result.getMessage());
                }
            }
        }.processResult(apiManager.getMadouTaskList(httpsUtil.setCommonParams(new HashMap<>())));
    }
}
