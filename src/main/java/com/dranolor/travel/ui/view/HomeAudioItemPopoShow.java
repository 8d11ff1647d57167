/*
 * Shows a small floating menu with text, like and share buttons just above a tapped view, and
 * reports each choice to a listener by index. The constructor inflates the menu once, builds the
 * PopupWindow and picks the like icon from the collected flag it is given. show must then be
 * called to place the popup and wire the buttons to the listener passed in. Each button reports
 * its own index and dismisses the popup, and the dismissal then reports 3, so one button tap
 * yields two callbacks: its index, then 3.
 */
package com.dranolor.travel.ui.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.dranolor.travel.R;
import com.lzy.widget.UnitUtils;

public class HomeAudioItemPopoShow {
    private Context context;
    /**
     * Set once at construction; both the like button's starting icon and the direction it flips to
     * follow this value.
     */
    private boolean mCol;
    private PopupWindow popupWindow;

    Button textButton;
    Button likeButton;
    Button shareButton;
    LinearLayout menuLayout;


    public interface OnPopouItemClickListener {
        /**
         * 关闭的时候传入 3
         * 收藏或取消收藏的时候传入 1
         * 点击文字按钮的时候传入 0
         * 分享的时候传入 2
         */
        void onItemClick(int index);

    }

    public HomeAudioItemPopoShow(Context context, boolean col) {

        this.context = context;
        this.mCol = col;

        View view = LayoutInflater.from(context).inflate(R.layout.z_luojilab_player_tab_home_fragment_level1_popowindow_layout, null);

        textButton = view.findViewById(R.id.textButton);

        likeButton = view.findViewById(R.id.likeButton);

        shareButton = view.findViewById(R.id.shareButton);

        menuLayout = view.findViewById(R.id.menuLayout);

        if (mCol) {
            likeButton.setBackgroundResource(R.drawable.v3_float_liked_selected_icon);
        } else {
            likeButton.setBackgroundResource(R.drawable.v3_float_liked_default_icon);
        }

        // Fixed 220dp width, WRAP_CONTENT height.
        popupWindow = new PopupWindow(view, UnitUtils.dip2px(context, 220.0F), ViewGroup.LayoutParams.WRAP_CONTENT, false);

        popupWindow.setAnimationStyle(R.style.PopupAnimation);

        // A non-null background together with outside touch lets a tap outside the popup dismiss
        // it. Being focusable also lets the back key close it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        popupWindow.setOutsideTouchable(true);

        popupWindow.setFocusable(true);
    }

    public void show(final View anchor, final HomeAudioItemPopoShow.OnPopouItemClickListener onPopouItemClickListener) {
        // getLocationOnScreen fills this with the anchor's x and y in screen pixels.
        int[] location = new int[2];

        anchor.getLocationOnScreen(location);

        // Places the popup 8dp above the anchor's top edge. getHeight() is the WRAP_CONTENT value,
        // so the content view is measured to get the real height.
        popupWindow.getContentView().measure(View.MeasureSpec.makeMeasureSpec(popupWindow.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, location[0], location[1] - popupWindow.getContentView().getMeasuredHeight() - UnitUtils.dip2px(context, 8.0F));

        // Listeners are set again on each show call and replace the earlier ones, so only the
        // latest listener receives clicks.
        this.textButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (onPopouItemClickListener != null) {
                    onPopouItemClickListener.onItemClick(0);
                }

                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });

        this.likeButton.setOnClickListener(
                v -> {
                    // Shows the opposite of the starting state 300 ms later. mCol itself is not
                    // changed, so the icon always flips relative to the constructor value.
                    if (!mCol) {
                        likeButton.postDelayed(() -> likeButton.setBackgroundResource(R.drawable.v3_float_liked_selected_icon), 300);
                    } else {
                        likeButton.postDelayed(() -> likeButton.setBackgroundResource(R.drawable.v3_float_liked_default_icon), 300);
                    }

                    if (onPopouItemClickListener != null) {
                        onPopouItemClickListener.onItemClick(1);
                    }

                    if (popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                });

        this.shareButton.setOnClickListener(v -> {
            if (onPopouItemClickListener != null) {
                onPopouItemClickListener.onItemClick(2);
            }

            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        });

        // Runs however the popup closes, including button taps, outside taps and the back key, so
        // a given listener hears 3 each time the menu goes away.
        this.popupWindow.setOnDismissListener(() -> {
            if (onPopouItemClickListener != null) {
                onPopouItemClickListener.onItemClick(3);
            }

            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        });


        // Tapping the menu's own background closes it, and only 3 is reported, through the dismiss
        // listener.
        menuLayout.setOnClickListener(v -> {

            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        });
    }
}
