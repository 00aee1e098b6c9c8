/*
 * Fills three text views straight from the title, content and status string extras and closes on
 * the back icon. A missing status shows as 状态码：null, because string concatenation prints null.
 */
package com.ixvelia.tonggaoguanjia.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ixvelia.tonggaoguanjia.R;

/**
 * @Description:账号状态异常说明页：显示传入的 title 与 content（extra "status" 为状态码）
 */
public class ErrorDataActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_error_data);
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("title"));
        ((TextView) findViewById(R.id.tv_content)).setText(getIntent().getStringExtra("content"));
        ((TextView) findViewById(R.id.tv_status)).setText("状态码：" + getIntent().getStringExtra("status"));
        // The back icon only closes the screen; no result is returned to the caller.
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
