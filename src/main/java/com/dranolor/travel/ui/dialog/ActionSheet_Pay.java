/*
 * A bottom-anchored pay-choice sheet that cannot be cancelled by touching outside or by the back
 * key, so it closes only through one of its three tappable views. onCreate sets the layout, binds
 * clicks through ButterKnife to t1Click, t2Click and cancelClick, then sizes the window. Each of
 * those handlers reports a fixed index (0, 1 or 2 for cancel) to the registered listener and
 * dismisses. The listener has to be set with setOnActionSheetPaySelectedListener before the user
 * can tap, because every handler calls it directly.
 */
package com.dranolor.travel.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dranolor.travel.R;

public class ActionSheet_Pay extends Dialog {


    private Context mContext    = null;
    private Dialog  dlg;

    public ActionSheet_Pay(Context context) {
        super(context, R.style.ActionSheet);
        mContext = context;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.actionsheet_select_pay);
        // Binding has to follow setContentView, since the binder looks the views up in the
        // window's decor view and they exist only once the layout is set.
        ButterKnife.bind(this);

        Window w = getWindow();
        // Clearing the decor view padding lets the width and height fractions below apply to the
        // visible sheet rather than to a padded frame.
        w.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = w.getAttributes();
        WindowManager mWm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        Display d = mWm.getDefaultDisplay();
        // On a 1080x1920 display this gives a 972-pixel-wide, 480-pixel-high sheet (90% and 25%),
        // with the casts truncating any fraction.
        lp.width = (int) (d.getWidth() * 0.9);
        lp.height = (int) (d.getHeight() * 0.25);
        lp.gravity = Gravity.BOTTOM;
        w.setAttributes(lp);
        // With both flags false, outside touches and the back key are ignored, so a listener
        // always receives exactly one index before the sheet closes.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

    }

    /**
     * Callers receive 0 for the first option, 1 for the second and 2 for cancel; any other value
     * never occurs.
     */
    public interface OnActionSheetPaySelectedListener {
        public void onSelected(int index);
    }

    private OnActionSheetPaySelectedListener onActionSheetPaySelectedListener;

    public OnActionSheetPaySelectedListener getOnActionSheetPaySelectedListener() {
        return onActionSheetPaySelectedListener;
    }

    /**
     * The listener is called before dismiss, so it runs while the dialog is still showing.
     */
    @OnClick(R.id.T_1)
    public void t1Click(){
        onActionSheetPaySelectedListener.onSelected(0);
        dismiss();
    }

    @OnClick(R.id.T_2)
    public void t2Click(){
        onActionSheetPaySelectedListener.onSelected(1);
        dismiss();
    }

    @OnClick(R.id.cancel)
    public void cancelClick(){
        onActionSheetPaySelectedListener.onSelected(2);
        dismiss();
    }

    private void init() {
        dlg = new Dialog(mContext, R.style.ActionSheet);
        LinearLayout layout = (LinearLayout) View.inflate(mContext, R.layout.actionsheet_select_pay, null);

        ImageView t1View = (ImageView) layout.findViewById(R.id.T_1);
        ImageView t2View = (ImageView) layout.findViewById(R.id.T_2);
        TextView cancel = (TextView) layout.findViewById(R.id.cancel);
        t1View.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                onActionSheetPaySelectedListener.onSelected(0);
                dlg.dismiss();
            }
        });
        t2View.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                onActionSheetPaySelectedListener.onSelected(1);
                dlg.dismiss();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                onActionSheetPaySelectedListener.onSelected(2);
                dlg.dismiss();
            }
        });

        WindowManager mWm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        Display d = mWm.getDefaultDisplay();
        WindowManager.LayoutParams lp = dlg.getWindow().getAttributes();
        lp.width = (int) (d.getWidth() * 0.8);
        lp.height = (int) (d.getHeight() * 0.2);
        lp.gravity= Gravity.BOTTOM;
        dlg.onWindowAttributesChanged(lp);
        dlg.setContentView(layout);
    }

    public void setOnActionSheetPaySelectedListener(OnActionSheetPaySelectedListener onActionSheetPaySelectedListener) {
        this.onActionSheetPaySelectedListener = onActionSheetPaySelectedListener;
    }
}
