/*
 * Shows the user's membership screen and takes payment for a plan. getVipIndex loads the member
 * state from the server and switches the layout between a plan grid for non-members and a renewal
 * view with an end date for members. It also builds the payment popup that the click handlers open
 * later. A payment choice goes to callWxPay or callAliPay, which post the plan's item_id to get a
 * server-side order. A WeChat order is handed to the WeChat SDK, while an Alipay order runs on a
 * worker thread whose result comes back through mHandler on the main thread.
 */
package com.ixvelia.tonggaoguanjia.ui.verify;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ixvelia.tonggaoguanjia.R;
import com.ixvelia.tonggaoguanjia.adapter.VipRechargeItemAdapter;
import com.ixvelia.tonggaoguanjia.entity.AliInfo;
import com.ixvelia.tonggaoguanjia.entity.VipIndex;
import com.ixvelia.tonggaoguanjia.entity.WxPayResponse;
import com.ixvelia.tonggaoguanjia.http.ResponseProcess;
import com.ixvelia.tonggaoguanjia.ui.BaseActivity;
import com.ixvelia.tonggaoguanjia.ui.WebViewActivity;
import com.ixvelia.tonggaoguanjia.utils.DensityUtil;
import com.ixvelia.tonggaoguanjia.utils.GoAction;
import com.ixvelia.tonggaoguanjia.utils.HttpsUtil;
import com.ixvelia.tonggaoguanjia.utils.LayoutUtil;
import com.ixvelia.tonggaoguanjia.utils.LogUtil;
import com.ixvelia.tonggaoguanjia.utils.NetworkUtils;
import com.ixvelia.tonggaoguanjia.utils.ShowToast;
import com.ixvelia.tonggaoguanjia.utils.StatusBarUtil;
import com.ixvelia.tonggaoguanjia.view.CrtditPayPopupWindow;
import com.ixvelia.tonggaoguanjia.view.VipPayPopupWindow;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The fields httpsUtil, apiManager, decorView and s_id are used here without being declared in
 * this class, so they are inherited from BaseActivity.
 */
public class VerifyOpenVipActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_title_line)
    ImageView ivTitleLine;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.ll_undanbao)
    LinearLayout llUndanbao;
    @BindView(R.id.iv_avatar)
    RoundedImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_vip_img)
    ImageView ivVipImg;
    @BindView(R.id.rv_recharge)
    RecyclerView rvRecharge;
    @BindView(R.id.tv_recharge)
    TextView tvRecharge;
    @BindView(R.id.tv_sub)
    TextView tvSub;
    @BindView(R.id.tv_fabu)
    TextView tvFabu;
    @BindView(R.id.iv_select_xieyi)
    ImageView ivSelectXieyi;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.rl_unopen)
    RelativeLayout rlUnopen;
    @BindView(R.id.rl_open)
    RelativeLayout rlOpen;
    @BindView(R.id.iv_avatar_open)
    RoundedImageView ivAvatarOpen;
    @BindView(R.id.tv_name_open)
    TextView tvNameOpen;
    @BindView(R.id.tv_open_title)
    TextView tvOpenTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Formats the member end date as year-month-day for tvOpenTitle.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    private GridLayoutManager gridLayoutManager;
    private VipRechargeItemAdapter adapter;
    /**
     * Backing list shared with the grid adapter; it is cleared and refilled each time a non-member
     * index response arrives.
     */
    private List<VipIndex.DataBean.PayitemBean> rechargeList = new ArrayList<>();
    /**
     * Starts true, but initView calls refuseXieyi first, so the screen opens with the agreement
     * unchecked and tv_sub refuses to proceed until it is ticked.
     */
    private boolean isSelectXieyi = true;
    /**
     * Built only in the member branch of getVipIndex and reused by the tv_recharge and renewal
     * tv_sub clicks.
     */
    private VipPayPopupWindow vipPayPopupWindow;
    /**
     * Built only in the non-member branch, then rebuilt on every plan tap so its title follows the
     * chosen plan.
     */
    private CrtditPayPopupWindow crtditPayPopupWindow;

    /**
     * Created on the main thread, so messages sent from the Alipay worker thread are handled on
     * the UI thread, where toasts and setResult may run.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // For what == 1, obj is the Map returned by PayTask.payV2; its resultStatus
                    // decides success.
                    String resultStatus = (String) ((Map<String, String>) msg.obj).get("resultStatus");
                    // 判断resultStatus 为9000则代表支付成功
                    if ("9000".equals(resultStatus)) {
                        // Returns RESULT_OK to the calling screen without finishing this one, so
                        // the user stays on the page after paying.
                        Intent intent = new Intent();
                        setResult(RESULT_OK, intent);
                        ShowToast.showSuccess(VerifyOpenVipActivity.this, "支付成功");
                    } else {
                        // 判断resultStatus 为非9000则代表可能支付失败
                        ShowToast.shortCenterTime(VerifyOpenVipActivity.this, "支付取消");
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_vip);
        ButterKnife.bind(this);
        StatusBarUtil.setStatusTextColor(false, this);
        initView();
    }


    /**
     * Order matters: refuseXieyi sets the checkbox before anything else, getVipIndex starts the
     * asynchronous load, then the agreement link is appended to tv4.
     */
    private void initView() {
        refuseXieyi();
        getVipIndex();
        SpannableString spannableString = new SpannableString("《充值用户协议》");
        // Without LinkMovementMethod the ClickableSpan below never receives taps.
        tv4.setMovementMethod(LinkMovementMethod.getInstance());
        ClickableSpan urlSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // With no network the WebViewActivity gets the key "user_charge" instead of a web
                // address, and with a network it gets the remote agreement page.
                if (NetworkUtils.getNetWorkType(VerifyOpenVipActivity.this) == NetworkUtils.NETWORK_NONE) {
                    Intent intent = new Intent(VerifyOpenVipActivity.this, WebViewActivity.class);
                    intent.putExtra("url", "user_charge");
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(VerifyOpenVipActivity.this, WebViewActivity.class);
                    intent.putExtra("url", "https://api.payapp.example/m/about/chargetggj");
                    startActivity(intent);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                //设置文字颜色
                ds.setColor(getResources().getColor(R.color.blue_font3));
                //去掉下划线
                ds.setUnderlineText(false);
            }
        };
        // The span covers the whole string, from 0 to its length, so the entire bracketed title is
        // one link.
        spannableString.setSpan(urlSpan, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // append keeps whatever text tv4 already shows and adds the link after it.
        tv4.append(spannableString);
        tv4.setLongClickable(false);
    }

    /**
     * 同意协议
     */
    private void acceptXieyi() {
        isSelectXieyi = true;
        ivSelectXieyi.setImageResource(R.mipmap.icon_fabu_tonggao_select_yes);
    }

    /**
     * 不同意协议
     */
    private void refuseXieyi() {
        isSelectXieyi = false;
        ivSelectXieyi.setImageResource(R.mipmap.icon_fabu_tonggao_select_no);
    }

    /**
     * Sends only the common parameters, because the map starts empty. The ResponseProcess subclass
     * receives the parsed VipIndex in onResult, where status 1 means success and anything else
     * shows the server message.
     */
    public void getVipIndex() {
        Map<String, String> params = new HashMap<>();
        if (null == httpsUtil) {
            httpsUtil = new HttpsUtil();
        }
        Map<String, String> maps = httpsUtil.setCommonParams(params);
        ResponseProcess<VipIndex> responseProcess = new ResponseProcess<VipIndex>(this, false) {

            @Override
            public void onResult(VipIndex vipIndex) {
                if (vipIndex.getStatus() == 1) {
                    // isvip 0 means not a member: the plan grid is shown and the credit popup is
                    // prepared.
                    if (vipIndex.getData().getIsvip() == 0) {
                        rlUnopen.setVisibility(View.VISIBLE);
                        rlOpen.setVisibility(View.GONE);
                        tvTitle.setText("开通会员");
                        Glide.with(VerifyOpenVipActivity.this)
                                .asBitmap()
                                .load(vipIndex.getData().getUser().getAvatar())
                                .override(DensityUtil.dip2px(VerifyOpenVipActivity.this, 50))
                                .placeholder(R.mipmap.icon_avatar2)
                                .centerCrop()
                                .into(ivAvatar);
                        tvName.setText(vipIndex.getData().getUser().getNickname());
                        rechargeList.clear();
                        // Three columns, so for example six plans lay out as two rows.
                        gridLayoutManager = new GridLayoutManager(VerifyOpenVipActivity.this, 3);
                        rechargeList.addAll(vipIndex.getData().getPayitem());
                        adapter = new VipRechargeItemAdapter(VerifyOpenVipActivity.this, rechargeList);
                        rvRecharge.setLayoutManager(gridLayoutManager);
                        rvRecharge.setAdapter(adapter);
                        // The third plan, index 2, starts selected, so adapter.getSelected() has a
                        // plan even if the user never taps the grid.
                        adapter.setSelectedIndex(2);
                        // Each tap rewrites the tv_sub text and replaces crtditPayPopupWindow with
                        // a new one titled with that plan, so the popup opened later matches the
                        // last tap.
                        adapter.setOnItemPerformClickListener(new VipRechargeItemAdapter.OnItemPerformClickListener() {
                            @Override
                            public void onClick(int position) {
                                tvSub.setText("立即开通" + vipIndex.getData().getPayitem()
                                        .get(position).getTitle() + "会员");
                                crtditPayPopupWindow = new CrtditPayPopupWindow(VerifyOpenVipActivity.this,
                                        2, "立即开通" + vipIndex.getData().getPayitem()
                                        .get(position).getTitle() + "会员", vipIndex);
                                crtditPayPopupWindow.setAnimationStyle(R.style.pop_animation);
                                // Showing the popup dims the window to 0.4, and this listener
                                // restores full opacity on dismiss.
                                crtditPayPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                                    @Override
                                    public void onDismiss() {
                                        LayoutUtil.backgroundAlpha(VerifyOpenVipActivity.this, 1.0f);
                                    }
                                });
                            }
                        });
                        // Initial popup built before any tap, so tv_sub can open a payment popup
                        // straight away.
                        crtditPayPopupWindow = new CrtditPayPopupWindow(VerifyOpenVipActivity.this,
                                2, "立即开通一年会员", vipIndex);
                        crtditPayPopupWindow.setAnimationStyle(R.style.pop_animation);
                        crtditPayPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                LayoutUtil.backgroundAlpha(VerifyOpenVipActivity.this, 1.0f);
                            }
                        });
                    }
                    // This is a separate if rather than an else, so an isvip value other than 0 or
                    // 1 shows neither layout, though the intro image below still loads.
                    if (vipIndex.getData().getIsvip() == 1) {
                        rlUnopen.setVisibility(View.GONE);
                        rlOpen.setVisibility(View.VISIBLE);
                        // onViewClicked compares tvSub's text with this exact string to pick the
                        // renewal popup, so changing it here must be matched there.
                        tvSub.setText("立即续费");
                        tvTitle.setText("续费会员");
                        Glide.with(VerifyOpenVipActivity.this)
                                .asBitmap()
                                .load(vipIndex.getData().getUser().getAvatar())
                                .override(DensityUtil.dip2px(VerifyOpenVipActivity.this, 50))
                                .placeholder(R.mipmap.icon_avatar2)
                                .centerCrop()
                                .into(ivAvatarOpen);
                        tvNameOpen.setText(vipIndex.getData().getUser().getNickname());
                        // endtime is in seconds and is multiplied into milliseconds as a long. For
                        // example, 3,000,000 s gives 3,000,000,000 ms, which is above int's
                        // maximum of 2,147,483,647.
                        tvOpenTitle.setText(sdf.format(new Date(vipIndex.getData().getVip().
                                getEndtime() * 1000L)) + " 到期");
                        vipPayPopupWindow = new VipPayPopupWindow(VerifyOpenVipActivity.this, vipIndex);
                        vipPayPopupWindow.setAnimationStyle(R.style.pop_animation);
                        vipPayPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                LayoutUtil.backgroundAlpha(VerifyOpenVipActivity.this, 1.0f);
                            }
                        });
                    }

                    // Screen width minus 30dp. The height keeps the server image's aspect ratio:
                    // width 1000 px with a 750×1500 image gives 1000*1500/750 = 2000 px.
                    // Multiplying before dividing keeps integer precision.
                    int width = DensityUtil.getScreenWidth(VerifyOpenVipActivity.this) -
                            DensityUtil.dip2px(VerifyOpenVipActivity.this, 30);
                    int height = width * vipIndex.getData().getIntro_img_height() / vipIndex.getData().getIntro_img_width();
                    Glide.with(VerifyOpenVipActivity.this)
                            .asBitmap()
                            .load(vipIndex.getData().getIntro_img_url())
                            .override(width, height)
                            .placeholder(R.color.gray_bg5)
                            .centerCrop()
                            .into(ivVipImg);
                } else {
                    ShowToast.shortCenterTime(VerifyOpenVipActivity.this, vipIndex.getMessage());
                }
            }
        };
        // Runs the index request. The result arrives later in onResult, so the popups stay unset
        // until then.
        responseProcess.processResult(apiManager.getVipIndex(maps));
    }

    /**
     * One handler for all bound clicks, dispatched by view id.
     */
    @OnClick({R.id.iv_back, R.id.tv_recharge, R.id.tv_fabu, R.id.iv_select_xieyi, R.id.tv_sub})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_recharge:
                // The renewal popup opens here without the agreement check that tv_sub applies.
                vipPayPopupWindow.showAtLocation(decorView, Gravity.BOTTOM, 0, 0);
                LayoutUtil.backgroundAlpha(VerifyOpenVipActivity.this, 0.4f);
                // The listener is set again on every show, replacing the previous one. Position 1
                // pays with WeChat and any other position with Alipay, using the popup adapter's
                // selected plan.
                vipPayPopupWindow.setOnItemClickListener(new VipPayPopupWindow.OnItemClickListener() {
                    @Override
                    public void onClick(VipRechargeItemAdapter rechargeItemAdapter, int position) {
                        if (position == 1) {
                            callWxPay(rechargeItemAdapter.getSelected());
                        } else {
                            callAliPay(rechargeItemAdapter.getSelected());
                        }
                    }
                });
                break;
            case R.id.tv_fabu:
                // Opens a WeChat mini program for customer service.
                GoAction.gotoMiniApp(VerifyOpenVipActivity.this, "MINI_PROGRAM_ID_PLACEHOLDER", "", "示例客服");
                break;
            case R.id.iv_select_xieyi:
                // Toggles the agreement checkbox and its icon together through the two helpers.
                if (isSelectXieyi) {
                    refuseXieyi();
                } else {
                    acceptXieyi();
                }
                break;
            case R.id.tv_sub:
                // Payment only opens once the agreement is ticked; otherwise a toast asks the user
                // to read and agree.
                if (isSelectXieyi) {
                    // The button text set in getVipIndex tells members (renew) apart from
                    // non-members (open).
                    if (tvSub.getText().toString().equals("立即续费")) {
                        vipPayPopupWindow.showAtLocation(decorView, Gravity.BOTTOM, 0, 0);
                        LayoutUtil.backgroundAlpha(VerifyOpenVipActivity.this, 0.4f);
                        vipPayPopupWindow.setOnItemClickListener(new VipPayPopupWindow.OnItemClickListener() {
                            @Override
                            public void onClick(VipRechargeItemAdapter rechargeItemAdapter, int position) {
                                if (position == 1) {
                                    callWxPay(rechargeItemAdapter.getSelected());
                                } else {
                                    callAliPay(rechargeItemAdapter.getSelected());
                                }
                            }
                        });
                    } else {
                        // The popup for a non-member comes from the grid setup, either the initial
                        // one or the one rebuilt on the last plan tap.
                        crtditPayPopupWindow.showAtLocation(decorView,
                                Gravity.BOTTOM, 0, 0);
                        LayoutUtil.backgroundAlpha(this, 0.4f);
                        // Every path here pays for the plan selected in the grid adapter, not the
                        // popup's own state. onClick treats type 1 as WeChat and anything else as
                        // Alipay, while onWxClick and onAliClick go straight to one method.
                        crtditPayPopupWindow.setOnItemClickListener(new CrtditPayPopupWindow.OnItemClickListener() {
                            @Override
                            public void onClick(int type) {
                                if (type == 1) {
                                    callWxPay(adapter.getSelected());
                                } else {
                                    callAliPay(adapter.getSelected());
                                }
                            }

                            @Override
                            public void onWxClick(int type) {
                                callWxPay(adapter.getSelected());
                            }

                            @Override
                            public void onAliClick(int type) {
                                callAliPay(adapter.getSelected());
                            }
                        });
                    }
                } else {
                    ShowToast.shortCenterTime(this, "请阅读并同意协议");
                }
                break;

        }
    }

    /**
     * Posts the plan's item_id with the common parameters to get a WeChat order, then hands it to
     * the WeChat app. The payment outcome is not handled in this class.
     */
    public void callWxPay(VipIndex.DataBean.PayitemBean item) {
        LogUtil.e(s_id + "==" + item.getItem_id());
        Map<String, String> params = new HashMap<>();
        params.put("item_id", item.getItem_id() + "");
        if (null == httpsUtil) {
            httpsUtil = new HttpsUtil();
        }
        Map<String, String> maps = httpsUtil.setCommonParams(params);
        ResponseProcess<WxPayResponse> responseProcess = new ResponseProcess<WxPayResponse>(this, false) {
            @Override
            public void onResult(WxPayResponse wxPayResponse) {
                if (wxPayResponse.getStatus() == 1) {
                    //微信支付
                    IWXAPI WxApi = WXAPIFactory.createWXAPI(VerifyOpenVipActivity.this, null);
                    WxApi.registerApp("WX_APP_ID_PLACEHOLDER");
                    PayReq request = new PayReq();
                    // Each PayReq field is copied from the server's order, so the signature the
                    // server computed stays valid for these exact values.
                    request.appId = wxPayResponse.getData().getOrder().getAppid();
                    request.partnerId = wxPayResponse.getData().getOrder().getPartnerid();
                    request.prepayId = wxPayResponse.getData().getOrder().getPrepayid();
                    request.packageValue = wxPayResponse.getData().getOrder().getPackageX();
                    request.nonceStr = wxPayResponse.getData().getOrder().getNoncestr();
                    // PayReq takes the timestamp as a String, so the numeric value is concatenated
                    // with an empty string.
                    request.timeStamp = wxPayResponse.getData().getOrder().getTimestamp() + "";
                    request.sign = wxPayResponse.getData().getOrder().getSign();
                    WxApi.sendReq(request);
                } else {
                    ShowToast.shortCenterTime(VerifyOpenVipActivity.this, wxPayResponse.getMessage());
                }
            }
        };
        responseProcess.processResult(apiManager.getWxPayInfo(maps));
    }

    /**
     * Posts the plan's item_id to get a signed Alipay order string, then runs the payment and
     * reports the result through mHandler.
     */
    public void callAliPay(VipIndex.DataBean.PayitemBean item) {
        LogUtil.e(s_id + "==" + item.getItem_id());
        Map<String, String> params = new HashMap<>();
        params.put("item_id", item.getItem_id() + "");
        if (null == httpsUtil) {
            httpsUtil = new HttpsUtil();
        }
        Map<String, String> maps = httpsUtil.setCommonParams(params);
        ResponseProcess<AliInfo> responseProcess = new ResponseProcess<AliInfo>(this, false) {
            @Override
            public void onResult(AliInfo aliInfo) {
                if (aliInfo.getStatus() == 1) {
                    final String orderInfo = aliInfo.getData().getOrder();
                    // payV2 blocks until the user finishes or cancels, so it runs on its own
                    // thread rather than the UI thread.
                    Thread payThread = new Thread() {
                        @Override
                        public void run() {
                            super.run();
                            PayTask alipay = new PayTask(VerifyOpenVipActivity.this);
                            // The second argument, true, asks the Alipay SDK to show its own
                            // loading indicator while it starts.
                            Map<String, String> result = alipay.payV2(orderInfo, true);
                            Message msg = new Message();
                            // what must be 1 to reach the resultStatus check in mHandler; any
                            // other value falls to the default branch and is ignored.
                            msg.what =1;
                            msg.obj = result;
                            mHandler.sendMessage(msg);
                        }
                    };
                    payThread.start();

                } else {
                    ShowToast.shortCenterTime(VerifyOpenVipActivity.this, aliInfo.getMessage());
                }
            }
        };
        responseProcess.processResult(apiManager.getAliPayInfo(maps));
    }

}
