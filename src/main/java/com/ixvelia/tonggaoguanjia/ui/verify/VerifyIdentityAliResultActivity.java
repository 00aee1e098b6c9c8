/*
 * Reads the "statusInfo" extra as JSON into IdentityAliStatusInfo, turns its status into one line
 * on the shared verify info layout, and appends the server message only on the failure branch; the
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
 * 实名认证结果：按 statusInfo 的状态显示审核中（1）、已完成（2）或失败原因。
 */
public class VerifyIdentityAliResultActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_info);
        setStatusBarColor(R.color.white);
        IdentityAliStatusInfo info = new Gson().fromJson(getIntent().getStringExtra("statusInfo"), IdentityAliStatusInfo.class);
        // A missing extra parses to a null info, which counts as status 0 and so shows the failure
        // text with nothing appended.
        int status = info == null ? 0 : info.getData().getStatus();
        // Status 3, for example, also gets the failure wording; a null msg adds nothing, otherwise
        // the msg follows a full-width colon.
        String text = status == 1 ? "实名审核中" : status == 2 ? "实名已完成"
                : "实名审核失败" + (info == null || info.getData().getMsg() == null ? "" : "：" + info.getData().getMsg());
        ((TextView) findViewById(R.id.tv_title)).setText("实名认证");
        ((TextView) findViewById(R.id.tv_content)).setText(text);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
