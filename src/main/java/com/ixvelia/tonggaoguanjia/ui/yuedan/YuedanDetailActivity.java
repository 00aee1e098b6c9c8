/*
 * Fills the detail layout with a fixed title and the item id that the opener passed, and closes
 * when the back icon is tapped.
 */
package com.ixvelia.tonggaoguanjia.ui.yuedan;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ixvelia.tonggaoguanjia.R;
import com.ixvelia.tonggaoguanjia.ui.BaseActivity;

/**
 * @Description:约单详情页：由列表打开，读 extra "item_id" 并显示
 */
public class YuedanDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, which would otherwise find
        // nothing.
        setContentView(R.layout.activity_home_item_detail);
        ((TextView) findViewById(R.id.tv_title)).setText("约单详情");
        ((TextView) findViewById(R.id.tv_item_id)).setText("约单编号：" + getIntent().getStringExtra("item_id"));
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish returns to whichever screen opened the detail.
                finish();
            }
        });
    }
}
