// Replacement of Android's hidden com.android.internal.util.Predicate, gone from the SDK 35
// framework, which Fresco 1.3.0's image pipeline (served) still uses.
package com.android.internal.util;

public interface Predicate<T> {
    boolean apply(T t);
}
