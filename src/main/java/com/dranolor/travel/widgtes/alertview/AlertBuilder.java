/*
 * Builds a dialog whose content is a white, rounded, vertical panel. The panel holds a title, a
 * message, a single-line text field and a row with cancel and OK buttons, all hidden at first.
 * Each builder call fills one part, makes it visible and returns the same dialog, so calls can be
 * chained. The effect and duration are read only when the dialog is shown, when the show listener
 * runs the effect on the panel; with no effect the panel simply appears. The button listeners are
 * attached as given, and nothing here dismisses the dialog.
 */
package com.dranolor.travel.widgtes.alertview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Alert dialog built in steps: title, message or a text field, an OK and a cancel button (each
 * shown once its text is set) and their click listeners, and the effect it comes in with. The
 * listeners decide when it closes.
 */
public class AlertBuilder extends Dialog {

    private final LinearLayout mPanel;
    private final TextView mTitle;
    private final TextView mMessage;
    private final EditText mEdit;
    private final Button mOkButton;
    private final Button mCancelButton;
    private Effectstype mEffect;
    private int mDuration = 300;

    /**
     * The constructor is private, so instances come only from this factory, and each call creates
     * a new dialog.
     */
    public static AlertBuilder getInstance(Context context) {
        return new AlertBuilder(context);
    }

    private AlertBuilder(Context context) {
        super(context);
        // Called before setContentView, as Android requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (20 * density);

        mPanel = new LinearLayout(context);
        mPanel.setOrientation(LinearLayout.VERTICAL);
        mPanel.setPadding(padding, padding, padding, padding / 2);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(8 * density);
        mPanel.setBackgroundDrawable(background);

        mTitle = new TextView(context);
        mTitle.setTextSize(18);
        mTitle.setTextColor(Color.BLACK);
        mTitle.setTypeface(Typeface.DEFAULT_BOLD);
        mTitle.setVisibility(View.GONE);
        mPanel.addView(mTitle);

        mMessage = new TextView(context);
        mMessage.setTextSize(15);
        mMessage.setTextColor(Color.DKGRAY);
        mMessage.setPadding(0, padding / 2, 0, 0);
        mMessage.setVisibility(View.GONE);
        mPanel.addView(mMessage);

        mEdit = new EditText(context);
        mEdit.setSingleLine(true);
        mEdit.setVisibility(View.GONE);
        mPanel.addView(mEdit);

        LinearLayout buttons = new LinearLayout(context);
        // END gravity packs the buttons at the trailing edge. Cancel is added first, so in a
        // left-to-right layout it sits left of OK.
        buttons.setGravity(Gravity.END);
        buttons.setPadding(0, padding / 2, 0, 0);
        mCancelButton = new Button(context);
        mCancelButton.setVisibility(View.GONE);
        buttons.addView(mCancelButton);
        mOkButton = new Button(context);
        mOkButton.setVisibility(View.GONE);
        buttons.addView(mOkButton);
        mPanel.addView(buttons);

        // The panel is 85% of the screen width, so 1080 px gives 918 px; its height wraps its
        // content.
        int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.85f);
        setContentView(mPanel, new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        // A transparent window background lets the panel's rounded corners show instead of the
        // default dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOnShowListener(dialog -> {
            if (mEffect != null) {
                mEffect.start(mPanel, mDuration);
            }
        });
    }

    public AlertBuilder withTitle(CharSequence title) {
        mTitle.setText(title);
        mTitle.setVisibility(View.VISIBLE);
        return this;
    }

    public AlertBuilder withMessage(CharSequence message) {
        mMessage.setText(message);
        mMessage.setVisibility(View.VISIBLE);
        return this;
    }

    public AlertBuilder withDuration(int duration) {
        // Passed to the effect as the animation length in milliseconds; the default is 300.
        mDuration = duration;
        return this;
    }

    public AlertBuilder withEffect(Effectstype effect) {
        mEffect = effect;
        return this;
    }

    public AlertBuilder withOkButtonText(CharSequence text) {
        mOkButton.setText(text);
        mOkButton.setVisibility(View.VISIBLE);
        return this;
    }

    public AlertBuilder withCancelButtonText(CharSequence text) {
        mCancelButton.setText(text);
        mCancelButton.setVisibility(View.VISIBLE);
        return this;
    }

    public AlertBuilder setOnOkButtonClick(View.OnClickListener listener) {
        mOkButton.setOnClickListener(listener);
        return this;
    }

    public AlertBuilder setOnCacnelButtonClick(View.OnClickListener listener) {
        mCancelButton.setOnClickListener(listener);
        return this;
    }

    /**
     * Shows a text field with the given hint that takes at most maxLength characters.
     */
    public AlertBuilder setEdit(String hint, int maxLength) {
        mEdit.setHint(hint);
        // Replaces any earlier input filters with a single length limit, so typing past maxLength
        // is not accepted.
        mEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        mEdit.setVisibility(View.VISIBLE);
        return this;
    }

    public String getEdit() {
        // Returns the field's current text, which is empty if nothing was typed, even when the
        // field was never shown.
        return mEdit.getText().toString();
    }
}
