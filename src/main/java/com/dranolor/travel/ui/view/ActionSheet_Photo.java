/*
 * Bottom action sheet offering two photo choices and a cancel option, built as a Dialog as soon as
 * the object is constructed. Tapping either choice dismisses the dialog and, if a listener is set,
 * reports 1 or 2 to it. Cancel only dismisses. Because the listener is read at tap time, it can be
 * set any time before the user taps, even after show.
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

public class ActionSheet_Photo
{
  private Dialog dlg;
  /**
   * May be null; a choice then just closes the sheet and reports nothing.
   */
  private OnActionSheetPhotoSelectedListener onActionSheetPhotoSelectedListener;
  private Context mContext;

  public interface OnActionSheetPhotoSelectedListener
  {
      void onPhotoClick(int paramInt);
  }

  public ActionSheet_Photo(Context paramContext)
  {
    this.mContext = paramContext;
    init();
  }

  public OnActionSheetPhotoSelectedListener getOnActionSheetPhotoSelectedListener()
  {
    return this.onActionSheetPhotoSelectedListener;
  }

  /**
   * Replaces dlg on each call, so calling it again after construction discards the earlier dialog
   * and its handlers.
   */
  public void init()
  {
    dlg = new Dialog(mContext, R.style.ActionSheet);
    // Inflated with no parent, so the dialog's content view takes ownership of the layout when it
    // is set at the end of init.
    LinearLayout linearLayout = (LinearLayout) ((LayoutInflater)this.mContext.getSystemService("layout_inflater")).inflate(R.layout.actionsheet_select_photo, null);
    // Forces the sheet to be at least as wide as App.sWidth, because a dialog would otherwise size
    // to its content.
    linearLayout.setMinimumWidth((int)App.sWidth);
    TextView localTextView1 = (TextView)linearLayout.findViewById(R.id.CAMERA_T_1);
    TextView localTextView2 = (TextView)linearLayout.findViewById(R.id.CAMERA_T_2);
    TextView localTextView3 = (TextView)linearLayout.findViewById(R.id.cancel);
    localTextView1.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View paramAnonymousView)
              {
                // The dialog is dismissed before the listener runs, so a listener that opens
                // another screen does not leave the sheet on top.
                ActionSheet_Photo.this.dlg.dismiss();
                if (ActionSheet_Photo.this.onActionSheetPhotoSelectedListener != null)
                  ActionSheet_Photo.this.onActionSheetPhotoSelectedListener.onPhotoClick(1);
              }
    });
    localTextView2.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View paramAnonymousView)
              {
                ActionSheet_Photo.this.dlg.dismiss();
                if (ActionSheet_Photo.this.onActionSheetPhotoSelectedListener != null)
                  ActionSheet_Photo.this.onActionSheetPhotoSelectedListener.onPhotoClick(2);
              }
    });
    localTextView3.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View paramAnonymousView)
              {
                ActionSheet_Photo.this.dlg.dismiss();
              }
    });
    Window localWindow = this.dlg.getWindow();
    WindowManager.LayoutParams localLayoutParams = localWindow.getAttributes();
    localLayoutParams.x = 0;
    localLayoutParams.y = -1000;
    localLayoutParams.gravity = 80;
    // Applies the changed position and gravity to the dialog's window before the content is set.
    this.dlg.onWindowAttributesChanged(localLayoutParams);
    this.dlg.setContentView(linearLayout);
  }

  public void setOnActionSheetPhotoSelectedListener(OnActionSheetPhotoSelectedListener paramOnActionSheetPhotoSelectedListener)
  {
    this.onActionSheetPhotoSelectedListener = paramOnActionSheetPhotoSelectedListener;
  }

  /**
   * Shows the same dialog built in init, so repeated calls reuse one set of views and handlers.
   */
  public void show()
  {
    this.dlg.show();
  }
}
