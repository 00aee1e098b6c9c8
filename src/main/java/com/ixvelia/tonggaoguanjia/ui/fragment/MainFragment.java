/*
 * Builds a home screen with two tabbed pages in a ViewPager, configured by app settings fetched
 * from the server, or by a stored JSON copy when the fetch fails. Applying the settings fetches
 * the user's settings when logged in, offers a version update, starts push setup, and rebuilds the
 * pages, passing each page the settings as JSON. The user settings register push alias and tags,
 * set the sign-in icon and store a personal_recommend value that is handed to whichever page is
 * selected. The sign-in button calls the sign endpoint, or opens login when no session id is set.
 * An update download on Android 6.0 and later first needs the write-storage permission; the
 * versionInfo field carries the version between the dialog and the permission callback.
 */
package com.ixvelia.tonggaoguanjia.ui.fragment;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
import com.ixvelia.tonggaoguanjia.R;
import com.ixvelia.tonggaoguanjia.adapter.HomeMainViewPagerAdapter;
import com.ixvelia.tonggaoguanjia.constants.APPConstants;
import com.ixvelia.tonggaoguanjia.constants.UserConstants;
import com.ixvelia.tonggaoguanjia.entity.AppSetInfor;
import com.ixvelia.tonggaoguanjia.entity.GeneralResult;
import com.ixvelia.tonggaoguanjia.entity.UserSetInfor;
import com.ixvelia.tonggaoguanjia.http.ResponseProcess;
import com.ixvelia.tonggaoguanjia.ui.InviteActivity;
import com.ixvelia.tonggaoguanjia.ui.MainActivity;
import com.ixvelia.tonggaoguanjia.ui.fragment.tonggao.TonggaoHomeFragment;
import com.ixvelia.tonggaoguanjia.ui.fragment.tonggao.TonggaoHomeMainFragment;
import com.ixvelia.tonggaoguanjia.ui.login.LoginActivity;
import com.ixvelia.tonggaoguanjia.ui.push.PushTools;
import com.ixvelia.tonggaoguanjia.ui.verify.VerifyCertificationActivity;
import com.ixvelia.tonggaoguanjia.utils.FontUtils;
import com.ixvelia.tonggaoguanjia.utils.HttpsUtil;
import com.ixvelia.tonggaoguanjia.utils.SharedPreferenceUtil;
import com.ixvelia.tonggaoguanjia.utils.ShowToast;
import com.ixvelia.tonggaoguanjia.view.dialog.DownLoadDialog;
import com.ixvelia.tonggaoguanjia.view.dialog.OneButtonDialog;
import com.ixvelia.tonggaoguanjia.view.dialog.SignDialog;
import com.ixvelia.tonggaoguanjia.view.dialog.VersionDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * description: 通告约单fragment
 */
public class MainFragment extends BaseFragment {
    /**
     * Views filled in by ButterKnife on each onCreateView and set back to null by unbind in
     * onDestroyView, so they are null between those calls.
     */
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.iv_sign)
    ImageView ivSign;
    @BindView(R.id.home_title)
    RelativeLayout homeTitle;
    @BindView(R.id.vp_main)
    ViewPager vpMain;
    @BindView(R.id.rl_main)
    RelativeLayout rlMain;
    /**
     * Replaced on every onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    public VersionDialog versionDialog;
    private DownLoadDialog downLoadDialog;

    /**
     * Inflated only once and reused, so a later onCreateView returns the same view tree and binds
     * it again.
     */
    private View view;
    /**
     * Rebuilt by setAppSetInforData with index 0 a TonggaoHomeFragment and index 1 a
     * TonggaoHomeMainFragment; the casts by position rely on this order.
     */
    private List<Fragment> framentList;
    private AppSetInfor appSetInfor;
    /**
     * Stays 1 until user settings with status 1 and a user arrive.
     */
    private int personal_recommend = 1;
    /**
     * Index of the last selected page; it starts at 0 and is not reset when the pages are rebuilt.
     */
    private int positionFrag;

    public static MainFragment newInstance() {
        return new MainFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_main, container, false);
        }
        // Binding runs on every call, including when the cached view is returned.
        unbinder = ButterKnife.bind(this, view);
        // Every view creation therefore sends a new settings request and makes a new version
        // dialog.
        initView();
        return view;
    }

    private void initView() {
        versionDialog = new VersionDialog(getActivity());

        getAppSetInfor();
    }

    /**
     * 获取软件设置参数
     */
    private void getAppSetInfor() {
        // The server is asked on every start, so the version check sees new releases. The copy
        // stored under "AppSetInfor" (null when the key is missing) is used only when the request
        // fails.
        appSetInfor = new Gson().fromJson(SharedPreferenceUtil.getSharedStringData(getActivity(), "AppSetInfor"), AppSetInfor.class);
        // Empty map, so only the common parameters from setCommonParams are sent.
        Map<String, String> map = new HashMap<>();
        if (httpsUtil == null)
            httpsUtil = new HttpsUtil();
        Map<String, String> params = httpsUtil.setCommonParams(map);
        new ResponseProcess<AppSetInfor>(getActivity(), false, 1) {
            @Override
            public void onResult(AppSetInfor infor) {
                // Only a status of 1 is stored and applied. Any other status falls back to the
                // stored copy; without one, the tabs, the version check and push stay undone.
                if (infor.getStatus() == 1) {
                    String json = new Gson().toJson(infor);
                    SharedPreferenceUtil.setSharedStringData(getActivity(), "AppSetInfor", json);
                    setAppSetInforData(infor);
                } else if (appSetInfor != null) {
                    setAppSetInforData(appSetInfor);
                }
            }

            @Override
            public void onResultNetError(String ret) {
                super.onResultNetError(ret);
                if (appSetInfor != null) {
                    setAppSetInforData(appSetInfor);
                }
            }

            @Override
            public void onResultError(Throwable error, int msgindex, Object body) {
                super.onResultError(error, msgindex, body);
                // A request error shows a toast before falling back; a network error only calls
                // the inherited handler.
                ShowToast.shortCenterTime(getActivity(), "网络异常");
                if (appSetInfor != null) {
                    setAppSetInforData(appSetInfor);
                }
            }
        }.processResult(apiManager.getAppSetInfor(params));
    }

    /**
     * 设置软件软件配置参数
     */
    private void setAppSetInforData(AppSetInfor infor) {
        // Returns at once without a request when no session id is set; otherwise the user settings
        // request starts before the page list is rebuilt.
        getUserSetInfor();//获取用户配置参数

        checkNewVersion(infor);

        //初始化推送
        initTengPush();

        // Each page receives the same settings as a JSON string and parses it itself.
        String appSetInforStr = new Gson().toJson(infor);
        framentList = new ArrayList<>();
        framentList.clear();
        List<String> tabTitleList = new ArrayList<>();

        //首页
        tabTitleList.add("通告");
        framentList.add(TonggaoHomeFragment.newInstance(appSetInforStr));
        tabTitleList.add("约单");//约单列表
        framentList.add(TonggaoHomeMainFragment.newInstance(appSetInforStr));

        // A new adapter replaces the previous one whenever settings are applied again.
        adapter = new HomeMainViewPagerAdapter(getChildFragmentManager(), framentList);

        vpMain.setAdapter(adapter);
        // Titles are in the same order as framentList, so tab i shows page i.
        String[] tabTitles = tabTitleList.toArray(new String[tabTitleList.size()]);
        // The view is reused, so the listeners of an earlier build (with their old lists) go first.
        vpMain.clearOnPageChangeListeners();
        tabLayout.setViewPager(vpMain, tabTitles);
        // Styles the tab fonts with tab 0 as the selected one.
        FontUtils.setTabFonts(tabLayout, tabTitleList.size(), 0);

        vpMain.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                FontUtils.setTabFonts(tabLayout, tabTitleList.size(), position);
                positionFrag = position;

                // Index 0 is cast to TonggaoHomeFragment and any other index to
                // TonggaoHomeMainFragment, so a third page of another type would fail this cast.
                if (framentList.get(positionFrag) != null) {
                    if (positionFrag == 0) {
                        if (framentList.get(positionFrag) != null) {
                            ((TonggaoHomeFragment) framentList.get(positionFrag)).setTab(personal_recommend);
                        }
                    } else {
                        if (framentList.get(positionFrag) != null) {
                            ((TonggaoHomeMainFragment) framentList.get(positionFrag)).setTab(personal_recommend);
                        }
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private HomeMainViewPagerAdapter adapter;//首页viewPager适配器
    /**
     * 获取用户配置参数
     */
    private void getUserSetInfor() {
        // A null or empty inherited session id means no user is logged in, so no request is sent.
        if (null == s_id)
            return;
        if (s_id.equals(""))
            return;
        // Called before the device fields below are read from APPConstants.
        APPConstants.getPrivateInfo(getActivity());
        //如果已经登录了
        Map<String, String> mapPublic = new HashMap<>();
        // Device details are sent together with the common parameters.
        mapPublic.put("brand", APPConstants.band);
        mapPublic.put("deviceid", APPConstants.deviceId);
        mapPublic.put("androidid", APPConstants.androidId);
        mapPublic.put("device_token_um", APPConstants.device_token_um);
        mapPublic.put("model", APPConstants.model);
        mapPublic.put("system", APPConstants.system);
        if (httpsUtil == null)
            httpsUtil = new HttpsUtil();
        Map<String, String> params = httpsUtil.setCommonParams(mapPublic);
        new ResponseProcess<UserSetInfor>(getActivity(), false) {
            @Override
            public void onResult(UserSetInfor infor) {
                setUserSetInforData(infor);//设置用户配置参数
            }
        }.processResult(apiManager.getUserSetInfor(params));
    }

    //设置用户配置参数
    private void setUserSetInforData(UserSetInfor infor) {
        // Any status other than 1 only shows the server's message; nothing is stored.
        if (infor.getStatus() == 1) {
            UserSetInfor.DataBean.UserBean userBean = infor.getData().getUser();
            // A missing user returns before anything else is applied, so personal_recommend, the
            // sign-in icon, the stored copy and the message broadcast all keep their previous
            // state.
            if (userBean == null)
                return;
            // The user id becomes the push alias on the inherited push agent.
            PushTools.setAlias(mPushAgent, userBean.getUser_id());
            //标签
            PushTools.setTags(mPushAgent, infor.getData().getTags());

            // Stored in a static field, so the app type is shared beyond this fragment.
            UserConstants.TYPE_SEND_MOKA = infor.getData().getUser().getApptype();

            // The value is kept for later page switches and is also pushed at once to the page
            // currently showing, once the tabs are built.
            personal_recommend = infor.getData().getPersonal_recommend();
            // framentList is null until settings have been applied once, and then no page is
            // updated.
            if (framentList != null && framentList.get(positionFrag) != null) {
                if (positionFrag == 0) {
                    if (framentList.get(positionFrag) != null) {
                        ((TonggaoHomeFragment) framentList.get(positionFrag)).setTab(personal_recommend);
                    }
                } else {
                    if (framentList.get(positionFrag) != null) {
                        ((TonggaoHomeMainFragment) framentList.get(positionFrag)).setTab(personal_recommend);
                    }
                }
            }

            // As in setSign, ivSign is null once the view is unbound; the flag is stored anyway.
            if (infor.getData().isIssign()) {
                if (null != ivSign) ivSign.setImageResource(R.mipmap.home_sign_yes);
                SharedPreferenceUtil.setSharedBooleanData(getActivity(), "isSign", true);
            } else {
                if (null != ivSign) ivSign.setImageResource(R.mipmap.home_sign_no);
                SharedPreferenceUtil.setSharedBooleanData(getActivity(), "isSign", false);
            }

            // The whole response is stored as JSON under "moka_user_bean".
            String moka_user_bean = new Gson().toJson(infor);
            SharedPreferenceUtil.setSharedStringData(getActivity(), "moka_user_bean", moka_user_bean);

            // The count sent is the sum of both counters; for example 3 messages and 2
            // registrations give msgCount 5.
            Intent intent = new Intent("action.newMessage");
            intent.putExtra("msgCount", infor.getData().getMessage_count() + infor.getData().getYuedan_reg_count());
            getActivity().sendBroadcast(intent);

        } else {
            ShowToast.shortCenterTime(getActivity(), infor.getMessage());

        }
    }

    /**
     * Set only when the user taps update, so onRequestPermissionsResult can start the download
     * after the permission is granted.
     */
    private AppSetInfor.DataBean.VersionBean versionInfo;

    /**
     * 检查是否有最新版本更新
     */
    private void checkNewVersion(final AppSetInfor appSetInfor) {
        // The dialog is shown only when getIsnew() returns 0; any other value leaves it hidden.
        if (appSetInfor.getData().getVersion().getIsnew() == 0) {
            versionDialog.setOnUpdateListener(new VersionDialog.OnUpdateListener() {
                @Override
                public void onUpdate() {
                    versionInfo = appSetInfor.getData().getVersion();
                    //判断系统大于等于6.0的时候弹出授权，小于6.0直接开始下载
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//如果系统大于6.0进行判断
                        // The request code is matched in onRequestPermissionsResult, which starts
                        // the same download when the permission is granted.
                        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {//如果已经允许了就不会进入这个方法。
                            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_WRITE_PERMISSION);
                        } else {
                            // On Android 6.0 and later this path runs only when write permission
                            // is already granted; below 6.0 the download starts with no check.
                            downLoadDialog = new DownLoadDialog(getActivity(), versionInfo);
                            downLoadDialog.show();
                            downLoadDialog.beginDownload();
                        }
                    } else {
                        downLoadDialog = new DownLoadDialog(getActivity(), versionInfo);
                        downLoadDialog.show();
                        downLoadDialog.beginDownload();
                    }
                }

                @Override
                public void onCancle() {
                }
            });
            versionDialog.show();
            versionDialog.setVersionInfo(appSetInfor.getData().getVersion().getNewversion().getIntro(), appSetInfor.getData().getVersion().getNewversion().getVersion());
            // When must_update is 1, the dialog cannot be cancelled and has no close button, and
            // any dismissal broadcasts "action.exit".
            if (appSetInfor.getData().getVersion().getMust_update() == 1) {
                versionDialog.setCancelable(false);
                versionDialog.setCanceledOnTouchOutside(false);
                versionDialog.hideCloseButton();
                versionDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        Intent intent = new Intent();
                        intent.setAction("action.exit");
                        getActivity().sendBroadcast(intent);
                    }
                });
            }

        }
    }

    /**
     * Request code for the write-storage permission, matched in onRequestPermissionsResult.
     */
    public static final int REQUEST_WRITE_PERMISSION = 1001;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for other request codes are ignored here.
        if (requestCode == REQUEST_WRITE_PERMISSION) {
            // An empty array, which arrives when the request is interrupted, is treated as a refusal.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {//如果权限请求成功
                downLoadDialog = new DownLoadDialog(getActivity(), versionInfo);
                downLoadDialog.show();
                downLoadDialog.beginDownload();
            } else {
                ShowToast.shortCenterTime(getActivity(), "获取授权失败");
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each time the fragment resumes, a download dialog that is still showing is dismissed.
        if (downLoadDialog != null) {
            if (downLoadDialog.isShowing()) {
                downLoadDialog.dismiss();
            }
        }

    }

    /**
     * 初始化推送
     */

    private void initTengPush() {
        Log.e("initTengPush", "======");
        PushTools pushTools = new PushTools();
        // The host activity must be a MainActivity, or this cast throws ClassCastException.
        pushTools.prepareThirdPushToken((MainActivity) getActivity());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The status bar is set to white both when the fragment is hidden and when it is shown.
        setStatusBarColor(R.color.white);
        if (!hidden) {
            // When the fragment is shown again, the icon is restored from the stored "isSign"
            // flag, which sign and setUserSetInforData write.
            if (SharedPreferenceUtil.getSharedBooleanData(getActivity(), "isSign", false)) {
                ivSign.setImageResource(R.mipmap.home_sign_yes);
            } else {
                ivSign.setImageResource(R.mipmap.home_sign_no);
            }
            //账户修改了用户参数---重新获取一下
            if (SharedPreferenceUtil.getSharedBooleanData(getActivity(), "personal_changge", false)) {
                getUserSetInfor();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * A tab_layout click reaches this method but does nothing.
     */
    @OnClick({R.id.iv_sign, R.id.tab_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_sign:
                // Without a session id the user is sent to login instead of signing in.
                if (null == s_id || "".equals(s_id)) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                } else {
                    sign();
                }
                break;
            case R.id.tab_layout:
                break;
        }
    }

    public void setSign() {
        // Does nothing while the view is unbound.
        if (null == ivSign) {

        } else {
            ivSign.setImageResource(R.mipmap.home_sign_yes);
        }
    }

    //签到
    public void sign() {
        Map<String, String> map = new HashMap<>();
        if (httpsUtil == null)
            httpsUtil = new HttpsUtil();
        Map<String, String> params = httpsUtil.setCommonParams(map);
        new ResponseProcess<GeneralResult>(getActivity()) {
            @Override
            public void onResult(GeneralResult result) {
                // Status 1 stores the flag, sets the icon and shows a dialog whose invite button
                // checks the session id at click time, opening login or InviteActivity.
                if (result.getStatus() == 1) {
                    SharedPreferenceUtil.setSharedBooleanData(getActivity(), "isSign", true);
                    setSign();
                    final SignDialog signDialog = new SignDialog(getActivity());
                    signDialog.show();
                    signDialog.setOnInviteListener(new SignDialog.OnInviteListener() {
                        @Override
                        public void onInvite() {
                            if (null == s_id || "".equals(s_id)) {
                                Intent intent = new Intent(getActivity(), LoginActivity.class);
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(getActivity(), InviteActivity.class);
                                startActivity(intent);
                            }
                        }
                    });

                } else if (result.getStatus() == -5) {
                    OneButtonDialog resultDialog = new OneButtonDialog(getActivity());
                    resultDialog.show();
                    resultDialog.setContent(1, "签到失败", result.getMessage(), "去实名");
                    resultDialog.setOnButtonClickListener(new OneButtonDialog.OnButtonClickListener() {
                        @Override
                        public void onClick() {
                            resultDialog.dismiss();
                            Intent intent = new Intent(getActivity(), VerifyCertificationActivity.class);
                            startActivity(intent);
                        }
                    });
                } else {
                    // Any other status only shows the server message.
                    ShowToast.shortCenterTime(getActivity(), result.getMessage());
                }
            }
        }.processResult(apiManager.sign(params));

    }
}
