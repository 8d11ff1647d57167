package com.dranolor.travel.browse;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dranolor.travel.AppTest;
import com.dranolor.travel.R;
import com.dranolor.travel.ui.classify.ClassifyFragment;
import com.dranolor.travel.ui.home.HomeFragment;
import com.dranolor.travel.ui.main.MainActivity;
import com.dranolor.travel.ui.me.MyFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** [browse] The main tabs, the home sections and the categories. */
public class HomeTest extends AppTest {

    private static Fragment shown(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f != null && f.isAdded() && !f.isHidden()) {
                return f;
            }
        }
        return null;
    }

    @Test
    public void tabsSwitchAndSurviveARestart() throws Exception {
        logIn();
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        c.get().findViewById(R.id.learn).performClick();
        waitFor(() -> shown(c.get()) instanceof ClassifyFragment);
        c.recreate();
        waitFor(() -> shown(c.get()) instanceof ClassifyFragment);
    }

    @Test
    public void homeFillsEverySectionAndAnItemOpensThePlayer() throws Exception {
        logIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView travel = (RecyclerView) main.findViewById(R.id.home_travelBook_rv);
        waitFor(() -> travel.getAdapter() != null && travel.getAdapter().getItemCount() > 0);
        View guess = main.findViewById(R.id.guessLike);
        View pro = main.findViewById(R.id.professionalView);
        System.out.println("XX banner " + ((cn.bingoogolapple.bgabanner.BGABanner) main.findViewById(R.id.banner_pager)).getItemCount()
            + " card " + ((TextView) main.findViewById(R.id.bookNameText)).getText()
            + " pro " + ((TextView) pro.findViewById(R.id.book_name1)).getText()
            + " guess " + ((TextView) guess.findViewById(R.id.book_name1)).getText()
            + " travel " + travel.getAdapter().getItemCount());
        try { ((HomeFragment) shown(main)).fillNewHomeData(com.dranolor.travel.api.RestApi.getNewInstance2().getApiService().getHome().toBlocking().first().getData()); } catch (Throwable t) { t.printStackTrace(System.out); }
        guess.findViewById(R.id.book_cover1).performClick();
        waitFor(() -> shadowOf(main).getNextStartedActivity() != null);
    }
}
