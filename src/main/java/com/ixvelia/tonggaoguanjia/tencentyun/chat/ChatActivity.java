/*
 * Shows the chat screen, titling it with the partner's name from the serialized ChatInfo extra;
 * the back icon closes it.
 */
package com.ixvelia.tonggaoguanjia.tencentyun.chat;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ixvelia.tonggaoguanjia.R;
import com.ixvelia.tonggaoguanjia.ui.BaseActivity;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

/**
 * @Description:聊天页：extra "chatInfo"（ChatInfo）给出聊天对象，标题显示对方昵称
 */
public class ChatActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        // The extra may be absent, in which case the title keeps the layout's text.
        ChatInfo chatInfo = (ChatInfo) getIntent().getSerializableExtra("chatInfo");
        TextView tvTitle = findViewById(R.id.tv_title);
        if (chatInfo != null) {
            tvTitle.setText(chatInfo.getChatName());
        }
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
