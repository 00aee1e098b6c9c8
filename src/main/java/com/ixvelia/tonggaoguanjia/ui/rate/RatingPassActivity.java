/*
 * Shows a screen with a fixed title and closes when the back arrow is tapped; it reads no extras
 * and sends no result. The layout must contain tv_title and iv_back, or the lookups below fail
 * with a NullPointerException.
 */
package com.ixvelia.tonggaoguanjia.ui.rate;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ixvelia.tonggaoguanjia.R;
import com.ixvelia.tonggaoguanjia.ui.BaseActivity;

/**
 * @Description:应用商店好评任务页（麻豆任务 "appstore" 打开；无附加参数）
 */
public class RatingPassActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rating_pass);
        ((TextView) findViewById(R.id.tv_title)).setText("好评有礼");
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
