/*
 * Offers six playback speed choices and a cancel button in a transparent, undimmed dialog that
 * fills the screen. The choice reaches an OnTickListener as a Message whose obj holds an Integer.
 * onCreate binds the views and makes this dialog the click listener of all seven. onClick maps the
 * clicked id to a value, passes it on and closes the dialog.
 */
package com.dranolor.travel.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dranolor.travel.R;

public class SpeedDlg extends Dialog implements View.OnClickListener {
    @BindView(R.id.speed_75)
    TextView speed75;
    @BindView(R.id.speed_100)
    TextView speed100;
    @BindView(R.id.speed_125)
    TextView speed125;
    @BindView(R.id.speed_150)
    TextView speed150;
    @BindView(R.id.speed_200)
    TextView speed200;
    @BindView(R.id.speed_300)
    TextView speed300;
    @BindView(R.id.cancel_view)
    TextView cancelView;
    private Activity mContext;
    /**
     * Must be non-null, because onClick calls it without a check.
     */
    private OnTickListener mOnTickListener;

    public SpeedDlg(Activity context, OnTickListener onTickListener) {
        super(context, R.style.assembileAudio);
        mContext = context;
        mOnTickListener = onTickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.player_speed);
        ButterKnife.bind(this);
        // A transparent background with no dimming behind and a match-parent layout make the
        // window cover the screen without darkening what lies under it.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        speed75.setOnClickListener(this);
        speed100.setOnClickListener(this);
        speed125.setOnClickListener(this);
        speed150.setOnClickListener(this);
        speed200.setOnClickListener(this);
        speed300.setOnClickListener(this);
        cancelView.setOnClickListener(this);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        // A new Message is created for each click, and obj receives an autoboxed Integer. For
        // example, tapping speed_125 delivers 125.
        Message msg = new Message();
        switch (v.getId()) {
            case R.id.speed_75:
                msg.obj = 75;
                mOnTickListener.onClick(msg);
                break;
            case R.id.speed_100:
                msg.obj = 100;
                mOnTickListener.onClick(msg);
                break;
            case R.id.speed_125:
                msg.obj = 125;
                mOnTickListener.onClick(msg);
                break;
            case R.id.speed_150:
                msg.obj = 150;
                mOnTickListener.onClick(msg);
                break;
            case R.id.speed_200:
                msg.obj = 200;
                mOnTickListener.onClick(msg);
                break;
            case R.id.speed_300:
                msg.obj = 300;
                mOnTickListener.onClick(msg);
                break;
            case R.id.cancel_view:
                // Cancel sends 0, which differs from every speed value. It closes the dialog
                // before notifying the listener and returns early, so dismiss runs only once.
                msg.obj = 0;
                dismiss();
                mOnTickListener.onClick(msg);
                return;
        }
        // Reached after each speed case. An id that matches no case sends nothing and only closes
        // the dialog.
        dismiss();
    }

    public interface OnTickListener {
        void onClick(Message msg);
    }
}
