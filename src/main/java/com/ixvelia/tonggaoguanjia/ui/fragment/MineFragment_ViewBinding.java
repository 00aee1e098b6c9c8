/*
 * Connects a MineFragment to the views of its inflated layout. The constructor looks up each view
 * by resource id in the source view and stores it in a field of the fragment. For 26 of these
 * views it also installs a debouncing click listener that forwards the clicked view to
 * target.onViewClicked, so that one method has to tell the clicks apart by the view's id. The
 * clickable views are kept in this object's own fields because unbind needs them to detach those
 * listeners. The constructor runs once, unbind may run only once, and afterwards the fragment's
 * bound view fields are all null.
 */
package com.ixvelia.tonggaoguanjia.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.ixvelia.tonggaoguanjia.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound, set in the constructor and cleared first in unbind; a null value
   * marks this binding as already released and makes a second unbind call throw.
   */
  private MineFragment target;

  /**
   * Each View field from here on holds a view that received a click listener; it is written only
   * in the constructor and nulled in unbind after its listener is removed.
   */
  private View avatarClickView;

  private View loginClickView;

  private View realnameClickView;

  private View renqiClickView;

  private View fansClickView;

  private View focusClickView;

  private View seenClickView;

  private View personHomeClickView;

  private View collectClickView;

  private View coinClickView;

  private View signClickView;

  private View rect2ClickView;

  private View tonggaoManageClickView;

  private View tonggaoRegisClickView;

  private View realnameStatusClickView;

  private View creditClickView;

  private View helpClickView;

  private View aboutUsClickView;

  private View shareClickView;

  private View companyClickView;

  private View yuedanManageClickView;

  private View yuedanRegClickView;

  private View contactClickView;

  private View aboutUs1ClickView;

  private View vipClickView;

  /**
   * Unlike the others, the view behind this field is never stored on the fragment, so this
   * reference is the only handle the binding keeps to it.
   */
  private View openMoneyClickView;

  /**
   * Looks up every id in source, so source must contain all of them. Butter Knife's Utils throws
   * IllegalStateException, quoting the description string, when an id is missing or the view has
   * another class. One absent id therefore stops construction part way, with earlier fragment
   * fields already assigned and no listeners installed after that point.
   */
  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    // Reused scratch variable that holds each clickable view just long enough to cast it, remember
    // it in a ...ClickView field and attach the listener.
    View view;
    // findRequiredView is used instead of findRequiredViewAsType because the untyped view is also
    // needed for the listener and for avatarClickView; castView then checks that it is a
    // RoundedImageView.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onViewClicked'");
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", RoundedImageView.class);
    avatarClickView = view;
    // The listener captures the constructor parameter target rather than this.target, so nulling
    // the field in unbind does not stop it; only the setOnClickListener(null) calls there detach
    // it. DebouncingOnClickListener drops further clicks until the re-enable step it posts with
    // the first click has run, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passes the actual clicked view, so the shared method can branch on its id; every
        // listener in this class targets this same method.
        target.onViewClicked(clicked);
      }
    });
    // Display-only views are looked up and type-checked in one call and get no listener; a layout
    // whose view has a different class fails here rather than at first use.
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    target.tvProfession = Utils.findRequiredViewAsType(source, R.id.tv_profession, "field 'tvProfession'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_login, "field 'llLogin' and method 'onViewClicked'");
    target.llLogin = Utils.castView(view, R.id.ll_login, "field 'llLogin'", LinearLayout.class);
    loginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvRealname = Utils.findRequiredViewAsType(source, R.id.tv_realname, "field 'tvRealname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_realname, "field 'llRealname' and method 'onViewClicked'");
    target.llRealname = Utils.castView(view, R.id.ll_realname, "field 'llRealname'", LinearLayout.class);
    realnameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvRenqi = Utils.findRequiredViewAsType(source, R.id.tv_renqi, "field 'tvRenqi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_renqi, "field 'llRenqi' and method 'onViewClicked'");
    target.llRenqi = Utils.castView(view, R.id.ll_renqi, "field 'llRenqi'", LinearLayout.class);
    renqiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tvFans'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_fans, "field 'llFans' and method 'onViewClicked'");
    target.llFans = Utils.castView(view, R.id.ll_fans, "field 'llFans'", LinearLayout.class);
    fansClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvFocus = Utils.findRequiredViewAsType(source, R.id.tv_focus, "field 'tvFocus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_focus, "field 'llFocus' and method 'onViewClicked'");
    target.llFocus = Utils.castView(view, R.id.ll_focus, "field 'llFocus'", LinearLayout.class);
    focusClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvSeen = Utils.findRequiredViewAsType(source, R.id.tv_seen, "field 'tvSeen'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_seen, "field 'llSeen' and method 'onViewClicked'");
    target.llSeen = Utils.castView(view, R.id.ll_seen, "field 'llSeen'", LinearLayout.class);
    seenClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // llActorInfo and llPerson get no listener here, so clicks on them are not forwarded to
    // onViewClicked by this binding.
    target.llActorInfo = Utils.findRequiredViewAsType(source, R.id.ll_actor_info, "field 'llActorInfo'", LinearLayout.class);
    target.llPerson = Utils.findRequiredViewAsType(source, R.id.ll_person, "field 'llPerson'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_person_home, "field 'llPersonHome' and method 'onViewClicked'");
    target.llPersonHome = Utils.castView(view, R.id.ll_person_home, "field 'llPersonHome'", LinearLayout.class);
    personHomeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_collect, "field 'llCollect' and method 'onViewClicked'");
    target.llCollect = Utils.castView(view, R.id.ll_collect, "field 'llCollect'", LinearLayout.class);
    collectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_coin, "field 'llCoin' and method 'onViewClicked'");
    target.llCoin = Utils.castView(view, R.id.ll_coin, "field 'llCoin'", LinearLayout.class);
    coinClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivSign = Utils.findRequiredViewAsType(source, R.id.iv_sign, "field 'ivSign'", ImageView.class);
    target.ivFindNew = Utils.findRequiredViewAsType(source, R.id.iv_find_new, "field 'ivFindNew'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_sign, "field 'llSign' and method 'onViewClicked'");
    target.llSign = Utils.castView(view, R.id.ll_sign, "field 'llSign'", LinearLayout.class);
    signClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // rlRect1 is bound for display only, while rlRect2 right after it gets a listener.
    target.rlRect1 = Utils.findRequiredViewAsType(source, R.id.rl_rect1, "field 'rlRect1'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_rect2, "field 'rlRect2' and method 'onViewClicked'");
    target.rlRect2 = Utils.castView(view, R.id.rl_rect2, "field 'rlRect2'", RelativeLayout.class);
    rect2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // onViewClicked receives only the view, so its id is what separates this row's clicks from
    // those of every other wired view.
    view = Utils.findRequiredView(source, R.id.ll_tonggao_manage, "field 'llTonggaoManage' and method 'onViewClicked'");
    target.llTonggaoManage = Utils.castView(view, R.id.ll_tonggao_manage, "field 'llTonggaoManage'", LinearLayout.class);
    tonggaoManageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tonggao_regis, "field 'llTonggaoRegis' and method 'onViewClicked'");
    target.llTonggaoRegis = Utils.castView(view, R.id.ll_tonggao_regis, "field 'llTonggaoRegis'", LinearLayout.class);
    tonggaoRegisClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_realname_status, "field 'llRealnameStatus' and method 'onViewClicked'");
    target.llRealnameStatus = Utils.castView(view, R.id.ll_realname_status, "field 'llRealnameStatus'", LinearLayout.class);
    realnameStatusClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_credit, "field 'llCredit' and method 'onViewClicked'");
    target.llCredit = Utils.castView(view, R.id.ll_credit, "field 'llCredit'", LinearLayout.class);
    creditClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_help, "field 'llHelp' and method 'onViewClicked'");
    target.llHelp = Utils.castView(view, R.id.ll_help, "field 'llHelp'", LinearLayout.class);
    helpClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about_us, "field 'llAboutUs' and method 'onViewClicked'");
    target.llAboutUs = Utils.castView(view, R.id.ll_about_us, "field 'llAboutUs'", LinearLayout.class);
    aboutUsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llRect3 = Utils.findRequiredViewAsType(source, R.id.ll_rect3, "field 'llRect3'", LinearLayout.class);
    // Required like every other id here: a layout without myscroll_view makes the whole binding
    // throw.
    target.myscrollView = Utils.findRequiredViewAsType(source, R.id.myscroll_view, "field 'myscrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    shareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_company, "field 'llCompany' and method 'onViewClicked'");
    target.llCompany = Utils.castView(view, R.id.ll_company, "field 'llCompany'", LinearLayout.class);
    companyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yuedan_manage, "field 'llYuedanManage' and method 'onViewClicked'");
    target.llYuedanManage = Utils.castView(view, R.id.ll_yuedan_manage, "field 'llYuedanManage'", LinearLayout.class);
    yuedanManageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yuedan_reg, "field 'llYuedanReg' and method 'onViewClicked'");
    target.llYuedanReg = Utils.castView(view, R.id.ll_yuedan_reg, "field 'llYuedanReg'", LinearLayout.class);
    yuedanRegClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_contact, "field 'llContact' and method 'onViewClicked'");
    target.llContact = Utils.castView(view, R.id.ll_contact, "field 'llContact'", LinearLayout.class);
    contactClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // ll_about_us1 is a separate id from ll_about_us above, with its own fragment field and its
    // own listener.
    view = Utils.findRequiredView(source, R.id.ll_about_us1, "field 'llAboutUs1' and method 'onViewClicked'");
    target.llAboutUs1 = Utils.castView(view, R.id.ll_about_us1, "field 'llAboutUs1'", LinearLayout.class);
    aboutUs1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // This run of avatar and VIP views is display-only; of this group only rlVip gets a click
    // listener.
    target.llRect4 = Utils.findRequiredViewAsType(source, R.id.ll_rect4, "field 'llRect4'", LinearLayout.class);
    target.llSecond = Utils.findRequiredViewAsType(source, R.id.ll_second, "field 'llSecond'", LinearLayout.class);
    target.ivAvatarVipBg = Utils.findRequiredViewAsType(source, R.id.iv_avatar_vip_bg, "field 'ivAvatarVipBg'", RoundedImageView.class);
    target.ivAvatarVip = Utils.findRequiredViewAsType(source, R.id.iv_avatar_vip, "field 'ivAvatarVip'", ImageView.class);
    target.rlAvatar = Utils.findRequiredViewAsType(source, R.id.rl_avatar, "field 'rlAvatar'", RelativeLayout.class);
    target.tvVipText = Utils.findRequiredViewAsType(source, R.id.tv_vip_text, "field 'tvVipText'", TextView.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_vip, "field 'rlVip' and method 'onViewClicked'");
    target.rlVip = Utils.castView(view, R.id.rl_vip, "field 'rlVip'", RelativeLayout.class);
    vipClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // ll_open_money is only clicked, never stored on the fragment, so the description names the
    // method alone and no castView check is made; any View subclass is accepted.
    view = Utils.findRequiredView(source, R.id.ll_open_money, "method 'onViewClicked'");
    openMoneyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Copies target into a local and nulls the field before anything else, so a second call hits the
   * guard and throws IllegalStateException instead of touching the views twice.
   */
  @Override
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every fragment field assigned in the constructor is set back to null here, in the same
    // order, so the fragment stops holding the old view tree; a binding added to the constructor
    // needs a matching line here.
    target.ivAvatar = null;
    target.tvNickName = null;
    target.tvProfession = null;
    target.llLogin = null;
    target.tvRealname = null;
    target.llRealname = null;
    target.tvRenqi = null;
    target.llRenqi = null;
    target.tvFans = null;
    target.llFans = null;
    target.tvFocus = null;
    target.llFocus = null;
    target.tvSeen = null;
    target.llSeen = null;
    target.llActorInfo = null;
    target.llPerson = null;
    target.llPersonHome = null;
    target.llCollect = null;
    target.llCoin = null;
    target.ivSign = null;
    target.ivFindNew = null;
    target.llSign = null;
    target.rlRect1 = null;
    target.rlRect2 = null;
    target.llTonggaoManage = null;
    target.llTonggaoRegis = null;
    target.llRealnameStatus = null;
    target.llCredit = null;
    target.llHelp = null;
    target.llAboutUs = null;
    target.llRect3 = null;
    target.myscrollView = null;
    target.ivShare = null;
    target.llCompany = null;
    target.llYuedanManage = null;
    target.llYuedanReg = null;
    target.llContact = null;
    target.llAboutUs1 = null;
    target.llRect4 = null;
    target.llSecond = null;
    target.ivAvatarVipBg = null;
    target.ivAvatarVip = null;
    target.rlAvatar = null;
    target.tvVipText = null;
    target.ivVip = null;
    target.rlVip = null;

    // Each listener holds the fragment through the captured constructor parameter, so a view that
    // outlived unbind would otherwise keep forwarding clicks to it and keep it reachable.
    avatarClickView.setOnClickListener(null);
    avatarClickView = null;
    loginClickView.setOnClickListener(null);
    loginClickView = null;
    realnameClickView.setOnClickListener(null);
    realnameClickView = null;
    renqiClickView.setOnClickListener(null);
    renqiClickView = null;
    fansClickView.setOnClickListener(null);
    fansClickView = null;
    focusClickView.setOnClickListener(null);
    focusClickView = null;
    seenClickView.setOnClickListener(null);
    seenClickView = null;
    personHomeClickView.setOnClickListener(null);
    personHomeClickView = null;
    collectClickView.setOnClickListener(null);
    collectClickView = null;
    coinClickView.setOnClickListener(null);
    coinClickView = null;
    signClickView.setOnClickListener(null);
    signClickView = null;
    rect2ClickView.setOnClickListener(null);
    rect2ClickView = null;
    tonggaoManageClickView.setOnClickListener(null);
    tonggaoManageClickView = null;
    tonggaoRegisClickView.setOnClickListener(null);
    tonggaoRegisClickView = null;
    realnameStatusClickView.setOnClickListener(null);
    realnameStatusClickView = null;
    creditClickView.setOnClickListener(null);
    creditClickView = null;
    helpClickView.setOnClickListener(null);
    helpClickView = null;
    aboutUsClickView.setOnClickListener(null);
    aboutUsClickView = null;
    shareClickView.setOnClickListener(null);
    shareClickView = null;
    companyClickView.setOnClickListener(null);
    companyClickView = null;
    yuedanManageClickView.setOnClickListener(null);
    yuedanManageClickView = null;
    yuedanRegClickView.setOnClickListener(null);
    yuedanRegClickView = null;
    contactClickView.setOnClickListener(null);
    contactClickView = null;
    aboutUs1ClickView.setOnClickListener(null);
    aboutUs1ClickView = null;
    vipClickView.setOnClickListener(null);
    vipClickView = null;
    // openMoneyClickView is detached like the others even though the fragment has no field for it;
    // this is the only place its listener is removed.
    openMoneyClickView.setOnClickListener(null);
    openMoneyClickView = null;
  }
}
