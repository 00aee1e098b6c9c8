/*
 * Shows only a titled privacy settings screen that closes on the back icon.
 */
package com.ixvelia.tonggaoguanjia.ui;

import android.os.Bundle;
import android.widget.TextView;

import com.ixvelia.tonggaoguanjia.R;

/**
 * @Description:人才库的隐私设置页（从人才库“更多”菜单打开，无 extras）。kuChange 在隐私设置改变了人才库
 * 的内容时置 true，人才库再显示时据此重取标签；这里没有可保存的设置项，所以它保持原值。
 */
public class SettingsYinsiActivity extends BaseActivity {

    /**
     * Static, so it lasts for the whole process and is shared by every caller, independent of this
     * screen's lifetime.
     */
    public static boolean kuChange = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_yinsi);
        ((TextView) findViewById(R.id.tv_title)).setText("隐私设置");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
    }
}
