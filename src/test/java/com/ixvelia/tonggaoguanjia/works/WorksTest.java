/*
 * Drives WorkDetailActivity and WorkContactActivity under Robolectric against AppTest's stub
 * server. Each test logs in a seeded user and launches a screen with the "userId" extra. It then
 * uses waitFor to wait until the network answer shows, clicks views, and checks the screen (texts,
 * visibility, toasts, dialogs, started activities) and the server's JSON data. Some tests stop the
 * server and start a fresh, unused one. Requests then fail while the base class still has a server
 * to stop after the test.
 */
package com.ixvelia.tonggaoguanjia.works;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixvelia.tonggaoguanjia.AppTest;
import com.ixvelia.tonggaoguanjia.R;
import com.ixvelia.tonggaoguanjia.tencentyun.chat.ChatActivity;
import com.ixvelia.tonggaoguanjia.ui.MadouRechargeActivity;
import com.ixvelia.tonggaoguanjia.ui.ReportActivity;
import com.ixvelia.tonggaoguanjia.ui.verify.VerifyCertificationActivity;
import com.ixvelia.tonggaoguanjia.ui.verify.VerifyOpenVipActivity;
import com.ixvelia.tonggaoguanjia.ui.work.WorkContactActivity;
import com.ixvelia.tonggaoguanjia.ui.work.WorkDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

/** W1 work detail and W2 fast contact, against the stub server. */
public class WorksTest extends AppTest {

    /** As the works feed opens a work: extra "userId" holds the work's item id. */
    private WorkDetailActivity detail(String itemId) {
        Intent intent = new Intent(context(), WorkDetailActivity.class);
        intent.putExtra("userId", itemId);
        // setup() runs create, start and resume, so the screen's first request is already sent on
        // return; tests still waitFor its answer before reading views.
        return Robolectric.buildActivity(WorkDetailActivity.class, intent).setup().get();
    }

    /** As the work detail and the user home open it: extra "userId" holds the user to contact. */
    private WorkContactActivity contact(String toUserId) {
        Intent intent = new Intent(context(), WorkContactActivity.class);
        intent.putExtra("userId", toUserId);
        return Robolectric.buildActivity(WorkContactActivity.class, intent).setup().get();
    }

    /**
     * Fails with a cast error if the id is not a TextView, and with a null pointer if the layout
     * lacks the id.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static boolean shown(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static String next(Activity a) {
        // getNextStartedActivity consumes the intent it returns, so repeated calls see later
        // starts; null means the screen started nothing, which w1HiddenOrMissingWork relies on.
        Intent i = shadowOf(a).getNextStartedActivity();
        return i == null ? null : i.getComponent().getClassName();
    }

    /**
     * Linear scan of the server's "works" array by item_id; returns null for an unknown id, which
     * callers here would dereference.
     */
    private JsonObject work(String itemId) {
        for (com.google.gson.JsonElement e : server.array("works")) {
            if (e.getAsJsonObject().get("item_id").getAsString().equals(itemId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static boolean has(JsonObject o, String key, String v) {
        // Matches on the array's JSON text, e.g. like_users ["1001"] gives the text ["1001"],
        // which contains "1001" in quotes; an unquoted numeric 1001 or a missing key gives false.
        return o.has(key) && o.getAsJsonArray(key).toString().contains("\"" + v + "\"");
    }

    @Test
    public void w1ShowLikeCollectReportAndChat() {
        login("1001");
        // Appended to the seeded tags of work 2311 before the screen is opened, so the detail
        // answer carries them.
        work("2311").getAsJsonArray("tags").add(JsonParser.parseString("{\"name\": \"胶片\"}"));
        work("2311").getAsJsonArray("tags").add(JsonParser.parseString("{\"name\": \"复古\"}"));
        WorkDetailActivity a = detail("2311");
        // The bottom bar is shown only once the detail has loaded, so the fields below are filled.
        waitFor(() -> shown(a, R.id.rl_bottom));
        assertEquals("光影阿杰", text(a, R.id.tv_nick_name));
        assertEquals("城市夜景人像", text(a, R.id.tv_work_title));
        assertEquals("夜景", text(a, R.id.tv_tag1));
        assertTrue(shown(a, R.id.tv_tag2));   // four tags: the first three are shown
        assertEquals("胶片", text(a, R.id.tv_tag2));
        assertEquals("已累计发布2条", text(a, R.id.tv_tonggao_num));
        assertEquals(2, ((androidx.recyclerview.widget.RecyclerView) a.findViewById(R.id.rv_photo)).getAdapter().getItemCount());

        a.findViewById(R.id.iv_bottom_zan).performClick();
        waitFor(() -> shadowOf(a).getResultCode() == Activity.RESULT_OK);   // the like's answer reached the screen
        assertTrue(has(work("2311"), "like_users", "1001"));
        a.findViewById(R.id.iv_bottom_collect).performClick();
        waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));

        a.findViewById(R.id.iv_jubao).performClick();
        Intent report = shadowOf(a).getNextStartedActivity();
        assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());
        // The report targets the work's owner; 0 is getIntExtra's default and would mean the item
        // type was never sent.
        assertEquals("2301", report.getStringExtra("toUserId"));
        assertEquals(3, report.getIntExtra("itemType", 0));

        shadowOf(getMainLooper()).idle();                 // lets ButterKnife's click debounce re-arm
        a.findViewById(R.id.tv_baoming).performClick();
        // The lambda runs on every poll. It confirms a coin dialog, told apart from other dialogs
        // by its tv_cancle button, and uses peek so the started chat intent is still there for
        // later reads.
        waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            if (d != null && d.isShowing() && d.findViewById(R.id.tv_cancle) != null) {
                d.findViewById(R.id.tv_sure).performClick();       // confirms spending coins, if asked
            }
            Intent i = shadowOf(a.getApplication()).peekNextStartedActivity();
            return i != null && ChatActivity.class.getName().equals(i.getComponent().getClassName());
        });
        // Once a chat has started, the screen's later requests go to the main host again.
        assertTrue(a.apiManager.getZuopinShow(new HashMap<>()).url.contains("/apim3/"));
    }

    @Test
    public void w2FormCoinsAndSubmit() {
        login("1001");
        WorkContactActivity a = contact("2301");
        waitFor(() -> shown(a, R.id.rl_recharge_bottom));
        // The contact costs 20 coins out of user 1001's seeded 120.
        assertEquals("20 金币", text(a, R.id.tv_tonggao_hua_money));
        assertEquals("剩余：120金币", text(a, R.id.tv_tonggao_yu_money));
        assertEquals("光影阿杰", text(a, R.id.tv_nick_name));

        a.findViewById(R.id.tv_open).performClick();
        // An empty reason fails before any request, so the toast is already there without waiting.
        assertEquals("联系理由不能为空", ShadowToast.getTextOfLatestToast());

        ((TextView) a.findViewById(R.id.et_content)).setText("  想约您拍一组夜景人像  ");
        a.findViewById(R.id.tv_open).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("提交成功！", text(ShadowDialog.getLatestDialog(), R.id.tv_title));
        // 120 - 20 = 100: the submit charged the contact's cost on the server.
        assertEquals(100, server.userBy("user_id", "1001").get("coins").getAsInt());
        // The newest contact is the last element of the server's work_contacts array.
        JsonObject sent = server.array("work_contacts").get(server.array("work_contacts").size() - 1).getAsJsonObject();
        assertEquals("2301", sent.get("to_user_id").getAsString());
        // The stored reason lacks the spaces typed around it in the field.
        assertEquals("想约您拍一组夜景人像", sent.get("content").getAsString());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        // The success dialog's button finishes the screen at once, without any network wait.
        assertTrue(a.isFinishing());
    }

    @Test
    public void w2FailuresLeaveTheScreenUsable() throws Exception {
        JsonObject qr = new JsonObject();
        qr.addProperty("wxid_qrcode_url", server.url() + "/files/qr-1001.jpg");   // an image that is not there
        // login returns the user's server object; the QR address is attached to it before the
        // contact screen loads it.
        login("1001").add("contact", qr);
        WorkContactActivity a = contact("2301");
        waitFor(() -> shown(a, R.id.rl_recharge_bottom));
        a.findViewById(R.id.tv_tonggao_erweima).performClick();
        // tv_tonggao_erweima opens the QR popup; its save button puts up a saving dialog that
        // closes when the download fails.
        shadowOf(a.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_save).performClick();
        Dialog saving = ShadowDialog.getLatestDialog();
        waitFor(() -> !saving.isShowing());
        assertEquals("保存失败", ShadowToast.getTextOfLatestToast());

        // The contact is sent while the network is down: the button works again afterwards.
        server.stop();
        server = com.ixvelia.stubserver.StubServer.start();   // an unused one, for the base class to stop
        ((TextView) a.findViewById(R.id.et_content)).setText("想约您拍一组夜景人像");
        a.findViewById(R.id.tv_open).performClick();
        // The failed request ends in this toast, not a hang.
        waitFor(() -> "网络异常，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        ((TextView) a.findViewById(R.id.et_content)).setText("");
        a.findViewById(R.id.tv_open).performClick();
        // The empty-field check runs again, so the button still works after the network failure.
        assertEquals("联系理由不能为空", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Overload for dialogs; Java chooses it over the Activity version by the argument's type.
     */
    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    @Test
    public void w2TooFewCoinsOffersTheRecharge() {
        login("2302");
        WorkContactActivity a = contact("2301");
        waitFor(() -> shown(a, R.id.rl_recharge_bottom));
        ((TextView) a.findViewById(R.id.et_content)).setText("合作一下吧");
        a.findViewById(R.id.tv_open).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // User 2302 holds 10 coins, fewer than the 20 the contact costs, so the submit turns into
        // this prompt.
        assertEquals("需要消耗20个金币", text(ShadowDialog.getLatestDialog(), R.id.tv_content));
        // The refused submit left the balance unchanged at 10.
        assertEquals(10, server.userBy("user_id", "2302").get("coins").getAsInt());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        assertEquals(MadouRechargeActivity.class.getName(), next(a));
    }

    @Test
    public void w2GatesOpenTheScreenTheirButtonNames() {
        login("1002");                                   // not verified
        WorkContactActivity a = contact("2301");
        // For a user who may not contact, the permission panel stands in for the form, and its
        // button names the screen it opens.
        waitFor(() -> shown(a, R.id.ll_permission));
        assertEquals("去实名", text(a, R.id.tv_permission_button));
        a.findViewById(R.id.tv_permission_button).performClick();
        assertEquals(VerifyCertificationActivity.class.getName(), next(a));

        // The second login swaps the stored session before screen b is created; screen a is left
        // as it is.
        login("1001");                                   // verified, not a member; 2303 takes members only
        WorkContactActivity b = contact("2303");
        waitFor(() -> shown(b, R.id.ll_permission));
        assertEquals("充值会员", text(b, R.id.tv_permission_button));
        b.findViewById(R.id.tv_permission_button).performClick();
        assertEquals(VerifyOpenVipActivity.class.getName(), next(b));
    }

    @Test
    public void w1HiddenOrMissingWork() {
        login("1001");
        WorkDetailActivity a = detail("2316");           // under review: the status panel
        waitFor(() -> shown(a, R.id.ll_status2));
        assertEquals("该作品正在审核中，暂时无法查看", text(a, R.id.tv_status2_content));
        a.findViewById(R.id.tv_status2_btn).performClick();
        // The status panel's button closes the screen.
        assertTrue(a.isFinishing());

        WorkDetailActivity b = detail("9999");           // gone: a toast, and report is ignored until loaded
        waitFor(() -> "作品不存在或已删除".equals(ShadowToast.getTextOfLatestToast()));
        b.findViewById(R.id.iv_jubao).performClick();
        // Report stays inert because the work never loaded, so nothing is started.
        assertNull(next(b));
    }
}
