/*
 * Shows the user's mokas, fetched from the server with type "sub" one page at a time, and lets
 * each row be downloaded, shared or deleted. initView wires up the swipe-refresh, the scroll
 * listener and the adapter, then calls setOtherData(true) for the first page. setOtherData appends
 * each page to mokaList, which the adapter reads, and setFootView stores the next-page cursor in
 * nextTime and sets isSlidingUpward so that the next idle scroll near the end can fetch more.
 * Downloads pass a storage-permission check before Glide fetches the image, and downloadImgUrl
 * carries the address across the permission request. Sharing opens a popup whose buttons hand the
 * image URLs to the Umeng share SDK.
 */
package com.ixvelia.tonggaoguanjia.ui.fragment.moka;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;


import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ixvelia.tonggaoguanjia.R;
import com.ixvelia.tonggaoguanjia.adapter.MyMokaListOtherAdapter;
import com.ixvelia.tonggaoguanjia.entity.GeneralResult;
import com.ixvelia.tonggaoguanjia.entity.MyMokaMyResult;
import com.ixvelia.tonggaoguanjia.http.ResponseProcess;
import com.ixvelia.tonggaoguanjia.ui.DataEditMokaActivity;
import com.ixvelia.tonggaoguanjia.ui.fragment.BaseFragment;
import com.ixvelia.tonggaoguanjia.utils.HttpsUtil;
import com.ixvelia.tonggaoguanjia.utils.IsInstallWeChatOrAliPay;
import com.ixvelia.tonggaoguanjia.utils.MokaFileUtils;
import com.ixvelia.tonggaoguanjia.utils.ShowToast;
import com.ixvelia.tonggaoguanjia.view.GeneralShareWindow;
import com.ixvelia.tonggaoguanjia.view.dialog.ConfirmDialog;
import com.ixvelia.tonggaoguanjia.view.dialog.LoadingDialog;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MokaOtherFragment extends BaseFragment {

    @BindView(R.id.rv_main)
    RecyclerView rvMain;
    /**
     * Holds the ButterKnife binding made in onCreateView; onDestroyView releases it.
     */
    Unbinder unbinder;
    @BindView(R.id.sl_main)
    SwipeRefreshLayout slMain;
    @BindView(R.id.iv_permission_icon)
    ImageView ivPermissionIcon;
    @BindView(R.id.tv_permission_content)
    TextView tvPermissionContent;
    @BindView(R.id.tv_permission_button)
    TextView tvPermissionButton;
    @BindView(R.id.ll_no_item)
    LinearLayout llNoItem;
    /**
     * Created once in initView and reused for every delete; each onDelete call replaces its button
     * listener, so onSure acts on the row tapped last.
     */
    private ConfirmDialog confirmDialog;
    /**
     * Shown while downloadImg fetches an image, and dismissed both when the bitmap arrives and
     * when the load fails.
     */
    private LoadingDialog loadingDialog;
    /**
     * Backing list, shared by reference with the adapter; each change here is followed by a notify
     * call so the RecyclerView matches it. It is cleared only on refresh; otherwise pages are
     * appended.
     */
    private List<MyMokaMyResult.DataBean.MokasBean> mokaList = new ArrayList<>();
    private MyMokaListOtherAdapter otherAdapter;
    /**
     * The layout manager that is in effect for rvMain; the scroll listener reads the last visible
     * position from it.
     */
    private LinearLayoutManager layoutManager;
    /**
     * Paging cursor taken from the last response; null means the next request starts from the
     * first page, and it is then sent as an empty time value.
     */
    private Long nextTime = null;
    /**
     * Adapter position of the last row on screen, updated on every scroll callback and compared in
     * getMoreData.
     */
    private int lastVisibleItem = 0;
    /**
     * Gate for loading more. It is set true when a page came back with rows, and cleared when a
     * load-more starts or a page comes back empty, so an empty page stops further paging until a
     * refresh.
     */
    private boolean isSlidingUpward = false;
    private GeneralShareWindow generalShareWindow;
    /**
     * Kept in a field so that onRequestPermissionsResult can start the download that the
     * permission request interrupted.
     */
    private String downloadImgUrl = "";//记录要下载的模卡图

    /**
     * Factory that stores the given type under the "type" argument key before the fragment is
     * attached.
     */
    public static MokaOtherFragment newInstance(int type) {
        MokaOtherFragment fragment = new MokaOtherFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The views are inflated and bound before initView, which uses them right away.
        View rootView = inflater.inflate(R.layout.fragment_my_moka, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    public void initView() {
        // The dialogs and layout manager are built with the hosting activity, so this must run
        // while the fragment is attached.
        confirmDialog = new ConfirmDialog(getActivity());
        loadingDialog = new LoadingDialog(getActivity(), "下载中...");
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setSmoothScrollbarEnabled(false);
        // Pull-to-refresh resets paging and reloads from the first page.
        slMain.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                setOtherData(true);
            }
        });
        // Load-more fires only once scrolling settles and only while isSlidingUpward allows it;
        // onScrolled keeps lastVisibleItem current for that check.
        rvMain.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE && isSlidingUpward) {
                    //判断是否加载更多
                    getMoreData();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();

            }
        });
        // The adapter is given mokaList itself, so additions and removals made in this fragment
        // show up after a notify call.
        otherAdapter = new MyMokaListOtherAdapter(getActivity(), mokaList);
        otherAdapter.setOnItemClickListener(new MyMokaListOtherAdapter.OnItemClickListener() {

            @Override
            public void onDownload(MyMokaMyResult.DataBean.MokasBean item) {
                //下载模卡
                Log.e("downloadImgUrl", downloadImgUrl);
                downloadImgUrl = item.getMoka().getBigimg();
                // Saving the file needs WRITE_EXTERNAL_STORAGE. When that permission is missing,
                // the URL waits in downloadImgUrl and request code 102 resumes the download in
                // onRequestPermissionsResult.
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    downloadImg(downloadImgUrl);
                } else {
                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 102);
                }
            }

            // Hands both image addresses to shareMoka: the big image goes to WeChat, Moments,
            // QZone and the copied link, and the small one to Weibo and QQ.
            @Override
            public void onShare(MyMokaMyResult.DataBean.MokasBean item) {
                //转发模卡
                shareMoka(item.getMoka().getBigimg(), item.getMoka().getSmallimg());
            }


            // Asks for confirmation first; the listener set here captures this row's item and
            // replaces any listener left from an earlier tap.
            @Override
            public void onDelete(MyMokaMyResult.DataBean.MokasBean item, int position) {
                //删除此模卡数据
                confirmDialog.show();
                confirmDialog.setContext("温馨提示", "确定要删除这张模卡吗?");
                confirmDialog.setOnButtonClickListener(new ConfirmDialog.OnButtonClickListener() {
                    @Override
                    public void onSure() {
                        confirmDialog.dismiss();
                        // Only the row's item_id is sent, wrapped with the common request
                        // parameters from HttpsUtil, which is created on first use.
                        Map<String, String> map = new HashMap<>();
                        map.put("item_id", item.getItem_id());
                        if (httpsUtil == null) {
                            httpsUtil = new HttpsUtil();
                        }
                        Map<String, String> params = httpsUtil.setCommonParams(map);
                        new ResponseProcess<GeneralResult>(getActivity(), true) {

                            @Override
                            public void onResult(GeneralResult t) {
                                // Only a status of 1 deleted the moka; any other status shows the
                                // server's message and keeps the row.
                                if (t.getStatus() != 1) {
                                    ShowToast.shortCenterTime(getActivity(), t.getMessage());
                                    return;
                                }
                                // The row is looked up again, as the list may have been refreshed
                                // or extended since the dialog opened. Rows after it are rebound so
                                // that their positions move down by one.
                                for (int index = 0; index < mokaList.size(); index++) {
                                    if (item.getItem_id().equals(mokaList.get(index).getItem_id())) {
                                        mokaList.remove(index);
                                        otherAdapter.notifyItemRemoved(index);
                                        otherAdapter.notifyItemRangeChanged(index, mokaList.size());
                                        break;
                                    }
                                }
                                // Once the last row is gone, the empty-state panel replaces the
                                // list and its button stays hidden.
                                if (mokaList.size() == 0) {
                                    llNoItem.setVisibility(View.VISIBLE);
                                    tvPermissionContent.setText("您还没有制作过模卡哦~");
                                    tvPermissionButton.setText("马上制作");
                                    tvPermissionButton.setVisibility(View.GONE);
                                    rvMain.setVisibility(View.GONE);
                                } else {
                                    llNoItem.setVisibility(View.GONE);
                                    rvMain.setVisibility(View.VISIBLE);
                                }
                                ShowToast.showSuccess(getActivity(), "删除成功", false);
                            }
                        }.processResult(apiManager.getDeleteMoka(params));
                    }
                });

            }
        });

        rvMain.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rvMain.setLayoutManager(layoutManager);
        rvMain.setAdapter(otherAdapter);
        // The first load runs last, after the adapter and layout manager are attached, so its
        // response notifies a RecyclerView that is ready.
        setOtherData(true);
    }

    /**
     * Worked example: with 20 items, a last visible position of 17 gives 20 >= 20 and loads the
     * next page, while 16 gives 19 and does nothing. The flag is then cleared, so further idle
     * events do not request again until setFootView sets it again.
     */
    private void getMoreData() {
//如果滑动的位置+3的位置大于等于数据源的大小就加载更多数据
        if (lastVisibleItem + 3 >= otherAdapter.getItemCount()) {
            setOtherData(false);

            isSlidingUpward = false;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 102, raised by onDownload, is handled; the first result entry is the
        // storage permission because only that one was requested.
        switch (requestCode) {
            case 102:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.e("downloadImgUrl", downloadImgUrl);
                    downloadImg(downloadImgUrl);
                } else {
                    ShowToast.shortCenterTime(getActivity(), "获取授权失败");
                }
                break;
        }
    }

    /**
     * Shows the loading dialog, then lets Glide fetch the URL and decode it into a Bitmap target.
     * On success MokaFileUtils.saveFile writes the image, and an IOException from the save becomes
     * a toast.
     */
    public void downloadImg(String url) {
        loadingDialog.show();
        Glide.with(getActivity()).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                try {
                    // The loading dialog closes once the bitmap has been decoded. A failed save
                    // says so.
                    if (loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    MokaFileUtils.saveFile(getActivity(), resource);

                } catch (IOException e) {
                    e.printStackTrace();
                    ShowToast.shortCenterTime(getActivity(), "保存失败");
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // A failed download closes the loading dialog too.
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * With isRefresh the cursor is dropped so the first page is requested; otherwise nextTime from
     * the previous response selects the following page. Trace: a refresh sends time as empty; if
     * that response carries a next time of 1500, a later load-more sends time "1500".
     */
    public void setOtherData(boolean isRefresh) {
        if (isRefresh) {
            nextTime = null;
        }
        Map<String, String> map = new HashMap<>();
        map.put("type", "sub");
        if (nextTime == null) {
            map.put("time", "");
        } else {
            map.put("time", nextTime + "");
        }
        if (httpsUtil == null) {
            httpsUtil = new HttpsUtil();
        }
        Map<String, String> params = httpsUtil.setCommonParams(map);
        new ResponseProcess<MyMokaMyResult>(getActivity(), false) {
            @Override
            public void onResult(MyMokaMyResult t) {
                // A status other than 1 (e.g. not logged in) carries no list: its message shows.
                if (t.getStatus() != 1) {
                    slMain.setRefreshing(false);
                    ShowToast.shortCenterTime(getActivity(), t.getMessage());
                    return;
                }
                // A refresh replaces the list and a load-more appends to it; setFootView runs here
                // so that the cursor and the gate follow this page.
                if (isRefresh) {
                    mokaList.clear();
                }
                // Rows are appended as returned, with no check for rows already in the list.
                mokaList.addAll(t.getData().getMokas());
                setFootView(t);
                otherAdapter.notifyDataSetChanged();

                // An empty list after this page shows the panel and hides the RecyclerView;
                // otherwise the reverse.
                if (mokaList.size() == 0) {
                    llNoItem.setVisibility(View.VISIBLE);
                    tvPermissionContent.setText("您还没有制作过模卡哦~");
                    tvPermissionButton.setText("马上制作");
                    tvPermissionButton.setVisibility(View.GONE);
                    rvMain.setVisibility(View.GONE);
                } else {
                    llNoItem.setVisibility(View.GONE);
                    rvMain.setVisibility(View.VISIBLE);
                }


                // Stops the pull-to-refresh spinner after both swipe-triggered and load-more
                // requests.
                if (slMain.isRefreshing()) {
                    slMain.setRefreshing(false);
                }

            }

        }.processResult(apiManager.getMyMoka(params));
    }

    /**
     * Stores the server's next cursor and allows another load only when this page had at least one
     * moka: a page of 10 rows sets isSlidingUpward true, while a page of 0 sets it false and
     * paging stops.
     */
    private void setFootView(MyMokaMyResult t) {
        nextTime = t.getData().getNexttime();
        int dataCount = t.getData().getMokas().size();
        t.getData().getCount();
        if (dataCount == 0) {
            isSlidingUpward = false;
        } else {
            isSlidingUpward = true;
        }
    }

    /**
     * Builds a new share popup on every call, shows it and dims the window to 0.4 alpha; the
     * dismiss listener restores full alpha. moka_url is the big image and smallimg the small one.
     */
    public void shareMoka(final String moka_url, final String smallimg) {
        //分享view
        generalShareWindow = new GeneralShareWindow(getActivity(), 4);
        generalShareWindow.setAnimationStyle(R.style.pop_animation);
        //设置popupWindow消失监听
        generalShareWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(getActivity(), 1.0f);
            }
        });
        // Anchored to the decor view with Gravity.BOTTOM, so the popup sits at the bottom of the
        // screen whichever row was tapped.
        generalShareWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        backgroundAlpha(getActivity(), 0.4f);
        generalShareWindow.setOnItemClickListener(new GeneralShareWindow.OnItemClickListener() {

            // Opens the edit screen with type "2"; no moka data is passed along.
            @Override
            public void onEditClick() {
                //编辑模卡
                Intent intent = new Intent(getActivity(), DataEditMokaActivity.class);
                intent.putExtra("type", "2");
                startActivity(intent);
            }

            // Checks that WeChat is installed, configures the Umeng WeChat platform and shares the
            // big image, using the same image as its thumbnail and quality-style compression.
            // Every outcome dismisses the popup's loading dialog, and only cancel also shows a
            // toast.
            @Override
            public void onShareWxClick() {
                //分享微信
                if (IsInstallWeChatOrAliPay.isWeixinAvilible(getActivity())) {
                    PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");
                    UMImage image = new UMImage(getActivity(), moka_url);
                    image.setThumb(new UMImage(getActivity(), moka_url));
                    image.compressStyle = UMImage.CompressStyle.QUALITY;
                    new ShareAction(getActivity())
                            .withMedia(image)
                            .setPlatform(SHARE_MEDIA.WEIXIN)
                            .setCallback(new UMShareListener() {
                                @Override
                                public void onStart(SHARE_MEDIA share_media) {
                                }

                                @Override
                                public void onResult(SHARE_MEDIA share_media) {
                                    generalShareWindow.loadingDialog.dismiss();
                                }

                                @Override
                                public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                                    generalShareWindow.loadingDialog.dismiss();
                                }

                                @Override
                                public void onCancel(SHARE_MEDIA share_media) {
                                    generalShareWindow.loadingDialog.dismiss();
                                    ShowToast.shortCenterTime(getActivity(), "分享取消");
                                }
                            }).share();
                } else {
                    generalShareWindow.loadingDialog.dismiss();
                    ShowToast.shortCenterTime(getActivity(), "请先安装微信,再进行分享");
                }
            }

            // Follows the same flow as onShareWxClick but posts to WeChat Moments.
            @Override
            public void onSharePyqClick() {
                //分享朋友圈
                if (IsInstallWeChatOrAliPay.isWeixinAvilible(getActivity())) {
                    PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");
                    UMImage image = new UMImage(getActivity(), moka_url);
                    image.setThumb(new UMImage(getActivity(), moka_url));
                    image.compressStyle = UMImage.CompressStyle.QUALITY;
                    new ShareAction(getActivity())
                            .withMedia(image)
                            .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                            .setCallback(new UMShareListener() {
                                @Override
                                public void onStart(SHARE_MEDIA share_media) {
                                }

                                @Override
                                public void onResult(SHARE_MEDIA share_media) {

                                    generalShareWindow.loadingDialog.dismiss();

                                }

                                @Override
                                public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                                    generalShareWindow.loadingDialog.dismiss();
                                }

                                @Override
                                public void onCancel(SHARE_MEDIA share_media) {
                                    generalShareWindow.loadingDialog.dismiss();
                                    ShowToast.shortCenterTime(getActivity(), "分享取消");
                                }
                            }).share();
                } else {
                    generalShareWindow.loadingDialog.dismiss();
                    ShowToast.shortCenterTime(getActivity(), "请先安装微信,再进行分享");
                }
            }

            // Weibo gets the small image; success and cancel each show a toast before the loading
            // dialog closes.
            @Override
            public void onShareWeiboClick() {
                //分享微博
                if (IsInstallWeChatOrAliPay.isSinaInstalled(getActivity())) {
                    UMImage image = new UMImage(getActivity(), smallimg);
                    image.setThumb(new UMImage(getActivity(), smallimg));
                    image.compressStyle = UMImage.CompressStyle.QUALITY;
                    new ShareAction(getActivity())
                            .withMedia(image)
                            .setPlatform(SHARE_MEDIA.SINA)
                            .setCallback(new UMShareListener() {


                                @Override
                                public void onStart(SHARE_MEDIA share_media) {
                                }

                                @Override
                                public void onResult(SHARE_MEDIA share_media) {
                                    ShowToast.shortCenterTime(getActivity(), "分享成功");
                                    generalShareWindow.loadingDialog.dismiss();
                                }

                                @Override
                                public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                                    generalShareWindow.loadingDialog.dismiss();
                                }

                                @Override
                                public void onCancel(SHARE_MEDIA share_media) {
                                    ShowToast.shortCenterTime(getActivity(), "分享取消");
                                    generalShareWindow.loadingDialog.dismiss();
                                }
                            }).share();
                } else {
                    generalShareWindow.loadingDialog.dismiss();
                    ShowToast.shortCenterTime(getActivity(), "请先安装新浪微博,再进行分享");
                }
            }

            // QQ also gets the small image, and here no compression style is set on it.
            @Override
            public void onShareQqClick() {
                //分享QQ
                if (IsInstallWeChatOrAliPay.isQQClientAvailable(getActivity())) {
                    UMImage image = new UMImage(getActivity(), smallimg);
                    image.setThumb(new UMImage(getActivity(), smallimg));
                    new ShareAction(getActivity())
                            .withMedia(image)
                            .setPlatform(SHARE_MEDIA.QQ)
                            .setCallback(new UMShareListener() {

                                @Override
                                public void onStart(SHARE_MEDIA share_media) {
                                }

                                @Override
                                public void onResult(SHARE_MEDIA share_media) {
                                    generalShareWindow.loadingDialog.dismiss();
                                }

                                @Override
                                public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                                    generalShareWindow.loadingDialog.dismiss();
                                }

                                @Override
                                public void onCancel(SHARE_MEDIA share_media) {
                                    generalShareWindow.loadingDialog.dismiss();
                                    ShowToast.shortCenterTime(getActivity(), "分享取消");
                                }
                            }).share();
                } else {
                    generalShareWindow.loadingDialog.dismiss();
                    ShowToast.shortCenterTime(getActivity(), "请先安装QQ,再进行分享");
                }
            }

            // QZone gets the big image and relies on the same QQ install check as onShareQqClick.
            @Override
            public void onShareQqcircleClick() {
                //分享QQ空间
                if (IsInstallWeChatOrAliPay.isQQClientAvailable(getActivity())) {
                    UMImage image = new UMImage(getActivity(), moka_url);
                    image.setThumb(new UMImage(getActivity(), moka_url));
                    image.compressStyle = UMImage.CompressStyle.QUALITY;
                    new ShareAction(getActivity())
                            .withMedia(image)
                            .setPlatform(SHARE_MEDIA.QZONE)
                            .setCallback(new UMShareListener() {


                                @Override
                                public void onStart(SHARE_MEDIA share_media) {
                                }

                                @Override
                                public void onResult(SHARE_MEDIA share_media) {
                                    generalShareWindow.loadingDialog.dismiss();
                                }

                                @Override
                                public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                                    generalShareWindow.loadingDialog.dismiss();
                                }

                                @Override
                                public void onCancel(SHARE_MEDIA share_media) {
                                    generalShareWindow.loadingDialog.dismiss();
                                    ShowToast.shortCenterTime(getActivity(), "分享取消");
                                }
                            }).share();
                } else {
                    generalShareWindow.loadingDialog.dismiss();
                    ShowToast.shortCenterTime(getActivity(), "请先安装QQ,再进行分享");
                }
            }

            // Copies the big image URL as plain text to the clipboard; no other app is involved.
            @Override
            public void onShareCopyClick() {
                //复制模卡图片链接到剪切板
                generalShareWindow.loadingDialog.dismiss();
                ClipboardManager clip = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                clip.setPrimaryClip(ClipData.newPlainText("Label", moka_url));
                ShowToast.shortCenterTime(getActivity(), "已将模卡图片链接复制到剪切板");
            }
        });
    }

    /**
     * On return, for example from a share app that reported no result, closes any loading dialog
     * the share popup left open.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (generalShareWindow != null && generalShareWindow.loadingDialog.isShowing()) {
            generalShareWindow.loadingDialog.dismiss();
        }
    }

    /**
     * Releases the ButterKnife binding, which clears the bound view fields.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * The empty-state button forwards to goToMakeMoka.
     */
    @OnClick(R.id.tv_permission_button)
    public void onViewClicked() {
        goToMakeMoka();
    }

    public void goToMakeMoka() {
    }

    //设置屏幕的透明度
    public void backgroundAlpha(Activity activity, float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
    }

}
