/*
 * Login entry screen: the back button closes it, and either login button opens
 * LoginAccountActivity. The screen stays open until one of two broadcasts arrives, and
 * exitReceiver then finishes it.
 */
package com.ixvelia.tonggaoguanjia.ui.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import com.ixvelia.tonggaoguanjia.R;
import com.ixvelia.tonggaoguanjia.ui.BaseActivity;

/**
 * @Description:登录入口：微信登录与手机号登录都在 LoginAccountActivity（两者都要先同意协议），
 * 登录流程走完（"action.exitweixinlogin" / "action.exitaccountlogin"）时关闭
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Finishes on either registered action without reading the intent's contents.
     */
    private final BroadcastReceiver exitReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_weixin_login).setOnClickListener(this);
        findViewById(R.id.tv_phone_login).setOnClickListener(this);
        IntentFilter filter = new IntentFilter("action.exitweixinlogin");
        filter.addAction("action.exitaccountlogin");
        registerReceiver(exitReceiver, filter);
    }

    @Override
    public void onClick(View view) {
        // Every other view wired to this listener, tv_weixin_login and tv_phone_login, opens the
        // same screen.
        if (view.getId() == R.id.iv_back) {
            finish();
        } else {
            startActivity(new Intent(this, LoginAccountActivity.class));
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy, matching the single registration made in onCreate.
        unregisterReceiver(exitReceiver);
        super.onDestroy();
    }
}
