/*
 * Shows the shared verify info layout with only its title set; tv_content keeps whatever the
 * layout defines, and tapping the back icon finishes the activity.
 */
package com.ixvelia.tonggaoguanjia.ui.verify;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ixvelia.tonggaoguanjia.R;
import com.ixvelia.tonggaoguanjia.ui.BaseActivity;

/**
 * 身份认证：调用方不传参数，只显示页面标题。
 */
public class VerifyPersonIdentityActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_info);
        setStatusBarColor(R.color.white);
        ((TextView) findViewById(R.id.tv_title)).setText("身份认证");
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
