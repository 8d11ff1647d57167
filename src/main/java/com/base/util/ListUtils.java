package com.base.util;

import java.util.Collection;

/**
 * Collection helpers.
 */
public class ListUtils {

    /** True for null or an empty collection. */
    public static boolean isEmpty(Collection<?> list) {
        // Lets callers pass a list that may be null without checking first.
        return list == null || list.isEmpty();
    }
}
