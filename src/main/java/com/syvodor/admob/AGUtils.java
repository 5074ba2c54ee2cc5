/*
 * Writes a debug log line tagged with the calling class's simple name.
 */
package com.syvodor.admob;

import android.util.Log;

public class AGUtils {
    public static void logMethodCall(Class<?> cls, String message) {
        Log.d(cls.getSimpleName(), message);
    }
}
