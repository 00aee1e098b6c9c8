/*
 * Connects WorkDetailActivity to its layout by finding each id under a root view and storing the
 * cast view in the matching activity field. Fourteen of those views also get a debounced listener
 * that forwards the tapped view to target.onViewClicked, and each of them is kept here as a plain
 * View so unbind() can detach it. Both the static image and the Lottie animation of the bottom
 * collect and zan controls are clickable, so onViewClicked sees four ids for those two controls.
 * unbind() must run at most once per instance.
 */
package com.ixvelia.tonggaoguanjia.ui.work;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvelia.tonggaoguanjia.R;
import com.airbnb.lottie.LottieAnimationView;
import com.ixvelia.tonggaoguanjia.view.MyScrollView;
import com.ixvelia.tonggaoguanjia.view.RoundImgView;
import com.ixvelia.tonggaoguanjia.view.RoundRectLayout;

/**
 * Binds the work detail layout into WorkDetailActivity's fields and sends clicks on the fourteen
 * clickable views to target.onViewClicked (debounced). unbind() clears the fields and listeners.
 */
public class WorkDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(); its null state is what marks the binding as
     * cleared.
     */
    private WorkDetailActivity target;

    /**
     * Fourteen plain View references, one per clickable view, used only by unbind() to remove
     * listeners.
     */
    private View ivBackClickView;
    private View ivAvatarClickView;
    private View ivShareClickView;
    private View ivBottomCollectClickView;
    private View ivBottomZanClickView;
    private View lavBottomZanClickView;
    private View lavBottomCollectClickView;
    private View tvChartClickView;
    private View tvBaomingClickView;
    private View ivJubaoClickView;
    private View llPersonClickView;
    private View tvStatus2BtnClickView;
    private View ivDanbaoClickView;
    private View ivVerifyClickView;

    /**
     * Binds against the decor view, so the content view must be set already; otherwise iv_back,
     * the first lookup, throws IllegalStateException.
     */
    public WorkDetailActivity_ViewBinding(WorkDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Accepts any root that holds every id below; a root missing one stops at the first absent id
     * with an exception, leaving the fields bound before it already set.
     */
    public WorkDetailActivity_ViewBinding(final WorkDetailActivity target, View source) {
        this.target = target;

        // Reused for each clickable view so the same object can be cast into the typed field and
        // saved for cleanup.
        View view;
        // The description string goes into the exception message if iv_back is absent, naming both
        // the field and onViewClicked.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackClickView = view;
        // Taps arriving before the debouncing listener's re-enable step has run are dropped, so
        // one quick double tap on back yields one onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All fourteen listeners call the same method with the tapped view, so
                // onViewClicked distinguishes them by id.
                target.onViewClicked(p0);
            }
        });
        // Plain lookup: the view is required but gets no listener and no saved click view.
        target.llMian = Utils.findRequiredViewAsType(source, R.id.ll_mian, "field 'llMian'", LinearLayout.class);
        // The avatar is the second clickable view; its tap reaches the same onViewClicked as back.
        view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onViewClicked'");
        target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", RoundImgView.class);
        ivAvatarClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // iv_verify is clickable here, unlike the contact screen binding where the same id is only
        // a plain field.
        view = Utils.findRequiredView(source, R.id.iv_verify, "field 'ivVerify' and method 'onViewClicked'");
        target.ivVerify = Utils.castView(view, R.id.iv_verify, "field 'ivVerify'", ImageView.class);
        ivVerifyClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // iv_person is bound plainly even though its neighbours iv_verify and iv_danbao are
        // clickable.
        target.ivPerson = Utils.findRequiredViewAsType(source, R.id.iv_person, "field 'ivPerson'", ImageView.class);
        target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
        target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
        target.tvIdentity = Utils.findRequiredViewAsType(source, R.id.tv_identity, "field 'tvIdentity'", TextView.class);
        target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
        // iv_danbao is clickable too; its saved View is the last but one cleared in unbind().
        view = Utils.findRequiredView(source, R.id.iv_danbao, "field 'ivDanbao' and method 'onViewClicked'");
        target.ivDanbao = Utils.castView(view, R.id.iv_danbao, "field 'ivDanbao'", ImageView.class);
        ivDanbaoClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", ImageView.class);
        target.tvTonggaoNum = Utils.findRequiredViewAsType(source, R.id.tv_tonggao_num, "field 'tvTonggaoNum'", TextView.class);
        target.tvWorkTitle = Utils.findRequiredViewAsType(source, R.id.tv_work_title, "field 'tvWorkTitle'", TextView.class);
        target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
        target.tvTag1 = Utils.findRequiredViewAsType(source, R.id.tv_tag1, "field 'tvTag1'", TextView.class);
        target.tvTag2 = Utils.findRequiredViewAsType(source, R.id.tv_tag2, "field 'tvTag2'", TextView.class);
        target.tvTonggaoUpdataTime = Utils.findRequiredViewAsType(source, R.id.tv_tonggao_updata_time, "field 'tvTonggaoUpdataTime'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        // The photo list is bound as a RecyclerView only; no adapter or layout manager is set
        // here.
        target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
        target.tvTonggaoSeenNum = Utils.findRequiredViewAsType(source, R.id.tv_tonggao_seen_num, "field 'tvTonggaoSeenNum'", TextView.class);
        // The collect control has two clickable views, the image and the Lottie animation; both
        // call onViewClicked, each with its own view.
        view = Utils.findRequiredView(source, R.id.iv_bottom_collect, "field 'ivBottomCollect' and method 'onViewClicked'");
        target.ivBottomCollect = Utils.castView(view, R.id.iv_bottom_collect, "field 'ivBottomCollect'", ImageView.class);
        ivBottomCollectClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // castView throws IllegalStateException if lav_bottom_collect is not a LottieAnimationView
        // in the layout.
        view = Utils.findRequiredView(source, R.id.lav_bottom_collect, "field 'lavBottomCollect' and method 'onViewClicked'");
        target.lavBottomCollect = Utils.castView(view, R.id.lav_bottom_collect, "field 'lavBottomCollect'", LottieAnimationView.class);
        lavBottomCollectClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        // Binding order only matters for which fields are already set when a lookup throws;
        // listeners behave the same whatever their order.
        view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
        target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
        ivShareClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The zan control mirrors collect: the image and the animation views each forward their
        // own taps.
        view = Utils.findRequiredView(source, R.id.iv_bottom_zan, "field 'ivBottomZan' and method 'onViewClicked'");
        target.ivBottomZan = Utils.castView(view, R.id.iv_bottom_zan, "field 'ivBottomZan'", ImageView.class);
        ivBottomZanClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // lav_bottom_zan is the Lottie counterpart of iv_bottom_zan; its saved View is cleared in
        // unbind() right after ivBottomZanClickView.
        view = Utils.findRequiredView(source, R.id.lav_bottom_zan, "field 'lavBottomZan' and method 'onViewClicked'");
        target.lavBottomZan = Utils.castView(view, R.id.lav_bottom_zan, "field 'lavBottomZan'", LottieAnimationView.class);
        lavBottomZanClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlRect1 = Utils.findRequiredViewAsType(source, R.id.rl_rect1, "field 'rlRect1'", RoundRectLayout.class);
        // tv_chart and tv_baoming below are both text buttons routed to onViewClicked and told
        // apart by id.
        view = Utils.findRequiredView(source, R.id.tv_chart, "field 'tvChart' and method 'onViewClicked'");
        target.tvChart = Utils.castView(view, R.id.tv_chart, "field 'tvChart'", TextView.class);
        tvChartClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tv_baoming follows the same find, cast, save, listen sequence; skipping the save step
        // would leave unbind() calling setOnClickListener on a null field and throwing
        // NullPointerException.
        view = Utils.findRequiredView(source, R.id.tv_baoming, "field 'tvBaoming' and method 'onViewClicked'");
        target.tvBaoming = Utils.castView(view, R.id.tv_baoming, "field 'tvBaoming'", TextView.class);
        tvBaomingClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // iv_jubao is the twelfth clickable view; the title and media views after it are bound
        // without listeners.
        view = Utils.findRequiredView(source, R.id.iv_jubao, "field 'ivJubao' and method 'onViewClicked'");
        target.ivJubao = Utils.castView(view, R.id.iv_jubao, "field 'ivJubao'", ImageView.class);
        ivJubaoClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // rl_bottom and iv_bottom are plain fields; only views in the listener blocks forward
        // taps.
        target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
        target.ivBottom = Utils.findRequiredViewAsType(source, R.id.iv_bottom, "field 'ivBottom'", ImageView.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // rl_video is bound as a RoundRectLayout and the player icon as an ImageView; neither is
        // clickable from here.
        target.rlVideo = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rlVideo'", RoundRectLayout.class);
        target.ivVideoPlayer = Utils.findRequiredViewAsType(source, R.id.iv_video_player, "field 'ivVideoPlayer'", ImageView.class);
        target.rlRect2 = Utils.findRequiredViewAsType(source, R.id.rl_rect2, "field 'rlRect2'", RoundRectLayout.class);
        target.rlTonggaoPerson = Utils.findRequiredViewAsType(source, R.id.rl_tonggao_person, "field 'rlTonggaoPerson'", RelativeLayout.class);
        // ll_person is clickable, whereas rl_tonggao_person bound just before it is a plain field
        // only.
        view = Utils.findRequiredView(source, R.id.ll_person, "field 'llPerson' and method 'onViewClicked'");
        target.llPerson = Utils.castView(view, R.id.ll_person, "field 'llPerson'", LinearLayout.class);
        llPersonClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The status2 block is four views; only its button gets a listener, the fourteenth and
        // last one set in the constructor.
        target.llStatus2 = Utils.findRequiredViewAsType(source, R.id.ll_status2, "field 'llStatus2'", LinearLayout.class);
        target.ivState2Icon = Utils.findRequiredViewAsType(source, R.id.iv_state2_icon, "field 'ivState2Icon'", ImageView.class);
        target.tvStatus2Title = Utils.findRequiredViewAsType(source, R.id.tv_status2_title, "field 'tvStatus2Title'", TextView.class);
        target.tvStatus2Content = Utils.findRequiredViewAsType(source, R.id.tv_status2_content, "field 'tvStatus2Content'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_status2_btn, "field 'tvStatus2Btn' and method 'onViewClicked'");
        target.tvStatus2Btn = Utils.castView(view, R.id.tv_status2_btn, "field 'tvStatus2Btn'", TextView.class);
        tvStatus2BtnClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The last lookup; if it succeeds, every field and all fourteen listeners are set.
        target.myscrollView = Utils.findRequiredViewAsType(source, R.id.myscroll_view, "field 'myscrollView'", MyScrollView.class);
    }

    /**
     * Single-use: the target is captured locally and this.target nulled before clearing, so a
     * repeated call cannot clear anything twice.
     */
    @Override
    public void unbind() {
        WorkDetailActivity target = this.target;
        // Throws on any call after the first, because the first call left target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every activity field set in the constructor; a field added there must also be
        // nulled here or the activity keeps a reference to that view.
        target.ivBack = null;
        target.llMian = null;
        target.ivAvatar = null;
        target.ivVerify = null;
        target.ivPerson = null;
        target.tvNickName = null;
        target.ivSex = null;
        target.tvIdentity = null;
        target.tvCity = null;
        target.ivDanbao = null;
        target.tvCompany = null;
        target.tvTonggaoNum = null;
        target.tvWorkTitle = null;
        target.tvTag = null;
        target.tvTag1 = null;
        target.tvTag2 = null;
        target.tvTonggaoUpdataTime = null;
        target.tvContent = null;
        target.rvPhoto = null;
        target.tvTonggaoSeenNum = null;
        target.ivBottomCollect = null;
        target.lavBottomCollect = null;
        target.llBottom = null;
        target.ivShare = null;
        target.ivBottomZan = null;
        target.lavBottomZan = null;
        target.rlRect1 = null;
        target.tvChart = null;
        target.tvBaoming = null;
        target.ivJubao = null;
        target.rlBottom = null;
        target.ivBottom = null;
        target.rlTitle = null;
        target.tvTitle = null;
        target.rlVideo = null;
        target.ivVideoPlayer = null;
        target.rlRect2 = null;
        target.rlTonggaoPerson = null;
        target.llPerson = null;
        target.llStatus2 = null;
        target.ivState2Icon = null;
        target.tvStatus2Title = null;
        target.tvStatus2Content = null;
        target.tvStatus2Btn = null;
        target.myscrollView = null;

        // Removing each listener stops taps on views still on screen from reaching the activity
        // after unbinding; the order of these pairs differs from binding order and has no effect.
        ivBackClickView.setOnClickListener(null);
        // Then drops this binding's own reference to the view.
        ivBackClickView = null;
        ivAvatarClickView.setOnClickListener(null);
        ivAvatarClickView = null;
        ivShareClickView.setOnClickListener(null);
        ivShareClickView = null;
        ivBottomCollectClickView.setOnClickListener(null);
        ivBottomCollectClickView = null;
        ivBottomZanClickView.setOnClickListener(null);
        ivBottomZanClickView = null;
        lavBottomZanClickView.setOnClickListener(null);
        lavBottomZanClickView = null;
        lavBottomCollectClickView.setOnClickListener(null);
        lavBottomCollectClickView = null;
        tvChartClickView.setOnClickListener(null);
        tvChartClickView = null;
        tvBaomingClickView.setOnClickListener(null);
        tvBaomingClickView = null;
        ivJubaoClickView.setOnClickListener(null);
        ivJubaoClickView = null;
        llPersonClickView.setOnClickListener(null);
        llPersonClickView = null;
        tvStatus2BtnClickView.setOnClickListener(null);
        tvStatus2BtnClickView = null;
        ivDanbaoClickView.setOnClickListener(null);
        ivDanbaoClickView = null;
        // iv_verify is the last of the fourteen; afterwards this binding holds no views and no
        // activity.
        ivVerifyClickView.setOnClickListener(null);
        ivVerifyClickView = null;
    }
}
