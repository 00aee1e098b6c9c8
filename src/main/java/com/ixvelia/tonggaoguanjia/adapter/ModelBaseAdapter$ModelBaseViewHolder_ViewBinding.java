/*
 * Connects a model row holder to the twenty-five views of its layout. ButterKnife.bind, called
 * from the holder's constructor, finds this class by its name and runs the constructor. The
 * constructor looks up each id inside the row and assigns the cast view to the matching holder
 * field, and the adapter later reads those fields while binding data. unbind reverses this by
 * nulling every field, and it may be called only once.
 */
package com.ixvelia.tonggaoguanjia.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvelia.tonggaoguanjia.R;
import com.ixvelia.tonggaoguanjia.view.RoundCornerImageView;
import com.ixvelia.tonggaoguanjia.view.RoundImgView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ModelBaseAdapter$ModelBaseViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder from construction until unbind and is null afterwards, which is how a
   * repeated unbind is detected.
   */
  private ModelBaseAdapter.ModelBaseViewHolder target;

  public ModelBaseAdapter$ModelBaseViewHolder_ViewBinding(ModelBaseAdapter.ModelBaseViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field if the id is missing from
    // the row or the view is not of the requested class. The layout ids, these classes and the
    // holder's field types must therefore stay in step.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", RoundImgView.class);
    target.ivAvatarVip = Utils.findRequiredViewAsType(source, R.id.iv_avatar_vip, "field 'ivAvatarVip'", ImageView.class);
    target.rlAvatar = Utils.findRequiredViewAsType(source, R.id.rl_avatar, "field 'rlAvatar'", RelativeLayout.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    target.ivVerify = Utils.findRequiredViewAsType(source, R.id.iv_verify, "field 'ivVerify'", ImageView.class);
    target.ivDanbao = Utils.findRequiredViewAsType(source, R.id.iv_danbao, "field 'ivDanbao'", ImageView.class);
    // tvCompany is requested as an ImageView to match its declared type in the holder; changing
    // either side alone makes this lookup throw.
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", ImageView.class);
    target.tvIdentity = Utils.findRequiredViewAsType(source, R.id.tv_identity, "field 'tvIdentity'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.llPerson = Utils.findRequiredViewAsType(source, R.id.ll_person, "field 'llPerson'", LinearLayout.class);
    target.ivFocus = Utils.findRequiredViewAsType(source, R.id.iv_focus, "field 'ivFocus'", ImageView.class);
    target.tvFocus = Utils.findRequiredViewAsType(source, R.id.tv_focus, "field 'tvFocus'", TextView.class);
    target.llFocus = Utils.findRequiredViewAsType(source, R.id.ll_focus, "field 'llFocus'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.rlTonggaoPerson = Utils.findRequiredViewAsType(source, R.id.rl_tonggao_person, "field 'rlTonggaoPerson'", RelativeLayout.class);
    target.tflPersonNormalKu = Utils.findRequiredViewAsType(source, R.id.tfl_person_normal_ku, "field 'tflPersonNormalKu'", TagFlowLayout.class);
    // The three photo slots, the third slot's container and the count overlay are separate fields,
    // because the adapter toggles rlPhoto3 and llFmNumber rather than ivPhoto3 alone.
    target.ivPhoto1 = Utils.findRequiredViewAsType(source, R.id.iv_photo1, "field 'ivPhoto1'", RoundCornerImageView.class);
    target.ivPhoto2 = Utils.findRequiredViewAsType(source, R.id.iv_photo2, "field 'ivPhoto2'", RoundCornerImageView.class);
    target.ivPhoto3 = Utils.findRequiredViewAsType(source, R.id.iv_photo3, "field 'ivPhoto3'", RoundCornerImageView.class);
    target.tvFmNumber = Utils.findRequiredViewAsType(source, R.id.tv_fm_number, "field 'tvFmNumber'", TextView.class);
    target.llFmNumber = Utils.findRequiredViewAsType(source, R.id.ll_fm_number, "field 'llFmNumber'", LinearLayout.class);
    target.rlPhoto3 = Utils.findRequiredViewAsType(source, R.id.rl_photo3, "field 'rlPhoto3'", RelativeLayout.class);
    target.llPhoto = Utils.findRequiredViewAsType(source, R.id.ll_photo, "field 'llPhoto'", LinearLayout.class);
    target.llPersonNormal = Utils.findRequiredViewAsType(source, R.id.ll_person_normal, "field 'llPersonNormal'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared before the view fields are, which makes any
    // later call fail the null check.
    ModelBaseAdapter.ModelBaseViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view drops the holder's references to the row, so the adapter must not read
    // these fields after this point.
    target.ivAvatar = null;
    target.ivAvatarVip = null;
    target.rlAvatar = null;
    target.tvNickName = null;
    target.ivSex = null;
    target.ivVerify = null;
    target.ivDanbao = null;
    target.tvCompany = null;
    target.tvIdentity = null;
    target.tvCity = null;
    target.llPerson = null;
    target.ivFocus = null;
    target.tvFocus = null;
    target.llFocus = null;
    target.tvTime = null;
    target.rlTonggaoPerson = null;
    target.tflPersonNormalKu = null;
    target.ivPhoto1 = null;
    target.ivPhoto2 = null;
    target.ivPhoto3 = null;
    target.tvFmNumber = null;
    target.llFmNumber = null;
    target.rlPhoto3 = null;
    target.llPhoto = null;
    target.llPersonNormal = null;
  }
}
