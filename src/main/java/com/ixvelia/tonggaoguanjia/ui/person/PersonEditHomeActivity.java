/*
 * Shows the edit-home screen for one user and closes when the back arrow is tapped. It reads the
 * user id from the "userId" extra and falls back to the inherited userId field when that extra is
 * missing or empty. It writes a fixed title and that id into two text views.
 */
package com.ixvelia.tonggaoguanjia.ui.person;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ixvelia.tonggaoguanjia.R;
import com.ixvelia.tonggaoguanjia.ui.BaseActivity;

/**
 * @Description:编辑个人主页；extra "userId" 为空表示当前登录用户
 */
public class PersonEditHomeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_edit_home);
        String editUserId = getIntent().getStringExtra("userId");
        // Both null and "" count as absent, so a caller can pass an empty string to mean the
        // current user.
        if (editUserId == null || editUserId.isEmpty()) {
            editUserId = userId;
        }
        ((TextView) findViewById(R.id.tv_title)).setText("编辑主页");
        ((TextView) findViewById(R.id.tv_user)).setText("用户ID：" + editUserId);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
