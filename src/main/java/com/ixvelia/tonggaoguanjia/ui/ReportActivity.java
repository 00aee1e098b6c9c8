/*
 * Shows a complaint screen naming the target user and where the complaint came from, both read
 * from extras; the back icon closes it.
 */
package com.ixvelia.tonggaoguanjia.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ixvelia.tonggaoguanjia.R;

/**
 * @Description:投诉页：显示投诉对象（extras "toUserId"、"contactId"、"itemType"：0 个人主页，1 极速联系，3 作品）
 */
public class ReportActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        String toUserId = getIntent().getStringExtra("toUserId");
        // When contactId is non-empty it is appended to the source line, for example 投诉来源：极速联系（联系单
        // 42）.
        String contactId = getIntent().getStringExtra("contactId");
        int itemType = getIntent().getIntExtra("itemType", 0);
        String from;
        // Only itemType 1 and 3 have their own labels; 0, a missing extra and any other value, 2
        // included, show 个人主页.
        if (itemType == 1) {
            from = "极速联系";
        } else if (itemType == 3) {
            from = "作品";
        } else {
            from = "个人主页";
        }
        ((TextView) findViewById(R.id.tv_title)).setText("投诉");
        ((TextView) findViewById(R.id.tv_to_user)).setText("投诉用户：" + toUserId);
        ((TextView) findViewById(R.id.tv_from)).setText("投诉来源：" + from
                + (contactId == null || contactId.isEmpty() ? "" : "（联系单 " + contactId + "）"));
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
