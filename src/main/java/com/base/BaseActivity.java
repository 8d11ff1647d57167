package com.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.WindowManager;

import com.base.annotation.SupportSwipeBack;
import com.base.annotation.SupportTranslucentStatus;
import com.base.util.ToastUtil;
import com.dranolor.travel.R;

import butterknife.ButterKnife;
import rx.subscriptions.CompositeSubscription;

/**
 * Base of the app's screens: sets {@link #getLayoutId()} as the content and binds it, wires the
 * presenter and model from {@link #initPresenterModel()}, then calls {@link #initStart(Intent)}
 * and {@link #initView()}. The presenter is released on destroy.
 */
public abstract class BaseActivity<T extends BasePresenter, E extends BaseModel> extends AppCompatActivity {

    /** How a screen that asks for it ({@link #toggleOverridePendingTransition()}) comes in and goes. */
    public enum TransitionMode {
        BOTTOM
    }

    public T mPresenter;
    public E mModel;
    public Activity mActivity;
    public Context mContext;
    /** Subscriptions of the screen, released on destroy. */
    public CompositeSubscription mCompositeSubscription = new CompositeSubscription();
    protected final String TAG_LOG = getClass().getSimpleName();
    /** Width of the screen in pixels. */
    protected float mScreenWidth;

    private boolean mSwipeBackEnable;
    /**
     * -1 means no swipe is being tracked; a down outside the edge strip also resets it to -1.
     */
    private float mSwipeStartX = -1;
    private float mSwipeStartY;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the bottom slide-in replaces the default enter animation of
        // this screen.
        if (toggleOverridePendingTransition() && getOverridePendingTransitionMode() == TransitionMode.BOTTOM) {
            overridePendingTransition(R.anim.slide_bottom_in, 0);
        }
        super.onCreate(savedInstanceState);
        mActivity = this;
        mContext = this;
        mScreenWidth = getResources().getDisplayMetrics().widthPixels;
        SupportTranslucentStatus translucent = getClass().getAnnotation(SupportTranslucentStatus.class);
        // Screens without the annotation get the translucent status bar too; only
        // supportTranslucentStatus = false keeps it off.
        if (translucent == null || translucent.supportTranslucentStatus()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        SupportSwipeBack swipeBack = getClass().getAnnotation(SupportSwipeBack.class);
        // Swipe back stays off unless the screen's own class carries the annotation.
        mSwipeBackEnable = swipeBack != null && swipeBack.supportSwipeBack();

        // The layout is set and bound before the presenter is wired, so the onStart that setVM
        // runs already finds the views.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        // A null pair, or a null presenter in it, leaves the screen without a presenter; onDestroy
        // checks for that.
        Pair<T, E> pair = initPresenterModel();
        if (pair != null) {
            mPresenter = pair.first;
            mModel = pair.second;
            if (mPresenter != null) {
                mPresenter.mContext = this;
                mPresenter.setVM(this, mModel);
            }
        }
        initStart(getIntent());
        initView();
    }

    protected abstract int getLayoutId();

    public abstract Pair<T, E> initPresenterModel();

    public abstract void initView();

    /** Reads what the screen was started with. */
    public void initStart(Intent intent) {
    }

    /** Whether the screen uses the {@link #getOverridePendingTransitionMode()} transition. */
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    /** Turns closing by a swipe from the left edge on or off. */
    public void setSwipeBackEnable(boolean enable) {
        mSwipeBackEnable = enable;
    }

    /** A swipe that starts at the left edge and goes right over a third of the width goes back. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The views get the event first and their result is returned unchanged; swipe tracking
        // only watches.
        boolean handled = super.dispatchTouchEvent(ev);
        if (mSwipeBackEnable) {
            if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
                // The edge strip is 20 dp wide: at density 3 that is the first 60 px.
                float edge = 20 * getResources().getDisplayMetrics().density;
                mSwipeStartX = ev.getX() <= edge ? ev.getX() : -1;
                mSwipeStartY = ev.getY();
            } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && mSwipeStartX >= 0) {
                float dx = ev.getX() - mSwipeStartX;
                mSwipeStartX = -1;
                // Goes back only when the rightward move beats both a third of the width (360 px
                // on a 1080 px screen) and the vertical drift.
                if (dx > mScreenWidth / 3 && dx > Math.abs(ev.getY() - mSwipeStartY)) {
                    onBackPressed();
                }
            }
        }
        return handled;
    }

    public void toast(String msg) {
        ToastUtil.toast(this, msg);
    }

    @Override
    public void finish() {
        // Set after super.finish so the slide-out applies to this screen's closing.
        super.finish();
        if (toggleOverridePendingTransition() && getOverridePendingTransitionMode() == TransitionMode.BOTTOM) {
            overridePendingTransition(0, R.anim.silde_bottom_out);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unsubscribe leaves the composite unusable: anything added after this is unsubscribed at
        // once.
        mCompositeSubscription.unsubscribe();
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
    }
}
