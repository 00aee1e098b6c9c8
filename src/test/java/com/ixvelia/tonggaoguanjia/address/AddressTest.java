/*
 * Drives the address editor and the two location pickers through Robolectric, then checks the
 * server's "addresses" array and the pickers' result intents and shared preferences. A location
 * fix is handed to the app through the system properties "moka.location.lat" and
 * "moka.location.lng": the two-argument picker sets them, the one-argument picker leaves them
 * unset, and clearFix removes them after every test. Views are found by id or, where a button has
 * no id, by exact text. The RecyclerView is measured and laid out by hand before rows are read.
 * Asynchronous answers are awaited with the inherited waitFor before any assertion.
 */
package com.ixvelia.tonggaoguanjia.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixvelia.tonggaoguanjia.AppTest;
import com.ixvelia.tonggaoguanjia.R;
import com.ixvelia.tonggaoguanjia.constants.APPConstants;
import com.ixvelia.tonggaoguanjia.ui.address.AddressEditActivity;
import com.ixvelia.tonggaoguanjia.ui.address.LocationAddActivity;
import com.ixvelia.tonggaoguanjia.ui.address.LocationAddChartActivity;
import com.ixvelia.tonggaoguanjia.utils.SharedPreferenceUtil;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** L1 address editor, L2 place picker, L3 map point picker, against the stub server and the location stand-ins. */
public class AddressTest extends AppTest {

    /**
     * Without this, a fix set by one test would reach the next one, and withoutAFix depends on the
     * location having no fix.
     */
    @After
    public void clearFix() {
        System.clearProperty("moka.location.lat");
        System.clearProperty("moka.location.lng");
    }

    /** As Android starts the editor: type "add", or an edit type with the list item's JSON and its position. */
    private AddressEditActivity editor(String type, String itemId, int position) {
        // The item JSON carries only item_id, so an edit screen has to load every other field
        // itself; that is why the edit tests wait for the name field to fill.
        Intent intent = new Intent(context(), AddressEditActivity.class).putExtra("type", type);
        // A null id gives add mode, which sends neither "item" nor "position".
        if (itemId != null) {
            intent.putExtra("item", "{\"item_id\":\"" + itemId + "\"}").putExtra("position", position);
        }
        return Robolectric.buildActivity(AddressEditActivity.class, intent).setup().get();
    }

    /**
     * The coordinates go in as text through String.valueOf, so 30.2460 is set as "30.246".
     */
    private <T extends Activity> T picker(Class<T> type, double lat, double lng) {
        System.setProperty("moka.location.lat", String.valueOf(lat));
        System.setProperty("moka.location.lng", String.valueOf(lng));
        return picker(type);
    }

    /** With location allowed; with no fix set, the location answers an error. */
    private <T extends Activity> T picker(Class<T> type) {
        // Granting all three permissions before the build lets the activity's permission check
        // pass at once. l3LocatesOnlyOnceAllowed skips this step so that it can test the request
        // path.
        shadowOf((Application) context()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CHANGE_WIFI_STATE);
        return Robolectric.buildActivity(type, new Intent(context(), type)).setup().get();
    }

    private static TencentMap map(Activity a) {
        return ((MapView) a.findViewById(R.id.mapview)).getMap();
    }

    /** The user drags the map to this point. */
    private static void pan(Activity a, double lat, double lng) {
        LatLng to = new LatLng();
        to.setLatitude(lat);
        to.setLongitude(lng);
        // Zoom 15 with zero tilt and bearing. moveCamera sets the centre the pickers load nearby
        // places around.
        map(a).moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(to, 15f, 0, 0)));
    }

    /** The user scrolls the list and it comes to rest at its end. */
    private static void scrollToEnd(Activity a) {
        RecyclerView rv = list(a);
        // fling puts the list into its settling state. stopScroll switches it back to idle within
        // the same call, so a listener that waits for the scroll to settle runs without advancing
        // any frames.
        rv.fling(0, 8000);
        rv.stopScroll();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    /** Clicks, then lets ButterKnife's debouncer re-arm. */
    private void click(Activity a, int id) {
        a.findViewById(id).performClick();
        waitFor(() -> true);
    }

    /**
     * Depth-first search in child order that returns the first TextView whose text matches
     * exactly, or null when none does. Dialog buttons such as "确定" and "去授权" are reached this way.
     */
    private static TextView find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = find(((ViewGroup) v).getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The open ConfirmDialog's text; answers it with its sure or cancel button. */
    private static String answer(boolean sure) {
        // The assertion fails if the latest dialog was already dismissed. The content is read
        // before the click because the click may close the dialog.
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        String content = ((TextView) d.findViewById(R.id.tv_content)).getText().toString();
        d.findViewById(sure ? R.id.tv_sure : R.id.tv_cancle).performClick();
        return content;
    }

    private JsonObject address(String itemId) {
        // This is a linear scan by item_id. A null result means the record is gone, which the
        // delete test checks.
        for (JsonElement e : server.array("addresses")) {
            if (e.getAsJsonObject().get("item_id").getAsString().equals(itemId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static RecyclerView list(Activity a) {
        RecyclerView rv = a.findViewById(R.id.rv_location);
        // Each call measures and lays the list out at exactly 1080x1920 so that rows from newly
        // arrived data get view holders. Without this, findViewHolderForAdapterPosition can return
        // null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    private static String row(Activity a, int pos) {
        // Throws a NullPointerException if the row at pos did not fit in the 1920-pixel layout.
        return ((TextView) list(a).findViewHolderForAdapterPosition(pos).itemView.findViewById(R.id.tv_name)).getText().toString();
    }

    @Test
    public void l1AddTwiceWithAreaTagAndDefault() {
        // Validation runs in order: the name is checked before the area. Leading and trailing
        // spaces in the name are dropped when it is saved.
        login("1001");
        AddressEditActivity a = editor("add", null, -1);
        assertEquals("新增收货地址", text(a, R.id.tv_title));
        assertEquals(View.GONE, a.findViewById(R.id.tv_delete_address).getVisibility());
        click(a, R.id.tv_fabu);
        assertEquals("请填写联系人姓名", toast());
        type(a, R.id.et_contact_name, "  陈默 ");
        type(a, R.id.et_contact_phone, "13912345678");
        click(a, R.id.tv_fabu);
        assertEquals("请选择所在地区", toast());
        click(a, R.id.rl_contact_address_simple);
        // Confirming the area picker without scrolling keeps its first entries, which gives
        // area_code "110101".
        find(a.findViewById(android.R.id.content), "确定").performClick();
        assertEquals("北京市 北京市 东城区", text(a, R.id.tv_contact_address_simple));
        type(a, R.id.et_contact_address_detail, "东长安街 1号\n院内");
        click(a, R.id.tv_home);
        click(a, R.id.switch_defauled);
        click(a, R.id.tv_fabu);
        waitFor(() -> "保存成功".equals(toast()));
        // "2504" is the id the server gives the first new address here. The saved detail loses its
        // space and newline, so "东长安街 1号\n院内" becomes "东长安街1号院内".
        JsonObject added = address("2504");
        assertEquals("1001", added.get("user_id").getAsString());
        assertEquals("陈默", added.get("contact_name").getAsString());
        assertEquals("110101", added.get("area_code").getAsString());
        assertEquals("东长安街1号院内", added.get("address").getAsString());
        assertEquals("家", added.get("tag").getAsString());
        assertEquals(1, added.get("is_default").getAsInt());
        // Making the new address the default moves the old default, 2501, to is_default 2.
        assertEquals(2, address("2501").get("is_default").getAsInt());
        // The save button works again once re-enabled: a second address goes in.
        waitFor(() -> a.findViewById(R.id.tv_fabu).isClickable());
        // A second tap on the home tag deselects it, so the second address is saved with an empty
        // tag.
        click(a, R.id.tv_home);
        click(a, R.id.tv_fabu);
        waitFor(() -> address("2505") != null);
        assertEquals("", address("2505").get("tag").getAsString());
    }

    @Test
    public void l1EditUntaggedThenDelete() {
        login("1001");
        // A selected position and the selection flag are preset so the test can show that deleting
        // the address resets both: the flag becomes false and the position becomes 0.
        SharedPreferenceUtil.setSharedIntData(context(), "select_position", 1);
        APPConstants.isAddressSelect = true;
        AddressEditActivity a = editor("edit", "2502", 1);
        assertEquals("编辑收货地址", text(a, R.id.tv_title));
        waitFor(() -> text(a, R.id.et_contact_name).equals("林晓"));
        assertEquals("上海市 上海市 浦东新区", text(a, R.id.tv_contact_address_simple));
        assertFalse(a.findViewById(R.id.tv_school).isSelected() || a.findViewById(R.id.tv_home).isSelected() || a.findViewById(R.id.tv_company).isSelected());
        // An empty phone is refused before anything is sent to the server.
        type(a, R.id.et_contact_phone, "");
        click(a, R.id.tv_fabu);
        assertEquals("手机号不能为空", toast());
        type(a, R.id.et_contact_phone, "13700001111");
        click(a, R.id.tv_company);
        click(a, R.id.tv_fabu);
        waitFor(() -> "保存成功".equals(toast()));
        assertEquals("13700001111", address("2502").get("phone").getAsString());
        assertEquals("公司", address("2502").get("tag").getAsString());

        click(a, R.id.tv_delete_address);
        assertEquals("确定删除该地址吗？", answer(true));
        waitFor(() -> "删除成功".equals(toast()));
        assertNull(address("2502"));
        assertFalse(APPConstants.isAddressSelect);
        assertEquals(0, SharedPreferenceUtil.getSharedIntData(context(), "select_position", -1));
        // After a delete, the editor stays open.
        assertFalse(a.isFinishing());
    }

    @Test
    public void l1DiscardGuardDeleteCancelAndOthersAddresses() {
        login("1001");
        AddressEditActivity a = editor("edit", "2501", 0);
        waitFor(() -> a.findViewById(R.id.tv_home).isSelected());
        // Delete asks first; cancelling keeps the address.
        click(a, R.id.tv_delete_address);
        answer(false);
        // Lets the cancelled delete settle before the assertion; the record must still be there.
        waitFor(() -> true);
        assertTrue(address("2501") != null);
        // A changed field makes BACK ask; cancelling stays, confirming leaves without saving.
        type(a, R.id.et_contact_address_detail, "文三路478号华星时代广场B座");
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("确定放弃保存吗？", answer(false));
        assertFalse(a.isFinishing());
        click(a, R.id.iv_back);
        answer(true);
        assertTrue(a.isFinishing());
        // Confirming the discard leaves the stored address exactly as it was, so the typed change
        // was never sent.
        assertEquals("文三路478号华星时代广场A座1203", address("2501").get("address").getAsString());
        // Unchanged: back leaves at once.
        AddressEditActivity b = editor("edit", "2501", 0);
        waitFor(() -> text(b, R.id.et_contact_name).equals("林晓"));
        click(b, R.id.iv_back);
        assertTrue(b.isFinishing());
        // Another user's address is not reachable.
        AddressEditActivity c = editor("edit", "2503", 0);
        waitFor(() -> "地址不存在".equals(toast()));
        assertEquals("", text(c, R.id.et_contact_name));
    }

    @Test
    public void l2PickNearbyOrSearchedPlace() {
        // With this fix the server returns five nearby places, and they are listed in its order.
        LocationAddActivity a = picker(LocationAddActivity.class, 30.2460, 120.1500);
        waitFor(() -> list(a).getAdapter().getItemCount() == 5);
        assertEquals("西湖风景名胜区", row(a, 0));
        assertEquals("武林广场", row(a, 1));
        // Confirming with nothing chosen is refused with a toast and does not finish the picker.
        click(a, R.id.iv_share);
        assertEquals("请选择添加的位置", toast());
        // Typed fast: the answer for "广" comes after "广场" was asked and is dropped.
        type(a, R.id.et_search_location, "广");
        type(a, R.id.et_search_location, "广场");
        waitFor(() -> true);
        assertEquals(1, list(a).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, a.findViewById(R.id.img_cancle).getVisibility());
        // Tapping the only search result makes it the chosen place.
        list(a).findViewHolderForAdapterPosition(0).itemView.performClick();
        waitFor(() -> true);
        // Locating again reloads the nearby places once and keeps the chosen place.
        click(a, R.id.iv_dingwei);
        assertEquals(5, list(a).getAdapter().getItemCount());
        click(a, R.id.iv_share);
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        Intent r = shadowOf(a).getResultIntent();
        assertEquals("武林广场", r.getStringExtra("address"));
        assertEquals("浙江省杭州市拱墅区武林广场1号", r.getStringExtra("xAddress"));
        // This picker returns coordinates as strings, such as "30.275", and also writes the chosen
        // address and longitude to shared preferences.
        assertEquals("30.275", r.getStringExtra("latitude"));
        assertEquals("杭州市", r.getStringExtra("city"));
        assertEquals("330105", r.getStringExtra("citycode"));
        assertEquals("武林广场", SharedPreferenceUtil.getSharedStringData(context(), "address", ""));
        assertEquals("120.164", SharedPreferenceUtil.getSharedStringData(context(), "longitude", ""));
    }

    @Test
    public void l3PickPointOnMap() {
        // The fix returns four places; the test uses row 1 rather than row 0.
        LocationAddChartActivity a = picker(LocationAddChartActivity.class, 39.9055, 116.3976);
        waitFor(() -> list(a).getAdapter().getItemCount() == 4);
        assertEquals("故宫博物院", row(a, 1));
        list(a).findViewHolderForAdapterPosition(1).itemView.performClick();
        waitFor(() -> true);
        assertEquals(4, list(a).getAdapter().getItemCount());
        // Locating again reloads the nearby places once; the chosen place keeps its own point.
        click(a, R.id.iv_dingwei);
        assertEquals(4, list(a).getAdapter().getItemCount());
        click(a, R.id.iv_share);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        Intent r = shadowOf(a).getResultIntent();
        assertEquals("故宫博物院", r.getStringExtra("address"));
        // Unlike the L2 picker, the coordinates come back as doubles. They are the chosen place's
        // own point (39.9163, 116.3972), not the fix.
        assertEquals(39.9163, r.getDoubleExtra("latitude", 0), 1e-9);
        assertEquals(116.3972, r.getDoubleExtra("longitude", 0), 1e-9);
        // This picker leaves the shared "address" preference empty.
        assertEquals("", SharedPreferenceUtil.getSharedStringData(context(), "address", ""));
    }

    @Test
    public void l3LocatesOnlyOnceAllowed() {
        System.setProperty("moka.location.lat", "39.9055");
        System.setProperty("moka.location.lng", "116.3976");
        // Built with no permissions granted, so the activity has to request them.
        LocationAddChartActivity c = Robolectric.buildActivity(LocationAddChartActivity.class).setup().get();
        waitFor(() -> true);
        // The request uses code 0, and until it is answered there is no camera position and no
        // list data.
        assertEquals(0, shadowOf(c).getLastRequestedPermission().requestCode);
        assertNull(map(c).getCameraPosition());
        assertEquals(0, list(c).getAdapter().getItemCount());
        String[] asked = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CHANGE_WIFI_STATE};
        // Result 0 is PERMISSION_GRANTED for all three; the places then load.
        c.onRequestPermissionsResult(0, asked, new int[]{0, 0, 0});
        waitFor(() -> list(c).getAdapter().getItemCount() == 4);
    }

    @Test
    public void pickersWithoutAFixPanPageAndSearch() {
        withoutAFix(LocationAddActivity.class);
        withoutAFix(LocationAddChartActivity.class);
    }

    /** Location fails; the user drags the map to 故宫, scrolls the list to its end, then types "天安" fast. */
    private void withoutAFix(Class<? extends Activity> type) {
        // Clears the toast from the previous picker, so the wait below only matches this
        // activity's failure message.
        ShadowToast.reset();
        Activity a = picker(type);
        waitFor(() -> "获取定位失败".equals(toast()));
        assertNull(map(a).getCameraPosition());
        assertEquals(0, list(a).getAdapter().getItemCount());
        // With no fix, panning the map is the only thing that loads places. The list is then built
        // around the map centre, so the first row sits at "0m".
        pan(a, 39.9163, 116.3972);
        waitFor(() -> list(a).getAdapter().getItemCount() == 4);
        assertEquals("故宫博物院", row(a, 0));
        assertEquals("0m", ((TextView) list(a).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_distance)).getText().toString());
        // The next page is taken around the map's centre moved on.
        scrollToEnd(a);
        // The second page adds four more rows (4 + 4 = 8). Row 4 repeats row 0's place because the
        // page is loaded around the moved centre.
        waitFor(() -> list(a).getAdapter().getItemCount() == 8);
        assertEquals("故宫博物院", row(a, 4));
        // As in L2, the answer for "天" arrives after "天安" was sent and is dropped, leaving a
        // single result.
        type(a, R.id.et_search_location, "天");
        type(a, R.id.et_search_location, "天安");
        waitFor(() -> true);
        assertEquals(1, list(a).getAdapter().getItemCount());
        assertEquals("天安门广场", row(a, 0));
    }

    @Test
    public void pickersCancelAndPermissionDenial() {
        // A stale value is preset so the test can show that cancelling clears it.
        SharedPreferenceUtil.setSharedStringData(context(), "address", "旧地点");
        LocationAddActivity a = picker(LocationAddActivity.class, 31.2304, 121.4737);
        waitFor(() -> list(a).getAdapter().getItemCount() > 1);
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(a).getResultCode());
        // The default "x" tells an absent key apart from one set to "", and the assertion requires
        // "".
        assertEquals("", SharedPreferenceUtil.getSharedStringData(context(), "address", "x"));

        LocationAddChartActivity c = picker(LocationAddChartActivity.class, 31.2304, 121.4737);
        String[] asked = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CHANGE_WIFI_STATE};
        // Result -1 is PERMISSION_DENIED for the coarse permission. One denied grant shows the
        // rationale dialog, whose button opens the app's settings page and finishes the picker.
        c.onRequestPermissionsResult(0, asked, new int[]{0, -1, 0});
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(find(d.getWindow().getDecorView(), "通告管家需获取到您的位置信息，请授权通告管家。") != null);
        find(d.getWindow().getDecorView(), "去授权").performClick();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(c).getNextStartedActivity().getAction());
        assertTrue(c.isFinishing());
    }
}
