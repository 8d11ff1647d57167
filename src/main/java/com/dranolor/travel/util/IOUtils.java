package com.dranolor.travel.util;

import java.io.Closeable;
import java.io.IOException;

/**
 * Stream helpers.
 */
public class IOUtils {

    /**
     * Closes each stream that is not null, ignoring failures to close.
     */
    public static void closeStream(Closeable... streams) {
        // A failure to close is swallowed, so a call in a finally block cannot replace an
        // exception thrown in the try, and later streams are still closed.
        for (Closeable stream : streams) {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
