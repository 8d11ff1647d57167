/*
 * Hosts one fragment handed over through a sticky event bus instead of an Intent extra. The static
 * gotoFragment helpers post a StickyFragment carrying the target fragment and a swipe-back choice,
 * then start this activity. initView reads that event, applies the swipe-back setting and adds the
 * fragment into R.id.container_ui_core unless a fragment is already there. Back presses close the
 * activity once the fragment stack is down to its last entry.
 */
package com.dranolor.travel.ui.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.Pair;

import com.base.EmptyModel;
import com.base.EmptyPresenter;
import com.base.annotation.SupportSwipeBack;
import com.base.util.FragmentUtils;
import com.base.util.RunnableUtils;
import com.base.util.RxStickyBus;
import com.dranolor.travel.R;
import com.dranolor.travel.event.StickyFragment;
import com.dranolor.travel.util.ActionBarController;

import rx.Subscription;

@SupportSwipeBack
public class ContainerActivity extends TopBaseActivity<EmptyPresenter, EmptyModel> {
    private Subscription subscribe;
    /**
     * Fetched when the instance is constructed, and shared by initView and onBackPressed.
     */
    private FragmentManager supportFragmentManager = getSupportFragmentManager();

    public static void gotoFragment(Context activity, Fragment fragment) {
        // Swipe-back defaults to enabled.
        gotoFragment(activity, fragment, true);
    }

    public static void gotoFragment(Context activity, Fragment fragment, boolean supportSwipeBack) {
        StickyFragment stickyFragment = new StickyFragment.Builder<>().setTarget(fragment).setSupportSwipeBack(supportSwipeBack).create();
        // Posting before startActivity puts the event on the bus before the new activity
        // subscribes to it in initView.
        RxStickyBus.getDefault().post(stickyFragment);
        Intent intent = new Intent(activity, ContainerActivity.class);
        activity.startActivity(intent);
    }

    public static void gotoFragmentForResule(Activity activity, Fragment fragment) {
        // Unlike the three-argument gotoFragment, no swipe-back value is set here, so whatever
        // default StickyFragment.Builder holds applies.
        StickyFragment stickyFragment = new StickyFragment.Builder<>().setTarget(fragment).create();
        RxStickyBus.getDefault().post(stickyFragment);
        Intent intent = new Intent(activity, ContainerActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_container;
    }

    @Override
    public void initView() {
        ActionBarController.doSomeInActionBar(this, R.color.white);
        // The sticky event is delivered on subscribe, so the subscription can be released right away
        subscribe = RxStickyBus.getDefault().toObserverable(StickyFragment.class).subscribe(o -> {
            StickyFragment stickyFragment = (StickyFragment) o;
            RunnableUtils.runWithTryCatch(() -> {
                // A null event or target is skipped so the container shows empty instead of
                // failing. A screen rebuilt with its fragment restored keeps that one.
                if (stickyFragment != null && stickyFragment.targetFragment != null
                        && supportFragmentManager.findFragmentById(R.id.container_ui_core) == null) {
                    // Applied before the fragment is added, so the gesture setting matches the
                    // hosted screen.
                    setSwipeBackEnable(stickyFragment.supportSwipeBack);
                    FragmentUtils.addFragment(this, stickyFragment.targetFragment, R.id.container_ui_core, false, false);
                }
            });
        });
        subscribe.unsubscribe();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public Pair<EmptyPresenter, EmptyModel> initPresenterModel() {
        return new Pair<>(new EmptyPresenter(), new EmptyModel());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Checked after the default back handling has run; if exactly one back-stack entry is
        // left, the activity is finished rather than left open with that entry.
        if (supportFragmentManager.getBackStackEntryCount() == 1)
            finish();
        // The fade pair replaces the default transition for whichever change the back press
        // caused.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
