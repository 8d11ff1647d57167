/*
 * Drives MainActivity after logIn against the test server: tab switching and restoring, the extras
 * that choose a tab, the filled home sections, the offline error view, the trip-code keypad dialog
 * and the category list. Helper shown finds the visible fragment in the container, home waits for
 * the travel-book list to fill, and started drains the activity's started intents until one
 * targets the wanted screen.
 */
package com.dranolor.travel.browse;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dranolor.travel.AppTest;
import com.dranolor.travel.R;
import com.dranolor.travel.api.RestApi;
import com.dranolor.travel.me.MeTest;
import com.dranolor.travel.ui.ListActivity;
import com.dranolor.travel.ui.audio.AudioPlayerActivity;
import com.dranolor.travel.ui.classify.ClassifyFragment;
import com.dranolor.travel.ui.home.HomeFragment;
import com.dranolor.travel.ui.main.MainActivity;
import com.dranolor.travel.ui.me.MyFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** [browse] The main tabs, the home sections, the trip-code dialog and the categories. */
public class HomeTest extends AppTest {

    private static Fragment shown(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // The fragment manager's list may hold null slots and hidden tabs, so only a non-null,
            // unhidden fragment placed in the container counts as shown.
            if (f != null && f.getId() == R.id.container && !f.isHidden()) {
                return f;
            }
        }
        return null;
    }

    private static MainActivity home() throws Exception {
        logIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView travel = (RecyclerView) main.findViewById(R.id.home_travelBook_rv);
        // The travel-book list is filled from a network answer, so waiting for items in its
        // adapter marks the home as loaded.
        waitFor(() -> travel.getAdapter() != null && travel.getAdapter().getItemCount() > 0);
        return main;
    }

    /** Waits for the screen to start the given activity (skipping other starts, e.g. permission requests). */
    static Intent started(android.app.Activity from, Class<?> screen) throws Exception {
        // A one-slot array lets the lambda keep the match, since locals captured by a lambda must
        // be effectively final.
        Intent[] found = new Intent[1];
        waitFor(() -> {
            // Every queued start is consumed on each poll; a later match overwrites an earlier
            // one, so the last matching intent is returned.
            for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName())) {
                    found[0] = i;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void tabsSwitchAndSurviveARestart() throws Exception {
        logIn();
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        // R.id.learn is the tab that shows ClassifyFragment; the recreate then checks that the
        // same tab is shown again after recreation.
        c.get().findViewById(R.id.learn).performClick();
        waitFor(() -> shown(c.get()) instanceof ClassifyFragment);
        c.recreate();
        waitFor(() -> shown(c.get()) instanceof ClassifyFragment);
    }

    @Test
    public void openVipAndListenAudioIntentsSwitchTabs() throws Exception {
        logIn();
        Intent vip = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("msg", "会员中心");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, vip).setup().get();
        waitFor(() -> shown(main) instanceof MyFragment);
        assertTrue(((RadioButton) main.findViewById(R.id.mine)).isChecked());

        Intent listen = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("msg", "收听最新音频");
        // The activity is only created and started, so setBottomTab runs between start and resume;
        // once resumed with this extra, HomeFragment must be the one shown.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, listen).create().start();
        c.get().setBottomTab(1);
        c.resume();
        waitFor(() -> shown(c.get()) instanceof HomeFragment);
    }

    @Test
    public void homeFillsEverySectionAndAnItemOpensThePlayer() throws Exception {
        MainActivity main = home();
        // The server gives three banners, and the card list's first book title and both book grids
        // must be filled.
        assertEquals(3, ((cn.bingoogolapple.bgabanner.BGABanner) main.findViewById(R.id.banner_pager)).getItemCount());
        assertEquals("旅行声音：江南古镇", text(main.findViewById(R.id.card_list), R.id.bookNameText));
        View guess = main.findViewById(R.id.guessLike);
        assertTrue(text(main.findViewById(R.id.professionalView), R.id.book_name1).length() > 0);
        String first = text(guess, R.id.book_name1);
        assertTrue(first.length() > 0);

        guess.findViewById(R.id.book_cover1).performClick();
        Intent next = started(main, AudioPlayerActivity.class);
        // The player intent carries the tapped book's shown title as its name extra.
        assertEquals(first, next.getStringExtra("name"));
    }

    @Test
    public void offlineHomeShowsTheErrorViewAndItsTapReloads() throws Exception {
        logIn();
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app load as offline, which brings up the error view.
        shadowOf(cm).setActiveNetworkInfo(null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View error = main.findViewById(R.id.errorLayout);
        waitFor(() -> error.getVisibility() == View.VISIBLE);
        assertEquals("网络不给力\n点击刷新", text(error, R.id.errorTextView));

        // Restoring a connected Wi-Fi network before the tap lets the reload succeed; the error
        // view then goes and the swipe-refresh list is visible.
        shadowOf(cm).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                android.net.NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true));
        main.findViewById(R.id.clickLayout).performClick();
        waitFor(() -> error.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, main.findViewById(R.id.swipeRefreshLayout).getVisibility());
    }

    @Test
    public void tripCodeFromTheKeypadOpensATripAndAWrongCodeIsRefused() throws Exception {
        MainActivity main = home();
        main.findViewById(R.id.home_open_travel).performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        GridView keys = (GridView) dialog.findViewById(R.id.edit_gridView);
        for (int k : new int[]{0, 0, 0, 10, 9}) { // 1 1 1 0 ok: no such code
            keys.performItemClick(null, k, k);
        }
        waitFor(() -> "兑换码不存在".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong code leaves the dialog open, so the user can correct it.
        assertTrue(dialog.isShowing());

        // Four deletes clear the four digits entered above.
        for (int i = 0; i < 4; i++) {
            keys.performItemClick(null, 11, 11); // delete
        }
        // a code that a trip bought by another user brings
        String code = RestApi.getNewInstance2().getApiService().getUserExchange(MeTest.newMember().getToken())
                .toBlocking().first().getData().getAPPCodes().get(0).getExchangeCode();
        // MeTest.newMember's token fetches the code; logIn then makes the seeded user the one who
        // enters it.
        logIn();
        for (char d : code.toCharArray()) {
            // Maps a digit to its key position: '0' goes to 10 and '1' to '9' go to 0 to 8, so for
            // example '7' is position 6.
            keys.performItemClick(null, d == '0' ? 10 : d - '1', 0);
        }
        keys.performItemClick(null, 9, 9); // ok
        waitFor(() -> !dialog.isShowing());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("您已成功开启"));
        // the home reloads and shows the opened trip's books
        RecyclerView travel = (RecyclerView) main.findViewById(R.id.home_travelBook_rv);
        waitFor(() -> travel.getAdapter().getItemCount() > 0 && !ShadowToast.getTextOfLatestToast().isEmpty());
    }

    @Test
    public void categoriesShowAndOneOpensItsList() throws Exception {
        logIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.learn).performClick();
        waitFor(() -> shown(main) instanceof ClassifyFragment);
        RecyclerView rv = (RecyclerView) shown(main).getView().findViewById(R.id.rv);
        // The server's category list gives four categories here.
        waitFor(() -> rv.getAdapter().getItemCount() == 4);
        // Measuring and laying out the list over 1080 by 1920 binds view holders, so position 0
        // has one to click.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent list = started(main, ListActivity.class);
        // The first category's name and its four entries travel to ListActivity as extras.
        assertEquals("人文地理", list.getStringExtra("name"));
        assertEquals(4, ((java.util.List) list.getSerializableExtra("data")).size());
    }
}
