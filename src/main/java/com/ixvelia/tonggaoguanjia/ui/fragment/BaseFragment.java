/*
 * Gives every fragment that extends it its shared setup: in onCreate it builds the API client from
 * a stored base URL, or from a fixed default when none is stored. It also copies the stored
 * session id and user id into fields and into the global APPConstants.s_id, starts the push agent
 * only after privacy consent, and creates the HttpsUtil helper. onResume, and onHiddenChanged when
 * the fragment is shown again, re-read the session values, so subclasses see logins and logouts
 * made elsewhere. The remaining methods colour the status bar and move between fragments on the
 * back stack.
 */
package com.ixvelia.tonggaoguanjia.ui.fragment;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.ixvelia.tonggaoguanjia.constants.APPConstants;
import com.ixvelia.tonggaoguanjia.http.ApiManager;
import com.ixvelia.tonggaoguanjia.http.HttpUtil;
import com.ixvelia.tonggaoguanjia.utils.HttpsUtil;
import com.ixvelia.tonggaoguanjia.utils.SharedPreferenceUtil;
import com.umeng.message.PushAgent;

/**
 * @Description:基础Fragment
 */

public abstract class BaseFragment extends Fragment {

    /**
     * Created in onCreate; subclasses pass their parameter maps through it before each request.
     */
    public HttpsUtil httpsUtil;
    /**
     * An empty string means no stored session, which subclasses test before opening screens that
     * need login.
     */
    public String s_id = "";
    public String userId = "";
    /**
     * Stays null unless the stored isAgreePrivacy flag was true when onCreate ran.
     */
    public PushAgent mPushAgent;
    public ApiManager apiManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The empty default makes a missing key take the fallback branch below.
        String baseUrl = SharedPreferenceUtil.getSharedStringData(getActivity(), "base_url", "");

        // Both branches get the client from HttpUtil.getInstance and differ only in the URL
        // passed.
        if ("".equals(baseUrl)) {
            baseUrl = "https://api.service.example/apim3/";
            apiManager = HttpUtil.getInstance(baseUrl).getApiManager();
        } else {
            apiManager = HttpUtil.getInstance(baseUrl).getApiManager();
        }

        s_id = SharedPreferenceUtil.getSharedStringData(getActivity(), "s_id", "");
        userId = SharedPreferenceUtil.getSharedStringData(getActivity(), "user_id", "");
        // The static copy gives code with no fragment reference the current session id; whichever
        // fragment ran these lines last sets it.
        APPConstants.s_id = s_id;
        boolean isAgreePrivacy = SharedPreferenceUtil.getSharedBooleanData(getActivity(), "isAgreePrivacy", false);

        if (isAgreePrivacy) {
            mPushAgent = PushAgent.getInstance(getActivity());
            mPushAgent.onAppStart();
        }


        httpsUtil = new HttpsUtil();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fragment that is only paused keeps its fields, so a login or logout finished in
        // another activity shows up only through this re-read.
        s_id = SharedPreferenceUtil.getSharedStringData(getActivity(), "s_id", "");
        userId = SharedPreferenceUtil.getSharedStringData(getActivity(), "user_id", "");
        APPConstants.s_id = s_id;
        // 不输出会话id本身
        Log.e("s_id", ("".equals(s_id) ? "" : "***") + "======");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Fragments shown again after a hide() transaction get no new onResume, so this is the
        // refresh path for them; hiding skips the re-read.
        if (!hidden) {
            s_id = SharedPreferenceUtil.getSharedStringData(getActivity(), "s_id", "");
            userId = SharedPreferenceUtil.getSharedStringData(getActivity(), "user_id", "");
            APPConstants.s_id = s_id;
        }
    }

    /**
     * color is a colour resource id, resolved through getResources, not an ARGB value; below API
     * 21 the method does nothing.
     */
    public void setStatusBarColor(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getActivity().getWindow();
            // 取消设置透明状态栏,使 ContentView 内容不再覆盖状态栏
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // 需要设置这个 flag 才能调用 setStatusBarColor 来设置状态栏颜色
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // 设置状态栏颜色
            window.setStatusBarColor(getActivity().getResources().getColor(color));
        }
    }

    /**
     * Uses this fragment's own container id and no back stack name, so the new fragment takes this
     * one's place.
     */
    public void forward(final Fragment f, boolean isHide) {
        forward(getId(), f, null, isHide);
    }

    /**
     * With isHide true the current fragment stays alive but hidden and the new one is added on
     * top, so its view state survives; with false it is replaced. The back stack entry lets
     * backward() undo either form, and commitAllowingStateLoss does not throw after state is
     * saved, although the change can then be lost on restore.
     */
    public void forward(int id, Fragment fragment, String tag, boolean isHide) {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        if (isHide) {
            transaction.hide(this);
            transaction.add(id, fragment);
        } else {
            transaction.replace(id, fragment);
        }
        transaction.addToBackStack(tag);
        transaction.commitAllowingStateLoss();
    }

    /**
     * Reverses the last forward() transaction; the pop runs asynchronously, not before this call
     * returns.
     */
    public void backward() {
        getFragmentManager().popBackStack();
    }
}
