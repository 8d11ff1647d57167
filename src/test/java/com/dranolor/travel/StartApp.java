/*
 * Builds the launcher activity, runs the main looper until it finishes, then builds the activity
 * it started from that same intent and idles the looper two more seconds so delayed work settles.
 * It prints the reached activity's class, its support fragments, and every non-empty text of
 * visible views, found by a depth-first walk from the decor view.
 */
package com.dranolor.travel;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dranolor.travel.ui.enter.LauncherActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): runs the launcher in Robolectric against the replacement server, lets
 * the splash run its course and prints the screen it reaches and the texts it shows. Not a test:
 * surefire runs it only when named with -Dtest=StartApp.
 */
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        waitFor(launcher::isFinishing);
        Intent next = shadowOf(launcher).getNextStartedActivity();
        // Expects the launcher to have started an explicit intent: the class is loaded by the
        // component's name and built with that intent as its own.
        Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                .asSubclass(Activity.class), next).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        System.out.println("Screen reached: " + screen.getClass().getName());
        if (screen instanceof FragmentActivity
                && ((FragmentActivity) screen).getSupportFragmentManager().getFragments() != null) {
            for (Fragment f : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
                System.out.println("Fragment: " + f.getClass().getName());
            }
        }
        System.out.println("Texts shown:");
        printTexts(screen.getWindow().getDecorView());
    }

    /**
     * An invisible or gone view cuts off its whole subtree, so texts inside a hidden container are
     * never printed, even when the children themselves are visible.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
