/*
 * Builds a small popup menu with a "go" button and a download button, and shows it just above an
 * anchor view. The constructor inflates and configures the PopupWindow once. Each show() call then
 * positions it and attaches fresh click handlers, so only the listener from the latest show()
 * receives clicks. The go button reports index 0 and the download button reports index 1. A tap on
 * either button, or on the menu layout itself, dismisses the popup.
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

public class SubAudioItemPopoShow {
    private int mCol;
    private PopupWindow popupWindow;
    private LinearLayout menuLayout;
    private Button downloadButton;
    private Button goSubButton;
    private boolean canDownload = false;
    private Context context;


    public interface OnPopouItemClickListener {
        void onItemClick(int position);
    }

    public SubAudioItemPopoShow(Context context, boolean isSub, boolean isDoanlaod) {
        this.context = context;
        this.canDownload = isSub;
        LayoutInflater in = LayoutInflater.from(context);
        View mMenuView = in.inflate(R.layout.sub_fragment_popowindow_layout, null);
        menuLayout = (LinearLayout) mMenuView.findViewById(R.id.menuLayout);
        downloadButton = (Button) mMenuView.findViewById(R.id.downloadButton);
        // When isDoanlaod is true, the download button starts with the "downloaded" icon instead
        // of its layout default.
        if (isDoanlaod){
            downloadButton.setBackgroundResource(R.drawable.icon_article_downloaded);
        }
        goSubButton = (Button) mMenuView.findViewById(R.id.goSubButton);
        // The width is fixed at 180 dp converted to pixels, and the height wraps the content, so
        // the real height is only known after measuring.
        popupWindow = new PopupWindow(mMenuView, UnitUtils.dip2px(context, 180),
                ViewGroup.LayoutParams.WRAP_CONTENT, false);
        popupWindow.setAnimationStyle(R.style.PopupAnimation);
        // A non-null background drawable is what lets setOutsideTouchable close the popup on a
        // touch outside it on older Android versions.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
    }

    public void show(final View view, final OnPopouItemClickListener listener) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // Before the first show, getHeight() returns WRAP_CONTENT (-2), not a measured height, so
        // the content is measured here and its height places the popup fully above the anchor.
        popupWindow.getContentView().measure(View.MeasureSpec.makeMeasureSpec(popupWindow.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // The x position is aligned with the anchor's left edge, and the popup is lifted by its
        // own height plus an 8 dp gap. For example, an anchor top at y=600, a measured height of
        // 200 px and 8 dp = 16 px at density 2 give y = 600 - 200 - 16 = 384.
        popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, location[0], location[1] - popupWindow.getContentView().getMeasuredHeight() - UnitUtils.dip2px(context, 8));
        goSubButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(0);
                }
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });
        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(1);
                }
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });
        // A tap on the menu background outside the buttons closes the popup without calling the
        // listener.
        menuLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });
    }

}
