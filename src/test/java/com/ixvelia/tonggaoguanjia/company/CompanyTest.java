/*
 * Tests company profile editing, business verification and the VIP purchase screens with
 * Robolectric, running the main looper by hand and checking the records in the server's
 * "companies", "realcompanies" and "vip_orders" arrays. Screens are not chained for the test:
 * clickTo taps until a screen starts the expected next one, open builds that screen from the
 * captured intent, and returnTo hands the finished screen's result back to its caller. This is how
 * the pickers, the logo screen and the verification forms feed the screens that opened them. pick
 * acts as the gallery by writing small temporary files and delivering them as the picture
 * selector's result. save clears earlier toasts before tapping, so each check sees only the answer
 * to its own tap.
 */
package com.ixvelia.tonggaoguanjia.company;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixvelia.stubserver.StubServer;
import com.ixvelia.tonggaoguanjia.AppTest;
import com.ixvelia.tonggaoguanjia.R;
import com.ixvelia.tonggaoguanjia.company.tag.FilterLayout;
import com.ixvelia.tonggaoguanjia.ui.verify.VerifyBusinessIdentityActivity;
import com.ixvelia.tonggaoguanjia.ui.verify.VerifyBusinessIdentityResultActivity;
import com.ixvelia.tonggaoguanjia.ui.verify.VerifyCertificationActivity;
import com.ixvelia.tonggaoguanjia.ui.verify.VerifyIdentityAliActivity;
import com.ixvelia.tonggaoguanjia.ui.verify.VerifyOpenVipActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** C1 company profile, C2 certification and business verification, C3 open VIP, against the stub server. */
public class CompanyTest extends AppTest {

    /**
     * A null intent is replaced with a plain one for cls.
     */
    private <T extends Activity> T open(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent == null ? new Intent(context(), cls) : intent).setup().get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static boolean shown(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** A tap; the looper runs first, so ButterKnife's debounce from an earlier tap is over. */
    private static void click(Activity a, int id) {
        // Running pending posts first means the tap lands on a screen whose earlier work has
        // finished.
        shadowOf(getMainLooper()).idle();
        a.findViewById(id).performClick();
    }

    /** Taps (again each second while the screen still waits for its data) until it starts the target. */
    private Intent clickTo(Activity a, int id, Class<?> target) throws InterruptedException {
        // Five rounds of 50 polls, each 20 ms apart: about one second per round and about five
        // seconds in total before the AssertionError. If a different activity starts, the
        // assertion fails at once instead of tapping again.
        for (int round = 0; round < 5; round++) {
            click(a, id);
            for (int i = 0; i < 50; i++) {
                shadowOf(getMainLooper()).idle();
                Intent next = shadowOf(a).getNextStartedActivity();
                if (next != null) {
                    assertEquals(target.getName(), next.getComponent().getClassName());
                    return next;
                }
                Thread.sleep(20);
            }
        }
        throw new AssertionError("nothing started");
    }

    /** Lets frames run until the list has laid out n rows. */
    private void rows(RecyclerView rv, int n) {
        // idleFor advances the paused clock by 20 ms per poll so layout and adapter updates can
        // run. Checking for no pending updates means getChildAt indices match the current data.
        waitFor(() -> {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
            return rv.getChildCount() == n && !rv.hasPendingAdapterUpdates();
        });
    }

    /**
     * Returns false when no toast has been shown, because the latest text is then null.
     */
    private boolean toast(String text) {
        return text.equals(ShadowToast.getTextOfLatestToast());
    }

    /** Taps a save button and waits for the answer's toast. */
    private void save(Activity a, int id, String expected) {
        ShadowToast.reset();
        click(a, id);
        waitFor(() -> toast(expected));
    }

    /** Taps the view that opens the picture selector, then plays the gallery's part: it returns new files. */
    private List<File> pick(Activity a, View opener, int count) throws Exception {
        Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0L);   // the selector ignores a second open within 800 ms of the (paused) clock
        shadowOf(getMainLooper()).idle();
        opener.performClick();
        // The gallery intent is captured so the fake result can be delivered against the request
        // that opened it.
        Intent gallery = shadowOf(a).getNextStartedActivity();
        List<LocalMedia> list = new ArrayList<>();
        List<File> files = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            File f = File.createTempFile("pick", ".jpg");
            files.add(f);
            // The last byte is the index, so files from one pick differ in content.
            Files.write(f.toPath(), new byte[]{1, 2, 3, (byte) i});
            LocalMedia m = new LocalMedia();
            m.setPath(f.getPath());
            // The same path is used for the original, the Android Q copy and the compressed copy,
            // so the file is found whichever path the screen reads.
            m.setAndroidQToPath(f.getPath());
            m.setCompressPath(f.getPath());
            list.add(m);
        }
        // receiveResult matches the request code that was used when the gallery intent was
        // started.
        shadowOf(a).receiveResult(gallery, Activity.RESULT_OK, PictureSelector.putIntentResult(list));
        return files;
    }

    /** Returns the result a finished screen set to the screen that started it. */
    private void returnTo(Activity caller, Intent started, Activity done) {
        // A screen that did not finish fails here instead of handing back a result it never meant
        // to give.
        assertTrue(done.isFinishing());
        shadowOf(caller).receiveResult(started, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
    }

    private JsonObject of(String array, String userId) {
        for (JsonElement e : server.array(array)) {
            // Returns the first record for the user, or null if there is none.
            if (e.getAsJsonObject().get("user_id").getAsString().equals(userId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void c1CompanyProfileBaseInfoPickersLogoAlbumAndIntro() throws Exception {
        login("2402");
        CompanyEditDetailActivity overview = open(CompanyEditDetailActivity.class, null);
        // The seeded profile starts at 30%, with base data rejected, no photo status shown, and
        // the intro still to complete.
        waitFor(() -> text(overview, R.id.tv_company_top_rate).equals("完善程度 30%"));
        assertEquals("审核未通过", text(overview, R.id.tv_base_data_status));
        assertFalse(shown(overview, R.id.tv_photo_status));
        assertEquals("待完善", text(overview, R.id.tv_intor_status));

        Intent toBase = clickTo(overview, R.id.rl_base_data, CompanyBaseDataActivity.class);
        CompanyBaseDataActivity base = open(CompanyBaseDataActivity.class, toBase);
        waitFor(() -> text(base, R.id.tv_hangye).equals("演艺经纪"));
        // Staff size: a tag in the picker's filter list.
        Intent toPicker = clickTo(base, R.id.rl_guimo, CompanyEditBaseDataCommonActivity.class);
        // The third tag (index 2) in the staff-size list reads "100-499人" and is saved as
        // staff_num_level "3".
        CompanyEditBaseDataCommonActivity picker = open(CompanyEditBaseDataCommonActivity.class, toPicker);
        ((FilterLayout) picker.findViewById(R.id.filter_list)).getChildAt(2).performClick();
        click(picker, R.id.tv_fabu);
        returnTo(base, toPicker, picker);
        assertEquals("100-499人", text(base, R.id.tv_guimo));
        // Industry: a child tag of the second group in the picker's list.
        toPicker = clickTo(base, R.id.rl_hangye, CompanyEditBaseDataCommonActivity.class);
        CompanyEditBaseDataCommonActivity industry = open(CompanyEditBaseDataCommonActivity.class, toPicker);
        RecyclerView rv = industry.findViewById(R.id.rv_main);
        // Waits for both industry groups to lay out before the child tag in row 1 is tapped; that
        // tag is saved as industry "202".
        rows(rv, 2);
        ((FilterLayout) rv.getChildAt(1).findViewById(R.id.filter_child)).getChildAt(1).performClick();
        click(industry, R.id.tv_fabu);
        returnTo(base, toPicker, industry);
        assertEquals("直播短视频", text(base, R.id.tv_hangye));
        // Logo: the screen gets the server's URL; a new picture is picked and confirmed.
        Intent toLogo = clickTo(base, R.id.rl_logo, CompanyEditLogoActivity.class);
        // The logo screen gets the stored logo as a URL, not as a file path.
        assertTrue(toLogo.getStringExtra("logoString").startsWith("http"));
        CompanyEditLogoActivity logo = open(CompanyEditLogoActivity.class, toLogo);
        pick(logo, logo.findViewById(R.id.iv_logo_photo), 1);
        click(logo, R.id.tv_fabu);
        returnTo(base, toLogo, logo);

        ((EditText) base.findViewById(R.id.et_intor)).setText("");
        // The short name is checked before anything is sent, so an empty field gives a toast and
        // no request.
        click(base, R.id.tv_fabu);
        assertTrue(toast("请填写公司简称"));
        ((EditText) base.findViewById(R.id.et_intor)).setText("星光传媒");
        save(base, R.id.tv_fabu, "保存成功");
        JsonObject company = of("companies", "2402");
        assertEquals("星光传媒", company.get("short_name").getAsString());
        assertEquals("202", company.get("industry").getAsString());
        assertEquals("3", company.get("staff_num_level").getAsString());
        // A freshly picked logo is uploaded, so its key starts with "upload/" instead of the
        // seeded key. base_status goes back to 0 (under review).
        assertTrue(company.get("logo").getAsString().startsWith("upload/"));
        assertEquals(0, company.get("base_status").getAsInt());

        // Album: two seeded photos, two picked and uploaded.
        Intent toAlbum = clickTo(overview, R.id.rl_photo, CompanyEditDetailCommonActivity.class);
        CompanyEditDetailCommonActivity album = open(CompanyEditDetailCommonActivity.class, toAlbum);
        waitFor(() -> text(album, R.id.tv_company_top_title).equals("添加公司照片（2/20）"));
        RecyclerView photos = album.findViewById(R.id.rv_photo);
        // Three rows: two seeded photos plus the add tile at index 2.
        rows(photos, 3);
        pick(album, photos.getChildAt(2).findViewById(R.id.tv_add), 2);
        // Two picks raise the count from 2 to 4, and the adapter holds 4 photos plus the add tile,
        // which makes 5.
        assertEquals("添加公司照片（4/20）", text(album, R.id.tv_company_top_title));
        assertEquals(5, photos.getAdapter().getItemCount());
        save(album, R.id.tv_fabu, "保存成功");
        assertEquals(4, company.getAsJsonArray("imgs").size());
        // Seeded photos keep their place at the front, ahead of the uploaded ones.
        assertEquals("seed/photo-2402-1.jpg", company.getAsJsonArray("imgs").get(0).getAsString());

        // Intro: over 1000 characters is refused; then saved. Typing starts once the stored intro has loaded.
        company.addProperty("intro", "旧简介");
        Intent toIntro = clickTo(overview, R.id.rl_intor, CompanyEditDetailCommonActivity.class);
        CompanyEditDetailCommonActivity intro = open(CompanyEditDetailCommonActivity.class, toIntro);
        EditText content = intro.findViewById(R.id.et_content);
        waitFor(() -> content.getText().toString().equals("旧简介"));
        // A 1001-character string of '字', built by replacing the NULs of a new char array. The
        // counter shows 1001 and the save is refused, because the limit is 1000.
        content.setText(new String(new char[1001]).replace('\0', '字'));
        assertEquals("1001", text(intro, R.id.tv_content_number));
        click(intro, R.id.tv_fabu);
        assertTrue(toast("最多输入1000字"));
        content.setText("  专注广告拍摄与艺人经纪。  ");
        save(intro, R.id.tv_fabu, "保存成功");
        // The intro is trimmed before it is saved.
        assertEquals("专注广告拍摄与艺人经纪。", company.get("intro").getAsString());

        CompanyEditDetailActivity reloaded = open(CompanyEditDetailActivity.class, null);
        waitFor(() -> text(reloaded, R.id.tv_company_top_rate).equals("完善程度 100%"));
        assertEquals("审核中", text(reloaded, R.id.tv_base_data_status));
    }

    @Test
    public void c1RulesReviewNoticeServerLogoAndSecondSave() throws Exception {
        login("2402");
        Intent intent = new Intent(context(), CompanyBaseDataActivity.class).putExtra("status", 0);
        // The "status" extra 0 shows the review notice in place of the editable scroll view.
        CompanyBaseDataActivity review = open(CompanyBaseDataActivity.class, intent);
        assertTrue(shown(review, R.id.ll_company_status));
        assertFalse(shown(review, R.id.myscroll_view));

        // Confirming the logo screen without a new pick hands back the server URL: it is not taken for a file,
        // so the save keeps the stored logo key.
        CompanyBaseDataActivity base = open(CompanyBaseDataActivity.class, new Intent(context(), CompanyBaseDataActivity.class));
        waitFor(() -> text(base, R.id.tv_hangye).equals("演艺经纪"));
        Intent toLogo = clickTo(base, R.id.rl_logo, CompanyEditLogoActivity.class);
        CompanyEditLogoActivity logo = open(CompanyEditLogoActivity.class, toLogo);
        // Confirming without a new pick hands back the URL the screen was given.
        click(logo, R.id.tv_fabu);
        returnTo(base, toLogo, logo);
        // A picker closed with no chosen item refuses the save instead of failing in it.
        Intent toPicker = clickTo(base, R.id.rl_rongzi, CompanyEditBaseDataCommonActivity.class);
        // An OK result with an empty intent leaves the financing stage unset, and the save names
        // the missing field.
        shadowOf(base).receiveResult(toPicker, Activity.RESULT_OK, new Intent());
        click(base, R.id.tv_fabu);
        assertTrue(toast("请选择融资阶段"));
        toPicker = clickTo(base, R.id.rl_rongzi, CompanyEditBaseDataCommonActivity.class);
        CompanyEditBaseDataCommonActivity picker = open(CompanyEditBaseDataCommonActivity.class, toPicker);
        // "finacing_stage" is the type value, spelled exactly as the screen sends it. The first
        // tag is saved as financing_stage "1".
        assertEquals("finacing_stage", toPicker.getStringExtra("type"));
        ((FilterLayout) picker.findViewById(R.id.filter_list)).getChildAt(0).performClick();
        click(picker, R.id.tv_fabu);
        returnTo(base, toPicker, picker);
        save(base, R.id.tv_fabu, "保存成功");
        JsonObject company = of("companies", "2402");
        // The logo key is unchanged because no new file was uploaded.
        assertEquals("seed/logo-2402.png", company.get("logo").getAsString());
        assertEquals("1", company.get("financing_stage").getAsString());
        // The save button works again; the server's refusal while the first save is under review lets go of the screen.
        save(base, R.id.tv_fabu, "公司基本信息正在审核中，请等待审核后再修改");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(base.findViewById(R.id.tv_fabu).isClickable());

        // The intro's save button works again after a save: the second one reaches the server, which refuses
        // changes while the first is under review.
        intent = new Intent(context(), CompanyEditDetailCommonActivity.class).putExtra("type", "company_intor").putExtra("status", -2);
        CompanyEditDetailCommonActivity intro = open(CompanyEditDetailCommonActivity.class, intent);
        ((EditText) intro.findViewById(R.id.et_content)).setText("简介");
        save(intro, R.id.tv_fabu, "保存成功");
        save(intro, R.id.tv_fabu, "公司简介正在审核中，请等待审核后再修改");
        // So it does after a network error.
        server.on("saveCompanyIntro", r -> {
            throw new IllegalStateException("unreachable");
        });
        save(intro, R.id.tv_fabu, "网络异常，请稍后再试");
        save(intro, R.id.tv_fabu, "网络异常，请稍后再试");
    }

    @Test
    public void c1FailedLogoUploadOrTokenLetsGoOfTheSave() throws Exception {
        login("2402");
        CompanyBaseDataActivity base = open(CompanyBaseDataActivity.class, null);
        waitFor(() -> text(base, R.id.tv_hangye).equals("演艺经纪"));
        Intent toLogo = clickTo(base, R.id.rl_logo, CompanyEditLogoActivity.class);
        CompanyEditLogoActivity logo = open(CompanyEditLogoActivity.class, toLogo);
        // The deleted file makes the upload fail.
        pick(logo, logo.findViewById(R.id.iv_logo_photo), 1).get(0).delete();   // gone before its upload
        click(logo, R.id.tv_fabu);
        returnTo(base, toLogo, logo);
        save(base, R.id.tv_fabu, "上传失败");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The upload token request is refused, and its message reaches the user unchanged.
        server.on("getQiniuToken", r -> StubServer.reply(-1, "请先登录"));
        save(base, R.id.tv_fabu, "请先登录");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(base.findViewById(R.id.tv_fabu).isClickable());
    }

    @Test
    public void c1AlbumSavesAgainWithNewPhotosAndAFailedUploadLetsGo() throws Exception {
        login("2402");
        // Opened straight into the album with status 1.
        Intent intent = new Intent(context(), CompanyEditDetailCommonActivity.class).putExtra("type", "company_photo").putExtra("status", 1);
        CompanyEditDetailCommonActivity album = open(CompanyEditDetailCommonActivity.class, intent);
        waitFor(() -> text(album, R.id.tv_company_top_title).equals("添加公司照片（2/20）"));
        RecyclerView photos = album.findViewById(R.id.rv_photo);
        rows(photos, 3);
        pick(album, photos.getChildAt(2).findViewById(R.id.tv_add), 1);
        save(album, R.id.tv_fabu, "保存成功");
        JsonObject company = of("companies", "2402");
        company.addProperty("imgs_status", 1);   // the review passed
        rows(photos, 4);
        pick(album, photos.getChildAt(3).findViewById(R.id.tv_add), 1);
        save(album, R.id.tv_fabu, "保存成功");
        assertEquals(4, company.getAsJsonArray("imgs").size());
        assertEquals("seed/photo-2402-2.jpg", company.getAsJsonArray("imgs").get(1).getAsString());

        // Five rows: four photos plus the add tile.
        rows(photos, 5);
        // A deleted file makes this upload fail, and the dialog must still close.
        pick(album, photos.getChildAt(4).findViewById(R.id.tv_add), 1).get(0).delete();
        save(album, R.id.tv_fabu, "上传失败");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void c2CertificationBusinessFormUploadAndResult() throws Exception {
        login("1001");
        VerifyCertificationActivity hub = open(VerifyCertificationActivity.class, null);
        // User 1001 has completed real-name verification but not business verification.
        waitFor(() -> text(hub, R.id.tv_business_status).equals("去认证"));
        assertEquals("实名已完成", text(hub, R.id.tv_realname_status));
        Intent toForm = clickTo(hub, R.id.tv_business_status, VerifyBusinessIdentityActivity.class);
        VerifyBusinessIdentityActivity form = open(VerifyBusinessIdentityActivity.class, toForm);
        click(form, R.id.tv_submit);
        // The company name is checked first, then the licence image, and both are refused before
        // any upload.
        assertTrue(toast("企业名称不能为空"));
        // Fills the five text fields in pairs of id and value, in order.
        int[] ids = {R.id.et_business, R.id.et_business_card_num, R.id.et_business_bank_num, R.id.et_business_bank_adr, R.id.et_phone};
        String[] values = {"北京晨曦文化有限公司", "91110000MA0000009", "6222000055556666", "建设银行北京分行", "13800000001"};
        for (int i = 0; i < ids.length; i++) {
            ((EditText) form.findViewById(ids[i])).setText(values[i]);
        }
        click(form, R.id.tv_submit);
        assertTrue(toast("请上传营业执照"));
        pick(form, form.findViewById(R.id.iv_card2), 1);
        // Taps again until the upload and submit finish and the result screen starts.
        Intent toResult = clickTo(form, R.id.tv_submit, VerifyBusinessIdentityResultActivity.class);
        VerifyBusinessIdentityResultActivity result = open(VerifyBusinessIdentityResultActivity.class, toResult);
        assertEquals("提交成功，等待平台打款", text(result, R.id.tv_permission_title));
        JsonObject rc = of("realcompanies", "1001");
        // Submitting sets the record's status to 1 and stores the uploaded licence under an
        // "upload/" key.
        assertEquals(1, rc.get("status").getAsInt());
        assertEquals("北京晨曦文化有限公司", rc.get("company_name").getAsString());
        assertTrue(rc.get("img_yyzz").getAsString().startsWith("upload/"));
        VerifyCertificationActivity reloaded = open(VerifyCertificationActivity.class, null);
        waitFor(() -> text(reloaded, R.id.tv_business_status).equals("审核中"));
    }

    @Test
    public void c2FailedSubmitOfAPrefilledFormOrUploadCanBeRetried() throws Exception {
        login("1001");
        // The server refuses every submit. Submitting twice shows the button is released after a
        // refusal.
        server.on("getEditRealcompany", r -> StubServer.reply(-1, "提交过于频繁，请稍后再试"));
        // Prefilled status -1 data from an earlier attempt, whose licence image is a URL on the
        // server rather than a picked file.
        String prefilled = "{\"status\":1,\"data\":{\"status\":-1,\"realcompany\":{\"company_name\":\"北京晨曦文化有限公司\","
                + "\"company_code\":\"91110000MA0000009\",\"bank_number\":\"6222000055556666\",\"bank_name\":\"建设银行北京分行\","
                + "\"contact\":\"13800000001\",\"img_yyzz\":\"" + server.url() + "/files/seed/yyzz-1001.jpg\"}}}";
        VerifyBusinessIdentityActivity form = open(VerifyBusinessIdentityActivity.class,
                new Intent(context(), VerifyBusinessIdentityActivity.class).putExtra("statusInfo", prefilled));
        save(form, R.id.tv_submit, "提交过于频繁，请稍后再试");
        save(form, R.id.tv_submit, "提交过于频繁，请稍后再试");
        pick(form, form.findViewById(R.id.iv_card2), 1).get(0).delete();   // gone before its upload
        // After a new pick, the deleted file fails the upload, and the form can be submitted
        // again.
        save(form, R.id.tv_submit, "上传失败");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        save(form, R.id.tv_submit, "上传失败");
    }

    @Test
    public void c2AFailedBusinessLookupShowsTheServerMessage() {
        login("1001");
        // The lookup behind the business button fails. Its message is shown as a toast and no
        // screen starts.
        server.on("getRealcompanyIndex", r -> StubServer.reply(-1, "请先登录"));
        VerifyCertificationActivity hub = open(VerifyCertificationActivity.class, null);
        waitFor(() -> text(hub, R.id.tv_business_status).equals("去认证"));
        save(hub, R.id.tv_business_status, "请先登录");
        assertNull(shadowOf(hub).getNextStartedActivity());
    }

    @Test
    public void c2DepositCheckThenCompanyProfile() throws Exception {
        login("2401");
        VerifyCertificationActivity hub = open(VerifyCertificationActivity.class, null);
        // User 2401 has been paid a verification amount and has not confirmed it yet.
        waitFor(() -> text(hub, R.id.tv_business_status).equals("已打款待认证"));
        VerifyBusinessIdentityResultActivity result = open(VerifyBusinessIdentityResultActivity.class,
                clickTo(hub, R.id.tv_business_status, VerifyBusinessIdentityResultActivity.class));
        assertTrue(shown(result, R.id.rv_yanzheng_ziliao));
        EditText money = result.findViewById(R.id.et_business_code);
        click(result, R.id.tv_sure);
        // An empty amount is refused before any request.
        assertTrue(toast("请输入公户收到的验证金额"));
        money.setText("0.1");
        // A wrong amount costs one of the three checks.
        save(result, R.id.tv_sure, "验证金额不正确，还可验证2次");
        money.setText("0.370");
        // The third attempt, "0.370", is accepted, and the title changes to the success text.
        click(result, R.id.tv_sure);
        waitFor(() -> text(result, R.id.tv_permission_title).equals("企业认证成功"));
        // From the success screen, the edit button leads to the company profile overview.
        clickTo(result, R.id.tv_edit, CompanyEditDetailActivity.class);

    }

    @Test
    public void c2ThreeWrongAmountsUseUpTheChecks() throws Exception {
        login("2401");
        // status 3 in the prefilled data opens the amount check directly, without going through
        // the hub.
        Intent intent = new Intent(context(), VerifyBusinessIdentityResultActivity.class)
                .putExtra("statusInfo", "{\"status\":1,\"data\":{\"status\":3,\"realcompany\":{}}}");
        VerifyBusinessIdentityResultActivity result = open(VerifyBusinessIdentityResultActivity.class, intent);
        ((EditText) result.findViewById(R.id.et_business_code)).setText("1");
        // Each wrong amount lowers the remaining checks: 2, then 1. The third wrong amount reaches
        // the limit.
        save(result, R.id.tv_sure, "验证金额不正确，还可验证2次");
        save(result, R.id.tv_sure, "验证金额不正确，还可验证1次");
        click(result, R.id.tv_sure);
        waitFor(() -> text(result, R.id.tv_permission_title).equals("验证次数达到上限"));
        assertEquals("联系客服", text(result, R.id.tv_edit));
        // Once the checks are used up, the server marks the record -2, and the button offers
        // customer service.
        assertEquals(-2, of("realcompanies", "2401").get("status").getAsInt());
    }

    @Test
    public void c2BusinessNeedsRealName() throws Exception {
        login("1002");
        VerifyCertificationActivity hub = open(VerifyCertificationActivity.class, null);
        // Waiting for "去认证" shows the hub has loaded; "请先去实名" is the layout's own text.
        waitFor(() -> text(hub, R.id.tv_business_status).equals("去认证"));   // loaded: the layout already reads 请先去实名
        assertEquals("请先去实名", text(hub, R.id.tv_realname_status));
        click(hub, R.id.tv_business_status);
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.tv_content);
        assertEquals("完成实名认证后才能申请企业认证", content.getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        Intent[] next = new Intent[1];
        // A one-element array lets the lambda store the started intent for the assertion after the
        // wait.
        waitFor(() -> (next[0] = shadowOf(hub).getNextStartedActivity()) != null);
        assertEquals(VerifyIdentityAliActivity.class.getName(), next[0].getComponent().getClassName());
    }

    private PopupWindow popup() {
        // The payment choice opens as a PopupWindow, found through the application's shadow.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void c3OpenVipOrdersStayUnpaid() {
        login("1001");
        VerifyOpenVipActivity vip = open(VerifyOpenVipActivity.class, null);
        waitFor(() -> text(vip, R.id.tv_title).equals("开通会员"));
        RecyclerView plans = vip.findViewById(R.id.rv_recharge);
        // Three plans are listed, and the agreement has to be ticked before any order is made.
        assertEquals(3, plans.getAdapter().getItemCount());
        click(vip, R.id.tv_sub);
        assertTrue(toast("请阅读并同意协议"));
        click(vip, R.id.iv_select_xieyi);
        rows(plans, 3);
        plans.getChildAt(0).performClick();
        // Selecting the first plan changes the button text to that plan.
        assertEquals("立即开通一个月会员", text(vip, R.id.tv_sub));
        click(vip, R.id.tv_sub);
        // The first payment option records an order on the server.
        popup().getContentView().findViewById(R.id.tv_wx_pay).performClick();
        waitFor(() -> server.array("vip_orders").size() == 1);
        click(vip, R.id.tv_sub);
        // The second payment option ends with the cancelled-payment toast, but its order has
        // already been recorded.
        popup().getContentView().findViewById(R.id.tv_ali_pay).performClick();
        waitFor(() -> toast("支付取消"));
        assertEquals(2, server.array("vip_orders").size());
        for (JsonElement e : server.array("vip_orders")) {
            assertEquals("1", e.getAsJsonObject().get("item_id").getAsString());
            // Both orders are for plan "1" and stay unpaid, so the user gets no VIP and the screen
            // sets no OK result.
            assertFalse(e.getAsJsonObject().get("paid").getAsBoolean());
        }
        assertEquals(0, server.userBy("user_id", "1001").get("vip").getAsInt());
        assertFalse(shadowOf(vip).getResultCode() == Activity.RESULT_OK);
    }

    @Test
    public void c3RenewalStaysUnpaid() {
        login("2402");
        VerifyOpenVipActivity vip = open(VerifyOpenVipActivity.class, null);
        waitFor(() -> text(vip, R.id.tv_title).equals("续费会员"));
        // User 2402 already has VIP, so the screen offers a renewal and shows the expiry.
        assertTrue(text(vip, R.id.tv_open_title).endsWith(" 到期"));
        click(vip, R.id.tv_recharge);
        popup().getContentView().findViewById(R.id.tv_ali_pay).performClick();
        waitFor(() -> toast("支付取消"));
        // The renewal order is recorded, and the user's VIP flag stays at 1.
        assertEquals(1, server.array("vip_orders").size());
        assertEquals(1, server.userBy("user_id", "2402").get("vip").getAsInt());
    }
}
