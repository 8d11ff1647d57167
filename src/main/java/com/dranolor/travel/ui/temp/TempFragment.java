/*
 * Fragment that shows a player indicator whose animated drawable runs while the app's playback
 * service is playing and stands still otherwise. Each time it resumes it asks App for the service
 * through a callback and picks startGif or pauseGif from the answer. The animation is fetched from
 * the image view once and cached in a field that both methods share. The contract's view callbacks
 * have empty bodies, and the toggle control finishes the hosting activity.
 */
package com.dranolor.travel.ui.temp;

import android.graphics.drawable.AnimationDrawable;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.EmptyModel;
import com.dranolor.travel.App;
import com.dranolor.travel.R;
import com.dranolor.travel.player.PlaybackService;
import com.dranolor.travel.ui.base.TopBaseFragment;

import rx.functions.Action1;

public class TempFragment extends TopBaseFragment<ForgetPasswordPresenter, EmptyModel> implements ForgetPasswordContract.View {

    @BindView(R.id.playerImageView)
    ImageView playerImageView;
    @BindView(R.id.playerLayout)
    RelativeLayout playerLayout;

    public static TempFragment newInstance() {
        return new TempFragment();
    }

    /**
     * Pairs a new presenter with an empty model; the base fragment receives both from this one
     * call.
     */
    @Override
    public Pair<ForgetPasswordPresenter, EmptyModel> initPresenterModel() {
        return new Pair<>(new ForgetPasswordPresenter(), new EmptyModel());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_login;
    }

    /**
     * Cached lazily by startGif or pauseGif. It stays null if the image's drawable is not an
     * AnimationDrawable, and then neither method animates anything.
     */
    private AnimationDrawable mAnimationDrawable;

    @Override
    public void initView() {
    }

    @Override
    public void onResume() {
        super.onResume();
        App.getInstance().getPlaybackService(new Action1() {
            @Override
            public void call(Object o) {
                PlaybackService playbackService = (PlaybackService) o;
                // A null service is treated the same as a stopped one, so the indicator still
                // shows but stays frozen.
                if (playbackService != null && playbackService.isPlaying()) {
                    startGif();
                } else {
                    pauseGif();
                }
            }
        });
    }

    @Override
    public void loginSuccess() {
    }

    @Override
    public void loginFail() {

    }

    @OnClick(R.id.rl_toggle)
    public void back() {
        mActivity.finish();
    }

    /**
     * Keeps both views visible and only freezes the animation on its current frame. This differs
     * from stopGif, which hides them.
     */
    public void pauseGif() {
        playerImageView.setVisibility(View.VISIBLE);
        playerLayout.setVisibility(View.VISIBLE);
        if (mAnimationDrawable == null && playerImageView.getDrawable() instanceof AnimationDrawable) {
            mAnimationDrawable = (AnimationDrawable) playerImageView.getDrawable();
        }
        if (mAnimationDrawable != null) {
            mAnimationDrawable.stop();
        }

    }

    public void startGif() {
        playerImageView.setVisibility(View.VISIBLE);
        playerLayout.setVisibility(View.VISIBLE);
        if (mAnimationDrawable == null && playerImageView.getDrawable() instanceof AnimationDrawable) {
            mAnimationDrawable = (AnimationDrawable) playerImageView.getDrawable();
        }
        if (mAnimationDrawable != null) {
            mAnimationDrawable.start();
        }
    }

    /**
     * Hides the indicator entirely without starting or stopping the cached animation.
     */
    public void stopGif() {
        playerImageView.setVisibility(View.GONE);
        playerLayout.setVisibility(View.GONE);
    }
}
