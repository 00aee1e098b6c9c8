/*
 * Hosts four content fragments behind a bottom bar of five buttons. Each fragment is created on
 * its first visit and afterwards switched by hide and show, so it keeps its state. The message tab
 * and the publish button first check for a stored session and open the login screen if there is
 * none. A broadcast receiver registered in onCreate and removed in onDestroy updates the unread
 * badge or closes the screen.
 */
package com.ixvelia.tonggaoguanjia.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.ixvelia.tonggaoguanjia.R;
import com.ixvelia.tonggaoguanjia.ui.fragment.MainFragment;
import com.ixvelia.tonggaoguanjia.ui.fragment.MineFragment;
import com.ixvelia.tonggaoguanjia.ui.fragment.PersonKuFragment;
import com.ixvelia.tonggaoguanjia.ui.login.LoginActivity;
import com.ixvelia.tonggaoguanjia.utils.SharedPreferenceUtil;
import com.ixvelia.tonggaoguanjia.view.ChildClickableReLayoutLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * @Description:主页面，底部五个标签：首页、人才库、发布、消息、我的
 */
public class MainActivity extends BaseActivity {

    /**
     * ButterKnife fills these fields in onCreate; they are null before bind.
     */
    @BindView(R.id.fragment)
    FrameLayout fragment;
    @BindView(R.id.iv_home)
    ImageView ivHome;
    @BindView(R.id.tv_home)
    TextView tvHome;
    @BindView(R.id.ll_home)
    LinearLayout llHome;
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.tv_dot)
    TextView tvDot;
    @BindView(R.id.iv_dot)
    ImageView ivDot;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.ll_message)
    LinearLayout llMessage;
    @BindView(R.id.iv_person)
    ImageView ivPerson;
    @BindView(R.id.tv_person)
    TextView tvPerson;
    @BindView(R.id.ll_person)
    LinearLayout llPerson;
    @BindView(R.id.ll_tab)
    RelativeLayout llTab;
    @BindView(R.id.rl_mian)
    ChildClickableReLayoutLayout rlMian;
    @BindView(R.id.iv_actor)
    ImageView ivActor;
    @BindView(R.id.tv_actor)
    TextView tvActor;
    @BindView(R.id.ll_actor)
    LinearLayout llActor;
    @BindView(R.id.iv_fabu)
    ImageView ivFabu;
    @BindView(R.id.ll_fabu)
    LinearLayout llFabu;

    /** 首页、人才库、消息、我的 四个页面，发布不占页面 */
    private final Fragment[] fragments = new Fragment[4];
    /**
     * -1 means no tab is shown yet, which lets the first switchTab(0) skip the hide step.
     */
    private int currentTab = -1;

    /**
     * Only action.newMessage and action.exit are registered, so any non-exit broadcast carries a
     * message count: 150 shows 99+, and 0 hides the badge.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("action.exit".equals(intent.getAction())) {
                finish();
            } else {
                int msgCount = intent.getIntExtra("msgCount", 0);
                tvDot.setText(msgCount > 99 ? "99+" : String.valueOf(msgCount));
                tvDot.setVisibility(msgCount > 0 ? View.VISIBLE : View.GONE);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        IntentFilter filter = new IntentFilter("action.newMessage");
        filter.addAction("action.exit");
        // Registered before the first tab is shown and unregistered in onDestroy.
        registerReceiver(receiver, filter);
        switchTab(0);
    }

    @OnClick({R.id.ll_home, R.id.ll_actor, R.id.ll_fabu, R.id.ll_message, R.id.ll_person})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_home:
                switchTab(0);
                break;
            case R.id.ll_actor:
                switchTab(1);
                break;
            case R.id.ll_message:
                // Without a session the login page opens and the current tab stays selected.
                if (isLogin()) {
                    switchTab(2);
                }
                break;
            case R.id.ll_person:
                switchTab(3);
                break;
            case R.id.ll_fabu:
                // The publish button has no page; its only effect here is the login check.
                isLogin();
                break;
        }
    }

    /** 未登录时打开登录页 */
    private boolean isLogin() {
        // Reads the stored session each time instead of the s_id field, so a login in another
        // screen counts immediately.
        if ("".equals(SharedPreferenceUtil.getSharedStringData(this, "s_id", ""))) {
            startActivity(new Intent(this, LoginActivity.class));
            return false;
        }
        return true;
    }

    public void switchTab(int tab) {
        // Re-selecting the current tab does nothing, which also keeps a fragment from being added
        // twice.
        if (tab == currentTab) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentTab >= 0) {
            transaction.hide(fragments[currentTab]);
        }
        // Index 0 is home, 1 talent library, 2 messages and 3 mine; each is created and added
        // once, then only shown.
        if (fragments[tab] == null) {
            fragments[tab] = tab == 0 ? new MainFragment() : tab == 1 ? new PersonKuFragment()
                    : tab == 2 ? new Fragment() : new MineFragment();
            transaction.add(R.id.fragment, fragments[tab]);
        } else {
            transaction.show(fragments[tab]);
        }
        // Allows the commit after state is saved, at the cost that the switch can be lost on
        // restore.
        transaction.commitAllowingStateLoss();
        currentTab = tab;
        // The arrays follow the tab index order; the publish button is not restyled.
        ImageView[] icons = {ivHome, ivActor, ivMessage, ivPerson};
        TextView[] texts = {tvHome, tvActor, tvMessage, tvPerson};
        for (int i = 0; i < icons.length; i++) {
            icons[i].setImageResource(i == tab ? R.mipmap.icon_tab_yes : R.mipmap.icon_tab_no);
            texts[i].setTextColor(ContextCompat.getColor(this, i == tab ? R.color.black_font : R.color.gray_font5));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards permission results to every fragment the manager holds, whether or not that
        // fragment asked.
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            f.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onDestroy() {
        // Removes the receiver registered in onCreate before the Activity goes away.
        unregisterReceiver(receiver);
        super.onDestroy();
    }
}
