/*
 * Gives the home tests shared helpers on top of AppTest. They launch MainActivity from its
 * launcher intent, find nested fragments, pager pages, list rows and dialogs, and find views by
 * their text. Row lookups first force a fixed layout so that view holders exist. The location fix
 * is passed through system properties: locateAt sets them and noLocation clears them after each
 * test, so one test's fix never reaches the next. The shared server from AppTest backs item and
 * appSet.
 */
package com.ixvelia.tonggaoguanjia.home;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixvelia.tonggaoguanjia.AppTest;
import com.ixvelia.tonggaoguanjia.R;
import com.ixvelia.tonggaoguanjia.ui.MainActivity;
import com.ixvelia.tonggaoguanjia.ui.fragment.MainFragment;

import org.robolectric.Robolectric;

import java.util.List;

/** Helpers of the home tests: the app from its start, its fragments, rows and views. */
public abstract class HomeTestBase extends AppTest {

    protected MainActivity launch() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class,
                context().getPackageManager().getLaunchIntentForPackage(context().getPackageName())).setup().get();
        // Returns only once MainFragment is attached and has added a child, so callers can look up
        // tab fragments right away.
        waitFor(() -> main(a) != null && !main(a).getChildFragmentManager().getFragments().isEmpty());
        return a;
    }

    protected static MainFragment main(MainActivity a) {
        return (MainFragment) a.getSupportFragmentManager().findFragmentById(R.id.fragment);
    }

    /** The first fragment of that type below the given one (depth first). */
    @SuppressWarnings("unchecked")
    protected static <T extends Fragment> T find(Fragment parent, Class<T> type, int index) {
        // A fragment that is not added is not searched, and the null lets the recursion move on to
        // the next branch.
        if (!parent.isAdded()) {
            return null;
        }
        List<Fragment> kids = parent.getChildFragmentManager().getFragments();
        int n = 0;
        for (Fragment f : kids) {
            // The index counts matches among direct children only. Each recursive call restarts
            // the count, so with children [A:T, B, C:T] and index 1 the result is C.
            if (type.isInstance(f) && n++ == index) {
                return (T) f;
            }
        }
        for (Fragment f : kids) {
            T t = find(f, type, index);
            if (t != null) {
                return t;
            }
        }
        return null;
    }

    /** The fragment a pager shows at that position (its adapter hands out the same page each time). */
    @SuppressWarnings("unchecked")
    protected static <T extends Fragment> T page(ViewPager pager, int position) {
        return (T) ((FragmentPagerAdapter) pager.getAdapter()).getItem(position);
    }

    protected static RecyclerView list(Fragment f) {
        return f.getView().findViewById(R.id.rv_main);
    }

    protected static int count(Fragment f) {
        // Gives -1 before the view exists, so waitFor conditions comparing counts stay false
        // instead of throwing.
        return f.getView() == null ? -1 : list(f).getAdapter().getItemCount();
    }

    protected static View row(RecyclerView rv, int position) {
        // An exact 1080 by 20000 measure and layout binds enough rows that the holder for the
        // position exists. Without it, findViewHolderForAdapterPosition returns null and the
        // itemView access throws.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The last shown dialog of that type, or null. */
    @SuppressWarnings("unchecked")
    protected static <T extends android.app.Dialog> T dialog(Class<T> type) {
        List<android.app.Dialog> shown = org.robolectric.shadows.ShadowDialog.getShownDialogs();
        // Scanning from the end makes the most recently shown match win.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (type.isInstance(shown.get(i))) {
                return (T) shown.get(i);
            }
        }
        return null;
    }

    /** A tap as the user makes it: ButterKnife's debouncing flag is shared by all tests, so it is re-armed first. */
    protected static void tap(View v) {
        try {
            // The static field is forced back to true before the click. A missing field fails the
            // test instead of clicking with a stale flag.
            java.lang.reflect.Field f = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            f.setAccessible(true);
            f.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        v.performClick();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The first view showing exactly this text below root, or null. */
    protected static View withText(View root, String text) {
        // Depth first: the view itself is checked before its children, and children are checked in
        // order.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = withText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    protected void grantLocation() {
        // Grants on the application's shadow, so the app's permission checks pass without a
        // prompt.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CHANGE_WIFI_STATE);
    }

    protected JsonObject item(String array, String itemId) {
        for (JsonElement e : server.array(array)) {
            // Returns the first element whose item_id string matches, or null.
            if (itemId.equals(e.getAsJsonObject().get("item_id").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The device's location fix (the location stand-in reads these). */
    protected static void locateAt(String city, String cityCode) {
        // Latitude, longitude and province are the same for every call; only the city and its code
        // vary.
        System.setProperty("moka.location.lat", "22.54");
        System.setProperty("moka.location.lng", "114.06");
        System.setProperty("moka.location.city", city);
        System.setProperty("moka.location.citycode", cityCode);
        System.setProperty("moka.location.province", "广东省");
    }

    @org.junit.After
    public void noLocation() {
        for (String k : new String[]{"lat", "lng", "city", "citycode", "province"}) {
            System.clearProperty("moka.location." + k);
        }
    }

    protected JsonObject appSet() {
        return server.data.getAsJsonObject("app_set");
    }

    /** A plain host for one fragment, as a screen of the app would add it. */
    protected static <T extends Fragment> T host(T fragment) {
        // Each call builds a new plain activity. commitNow adds the fragment synchronously, so its
        // view exists when the fragment is returned.
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }
}
