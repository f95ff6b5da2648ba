// Stand-in for the toast helper's set-up (com.b.a.a), written from this app's callers:
// keeps the application that com.b.a.b shows its toasts with.
package com.b.a;

import android.app.Application;

public class a {

    static Application application;

    public static void a(Application app) {
        application = app;
    }
}
