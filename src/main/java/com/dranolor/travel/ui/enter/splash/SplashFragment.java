/*
 * Runs the splash screen and decides where to go next. The presenter's start calls prepareLoading,
 * which runs mAction after 3000 ms, and mAction goes to uJumpIJUMP. There, the guide or login
 * preference flags open login; otherwise finishLoading opens the main screen when target is MAIN.
 * The ad path, mShowAdImage, shows an ad image with a counter whose finish or cancel also ends in
 * uJumpIJUMP. A click on the ad can instead open a web page or jump into the main screen.
 */
package com.dranolor.travel.ui.enter.splash;

import android.util.Pair;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.base.EmptyModel;
import com.base.util.RxSchedulers;
import com.dranolor.travel.App;
import com.dranolor.travel.R;
import com.dranolor.travel.data.pojo.AdImageBean;
import com.dranolor.travel.ui.account.login.LoginActivity;
import com.dranolor.travel.ui.base.TopBaseFragment;
import com.dranolor.travel.ui.main.MainActivity;
import com.dranolor.travel.ui.view.JTimerCounterView;
import com.dranolor.travel.ui.web.WebViewActivity;
import com.dranolor.travel.util.TimerCounter;
import com.dranolor.travel.util.UserManager;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;

public class SplashFragment extends TopBaseFragment<SplashPresenter,EmptyModel> implements SplashContract.View, TimerCounter.TimerCountCallback {

    private static final String TAG = "SplashFragment";

    public static final String MAIN = "/main";
    public static final String PUSH = "/push";

    @BindView(R.id.launcher)
    ImageView launcher;
    @BindView(R.id.ad_image)
    ImageView adImage;
    @BindView(R.id.timer_counter_layout)
    JTimerCounterView counterView;

    /**
     * Only MAIN leads anywhere in finishLoading; any other value, such as PUSH, makes it do
     * nothing.
     */
    private String target = MAIN;
    private Runnable mAction;
    private Runnable mShowAdImage;
    private boolean isShowAd = false;
    private AdImageBean mAdata;
    private StringBuilder sb;
    private Subscription mLoadingSubscription;

    public static SplashFragment newInstance() {
        SplashFragment fragment = new SplashFragment();
        return fragment;
    }


    @Override
    public Pair<SplashPresenter,EmptyModel> initPresenterModel() {
        return new Pair(new SplashPresenter(), new EmptyModel());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_splash;
    }

    @Override
    public void initView() {
        adImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting isclick first stops countFinish from navigating when the counter runs
                // out, so the click's own navigation is not followed by a second one.
                isclick = true;
                if (isShowAd){
                    if (!UserManager.isLogin()){
                        uJumpIJUMP();
                        counterView.cancelCount();
                    }else{
                        if (mAdata!=null&&mAdata.getUrl()!=null&&!mAdata.getUrl().isEmpty()){
                            // The value used is the text between the first and second '='; for
                            // example, a url "pushid=42" gives "42", which is passed to
                            // goHomeAndJump.
                            String[] split = mAdata.getUrl().split("=");
                            if (split[1]!=null&&!split[1].isEmpty()){
                                counterView.cancelCount();
                                if (mAdata.getUrl().contains("urlurlurl")) {
                                    sb = new StringBuilder();
                                    sb.append("http://").append(mAdata.getUrl().split("=")[1]);
                                    WebViewActivity.startSimpleViewActiivty(getContext(),"",sb.toString());
                                }else if (mAdata.getUrl().contains("pushid")) {
                                    MainActivity.goHomeAndJump(getContext(), split[1]);
                                    finishActivity();
                                    showPDialog();
                                }
                            }
                        }
                    }

                }



            }
        });

        counterView.setLayoutClickListener(v -> counterView.cancelCount());

        mAction = () -> uJumpIJUMP();
        // Marks the ad as shown so that ad clicks take effect, then starts a counter of 4 with
        // this fragment as its callback. The counter drives counterProgress, countFinish and
        // countCancel.
        mShowAdImage = () -> {
            isShowAd = true;
            adImage.setVisibility(View.VISIBLE);
            counterView.setLayoutVisiable(false);
            counterView.startCounter(this, 4L);
        };
    }


    @Override
    public void onResume() {
        super.onResume();

    }

    public void uJumpIJUMP() {
        // The checks run in order: the guide flag wins over the login flag, and finishLoading runs
        // only when both are false.
        if (App.getPreference().isShowGuide()){
            LoginActivity.start(getContext());
            getActivity ().finish();
        }else if (App.getPreference().isToLogin()){
            LoginActivity.start(getContext());
            finishActivity();
        }else{
            finishLoading();
        }
    }

    @Override
    public void prepareLoading() {
            // The subscription is kept so that onDestroy can cancel it; otherwise mAction could
            // navigate after the fragment is gone.
            mLoadingSubscription = Observable.timer(3000, TimeUnit.MILLISECONDS)
                    .compose(RxSchedulers.newThread_main())
                    .subscribe(aLong -> mAction.run(),
                        throwable -> throwable.printStackTrace());
    }


    @Override
    public void startLoading(float val) {
    }

    @Override
    public void finishLoading() {
        switch (target) {
            case MAIN:
                MainActivity.goHome(getActivity());
                finishActivity();
                break;
            default:
                break;
        }
    }

    public void setTarget(String target) {
        this.target = target;
    }




    private void loadAdView() {


        // Schedules mAction after 3000 ms, as prepareLoading does.
        Observable.timer(3000, TimeUnit.MILLISECONDS)
                .compose(RxSchedulers.newThread_main())
                .subscribe(aLong -> mAction.run(),
                        throwable -> throwable.printStackTrace());


    }

    boolean isclick = false;
    @Override
    public void onDestroy() {
        if (mLoadingSubscription != null && !mLoadingSubscription.isUnsubscribed()) {
            mLoadingSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    public void counterProgress(long remainTime) {
        counterView.setCounterText(remainTime + "s");
    }

    @Override
    public void countFinish() {

        // After any tap on the ad image, reaching zero does nothing, because the click handler
        // controls navigation from then on.
        if(!isclick){
            uJumpIJUMP();
        }
    }

    @Override
    public void countCancel() {
        uJumpIJUMP();
    }
}
