/*
 * Shows a fixed title, echoes the "type" extra into tv_type and closes on the back arrow; nothing
 * is edited or returned.
 */
package com.ixvelia.tonggaoguanjia.ui.tonggao;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ixvelia.tonggaoguanjia.R;
import com.ixvelia.tonggaoguanjia.ui.BaseActivity;

/**
 * @Description:联系方式编辑入口（极速联系页以 extra "type"="contact" 打开）：显示打开方式，返回即关闭
 */
public class TonggaoFabuContactActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tonggao_fabu_contact);
        ((TextView) findViewById(R.id.tv_title)).setText("联系方式");
        ((TextView) findViewById(R.id.tv_type)).setText("type：" + getIntent().getStringExtra("type"));
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
