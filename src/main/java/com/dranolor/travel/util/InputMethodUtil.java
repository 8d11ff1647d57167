package com.dranolor.travel.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Soft keyboard helpers.
 */
public class InputMethodUtil {

    /** Hides the soft keyboard shown for the given view's window. */
    public static void hidden(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The window token ties the request to this view's window; flags 0 ask for no special
        // hiding mode.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
