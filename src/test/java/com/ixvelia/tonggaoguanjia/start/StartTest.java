/*
 * Robolectric tests of app start. They cover the launcher intent opening MainActivity on the home
 * tab, tab switching and the new-message badge, and how MipushActivity passes a push on for a
 * whole or a partial session. launch checks the launch intent's target before building the
 * activity. tab and visible look up views and fragments for the assertions. The push tests idle
 * the main looper for a second before reading the started intent.
 */
package com.ixvelia.tonggaoguanjia.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.ixvelia.tonggaoguanjia.AppTest;
import com.ixvelia.tonggaoguanjia.ui.MainActivity;
import com.ixvelia.tonggaoguanjia.ui.MipushActivity;
import com.ixvelia.tonggaoguanjia.ui.fragment.MainFragment;
import com.ixvelia.tonggaoguanjia.ui.fragment.MineFragment;
import com.ixvelia.tonggaoguanjia.ui.fragment.PersonKuFragment;
import com.ixvelia.tonggaoguanjia.ui.login.LoginActivity;
import com.ixvelia.tonggaoguanjia.utils.SharedPreferenceUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;


public class StartTest extends AppTest {

    private MainActivity launch() {
        // Resolves the launcher intent from the package manager and asserts it targets
        // MainActivity before building and setting it up.
        Intent launcher = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
    }

    @Test
    public void launchShowsTheHomeTab() {
        MainActivity activity = launch();
        // Waits until the fragment in R.id.fragment is a MainFragment, then asserts it is the
        // visible one.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentById(com.ixvelia.tonggaoguanjia.R.id.fragment) instanceof MainFragment);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(com.ixvelia.tonggaoguanjia.R.id.fragment).isVisible());
    }

    @Test
    public void tabsSwitchAndTheBadgeFollowsTheBroadcast() {
        MainActivity activity = launch();
        // switchTab(1) shows the library. Tapping ll_person in the tab row must hide it and show
        // the mine page once the looper has run the transaction.
        activity.switchTab(1);
        tab(activity, com.ixvelia.tonggaoguanjia.R.id.ll_person).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(visible(activity, PersonKuFragment.class));
        assertTrue(visible(activity, MineFragment.class));

        // A broadcast with action action.newMessage and msgCount 5 must make tv_dot visible with
        // "5" as its text.
        Intent intent = new Intent("action.newMessage");
        intent.putExtra("msgCount", 5);
        activity.sendBroadcast(intent);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.findViewById(com.ixvelia.tonggaoguanjia.R.id.tv_dot).getVisibility());
        assertEquals("5", ((android.widget.TextView) activity.findViewById(com.ixvelia.tonggaoguanjia.R.id.tv_dot)).getText().toString());

        // The message tab needs a session: without one it opens the login.
        tab(activity, com.ixvelia.tonggaoguanjia.R.id.ll_message).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** The tab row itself: list items and the mine page use some of the same ids. */
    private static View tab(MainActivity activity, int id) {
        return activity.findViewById(com.ixvelia.tonggaoguanjia.R.id.ll_tab).findViewById(id);
    }

    private static boolean visible(MainActivity activity, Class<?> type) {
        // Answers for the first fragment of the given type only, and false when none is added.
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.isVisible();
            }
        }
        return false;
    }

    @Test
    public void pushKeepsAFullSessionAndOpensThePushPage() {
        login("1001");
        // With user_sign set alongside the login, the session counts as whole and the push keeps
        // it.
        SharedPreferenceUtil.setSharedStringData(context(), "user_sign", "sig");
        Intent push = new Intent(context(), MipushActivity.class);
        // The body's custom page value, message, must reach MainActivity as the push extra.
        push.putExtra("body", "{\"body\":{\"custom\":{\"page\":\"message\"}}}");
        MipushActivity activity = Robolectric.buildActivity(MipushActivity.class, push).setup().get();
        ShadowLooper.idleMainLooper(1000, java.util.concurrent.TimeUnit.MILLISECONDS);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("message", next.getStringExtra("push"));
        // s_id is still sid-1001 after the push.
        assertEquals("sid-1001", SharedPreferenceUtil.getSharedStringData(context(), "s_id"));
    }

    @Test
    public void pushWithoutAPageOpensTheMainPage() {
        login("1001");
        SharedPreferenceUtil.setSharedStringData(context(), "user_sign", "sig");
        // Both a body with no page and text that is not JSON must end with an empty push extra.
        for (String body : new String[]{"{\"body\":{}}", "not json"}) {
            Intent push = new Intent(context(), MipushActivity.class).putExtra("body", body);
            MipushActivity activity = Robolectric.buildActivity(MipushActivity.class, push).setup().get();
            ShadowLooper.idleMainLooper(1000, java.util.concurrent.TimeUnit.MILLISECONDS);
            assertEquals("", shadowOf(activity).getNextStartedActivity().getStringExtra("push"));
        }
    }

    @Test
    public void pushClearsAPartialSession() {
        login("1001");   // no user_sign: the session is not whole
        // No body extra at all. MainActivity still opens, and the partial session's s_id and
        // user_id are cleared to empty strings.
        MipushActivity activity = Robolectric.buildActivity(MipushActivity.class, new Intent(context(), MipushActivity.class)).setup().get();
        ShadowLooper.idleMainLooper(1000, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", SharedPreferenceUtil.getSharedStringData(context(), "s_id"));
        assertEquals("", SharedPreferenceUtil.getSharedStringData(context(), "user_id"));
    }
}
