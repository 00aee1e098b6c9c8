/*
 * Shows a company page title and the company id from the starting intent. The title reads as a
 * preview when is_preview is "1", and the back button closes the screen.
 */
package com.ixvelia.tonggaoguanjia.company;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ixvelia.tonggaoguanjia.R;
import com.ixvelia.tonggaoguanjia.ui.BaseActivity;

/**
 * 公司主页：显示调用方传来的 company_id；is_preview 为 "1" 时是自己公司的预览。
 */
public class CompanyDetailInfoActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_info);
        setStatusBarColor(R.color.white);
        // company_id is read as a plain Object, so it shows whether the caller put it in as a
        // string or as a number. With no extras, or no such key, the id text is empty.
        Object companyId = getIntent().getExtras() == null ? null : getIntent().getExtras().get("company_id");
        ((TextView) findViewById(R.id.tv_title)).setText("1".equals(getIntent().getStringExtra("is_preview")) ? "公司主页预览" : "公司主页");
        ((TextView) findViewById(R.id.tv_content)).setText("公司ID：" + (companyId == null ? "" : companyId));
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
