// Stand-in for the app's logging helper library (com.common.logger.Logger), written from this app's
// callers: writes the message to android.util.Log.
package com.common.logger;

import android.util.Log;

public class Logger {

    private static final String TAG = "Logger";

    public static void log(String message) {
        Log.d(TAG, message);
    }
}
