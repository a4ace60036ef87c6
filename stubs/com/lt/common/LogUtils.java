// Stand-in for the com.lt utility library's LogUtils: writes to the Android log.
package com.lt.common;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "ldip";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
