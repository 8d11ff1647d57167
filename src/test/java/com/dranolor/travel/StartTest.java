/*
 * Each test builds the launcher, drives the main looper until it finishes, and checks which
 * activity it started: without a login that is the login screen, and after logIn it is
 * MainActivity, whose first fragment must be HomeFragment.
 */
package com.dranolor.travel;

import android.content.Intent;

import com.dranolor.travel.ui.account.login.LoginActivity;
import com.dranolor.travel.ui.enter.LauncherActivity;
import com.dranolor.travel.ui.home.HomeFragment;
import com.dranolor.travel.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** [ui] The start: the launcher shows the splash, which leads to login or to the main screen. */
public class StartTest extends AppTest {

    private Intent launch() throws Exception {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // The splash moves on after asynchronous work, so the looper is driven until the launcher
        // finishes rather than idled once.
        waitFor(launcher::isFinishing);
        return shadowOf(launcher).getNextStartedActivity();
    }

    @Test
    public void freshInstallLeadsThroughTheSplashToLogin() throws Exception {
        assertEquals(LoginActivity.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void loggedInUserReachesTheHomeTab() throws Exception {
        logIn();
        Intent next = launch();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Fragments are added only after network answers arrive, so right after setup the list may
        // still be null or empty.
        waitFor(() -> main.getSupportFragmentManager().getFragments() != null
                && !main.getSupportFragmentManager().getFragments().isEmpty());
        assertTrue(main.getSupportFragmentManager().getFragments().get(0) instanceof HomeFragment);
    }
}
