/*
 * Shows one of three madou lists in a single RecyclerView, picked by the type argument set through
 * newInstance: tasks, usage or records. onCreateView binds the view and initView builds the
 * adapter for that type, so only one of the three adapters ever exists. The task list has no
 * loader here; setTaskData fills it, and its buttons dispatch on a flag string to a sign-in
 * request, other screens, a WeChat mini program launch or a WeChat share. The usage list loads
 * once. The record list pages by a time cursor, loading the next page when scrolling stops near
 * the end.
 */
package com.ixvelia.tonggaoguanjia.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixvelia.tonggaoguanjia.R;
import com.ixvelia.tonggaoguanjia.adapter.MadouRecordAdapter;
import com.ixvelia.tonggaoguanjia.adapter.MadouTaskAdapter;
import com.ixvelia.tonggaoguanjia.adapter.MadouUsageAdapter;
import com.ixvelia.tonggaoguanjia.entity.GeneralResult;
import com.ixvelia.tonggaoguanjia.entity.MadouRecord;
import com.ixvelia.tonggaoguanjia.entity.MadouTask;
import com.ixvelia.tonggaoguanjia.entity.MadouUsageResult;
import com.ixvelia.tonggaoguanjia.http.ResponseProcess;
import com.ixvelia.tonggaoguanjia.ui.InviteActivity;
import com.ixvelia.tonggaoguanjia.ui.login.LoginActivity;
import com.ixvelia.tonggaoguanjia.ui.person.PersonEditHomeActivity;
import com.ixvelia.tonggaoguanjia.ui.rate.RatingPassActivity;
import com.ixvelia.tonggaoguanjia.ui.verify.VerifyCertificationActivity;
import com.ixvelia.tonggaoguanjia.utils.HttpsUtil;
import com.ixvelia.tonggaoguanjia.utils.ShowToast;
import com.ixvelia.tonggaoguanjia.view.dialog.ConfirmDialog;
import com.ixvelia.tonggaoguanjia.view.dialog.OneButtonDialog;
import com.ixvelia.tonggaoguanjia.view.dialog.SignDialog;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description:麻豆
 */

public class MadouFragment extends BaseFragment {

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    //列表类型
    public static final int TYPE_TASK = 1;
    /**
     * These values must match the number given to newInstance; any other value leaves rvMain
     * without an adapter, because the switch in initView has no default.
     */
    public static final int TYPE_USAGE = 2;
    public static final int TYPE_RECORD = 3;
    private int type;

    @BindView(R.id.rv_main)
    RecyclerView rvMain;

    private LinearLayoutManager layoutManager;
    private MadouTaskAdapter madouTaskAdapter;
    /**
     * The adapter holds these exact list objects, so setTaskData changes them in place instead of
     * assigning new lists.
     */
    private List<MadouTask.DataBean.TasksBean> dailyTaskList = new ArrayList<>();
    private List<MadouTask.DataBean.TasksBean> awardTaskList = new ArrayList<>();

    private MadouUsageAdapter madouUsageAdapter;
    private List<MadouUsageResult.DataBean.CoinuseBean> usageList = new ArrayList<>();

    private MadouRecordAdapter madouRecordAdapter;
    private List<MadouRecord.DataBeanX.DataBean> recordList = new ArrayList<>();

    private IWXAPI api;
    private ConfirmDialog confirmDialog;
    /**
     * Paging cursor: null asks for the first page, and each successful record response stores the
     * cursor for the next page.
     */
    private Long nextTime = null;
    /**
     * Kept current by onScrolled and compared with the item count in getMoreData.
     */
    private int lastVisibleItem = 0;
    //上次请求返回了记录时为true，可继续加载更多
    private boolean isSlidingUpward = false;

    /**
     * Keeping type in the arguments Bundle lets the framework restore it when it recreates the
     * fragment.
     */
    public static MadouFragment newInstance(int type) {
        Bundle args = new Bundle();
        MadouFragment fragment = new MadouFragment();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_madou, container, false);
        // Binding must come before initView, which uses rvMain.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    public void initView() {
        // getArguments is null for a fragment not built by newInstance, and this line then throws.
        type = getArguments().getInt("type");
        layoutManager = new LinearLayoutManager(getActivity());
        // 通过wxapi工厂获取IWXAPI
        api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WX_APP_ID");
        confirmDialog = new ConfirmDialog(getActivity());

        // Only the usage and record types start loading here; task data comes from the caller
        // through setTaskData.
        switch (type) {
            case TYPE_TASK:
                madouTaskAdapter = new MadouTaskAdapter(getActivity(), dailyTaskList, awardTaskList);
                //设置按钮的点击事件
                madouTaskAdapter.setOnItemButtonClickListener(new MadouTaskAdapter.OnItemButtonClickListener() {
                    @Override
                    public void onClick(String flag, final int position) {
                        if ("sign".equals(flag)) {
                            HashMap<String, String> params = new HashMap<>();

                            // Built on demand so the request can go ahead even if the helper is
                            // not set yet.
                            if (httpsUtil == null) {
                                httpsUtil = new HttpsUtil();
                            }
                            // The otherwise empty map passes through setCommonParams, and its
                            // result is what sign receives.
                            Map<String, String> map = httpsUtil.setCommonParams(params);
                            new ResponseProcess<GeneralResult>(getActivity()) {

                                @Override
                                public void onResult(GeneralResult result) {
                                    // Status 1 shows the sign dialog and marks the task done, -5
                                    // offers the real-name verification screen, and any other
                                    // status shows the server message.
                                    if (result.getStatus() == 1) {
                                        SignDialog signDialog = new SignDialog(getActivity());
                                        signDialog.show();

                                        signDialog.setOnInviteListener(new SignDialog.OnInviteListener() {
                                            @Override
                                            public void onInvite() {
                                                //邀请签到
                                                if (s_id == null || "".equals(s_id)) {
                                                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                                                    startActivity(intent);
                                                } else {
                                                    Intent intent = new Intent(getActivity(), InviteActivity.class);
                                                    startActivity(intent);
                                                }
                                            }
                                        });
                                        // The adapter position is one ahead of the daily list
                                        // index, so position 1 updates dailyTaskList.get(0);
                                        // position must therefore be at least 1.
                                        dailyTaskList.get(position - 1).setIsfinish(1);
                                        // The row is refreshed at the unshifted adapter position,
                                        // matching the row that was clicked.
                                        madouTaskAdapter.notifyItemChanged(position);
                                    } else if (result.getStatus() == -5) {
                                        final OneButtonDialog oneButtonDialog = new OneButtonDialog(getActivity());
                                        oneButtonDialog.show();
                                        oneButtonDialog.setContent(1, "签到失败", result.getMessage(), "去实名");
                                        oneButtonDialog.setOnButtonClickListener(new OneButtonDialog.OnButtonClickListener() {
                                            @Override
                                            public void onClick() {
                                                oneButtonDialog.dismiss();
                                                //跳转实名认证
                                                Intent intent = new Intent(getActivity(), VerifyCertificationActivity.class);
                                                startActivity(intent);
                                            }
                                        });
                                    } else {
                                        // Concatenating with an empty string turns a null message
                                        // into the text "null" instead of throwing.
                                        ShowToast.shortCenterTime(getActivity(), "" + result.getMessage());
                                    }
                                }
                            }.processResult(apiManager.sign(map));
                        } else if ("invite".equals(flag)) {
                            Intent intent = new Intent(getActivity(), InviteActivity.class);
                            startActivity(intent);
                        } else if ("appstore".equals(flag)) {
                            Intent intent = new Intent(getActivity(), RatingPassActivity.class);
                            startActivity(intent);
                        } else if ("follow".equals(flag)) {
                            // The listener is set again on each click, replacing the earlier one,
                            // so a confirm launches only the latest request.
                            confirmDialog.show();
                            confirmDialog.setContext("温馨提示", "即将打开\"通告管家\"小程序\n");
                            confirmDialog.setOnButtonClickListener(new ConfirmDialog.OnButtonClickListener() {
                                @Override
                                public void onSure() {
                                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                                    req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
                                    req.path = "pages/index/tipsub/tipsub";  //拉起小程序页面的可带参路径，不填默认拉起小程序首页，对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"。
                                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                                    // sendReq passes the launch request to the WeChat app through
                                    // the IWXAPI made in initView.
                                    api.sendReq(req);
                                    confirmDialog.dismiss();
                                }
                            });
                        } else if ("editbase".equals(flag)) {
                            Intent intent = new Intent(getActivity(), PersonEditHomeActivity.class);
                            // An empty userId extra is passed to the edit screen.
                            intent.putExtra("userId", "");
                            startActivity(intent);
                        } else if ("share".equals(flag)) {
                            // Builds a WeChat mini-program share card whose page path carries
                            // userId; with no stored user id the path ends in "user_id=".
                            UMMin umMin = new UMMin("https://api.service.example/");
                            //缩略图
                            umMin.setThumb(new UMImage(getActivity(), "https://imgs.service.example/app/invitepic"));
                            //标题
                            umMin.setTitle("这是我的通告管家，请查收！");
                            //描述
                            umMin.setDescription("");
                            //小程序页面路径
                            umMin.setPath("pages/home/show/show?user_id=" + userId);
                            //小程序原始id,在微信平台查询
                            umMin.setUserName("YOUR_MINI_PROGRAM_ID");

                            new ShareAction(getActivity())
                                    .withMedia(umMin)
                                    .setPlatform(SHARE_MEDIA.WEIXIN) //传入平台
                                    .setCallback(new UMShareListener() {
                                        @Override
                                        public void onStart(SHARE_MEDIA share_media) {

                                        }

                                        @Override
                                        public void onResult(SHARE_MEDIA share_media) {

                                        }

                                        @Override
                                        public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                                        }

                                        @Override
                                        public void onCancel(SHARE_MEDIA share_media) {

                                        }
                                    })//回调监听器
                                    .share();
                        }
                    }
                });
                rvMain.setAdapter(madouTaskAdapter);
                rvMain.setLayoutManager(layoutManager);
                break;
            case TYPE_USAGE:
                madouUsageAdapter = new MadouUsageAdapter(getActivity(), usageList);
                rvMain.setAdapter(madouUsageAdapter);
                rvMain.setLayoutManager(layoutManager);
                // Usage data loads only once, when the view is created.
                setUsageData();
                break;
            case TYPE_RECORD:
                madouRecordAdapter = new MadouRecordAdapter(getActivity(), recordList);
                rvMain.setAdapter(madouRecordAdapter);
                rvMain.setLayoutManager(layoutManager);
                // onScrolled tracks the last visible row, and when scrolling stops getMoreData
                // runs only while isSlidingUpward is true, meaning the last page returned records.
                rvMain.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                        //滑到底部就更新数据
                        if (newState == RecyclerView.SCROLL_STATE_IDLE
                                && isSlidingUpward) {
                            getMoreData();
                        }
                    }

                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        //获取最后一个可见的ItemPosition
                        lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                    }
                });
                // true resets the cursor so the first page is requested.
                setRecordData(true);
                break;
        }

    }

    //滑到底部就获取更多数据
    private void getMoreData() {
        // Loads when the last visible row is within two positions of the count: with 20 items,
        // index 18 gives 20 >= 20 and loads, while index 17 gives 19 < 20 and waits.
        if (lastVisibleItem + 2 >= madouRecordAdapter.getItemCount()) {
            setRecordData(false);
            // Clearing the flag before the response arrives blocks repeat requests while one is
            // pending; a non-empty response sets it true again.
            isSlidingUpward = false;
        }
    }

    /**
     * Must run after initView with TYPE_TASK, since madouTaskAdapter exists only for that type.
     */
    public void setTaskData(List<MadouTask.DataBean.TasksBean> dailyData, List<MadouTask.DataBean.TasksBean> awardData) {

        dailyTaskList.clear();
        dailyTaskList.addAll(dailyData);

        awardTaskList.clear();
        awardTaskList.addAll(awardData);

        madouTaskAdapter.notifyDataSetChanged();
    }

    public void setUsageData() {
        // The list is cleared before the request, so it stays empty until the response adds rows.
        usageList.clear();
        HashMap<String, String> params = new HashMap<>();

        if (httpsUtil == null) {
            httpsUtil = new HttpsUtil();
        }
        Map<String, String> map = httpsUtil.setCommonParams(params);
        new ResponseProcess<MadouUsageResult>(getActivity(), false) {

            @Override
            public void onResult(MadouUsageResult result) {
                // Rows are added without checking the response status, unlike the record handler.
                usageList.addAll(result.getData().getCoinuse());
                madouUsageAdapter.notifyDataSetChanged();
            }
        }.processResult(apiManager.getMadouUsageList(map));
    }

    public void setRecordData(final boolean isRefresh) {
        if (isRefresh) {
            nextTime = null;
        }

        Map<String, String> params = new HashMap<>();
        if (nextTime == null) {
            // An empty time value requests the first page.
            params.put("time", "");
        } else {
            // The Long becomes its decimal text, so a cursor of 12345 is sent as "12345".
            params.put("time", nextTime + "");
        }
        if (httpsUtil == null) {
            httpsUtil = new HttpsUtil();
        }
        Map<String, String> map = httpsUtil.setCommonParams(params);

        new ResponseProcess<MadouRecord>(getActivity(), false) {

            @Override
            public void onResult(MadouRecord result) {
                if (result.getStatus() == 1) {

                    // Old rows are cleared only for a successful refresh, so a failed refresh
                    // keeps the current list on screen.
                    if (isRefresh) {
                        recordList.clear();
                    }

                    // An empty page stops further scroll loads until the next refresh.
                    if (result.getData().getData().size() == 0) {
                        isSlidingUpward = false;
                    } else {
                        isSlidingUpward = true;
                    }

                    // The cursor from this response is what the next setRecordData(false) sends.
                    nextTime = result.getData().getNexttime();

                    recordList.addAll(result.getData().getData());
                    madouRecordAdapter.notifyDataSetChanged();
                } else {
                    ShowToast.shortCenterTime(getActivity(), result.getMessage());
                }
            }
        }.processResult(apiManager.getMadouRecordList(map));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears rvMain; calling unbind a second time would throw.
        unbinder.unbind();
    }
}
