/*
 * A title bar with left and right image buttons, a title text and a splitter line. Fields are
 * bound in onFinishInflate, so the view must be inflated from XML before any setter is used. No
 * click behaviour is built in. Callers supply listeners through the setters, which return this so
 * calls can be chained.
 */
package com.dranolor.travel.ui.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dranolor.travel.R;

public class MyFTitleBar extends RelativeLayout {

    @BindView(R.id.me_left_btn)
    ImageView leftBtn;
    @BindView(R.id.me_title_text)
    TextView titleText;
    @BindView(R.id.me_right_btn)
    ImageView rightBtn;
    @BindView(R.id.me_titlebar_split)
    View spliter;

    public MyFTitleBar(Context context) {
        super(context);
    }

    public MyFTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyFTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public MyFTitleBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }

    public MyFTitleBar setLeftBtnClickListener(View.OnClickListener listener) {
        // Replaces any existing listener on the left button. Passing null removes it.
        leftBtn.setOnClickListener(listener);
        return this;
    }

    public MyFTitleBar setTitleText(String title) {
        titleText.setText(title);
        return this;
    }

    /**
     * Fades the title and the splitter together over 500 ms. The views stay laid out even when
     * their alpha is 0.
     */
    public MyFTitleBar setTitleVisiable(boolean visiable) {
        if (visiable) {
            titleText.animate().alpha(1).setDuration(500).start();
            spliter.animate().alpha(1).setDuration(500).start();
        } else {
            titleText.animate().alpha(0).setDuration(500).start();
            spliter.animate().alpha(0).setDuration(500).start();
        }
        return this;
    }

    public MyFTitleBar setRightBtnClickListener(View.OnClickListener listener) {
        // Like the left setter, this replaces the listener, and null clears it.
        rightBtn.setOnClickListener(listener);
        return this;
    }
}
