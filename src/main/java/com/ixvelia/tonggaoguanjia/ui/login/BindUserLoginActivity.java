/*
 * Shows a screen for logging in to an existing account, with a line that names the registered
 * phone from the "phone" extra. Of the extras, only "phone" is read here, and the back button just
 * finishes the activity.
 */
package com.ixvelia.tonggaoguanjia.ui.login;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ixvelia.tonggaoguanjia.R;
import com.ixvelia.tonggaoguanjia.ui.BaseActivity;

/**
 * @Description:手机号已注册：显示要登录绑定的已有账号（调用方给 "s_id"、"userId"、"phone"）
 */
public class BindUserLoginActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_info);
        ((TextView) findViewById(R.id.tv_title)).setText("登录已有账号");
        ((TextView) findViewById(R.id.tv_content)).setText("该手机号已注册：" + getIntent().getStringExtra("phone"));
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
