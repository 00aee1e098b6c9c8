// Stand-in for the Umeng push SDK (com.umeng.message): the activity opened by a clicked vendor-channel
// push. onCreate hands the starting intent to onMessage(Intent) when it carries a push message (the
// "body" extra, the message JSON).
package com.umeng.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class UmengNotifyClickActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null && intent.getStringExtra("body") != null) {
            onMessage(intent);
        }
    }

    public void onMessage(Intent intent) {
    }
}
