/*
 * Shows the signed-in user's moka list of type "main", paged by a time cursor. setMyData sends the
 * cursor held in nextTime, then replaces or extends mokaList, and showEmpty switches between the
 * list and the empty block. Pull-to-refresh and scrolling near the end both go through setMyData,
 * and hasMore gates the scroll path. Downloads check the storage permission first and keep the url
 * in downloadImgUrl until onRequestPermissionsResult answers. Sharing opens a share window whose
 * loading dialog is closed by the share callbacks, the copy action or onResume.
 */
package com.ixvelia.tonggaoguanjia.ui.fragment.moka;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.ixvelia.tonggaoguanjia.utils.LayoutUtil;
import com.ixvelia.tonggaoguanjia.utils.MokaFileUtils;
import com.ixvelia.tonggaoguanjia.utils.ShowToast;
import com.ixvelia.tonggaoguanjia.view.GeneralShareWindow;
import com.ixvelia.tonggaoguanjia.view.dialog.ConfirmDialog;
import com.ixvelia.tonggaoguanjia.view.dialog.LoadingDialog;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description:我的主模卡（getMyMoka type "main"），与 MokaOtherFragment（type "sub"）并列：列表、下载、
 * 分享、删除；没有模卡时“马上制作”打开制作模卡页。
 */
public class MokaMyFragment extends BaseFragment {

    @BindView(R.id.rv_main)
    RecyclerView rvMain;
    @BindView(R.id.sl_main)
    SwipeRefreshLayout slMain;
    @BindView(R.id.ll_no_item)
    LinearLayout llNoItem;
    @BindView(R.id.iv_permission_icon)
    ImageView ivPermissionIcon;
    @BindView(R.id.tv_permission_content)
    TextView tvPermissionContent;
    @BindView(R.id.tv_permission_button)
    TextView tvPermissionButton;
    Unbinder unbinder;
    /**
     * The same list is handed to the adapter at creation, so every change below is followed by an
     * adapter notify call.
     */
    private final List<MyMokaMyResult.DataBean.MokasBean> mokaList = new ArrayList<>();
    private MyMokaListOtherAdapter adapter;
    private LinearLayoutManager layoutManager;
    private ConfirmDialog confirmDialog;
    private LoadingDialog loadingDialog;
    private GeneralShareWindow generalShareWindow;
    /**
     * Paging cursor taken from the last response; null means start from the first page.
     */
    private Long nextTime = null;
    /**
     * True only after a non-empty page arrives; the scroll listener checks it and clears it before
     * asking for the next page.
     */
    private boolean hasMore = false;
    /**
     * Carries the tapped item's big-image url across the permission request, because the result
     * callback only receives the request code.
     */
    private String downloadImgUrl = "";

    /**
     * Puts "type" into the arguments; nothing in this class reads it back.
     */
    public static MokaMyFragment newInstance(int type) {
        MokaMyFragment fragment = new MokaMyFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_my_moka, container, false);
        // Binding must come before any use of rvMain, slMain or the empty-block views below.
        unbinder = ButterKnife.bind(this, rootView);
        // One confirm dialog and one loading dialog are created per view and reused by every
        // delete and download.
        confirmDialog = new ConfirmDialog(getActivity());
        loadingDialog = new LoadingDialog(getActivity(), "下载中...");
        layoutManager = new LinearLayoutManager(getActivity());
        rvMain.setLayoutManager(layoutManager);
        adapter = new MyMokaListOtherAdapter(getActivity(), mokaList);
        adapter.setOnItemClickListener(new MyMokaListOtherAdapter.OnItemClickListener() {
            @Override
            public void onDownload(MyMokaMyResult.DataBean.MokasBean item) {
                downloadImgUrl = item.getMoka().getBigimg();
                // Asked by this fragment, so the answer comes back to onRequestPermissionsResult here.
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    downloadImg(downloadImgUrl);
                } else {
                    // Request code 102 must match the check in onRequestPermissionsResult, or the
                    // download never starts after the user grants access.
                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 102);
                }
            }

            @Override
            public void onShare(MyMokaMyResult.DataBean.MokasBean item) {
                shareMoka(item.getMoka().getBigimg(), item.getMoka().getSmallimg());
            }

            @Override
            public void onDelete(MyMokaMyResult.DataBean.MokasBean item, int position) {
                confirmDialog.show();
                confirmDialog.setContext("温馨提示", "确定要删除这张模卡吗?");
                // The listener is replaced on every delete tap, so onSure always acts on the item
                // and position from the latest tap.
                confirmDialog.setOnButtonClickListener(new ConfirmDialog.OnButtonClickListener() {
                    @Override
                    public void onSure() {
                        confirmDialog.dismiss();
                        deleteMoka(item, position);
                    }
                });
            }
        });
        rvMain.setAdapter(adapter);
        rvMain.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads the next page once scrolling stops within three rows of the end. For
                // example, with 20 items, a last visible position of 17 gives 17 + 3 = 20 >= 20
                // and loads. A last visible position of 16 gives 19 and does not.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && hasMore
                        && layoutManager.findLastVisibleItemPosition() + 3 >= adapter.getItemCount()) {
                    // Cleared before the request so further idle events cannot start another load
                    // while this one is in flight. A failed page leaves it false, so scroll paging
                    // stays off until a later response sets it.
                    hasMore = false;
                    setMyData(false);
                }
            }
        });
        // Pull-to-refresh resets the cursor and replaces the list.
        slMain.setOnRefreshListener(() -> setMyData(true));
        setMyData(true);
        return rootView;
    }

    public void setMyData(boolean isRefresh) {
        if (isRefresh) {
            // A refresh drops the cursor so the request asks for the first page again.
            nextTime = null;
        }
        Map<String, String> map = new HashMap<>();
        map.put("type", "main");
        // A null cursor is sent as an empty string; any other value is sent as its decimal text,
        // for example 12345 becomes "12345".
        map.put("time", nextTime == null ? "" : nextTime + "");
        if (httpsUtil == null) {
            httpsUtil = new HttpsUtil();
        }
        new ResponseProcess<MyMokaMyResult>(getActivity(), false) {
            @Override
            public void onResult(MyMokaMyResult t) {
                // ButterKnife's unbind sets bound fields to null, so a null slMain means the view
                // is gone and a late response is ignored.
                if (slMain == null) {
                    return;
                }
                // The spinner is stopped before the status check, so a failed response also ends
                // the refresh animation.
                slMain.setRefreshing(false);
                if (t.getStatus() != 1) {
                    ShowToast.shortCenterTime(getActivity(), t.getMessage());
                    return;
                }
                if (isRefresh) {
                    // The old list is cleared only after a successful refresh, so a failed refresh
                    // leaves the current items on screen.
                    mokaList.clear();
                }
                mokaList.addAll(t.getData().getMokas());
                nextTime = t.getData().getNexttime();
                // Any non-empty page keeps paging on; an empty page stops further scroll loads
                // until the next refresh.
                hasMore = t.getData().getMokas().size() > 0;
                adapter.notifyDataSetChanged();
                // Runs after every successful load, so an empty first page shows the "make one
                // now" block.
                showEmpty();
            }
        }.processResult(apiManager.getMyMoka(httpsUtil.setCommonParams(map)));
    }

    /**
     * Fills the shared empty block with the no-moka text and makes its button visible. The button
     * leads to onViewClicked.
     */
    private void showEmpty() {
        if (mokaList.size() == 0) {
            llNoItem.setVisibility(View.VISIBLE);
            tvPermissionContent.setText("您还没有制作过模卡哦~");
            tvPermissionButton.setText("马上制作");
            tvPermissionButton.setVisibility(View.VISIBLE);
            rvMain.setVisibility(View.GONE);
        } else {
            llNoItem.setVisibility(View.GONE);
            rvMain.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The row is removed only after the server confirms with status 1; on any other status a toast
     * shows and the list is left as it was.
     */
    private void deleteMoka(MyMokaMyResult.DataBean.MokasBean item, int position) {
        Map<String, String> map = new HashMap<>();
        map.put("item_id", item.getItem_id());
        if (httpsUtil == null) {
            httpsUtil = new HttpsUtil();
        }
        new ResponseProcess<GeneralResult>(getActivity(), true) {
            @Override
            public void onResult(GeneralResult t) {
                if (t.getStatus() != 1) {
                    ShowToast.shortCenterTime(getActivity(), t.getMessage());
                    return;
                }
                mokaList.remove(position);
                adapter.notifyItemRemoved(position);
                // Rebinds the rows from the removed position onward, so the rows after it are
                // bound again at their shifted positions.
                adapter.notifyItemRangeChanged(position, mokaList.size());
                showEmpty();
                ShowToast.showSuccess(getActivity(), "删除成功", false);
            }
        }.processResult(apiManager.getDeleteMoka(httpsUtil.setCommonParams(map)));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 102) {
            // An empty grantResults array, as when the request is interrupted, is treated as a
            // denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                downloadImg(downloadImgUrl);
            } else {
                ShowToast.shortCenterTime(getActivity(), "获取授权失败");
            }
        }
    }

    /**
     * Glide loads the url as a Bitmap while the loading dialog is shown. Either outcome dismisses
     * the dialog. On success MokaFileUtils.saveFile writes the image, and an IOException only
     * shows a "save failed" toast.
     */
    public void downloadImg(String url) {
        loadingDialog.show();
        Glide.with(getActivity()).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                loadingDialog.dismiss();
                try {
                    MokaFileUtils.saveFile(getActivity(), resource);
                } catch (IOException e) {
                    e.printStackTrace();
                    ShowToast.shortCenterTime(getActivity(), "保存失败");
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                loadingDialog.dismiss();
            }
        });
    }

    /** bigimg goes to WeChat, Moments, QZone and the clipboard; smallimg to Weibo and QQ (as in MokaOtherFragment). */
    public void shareMoka(String bigimg, String smallimg) {
        // A new share window is built on every call. The field keeps the latest one for share()
        // and onResume.
        generalShareWindow = new GeneralShareWindow(getActivity(), 4);
        generalShareWindow.setAnimationStyle(R.style.pop_animation);
        // The screen is dimmed to 0.4 alpha while the window is open and restored to 1 when it is
        // dismissed.
        generalShareWindow.setOnDismissListener(() -> LayoutUtil.backgroundAlpha(getActivity(), 1f));
        generalShareWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        LayoutUtil.backgroundAlpha(getActivity(), 0.4f);
        generalShareWindow.setOnItemClickListener(new GeneralShareWindow.OnItemClickListener() {
            @Override
            public void onEditClick() {
                Intent intent = new Intent(getActivity(), DataEditMokaActivity.class);
                // Opens the editor with type "2", while the empty-block button opens it with type
                // "1".
                intent.putExtra("type", "2");
                startActivity(intent);
            }

            @Override
            public void onShareWxClick() {
                share(SHARE_MEDIA.WEIXIN, bigimg);
            }

            @Override
            public void onSharePyqClick() {
                share(SHARE_MEDIA.WEIXIN_CIRCLE, bigimg);
            }

            @Override
            public void onShareWeiboClick() {
                share(SHARE_MEDIA.SINA, smallimg);
            }

            @Override
            public void onShareQqClick() {
                share(SHARE_MEDIA.QQ, smallimg);
            }

            @Override
            public void onShareQqcircleClick() {
                share(SHARE_MEDIA.QZONE, bigimg);
            }

            @Override
            public void onShareCopyClick() {
                // Copying does not go through share(), so the window's loading dialog is closed
                // here directly.
                generalShareWindow.loadingDialog.dismiss();
                ClipboardManager clip = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                clip.setPrimaryClip(ClipData.newPlainText("Label", bigimg));
                ShowToast.shortCenterTime(getActivity(), "已将模卡图片链接复制到剪切板");
            }
        });
    }

    /**
     * The same url is used for both the shared image and its thumbnail. Every callback except
     * onStart closes the share window's loading dialog.
     */
    private void share(SHARE_MEDIA platform, String url) {
        UMImage image = new UMImage(getActivity(), url);
        image.setThumb(new UMImage(getActivity(), url));
        new ShareAction(getActivity()).withMedia(image).setPlatform(platform).setCallback(new UMShareListener() {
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
                ShowToast.shortCenterTime(getActivity(), throwable.getMessage());
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                generalShareWindow.loadingDialog.dismiss();
                ShowToast.shortCenterTime(getActivity(), "分享取消");
            }
        }).share();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Closes a loading dialog still showing when the user comes back to this screen, for
        // example from another app after sharing without any callback having fired.
        if (generalShareWindow != null && generalShareWindow.loadingDialog.isShowing()) {
            generalShareWindow.loadingDialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, slMain is null, and setMyData's response handler returns early.
        unbinder.unbind();
    }

    @OnClick(R.id.tv_permission_button)
    public void onViewClicked() {
        Intent intent = new Intent(getActivity(), DataEditMokaActivity.class);
        intent.putExtra("type", "1");
        startActivity(intent);
    }
}
