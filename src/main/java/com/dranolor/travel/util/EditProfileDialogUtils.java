/*
 * Shows a one-field text-editing dialog with a title, an OK button and a Cancel button, and passes
 * the trimmed text to a callback when OK is pressed. The listener and the dialog are both kept in
 * static fields that each call overwrites. Button handlers therefore act on the most recently
 * shown dialog and listener. Cancel only hides the keyboard and dismisses; it never calls the
 * listener.
 */
package com.dranolor.travel.util;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.base.util.StringUtils;
import com.dranolor.travel.R;

import java.text.MessageFormat;

/**
 * @desc:修改名字的弹出框
 */
public class EditProfileDialogUtils {

    private static EditorListener mEditorListener;

    private static AlertDialog alertDialog;

    public static void showEditorDilaog(Context context, String titleName, String target, EditorListener editorListener) {

        // Stored statically, so any dialog's OK button reports to whichever listener was passed
        // last.
        mEditorListener = editorListener;

        AlertDialog.Builder aBuilder = new AlertDialog.Builder(context, 3);
        View view = LayoutInflater.from(context).inflate(R.layout.edit_dialog, null);
        EditText editor = (EditText) view.findViewById(R.id.editor);
        // Only the "nickname" target gets a length filter (20 is passed to
        // StringUtils.lengthFilter). A null target throws NullPointerException here.
        if (target.equals("nickname")) {

            StringUtils.lengthFilter(context, editor, 20, "昵称长度限制在6个字符以内");

        }
        TextView titleTextView = (TextView) view.findViewById(R.id.titleTextView);
        Button okButton = (Button) view.findViewById(R.id.okButton);
        Button cancelButton = (Button) view.findViewById(R.id.cancelButton);
        aBuilder.setView(view);
        titleTextView.setText(MessageFormat.format("{0}", titleName));
        // The dialog is cancelled before the text is read. An empty or all-space field reaches
        // ok() as "".
        okButton.setOnClickListener(v -> {
            if (alertDialog != null) {
                alertDialog.cancel();
            }
            String text = editor.getText().toString().trim();
            InputMethodUtil.hidden(editor);

            if (mEditorListener != null) {
                mEditorListener.ok(text);
            }
        });

        cancelButton.setOnClickListener(v -> {
            InputMethodUtil.hidden(editor);
            if (alertDialog != null) {
                alertDialog.cancel();
            }
        });

        // The dialog is built only after both handlers exist. Saving it in the static field is
        // what lets those handlers cancel it later.
        alertDialog = aBuilder.create();
        alertDialog.show();

    }

    public interface EditorListener {

        abstract void ok(String result);

    }

}
