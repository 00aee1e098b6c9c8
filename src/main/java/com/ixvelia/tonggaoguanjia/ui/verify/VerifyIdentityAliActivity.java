/*
 * Parses the JSON in the "statusInfo" intent extra with Gson into IdentityAliStatusInfo and shows
 * its status number inside a fixed not-yet-verified message on the shared verify info layout; the
 * back icon finishes the activity.
 */
package com.ixvelia.tonggaoguanjia.ui.verify;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ixvelia.tonggaoguanjia.R;
import com.ixvelia.tonggaoguanjia.entity.IdentityAliStatusInfo;
import com.ixvelia.tonggaoguanjia.ui.BaseActivity;

/**
 * 实名认证入口（未实名，状态 -8/-9）：显示 statusInfo 中的状态。
 */
public class VerifyIdentityAliActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_info);
        setStatusBarColor(R.color.white);
        // A missing extra yields a null string, which Gson turns into a null info, so the message
        // then shows an empty status.
        IdentityAliStatusInfo info = new Gson().fromJson(getIntent().getStringExtra("statusInfo"), IdentityAliStatusInfo.class);
        ((TextView) findViewById(R.id.tv_title)).setText("实名认证");
        ((TextView) findViewById(R.id.tv_content)).setText("尚未实名认证（状态 " + (info == null ? "" : info.getData().getStatus()) + "）");
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
