package com.base.util;

/**
 * Lenient number parsing of server values.
 */
public class BaseDataParse {

    /** The integer in {@code value} (a decimal part is dropped); 0 when there is none. */
    public static int parseInt(String value) {
        if (value == null) {
            return 0;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            try {
                // Fallback for decimals: "12.7" gives 12, "-3.9" gives -3; values past int range
                // are clamped by the cast.
                return (int) Double.parseDouble(value.trim());
            } catch (NumberFormatException e2) {
                return 0;
            }
        }
    }
}
