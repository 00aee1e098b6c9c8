/*
 * Fills a reused layout from two intent extras and closes on the back view; it makes no request of
 * its own.
 */
package com.ixvelia.tonggaoguanjia.ui.clearuser;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ixvelia.tonggaoguanjia.R;
import com.ixvelia.tonggaoguanjia.ui.BaseActivity;

/**
 * @Description:账号注销页：显示调用方给的 "type"（"2" 为撤回注销）与 "phone"
 */
public class ClearnUserSendActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_info);
        // A missing "type" extra comes back null, and "2".equals(null) is false, so the page falls
        // back to the 注销账号 title.
        String type = getIntent().getStringExtra("type");
        String phone = getIntent().getStringExtra("phone");
        ((TextView) findViewById(R.id.tv_title)).setText("2".equals(type) ? "撤回注销" : "注销账号");
        ((TextView) findViewById(R.id.tv_content)).setText("手机号：" + (phone == null ? "" : phone));
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
