/*
 * Looks up each view of a tonggao entry row by id when the holder is built and stores it in the
 * matching holder field, then nulls those same fields in unbind so the holder no longer points at
 * the row's views. Binding runs once, from the holder's constructor through ButterKnife.bind.
 * Unbind may be called only once, since it clears its own target first and a second call throws.
 */
package com.ixvelia.tonggaoguanjia.adapter.tonggao;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvelia.tonggaoguanjia.R;
import com.ixvelia.tonggaoguanjia.view.RoundCornerImageView;
import com.ixvelia.tonggaoguanjia.view.RoundImgView;

public class TonggaoHomeListAdapter$MyPhotoViewHolder_ViewBinding implements Unbinder {
  private TonggaoHomeListAdapter.MyPhotoViewHolder target;

  /**
   * findRequiredViewAsType fails with a message naming the field if an id is missing from the
   * inflated layout or its view is not of the given class. The entry layout must therefore contain
   * all 29 ids below, each with a compatible view type.
   */
  public TonggaoHomeListAdapter$MyPhotoViewHolder_ViewBinding(
      TonggaoHomeListAdapter.MyPhotoViewHolder target, View source) {
    this.target = target;

    target.tvTonggaoType = Utils.findRequiredViewAsType(source, R.id.tv_tonggao_type, "field 'tvTonggaoType'", TextView.class);
    target.ivTonggaoType = Utils.findRequiredViewAsType(source, R.id.iv_tonggao_type, "field 'ivTonggaoType'", ImageView.class);
    target.rlTonggaoType = Utils.findRequiredViewAsType(source, R.id.rl_tonggao_type, "field 'rlTonggaoType'", LinearLayout.class);
    target.rlAllTonggaoType = Utils.findRequiredViewAsType(source, R.id.rl_all_tonggao_type, "field 'rlAllTonggaoType'", RelativeLayout.class);
    target.ivTitleLogo = Utils.findRequiredViewAsType(source, R.id.iv_title_logo, "field 'ivTitleLogo'", RoundCornerImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.ivTonggaoBg = Utils.findRequiredViewAsType(source, R.id.iv_tonggao_bg, "field 'ivTonggaoBg'", RoundCornerImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvReg = Utils.findRequiredViewAsType(source, R.id.tv_reg, "field 'tvReg'", TextView.class);
    target.tvTonggaoArea = Utils.findRequiredViewAsType(source, R.id.tv_tonggao_area, "field 'tvTonggaoArea'", TextView.class);
    target.llTonggaoArea = Utils.findRequiredViewAsType(source, R.id.ll_tonggao_area, "field 'llTonggaoArea'", LinearLayout.class);
    target.tvTonggaoSex = Utils.findRequiredViewAsType(source, R.id.tv_tonggao_sex, "field 'tvTonggaoSex'", TextView.class);
    target.llTonggaoSex = Utils.findRequiredViewAsType(source, R.id.ll_tonggao_sex, "field 'llTonggaoSex'", LinearLayout.class);
    target.tvTonggaoReward = Utils.findRequiredViewAsType(source, R.id.tv_tonggao_reward, "field 'tvTonggaoReward'", TextView.class);
    target.llTonggaoReward = Utils.findRequiredViewAsType(source, R.id.ll_tonggao_reward, "field 'llTonggaoReward'", LinearLayout.class);
    target.tvTonggaoFans = Utils.findRequiredViewAsType(source, R.id.tv_tonggao_fans, "field 'tvTonggaoFans'", TextView.class);
    target.llTonggaoFans = Utils.findRequiredViewAsType(source, R.id.ll_tonggao_fans, "field 'llTonggaoFans'", LinearLayout.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", RoundImgView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivPerson = Utils.findRequiredViewAsType(source, R.id.iv_person, "field 'ivPerson'", ImageView.class);
    target.ivVerify = Utils.findRequiredViewAsType(source, R.id.iv_verify, "field 'ivVerify'", ImageView.class);
    target.ivDanbao = Utils.findRequiredViewAsType(source, R.id.iv_danbao, "field 'ivDanbao'", ImageView.class);
    // This id is cast to ImageView to match the holder field's declared type, so changing the
    // field's type or the layout view without the other breaks this cast.
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", ImageView.class);
    target.llPerson = Utils.findRequiredViewAsType(source, R.id.ll_person, "field 'llPerson'", LinearLayout.class);
    target.tvUpdatetime = Utils.findRequiredViewAsType(source, R.id.tv_updatetime, "field 'tvUpdatetime'", TextView.class);
    target.tvYueduliang = Utils.findRequiredViewAsType(source, R.id.tv_yueduliang, "field 'tvYueduliang'", TextView.class);
    target.tvBaomingState = Utils.findRequiredViewAsType(source, R.id.tv_baoming_state, "field 'tvBaomingState'", TextView.class);
    target.llTonggaoBaomingNumber = Utils.findRequiredViewAsType(source, R.id.ll_tonggao_baoming_number, "field 'llTonggaoBaomingNumber'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Target is copied to a local before the field is cleared, so the holder's views can still be
    // nulled after this binding marks itself cleared.
    TonggaoHomeListAdapter.MyPhotoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here. A field added above must also be
    // cleared here, or the holder keeps a reference to its old view.
    target.tvTonggaoType = null;
    target.ivTonggaoType = null;
    target.rlTonggaoType = null;
    target.rlAllTonggaoType = null;
    target.ivTitleLogo = null;
    target.tvTitle = null;
    target.tvMoney = null;
    target.ivTonggaoBg = null;
    target.tvContent = null;
    target.tvReg = null;
    target.tvTonggaoArea = null;
    target.llTonggaoArea = null;
    target.tvTonggaoSex = null;
    target.llTonggaoSex = null;
    target.tvTonggaoReward = null;
    target.llTonggaoReward = null;
    target.tvTonggaoFans = null;
    target.llTonggaoFans = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.ivPerson = null;
    target.ivVerify = null;
    target.ivDanbao = null;
    target.tvCompany = null;
    target.llPerson = null;
    target.tvUpdatetime = null;
    target.tvYueduliang = null;
    target.tvBaomingState = null;
    target.llTonggaoBaomingNumber = null;
  }
}
