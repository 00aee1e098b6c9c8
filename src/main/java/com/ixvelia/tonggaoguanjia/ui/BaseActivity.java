/*
 * Base for the app's screens. onCreate builds the shared API client from the stored base URL and
 * loads the session. onResume reloads the session so that a login or logout elsewhere is seen on
 * return. Subclasses read s_id and userId and call apiManager.
 */
package com.ixvelia.tonggaoguanjia.ui;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.ixvelia.tonggaoguanjia.constants.APPConstants;
import com.ixvelia.tonggaoguanjia.http.ApiManager;
import com.ixvelia.tonggaoguanjia.http.HttpUtil;
import com.ixvelia.tonggaoguanjia.utils.HttpsUtil;
import com.ixvelia.tonggaoguanjia.utils.SharedPreferenceUtil;

/**
 * @Description:基础Activity，与 BaseFragment 一样准备接口、会话和公共参数
 */
public abstract class BaseActivity extends AppCompatActivity {

    public ApiManager apiManager;
    public HttpsUtil httpsUtil;
    public View decorView;
    /**
     * Empty strings mean no stored session.
     */
    public String s_id = "";
    public String userId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        decorView = getWindow().getDecorView();
        String baseUrl = SharedPreferenceUtil.getSharedStringData(this, "base_url", "");
        // A missing or empty stored base_url falls back to the built-in default host.
        if ("".equals(baseUrl)) {
            baseUrl = "https://api.service.example/apim3/";
        }
        apiManager = HttpUtil.getInstance(baseUrl).getApiManager();
        readSession();
        httpsUtil = new HttpsUtil();
    }

    @Override
    protected void onResume() {
        super.onResume();
        readSession();
    }

    private void readSession() {
        s_id = SharedPreferenceUtil.getSharedStringData(this, "s_id", "");
        userId = SharedPreferenceUtil.getSharedStringData(this, "user_id", "");
        // Also published to the static APPConstants.s_id for code that has no Activity.
        APPConstants.s_id = s_id;
    }

    public void setStatusBarColor(int colorRes) {
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(this, colorRes));
    }
}
