/*
 * Bottom action sheet with three labelled choices and a cancel option, built as a Dialog when the
 * object is constructed. The listener is passed into the constructor. Tapping a choice dismisses
 * the dialog and hands the listener the label text currently shown on that view, together with its
 * position: 1, 2 or 3. Cancel only dismisses. With a null listener, choices simply close the
 * sheet.
 */
package com.dranolor.travel.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dranolor.travel.App;
import com.dranolor.travel.R;

public class ActionSheet_Sex
{
  private Dialog dlg;
  private Context mContext;
  private OnActionSheetSexSelectedListener onActionSheetSexSelectedListener;

  public interface OnActionSheetSexSelectedListener
  {
      /**
       * Receives the tapped label's text and its position. Tapping the second view, for example,
       * gives its label and 2.
       */
      void onSelected(String paramString, int paramInt);
  }

  public ActionSheet_Sex(Context paramContext, OnActionSheetSexSelectedListener paramOnActionSheetSexSelectedListener)
  {
    this.mContext = paramContext;
    // The listener is stored before init runs, though the handlers read the field only when a tap
    // happens.
    this.onActionSheetSexSelectedListener = paramOnActionSheetSexSelectedListener;
    init();
  }

  public void init()
  {
    this.dlg = new Dialog(this.mContext, R.style.ActionSheet);
    LinearLayout linearLayout = (LinearLayout)((LayoutInflater)this.mContext.getSystemService("layout_inflater")).inflate(R.layout.actionsheet_select_sex, null);
    // Sets a minimum width of App.sWidth so the sheet spans that width instead of shrinking to fit
    // its labels.
    linearLayout.setMinimumWidth((int)App.sWidth);
    // The three label views are final so the anonymous click handlers can capture them and read
    // their text when tapped.
    final TextView localTextView1 = (TextView)linearLayout.findViewById(R.id.T_1);
    final TextView localTextView2 = (TextView)linearLayout.findViewById(R.id.T_2);
    final TextView localTextView3 = (TextView)linearLayout.findViewById(R.id.T_3);
    TextView cancel = (TextView)linearLayout.findViewById(R.id.cancel);
    localTextView1.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View paramAnonymousView)
      {
        ActionSheet_Sex.this.dlg.dismiss();
        if (ActionSheet_Sex.this.onActionSheetSexSelectedListener != null)
          ActionSheet_Sex.this.onActionSheetSexSelectedListener.onSelected(localTextView1.getText().toString(), 1);
      }
    });
    localTextView2.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View paramAnonymousView)
              {
                ActionSheet_Sex.this.dlg.dismiss();
                if (ActionSheet_Sex.this.onActionSheetSexSelectedListener != null)
                  ActionSheet_Sex.this.onActionSheetSexSelectedListener.onSelected(localTextView2.getText().toString(), 2);
              }
    });
    localTextView3.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View paramAnonymousView)
              {
                ActionSheet_Sex.this.dlg.dismiss();
                if (ActionSheet_Sex.this.onActionSheetSexSelectedListener != null)
                  ActionSheet_Sex.this.onActionSheetSexSelectedListener.onSelected(localTextView3.getText().toString(), 3);
              }
    });
    cancel.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View paramAnonymousView)
              {
                ActionSheet_Sex.this.dlg.dismiss();
              }
    });
    Window localWindow = this.dlg.getWindow();
    WindowManager.LayoutParams localLayoutParams = localWindow.getAttributes();
    localLayoutParams.x = 0;
    localLayoutParams.y = -1000;
    localLayoutParams.gravity = 80;
    // Applies the changed position and gravity before the content is set. The same steps as in the
    // photo sheet place this sheet the same way.
    this.dlg.onWindowAttributesChanged(localLayoutParams);
    this.dlg.setContentView(linearLayout);
  }

  /**
   * Shows the dialog built in init; calling it again shows that same dialog.
   */
  public void show()
  {
    this.dlg.show();
  }
}
