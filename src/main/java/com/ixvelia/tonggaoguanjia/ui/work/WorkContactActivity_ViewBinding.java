/*
 * Connects WorkContactActivity to its layout: each id is looked up under a root view and cast into
 * the matching activity field, and seven of those views also get a debounced listener that hands
 * the tapped view to target.onViewClicked. Those seven views are also held in fields here, because
 * unbind() needs them to detach the listeners after the activity's own fields are nulled. One
 * instance binds once and unbinds once; a second unbind() throws instead of clearing anything.
 */
package com.ixvelia.tonggaoguanjia.ui.work;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvelia.tonggaoguanjia.R;
import com.ixvelia.tonggaoguanjia.view.MyScrollView;
import com.ixvelia.tonggaoguanjia.view.RoundImgView;
import com.ixvelia.tonggaoguanjia.view.RoundRectLayout;

/**
 * Binds the fast-contact layout into WorkContactActivity's fields and sends clicks on the seven
 * clickable views to target.onViewClicked (debounced). tv_open gets its listener in code.
 */
public class WorkContactActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; unbind() sets it to null, and that null is the only signal that bindings
     * are already cleared.
     */
    private WorkContactActivity target;

    /**
     * This and the six fields below hold the clickable views as plain View, only so unbind() can
     * remove their listeners; the non-clickable views get no field here.
     */
    private View llChangeMessageClickView;
    private View tvPermissionButtonClickView;
    private View llTousuClickView;
    private View tvTonggaoErweimaClickView;
    private View llPersonClickView;
    private View ivAvatarClickView;
    private View ivBackClickView;

    /**
     * Uses the window's decor view as the root, so the activity must have set its content view
     * first, otherwise the first required lookup throws IllegalStateException.
     */
    public WorkContactActivity_ViewBinding(WorkContactActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Any root works if every id below exists under it; target is final so the anonymous listeners
     * can capture it.
     */
    public WorkContactActivity_ViewBinding(final WorkContactActivity target, View source) {
        this.target = target;

        // Scratch slot reused for each clickable view, which needs both the uncast View for
        // listener cleanup and a typed field on the activity.
        View view;
        // findRequiredViewAsType throws IllegalStateException, with the quoted field description
        // in its message, when the id is absent or the view is not of the requested class, so a
        // bad layout fails during binding instead of leaving a null field.
        target.tvOpen = Utils.findRequiredViewAsType(source, R.id.tv_open, "field 'tvOpen'", TextView.class);
        // Clickable views are found first and cast separately; the description mentions the method
        // too, so a missing view reports that both the field and the click handler depend on it.
        view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onViewClicked'");
        target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", RoundImgView.class);
        ivAvatarClickView = view;
        // The debouncing listener drops a tap that arrives before the main thread has run its
        // re-enable step after the previous tap, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The view itself is passed on, so onViewClicked has to tell the seven sources
                // apart by their ids.
                target.onViewClicked(p0);
            }
        });
        target.ivAvatarVipBg = Utils.findRequiredViewAsType(source, R.id.iv_avatar_vip_bg, "field 'ivAvatarVipBg'", RoundImgView.class);
        target.ivAvatarVip = Utils.findRequiredViewAsType(source, R.id.iv_avatar_vip, "field 'ivAvatarVip'", ImageView.class);
        target.rlAvatar = Utils.findRequiredViewAsType(source, R.id.rl_avatar, "field 'rlAvatar'", RelativeLayout.class);
        target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
        target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
        target.tvIdentity = Utils.findRequiredViewAsType(source, R.id.tv_identity, "field 'tvIdentity'", TextView.class);
        target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
        target.ivPerson = Utils.findRequiredViewAsType(source, R.id.iv_person, "field 'ivPerson'", ImageView.class);
        target.ivVerify = Utils.findRequiredViewAsType(source, R.id.iv_verify, "field 'ivVerify'", ImageView.class);
        target.ivDanbao = Utils.findRequiredViewAsType(source, R.id.iv_danbao, "field 'ivDanbao'", ImageView.class);
        target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", ImageView.class);
        // ll_person is the second clickable view; it shares the single onViewClicked entry point
        // with the avatar.
        view = Utils.findRequiredView(source, R.id.ll_person, "field 'llPerson' and method 'onViewClicked'");
        target.llPerson = Utils.castView(view, R.id.ll_person, "field 'llPerson'", LinearLayout.class);
        llPersonClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlTonggaoPerson = Utils.findRequiredViewAsType(source, R.id.rl_tonggao_person, "field 'rlTonggaoPerson'", RelativeLayout.class);
        // The text input is only bound; no listener is attached to it here.
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        target.rlRect5 = Utils.findRequiredViewAsType(source, R.id.rl_rect5, "field 'rlRect5'", RoundRectLayout.class);
        target.tvTonggaoHuaMoney = Utils.findRequiredViewAsType(source, R.id.tv_tonggao_hua_money, "field 'tvTonggaoHuaMoney'", TextView.class);
        target.tvTonggaoYuMoney = Utils.findRequiredViewAsType(source, R.id.tv_tonggao_yu_money, "field 'tvTonggaoYuMoney'", TextView.class);
        target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
        target.rlRect1 = Utils.findRequiredViewAsType(source, R.id.rl_rect1, "field 'rlRect1'", RoundRectLayout.class);
        // The back icon has no dedicated listener; its taps reach onViewClicked like the rest.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.tvTonggaoContractName = Utils.findRequiredViewAsType(source, R.id.tv_tonggao_contract_name, "field 'tvTonggaoContractName'", TextView.class);
        target.tvTonggaoContractPhone = Utils.findRequiredViewAsType(source, R.id.tv_tonggao_contract_phone, "field 'tvTonggaoContractPhone'", TextView.class);
        target.llTonggaoContractPhone = Utils.findRequiredViewAsType(source, R.id.ll_tonggao_contract_phone, "field 'llTonggaoContractPhone'", LinearLayout.class);
        target.rlRect2 = Utils.findRequiredViewAsType(source, R.id.rl_rect2, "field 'rlRect2'", RoundRectLayout.class);
        target.tvTonggaoContractWeixin = Utils.findRequiredViewAsType(source, R.id.tv_tonggao_contract_weixin, "field 'tvTonggaoContractWeixin'", TextView.class);
        target.llTonggaoContractWeixin = Utils.findRequiredViewAsType(source, R.id.ll_tonggao_contract_weixin, "field 'llTonggaoContractWeixin'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_tonggao_erweima, "field 'tvTonggaoErweima' and method 'onViewClicked'");
        target.tvTonggaoErweima = Utils.castView(view, R.id.tv_tonggao_erweima, "field 'tvTonggaoErweima'", TextView.class);
        tvTonggaoErweimaClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llTonggaoErweima = Utils.findRequiredViewAsType(source, R.id.ll_tonggao_erweima, "field 'llTonggaoErweima'", LinearLayout.class);
        target.tvPermissionTitle = Utils.findRequiredViewAsType(source, R.id.tv_permission_title, "field 'tvPermissionTitle'", TextView.class);
        target.tvPermissionContent = Utils.findRequiredViewAsType(source, R.id.tv_permission_content, "field 'tvPermissionContent'", TextView.class);
        target.ivPermissionIcon = Utils.findRequiredViewAsType(source, R.id.iv_permission_icon, "field 'ivPermissionIcon'", ImageView.class);
        // tv_permission_button is clickable while the title, content and icon bound just before it
        // are plain fields.
        view = Utils.findRequiredView(source, R.id.tv_permission_button, "field 'tvPermissionButton' and method 'onViewClicked'");
        target.tvPermissionButton = Utils.castView(view, R.id.tv_permission_button, "field 'tvPermissionButton'", TextView.class);
        tvPermissionButtonClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llPermission = Utils.findRequiredViewAsType(source, R.id.ll_permission, "field 'llPermission'", LinearLayout.class);
        target.llNotice = Utils.findRequiredViewAsType(source, R.id.ll_notice, "field 'llNotice'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_tousu, "field 'llTousu' and method 'onViewClicked'");
        target.llTousu = Utils.castView(view, R.id.ll_tousu, "field 'llTousu'", LinearLayout.class);
        llTousuClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlRechargeBottom = Utils.findRequiredViewAsType(source, R.id.rl_recharge_bottom, "field 'rlRechargeBottom'", RelativeLayout.class);
        target.myscrollView = Utils.findRequiredViewAsType(source, R.id.myscroll_view, "field 'myscrollView'", MyScrollView.class);
        // ll_change_message is the seventh and last clickable view; its saved View is the first
        // one cleared in unbind().
        view = Utils.findRequiredView(source, R.id.ll_change_message, "field 'llChangeMessage' and method 'onViewClicked'");
        target.llChangeMessage = Utils.castView(view, R.id.ll_change_message, "field 'llChangeMessage'", LinearLayout.class);
        llChangeMessageClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The constructor ends with the two remaining plain fields; from here all seven listeners
        // are live until unbind().
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvFabu = Utils.findRequiredViewAsType(source, R.id.tv_fabu, "field 'tvFabu'", TextView.class);
    }

    /**
     * Copies target to a local and nulls this.target before any other work, so a repeated call
     * fails fast at the check below rather than clearing twice.
     */
    @Override
    public void unbind() {
        WorkContactActivity target = this.target;
        // Reached only when unbind() has already run on this instance.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every field the constructor filled, so after unbinding the activity holds no
        // references into the old view hierarchy; a field added to the constructor needs a
        // matching line here.
        target.tvOpen = null;
        target.ivAvatar = null;
        target.ivAvatarVipBg = null;
        target.ivAvatarVip = null;
        target.rlAvatar = null;
        target.tvNickName = null;
        target.ivSex = null;
        target.tvIdentity = null;
        target.tvCity = null;
        target.ivPerson = null;
        target.ivVerify = null;
        target.ivDanbao = null;
        target.tvCompany = null;
        target.llPerson = null;
        target.rlTonggaoPerson = null;
        target.etContent = null;
        target.rlRect5 = null;
        target.tvTonggaoHuaMoney = null;
        target.tvTonggaoYuMoney = null;
        target.tvInfo = null;
        target.rlRect1 = null;
        target.ivBack = null;
        target.rlTitle = null;
        target.tvTonggaoContractName = null;
        target.tvTonggaoContractPhone = null;
        target.llTonggaoContractPhone = null;
        target.rlRect2 = null;
        target.tvTonggaoContractWeixin = null;
        target.llTonggaoContractWeixin = null;
        target.tvTonggaoErweima = null;
        target.llTonggaoErweima = null;
        target.tvPermissionTitle = null;
        target.tvPermissionContent = null;
        target.ivPermissionIcon = null;
        target.tvPermissionButton = null;
        target.llPermission = null;
        target.llNotice = null;
        target.llTousu = null;
        target.rlRechargeBottom = null;
        target.myscrollView = null;
        target.llChangeMessage = null;
        target.tvTitle = null;
        target.tvFabu = null;

        // Setting the listener to null removes the debounced handler, so a later tap on a view
        // that is still attached no longer calls into the activity; each of these fields is
        // non-null because the constructor either set all seven or threw.
        llChangeMessageClickView.setOnClickListener(null);
        // The saved View is then dropped so this binding no longer references it either.
        llChangeMessageClickView = null;
        tvPermissionButtonClickView.setOnClickListener(null);
        tvPermissionButtonClickView = null;
        llTousuClickView.setOnClickListener(null);
        llTousuClickView = null;
        tvTonggaoErweimaClickView.setOnClickListener(null);
        tvTonggaoErweimaClickView = null;
        llPersonClickView.setOnClickListener(null);
        llPersonClickView = null;
        ivAvatarClickView.setOnClickListener(null);
        ivAvatarClickView = null;
        ivBackClickView.setOnClickListener(null);
        ivBackClickView = null;
    }
}
