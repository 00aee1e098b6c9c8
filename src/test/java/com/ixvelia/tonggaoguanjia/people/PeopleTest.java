/*
 * Robolectric tests that drive the talent-library tab, a user's home page, the moka lists and the
 * registrations screen through real activities and fragments. They check both the views and the
 * test server's JSON data. Each test builds activities with Robolectric and reaches fragments by
 * walking fragment managers: ku first, then page by its position argument. rows lays a
 * RecyclerView out by hand so view holders exist before row looks them up. Server arrays are
 * edited directly to set up each case. Dialogs are confirmed through sure, which matches the
 * confirm button's label.
 */
package com.ixvelia.tonggaoguanjia.people;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.ixvelia.tonggaoguanjia.AppTest;
import com.ixvelia.tonggaoguanjia.R;
import com.ixvelia.tonggaoguanjia.tencentyun.chat.ChatActivity;
import com.ixvelia.tonggaoguanjia.ui.MadouRechargeActivity;
import com.ixvelia.tonggaoguanjia.ui.MainActivity;
import com.ixvelia.tonggaoguanjia.ui.ReportActivity;
import com.ixvelia.tonggaoguanjia.ui.SettingsYinsiActivity;
import com.ixvelia.tonggaoguanjia.ui.fragment.ModelBaseFragment;
import com.ixvelia.tonggaoguanjia.ui.fragment.PersonKuFragment;
import com.ixvelia.tonggaoguanjia.ui.fragment.moka.MokaMyFragment;
import com.ixvelia.tonggaoguanjia.ui.fragment.moka.MokaOtherFragment;
import com.ixvelia.tonggaoguanjia.ui.fragment.tonggao.TonggaoBaomingFragment;
import com.ixvelia.tonggaoguanjia.ui.login.LoginActivity;
import com.ixvelia.tonggaoguanjia.ui.person.PersonHomeActivity;
import com.ixvelia.tonggaoguanjia.ui.tonggao.TonggaoBaomingActivity;
import com.ixvelia.tonggaoguanjia.ui.verify.VerifyCertificationActivity;
import com.ixvelia.tonggaoguanjia.utils.SharedPreferenceUtil;

import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs P1–P5: the 人才库 tab from the app's start, the user home page, mokas and registrations. */
public class PeopleTest extends AppTest {

    /**
     * Starts MainActivity from the package's launch intent, as the launcher would, then taps
     * ll_actor. It waits until library page 0 has a view and more than one row, meaning at least
     * one item besides the footer.
     */
    private MainActivity launchKu() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class,
                context().getPackageManager().getLaunchIntentForPackage(context().getPackageName())).setup().get();
        a.findViewById(R.id.ll_actor).performClick();
        waitFor(() -> page(a, 0) != null && page(a, 0).getView() != null && rows(page(a, 0)) > 1);
        return a;
    }

    /**
     * Returns the first PersonKuFragment in the activity's fragment manager, or null before the
     * tab has created it. page checks for that null.
     */
    private static PersonKuFragment ku(MainActivity a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof PersonKuFragment) {
                return (PersonKuFragment) f;
            }
        }
        return null;
    }

    /**
     * Finds the library's child page whose arguments hold i under the key "postion". Returns null
     * while the library is missing or not added, so waitFor conditions can call it before the tab
     * exists.
     */
    private static ModelBaseFragment page(MainActivity a, int i) {
        PersonKuFragment ku = ku(a);
        if (ku == null || !ku.isAdded()) {
            return null;
        }
        for (Fragment f : ku.getChildFragmentManager().getFragments()) {
            // Assumes every ModelBaseFragment child was created with arguments; getInt would fail
            // on a null bundle.
            if (f instanceof ModelBaseFragment && f.getArguments().getInt("postion") == i) {
                return (ModelBaseFragment) f;
            }
        }
        return null;
    }

    private static RecyclerView list(Fragment f) {
        // Needs the fragment's view; after the pager drops a page, getView is null and this
        // throws.
        return f.getView().findViewById(R.id.rv_main);
    }

    /** Rows of a list, footer included, after laying it out. */
    private static int rows(Fragment f) {
        RecyclerView rv = list(f);
        // Measuring and laying out to a fixed 1080 by 20000 box makes the RecyclerView bind
        // holders. The tall height keeps every row of these short lists inside the laid-out area,
        // which row depends on.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        return rv.getAdapter().getItemCount();
    }

    private static View row(Fragment f, int position) {
        // The list is laid out first so findViewHolderForAdapterPosition finds a bound holder. A
        // position outside the laid-out rows gives null, and reading itemView then throws.
        rows(f);
        return list(f).findViewHolderForAdapterPosition(position).itemView;
    }

    private static Object field(Object target, String name) throws Exception {
        // getDeclaredField only sees fields declared on the target's own class; an inherited field
        // throws NoSuchFieldException.
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }

    private void sure(String text) {
        // Waits for a showing dialog whose tv_sure reads the given text, then taps it. Matching
        // the label tells apart prompts such as 确定, 去认证 and 去充值.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure)).getText().toString().equals(text));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
    }

    private JsonObject user(String id) {
        // Reads a user record from the test server's data, so assertions see the state left by the
        // app's requests.
        return server.userBy("user_id", id);
    }

    // P1: tabs from the server, the filter sheet applied to the page, the more menu.
    @Test
    public void kuTabsFilterAndMenu() throws Exception {
        MainActivity a = launchKu();
        ViewPager pager = ku(a).getView().findViewById(R.id.vp_main);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(11, rows(page(a, 0)));   // 10 of 12 talents + footer
        ku(a).getView().findViewById(R.id.ll_change).performClick();
        // The filter sheet is a private PopupWindow on the library fragment, reached by reflection
        // through seletePopupWindow.
        PopupWindow sheet = (PopupWindow) field(ku(a), "seletePopupWindow");
        // Takes the third option of the second group in ll_filter_list; the asserts below show
        // that it is the 女 tag.
        View female = ((android.view.ViewGroup) ((android.view.ViewGroup) sheet.getContentView().findViewById(R.id.ll_filter_list)).getChildAt(1)).getChildAt(2);
        female.performClick();
        sheet.getContentView().findViewById(R.id.tv_sure).performClick();
        // Applying the sheet puts the count of chosen tags on tv_change and stores them under
        // selectTagList0.
        assertEquals("筛选·1", ((TextView) ku(a).getView().findViewById(R.id.tv_change)).getText().toString());
        assertTrue(SharedPreferenceUtil.getSharedStringData(a, "selectTagList0", "").contains("女"));
        waitFor(() -> rows(page(a, 0)) == 8);   // 7 women + footer
        ku(a).getView().findViewById(R.id.icon_rencai_more).performClick();
        // The more menu is the application's latest popup. No login was done in this test, and its
        // yinsi item starts LoginActivity.
        PopupWindow menu = shadowOf((android.app.Application) context()).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.ll_rencai_yinsi).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    // P2: a talent page pages by the time cursor, follows and unfollows, opens the profile.
    @Test
    public void talentListPagingFollowProfile() {
        login("1001");
        MainActivity a = launchKu();
        ModelBaseFragment page = page(a, 0);
        // getListData(false) loads the page after the time cursor. 11 rows are 10 talents plus the
        // footer, so 13 rows mean the last 2 of 12 arrived.
        page.getListData(false);
        waitFor(() -> rows(page) == 13);
        View first = row(page, 0);
        // Following adds to user 1001's follows array on the server. Unfollowing first shows a
        // confirm dialog, tapped directly at the next unfollow.
        first.findViewById(R.id.ll_focus).performClick();
        waitFor(() -> ((TextView) row(page, 0).findViewById(R.id.tv_focus)).getText().toString().equals("已关注"));
        assertTrue(user("1001").getAsJsonArray("follows").size() == 1);
        row(page, 0).findViewById(R.id.ll_focus).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        waitFor(() -> ((TextView) row(page, 0).findViewById(R.id.tv_focus)).getText().toString().equals("关注"));
        assertEquals(0, user("1001").getAsJsonArray("follows").size());
        row(page, 0).performClick();
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(PersonHomeActivity.class.getName(), intent.getComponent().getClassName());
        // The first card belongs to user 2101, so its row opens that profile.
        assertEquals("2101", intent.getStringExtra("userId"));
        // On one's own card the server refuses the follow, and the page says so.
        login("2101");
        // Logging in as 2101, the owner of the first card, and launching again gives a fresh
        // activity and page. There the follow tap must end in the server's refusal toast, with the
        // label unchanged.
        ModelBaseFragment own = page(launchKu(), 0);
        row(own, 0).findViewById(R.id.ll_focus).performClick();
        waitFor(() -> "不能关注自己".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("关注", ((TextView) row(own, 0).findViewById(R.id.tv_focus)).getText().toString());
    }

    // P2, the 同城 page: location only once the user allows it; after a denial the unfollow prompt is its own.
    @Test
    public void cityPageAsksBeforeLocatingAndUnfollowAfterADenial() {
        login("1001");
        MainActivity a = launchKu();
        ((ViewPager) ku(a).getView().findViewById(R.id.vp_main)).setCurrentItem(1);
        ModelBaseFragment city = page(a, 1);
        // The 同城 page requests location permission as it opens. Until an answer comes, the
        // header's location text must not already say 定位失败.
        waitFor(() -> shadowOf(a).getLastRequestedPermission() != null);
        assertFalse(((TextView) row(city, 0).findViewById(R.id.tv_location)).getText().toString().contains("定位失败"));
        // Denying all three permissions (-1 is PERMISSION_DENIED) makes the page load its list
        // with no location.
        city.onRequestPermissionsResult(0, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CHANGE_WIFI_STATE}, new int[]{-1, -1, -1});
        waitFor(() -> rows(city) == 12);   // header + 10 talents + footer
        assertEquals("当前定位：定位失败", ((TextView) row(city, 0).findViewById(R.id.tv_location)).getText().toString());
        row(city, 1).findViewById(R.id.ll_focus).performClick();
        waitFor(() -> ((TextView) row(city, 1).findViewById(R.id.tv_focus)).getText().toString().equals("已关注"));
        row(city, 1).findViewById(R.id.ll_focus).performClick();
        // After the denial, the unfollow prompt must carry its own content text. That text is
        // checked before sure confirms it.
        assertEquals("确定取消关注吗？", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString());
        sure("确定");
        waitFor(() -> ((TextView) row(city, 1).findViewById(R.id.tv_focus)).getText().toString().equals("关注"));
        // A pull to refresh on 推荐, then on to 关注 before its answer: the pager drops 推荐, whose late answer goes quietly.
        ModelBaseFragment first = page(a, 0);
        // getListData(true) is the refresh. Moving straight to page 2 makes the pager drop page
        // 0's view, shown by the null view. Page 2 must still reach its empty message while the
        // refresh answer is pending.
        first.getListData(true);
        ((ViewPager) ku(a).getView().findViewById(R.id.vp_main)).setCurrentItem(2);
        assertNull(first.getView());
        waitFor(() -> "当前暂无信息哦～".equals(((TextView) page(a, 2).getView().findViewById(R.id.tv_permission_content)).getText().toString()));
    }

    private PersonHomeActivity home(String userId) {
        // Opens PersonHomeActivity for the given user with an empty type extra. It waits until
        // cl_person_center is visible, which marks the profile as loaded.
        Intent intent = new Intent(context(), PersonHomeActivity.class).putExtra("userId", userId).putExtra("type", "");
        PersonHomeActivity h = Robolectric.buildActivity(PersonHomeActivity.class, intent).setup().get();
        waitFor(() -> h.findViewById(R.id.cl_person_center).getVisibility() == View.VISIBLE);
        return h;
    }

    // P3: profile, tabs, like, follow, chat (coin cost confirmed), report.
    @Test
    public void userHomeLikeFollowChatReport() throws Exception {
        login("1001");
        PersonHomeActivity h = home("2101");
        assertEquals("苏晴", ((TextView) h.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(2, ((ViewPager) h.findViewById(R.id.vp_main)).getAdapter().getCount());   // 主页, 模卡
        h.findViewById(R.id.iv_bottom_zan).performClick();
        // A like is recorded on the liked user, 2101, in its like_users array.
        waitFor(() -> user("2101").getAsJsonArray("like_users").size() == 1);
        h.findViewById(R.id.ll_guanzhu).performClick();
        waitFor(() -> ((TextView) h.findViewById(R.id.tv_guanzhu)).getText().toString().equals("已关注"));
        // Chat costs coins: the confirm dialog comes first, and ChatActivity is then started
        // through the application context.
        h.findViewById(R.id.tv_chart).performClick();
        sure("确定");
        waitFor(() -> shadowOf((android.app.Application) context()).peekNextStartedActivity() != null);
        assertEquals(ChatActivity.class.getName(), shadowOf((android.app.Application) context()).getNextStartedActivity().getComponent().getClassName());
        // User 1001 is left with 110 coins once the chat has been paid for.
        assertEquals(110, user("1001").get("coins").getAsInt());
        // Mended slip: later requests go to the main host again, not the chat host.
        assertTrue(field(h.apiManager, "baseUrl").toString().endsWith("/apim3/"));
        h.findViewById(R.id.iv_share).performClick();
        // The share menu's ll_person_read item starts ReportActivity, with the viewed user as
        // toUserId.
        shadowOf((android.app.Application) context()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_person_read).performClick();
        Intent report = shadowOf(h).getNextStartedActivity();
        assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("2101", report.getStringExtra("toUserId"));
    }

    // P3 rules: real-name first, coins short, own page, unknown user.
    @Test
    public void chatGatesAndOwnPage() {
        // Each chat gate is a dialog told apart by its button label. User 1002 is stopped at
        // verification.
        login("1002");
        PersonHomeActivity h = home("2101");
        h.findViewById(R.id.tv_chart).performClick();
        sure("去认证");
        assertEquals(VerifyCertificationActivity.class.getName(), shadowOf(h).getNextStartedActivity().getComponent().getClassName());
        login("2112");
        // User 2112 ends the test with 0 coins, so the recharge gate must not charge anything.
        PersonHomeActivity poor = home("2101");
        poor.findViewById(R.id.tv_chart).performClick();
        sure("去充值");
        assertEquals(MadouRechargeActivity.class.getName(), shadowOf(poor).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, user("2112").get("coins").getAsInt());
        // On one's own page, the follow button is hidden and a like only gives a toast.
        PersonHomeActivity self = home("2112");
        assertEquals(View.GONE, self.findViewById(R.id.ll_guanzhu).getVisibility());
        self.findViewById(R.id.iv_bottom_zan).performClick();
        assertEquals("自己不能点赞自己", ShadowToast.getTextOfLatestToast());
        // An unknown id. The loading dialog taken right after setup must be closed once the 用户不存在
        // toast has come.
        Intent intent = new Intent(context(), PersonHomeActivity.class).putExtra("userId", "9999").putExtra("type", "");
        Robolectric.buildActivity(PersonHomeActivity.class, intent).setup();
        android.app.Dialog loading = ShadowDialog.getLatestDialog();
        waitFor(() -> "用户不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(loading.isShowing());   // the screen is not left blocked
    }

    private <T extends Fragment> T host(T fragment) {
        // Hosts the fragment in a fresh plain FragmentActivity and commits with commitNow, so the
        // fragment's view exists when this returns.
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    // P4: my main moka and my other mokas: list, share (copy), download after the permission, delete.
    @Test
    public void mokasListShareDownloadDelete() {
        // Before login, the moka list shows the server's own error text as a toast.
        host(MokaOtherFragment.newInstance(1));   // logged out: the server's answer shows
        waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        login("1001");
        // Points the first two mokas' big images at files the test server does not serve, so their
        // downloads end in failure.
        server.array("mokas").get(0).getAsJsonObject().addProperty("bigimg", server.url() + "/files/1_big.jpg");   // broken links
        server.array("mokas").get(1).getAsJsonObject().addProperty("bigimg", server.url() + "/files/2_big.jpg");
        MokaMyFragment my = host(MokaMyFragment.newInstance(0));
        MokaOtherFragment other = host(MokaOtherFragment.newInstance(1));
        waitFor(() -> rows(my) == 1 && rows(other) == 2);
        // Share, then copy, puts the moka's big-image link on the clipboard, checked by its file
        // name.
        row(other, 0).findViewById(R.id.tv_share).performClick();
        PopupWindow share = shadowOf((android.app.Application) context()).getLatestPopupWindow();
        share.getContentView().findViewById(R.id.ll_share_copy).performClick();
        ClipboardManager clip = (ClipboardManager) context().getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clip.getPrimaryClip().getItemAt(0).getText().toString().endsWith("2_big.jpg"));
        row(other, 0).findViewById(R.id.tv_download).performClick();
        // Download first asks the host activity for storage permission. The result is handed to
        // the fragment by hand with request code 102.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(other.getActivity()).getLastRequestedPermission().requestedPermissions[0]);
        // Mended slip: the answer reaches the fragment, which then downloads.
        other.onRequestPermissionsResult(102, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        // The loading dialog shows during the download and closes once it fails.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());   // the download failed
        row(my, 0).findViewById(R.id.tv_download).performClick();
        my.onRequestPermissionsResult(102, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // Deleting the second of the other mokas removes it on the server, leaving 5 mokas there.
        row(other, 1).findViewById(R.id.tv_delete).performClick();
        sure("确定");
        waitFor(() -> rows(other) == 1);
        assertEquals(5, server.array("mokas").size());
        // A moka deleted meanwhile elsewhere: the server's answer shows and the row stays.
        server.array("mokas").remove(1);
        row(other, 0).findViewById(R.id.tv_delete).performClick();
        sure("确定");
        waitFor(() -> "模卡不存在或已删除".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, rows(other));
        // Deleting the only main moka empties that list, which then shows the empty state and its
        // make button.
        row(my, 0).findViewById(R.id.tv_delete).performClick();
        sure("确定");
        waitFor(() -> my.getView().findViewById(R.id.ll_no_item).getVisibility() == View.VISIBLE);
        TextView make = my.getView().findViewById(R.id.tv_permission_button);
        assertEquals("马上制作", make.getText().toString());
        make.performClick();
        // The make button starts an activity with type "1".
        assertEquals("1", shadowOf(my.getActivity()).getNextStartedActivity().getStringExtra("type"));
    }

    // P5: 我的 → 通告报名: the notices the viewer signed up for (a page without any is followed by the next),
    // or the empty state.
    @Test
    public void registrations() {
        login("1001");
        JsonObject oldest = null;
        for (JsonElement e : server.array("tonggaos")) {
            JsonObject t = e.getAsJsonObject();
            // Removes 1001 from every notice's reg_users, and in the same pass keeps the notice
            // with the smallest time, the oldest.
            t.getAsJsonArray("reg_users").remove(new JsonPrimitive("1001"));
            if (oldest == null || t.get("time").getAsLong() < oldest.get("time").getAsLong()) {
                oldest = t;
            }
        }
        MainActivity a = Robolectric.buildActivity(MainActivity.class,
                context().getPackageManager().getLaunchIntentForPackage(context().getPackageName())).setup().get();
        // switchTab(3) opens the mine page, where the registrations row sits.
        a.switchTab(3);
        TonggaoBaomingFragment none = registrations(a);
        waitFor(() -> none.getView().findViewById(R.id.ll_no_item).getVisibility() == View.VISIBLE);
        assertEquals("还没有报名的通告哦～", ((TextView) none.getView().findViewById(R.id.tv_permission_content)).getText().toString());

        // Registering 1001 again only on the oldest notice puts its one registration past the
        // first page. The fragment must then fetch on past an empty page.
        oldest.getAsJsonArray("reg_users").add("1001");
        TonggaoBaomingFragment f = registrations(a);
        waitFor(() -> rows(f) == 2);   // the oldest notice, on the second page, + footer
        assertEquals(View.GONE, f.getView().findViewById(R.id.ll_no_item).getVisibility());
        row(f, 0).performClick();
        // Tapping the row passes the notice's item_id to the activity it starts.
        assertEquals(oldest.get("item_id").getAsString(), shadowOf(f.getActivity()).getNextStartedActivity().getStringExtra("item_id"));
    }

    /** Taps the mine page's 通告报名 row and opens the screen it starts. */
    private TonggaoBaomingFragment registrations(MainActivity a) {
        shadowOf(android.os.Looper.getMainLooper()).idle();   // ButterKnife's click debounce re-arms there
        a.findViewById(R.id.ll_tonggao_regis).performClick();
        // The row only records a started intent, so the test builds TonggaoBaomingActivity from
        // that intent itself.
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(TonggaoBaomingActivity.class.getName(), open.getComponent().getClassName());
        TonggaoBaomingActivity screen = Robolectric.buildActivity(TonggaoBaomingActivity.class, open).setup().get();
        assertEquals("通告报名", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        // The list fragment sits in the screen's R.id.fragment container.
        return (TonggaoBaomingFragment) screen.getSupportFragmentManager().findFragmentById(R.id.fragment);
    }

    // Rules of the talent list: kuChange refetches the tabs; a need-login tab asks to log in.
    @Test
    public void kuChangeAndNeedLoginTab() {
        MainActivity a = launchKu();
        // Renames the first tab on the server, so the refetch shows up as a new title.
        server.array("ku_tabs").get(0).getAsJsonObject().addProperty("tab_name", "精选");
        // With kuChange set, switching away and back makes the library fetch its tabs again, and
        // the flag ends up false.
        SettingsYinsiActivity.kuChange = true;
        a.switchTab(0);
        a.switchTab(1);
        SlidingTabLayout tabs = ku(a).getView().findViewById(R.id.tab_layout);
        waitFor(() -> tabs.getTitleView(0).getText().toString().equals("精选"));
        assertFalse(SettingsYinsiActivity.kuChange);
        ((ViewPager) ku(a).getView().findViewById(R.id.vp_main)).setCurrentItem(2);
        waitFor(() -> page(a, 2) != null && page(a, 2).getView() != null
                && ((TextView) page(a, 2).getView().findViewById(R.id.tv_permission_button)).getText().toString().equals("请先登录"));
        assertEquals("当前页面需要登录～", ((TextView) page(a, 2).getView().findViewById(R.id.tv_permission_content)).getText().toString());
    }
}
