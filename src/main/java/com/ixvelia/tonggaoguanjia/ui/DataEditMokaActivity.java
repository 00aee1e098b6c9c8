/*
 * Sets only the title from the "type" extra, a missing extra counting as making a new card, and
 * closes on the back icon; no card data is loaded here.
 */
package com.ixvelia.tonggaoguanjia.ui;

import android.os.Bundle;
import android.widget.TextView;

import com.ixvelia.tonggaoguanjia.R;

/**
 * @Description:制作/编辑模卡页，extra "type"："2" 编辑模卡（分享面板的“编辑”），其他为制作模卡（“马上制作”）。
 */
public class DataEditMokaActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_edit_moka);
        ((TextView) findViewById(R.id.tv_title)).setText("2".equals(getIntent().getStringExtra("type")) ? "编辑模卡" : "制作模卡");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
    }
}
