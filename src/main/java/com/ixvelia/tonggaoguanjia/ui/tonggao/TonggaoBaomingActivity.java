/*
 * Hosts a TonggaoBaomingFragment under a fixed title, with a white status bar and a back arrow
 * that closes the screen.
 */
package com.ixvelia.tonggaoguanjia.ui.tonggao;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ixvelia.tonggaoguanjia.R;
import com.ixvelia.tonggaoguanjia.ui.BaseActivity;
import com.ixvelia.tonggaoguanjia.ui.fragment.tonggao.TonggaoBaomingFragment;

/**
 * @Description:通告报名：我报名的通告列表（TonggaoBaomingFragment），由"我的"的通告报名一栏打开
 */
public class TonggaoBaomingActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tonggao_baoming);
        setStatusBarColor(R.color.white);
        ((TextView) findViewById(R.id.tv_title)).setText("通告报名");
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Adds the fragment only on a fresh start; after recreation the fragment manager restores
        // the earlier one, and adding again would put a second copy in the same container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment, TonggaoBaomingFragment.newInstance()).commit();
        }
    }
}
