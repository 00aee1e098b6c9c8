package com.ixvelia.tonggaoguanjia;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.JsonObject;
import com.ixvelia.stubserver.StubServer;
import com.ixvelia.tonggaoguanjia.utils.SharedPreferenceUtil;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/** Base of the app's tests: a fresh stub server per test, and the app pointed at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        // ButterKnife's click debounce is static: a test that ended mid-click must not swallow this test's first click.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        server = StubServer.start();
        System.setProperty("moka.server", server.url());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    protected Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Stores the session of a seeded user, as a login does. */
    protected JsonObject login(String userId) {
        JsonObject user = server.userBy("user_id", userId);
        SharedPreferenceUtil.setSharedStringData(context(), "s_id", user.get("s_id").getAsString());
        SharedPreferenceUtil.setSharedStringData(context(), "user_id", userId);
        return user;
    }

    /** Runs the main looper, with real time passing for the network threads, until the condition holds. */
    protected void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 500; i++) {
            shadowOf(getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("condition not met in time");
    }
}
