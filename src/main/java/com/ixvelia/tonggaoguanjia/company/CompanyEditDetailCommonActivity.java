/*
 * Lets a company edit either its photo album or its text introduction on one screen, chosen by the
 * "type" extra, and shows a waiting notice instead of the editor when the "status" extra is 0. In
 * photo mode it loads the current photos from the server into mediaBeanList and lets the user add
 * gallery picks or delete entries. On save it uploads each new picture to Qiniu with its own
 * token, then sends the full comma-joined key list. In intro mode it loads the current text,
 * counts characters as they are typed, and saves the trimmed text. While a save is in flight the
 * save button is blocked and a loading dialog shown, and letGoOfSave undoes both however the save
 * ends.
 */
package com.ixvelia.tonggaoguanjia.company;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.rxgalleryfinal.bean.MediaBean;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.ixvelia.tonggaoguanjia.R;
import com.ixvelia.tonggaoguanjia.adapter.ReleasePhoto2Adapter;
import com.ixvelia.tonggaoguanjia.company.infor.CompanyIntroIndex;
import com.ixvelia.tonggaoguanjia.company.infor.CompanyPhotoIndex;
import com.ixvelia.tonggaoguanjia.entity.GeneralResult;
import com.ixvelia.tonggaoguanjia.entity.QiniuTokenResult;
import com.ixvelia.tonggaoguanjia.http.ResponseProcess;
import com.ixvelia.tonggaoguanjia.ui.BaseActivity;
import com.ixvelia.tonggaoguanjia.utils.HttpsUtil;
import com.ixvelia.tonggaoguanjia.utils.ShowToast;
import com.ixvelia.tonggaoguanjia.utils.imagesutil.GlideEngine;
import com.ixvelia.tonggaoguanjia.view.MyScrollView;
import com.ixvelia.tonggaoguanjia.view.dialog.LoadingDialog;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CompanyEditDetailCommonActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_fabu)
    TextView tvFabu;
    @BindView(R.id.ll_company_top)
    LinearLayout llCompanyTop;
    @BindView(R.id.tv_company_top_title)
    TextView tvCompanyTopTitle;
    @BindView(R.id.tv_company_top_content)
    TextView tvCompanyTopContent;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.rv_photo)
    RecyclerView rvPhoto;
    private GridLayoutManager gridLayoutManager;
    /**
     * "company_photo" or "company_intor" selects the mode; any other value configures neither
     * panel, and tapping save then does nothing.
     */
    private String type = "";
    private ReleasePhoto2Adapter adapter;
    /**
     * Backs the photo grid and is shared with the adapter, so each change is followed by
     * notifyDataSetChanged. Entries of type 2 already sit on the server and carry their key in the
     * title.
     */
    private List<MediaBean> mediaBeanList = new ArrayList<>();
    private LoadingDialog loadingDialog;
    /**
     * Server keys of the photos being kept; submitPhoto appends newKeys to it before joining.
     */
    private List<String> keys = new ArrayList<>();
    /**
     * One slot per new photo, in uploadList order. Upload responses fill their own index, so the
     * saved order does not depend on which upload finishes first.
     */
    private List<String> newKeys = new ArrayList<>();
    private String imgs = "";
    /**
     * Number of new photos queued for upload; submitPhoto runs once uploadCount, counted up by
     * successful uploads, reaches it.
     */
    private int totalCount = 0;
    private int uploadCount = 0;
    @BindView(R.id.rl_infor)
    LinearLayout rlInfor;
    @BindView(R.id.tv_content_number)
    TextView tvContentNumber;
    @BindView(R.id.tv_content_total_number)
    TextView tvContentTotalNumber;
    @BindView(R.id.myscroll_view)
    MyScrollView myscrollView;
    @BindView(R.id.ll_company_status)
    LinearLayout llCompanyStatus;
    @BindView(R.id.tv_company_status_button)
    TextView tvCompanyStatusButton;
    @BindView(R.id.tv_company_status_title)
    TextView tvCompanyStatusTitle;
    @BindView(R.id.tv_company_status_content)
    TextView tvCompanyStatusContent;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    /**
     * 0 means the data is under review and editing is hidden; a missing extra gives -1, which is
     * treated as editable.
     */
    private int status;

    /**
     * Added to the text length for the counter; it stays 0 here, so the counter shows the plain
     * length.
     */
    private int num = 0;
    /**
     * Character limit for the intro; the save handler checks the same 1000.
     */
    public int mMaxNum = 1000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_company_more_data_common);
        ButterKnife.bind(this);
        setStatusBarColor(R.color.white);
        initView();
    }

    private void initView() {
        tvTitle.setText("");
        tvFabu.setText("保存");
        loadingDialog = new LoadingDialog(this, "保存中...");
        type = getIntent().getStringExtra("type");
        status = getIntent().getIntExtra("status",-1);
        if (status == 0) {
            //审核中
            myscrollView.setVisibility(View.GONE);
            tvFabu.setVisibility(View.GONE);
            llCompanyStatus.setVisibility(View.VISIBLE);
        } else {
            //非审核中
            myscrollView.setVisibility(View.VISIBLE);
            tvFabu.setVisibility(View.VISIBLE);
            llCompanyStatus.setVisibility(View.GONE);
        }
        if (type.equals("company_photo")) {
            setCompanyPhotoData();
        } else if (type.equals("company_intor")) {
            setCompanyIntorData();
        }
    }

    private void setCompanyPhotoData() {
        tvCompanyTopTitle.setText("添加公司照片（0/20）");
        tvCompanyTopContent.setText("亮眼的公司照片是雇主品牌建设的重要一步，更能吸引牛人");
        tvCompanyStatusContent.setText("公司相册正在审核中，将于1-3个工作日审核完毕，请等待审核后再修改");
        rvPhoto.setVisibility(View.VISIBLE);
        rlInfor.setVisibility(View.GONE);
        // The adapter is given the same cap of 20 photos that the header and the picker's
        // maxSelectNum use.
        adapter = new ReleasePhoto2Adapter(this, mediaBeanList, 20);
        gridLayoutManager = new GridLayoutManager(this, 3);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvPhoto.setLayoutManager(layoutManager);
        rvPhoto.setAdapter(adapter);
        // Set last, this three-column grid replaces the non-scrolling linear manager above and is
        // the one that lays the photos out.
        rvPhoto.setLayoutManager(gridLayoutManager);
        adapter.setOnItemSettingsClickListener(new ReleasePhoto2Adapter.OnItemSettingsClickListener() {
            @Override
            public void onClick(int position) {
                // The picks come back in onActivityResult under CHOOSE_REQUEST. The cap is what is
                // left of 20, e.g. 15 photos shown allows 5 more. Compression is on, so each pick
                // has the compressed path that gets uploaded.
                PictureSelector.create(CompanyEditDetailCommonActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .theme(R.style.picture_Sina_style)
                        .maxSelectNum(20 - mediaBeanList.size())
                        .minSelectNum(1)
                        .imageSpanCount(4)
                        .selectionMode(PictureConfig.MULTIPLE)
                        .previewImage(true)
                        .isCamera(false)
                        .isZoomAnim(true)
                        .enableCrop(false)
                        .compress(true)
                        .synOrAsy(false)
                        .openClickSound(false)
                        .minimumCompressSize(2048)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
            }

            @Override
            public void onDeleteClick(int position) {
                // Only the local list changes; the server keeps the photo until save, when its key
                // is simply left out of the list sent.
                mediaBeanList.remove(position);
                adapter.notifyDataSetChanged();
                tvCompanyTopTitle.setText("添加公司照片（" + mediaBeanList.size() + "/20）");
            }
        });
        getCompanyPhtoto();
    }

    private void getCompanyPhtoto() {
        Map<String, String> params = new HashMap<>();
        if (httpsUtil == null) {
            httpsUtil = new HttpsUtil();
        }
        params = httpsUtil.setCommonParams(params);
        new ResponseProcess<CompanyPhotoIndex>(this, false) {
            @Override
            public void onResult(CompanyPhotoIndex result) {
                if (result.getStatus() == 1) {
                    // Cleared first so a reload replaces the grid rather than adding duplicates.
                    mediaBeanList.clear();
                    for (int i = 0; i < result.getData().getImg_urls().size(); i++) {
                        MediaBean mediaBean = new MediaBean();
                        mediaBean.setBucketId("");
                        // Type 2 marks a photo already on the server; uploadImages skips these and
                        // reuses their title as the key.
                        mediaBean.setType(2);
                        mediaBean.setOriginalPath(result.getData().getImg_urls().get(i).getUrl());
                        mediaBean.setThumbnailSmallPath(result.getData().getImg_urls().get(i).getUrl());
                        mediaBean.setThumbnailBigPath(result.getData().getImg_urls().get(i).getBigurl());
                        // The title field carries the server key, which submitPhoto sends back to
                        // keep this photo.
                        mediaBean.setTitle(result.getData().getImg_urls().get(i).getKey());
                        mediaBeanList.add(mediaBean);
                    }
                    adapter.notifyDataSetChanged();
                    tvCompanyTopTitle.setText("添加公司照片（" + mediaBeanList.size() + "/20）");
                } else {
                    ShowToast.shortCenterTime(CompanyEditDetailCommonActivity.this, result.getMessage());
                }
            }
        }.processResult(apiManager.getCompanyImgs(params));
    }

    private void setCompanyIntorData() {
        tvCompanyTopTitle.setText("编辑公司简介");
        tvCompanyTopContent.setText("可以简单介绍一下公司发展状况、服务领域、主要产品等等信息");
        tvCompanyStatusContent.setText("公司简介正在审核中，将于1-3个工作日审核完毕，请等待审核后再修改");
        rvPhoto.setVisibility(View.GONE);
        rlInfor.setVisibility(View.VISIBLE);
        etContent.addTextChangedListener(new TextWatcher() {
            private CharSequence wordNum;
            private int selectionStart;//记录光标的位置
            private int selectionEnd;

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                wordNum = s;//实时记录输入的字数
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The watcher detaches itself because the setText below would otherwise call it
                // again from inside itself; it is attached again at the end.
                etContent.removeTextChangedListener(this);
                // Integer addition happens before the string join, so with num 0 and 12 characters
                // the counter reads "12".
                tvContentNumber.setText(num + s.length() + "");
                tvContentNumber.setTextColor(getResources().getColor(R.color.blue_font));

                selectionStart = etContent.getSelectionStart();
                selectionEnd = etContent.getSelectionEnd();
                // Over the limit the counter turns red, and the text is set again with the cursor
                // put back at its earlier end position.
                if (wordNum.length() > mMaxNum) {
                    //编辑框的长度大于指定的长度
                    tvContentNumber.setTextColor((getResources().getColor(R.color.red_font1)));
                    int tempSelection = selectionEnd;
                    etContent.setText(s);
                    etContent.setSelection(tempSelection);//恢复光标位置
                }
                etContent.addTextChangedListener(this);
            }
        });
        getCompanyIntor();
    }

    private void getCompanyIntor() {
        Map<String, String> params = new HashMap<>();
        if (httpsUtil == null) {
            httpsUtil = new HttpsUtil();
        }
        params = httpsUtil.setCommonParams(params);
        new ResponseProcess<CompanyIntroIndex>(this, false) {
            @Override
            public void onResult(CompanyIntroIndex result) {
                if (result.getStatus() == 1) {
                    // This setText goes through the watcher, so the counter shows the loaded
                    // text's length.
                    etContent.setText(result.getData().getContent());
                } else {
                    ShowToast.shortCenterTime(CompanyEditDetailCommonActivity.this, result.getMessage());
                }
            }
        }.processResult(apiManager.getCompanyIntro(params));
    }

    @OnClick({R.id.iv_back, R.id.tv_company_status_button, R.id.tv_fabu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // In the under-review state this button is the only action, and it just closes the
            // screen.
            case R.id.tv_company_status_button:
                finish();
                break;
            case R.id.tv_fabu:
                if (type.equals("company_photo")) {
                    uploadImages();
                }
                if (type.equals("company_intor")) {
                    // The save limit is the same as mMaxNum; over it, only a toast is shown and
                    // nothing is sent.
                    if (etContent.length() > 1000) {
                        ShowToast.shortCenterTime(this, "最多输入1000字");
                    } else {
                        submitIntor();
                    }
                }
                break;
        }
    }

    private void submitIntor() {
        // A no-op listener plus setClickable(false) stops repeated taps from sending a second
        // request; letGoOfSave puts the real handler back.
        tvFabu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        tvFabu.setClickable(false);
        loadingDialog.show();
        Map<String, String> params = new HashMap<>();
        // The text is trimmed, so leading and trailing whitespace is never saved.
        params.put("content", etContent.getText().toString().trim());
        if (httpsUtil == null) {
            httpsUtil = new HttpsUtil();
        }
        params = httpsUtil.setCommonParams(params);
        new ResponseProcess<GeneralResult>(this, false) {
            @Override
            public void onResult(GeneralResult result) {
                // The dialog is dismissed and the button re-enabled (its handler put back) whatever
                // the result status is, and on a network error.
                letGoOfSave();
                if (result.getStatus() == 1) {
                    ShowToast.showSuccess(CompanyEditDetailCommonActivity.this, "保存成功");
                } else {
                    ShowToast.shortCenterTime(CompanyEditDetailCommonActivity.this, result.getMessage());
                }
            }

            @Override
            public void onResultNetError(String errorData) {
                super.onResultNetError(errorData);
                letGoOfSave();
            }
        }.processResult(apiManager.saveCompanyIntro(params));
    }

    private void uploadImages() {
        // Blocks repeated taps for the whole upload-and-save sequence, as in submitIntor.
        tvFabu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        tvFabu.setClickable(false);
        loadingDialog.show();
        List<MediaBean> uploadList = new ArrayList<>();
        uploadList.clear();
        keys.clear();
        newKeys.clear();
        // Server photos give their keys straight to keys; every other entry goes to uploadList
        // with an empty placeholder in newKeys at the same index.
        for (int i = 0; i < mediaBeanList.size(); i++) {
            MediaBean mediaBean = mediaBeanList.get(i);
            if (mediaBean.getType() != 2) {
                uploadList.add(mediaBean);
                newKeys.add("");
            } else {
                keys.add(mediaBean.getTitle());
            }
        }
        totalCount = uploadList.size();
        uploadCount = 0;
        // With nothing new, the save goes out at once with only the kept keys; if every photo was
        // deleted that list is empty.
        if (uploadList.size() == 0) {
            submitPhoto();
        } else if (uploadList.size() > 0) {
            for (int i = 0; i < uploadList.size(); i++) {
                Map<String, String> params = new HashMap<>();
                if (httpsUtil == null) {
                    httpsUtil = new HttpsUtil();
                }
                params = httpsUtil.setCommonParams(params);
                int finalI = i;
                // One token request per new photo, all started together, so the uploads run at the
                // same time and finish in any order.
                new ResponseProcess<QiniuTokenResult>(this, false) {
                    @Override
                    public void onResult(QiniuTokenResult result) {
                        // A failed token request ends the save here, so this photo's upload never
                        // starts.
                        if (result.getStatus() != 1) {
                            letGoOfSave();
                            ShowToast.shortCenterTime(CompanyEditDetailCommonActivity.this, result.getMessage());
                            return;
                        }
                        // Uploads go over HTTPS to the fixed zone0 region.
                        Configuration config = new Configuration.Builder().useHttps(true).zone(FixedZone.zone0).build();
                        UploadManager uploadManager = new UploadManager(config);
                        Log.e("uploadList", uploadList.get(finalI).getThumbnailSmallPath());
                        // The compressed copy is what gets uploaded. Passing a null key leaves the
                        // key to the upload service, which returns it in the response's "key"
                        // field.
                        uploadManager.put(new File(uploadList.get(finalI).getThumbnailSmallPath()), null, result.getData().getUptoken(), new UpCompletionHandler() {
                            @Override
                            public void complete(String key, ResponseInfo info, JSONObject response) {
                                try {
                                    if (info != null && info.isOK() && response != null) {
                                        uploadCount++;
                                        Log.e("response", response.getString("key"));
                                        newKeys.set(finalI, response.getString("key"));
                                        // The save request goes out only once every queued upload
                                        // has succeeded. A failed upload never counts toward
                                        // totalCount; it lets go of the screen for a retry.
                                        if (totalCount == uploadCount) {
                                            submitPhoto();
                                        }
                                    } else {
                                        // A failed upload frees the button for another try; any
                                        // uploads still running carry on, but their count can no
                                        // longer reach totalCount.
                                        Log.i("qiniu", "Upload Fail" + info);
                                        letGoOfSave();
                                        ShowToast.shortCenterTime(CompanyEditDetailCommonActivity.this, "上传失败");
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }, null);
                    }

                    @Override
                    public void onResultNetError(String errorData) {
                        super.onResultNetError(errorData);
                        letGoOfSave();
                    }
                }.processResult(apiManager.getQiniuToken(params));
            }
        }
    }

    private void submitPhoto() {
        // Kept keys come first, then new ones in pick order, e.g. keys [a, b] with newKeys [c]
        // gives "a,b,c".
        keys.addAll(newKeys);
        imgs = "";
        for (int i = 0; i < keys.size(); i++) {
            imgs += keys.get(i) + ",";
        }
        // This drops the trailing comma left by the loop; with no keys imgs stays empty and an
        // empty list is sent.
        if (!imgs.isEmpty() && !imgs.equals("")) {
            imgs = imgs.substring(0, imgs.length() - 1);
        }
        Map<String, String> params = new HashMap<>();
        params.put("imgs", imgs);
        if (httpsUtil == null) {
            httpsUtil = new HttpsUtil();
        }
        params = httpsUtil.setCommonParams(params);
        new ResponseProcess<GeneralResult>(this, false) {
            @Override
            public void onResult(GeneralResult result) {
                letGoOfSave();
                if (result.getStatus() == 1) {
                    ShowToast.showSuccess(CompanyEditDetailCommonActivity.this, "保存成功");
                } else {
                    ShowToast.shortCenterTime(CompanyEditDetailCommonActivity.this, result.getMessage());
                }
            }

            @Override
            public void onResultNetError(String errorData) {
                super.onResultNetError(errorData);
                letGoOfSave();
            }
        }.processResult(apiManager.saveCompanyImgs(params));
    }

    /** Ends a save, whatever its outcome: the dialog goes and the save button takes taps again. */
    private void letGoOfSave() {
        loadingDialog.dismiss();
        tvFabu.setClickable(true);
        // The ButterKnife binding's listener was replaced by a no-op when the save started, so
        // without this call taps would do nothing.
        tvFabu.setOnClickListener(this::onViewClicked);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns another result code and leaves the list unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    for (int i = 0; i < PictureSelector.obtainMultipleResult(data).size(); i++) {
                        MediaBean mediaBean = new MediaBean();
                        mediaBean.setBucketId("");
                        // On Android Q and later the picker gives a separate copied path for the
                        // original.
                        if (SdkVersionUtils.isQ()) {
                            mediaBean.setOriginalPath(PictureSelector.obtainMultipleResult(data).get(i).getAndroidQToPath());
                        } else {
                            mediaBean.setOriginalPath(PictureSelector.obtainMultipleResult(data).get(i).getPath());
                        }
                        // The compressed path set here is the file uploadImages sends. These
                        // entries are not marked type 2, so they count as new at save time.
                        mediaBean.setThumbnailSmallPath(PictureSelector.obtainMultipleResult(data).get(i).getCompressPath());
                        mediaBean.setThumbnailBigPath(PictureSelector.obtainMultipleResult(data).get(i).getPath());
                        mediaBeanList.add(mediaBean);
                        adapter.notifyDataSetChanged();
                        tvCompanyTopTitle.setText("添加公司照片（" + mediaBeanList.size() + "/20）");
                    }
                    break;
            }
        }
    }
}
