/*
 * Drives the app's home screens under Robolectric against a stub server. Each test checks what a
 * tap or a load leaves in shared preferences, dialogs, started intents, toasts and the server's
 * own records. Each test first edits the server's data or the stored preferences, then launches
 * MainActivity or hosts one fragment, and reads the results back through the helpers of
 * HomeTestBase. Answers from the server arrive after the taps that cause them, so checks on loaded
 * data sit inside waitFor rather than plain assertions. The server object is shared through a
 * test, and one test replaces it with a new instance started on the same port.
 */
package com.ixvelia.tonggaoguanjia.home;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.ixvelia.tonggaoguanjia.R;
import com.ixvelia.tonggaoguanjia.adapter.BaseListAdapter;
import com.ixvelia.tonggaoguanjia.ui.ImagePreviewActivity;
import com.ixvelia.tonggaoguanjia.ui.MainActivity;
import com.ixvelia.tonggaoguanjia.ui.fragment.HomeFragment;
import com.ixvelia.tonggaoguanjia.ui.fragment.person.PersonHomeZuopinFragment;
import com.ixvelia.tonggaoguanjia.ui.fragment.tonggao.TonggaoHomeFragment;
import com.ixvelia.tonggaoguanjia.ui.fragment.tonggao.TonggaoHomeMainFragment;
import com.ixvelia.tonggaoguanjia.ui.fragment.tonggao.TonggaoHomeNewFragment;
import com.ixvelia.tonggaoguanjia.ui.person.PersonHomeActivity;
import com.ixvelia.tonggaoguanjia.ui.tonggao.TonggaoHongrenDetailActivity;
import com.ixvelia.tonggaoguanjia.ui.verify.VerifyCertificationActivity;
import com.ixvelia.tonggaoguanjia.ui.work.WorkDetailActivity;
import com.ixvelia.tonggaoguanjia.ui.yuedan.SeletePopupHomeActivity;
import com.ixvelia.tonggaoguanjia.utils.SharedPreferenceUtil;
import com.ixvelia.tonggaoguanjia.view.dialog.DownLoadDialog;
import com.ixvelia.tonggaoguanjia.view.dialog.OneButtonDialog;
import com.ixvelia.tonggaoguanjia.view.dialog.SignDialog;
import com.ixvelia.tonggaoguanjia.view.dialog.VersionDialog;

import com.ixvelia.tonggaoguanjia.ui.login.LoginAccountActivity;
import com.umeng.message.PushAgent;
import com.umeng.message.tag.TagManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Map;
import java.util.Set;

public class HomeTest extends HomeTestBase {

    /**
     * The three permissions are handed back to the fragments' onRequestPermissionsResult as the
     * answered request. The first entry is also compared with the first permission the 同城 tab
     * really asked for, so the order of this array matters.
     */
    private static final String[] LOCATION = {android.Manifest.permission.ACCESS_FINE_LOCATION,
            android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.CHANGE_WIFI_STATE};

    @Test
    public void h1SettingsTabsUserSettingsAndTheCache() throws Exception {
        // The user agrees to the terms on the login screen and logs in; the next start runs the push agent.
        LoginAccountActivity login = Robolectric.buildActivity(LoginAccountActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.et_phone)).setText("13800000001");
        ((TextView) login.findViewById(R.id.et_pass)).setText("123456");
        tap(login.findViewById(R.id.iv_select_xieyi));
        tap(login.findViewById(R.id.tv_login));
        // Login counts as finished only when the login screen is finishing and the user record has
        // been written to moka_user_bean. Checking only one of the two could race the other.
        waitFor(() -> login.isFinishing() && SharedPreferenceUtil.getSharedStringData(context(), "moka_user_bean", null) != null);
        Field agent = PushAgent.class.getDeclaredField("instance");   // a new device's agent, with no alias yet
        agent.setAccessible(true);
        // Clearing the static field means the alias and tags checked below can only have been set
        // by the launch that follows, not by an earlier agent.
        agent.set(null, null);
        JsonObject me = server.userBy("user_id", "1001");
        // Three messages and two booking sign-ups are put on the server's user so the badge can be
        // checked as their sum: 3 + 2 gives the "5" asserted below.
        me.addProperty("message_count", 3);
        me.addProperty("yuedan_reg_count", 2);
        MainActivity a = launch();
        // Both fields are private and are read by reflection, because the check needs the exact
        // alias stored under "user_id" and the exact tag set.
        Field aliases = PushAgent.class.getDeclaredField("aliases"), tags = TagManager.class.getDeclaredField("tags");
        aliases.setAccessible(true);
        tags.setAccessible(true);
        PushAgent push = PushAgent.getInstance(context());
        waitFor(() -> {
            try {
                // The alias must map "user_id" to "1001", and the tag set must hold both listed
                // tags. containsAll lets other tags be present as well.
                return "1001".equals(((Map<?, ?>) aliases.get(push)).get("user_id"))
                        && ((Set<?>) tags.get(push.getTagManager())).containsAll(Arrays.asList("city_110100", "演员"));
            } catch (IllegalAccessException e) {
                // The checked exception of the reflective read becomes an AssertionError, so the
                // condition stays a plain boolean lambda and a failed read still fails the test.
                throw new AssertionError(e);
            }
        });
        // The dot is waited for before its text is read, because its number only arrives with the
        // user fetch after launch.
        waitFor(() -> a.findViewById(R.id.tv_dot).getVisibility() == View.VISIBLE);
        assertEquals("5", text(a.getWindow().getDecorView(), R.id.tv_dot));
        assertNotNull(SharedPreferenceUtil.getSharedStringData(context(), "moka_user_bean"));
        // The tab strip sits in the notice home fragment, and its titles follow the server's tgtab
        // list in the app settings.
        SlidingTabLayout tabs = find(main(a), TonggaoHomeFragment.class, 0).getView().findViewById(R.id.tab_layout);
        assertEquals(4, tabs.getTabCount());
        // With a logged-in user the first title is 推荐, while the test without a session sees 精选
        // there. So the titles depend on the fetched user settings.
        assertEquals("推荐", tabs.getTitleView(0).getText().toString());
        assertEquals("同城", tabs.getTitleView(2).getText().toString());

        // A later start asks the server again and shows its tabs now.
        appSet().getAsJsonArray("tgtab").remove(3);
        // Before this second launch the fourth tgtab entry (index 3) was removed on the server.
        // The count falling from 4 to 3 shows that the tabs follow the new server answer rather
        // than what the first launch stored.
        MainActivity b = launch();
        SlidingTabLayout again = find(main(b), TonggaoHomeFragment.class, 0).getView().findViewById(R.id.tab_layout);
        assertEquals(3, again.getTabCount());
    }

    @Test
    public void h1UserSettingsFetchedOnShowBeforeTheTabsAreBuilt() throws Exception {
        login("1001");
        int port = Integer.parseInt(server.url().replaceAll(".*:", ""));
        server.stop();   // no network at the start: no settings, no tabs
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The failed start is seen only through this toast. Waiting for it makes sure the failure
        // happened before the server comes back.
        waitFor(() -> "网络异常，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        server = com.ixvelia.stubserver.StubServer.start(port);
        // With personal_changge set, leaving the first tab and showing it again is what brings the
        // user settings. The test passes once moka_user_bean is written.
        SharedPreferenceUtil.setSharedBooleanData(context(), "personal_changge", true);
        a.switchTab(1);
        a.switchTab(0);
        waitFor(() -> SharedPreferenceUtil.getSharedStringData(context(), "moka_user_bean", null) != null);
    }

    @Test
    public void h1WithoutASessionThereAreNoUserSettings() {
        MainActivity a = launch();
        SlidingTabLayout tabs = find(main(a), TonggaoHomeFragment.class, 0).getView().findViewById(R.id.tab_layout);
        assertEquals("精选", tabs.getTitleView(0).getText().toString());
        assertNull(SharedPreferenceUtil.getSharedStringData(context(), "moka_user_bean", null));
        // Signing needs a session, so without one the sign tap starts the login screen, checked by
        // its class name as a string.
        tap(a.findViewById(R.id.iv_sign));
        assertEquals("com.ixvelia.tonggaoguanjia.ui.login.LoginActivity", shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void h2SignOnceADayOrTheRealNamePrompt() {
        login("1001");
        MainActivity a = launch();
        tap(a.findViewById(R.id.iv_sign));
        waitFor(() -> dialog(SignDialog.class) != null);
        // The first sign of the day sets two things, the local isSign flag and the server record's
        // issign, and opens SignDialog.
        assertTrue(SharedPreferenceUtil.getSharedBooleanData(context(), "isSign", false));
        assertTrue(server.userBy("user_id", "1001").get("issign").getAsBoolean());
        dialog(SignDialog.class).dismiss();
        // The dialog is dismissed first so the second tap is made on the bare screen. On the same
        // day it gets only the 今天已经签到过了 toast.
        tap(a.findViewById(R.id.iv_sign));
        waitFor(() -> "今天已经签到过了".equals(ShadowToast.getTextOfLatestToast()));

        // For user 1002 the server refuses the sign. The one-button dialog titled 签到失败 then leads
        // to real-name verification when it is confirmed.
        login("1002");
        MainActivity b = launch();
        tap(b.findViewById(R.id.iv_sign));
        waitFor(() -> dialog(OneButtonDialog.class) != null);
        Dialog d = dialog(OneButtonDialog.class);
        assertEquals("签到失败", text(d.getWindow().getDecorView(), R.id.tv_title));
        tap(d.findViewById(R.id.tv_sure));
        assertEquals(VerifyCertificationActivity.class.getName(), shadowOf(b).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void h3VersionDialogDownloadAfterTheStorageGrantAndForcedUpdate() {
        // Setting isnew to 0 in the server's version data is what makes the version dialog appear
        // at this launch, with 2.1.0 in its text.
        appSet().getAsJsonObject("version").addProperty("isnew", 0);
        MainActivity a = launch();
        waitFor(() -> dialog(VersionDialog.class) != null);
        Dialog v = dialog(VersionDialog.class);
        assertEquals("发现新版本 2.1.0", text(v.getWindow().getDecorView(), R.id.tv_version));
        tap(v.findViewById(R.id.tv_update));
        // The update tap first asks for storage permission with MainFragment's request code.
        // Robolectric does not answer permission requests by itself, so the result is delivered by
        // hand: denied first, then granted.
        assertEquals(MainFragmentCode.WRITE, shadowOf(a).getLastRequestedPermission().requestCode);
        a.onRequestPermissionsResult(MainFragmentCode.WRITE, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("获取授权失败", ShadowToast.getTextOfLatestToast());
        a.onRequestPermissionsResult(MainFragmentCode.WRITE, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        // Only the granted answer opens the download dialog. The denied one ends at the 获取授权失败
        // toast.
        assertTrue(dialog(DownLoadDialog.class).isShowing());

        // A forced update cannot be closed; leaving it quits the app.
        SharedPreferenceUtil.setSharedStringData(context(), "AppSetInfor", "");
        // With must_update set to 1 the next version dialog is forced: its close control is gone,
        // and dismissing it finishes the activity.
        appSet().getAsJsonObject("version").addProperty("must_update", 1);
        MainActivity b = launch();
        // The dialog must be a different instance from v, the first activity's dialog, and must be
        // showing. Without the inequality the wait could pass on the old one.
        waitFor(() -> dialog(VersionDialog.class) != v && dialog(VersionDialog.class).isShowing());
        assertEquals(View.GONE, dialog(VersionDialog.class).findViewById(R.id.tv_close).getVisibility());
        dialog(VersionDialog.class).dismiss();
        waitFor(b::isFinishing);
    }

    @Test
    public void h4NoticeListPagesOpensAndPicksACity() {
        MainActivity a = launch();
        TonggaoHomeNewFragment first = find(main(a), TonggaoHomeNewFragment.class, 0);
        // The first page gives 11 rows. Each getData(false) asks for the next page, and the second
        // page adds two rows, giving 13.
        waitFor(() -> count(first) == 11);
        first.getData(false);
        waitFor(() -> count(first) == 13);
        first.getData(false);   // the cursor is past the last notice: nothing more
        // data_count is a static field of BaseListAdapter, so its 0 reflects the most recent load,
        // here the empty third page.
        waitFor(() -> count(first) == 13 && BaseListAdapter.data_count == 0);
        row(list(first), 0).performClick();
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(TonggaoHongrenDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Row 0 is notice 2011, and the detail screen receives that id in the item_id extra.
        assertEquals("2011", detail.getStringExtra("item_id"));

        // A tap straight on 同城 (its scroll ended): the page, created in view, loads the located city's
        // notices, and the first page, dropped by the pager, goes quietly.
        item("tonggaos", "2013").getAsJsonArray("tab_ids").remove(new JsonPrimitive("3"));
        // Before this, notice 2013 lost tab id "3", which takes it out of the 同城 list. Two notices
        // are then left in the located city. Location is granted and a position set before the
        // pager moves, so the city page can locate as soon as it is created.
        grantLocation();
        locateAt("深圳市", "440305");
        ViewPager pager = find(main(a), TonggaoHomeFragment.class, 0).getView().findViewById(R.id.vp_main);
        first.getData(true);   // answered after the pager dropped the page
        // Passing false jumps to page 2 without animation, so the page change is complete at once,
        // like a tap whose scroll has ended.
        pager.setCurrentItem(2, false);
        TonggaoHomeNewFragment city = page(pager, 2);
        waitFor(() -> count(city) == 4);   // header + the 2 notices left in 深圳市 + footer
        // Page 0 is two away from page 2 and has been dropped, so its view is gone while the
        // answer to the getData(true) call above is still due.
        assertNull(first.getView());
        // The location header opens the city picker; its first city is 北京市.
        row(list(city), 0).performClick();
        // The header opens the city picker, and 确定 confirms its first choice, 北京市. The list then
        // reloads for that city.
        withText(a.getWindow().getDecorView(), "确定").performClick();
        waitFor(() -> count(city) == 5);   // header + 3 notices in 北京市 + footer
        // s_city_name holds the whole label, prefix included, while s_city holds the city code.
        assertEquals("当前城市：北京市", SharedPreferenceUtil.getSharedStringData(context(), "s_city_name"));
        assertEquals("110100", SharedPreferenceUtil.getSharedStringData(context(), "s_city"));
        // Moving to page 3 leaves page 1 two away, so its view is dropped as well.
        pager.setCurrentItem(3);   // the pager drops 红人 too
        assertNull(page(pager, 1).getView());
    }

    @Test
    public void h5BookingsCollectProfileImagesAndTheLocatedCity() {
        login("1001");
        grantLocation();
        locateAt("深圳市", "440305");
        MainActivity a = launch();
        HomeFragment latest = find(main(a), HomeFragment.class, 0);
        waitFor(() -> count(latest) == 11);
        // The booking list shows 11 rows. Collecting adds 1001 to the booking's collect_users on
        // the server, and the second tap removes it again.
        View first = row(latest.rvMain, 0);
        first.findViewById(R.id.iv_collect).performClick();
        waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(item("yuedans", "2031").getAsJsonArray("collect_users").contains(new JsonPrimitive("1001")));
        // The row is looked up again instead of reusing first, because a change can rebind the
        // list's views.
        row(latest.rvMain, 0).findViewById(R.id.iv_collect).performClick();
        waitFor(() -> "取消收藏".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(item("yuedans", "2031").getAsJsonArray("collect_users").contains(new JsonPrimitive("1001")));

        row(latest.rvMain, 0).findViewById(R.id.iv_avatar).performClick();
        Intent profile = shadowOf(a).getNextStartedActivity();
        assertEquals(PersonHomeActivity.class.getName(), profile.getComponent().getClassName());
        // The avatar opens the page of the booking's publisher, 2002, not that of the logged-in
        // 1001.
        assertEquals("2002", profile.getStringExtra("userId"));
        row(latest.rvMain, 0).findViewById(R.id.iv_photo1).performClick();
        assertEquals(ImagePreviewActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // 同城约单: located in 深圳 (440305 → 440300), only bookings there; the place is saved for the user.
        ((ViewPager) main(a).getView().findViewById(R.id.vp_main)).setCurrentItem(1);
        // Page 1 of the outer pager holds the booking home, and page 1 of its inner pager holds
        // the same-city bookings.
        TonggaoHomeMainFragment yuedan = find(main(a), TonggaoHomeMainFragment.class, 0);
        ((ViewPager) yuedan.getView().findViewById(R.id.vp_main)).setCurrentItem(1);
        HomeFragment same = find(main(a), HomeFragment.class, 1);
        waitFor(() -> count(same) == 5);
        // The header shows the located city's name, while s_home_city stores the code used for the
        // same-city list.
        assertEquals("440300", SharedPreferenceUtil.getSharedStringData(context(), "s_home_city"));
        assertEquals("当前定位：深圳市", text(row(same.rvMain, 0), R.id.tv_location));
        // The located place is also sent to the server. This is seen when the user record gains a
        // location property.
        waitFor(() -> server.userBy("user_id", "1001").has("location"));

        // On to 约摄影师 while 最新约单 still refreshes: the pager drops 最新约单 (its late answer goes quietly)
        // and shows the photographer bookings.
        latest.getYuedanListData(true);
        ((ViewPager) yuedan.getView().findViewById(R.id.vp_main)).setCurrentItem(2);
        // The refresh started just before the page change answers after the pager has dropped
        // 最新约单, so its answer arrives with no view.
        assertNull(latest.getView());
        HomeFragment photo = page(yuedan.getView().findViewById(R.id.vp_main), 2);
        waitFor(() -> count(photo) == 5);   // the 4 photographer bookings + footer
    }

    @Test
    public void h6FilterChosenSavedAndTheTabReloaded() {
        // A notice filter saved for the first notice tab shows on its button, and not on the next tab's.
        SharedPreferenceUtil.setSharedStringData(context(), "tonggaoSelectIndex0", "{\"provinceId\":\"110000\"}");
        // The saved notice filter has one condition, provinceId, so the button reads 筛选·1. Its key
        // ends in the tab index, so the next tab finds nothing and shows plain 筛选.
        MainActivity a = launch();
        TonggaoHomeFragment notices = find(main(a), TonggaoHomeFragment.class, 0);
        assertEquals("筛选·1", text(notices.getView(), R.id.tv_change));
        ((ViewPager) notices.getView().findViewById(R.id.vp_main)).setCurrentItem(1);
        assertEquals("筛选", text(notices.getView(), R.id.tv_change));

        ((ViewPager) main(a).getView().findViewById(R.id.vp_main)).setCurrentItem(1);
        TonggaoHomeMainFragment yuedan = find(main(a), TonggaoHomeMainFragment.class, 0);
        HomeFragment latest = find(main(a), HomeFragment.class, 0);
        waitFor(() -> count(latest) == 11);
        // Before any filter, the first booking carries the tag 写真. The server's tags are then
        // emptied, so the reload after filtering can be told apart by the hidden tag.
        assertEquals("写真", text(row(latest.rvMain, 0), R.id.tv_tag));
        for (JsonElement e : server.array("yuedans")) {
            e.getAsJsonObject().add("tags_name", new JsonArray());   // the publishers drop their tags
        }
        // The filter screen is only started here. The test then builds it itself from the captured
        // intent, which carries type "home".
        tap(yuedan.getView().findViewById(R.id.ll_change));
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(SeletePopupHomeActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("home", open.getStringExtra("type"));

        // First use: nothing stored yet. 女 as the publisher's sex, then confirm.
        SeletePopupHomeActivity filter = Robolectric.buildActivity(SeletePopupHomeActivity.class, open).setup().get();
        // The identity choices come from the server, so the screen is used only once 约商家 appears.
        waitFor(() -> withText(filter.findViewById(R.id.flow_layout_indenty), "约商家") != null);
        withText(filter.findViewById(R.id.flow_layou_sex), "女").performClick();
        // tv_title2 counts the chosen conditions: one after picking 女.
        assertEquals("1", text(filter.getWindow().getDecorView(), R.id.tv_title2));
        tap(filter.findViewById(R.id.tv_sure));
        assertEquals(Activity.RESULT_OK, shadowOf(filter).getResultCode());
        // 女 is stored as sex_id "2" under homeSelectIndex0, the key of booking tab 0.
        assertTrue(SharedPreferenceUtil.getSharedStringData(context(), "homeSelectIndex0").contains("\"sex_id\":\"2\""));

        // The result is delivered to MainActivity by hand. This is what relabels the button and
        // reloads the list.
        shadowOf(a).receiveResult(open, Activity.RESULT_OK, new Intent());
        assertEquals("筛选·1", text(yuedan.getView(), R.id.tv_change));
        waitFor(() -> count(latest) == 5);   // the 4 bookings of 阿May + footer
        // The tag view is gone because the publishers' tags were emptied on the server before the
        // reload.
        assertEquals(View.GONE, row(latest.rvMain, 0).findViewById(R.id.tv_tag).getVisibility());
        ((ViewPager) yuedan.getView().findViewById(R.id.vp_main)).setCurrentItem(1);   // no filter saved there
        assertEquals("筛选", text(yuedan.getView(), R.id.tv_change));

        // Reset clears the stored filter (sex back to "0").
        SeletePopupHomeActivity again = Robolectric.buildActivity(SeletePopupHomeActivity.class, open).setup().get();
        // Reopened from the same intent, reset rewrites the stored filter with sex_id back to "0"
        // rather than removing the key.
        tap(again.findViewById(R.id.tv_restart));
        assertTrue(SharedPreferenceUtil.getSharedStringData(context(), "homeSelectIndex0").contains("\"sex_id\":\"0\""));
    }

    @Test
    public void h6NoticeFilterFirstUseTakesTheLocatedCity() {
        grantLocation();
        locateAt("深圳市", "440305");
        // The "tonggao" type with positionFrag 0 opens the notice filter of the first tab, whose
        // saved key is tonggaoSelectIndex0.
        Intent open = new Intent(context(), SeletePopupHomeActivity.class).putExtra("type", "tonggao").putExtra("positionFrag", 0);
        SeletePopupHomeActivity filter = Robolectric.buildActivity(SeletePopupHomeActivity.class, open).setup().get();
        // The city button reads 选择定位城市 once the location is known. Tapping it fills the area with
        // the located city and counts one condition.
        waitFor(() -> "选择定位城市".equals(text(filter.getWindow().getDecorView(), R.id.tv_city_select)));
        tap(filter.findViewById(R.id.tv_city_select));
        assertEquals("深圳市", text(filter.getWindow().getDecorView(), R.id.tv_area));
        assertEquals("1", text(filter.getWindow().getDecorView(), R.id.tv_title2));
        tap(filter.findViewById(R.id.tv_sure));
        // The stored cityId is 440300, not the located 440305, the same mapping as in the booking
        // test.
        assertTrue(SharedPreferenceUtil.getSharedStringData(context(), "tonggaoSelectIndex0").contains("\"cityId\":\"440300\""));
    }

    @Test
    public void h7WorksFeedLikeFollowDetailFilterAndReTap() {
        login("1001");
        MainActivity a = launch();
        ((ViewPager) main(a).getView().findViewById(R.id.vp_main)).setCurrentItem(1);
        TonggaoHomeMainFragment yuedan = find(main(a), TonggaoHomeMainFragment.class, 0);
        ViewPager pager = yuedan.getView().findViewById(R.id.vp_main);
        // Tab index 4 of the booking home is titled 作品, and its page is the works list.
        assertEquals("作品", ((SlidingTabLayout) yuedan.getView().findViewById(R.id.tab_layout)).getTitleView(4).getText().toString());
        pager.setCurrentItem(4, false);
        HomeFragment works = page(pager, 4);
        waitFor(() -> count(works) == 3);   // the two video works + footer
        View first = row(works.rvMain, 0);
        // A like changes the counter at once, before the server answers. The server's like_users
        // gains 1001 only later, hence the wait.
        assertEquals("0", text(first, R.id.tv_zan));
        first.findViewById(R.id.ll_zan).performClick();
        // The second like tap below takes the counter back to 0.
        assertEquals("1", text(row(works.rvMain, 0), R.id.tv_zan));
        waitFor(() -> item("works", "2312").getAsJsonArray("like_users").contains(new JsonPrimitive("1001")));
        row(works.rvMain, 0).findViewById(R.id.ll_zan).performClick();
        assertEquals("0", text(row(works.rvMain, 0), R.id.tv_zan));

        row(works.rvMain, 0).findViewById(R.id.ll_focus).performClick();
        waitFor(() -> "已关注".equals(text(row(works.rvMain, 0), R.id.tv_focus)));
        row(works.rvMain, 0).findViewById(R.id.ll_focus).performClick();
        // Unfollowing asks for confirmation through ConfirmDialog, while following goes straight
        // to the server.
        Dialog confirm = dialog(com.ixvelia.tonggaoguanjia.view.dialog.ConfirmDialog.class);
        assertEquals("确定取消关注吗？", text(confirm.getWindow().getDecorView(), R.id.tv_content));
        tap(confirm.findViewById(R.id.tv_sure));
        waitFor(() -> "关注".equals(text(row(works.rvMain, 0), R.id.tv_focus)));

        // The detail, and back from it with a change: the list reloads.
        row(works.rvMain, 0).performClick();
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(WorkDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The work's id reaches the detail screen in the extra named userId.
        assertEquals("2312", detail.getStringExtra("userId"));
        // The server data changes while the detail is open: seven likes and no tags.
        item("works", "2312").addProperty("like_count", 7);
        item("works", "2312").add("tags", new JsonArray());
        // Returning RESULT_OK reloads the list, which then shows 7 likes and a hidden tag.
        shadowOf(a).receiveResult(detail, Activity.RESULT_OK, new Intent());
        waitFor(() -> "7".equals(text(row(works.rvMain, 0), R.id.tv_zan)));
        assertEquals(View.GONE, row(works.rvMain, 0).findViewById(R.id.tv_tag).getVisibility());

        // The home re-tap on this tab takes its list to the top.
        LinearLayoutManager rows = (LinearLayoutManager) works.rvMain.getLayoutManager();
        // scrollToPosition only records the target. The list must be measured and laid out by
        // small before findFirstVisibleItemPosition reports the new position.
        works.rvMain.scrollToPosition(1);
        small(works.rvMain);
        assertEquals(1, rows.findFirstVisibleItemPosition());
        // Tapping the home tab while already on it takes the works list back to row 0.
        tap(a.findViewById(R.id.ll_home));
        small(works.rvMain);
        assertEquals(0, rows.findFirstVisibleItemPosition());

        // The filter screen of this tab offers identities; 经纪人 leaves the one video work of 2303.
        item("works", "2315").addProperty("type", 1);
        // Work 2315 is first given type 1, and it is the work left after the 经纪人 filter, as the
        // detail opened at the end shows.
        tap(yuedan.getView().findViewById(R.id.ll_change));
        Intent open = shadowOf(a).getNextStartedActivity();
        // The filter screen receives the tab index as positionFrag, here 4.
        assertEquals(4, open.getIntExtra("positionFrag", -1));
        SeletePopupHomeActivity filter = Robolectric.buildActivity(SeletePopupHomeActivity.class, open).setup().get();
        waitFor(() -> withText(filter.findViewById(R.id.flow_layout_indenty), "经纪人") != null);
        withText(filter.findViewById(R.id.flow_layout_indenty), "经纪人").performClick();
        tap(filter.findViewById(R.id.tv_sure));
        shadowOf(a).receiveResult(open, Activity.RESULT_OK, new Intent());
        assertEquals("筛选·1", text(yuedan.getView(), R.id.tv_change));
        // Two rows remain: the single work and the footer.
        waitFor(() -> count(works) == 2);
        row(works.rvMain, 0).performClick();
        assertEquals("2315", shadowOf(a).getNextStartedActivity().getStringExtra("userId"));
    }

    @Test
    public void photoWorkRowsTakenByAnotherWorkShowItsLikeAndTags() {
        login("1001");
        // User 2301's profile works list is hosted on its own, outside MainActivity.
        PersonHomeZuopinFragment works = host(PersonHomeZuopinFragment.newInstance(0, "2301", "home"));
        waitFor(() -> count(works) == 3);   // the photo works 2311 and 2313 + footer
        // Both photo works are liked. The wait covers both server records, so each like has gone
        // through.
        row(list(works), 0).findViewById(R.id.ll_zan).performClick();
        row(list(works), 1).findViewById(R.id.ll_zan).performClick();
        waitFor(() -> item("works", "2311").getAsJsonArray("like_users").contains(new JsonPrimitive("1001"))
                && item("works", "2313").getAsJsonArray("like_users").contains(new JsonPrimitive("1001")));

        // The author publishes a photo work without tags; a follow reloads the list, the new work first.
        JsonObject fresh = item("works", "2313").deepCopy();
        fresh.addProperty("item_id", "2317");
        fresh.addProperty("time", 1765900700L);
        fresh.add("tags", new JsonArray());
        fresh.add("like_users", new JsonArray());
        server.array("works").add(fresh);
        // Following the author reloads the list: four rows, the three works and the footer.
        row(list(works), 0).findViewById(R.id.ll_focus).performClick();
        waitFor(() -> count(works) == 4);
        View first = row(list(works), 0);
        // Row 0 now holds an unliked work without tags, so it shows the still like icon with the
        // animation view hidden, and a hidden tag. It must not keep the liked state or tag of the
        // work that held the row before.
        assertEquals(View.VISIBLE, first.findViewById(R.id.iv_zan).getVisibility());
        assertEquals(View.GONE, first.findViewById(R.id.lav_zan).getVisibility());
        assertEquals(View.GONE, first.findViewById(R.id.tv_tag).getVisibility());
    }

    @Test
    public void locationDeniedStillLoadsBothListKinds() {
        login("1001");
        MainActivity a = launch();
        ((ViewPager) main(a).getView().findViewById(R.id.vp_main)).setCurrentItem(1);
        ((ViewPager) find(main(a), TonggaoHomeMainFragment.class, 0).getView().findViewById(R.id.vp_main)).setCurrentItem(1);
        HomeFragment same = find(main(a), HomeFragment.class, 1);
        waitFor(() -> same.getView() != null);
        // -1 is PackageManager.PERMISSION_DENIED. Denying all three stores agreeLocation false and
        // opens a dialog asking for the permission.
        same.onRequestPermissionsResult(0, LOCATION, new int[]{-1, -1, -1});
        assertFalse(SharedPreferenceUtil.getSharedBooleanData(context(), "agreeLocation", true));
        assertEquals("模卡需获取到您的位置信息，请授权模卡。", text(dialog(com.ixvelia.tonggaoguanjia.view.dialog.ConfirmDialog.class).getWindow().getDecorView(), R.id.tv_content));
        waitFor(() -> count(same) == 12);   // header + 10 of all bookings + footer
        assertEquals("当前定位：定位失败", text(row(same.rvMain, 0), R.id.tv_location));

        // The work tab of the same city shows the failure too and loads its list.
        HomeFragment works = host(HomeFragment.newInstance("work", "1", "5"));
        // Setting the hint does what a pager does when the page comes into view, and the hosted
        // list then loads.
        works.setUserVisibleHint(true);
        works.onRequestPermissionsResult(0, LOCATION, new int[]{-1, -1, -1});
        waitFor(() -> count(works) == 4);   // header + the two video works + footer
        assertEquals("当前定位：定位失败", text(row(works.rvMain, 0), R.id.tv_location));
        // The dialog that asked for the permission asks the unfollow its own way.
        row(works.rvMain, 1).findViewById(R.id.ll_focus).performClick();
        // Following works here as well, and the second tap below asks for the unfollow through
        // ConfirmDialog.
        waitFor(() -> "已关注".equals(text(row(works.rvMain, 1), R.id.tv_focus)));
        row(works.rvMain, 1).findViewById(R.id.ll_focus).performClick();
        assertEquals("确定取消关注吗？", text(dialog(com.ixvelia.tonggaoguanjia.view.dialog.ConfirmDialog.class).getWindow().getDecorView(), R.id.tv_content));
    }

    @Test
    public void locationAskedOnceAnsweredAndAFailedFixShown() {
        MainActivity a = launch();
        ((ViewPager) main(a).getView().findViewById(R.id.vp_main)).setCurrentItem(1);
        ((ViewPager) find(main(a), TonggaoHomeMainFragment.class, 0).getView().findViewById(R.id.vp_main)).setCurrentItem(1);
        HomeFragment same = find(main(a), HomeFragment.class, 1);
        waitFor(() -> same.getView() != null && shadowOf(a).getLastRequestedPermission() != null);
        // Before the permission answer the header shows the 全部 city, so no location was tried yet.
        assertEquals("当前城市：全部", text(row(same.rvMain, 0), R.id.tv_location));   // nothing located before the answer
        grantLocation();
        // 0 is PackageManager.PERMISSION_GRANTED. The grant is set both in the app's permission
        // state and in the answer delivered to the fragment.
        same.onRequestPermissionsResult(0, LOCATION, new int[]{0, 0, 0});
        // The device has no fix (an error): the failure shows and all bookings load, on both list kinds.
        waitFor(() -> count(same) == 12);
        assertEquals("当前定位：定位失败", text(row(same.rvMain, 0), R.id.tv_location));
        login("2302");   // the author of the first work, who can't follow himself: the server says so
        HomeFragment works = host(HomeFragment.newInstance("work", "1", "5"));
        works.setUserVisibleHint(true);
        waitFor(() -> count(works) == 4);
        assertEquals("当前定位：定位失败", text(row(works.rvMain, 0), R.id.tv_location));
        row(works.rvMain, 1).findViewById(R.id.ll_focus).performClick();
        // The server refuses a self-follow with a toast, and the label stays 关注.
        waitFor(() -> "不能关注自己".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("关注", text(row(works.rvMain, 1), R.id.tv_focus));
    }

    @Test
    public void cityTabLocatesOnceGrantedAndLoadsWhenLocatingFails() {
        MainActivity a = launch();
        ViewPager pager = find(main(a), TonggaoHomeFragment.class, 0).getView().findViewById(R.id.vp_main);
        pager.setCurrentItem(2, false);
        TonggaoHomeNewFragment city = page(pager, 2);
        // Idling the main looper runs the work posted when the page was created, including the
        // permission request checked next.
        shadowOf(getMainLooper()).idle();
        // The 同城 tab asks for the permission and locates nothing before the answer.
        assertEquals(LOCATION[0], shadowOf(a).getLastRequestedPermission().requestedPermissions[0]);
        // No answer has come yet, so the failure text must not be showing.
        assertNotEquals("当前定位：定位失败", text(city.getView(), R.id.tv_location));
        // Granted, but the device has no fix: the tab says so and still loads its notices.
        grantLocation();
        city.onRequestPermissionsResult(0, LOCATION, new int[]{0, 0, 0});
        waitFor(() -> count(city) == 12);   // header + the first 10 notices + footer
        assertEquals("当前定位：定位失败", text(city.getView(), R.id.tv_location));
    }

    /** Lays the list out in a short window, as a phone shows it. */
    private static void small(RecyclerView rv) {
        // Both sizes are EXACTLY, 1080 by 300 pixels. The list is then laid out in a window
        // shorter than its content, so the first visible position can move.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 300);
    }

    /** MainFragment's storage-permission request code. */
    private static final class MainFragmentCode {
        /**
         * The request code is read from MainFragment itself, so the permission check and the
         * result delivered by hand stay in step with it.
         */
        static final int WRITE = com.ixvelia.tonggaoguanjia.ui.fragment.MainFragment.REQUEST_WRITE_PERMISSION;
    }
}
