/*
 * Shows a full-screen, see-through dialog that slides down, asks the server for audio items
 * covering `min` minutes, and draws one bar per returned item along a progress strip. The
 * constructor starts the request, `processData` turns the list into `AudioItem` geometry in
 * `audioList`, and `playAudio` waits two seconds before `startTitleAnimation`. Each title or bar
 * animation's end callback starts the next bar, taking items off the front of `audioList`. When
 * the queue is empty the dialog closes and, unless `isCancel` was set, opens the audio player with
 * `mListBean`.
 */
package com.dranolor.travel.ui.dailyAudio.AssemblingAudioDialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.BounceInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.util.BaseDataParse;
import com.base.util.ListUtils;
import com.base.util.RxSchedulers;
import com.dranolor.travel.App;
import com.dranolor.travel.R;
import com.dranolor.travel.api.RestApi;
import com.dranolor.travel.data.pojo.DailyAudio;
import com.dranolor.travel.data.pojo.ResponseWrap;
import com.dranolor.travel.ui.audio.AudioPlayerActivity;
import com.lzy.widget.UnitUtils;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;

public class AssemblingAudioDlg extends Dialog {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.txt_recommend)
    TextView txtRecommend;
    @BindView(R.id.progress_view)
    RelativeLayout progressView;
    @BindView(R.id.assembile_dlg)
    LinearLayout assembileDlg;

    /**
     * Gap between bars in dp; the constructor converts it to pixels in `dividerWidth`.
     */
    private int DEVIDDER_WIDTH = 2;

    /**
     * Queue filled by `processData` and drained one item per bar by `startAudioAnimation`, so its
     * size counts the bars still to draw.
     */
    private  LinkedList<AudioItem> audioList = new LinkedList<>();
    private final Context mContext;
    private int dividerWidth = 6;
    /**
     * Minutes requested; it is multiplied by 60 before being sent.
     */
    private int min;
    private ArrayList<DailyAudio> mListBean = new ArrayList<>();


    /**
     * Layout and timing for one bar: `width` and `posX` are pixels along the strip, and
     * `anmiDuration` is milliseconds.
     */
    private class AudioItem{

        public int audioDuration;
        public long anmiDuration;
        public int width;
        public int posX;
        public int index;
        public int type;
    }

    private final Subscription mSubscribe;
    /**
     * Strip length in pixels: screen width less 40dp on each side.
     */
    private int width = (int) (App.sWidth - UnitUtils.dip2px(App.getAppContext(), 40)*2);

    public AssemblingAudioDlg(Context context, int theme,int min){
        super(context,theme);
        setContentView(R.layout.assembling_audio_view);
        ButterKnife.bind(this);
        this.mContext = context;
        this.min = min;
        dividerWidth = UnitUtils.dip2px(context,DEVIDDER_WIDTH);
        // A transparent background with no dimming, stretched to fill the window, leaves only the
        // layout's own views visible.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.MATCH_PARENT);
        // The slide-in runs at once, while the request below is still in flight.
        startDlgDownAnimation();
        // The server takes seconds, so `min` is scaled by 60; callbacks run on the main thread, as
        // the view work below needs.
        mSubscribe = RestApi.getV1Service().getApiService().getAnyTimeListenResList(min*60)
                .compose(RxSchedulers.newThread_main())
                .subscribe(s -> {
                    List<DailyAudio> data = s.data;
                    if(!ListUtils.isEmpty(data)) {
                        mListBean.clear();
                        mListBean.addAll(data);
                        // `processData` must fill `audioList` before `playAudio`'s timer leads to
                        // the bar animations that read it.
                        processData();
                        playAudio();
                    } else {
                        dismiss();
                    }
                }, throwable -> {
                    Logger.e(throwable, "getAnyTimeListenResList ");
                    dismiss();
                });

    }
    /**
     * Checked when the last bar finishes, to decide whether the player is opened.
     */
    boolean isCancel = false;

    @Override
    public void cancel() {
        isCancel = true;
        super.cancel();
    }

    @OnClick(R.id.cancel)
    void  cancle(){
        dismiss();
        isCancel = true;
        if(mSubscribe != null){
            mSubscribe.unsubscribe();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if(mSubscribe != null){
            mSubscribe.unsubscribe();
        }
    }

    private void playAudio(){
        Observable.timer(2*1000, TimeUnit.MILLISECONDS).compose(RxSchedulers.newThread_main()).subscribe(aLong -> startTitleAnimation(),
                throwable -> throwable.printStackTrace());
    }
    public final static int TYPE_FREE_AUDIO = 1;
    public final static int TYPE_PAIED_AUDIO = 2;
    public final static int TYPE_SUBSCRIBE_AUDIO = 3;
    private String playlistId;
    /**
     * Adds a bar for the head of `audioList` and slides it from the strip's right end to its
     * `posX`; its end listener then starts the next bar. The chain therefore runs one bar at a
     * time.
     */
    private void startAudioAnimation(){
        AudioItem audioItem = audioList.removeFirst();
        View view = new View(mContext);
        view.setBackgroundResource(R.color.color_ff962f);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(audioItem.width, ViewGroup.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(params);
        progressView.addView(view);
        ObjectAnimator animator = ObjectAnimator.ofFloat(view,"translationX",width,audioItem.posX);//start, end
        animator.setDuration(audioItem.anmiDuration);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.start();
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }
            @Override
            public void onAnimationEnd(Animator animation) {
                // The last bar has finished: close the dialog and open the player only if the user
                // did not cancel.
                if(audioList.size() == 0){
                    dismiss();
                    App.isPlayFreeAudio = false;
                    if(!isCancel){
                        AudioPlayerActivity.start(mContext,0,true,false,mListBean,"8888","免费音频");
                    }
                }else if(!isCancel){
                    // After a cancel the chain simply stops, leaving any queued items unused.
                    startAudioAnimation();
                }
            }
            @Override
            public void onAnimationCancel(Animator animation) {
            }
            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }

    private void startDlgDownAnimation(){
        // Slides the dialog body from one screen height above into place over 500 ms.
        ObjectAnimator animator = ObjectAnimator.ofFloat(assembileDlg,"translationY",-App.sHeight,0);//start, end
        animator.setDuration(500);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.start();
    }

    private void startTitleAnimation(){
        // Guards against the dialog having been closed during the two-second delay, or having no
        // data.
        if(audioList == null || audioList.isEmpty() || !isShowing()){
            return;
        }
        title.setText("已经为你精选");
        // Shows how many audio items were fetched.
        txtRecommend.setText(mListBean.size()+"条音频");
        AnimatorSet animatorSet = new AnimatorSet();  //组合动画
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(txtRecommend,"scaleX",0,1);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(txtRecommend,"scaleY",0,1);
        animatorSet.setDuration(400);
        animatorSet.setInterpolator(new BounceInterpolator());
        // Scales both axes together from 0 to 1 so the count pops in with a bounce.
        animatorSet.play(scaleXAnimator).with(scaleYAnimator);
        animatorSet.start();
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }
            @Override
            public void onAnimationEnd(Animator animation) {
                // The bar sequence begins only once the title pop has finished.
                startAudioAnimation();
            }
            @Override
            public void onAnimationCancel(Animator animation) {
            }
            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }


    /**
     * Fills `audioList` from `mListBean`; returns false and closes the dialog if there is nothing
     * to show.
     */
    private boolean processData(){
        if(mListBean == null || mListBean.isEmpty()){
            dismiss();
            return false;
        }
        int sumTime = 0;
        int animDuration = 0;
        int size = mListBean.size();
        // The total bar time grows in steps with the list size and is split evenly, e.g. 4 items
        // give 1500/4 = 375 ms each and 12 give 3500/12 = 291 ms.
        if(size <= 5){
            animDuration = 1500/size;
        } else if(size > 5 && size <=10){
            animDuration = 2500/size;
        }else if(size > 10 && size <=15){
            animDuration = 3500/size;
        } else {
            animDuration = 4500/size;
        }
        for (int i = 0; i < mListBean.size(); i++){
            DailyAudio audio =  mListBean.get(i);
            // `resource_enclosure` is parsed as the item's duration and weights the width of its
            // bar.
            int duration = BaseDataParse.parseInt(audio.getResource_enclosure());
            sumTime += duration;
            AudioItem audioItem = new AudioItem();
            audioItem.audioDuration = duration;
            audioItem.type = TYPE_FREE_AUDIO;
            audioItem.anmiDuration = animDuration;
            audioItem.index = i;
            audioList.add(audioItem);
        }

        // Space left for bars after the gaps, e.g. width 1000, 3 items and divider 6 give 988.
        int totalLength = width - (size-1)* dividerWidth;
        int posX = 0;
        for (AudioItem item: audioList){
            // Width is proportional to duration: durations 100, 200 and 100 (sum 400) give 247,
            // 494 and 247, at `posX` 0, 253 and 753.
            item.width  = (int) (totalLength*(item.audioDuration*1.f/sumTime));
            item.posX = posX;
            posX += item.width + dividerWidth;
        }

        // stretch the last bar to fill any remaining gap on the right
        AudioItem item = audioList.get(size - 1);
        // Integer truncation can leave a few pixels, e.g. three equal items give 329 each and end
        // at 999, so the last bar grows by 1 to reach 1000.
        int right = width - (item.posX + item.width);
        if(right > 0){
            item.width +=right;
        }
        return true;
    }

}
