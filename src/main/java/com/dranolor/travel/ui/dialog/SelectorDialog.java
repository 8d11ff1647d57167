/*
 * Shows a list of strings in a dialog, marks the entry at pos, and reports the tapped index and
 * string to a ReturnListener before closing. onCreate clamps pos to the array and builds the list.
 * The inner adapter reads the same strs and pos fields to colour each row. A tap on globalLayout
 * closes the dialog without any callback.
 */
package com.dranolor.travel.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dranolor.travel.R;

public class SelectorDialog extends Dialog implements View.OnClickListener {
    private ReturnListener returnListener;
    private Context mContext;
    /**
     * The index to highlight and scroll to. onCreate lowers it to the last index when it runs past
     * the array.
     */
    private int pos;
    private String[] strs;
    private ListView listView;
    private RelativeLayout globalLayout;


    public SelectorDialog(Context context, String[] strs, int pos, ReturnListener returnListener) {
        super(context, R.style.dialog_style);
        this.returnListener = returnListener;
        this.mContext = context;
        this.pos = pos;
        this.strs = strs;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dedao_selector_dialog_layout);
        globalLayout = (RelativeLayout) findViewById(R.id.globalLayout);
        listView = (ListView) findViewById(R.id.listView);
        // For example, three strings with pos 5 give pos 2, while a pos already below the length
        // is kept.
        if (pos >= strs.length) {
            pos = strs.length - 1;
        }
        listView.setAdapter(new SimpleAdapter());
        // Scrolls the list so the marked row is in view when the dialog opens.
        listView.setSelection(pos);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // The adapter returns the String itself, so this cast matches getItem.
                String str = (String) listView.getItemAtPosition(position);
                // A null listener is allowed; the dialog still closes.
                if (returnListener != null) {
                    returnListener.callback(position, str);
                }
                dismiss();
            }
        });
        // A tap on the root layout closes the dialog without calling the listener, so the caller
        // gets no result for that exit.
        globalLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public interface ReturnListener {
        void callback(int index, String str);
    }

    class SimpleAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return strs.length;
        }

        @Override
        public Object getItem(int position) {
            return strs[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View v = LayoutInflater.from(mContext).inflate(R.layout.dedao_selector_dialog_item_layout, null);
            TextView contentTextView = (TextView) v.findViewById(R.id.contentTextView);
            contentTextView.setText((String) getItem(position));
            // Only the row at pos gets the highlight colour resource. Every other row is set to
            // the default text colour explicitly.
            if (position == pos) {
                contentTextView.setTextColor(getContext().getResources().getColor(R.color.blue));
            } else {
                contentTextView.setTextColor(Color.parseColor("#343434"));
            }
            return v;
        }

    }
}
