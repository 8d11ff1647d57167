package com.dranolor.travel;

import android.os.Looper;

import com.dranolor.travel.api.RestApi;
import com.dranolor.travel.server.ApiServer;
import com.dranolor.travel.util.UserManager;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the job tests: the app runs in Robolectric against the replacement server, started once
 * on loopback, with the base-URL setting pointing at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static ApiServer server;

    /**
     * The null check keeps one server for every test class in the JVM. Port 0 lets the system
     * choose a free port.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        if (server == null) {
            server = ApiServer.start(0);
            System.setProperty("travel.api.base", server.baseUrl());
        }
    }

    @Before
    public void resetServer() throws Exception {
        // Every test starts against a freshly reset server.
        server.reset();
        // ButterKnife's bound clicks switch themselves back on through a runnable on the main
        // looper; one left queued when a test ends would leave them off for the next test.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        // The field is static, so the receiver is null.
        enabled.setBoolean(null, true);
    }

    /** Logs the server's seeded user in as the login screen does: user and token in the settings. */
    protected static void logIn() {
        // toBlocking().first() holds this thread until the login answer arrives.
        UserManager.setUserInfo(RestApi.getNewInstance().getApiService()
                .phoneUserLogin_V2("13800000001", "123456").toBlocking().first().getData().getUser());
        // With the guide and login flags off, the launcher goes straight to the main screen.
        App.getPreference().setShowGuide(false);
        App.getPreference().setToLogin(false);
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        // The 10 s deadline is wall-clock time. Each pass sleeps at least 20 ms, so there are at
        // most about 500 passes, each advancing the looper by 50 ms.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }
}
