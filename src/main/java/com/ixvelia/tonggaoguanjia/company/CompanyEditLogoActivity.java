/*
 * Lets the user pick one gallery image as the company logo, cropped square and compressed, and
 * returns its local path to the caller. initView seeds logoString from the "logoString" intent
 * extra and previews it. A tap on the logo opens the picker, and onActivityResult replaces
 * logoString with the chosen image's compressed path and refreshes the preview. The confirm text
 * hands logoString back as a RESULT_OK extra under the same key, but only when it is non-empty.
 */
package com.ixvelia.tonggaoguanjia.company;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.ixvelia.tonggaoguanjia.R;
import com.ixvelia.tonggaoguanjia.ui.BaseActivity;
import com.ixvelia.tonggaoguanjia.utils.ShowToast;
import com.ixvelia.tonggaoguanjia.utils.imagesutil.GlideEngine;
import com.ixvelia.tonggaoguanjia.view.RoundCornerImageView;

public class CompanyEditLogoActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_fabu)
    TextView tvFabu;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_company_top_title)
    TextView tvCompanyTopTitle;
    @BindView(R.id.tv_company_top_content)
    TextView tvCompanyTopContent;
    @BindView(R.id.ll_company_top)
    LinearLayout llCompanyTop;
    @BindView(R.id.iv_logo_photo)
    RoundCornerImageView ivLogoPhoto;
    @BindView(R.id.tv_logo_bg)
    TextView tvLogoBg;

    /**
     * Path or URL of the current logo, replaced from the intent in initView and from the picker
     * result; empty means nothing has been chosen.
     */
    private String logoString = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_company_base_data_logo);
        // Binding must follow setContentView, because the binder looks the views up in the
        // window's content.
        ButterKnife.bind(this);
        setStatusBarColor(R.color.white);
        initView();
    }

    private void initView() {
        tvTitle.setText("");
        tvFabu.setText("确认");
        tvCompanyTopTitle.setText("添加公司的LOGO");
        tvCompanyTopContent.setText("公司logo将出现在你公司主页、公司下所有职位出现的地方，请上传清晰规范的LOGO图片");
        // getStringExtra returns null when the caller passes no extra. TextUtils.isEmpty below
        // treats null and "" alike, so both skip the preview.
        logoString = getIntent().getStringExtra("logoString");
        if (!TextUtils.isEmpty(logoString)) {
            // Caches the decoded resource on disk and shows a gray placeholder while loading. The
            // label over the logo is shown only once an image exists.
            Glide.with(this)
                    .load(logoString)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .placeholder(R.color.bg_gray)
                    .into(ivLogoPhoto);
            tvLogoBg.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_logo_photo, R.id.tv_fabu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_logo_photo:
                upLogo();
                break;
            case R.id.tv_fabu:
                // Blocks confirming with no logo, so the caller never receives a null or empty
                // path; the activity stays open.
                if (TextUtils.isEmpty(logoString)) {
                    ShowToast.shortCenterTime(this, "请上传公司的LOGO");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("logoString", logoString);
                // The caller reads the result under the same "logoString" key it used to pass in
                // the starting value.
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    private void upLogo() {
        // Opens the picker for images only, with exactly one selection, no camera entry, a fixed
        // 1:1 crop and compression. The result comes back through onActivityResult under
        // CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .theme(R.style.picture_Sina_style)
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)
                .isCamera(false)
                .isZoomAnim(true)
                .enableCrop(true)
                .compress(true)
                .synOrAsy(false)
                .openClickSound(false)
                .minimumCompressSize(2048)
                .withAspectRatio(1, 1)
                .hideBottomControls(true)
                .freeStyleCropEnabled(false)
                .circleDimmedLayer(false)
                .showCropFrame(true)
                .showCropGrid(true)
                .rotateEnabled(false)
                .scaleEnabled(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
                // A cancelled picker returns another result code and leaves the current logo
                // untouched.
                if (resultCode == RESULT_OK) {
                    // With single selection and minSelectNum of 1, an OK result is expected to
                    // hold one item, so only the first is read.
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // logoString is overwritten before the empty check, so an empty compressed
                    // path leaves it empty and confirm will ask for a logo again.
                    logoString = selectList.get(0).getCompressPath();
                    if (!TextUtils.isEmpty(logoString)) {
                        Glide.with(this)
                                .load(logoString)
                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                .placeholder(R.color.bg_gray)
                                .into(ivLogoPhoto);
                        tvLogoBg.setVisibility(View.VISIBLE);
                    }
                }
                break;
        }
    }
}
