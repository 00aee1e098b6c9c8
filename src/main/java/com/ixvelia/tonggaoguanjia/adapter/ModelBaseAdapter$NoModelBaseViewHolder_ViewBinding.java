/*
 * Connects a holder for text rows to its sixteen views. The constructor, reached through
 * ButterKnife.bind in the holder's constructor, looks up each id in the row and assigns the cast
 * view to the holder field. unbind nulls them all; calls must come in that order, and unbind may
 * run only once.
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
import com.ixvelia.tonggaoguanjia.view.RoundImgView;

public class ModelBaseAdapter$NoModelBaseViewHolder_ViewBinding implements Unbinder {
  private ModelBaseAdapter.NoModelBaseViewHolder target;

  public ModelBaseAdapter$NoModelBaseViewHolder_ViewBinding(
      ModelBaseAdapter.NoModelBaseViewHolder target, View source) {
    this.target = target;

    // Unlike the model row, this layout also has a background avatar view, which the adapter
    // passes to the VIP helper.
    target.ivAvatarVipBg = Utils.findRequiredViewAsType(source, R.id.iv_avatar_vip_bg, "field 'ivAvatarVipBg'", RoundImgView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", RoundImgView.class);
    target.ivAvatarVip = Utils.findRequiredViewAsType(source, R.id.iv_avatar_vip, "field 'ivAvatarVip'", ImageView.class);
    target.rlAvatar = Utils.findRequiredViewAsType(source, R.id.rl_avatar, "field 'rlAvatar'", RelativeLayout.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    target.ivVerify = Utils.findRequiredViewAsType(source, R.id.iv_verify, "field 'ivVerify'", ImageView.class);
    target.ivDanbao = Utils.findRequiredViewAsType(source, R.id.iv_danbao, "field 'ivDanbao'", ImageView.class);
    // tvCompany is looked up as an ImageView to match the holder's declaration.
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", ImageView.class);
    target.tvIdentity = Utils.findRequiredViewAsType(source, R.id.tv_identity, "field 'tvIdentity'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.llPerson = Utils.findRequiredViewAsType(source, R.id.ll_person, "field 'llPerson'", LinearLayout.class);
    target.tvShowText = Utils.findRequiredViewAsType(source, R.id.tv_show_text, "field 'tvShowText'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.rlTonggaoPerson = Utils.findRequiredViewAsType(source, R.id.rl_tonggao_person, "field 'rlTonggaoPerson'", RelativeLayout.class);
    // The field llNoModel is bound to the id ll_person_no_model. Because the names differ, a
    // rename must change the holder annotation and this line together.
    target.llNoModel = Utils.findRequiredViewAsType(source, R.id.ll_person_no_model, "field 'llNoModel'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ModelBaseAdapter.NoModelBaseViewHolder target = this.target;
    // target is null only after an earlier unbind, so a second call throws rather than doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field leaves the holder without view references, so binding data afterwards
    // would hit null fields.
    target.ivAvatarVipBg = null;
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
    target.tvShowText = null;
    target.tvTime = null;
    target.rlTonggaoPerson = null;
    target.llNoModel = null;
  }
}
