/*
 * Adds pull-up loading to a swipe refresh layout. dispatchTouchEvent records where a gesture
 * starts and where it last was. On release it asks canLoad whether the drag went up by at least
 * the touch slop while the list cannot scroll further down. If so, it sets the loading flag and
 * calls the listener, which later calls setLoading(false). For a ListView, setLoading also adds or
 * removes the footer built in the constructor. Every event is still passed to the parent, so
 * pull-down refresh keeps working.
 */
package com.dranolor.travel.widgtes;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * SwipeRefreshLayout that also loads more: when the list named by setListViewId is at its end and
 * the finger is pulled up and released, OnLoadListener.onLoad is called once; setLoading(false)
 * ends that load. A ListView shows a loading footer meanwhile.
 */
public class RefreshLayout extends SwipeRefreshLayout {

    private final int mTouchSlop;
    private View mListView;
    private OnLoadListener mOnLoadListener;
    private boolean isLoading;
    private float mDownY;
    private float mLastY;
    private final View mFooter;
    private final TextView mFooterText;

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Minimum distance that counts as a drag, so a tap or a slight jitter at the end of the
        // list does not start a load.
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        LinearLayout footer = new LinearLayout(context);
        footer.setGravity(Gravity.CENTER);
        int padding = (int) (10 * getResources().getDisplayMetrics().density);
        footer.setPadding(padding, padding, padding, padding);
        footer.addView(new ProgressBar(context, null, android.R.attr.progressBarStyleSmall));
        mFooterText = new TextView(context);
        mFooterText.setText("正在加载…");
        mFooterText.setPadding(padding, 0, 0, 0);
        mFooterText.setVisibility(GONE);
        footer.addView(mFooterText);
        mFooter = footer;
    }

    /**
     * The scrolling list (ListView, ExpandableListView or RecyclerView) whose end starts a load.
     */
    public void setListViewId(int id) {
        // findViewById searches this layout and its children, so the list must already be inside
        // it when this is called. Otherwise mListView stays null and canLoad never allows a load.
        mListView = findViewById(id);
    }

    public void setOnLoadListener(OnLoadListener loadListener) {
        mOnLoadListener = loadListener;
    }

    /**
     * Shows the text line of the loading footer beside its spinner.
     */
    public void setTextVisible() {
        mFooterText.setVisibility(VISIBLE);
    }

    public void setLoading(boolean loading) {
        isLoading = loading;
        if (mListView instanceof ListView) {
            ListView listView = (ListView) mListView;
            if (loading) {
                listView.addFooterView(mFooter);
            } else {
                listView.removeFooterView(mFooter);
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getRawY();
                mLastY = mDownY;
                break;
            case MotionEvent.ACTION_MOVE:
                mLastY = event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                if (canLoad()) {
                    setLoading(true);
                    mOnLoadListener.onLoad();
                }
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    private boolean canLoad() {
        // Example: with a 24 px slop, a finger down at y=800 and last seen at y=770 moved up 30
        // px, so it loads at the list end. A 20 px drag does not, and neither does a downward
        // drag, which gives a negative difference. canScrollVertically(1) is false once the list
        // is at its bottom.
        return mOnLoadListener != null && !isLoading && mListView != null
                && mDownY - mLastY >= mTouchSlop && !mListView.canScrollVertically(1);
    }

    public interface OnLoadListener {
        void onLoad();
    }
}
