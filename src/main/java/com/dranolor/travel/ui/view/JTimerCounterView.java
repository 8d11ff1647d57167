/*
 * Displays a countdown image inside a layout that can be clicked or hidden, and drives the
 * countdown through the shared TimerCounter singleton. The constructors inflate nothing, so the
 * bound children must come from this view's own XML. onFinishInflate then binds them. startCounter
 * registers a callback and starts the shared counter. setCounterText turns each tick's text into
 * an image, and cancelCount stops the counter.
 */
package com.dranolor.travel.ui.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dranolor.travel.R;
import com.dranolor.travel.util.TimerCounter;

public class JTimerCounterView extends LinearLayout {

    @BindView(R.id.tv_counter)
    ImageView counter;
    @BindView(R.id.timer_counter_layout)
    JTimerCounterView mLayout;

    public JTimerCounterView(Context context) {
        super(context);
    }

    public JTimerCounterView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public JTimerCounterView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public JTimerCounterView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }

    public void setLayoutClickListener(OnClickListener listener){
        mLayout.setOnClickListener(listener);
    }

    /**
     * The callback is registered before counting starts, so the first tick reaches it. Because the
     * TimerCounter instance is shared, calls from other views affect the same counter.
     */
    public void startCounter(TimerCounter.TimerCountCallback callback, long intervalTime){
        TimerCounter.getInstance().addTimeerCountCallback(callback);
        TimerCounter.getInstance().startCount(intervalTime);
    }

    public void cancelCount(){
        // Goes through the singleton, so this stops the counter for every callback registered on
        // it.
        TimerCounter.getInstance().removeCount();
    }

    public void setCounterText(String text){
        // Each label shows the image one step higher. For example, "2s" shows skip3s and "0s"
        // shows skip1s. Any other text, including "5s", leaves the current image unchanged, and
        // null text throws when switched on.
        switch (text){
            case "4s":
                counter.setImageResource(R.mipmap.skip5s);
                break;
            case "3s":
                counter.setImageResource(R.mipmap.skip4s);
                break;
            case "2s":
                counter.setImageResource(R.mipmap.skip3s);
                break;
            case "1s":
                counter.setImageResource(R.mipmap.skip2s);
                break;
            case "0s":
                counter.setImageResource(R.mipmap.skip1s);
                break;
        }
    }

    public void setLayoutVisiable(boolean visiable){
        // GONE removes the layout from measurement as well as hiding it.
        mLayout.setVisibility(visiable ? VISIBLE : GONE);
    }
}
