/*
 * Drives the login and account screens end to end under Robolectric against AppTest's stub server.
 * Screens are built directly, and clicks and typing go through real views. Each expectation is
 * read back from started intents, toasts, dialogs, stored preferences or the server's user
 * records. The helpers hide the looper handling: click idles the main looper once, while next,
 * toast and openBirthPicker poll through waitFor until a background request has answered. Some
 * tests change the server's replies with server.on to force failures.
 */
package com.ixvelia.tonggaoguanjia.account;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixvelia.stubserver.StubServer;
import com.ixvelia.tonggaoguanjia.AppTest;
import com.ixvelia.tonggaoguanjia.R;
import com.ixvelia.tonggaoguanjia.ui.ErrorDataActivity;
import com.ixvelia.tonggaoguanjia.ui.MainActivity;
import com.ixvelia.tonggaoguanjia.ui.WebViewActivity;
import com.ixvelia.tonggaoguanjia.ui.clearuser.ClearnUserSendActivity;
import com.ixvelia.tonggaoguanjia.ui.login.BindUserLoginActivity;
import com.ixvelia.tonggaoguanjia.ui.login.LoginAccountActivity;
import com.ixvelia.tonggaoguanjia.ui.login.LoginActivity;
import com.ixvelia.tonggaoguanjia.ui.login.LoginBaseDataActivity;
import com.ixvelia.tonggaoguanjia.ui.login.LoginBindPhoneActivity;
import com.ixvelia.tonggaoguanjia.ui.person.PersonIdentityActivity;
import com.ixvelia.tonggaoguanjia.utils.SharedPreferenceUtil;
import com.ixvelia.tonggaoguanjia.wxapi.WXEntryActivity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.qcloud.tim.uikit.TUIKit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

/** Jobs A1-A6: the login entry, phone and WeChat login, binding a phone, the profile and the account pages. */
public class AccountTest extends AppTest {

    /**
     * Builds the activity through the full create-start-resume cycle. setClass points the given
     * intent at the class, so intents captured by next can be replayed with their extras.
     */
    private <T extends Activity> T open(Class<T> c, Intent i) {
        return Robolectric.buildActivity(c, i.setClass(context(), c)).setup().get();
    }

    /**
     * Idling after the click runs the main-thread work posted by the handler before the test
     * looks; work on network threads still needs waitFor.
     */
    private void click(View v) {
        v.performClick();
        shadowOf(getMainLooper()).idle();
    }

    private void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    private void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The shown view whose text is the given one (pickers, identity rows). */
    private View find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            // Children are searched from last to first, so among views with the same text the one
            // added later, such as a picker or dialog button on top, wins. The root itself is
            // checked before its children.
            for (int i = ((ViewGroup) root).getChildCount() - 1; i >= 0; i--) {
                View v = find(((ViewGroup) root).getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /**
     * A missing key reads as the empty string, which the tests use to check that a session was
     * cleared.
     */
    private String pref(String key) {
        return SharedPreferenceUtil.getSharedStringData(context(), key, "");
    }

    /**
     * Polls until an activity start is queued, then takes it and checks the target class. Each
     * call takes exactly one start, so repeated calls see the starts in order.
     */
    private Intent next(Activity a, Class<?> expected) {
        ShadowActivity s = shadowOf(a);
        waitFor(() -> s.peekNextStartedActivity() != null);
        Intent i = s.getNextStartedActivity();
        assertEquals(expected.getName(), i.getComponent().getClassName());
        return i;
    }

    private void toast(String text) {
        // Compares only with the latest toast, so an expected toast replaced by a newer one before
        // the poll sees it would time out.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private LoginAccountActivity phoneLogin(String phone, String pwd) {
        LoginAccountActivity a = open(LoginAccountActivity.class, new Intent());
        type(a, R.id.et_phone, phone);
        type(a, R.id.et_pass, pwd);
        // Ticks the agreement box first; without it, a valid login shows the agreement popup
        // instead, as a2_inputChecksAndTheAgreementPopup shows.
        click(a, R.id.iv_select_xieyi);
        click(a, R.id.tv_login);
        return a;
    }

    /** The birthday picker opens once the profile has loaded. */
    private void openBirthPicker(LoginBaseDataActivity d) {
        // The click sits inside the poll because clicks made before the profile answer do not open
        // the picker; the loop stops at the first click that shows the picker title.
        waitFor(() -> {
            click(d, R.id.rl_birth);
            return find(d.findViewById(android.R.id.content), "选择生日") != null;
        });
    }

    private JsonObject user(String id) {
        return server.userBy("user_id", id);
    }

    @Test
    public void a1_loginEntryFromTheAppLeadsToPhoneAndWeChatLoginAndClosesOnExit() {
        // With no stored login, the ll_fabu entry starts LoginActivity.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.ll_fabu);
        LoginActivity login = open(LoginActivity.class, next(main, LoginActivity.class));
        click(login, R.id.tv_phone_login);
        next(login, LoginAccountActivity.class);
        // Both login buttons start LoginAccountActivity; the exit broadcast below then closes the
        // entry screen.
        click(login, R.id.tv_weixin_login);
        next(login, LoginAccountActivity.class);
        context().sendBroadcast(new Intent("action.exitweixinlogin"));
        shadowOf(getMainLooper()).idle();
        assertTrue(login.isFinishing());
    }

    @Test
    public void a2_phoneLoginStoresTheSessionSignsInToChatAndCloses() {
        // These properties supply a location fix; the last assertion expects the server to store
        // it with longitude first.
        System.setProperty("moka.location.lat", "39.9");
        System.setProperty("moka.location.lng", "116.39");
        try {
            LoginAccountActivity a = phoneLogin("13800000001", "123456");
            waitFor(a::isFinishing);
            assertEquals("sid-1001", pref("s_id"));
            assertEquals("1001", pref("user_id"));
            assertFalse(pref("user_sign").isEmpty());
            assertEquals("1001", TUIKit.getLoginUser());
            assertEquals("116.39,39.9", user("1001").get("location").getAsString());
        } finally {
            System.clearProperty("moka.location.lat");
            System.clearProperty("moka.location.lng");
        }
    }

    @Test
    public void a2_phoneLoginRoutesOnEveryStatus() {
        // Setting login_status 0 on user 1001 routes to phone binding. The other seeded phones
        // cover the base-data screen, a frozen account (-998), pending cancellation, too-frequent
        // logins and another abnormal status.
        user("1001").addProperty("login_status", 0);
        Intent bind = next(phoneLogin("13800000001", "123456"), LoginBindPhoneActivity.class);
        assertEquals("sid-1001", bind.getStringExtra("s_id"));
        assertEquals("1001", bind.getStringExtra("userId"));
        Intent base = next(phoneLogin("13800000004", "123456"), LoginBaseDataActivity.class);
        assertEquals("sid-1004", base.getStringExtra("s_id"));
        Intent error = next(phoneLogin("13800000006", "123456"), ErrorDataActivity.class);
        assertEquals("-998", error.getStringExtra("status"));
        assertEquals("账号已冻结", error.getStringExtra("title"));

        // An old session is stored first so the test can see the cancellation path clear it.
        SharedPreferenceUtil.setSharedStringData(context(), "s_id", "old");
        LoginAccountActivity cancelled = phoneLogin("13800000005", "123456");
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(find(dialog.getWindow().getDecorView(), "该账号已申请注销，7天后将彻底删除"));
        // Confirming the dialog is what moves on; the empty s_id afterwards shows the stored
        // session is dropped on this path.
        click(dialog.findViewById(R.id.tv_sure));
        Intent clear = next(cancelled, ClearnUserSendActivity.class);
        assertEquals("2", clear.getStringExtra("type"));
        assertEquals("", pref("s_id"));

        phoneLogin("13800000007", "123456");
        toast("登录过于频繁，请稍后再试");
        phoneLogin("13800000008", "123456");
        toast("账号异常：-3");
        // A wrong password followed by the right one on the same screen shows that a failed login
        // leaves the screen usable.
        LoginAccountActivity wrong = phoneLogin("13800000002", "1234567");
        toast("手机号或密码错误");
        type(wrong, R.id.et_pass, "123456");
        click(wrong, R.id.tv_login);
        waitFor(wrong::isFinishing);
        assertEquals("sid-1002", pref("s_id"));
        assertEquals("", user("1002").get("location").getAsString());   // no location fix, none sent
    }

    @Test
    public void a2_aLoginThatFailsOnTheNetworkCanBeRetried() {
        // The counter is held in an array so the lambda can change it; the handler throws on every
        // call, which the app must report as a network failure.
        int[] calls = {0};
        server.on("loginPhone", r -> {
            calls[0]++;
            throw new IllegalStateException("unreachable");
        });
        LoginAccountActivity a = phoneLogin("13800000001", "123456");
        toast("网络异常，请稍后再试");
        click(a, R.id.tv_login);
        // Two calls show that the retry click sent a new request.
        waitFor(() -> calls[0] == 2);
    }

    @Test
    public void a2_inputChecksAndTheAgreementPopup() {
        LoginAccountActivity a = open(LoginAccountActivity.class, new Intent());
        // Each row holds a phone, a password and the expected toast. The agreement box stays
        // unticked throughout, so the checks run before it, and the valid input afterwards brings
        // up the agreement popup instead of a login.
        String[][] cases = {{"", "123456", "手机号不能为空"}, {"1380000000", "123456", "请输入正确的手机号"},
                {"13800000001", "  ", "密码不能为空"}, {"13800000001", "12345", "密码不得小于6位"},
                {"13800000001", "12345678901234567", "密码不得大于16位"}};
        for (String[] c : cases) {
            type(a, R.id.et_phone, c[0]);
            type(a, R.id.et_pass, c[1]);
            click(a, R.id.tv_login);
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
        }
        type(a, R.id.et_pass, "123456");
        click(a, R.id.tv_login);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // Agreeing in the popup carries on with the login without a second button press.
        click(popup.getContentView().findViewById(R.id.tv_agree));
        waitFor(a::isFinishing);
        assertEquals("sid-1001", pref("s_id"));
    }

    @Test
    public void a3_weChatAnswerReachesTheLoginScreenAndAccountLogin() {
        LoginAccountActivity a = open(LoginAccountActivity.class, new Intent());
        click(a, R.id.iv_select_xieyi);
        // With no WeChat client installed, the app shows the not-installed toast; the test then
        // feeds the answer to WXEntryActivity directly.
        click(a, R.id.iv_weixin_login);
        assertEquals("您的设备未安装微信客户端", ShadowToast.getTextOfLatestToast());
        WXEntryActivity wx = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "wx-1003";
        // The answer reaches the login screen through the static registration in WXEntryActivity.
        wx.onResp(resp);
        assertTrue(wx.isFinishing());
        Intent bind = next(a, LoginBindPhoneActivity.class);
        assertEquals("sid-1003", bind.getStringExtra("s_id"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void a3_weChatCancelSuccessAndNewAccounts() {
        LoginAccountActivity a = open(LoginAccountActivity.class, new Intent());
        WXEntryActivity wx = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        // The cancel answer carries the cancel text, which the login screen shows as a toast; the
        // same response object is then reused for the success cases.
        wx.onResp(resp);
        assertEquals("用户取消", ShadowToast.getTextOfLatestToast());
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "wx-1002";
        wx.onResp(resp);
        waitFor(a::isFinishing);
        assertEquals("sid-1002", pref("s_id"));

        // Opening a second login screen registers it in place of a, so the next answer goes to b.
        LoginAccountActivity b = open(LoginAccountActivity.class, new Intent());
        resp.code = "wx-someone-new";
        wx.onResp(resp);
        Intent bind = next(b, LoginBindPhoneActivity.class);
        assertEquals("2600", bind.getStringExtra("userId"));
        // A new account has no identity yet: the profile screen still opens and waits for a choice.
        LoginBaseDataActivity base = open(LoginBaseDataActivity.class, bind);
        openBirthPicker(base);
        assertEquals("请选择身份", text(base, R.id.tv_identity));
    }

    @Test
    public void a4_bindPhoneSendsACodeCountsDownBindsAndOpensTheProfile() {
        LoginBindPhoneActivity b = open(LoginBindPhoneActivity.class,
                new Intent().putExtra("s_id", "sid-1003").putExtra("userId", "1003"));
        type(b, R.id.et_phone, "13900000003");
        click(b, R.id.tv_verify_code);
        waitFor(() -> "60秒后重发".equals(text(b, R.id.tv_verify_code)));
        assertFalse(b.findViewById(R.id.tv_verify_code).isEnabled());
        String code = server.data.getAsJsonObject("sms_codes").get("13900000003").getAsString();
        // Picks whichever of two fixed strings differs from the issued code, so the first attempt
        // is always wrong.
        type(b, R.id.et_verify_code, "000000".equals(code) ? "111111" : "000000");
        type(b, R.id.et_pass, "654321");
        click(b, R.id.tv_login);
        toast("验证码错误");
        type(b, R.id.et_verify_code, code);
        click(b, R.id.tv_login);
        Intent base = next(b, LoginBaseDataActivity.class);
        assertEquals("sid-1003", base.getStringExtra("s_id"));
        assertTrue(b.isFinishing());
        assertEquals("13900000003", user("1003").get("phone").getAsString());
        assertEquals(2, user("1003").get("login_status").getAsInt());
        // Moves the main looper clock past the 60-second countdown without real waiting, after
        // which the button text resets.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("获取验证码", text(b, R.id.tv_verify_code));
    }

    @Test
    public void a4_aRegisteredPhoneLeadsToItsAccount() {
        LoginBindPhoneActivity b = open(LoginBindPhoneActivity.class,
                new Intent().putExtra("s_id", "sid-1003").putExtra("userId", "1003"));
        type(b, R.id.et_phone, "13800000001");
        click(b, R.id.tv_verify_code);
        // the loading dialog shows first; the answer's dialog has the sure button
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure) != null);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        Intent other = next(b, BindUserLoginActivity.class);
        assertEquals("13800000001", other.getStringExtra("phone"));
        assertEquals("该手机号已注册：13800000001",
                text(open(BindUserLoginActivity.class, other), R.id.tv_content));
    }

    @Test
    public void a5_completeTheProfileWithAvatarIdentityAndSave() throws Exception {
        LoginBaseDataActivity d = open(LoginBaseDataActivity.class,
                new Intent().putExtra("s_id", "sid-1004").putExtra("userId", "1004"));
        View content = d.findViewById(android.R.id.content);
        type(d, R.id.et_nick, "小林");
        // With only a nickname filled in, finishing reports the first missing field, gender.
        click(d, R.id.tv_finish);
        assertEquals("请选择性别", ShadowToast.getTextOfLatestToast());
        click(d, R.id.iv_female);
        openBirthPicker(d);
        // Accepting the picker defaults gives 2000-01-01 for the birthday and some area; find
        // picks the topmost 确定, the one in the picker just opened.
        click(find(content, "确定"));
        assertEquals("2000-01-01", text(d, R.id.tv_birth));
        click(d, R.id.rl_area);
        click(find(content, "确定"));
        assertFalse(text(d, R.id.tv_area).startsWith("请选择"));

        click(d, R.id.rl_identity);
        // The identity row starts PersonIdentityActivity for a result; the test opens it from the
        // captured intent and hands its result back by hand.
        ShadowActivity.IntentForResult ask = shadowOf(d).getNextStartedActivityForResult();
        assertEquals("sid-1004", ask.intent.getStringExtra("sId"));
        PersonIdentityActivity p = open(PersonIdentityActivity.class, ask.intent);
        waitFor(() -> find(p.findViewById(R.id.ll_identity), "演员") != null);
        click(find(p.findViewById(R.id.ll_identity), "演员"));
        click(find(p.findViewById(R.id.ll_identity), "模特"));
        click(p, R.id.tv_finish);
        assertTrue(p.isFinishing());
        // receiveResult delivers p's result intent to d, as the system would after p finishes.
        shadowOf(d).receiveResult(ask.intent, Activity.RESULT_OK, shadowOf(p).getResultIntent());
        assertEquals("演员/模特", text(d, R.id.tv_identity));

        click(d, R.id.iv_avatar);
        // The avatar row starts the picture picker; its result is built with
        // PictureSelector.putIntentResult around a three-byte temporary file.
        ShadowActivity.IntentForResult pick = shadowOf(d).getNextStartedActivityForResult();
        File photo = File.createTempFile("avatar", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setCompressPath(photo.getPath());
        shadowOf(d).receiveResult(pick.intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));

        click(d, R.id.tv_finish);
        waitFor(d::isFinishing);
        // The saved profile keeps the first identity as the main identity and the rest as
        // sub_identity, stores the avatar as an uploaded file path, and turns login_status to 1.
        JsonObject u = user("1004");
        assertEquals("小林", u.get("nickname").getAsString());
        assertEquals(2, u.get("sex").getAsInt());
        assertEquals("2000-01-01", u.get("birthday").getAsString());
        assertEquals("演员", u.get("identity").getAsString());
        assertEquals("模特", u.getAsJsonArray("sub_identity").get(0).getAsString());
        assertTrue(u.get("avatar").getAsString().contains("/files/upload/"));
        assertEquals(1, u.get("login_status").getAsInt());
        assertEquals("sid-1004", pref("s_id"));
        assertFalse(pref("user_sign").isEmpty());
    }

    @Test
    public void a5_aStoredProfileKeepsItsSubIdentitiesAndAFailedSaveLetsGo() {
        user("1002").remove("sub_identity");   // a profile without the list
        LoginBaseDataActivity other = open(LoginBaseDataActivity.class,
                new Intent().putExtra("s_id", "sid-1002").putExtra("userId", "1002"));
        // User 1002, without a sub_identity list, shows its main identity alone.
        waitFor(() -> "模特".equals(text(other, R.id.tv_identity)));
        LoginBaseDataActivity d = open(LoginBaseDataActivity.class,
                new Intent().putExtra("s_id", "sid-1001").putExtra("userId", "1001"));
        waitFor(() -> "演员/模特".equals(text(d, R.id.tv_identity)));
        click(d, R.id.tv_finish);
        toast("保存成功");
        // Saving without changes keeps the stored sub-identities as a JSON array.
        assertEquals("[\"模特\"]", user("1001").get("sub_identity").toString());
        // A failure reply shows its message, and the loading dialog must not stay open.
        server.on("saveBaseUserInfo2", r -> StubServer.reply(-1, "资料不完整"));
        click(d, R.id.tv_finish);
        toast("资料不完整");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void a5_pickersWaitForTheProfile() {
        // While the profile request fails, neither picker row opens anything.
        server.on("getBaseUserInfo2", r -> {
            throw new IllegalStateException("unreachable");
        });
        LoginBaseDataActivity d = open(LoginBaseDataActivity.class,
                new Intent().putExtra("s_id", "sid-1001").putExtra("userId", "1001"));
        toast("网络异常，请稍后再试");
        click(d, R.id.rl_birth);
        click(d, R.id.rl_area);
        assertNull(find(d.findViewById(android.R.id.content), "选择生日"));
    }

    @Test
    public void a5_nicknameRules() {
        LoginBaseDataActivity d = open(LoginBaseDataActivity.class,
                new Intent().putExtra("s_id", "sid-1004").putExtra("userId", "1004"));
        click(d, R.id.tv_finish);
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
        // Six characters go past the five-character limit.
        type(d, R.id.et_nick, "六个汉字昵称");
        click(d, R.id.tv_finish);
        assertEquals("昵称不能超过5个字符", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void a6_agreementPagesForgotPasswordAndCancellation() {
        LoginAccountActivity a = open(LoginAccountActivity.class, new Intent());
        click(a, R.id.tv_user_agreement);
        assertEquals("https://app.example/m/about/agreementtggj", next(a, WebViewActivity.class).getStringExtra("url"));
        // With no active network, the privacy link falls back to the value yinsi_none, and
        // WebViewActivity must still open with it.
        shadowOf((ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        click(a, R.id.tv_yinsi_agreement);
        Intent offline = next(a, WebViewActivity.class);
        assertEquals("yinsi_none", offline.getStringExtra("url"));
        open(WebViewActivity.class, offline);
        // Forgot password shows a dialog telling the user to log in another way and change the
        // password in settings afterwards.
        click(a, R.id.tv_forget_pw);
        assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                "忘记密码，请选择使用微信等其他方式登录。登录成功后，可到设置页面修改密码。"));
        // Type 2 with an empty phone opens the cancellation screen in its withdraw mode, titled
        // 撤回注销.
        ClearnUserSendActivity c = open(ClearnUserSendActivity.class,
                new Intent().putExtra("type", "2").putExtra("phone", ""));
        assertEquals("撤回注销", text(c, R.id.tv_title));
    }
}
