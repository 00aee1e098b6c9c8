/*
 * Splash screen opened from a push notification click. On creation it inflates the splash layout,
 * binds views, goes full screen with a transparent status bar and initializes the IM kit. One
 * second later it opens MainActivity, passing the page taken from the push in the "push" extra,
 * and finishes itself. The base class delivers the notification intent through onMessage, which
 * parses the JSON body into custom. goMain reads custom when the delayed task runs, so only a page
 * stored before then reaches MainActivity.
 */
package com.ixvelia.tonggaoguanjia.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.ixvelia.tonggaoguanjia.MokaApplication;
import com.ixvelia.tonggaoguanjia.R;
import com.ixvelia.tonggaoguanjia.constants.APPConstants;
import com.ixvelia.tonggaoguanjia.entity.PushInfo;
import com.ixvelia.tonggaoguanjia.http.ApiManager;
import com.ixvelia.tonggaoguanjia.tencentyun.helper.ConfigHelper;
import com.ixvelia.tonggaoguanjia.utils.SharedPreferenceUtil;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.umeng.message.UmengNotifyClickActivity;

public class MipushActivity extends UmengNotifyClickActivity {

    /**
     * Log tag, the fully qualified class name.
     */
    private static String TAG = MipushActivity.class.getName();

    @BindView(R.id.iv_splash)
    ImageView ivSplash;
    @BindView(R.id.retry_layout)
    RelativeLayout retryLayout;

    /**
     * Starts as an empty string, so the "push" extra is never null. Only onMessage overwrites it,
     * and only with a non-null page.
     */
    private String custom = "";

    public ApiManager apiManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Must follow setContentView: binding finds ivSplash and retryLayout in the window's views
        // and throws if they are absent.
        ButterKnife.bind(this);

        //透明状态栏
        transparentStatusBar();
        //隐藏状态栏
        retryLayout.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);


        // Starts the IM setup and the delayed hand-off to MainActivity.
        initView();
    }

    /**
     * setSystemUiVisibility replaces the whole flag set on each call. So on KitKat and above, the
     * decor view keeps the flags from the last branch (stable layout, hidden navigation, full
     * screen, sticky immersive).
     */
    protected void transparentStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // On KitKat, a translucent status bar is the only transparency available. The Lollipop
            // branch below clears this flag and uses a transparent bar color instead.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            /**WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS可支持修改状态栏背景*/
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // Takes effect only because FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS was added and the
            // translucent flag was cleared just above.
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        //设置状态栏字体颜色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //状态栏设置深色字体
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        // Covers API levels strictly between Honeycomb and KitKat, which lack the immersive flags
        // used below.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) { //lower api
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    private void initView() {
        loginIM();

    }

    /**
     * Initializes TUIKit with the application instance and the configs from ConfigHelper. The
     * numeric id passed depends only on APPConstants.isDebug.
     */
    private void loginIM() {
        //im登录
        if (APPConstants.isDebug) {
            TUIKit.init(MokaApplication.getInstance(), 1400256878,
                    new ConfigHelper().getConfigs());
        } else {
            TUIKit.init(MokaApplication.getInstance(), 1400456299,
                    new ConfigHelper().getConfigs());
        }

        // The Handler is created in onCreate on the main thread, so the runnable runs there, about
        // 1000 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                String user_sign = SharedPreferenceUtil.getSharedStringData(MipushActivity.this, "user_sign");
                String s_id = SharedPreferenceUtil.getSharedStringData(MipushActivity.this, "s_id");
                String user_id = SharedPreferenceUtil.getSharedStringData(MipushActivity.this, "user_id");
                // All three stored values must be non-empty to count as a complete login. Either
                // branch ends in goMain.
                if (!TextUtils.isEmpty(user_sign) && !TextUtils.isEmpty(s_id) && !TextUtils.isEmpty(user_id)) {
                    goMain();
                } else {
                    // If any of the three is missing, all three are reset to empty, so no partial
                    // login remains stored.
                    SharedPreferenceUtil.setSharedStringData(MipushActivity.this, "user_id", "");
                    SharedPreferenceUtil.setSharedStringData(MipushActivity.this, "s_id", "");
                    SharedPreferenceUtil.setSharedStringData(MipushActivity.this, "user_sign", "");

                    goMain();
                }
            }
        }, 1000);
    }

    /**
     * Starts MainActivity with the current custom value, then closes this screen.
     */
    private void goMain(){
        Intent intent = new Intent(MipushActivity.this, MainActivity.class);
        intent.putExtra("push", custom);
        startActivity(intent);
        finish();
        // Called right after finish, with 0 for both animations, so switching to MainActivity
        // shows no transition.
        overridePendingTransition(0, 0);
        try {
            Thread.sleep(1000);//毫秒
            retryLayout.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }


    }

    @Override
    public void onMessage(Intent intent) {
        super.onMessage(intent);
        String body = intent.getStringExtra("body");
        // The empty-string prefix makes a missing body log as "null" instead of failing.
        Log.i(TAG, "" + body);
        // A body that is missing, malformed or without a custom page leaves custom empty.
        try {
            PushInfo pushInfo = new Gson().fromJson(body, PushInfo.class);
            if (pushInfo != null && pushInfo.getBody() != null && pushInfo.getBody().getCustom() != null && pushInfo.getBody().getCustom().getPage() != null) {
                custom = pushInfo.getBody().getCustom().getPage();
            }
        } catch (JsonParseException e) {
            e.printStackTrace();
        }

    }

}
