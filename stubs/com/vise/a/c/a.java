// Stand-in for the ViseLog logcat tree (com.vise.a.c.a), written from this app's callers:
// writes messages to android.util.Log.
package com.vise.a.c;

import android.util.Log;

public class a {

    public void a(int priority, String tag, String message) {
        Log.println(priority, tag, message);
    }
}
