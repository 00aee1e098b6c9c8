package com.ixvelia.tonggaoguanjia.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ixvelia.tonggaoguanjia.AppTest;
import com.ixvelia.tonggaoguanjia.R;
import com.ixvelia.tonggaoguanjia.constants.APPConstants;
import com.ixvelia.tonggaoguanjia.tencentyun.chat.ChatActivity;
import com.ixvelia.tonggaoguanjia.ui.MadouRechargeActivity;
import com.ixvelia.tonggaoguanjia.ui.MainActivity;
import com.ixvelia.tonggaoguanjia.ui.MyCollectsActivity;
import com.ixvelia.tonggaoguanjia.ui.MyContractActivity;
import com.ixvelia.tonggaoguanjia.ui.fragment.MadouFragment;
import com.ixvelia.tonggaoguanjia.ui.fragment.MineFragment;
import com.ixvelia.tonggaoguanjia.ui.fragment.PersonKuFragment;
import com.ixvelia.tonggaoguanjia.ui.fragment.SendWorkContactFragment;
import com.ixvelia.tonggaoguanjia.ui.fragment.person.PersonHomeTonggaoFragment;
import com.ixvelia.tonggaoguanjia.ui.fragment.person.PersonHomeYuedanFragment;
import com.ixvelia.tonggaoguanjia.ui.fragment.person.PersonHomeZuopinFragment;
import com.ixvelia.tonggaoguanjia.ui.login.LoginActivity;
import com.ixvelia.tonggaoguanjia.ui.person.PersonHomeActivity;
import com.ixvelia.tonggaoguanjia.ui.rate.RatingPassActivity;
import com.ixvelia.tonggaoguanjia.ui.verify.VerifyCertificationActivity;
import com.ixvelia.tonggaoguanjia.ui.verify.VerifyOpenVipActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** M1-M4: the mine tab, my collections, the contacts I sent and the coin screen, from MainActivity. */
public class MineTest extends AppTest {

    private MainActivity main;

    /** Launches the app and opens the mine tab; returns the mine page's view. */
    private View mineTab() {
        Intent launcher = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
        main = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        // The tab bar's "mine" row (other layouts use the id ll_person too).
        main.findViewById(R.id.ll_tab).findViewById(R.id.ll_person).performClick();
        idle();
        return fragment(main, MineFragment.class, null).getView();
    }

    /** Clicks a row of the mine page and starts the screen it asked for, as Android would. */
    private <T extends Activity> T open(View mine, int row, Class<T> type) {
        click(mine.findViewById(row));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(View v) {
        v.performClick();
        idle();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String next(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        return i == null ? null : i.getComponent().getClassName();
    }

    /** The added fragment of that type (and "status" argument, when given). */
    private static <T extends Fragment> T fragment(FragmentActivity a, Class<T> type, String status) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && (status == null || status.equals(f.getArguments().getString("status")))) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " " + status);
    }

    /** The fragment's list, laid out so its rows exist. */
    private static RecyclerView list(Fragment f) {
        return lay(f.getView().findViewById(R.id.rv_main));
    }

    private static RecyclerView lay(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        return rv;
    }

    /** A view of the list's row at that position, after the latest changes are bound. */
    private static View row(RecyclerView rv, int position, int id) {
        return lay(rv).findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Clicks the view and returns the dialog with a button that it brings up. */
    private Dialog dialogAfter(View v) {
        Dialog before = ShadowDialog.getLatestDialog();
        click(v);
        waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure) != null);
        return ShadowDialog.getLatestDialog();
    }

    private int coins(String userId) {
        return server.userBy("user_id", userId).get("coins").getAsInt();
    }

    @Test
    public void m1MinePageShowsTheUserAndItsRowsOpenTheirScreens() {
        View mine = mineTab();
        // Logged out: the card asks to log in and the rows open the login.
        assertEquals("登录/注册", text(mine, R.id.tv_nick_name));
        click(mine.findViewById(R.id.ll_collect));
        assertEquals(LoginActivity.class.getName(), next(main));

        login("1001");
        main.switchTab(0);
        main.switchTab(3);
        waitFor(() -> "林晓".equals(text(mine, R.id.tv_nick_name)));
        assertEquals("演员", text(mine, R.id.tv_profession));
        assertEquals(View.GONE, mine.findViewById(R.id.iv_avatar_vip).getVisibility());
        assertEquals("开通会员，享更多特权", text(mine, R.id.tv_vip_text));
        assertEquals("0", text(mine, R.id.tv_focus));
        assertEquals("0", text(mine, R.id.tv_seen));

        int[] rows = {R.id.ll_collect, R.id.ll_contact, R.id.ll_coin, R.id.rl_vip, R.id.ll_open_money, R.id.ll_realname, R.id.ll_person_home};
        Class<?>[] screens = {MyCollectsActivity.class, MyContractActivity.class, MadouRechargeActivity.class, VerifyOpenVipActivity.class,
                VerifyOpenVipActivity.class, VerifyCertificationActivity.class, PersonHomeActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(mine.findViewById(rows[i]));
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            if (rows[i] == R.id.ll_person_home) {
                assertEquals("1001", next.getStringExtra("userId"));
            }
        }

        // 关注 and 看过 count whom the user follows and whose photos it opens in the 人才库 list.
        main.switchTab(1);
        idle();
        PersonKuFragment ku = fragment(main, PersonKuFragment.class, null);
        waitFor(() -> ku.getChildFragmentManager().getFragments().size() > 0 && ku.getChildFragmentManager().getFragments().get(0).getView() != null
                && list(ku.getChildFragmentManager().getFragments().get(0)).getAdapter().getItemCount() > 2);
        RecyclerView talents = list(ku.getChildFragmentManager().getFragments().get(0));
        click(row(talents, 0, R.id.ll_focus));
        click(row(talents, 1, R.id.iv_photo1));
        waitFor(() -> server.array("view_records").size() == 1 && server.userBy("user_id", "1001").has("follows")
                && server.userBy("user_id", "1001").getAsJsonArray("follows").size() == 1);
        main.switchTab(3);
        waitFor(() -> "1".equals(text(mine, R.id.tv_focus)) && "1".equals(text(mine, R.id.tv_seen)));
    }

    @Test
    public void m2MyCollectionsHostsTheThreeCollectLists() {
        login("1001");
        MyCollectsActivity collects = open(mineTab(), R.id.ll_collect, MyCollectsActivity.class);
        assertEquals("我的收藏", text(collects.getWindow().getDecorView(), R.id.tv_title));
        ((ViewPager) collects.findViewById(R.id.vp_main)).setCurrentItem(2);
        idle();
        for (Class<? extends Fragment> type : Arrays.asList(PersonHomeTonggaoFragment.class, PersonHomeZuopinFragment.class, PersonHomeYuedanFragment.class)) {
            assertEquals("collect", fragment(collects, type, null).getArguments().getString("from"));
        }
    }

    @Test
    public void m3ContactsISentPageByStatusAndShowAnAgreedContact() {
        login("1001");
        MyContractActivity contacts = open(mineTab(), R.id.ll_contact, MyContractActivity.class);
        SendWorkContactFragment all = fragment(contacts, SendWorkContactFragment.class, "all");
        // 12 contacts: a first page of 10 (plus the footer row), then the rest by the time cursor.
        waitFor(() -> list(all).getAdapter().getItemCount() == 11);
        all.setData(false);
        waitFor(() -> list(all).getAdapter().getItemCount() == 13);

        // The second contact (to 2302) was agreed but paid nothing: the first look costs 20 coins, later ones are free.
        RecyclerView rv = list(all);
        assertEquals(View.GONE, row(rv, 2, R.id.tv_seen_contact).getVisibility());
        click(row(rv, 1, R.id.tv_seen_contact));
        waitFor(() -> popup() != null);
        PopupWindow popup = popup();
        assertEquals("13800002302", text(popup.getContentView(), R.id.tv_phone));
        assertEquals(View.GONE, popup.getContentView().findViewById(R.id.rl_weixin).getVisibility());
        assertEquals(100, coins("1001"));
        popup.dismiss();
        click(row(rv, 0, R.id.tv_seen_contact));
        waitFor(() -> popup() != popup);
        assertEquals("ajie_photo", text(popup().getContentView(), R.id.tv_weixin));
        assertEquals(100, coins("1001"));
        // Saving the QR code, whose image can't be had: the saving dialog closes again.
        popup().getContentView().findViewById(R.id.tv_erweima_save).performClick();
        Dialog saving = ShadowDialog.getLatestDialog();
        assertTrue(saving.isShowing());
        waitFor(() -> !saving.isShowing());

        // The avatar opens the other user's home.
        click(row(rv, 0, R.id.iv_avatar));
        Intent home = shadowOf(contacts).getNextStartedActivity();
        assertEquals(PersonHomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("2301", home.getStringExtra("userId"));

        // Chat: the first chat with a user costs coins after a confirmation, then opens the chat.
        Dialog confirm = dialogAfter(row(rv, 0, R.id.tv_chat));
        click(confirm.findViewById(R.id.tv_sure));
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(ChatActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertEquals(90, coins("1001"));
        // Too few coins for a chat with another user: the dialog leads to the coin screen.
        server.userBy("user_id", "1001").addProperty("coins", 5);
        Dialog lowCoins = dialogAfter(row(rv, 1, R.id.tv_chat));
        assertEquals("您的金币不足", ((TextView) lowCoins.findViewById(R.id.tv_title)).getText().toString());
        click(lowCoins.findViewById(R.id.tv_sure));
        assertEquals(MadouRechargeActivity.class.getName(), next(contacts));

        // The "agree" tab lists only the two agreed contacts; on the way the pager drops the first page,
        // while its reload is still under way.
        all.setData(true);
        ((ViewPager) contacts.findViewById(R.id.vp_main)).setCurrentItem(1);
        ((ViewPager) contacts.findViewById(R.id.vp_main)).setCurrentItem(2);
        idle();
        assertNull(all.getView());
        SendWorkContactFragment agree = fragment(contacts, SendWorkContactFragment.class, "agree");
        waitFor(() -> agree.getView() != null && list(agree).getAdapter().getItemCount() == 3);
    }

    @Test
    public void m4CoinScreenShowsBalanceTasksUsesAndRecordsAndSigns() {
        login("1001");
        MadouRechargeActivity coin = open(mineTab(), R.id.ll_coin, MadouRechargeActivity.class);
        waitFor(() -> "120".equals(text(coin.getWindow().getDecorView(), R.id.tv_coin)));
        MadouFragment tasks = (MadouFragment) coin.getSupportFragmentManager().getFragments().get(0);
        // Two headers, 2 daily and 4 award tasks.
        waitFor(() -> list(tasks).getAdapter().getItemCount() == 8);
        for (Fragment f : coin.getSupportFragmentManager().getFragments()) {
            int type = f.getArguments().getInt("type");
            waitFor(() -> list(f).getAdapter().getItemCount() == (type == MadouFragment.TYPE_TASK ? 8 : type == MadouFragment.TYPE_USAGE ? 3 : 6));
        }

        // The daily sign-in task: signs, marks the row done, and the balance grows on return.
        RecyclerView rv = list(tasks);
        click(row(rv, 1, R.id.tv_button));
        waitFor(() -> "已完成".equals(((TextView) row(rv, 1, R.id.tv_button)).getText().toString()));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(125, coins("1001"));

        // "appstore" opens the rating page.
        click(row(rv, 7, R.id.tv_button));
        assertEquals(RatingPassActivity.class.getName(), next(coin));
    }

    @Test
    public void signWithoutRealNameLeadsToVerification() {
        login("1002");
        MadouRechargeActivity coin = open(mineTab(), R.id.ll_coin, MadouRechargeActivity.class);
        MadouFragment tasks = (MadouFragment) coin.getSupportFragmentManager().getFragments().get(0);
        waitFor(() -> list(tasks).getAdapter().getItemCount() == 8);
        Dialog dialog = dialogAfter(row(list(tasks), 1, R.id.tv_button));
        assertEquals("签到失败", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        click(dialog.findViewById(R.id.tv_sure));
        assertEquals(VerifyCertificationActivity.class.getName(), next(coin));
    }

    @Test
    public void contactRefusesWithoutCoinsAndListRefusesWithoutSession() {
        // 1002 has no coins for the unpaid agreed contact: the server refuses and nothing is spent.
        login("1002");
        MyContractActivity contacts = open(mineTab(), R.id.ll_contact, MyContractActivity.class);
        SendWorkContactFragment all = fragment(contacts, SendWorkContactFragment.class, "all");
        waitFor(() -> list(all).getAdapter().getItemCount() == 2);
        click(row(list(all), 0, R.id.tv_seen_contact));
        waitFor(() -> "您的金币不足，查看联系方式需要20个金币".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, coins("1002"));

        // A session the server no longer knows: the list says so instead of failing.
        APPConstants.s_id = "sid-gone";
        all.setData(true);
        waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, list(all).getAdapter().getItemCount());
    }
}
