package com.base.util;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

/**
 * String helpers.
 */
public class StringUtils {

    /** The value as text; "" for null. */
    public static String safe(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    /**
     * Limits the editor to {@code maxLength} characters; input beyond it is cut and {@code msg} is
     * shown.
     */
    public static void lengthFilter(final Context context, EditText editText, final int maxLength, final String msg) {
        // setFilters replaces every filter the editor had before.
        editText.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Room left once the replaced range is gone: max 10, text 8, replacing nothing
                // gives keep 2, so a paste of 5 keeps its first 2.
                int keep = maxLength - (dest.length() - (dend - dstart));
                if (keep >= end - start) {
                    // null accepts the input unchanged.
                    return null;
                }
                ToastUtil.toast(context, msg);
                return keep <= 0 ? "" : source.subSequence(start, start + keep);
            }
        }});
    }
}
