/*
 * A reusable title bar with a back image or back text, a title, and a right-hand area that shows
 * either a text button or a player icon. Fields are bound after XML inflation. The generated
 * binding makes a click on the back image finish the hosting Activity. The setters then adjust
 * text, colours, visibility and listeners. Calling setBackClickListener replaces that default back
 * behaviour on the image.
 */
package com.dranolor.travel.ui.view;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dranolor.travel.R;

public class MeComTitleBar extends RelativeLayout {

    /**
     * The modes accepted by setRightViewShow. Values other than these three change nothing.
     */
    public static final int TYPE_SHOW_NULL = 0, TYPE_SHOW_BTN = 1, TYPE_SHOW_PLAYICON = 2;
    @BindView(R.id.mctb_iv_back)
    ImageView backBtn;
    @BindView(R.id.mctb_tv_back)
    TextView backText;
    /**
     * Bound to mctb_title_bar. setTitleBarBackground colours this view.
     */
    @BindView(R.id.mctb_title_bar)
    MeComTitleBar titleBar;
    @BindView(R.id.mctb_tv_title)
    TextView titleTv;
    @BindView(R.id.mctb_btn_right)
    TextView rightBtn;
    @BindView(R.id.mctb_icon_player)
    LinearLayout playerView;
    @BindView(R.id.mctb_spliter)
    View spliter;

    public MeComTitleBar(Context context) {
        super(context);
    }

    public MeComTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MeComTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public MeComTitleBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }

    @OnClick({R.id.mctb_iv_back})
    public void goBack() {
        // Finishes only when the context itself is an Activity. A wrapped context does nothing.
        if (getContext() instanceof Activity)
            ((Activity) getContext()).finish();
    }

    public void setBackClickListener(OnClickListener listener) {
        // setOnClickListener replaces the listener that calls goBack(), so once this is called,
        // tapping the image no longer finishes the Activity on its own.
        backBtn.setOnClickListener(listener);
        backText.setOnClickListener(listener);
    }

    public void setLeftBackground(int id) {
        // Replaces the image's background, not its source image.
        backBtn.setBackground(getResources().getDrawable(id));
    }

    public void setLeftVisibility(boolean visiable) {
        if (visiable) {
            backBtn.setVisibility(View.VISIBLE);
        } else {
            backBtn.setVisibility(View.GONE);
        }
    }

    public MeComTitleBar setTitleTxt(String title) {
        titleTv.setText(title);
        return this;
    }

    public MeComTitleBar setTitleColor(int color) {
        titleTv.setTextColor(color);
        return this;
    }

    /**
     * Shows the text form of the back control and hides the image form, so only one is visible.
     */
    public void setBackTextAndVisiable(String text) {
        backText.setText(text);
        backText.setVisibility(View.VISIBLE);
        backBtn.setVisibility(View.GONE);
    }

    public void setTitleVisiable(boolean isVisiable) {
        // The title and the splitter fade over 500 ms. Alpha does not change visibility, so a
        // faded title still takes up its space.
        float alpha = isVisiable ? 1f : 0f;
        titleTv.animate().alpha(alpha).setDuration(500).start();
        spliter.animate().alpha(alpha).setDuration(500).start();
    }

    public void setRightBtnText(String text) {
        rightBtn.setText(text);
    }

    public void setRightBtnTextColor(int color) {
        rightBtn.setTextColor(color);
    }

    public void setRightBtnVisiable(boolean isVisiable) {
        if (isVisiable) {
            rightBtn.setVisibility(View.VISIBLE);
        } else {
            rightBtn.setVisibility(View.GONE);
        }
    }

    public void setRightBtnClickListener(View.OnClickListener l) {
        // A null listener is ignored, so this method cannot remove a listener once one is set.
        if (l != null)
            rightBtn.setOnClickListener(l);
    }

    public void setTitleBarBackground(int color) {
        titleBar.setBackgroundColor(color);
    }

    /**
     * Each mode sets both the button and the player icon. For example, TYPE_SHOW_PLAYICON (2)
     * hides the button and shows the icon.
     */
    public void setRightViewShow(int mode) {
        if (mode == TYPE_SHOW_NULL) {
            setRightBtnVisiable(false);
            playerView.setVisibility(View.GONE);
        }
        if (mode == TYPE_SHOW_BTN) {
            setRightBtnVisiable(true);
            playerView.setVisibility(View.GONE);
        }
        if (mode == TYPE_SHOW_PLAYICON) {
            setRightBtnVisiable(false);
            playerView.setVisibility(View.VISIBLE);
        }
    }
    public void setSpliterColor(int resId){
        // The value goes straight to setBackgroundColor, so it is used as a colour value and not
        // resolved as a resource.
        spliter.setBackgroundColor(resId);
    }
}
