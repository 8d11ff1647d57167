/*
 * Shows a list of PopoBookEntity rows in a PopupWindow placed just below an anchor view,
 * highlighting the row at select_position. The constructor copies the entries, builds the list and
 * the window, and wires the caller's item click and dismiss listeners. show() then positions the
 * popup and dismiss() closes it. The inner adapter reads the copied list and select_position, so
 * both stay fixed after construction.
 */
package com.dranolor.travel.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dranolor.travel.R;
import com.dranolor.travel.data.entry.PopoBookEntity;
import com.lzy.widget.UnitUtils;

import java.util.ArrayList;

public class PopupShow {
    private Context context;
    private View asView;
    private PopupWindow mPopupWindow;
    private int select_position;
    /**
     * Holds its own copy of the caller's entries, so later adds or removals in the caller's list
     * do not reach the adapter.
     */
    ArrayList<PopoBookEntity> popoBookEntities = new ArrayList<PopoBookEntity>();

    public PopupShow(Context context, View asView, ArrayList<PopoBookEntity> popoBookEntities, int select_position, AdapterView.OnItemClickListener onPopouItemClickListener, PopupWindow.OnDismissListener onPopowDismissListener) {
        this.context = context;
        this.asView = asView;
        this.popoBookEntities.clear();
        this.popoBookEntities.addAll(popoBookEntities);
        this.select_position = select_position;
        View popupView = LayoutInflater.from(this.context).inflate(R.layout.you1ke_popup_layout, null);
        ListView listView = (ListView) popupView.findViewById(R.id.popupListView);
        PopUpShowadapter adapter = new PopUpShowadapter();
        listView.setAdapter(adapter);
        // Width is 200 dp converted to pixels, and height wraps the list.
        mPopupWindow = new PopupWindow(popupView, UnitUtils.dip2px(this.context, 200), ViewGroup.LayoutParams.WRAP_CONTENT, false);
        mPopupWindow.setAnimationStyle(R.style.SJPopupAnimation);
        // A background drawable is set together with outside-touchable and focusable. This lets a
        // tap outside the popup or the back key close it, which fires the caller's dismiss
        // listener.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setFocusable(true);
        listView.setOnItemClickListener(onPopouItemClickListener);
        mPopupWindow.setOnDismissListener(onPopowDismissListener);
    }

    public void show() {
        int[] location = new int[2];
        // The y offset is the anchor's top on screen plus its height, so the popup starts at the
        // anchor's bottom edge. For example, an anchor at y 300 that is 120 px tall gives y 420.
        asView.getLocationOnScreen(location);
        mPopupWindow.showAtLocation(this.asView, Gravity.TOP, 0, location[1] + this.asView.getHeight());
    }

    public void dismiss() {
        mPopupWindow.dismiss();
    }

    class PopUpShowadapter extends BaseAdapter {

        @Override
        public int getCount() {
            return popoBookEntities.size();
        }

        @Override
        public Object getItem(int position) {
            return popoBookEntities.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Every row is inflated fresh and convertView is ignored, so each branch below must
            // set all of the row's styling itself.
            View view = LayoutInflater.from(context).inflate(R.layout.you1ke_popup_item_layout, null);
            TextView tagTextView = (TextView) view.findViewById(R.id.tagTextView);
            TextView numTextView = (TextView) view.findViewById(R.id.numTextView);
            View arrView = (View) view.findViewById(R.id.arrView);
            RelativeLayout cellLayout = (RelativeLayout) view.findViewById(R.id.cellLayout);
            tagTextView.setText(popoBookEntities.get(position).getName());
            // The count is written and then hidden straight away.
            numTextView.setText(popoBookEntities.get(position).getCount() + "");
            numTextView.setVisibility(View.GONE);
            // Selection takes precedence over the last-row case, so a selected last row gets the
            // highlight and keeps its arrow. Unselected rows hide the arrow, and only unselected
            // rows that are not last get the plain background.
            if (select_position == position) {
                tagTextView.setTextColor(Color.parseColor("#fe8238"));
                numTextView.setTextColor(Color.parseColor("#fe8238"));
                cellLayout.setBackgroundColor(Color.parseColor("#eeeeee"));
            } else if (position == popoBookEntities.size() - 1) {
                arrView.setVisibility(View.GONE);
                tagTextView.setTextColor(Color.parseColor("#333333"));
                numTextView.setTextColor(Color.parseColor("#333333"));
            } else {
                cellLayout.setBackgroundColor(Color.parseColor("#f8f8f8"));
                arrView.setVisibility(View.GONE);
            }
            return view;
        }

    }
}
