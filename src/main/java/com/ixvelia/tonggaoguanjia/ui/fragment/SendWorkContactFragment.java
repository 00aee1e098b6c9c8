/*
 * Shows a pull-to-refresh, cursor-paged list of contact requests the user has sent, filtered by a
 * status given at creation. Each row can open a profile, start a chat, or reveal contact details.
 * setData fetches a page, appends to or replaces contactList, which the adapter shares, and keeps
 * the server's nexttime as the cursor for the next call. Resuming or unhiding reloads from the
 * start, and scrolling near the end loads more. Starting a chat takes two requests in order: a
 * check that may ask for a recharge, verification or cost confirmation, then a start call that
 * opens the chat screen. Revealed contacts appear in a popup that dims the window until it closes.
 */
package com.ixvelia.tonggaoguanjia.ui.fragment;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ixvelia.tonggaoguanjia.MokaApplication;
import com.ixvelia.tonggaoguanjia.R;
import com.ixvelia.tonggaoguanjia.adapter.SendContactAdapter;
import com.ixvelia.tonggaoguanjia.entity.CheckChartReslt;
import com.ixvelia.tonggaoguanjia.entity.GeneralResult;
import com.ixvelia.tonggaoguanjia.entity.JisuContactInfo;
import com.ixvelia.tonggaoguanjia.entity.SendContactResult;
import com.ixvelia.tonggaoguanjia.http.HttpUtil;
import com.ixvelia.tonggaoguanjia.http.ResponseProcess;
import com.ixvelia.tonggaoguanjia.tencentyun.chat.ChatActivity;
import com.ixvelia.tonggaoguanjia.ui.MadouRechargeActivity;
import com.ixvelia.tonggaoguanjia.ui.person.PersonHomeActivity;
import com.ixvelia.tonggaoguanjia.ui.verify.VerifyCertificationActivity;
import com.ixvelia.tonggaoguanjia.utils.DensityUtil;
import com.ixvelia.tonggaoguanjia.utils.HttpsUtil;
import com.ixvelia.tonggaoguanjia.utils.MokaFileUtils;
import com.ixvelia.tonggaoguanjia.utils.ShowToast;
import com.ixvelia.tonggaoguanjia.view.RoundRectLayout;
import com.ixvelia.tonggaoguanjia.view.dialog.ConfirmDialog;
import com.ixvelia.tonggaoguanjia.view.dialog.LoadingDialog;
import com.ixvelia.tonggaoguanjia.view.dialog.OneButtonDialog;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SendWorkContactFragment extends BaseFragment {

    @BindView(R.id.rv_main)
    RecyclerView rvMain;
    @BindView(R.id.iv_permission_icon)
    ImageView ivPermissionIcon;
    @BindView(R.id.tv_permission_content)
    TextView tvPermissionContent;
    @BindView(R.id.tv_permission_button)
    TextView tvPermissionButton;
    @BindView(R.id.ll_no_item)
    LinearLayout llNoItem;
    @BindView(R.id.sl_main)
    SwipeRefreshLayout slMain;
    Unbinder unbinder;
    private View view;
    /**
     * Filter value read from the arguments in onCreateView and sent unchanged as the "status"
     * parameter of every list request.
     */
    private String status;
    /**
     * The same list object is handed to the adapter, so setData edits it in place and then calls
     * notifyDataSetChanged rather than passing in a new list.
     */
    private List<SendContactResult.DataBean.DataBeanX> contactList = new ArrayList<>();
    private SendContactAdapter adapter;
    private OneButtonDialog resultDialog;
    /**
     * Paging cursor: null means the next request starts from the first page and sends an empty
     * time value; otherwise it holds the nexttime from the last response.
     */
    private Long nextTime = null;
    private LinearLayoutManager layoutManager;
    /**
     * Adapter position of the last visible row, updated on every scroll callback and read when
     * scrolling stops.
     */
    private int lastVisibleItem = 0;
    /**
     * Load-more gate: true after a page that had rows, false after an empty page or once a
     * load-more has been sent. One idle scroll therefore triggers at most one request, and an
     * empty page stops further loading until a later response reopens the gate.
     */
    private boolean isSlidingUpward = false;
    private LoadingDialog loadingDialog;
    private ConfirmDialog confirmDialog;

    /**
     * The status is kept in the arguments Bundle, which the system restores when it recreates the
     * fragment; onCreateView reads it back from there.
     */
    public static SendWorkContactFragment newInstance(String status) {
        SendWorkContactFragment fragment = new SendWorkContactFragment();
        Bundle args = new Bundle();
        args.putString("status", status);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is cached in a field and reused by later onCreateView calls.
        // onDestroyView detaches it from its parent so it can be returned again. Binding still
        // runs every time, because onDestroyView unbinds.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_send_work_contact, container, false);
        }
        unbinder = ButterKnife.bind(this, view);
        if (getArguments() != null) {
            status = getArguments().getString("status");
        }
        // initView runs on every onCreateView, so the dialogs, layout manager, adapter and
        // listeners are rebuilt each time while contactList keeps its rows.
        initView();
        return view;
    }

    public void initView() {
        confirmDialog = new ConfirmDialog(getActivity());
        resultDialog = new OneButtonDialog(getActivity());
        loadingDialog = new LoadingDialog(getActivity(), "保存中...");
        layoutManager = new LinearLayoutManager(getActivity());
        adapter = new SendContactAdapter(getActivity(), contactList);
        rvMain.setLayoutManager(layoutManager);
        rvMain.setAdapter(adapter);
        adapter.setOnItemSettingsClickListener(new SendContactAdapter.OnItemSettingsClickListener() {
            @Override
            public void onHomeClick(SendContactResult.DataBean.DataBeanX item, int position) {
                Intent intent = new Intent(getActivity(), PersonHomeActivity.class);
                intent.putExtra("userId", item.getTo_user_id());
                getActivity().startActivity(intent);
            }

            @Override
            public void onChatClick(SendContactResult.DataBean.DataBeanX item, int position) {
                goChart(item);
            }

            @Override
            public void onSeenCantactClick(SendContactResult.DataBean.DataBeanX item, int position) {
                // Sends the row's id as contact_id. A status of 1 opens the details popup; any
                // other status shows the server's message as a toast.
                Map<String, String> params = new HashMap<>();
                params.put("contact_id", item.getId() + "");
                if (httpsUtil == null) {
                    httpsUtil = new HttpsUtil();
                }
                Map<String, String> fields = httpsUtil.setCommonParams(params);
                // apiManager is a shared field that each request points at its own base address
                // just before use, so this assignment must stay ahead of the call that uses it.
                apiManager = HttpUtil.getInstance("https://api.service.example/apim3/").getApiManager();
                new ResponseProcess<JisuContactInfo>(SendWorkContactFragment.this.getActivity(), true) {
                    @Override
                    public void onResult(JisuContactInfo reslt) {
                        if (reslt.getStatus() == 1) {
                            showContact(reslt);
                        } else {
                            ShowToast.shortCenterTime(SendWorkContactFragment.this.getActivity(), reslt.getMessage());
                        }
                    }
                }.processResult(apiManager.getContactUserContact(fields));
            }
        });
        slMain.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads from the first page, and the result callback in setData
                // stops the spinner.
                setData(true);
            }
        });
        rvMain.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads more when scrolling stops within three rows of the end. For example, with
                // 20 items and last visible position 17, 17 + 3 >= 20, so it loads; position 16
                // gives 19, so it does not. The flag is cleared at once, so further idle events
                // wait for the next page's response.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 3 >= adapter.getItemCount() && isSlidingUpward) {
                    setData(false);
                    isSlidingUpward = false;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            }
        });
    }

    /**
     * First step of starting a chat: asks the server whether this user may be contacted and
     * branches on need_action. 0 calls startChart directly; 3 shows the coin cost with a button to
     * recharge; 4 shows the server message with a button to verification; 10 asks to confirm the
     * coin cost and calls startChart on confirm. A status other than 1 shows a toast, and any
     * other need_action value does nothing.
     */
    private void goChart(SendContactResult.DataBean.DataBeanX item) {
        Map<String, String> params = new HashMap<>();
        params.put("to_user_id", item.getTo_user_id());
        if (httpsUtil == null) {
            httpsUtil = new HttpsUtil();
        }
        Map<String, String> fields = httpsUtil.setCommonParams(params);
        apiManager = HttpUtil.getInstance("https://chat.service.example/apichat/v1/").getApiManager();
        new ResponseProcess<CheckChartReslt>(getActivity(), true) {
            @Override
            public void onResult(CheckChartReslt reslt) {
                if (reslt.getStatus() == 1) {
                    if (reslt.getData().getNeed_action() == 0) {//可以聊天
                        startChart(item);
                    } else if (reslt.getData().getNeed_action() == 3) {//模币不足
                        resultDialog.show();
                        // The cost shown here is the coin field of the check response, joined into
                        // the dialog text.
                        resultDialog.setContent(1, "您的金币不足", "发起沟通需要消耗" + reslt.getData().getCoin() + "个金币", "去充值");
                        //设置点击事件
                        resultDialog.setOnButtonClickListener(new OneButtonDialog.OnButtonClickListener() {
                            @Override
                            public void onClick() {
                                resultDialog.dismiss();
                                Intent mIntent = new Intent(SendWorkContactFragment.this.getActivity(), MadouRechargeActivity.class);
                                startActivity(mIntent);
                            }
                        });
                    } else if (reslt.getData().getNeed_action() == 4) {//实名认证不足
                        resultDialog.show();
                        resultDialog.setContent(1, reslt.getMessage(), "", "去认证");
                        //设置点击事件
                        resultDialog.setOnButtonClickListener(new OneButtonDialog.OnButtonClickListener() {
                            @Override
                            public void onClick() {
                                resultDialog.dismiss();
                                Intent intent = new Intent(SendWorkContactFragment.this.getActivity(), VerifyCertificationActivity.class);
                                startActivity(intent);
                            }
                        });
                    } else if (reslt.getData().getNeed_action() == 10) {//极速联系
                        confirmDialog.show();
                        confirmDialog.setContext("温馨提示", "发起沟通需要消耗" + reslt.getData().getCoin() + "个金币，确定去发起沟通吗", "取消", "确定");
                        confirmDialog.setOnButtonClickListener(new ConfirmDialog.OnButtonClickListener() {
                            @Override
                            public void onSure() {
                                confirmDialog.dismiss();
                                startChart(item);
                            }
                        });
                    }
                } else {
                    ShowToast.shortCenterTime(SendWorkContactFragment.this.getActivity(), reslt.getMessage());
                }
            }
        }.processResult(apiManager.getCheckChat(fields));
    }

    /**
     * Second step, reached only after the check allows it: posts to_user_id with scene "1". On
     * status 1 it builds a one-to-one conversation info whose id is the target user id and whose
     * name is the row's nickname.
     */
    private void startChart(SendContactResult.DataBean.DataBeanX item) {
        Map<String, String> params = new HashMap<>();
        params.put("to_user_id", item.getTo_user_id());
        params.put("scene", "1");
        if (httpsUtil == null) {
            httpsUtil = new HttpsUtil();
        }
        Map<String, String> fields = httpsUtil.setCommonParams(params);
        apiManager = HttpUtil.getInstance("https://chat.service.example/apichat/v1/").getApiManager();
        new ResponseProcess<GeneralResult>(getActivity(), true) {
            @Override
            public void onResult(GeneralResult reslt) {
                if (reslt.getStatus() == 1) {
                    ChatInfo chatInfo = new ChatInfo();
                    chatInfo.setType(V2TIMConversation.V2TIM_C2C);
                    chatInfo.setId(item.getTo_user_id());
                    chatInfo.setChatName(item.getNickname());
                    // The chat screen is started from the application context rather than the
                    // activity. Android requires FLAG_ACTIVITY_NEW_TASK when starting from a
                    // non-activity context, so the flag must stay while this context is used.
                    Intent intent = new Intent(MokaApplication.getInstance(), ChatActivity.class);
                    intent.putExtra("chatInfo", chatInfo);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    MokaApplication.getInstance().startActivity(intent);
                } else {
                    ShowToast.shortCenterTime(SendWorkContactFragment.this.getActivity(), reslt.getMessage());
                }
            }
        }.processResult(apiManager.getStartChat(fields));
    }

    /**
     * Shows the revealed phone, wxid and QR code image in a centred popup. Each row is hidden when
     * its value is null or empty, so a response with none of them shows only the frame and the
     * close icon.
     */
    private void showContact(JisuContactInfo jisuContactInfo) {
        // Makes the window translucent at 0.8 before the popup appears. The dismiss listener
        // restores it to 1, and the close, copy and save actions all close the popup through
        // dismiss.
        backgroundAlpha(getActivity(), 0.8f);
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupWindowView = inflater.inflate(R.layout.popupwindow_show_contact, null, false);
        // Width is the screen width minus the pixel value of 105 dp, and height wraps the content.
        // The final true makes the popup focusable.
        PopupWindow popupWindow = new PopupWindow(popupWindowView, DensityUtil.getScreenWidth(getActivity()) - DensityUtil.dip2px(getActivity(), 105), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(getActivity(), 1f);
            }
        });
        RoundRectLayout rlCatLayout = popupWindowView.findViewById(R.id.rl_rect);
        rlCatLayout.setCornerRadius(14);
        //关闭弹窗
        ImageView ivClose = popupWindowView.findViewById(R.id.iv_cancle);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        RelativeLayout rlPhone = popupWindowView.findViewById(R.id.rl_phone);
        // TextUtils.isEmpty is true for both null and "", so a missing phone hides the whole row.
        if (TextUtils.isEmpty(jisuContactInfo.getData().getContact().getPhone())) {
            rlPhone.setVisibility(View.GONE);
        } else {
            rlPhone.setVisibility(View.VISIBLE);
            TextView tvPhone = popupWindowView.findViewById(R.id.tv_phone);
            tvPhone.setText(jisuContactInfo.getData().getContact().getPhone());
            TextView tvPhoneCopy = popupWindowView.findViewById(R.id.tv_phone_copy);
            tvPhoneCopy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                    // Puts the shown phone on the clipboard, confirms with a toast, then closes
                    // the popup, which also restores the window alpha.
                    cmb.setPrimaryClip(ClipData.newPlainText("Label", jisuContactInfo.getData().getContact().getPhone()));
                    ShowToast.shortCenterTime(getActivity(), "已将手机号复制到剪切板");
                    popupWindow.dismiss();
                }
            });
        }

        RelativeLayout rlWx = popupWindowView.findViewById(R.id.rl_weixin);
        // The wxid row follows the same pattern as the phone row: hidden when empty, otherwise
        // filled in and given a copy action.
        if (TextUtils.isEmpty(jisuContactInfo.getData().getContact().getWxid())) {
            rlWx.setVisibility(View.GONE);
        } else {
            rlWx.setVisibility(View.VISIBLE);
            TextView tvWeixin = popupWindowView.findViewById(R.id.tv_weixin);
            tvWeixin.setText(jisuContactInfo.getData().getContact().getWxid());
            TextView tvWeixinCopy = popupWindowView.findViewById(R.id.tv_weixin_copy);
            tvWeixinCopy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setPrimaryClip(ClipData.newPlainText("Label", jisuContactInfo.getData().getContact().getWxid()));
                    ShowToast.shortCenterTime(getActivity(), "已将微信号复制到剪切板");
                    popupWindow.dismiss();
                }
            });
        }

        RelativeLayout rlEwm = popupWindowView.findViewById(R.id.rl_erweima);
        if (TextUtils.isEmpty(jisuContactInfo.getData().getContact().getWxid_qrcode_url())) {
            rlEwm.setVisibility(View.GONE);
        } else {
            rlEwm.setVisibility(View.VISIBLE);
            ImageView ivEwm = popupWindowView.findViewById(R.id.iv_erweima);
            // Loads the QR image with a cross-fade. A single override size of 85 dp, converted to
            // pixels, is used for both width and height.
            Glide.with(getActivity())
                    .load(jisuContactInfo.getData().getContact().getWxid_qrcode_url())
                    .override(DensityUtil.dip2px(getActivity(), 85))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(ivEwm);
            TextView tvErweimaSave = popupWindowView.findViewById(R.id.tv_erweima_save);
            tvErweimaSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Saving downloads the full image again through downloadImg and closes the
                    // popup at once, without waiting for the save to finish.
                    downloadImg(jisuContactInfo.getData().getContact().getWxid_qrcode_url());
                    popupWindow.dismiss();
                }
            });
        }

    }

    //下载图片
    public void downloadImg(String url) {
        // The loading dialog is closed when the image arrives, before the file is saved, or when
        // it fails to load. A failed save is told to the user.
        loadingDialog.show();
        // Glide.with(this) ties the request to this fragment's lifecycle rather than to the
        // activity's.
        Glide.with(this).asBitmap()
                .load(url)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition)
                    {
                        try {
                            if (loadingDialog.isShowing()) {
                                loadingDialog.dismiss();
                            }
                            // saveFile receives the decoded bitmap, and an IOException from it
                            // produces the failure toast.
                            MokaFileUtils.saveFile(getActivity(),resource);
                        } catch (IOException e) {
                            e.printStackTrace();
                            ShowToast.shortCenterTime(getActivity(), "保存失败");
                        }
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        loadingDialog.dismiss();
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads the first page and replaces contactList, so coming back from a chat
        // or profile screen shows current data.
        setData(true);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding and showing a fragment does not call onResume, so becoming visible again triggers
        // its own reload here.
        if (!hidden) {
            setData(true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views; a list request that finishes later sees llNoItem as
        // null and returns early.
        unbinder.unbind();
        // Detaching the cached view lets the next onCreateView return it again, since adding a
        // view that still has a parent throws.
        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /**
     * 设置半透明
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(Activity context, float bgAlpha) {
        // Changes the alpha of the whole activity window: 0.8 makes it translucent and 1 restores
        // it. FLAG_DIM_BEHIND is added on each call and is not cleared here.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }

    /**
     * A refresh resets the cursor, so the request starts from the first page and its response
     * replaces the list. A load-more keeps nextTime from the last response and appends. The
     * adapter gets true or false through setEndGone to match the mode.
     */
    public void setData(final boolean isRefresh) {
        if (isRefresh) {
            nextTime = null;
            adapter.setEndGone(true);
        } else {
            adapter.setEndGone(false);
        }
        Map<String, String> params = new HashMap<>();
        if (nextTime == null) {
            params.put("time", "");
        } else {
            params.put("time", nextTime + "");
        }
        params.put("status", status);
        if (httpsUtil == null) {
            httpsUtil = new HttpsUtil();
        }
        Map<String, String> fields = httpsUtil.setCommonParams(params);
        apiManager = HttpUtil.getInstance("https://api.service.example/apim3/").getApiManager();
        new ResponseProcess<SendContactResult>(getActivity(), false) {
            @Override
            public void onResult(SendContactResult reslt) {
                // The views are unbound once the page's view is gone; it loads again when it comes back.
                if (llNoItem == null) {
                    return;
                }
                if (reslt.getStatus() != 1) {
                    ShowToast.shortCenterTime(SendWorkContactFragment.this.getActivity(), reslt.getMessage());
                    return;
                }
                // On refresh the list is cleared only when the response arrives, so the old rows
                // stay on screen while the request runs.
                if (isRefresh) {
                    contactList.clear();
                }
                contactList.addAll(reslt.getData().getData());
                setFootView(reslt);
                adapter.notifyDataSetChanged();
                // The empty state is based on the whole merged list, not on this page, so an empty
                // load-more page leaves the existing rows visible.
                if (contactList.size() > 0) {
                    llNoItem.setVisibility(View.GONE);
                } else {
                    llNoItem.setVisibility(View.VISIBLE);
                    tvPermissionContent.setText("还没有发起的极速联系～");
                }
                // The spinner is stopped only on a successful response; an error response returns
                // before reaching this.
                if (slMain.isRefreshing()) {
                    slMain.setRefreshing(false);
                }
            }
        }.processResult(apiManager.getSendContact(fields));
    }

    /**
     * Records paging state from a response: an empty page closes the load-more gate, a non-empty
     * one opens it, and nextTime takes the server's nexttime for the next load-more.
     */
    private void setFootView(SendContactResult reslt) {
        if (reslt.getData().getData().size() == 0) {
            isSlidingUpward = false;
        } else {
            isSlidingUpward = true;
        }
        nextTime = reslt.getData().getNexttime();
        // dataCount is the size of this page only. pageCount is the server's total count. The adapter
        // receives both.
        int dataCount = reslt.getData().getData().size();
        int pageCount = reslt.getData().getCount();
        adapter.setPageCount(pageCount);
        adapter.setDataCount(dataCount);
    }
}
