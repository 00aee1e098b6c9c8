/*
 * Connects each annotated view field of the photo post holder to the matching view in its item
 * layout, and undoes that on unbind. The constructor looks up every id under source, checks the
 * view's class, and writes the view straight into the holder, so those fields must not be private.
 * unbind reads target once, nulls it, then clears every field, so the holder drops its view
 * references and a repeated call fails.
 */
package com.ixvelia.tonggaoguanjia.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.ixvelia.tonggaoguanjia.R;
import com.ixvelia.tonggaoguanjia.view.RoundCornerImageView;
import com.ixvelia.tonggaoguanjia.view.RoundImgView;

public class HomeWorkListAdapter$MyPhotoViewHolder_ViewBinding implements Unbinder {
  /**
   * Null only after unbind; the constructor always sets it.
   */
  private HomeWorkListAdapter.MyPhotoViewHolder target;

  public HomeWorkListAdapter$MyPhotoViewHolder_ViewBinding(HomeWorkListAdapter.MyPhotoViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent under source or the view found is not of
    // the given class; the quoted field text names the field in that error.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", RoundImgView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    target.tvIdentity = Utils.findRequiredViewAsType(source, R.id.tv_identity, "field 'tvIdentity'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.ivPerson = Utils.findRequiredViewAsType(source, R.id.iv_person, "field 'ivPerson'", ImageView.class);
    target.ivVerify = Utils.findRequiredViewAsType(source, R.id.iv_verify, "field 'ivVerify'", ImageView.class);
    target.ivDanbao = Utils.findRequiredViewAsType(source, R.id.iv_danbao, "field 'ivDanbao'", ImageView.class);
    target.ivFocus = Utils.findRequiredViewAsType(source, R.id.iv_focus, "field 'ivFocus'", ImageView.class);
    target.tvFocus = Utils.findRequiredViewAsType(source, R.id.tv_focus, "field 'tvFocus'", TextView.class);
    target.llFocus = Utils.findRequiredViewAsType(source, R.id.ll_focus, "field 'llFocus'", LinearLayout.class);
    // Nine photo slots are bound whatever the post's image count; the adapter hides the unused
    // ones at bind time instead.
    target.ivPhoto1 = Utils.findRequiredViewAsType(source, R.id.iv_photo1, "field 'ivPhoto1'", RoundCornerImageView.class);
    target.ivPhoto2 = Utils.findRequiredViewAsType(source, R.id.iv_photo2, "field 'ivPhoto2'", RoundCornerImageView.class);
    target.ivPhoto3 = Utils.findRequiredViewAsType(source, R.id.iv_photo3, "field 'ivPhoto3'", RoundCornerImageView.class);
    target.ivPhoto4 = Utils.findRequiredViewAsType(source, R.id.iv_photo4, "field 'ivPhoto4'", RoundCornerImageView.class);
    target.ivPhoto5 = Utils.findRequiredViewAsType(source, R.id.iv_photo5, "field 'ivPhoto5'", RoundCornerImageView.class);
    target.ivPhoto6 = Utils.findRequiredViewAsType(source, R.id.iv_photo6, "field 'ivPhoto6'", RoundCornerImageView.class);
    target.ivPhoto7 = Utils.findRequiredViewAsType(source, R.id.iv_photo7, "field 'ivPhoto7'", RoundCornerImageView.class);
    target.ivPhoto8 = Utils.findRequiredViewAsType(source, R.id.iv_photo8, "field 'ivPhoto8'", RoundCornerImageView.class);
    target.ivPhoto9 = Utils.findRequiredViewAsType(source, R.id.iv_photo9, "field 'ivPhoto9'", RoundCornerImageView.class);
    target.rlPhoto = Utils.findRequiredViewAsType(source, R.id.rl_photo, "field 'rlPhoto'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.tvTag1 = Utils.findRequiredViewAsType(source, R.id.tv_tag1, "field 'tvTag1'", TextView.class);
    target.tvTag2 = Utils.findRequiredViewAsType(source, R.id.tv_tag2, "field 'tvTag2'", TextView.class);
    target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvSeen = Utils.findRequiredViewAsType(source, R.id.tv_seen, "field 'tvSeen'", TextView.class);
    target.llSeen = Utils.findRequiredViewAsType(source, R.id.ll_seen, "field 'llSeen'", LinearLayout.class);
    target.ivZan = Utils.findRequiredViewAsType(source, R.id.iv_zan, "field 'ivZan'", ImageView.class);
    // lavZan must be a Lottie animation view, because the adapter swaps it with ivZan when a like
    // is tapped.
    target.lavZan = Utils.findRequiredViewAsType(source, R.id.lav_zan, "field 'lavZan'", LottieAnimationView.class);
    target.tvZan = Utils.findRequiredViewAsType(source, R.id.tv_zan, "field 'tvZan'", TextView.class);
    // tv_company is looked up as an ImageView, so the view under that id in the layout must be an
    // image view for this lookup to pass.
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", ImageView.class);
    target.llZan = Utils.findRequiredViewAsType(source, R.id.ll_zan, "field 'llZan'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomeWorkListAdapter.MyPhotoViewHolder target = this.target;
    // Guards against a second unbind: the first call set target to null, so this one throws
    // instead of touching a holder that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is cleared here in the same order, so none of the holder's
    // view references outlive the binding.
    target.ivAvatar = null;
    target.tvName = null;
    target.ivSex = null;
    target.tvIdentity = null;
    target.tvCity = null;
    target.ivPerson = null;
    target.ivVerify = null;
    target.ivDanbao = null;
    target.ivFocus = null;
    target.tvFocus = null;
    target.llFocus = null;
    target.ivPhoto1 = null;
    target.ivPhoto2 = null;
    target.ivPhoto3 = null;
    target.ivPhoto4 = null;
    target.ivPhoto5 = null;
    target.ivPhoto6 = null;
    target.ivPhoto7 = null;
    target.ivPhoto8 = null;
    target.ivPhoto9 = null;
    target.rlPhoto = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvTag = null;
    target.tvTag1 = null;
    target.tvTag2 = null;
    target.llTime = null;
    target.tvTime = null;
    target.tvSeen = null;
    target.llSeen = null;
    target.ivZan = null;
    target.lavZan = null;
    target.tvZan = null;
    target.tvCompany = null;
    target.llZan = null;
  }
}
