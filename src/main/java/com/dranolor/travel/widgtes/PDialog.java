/*
 * Progress dialog themed with dialog_style whose content is swapped for a custom inflated layout
 * when the dialog is created.
 */
package com.dranolor.travel.widgtes;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.dranolor.travel.R;

public class PDialog extends ProgressDialog {

    private View dialogView;

    public PDialog(Context context) {
        super(context, R.style.dialog_style);
        // Inflated with no parent, so the layout sits unattached until onCreate installs it.
        dialogView = LayoutInflater.from(context).inflate(R.layout.api_custom_progress_dialog, null);
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (dialogView != null) {
            // Runs after super.onCreate, so it replaces the content ProgressDialog installed.
            setContentView(dialogView);
        }else{
            dismiss();
        }
    }
}
