// Stand-in for the toast helper (com.b.a.b), written from this app's callers:
// shows text as a short toast with the application given to com.b.a.a.
package com.b.a;

import android.widget.Toast;

public class b {

    public static void a(String text) {
        Toast.makeText(a.application, text, Toast.LENGTH_SHORT).show();
    }
}
