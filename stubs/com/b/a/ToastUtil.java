// Stand-in for the toast helper (com.b.a.ToastUtil), written from this app's callers:
// keeps the application given to init and shows text as a short toast with it.
package com.b.a;

import android.app.Application;
import android.widget.Toast;

public class ToastUtil {

    static Application application;

    public static void init(Application app) {
        application = app;
    }

    public static void show(String text) {
        Toast.makeText(application, text, Toast.LENGTH_SHORT).show();
    }
}
