package com.dranolor.travel.ui.enter;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.dranolor.travel.ui.enter.splash.SplashFragment;

/**
 * The screen Android launches: shows the splash, which goes on to login or the main screen.
 */
public class LauncherActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the splash itself; adding it again would
        // stack a second one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, SplashFragment.newInstance())
                    .commit();
        }
    }
}
