/*
 * Connects the video post holder's annotated view fields to the views of its item layout and
 * clears them on unbind. The constructor resolves each id under source with a type check and
 * assigns the view directly to the holder, so the holder's fields must not be private. unbind
 * nulls target before clearing the fields, which makes a second call throw.
 */
package com.ixvelia.tonggaoguanjia.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.ixvelia.tonggaoguanjia.R;
import com.ixvelia.tonggaoguanjia.view.RoundImgView;
import com.ixvelia.tonggaoguanjia.view.RoundRectLayout;

public class HomeWorkListAdapter$MyVideoViewHolder_ViewBinding implements Unbinder {
  /**
   * Null only after unbind; the constructor always sets it.
   */
  private HomeWorkListAdapter.MyVideoViewHolder target;

  public HomeWorkListAdapter$MyVideoViewHolder_ViewBinding(HomeWorkListAdapter.MyVideoViewHolder target, View source) {
    this.target = target;

    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", RoundImgView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    target.ivPerson = Utils.findRequiredViewAsType(source, R.id.iv_person, "field 'ivPerson'", ImageView.class);
    target.ivVerify = Utils.findRequiredViewAsType(source, R.id.iv_verify, "field 'ivVerify'", ImageView.class);
    target.ivDanbao = Utils.findRequiredViewAsType(source, R.id.iv_danbao, "field 'ivDanbao'", ImageView.class);
    // tv_company is resolved as an ImageView here, so the layout's view under that id must be an
    // image view or the constructor fails.
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", ImageView.class);
    target.tvIdentity = Utils.findRequiredViewAsType(source, R.id.tv_identity, "field 'tvIdentity'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.ivFocus = Utils.findRequiredViewAsType(source, R.id.iv_focus, "field 'ivFocus'", ImageView.class);
    target.tvFocus = Utils.findRequiredViewAsType(source, R.id.tv_focus, "field 'tvFocus'", TextView.class);
    target.llFocus = Utils.findRequiredViewAsType(source, R.id.ll_focus, "field 'llFocus'", LinearLayout.class);
    // ivVideoPlayer receives the cover image and rlVideo is its frame, which the adapter resizes
    // to the video's aspect ratio. Both must be of the listed classes, or the lookup fails with
    // the quoted field named.
    target.ivVideoPlayer = Utils.findRequiredViewAsType(source, R.id.iv_video_player, "field 'ivVideoPlayer'", ImageView.class);
    target.rlVideo = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rlVideo'", RoundRectLayout.class);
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
    target.lavZan = Utils.findRequiredViewAsType(source, R.id.lav_zan, "field 'lavZan'", LottieAnimationView.class);
    target.tvZan = Utils.findRequiredViewAsType(source, R.id.tv_zan, "field 'tvZan'", TextView.class);
    target.llZan = Utils.findRequiredViewAsType(source, R.id.ll_zan, "field 'llZan'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomeWorkListAdapter.MyVideoViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing a holder twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is reset here, so the holder keeps no view
    // references after unbind.
    target.ivAvatar = null;
    target.tvName = null;
    target.ivSex = null;
    target.ivPerson = null;
    target.ivVerify = null;
    target.ivDanbao = null;
    target.tvCompany = null;
    target.tvIdentity = null;
    target.tvCity = null;
    target.ivFocus = null;
    target.tvFocus = null;
    target.llFocus = null;
    target.ivVideoPlayer = null;
    target.rlVideo = null;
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
    target.llZan = null;
  }
}
