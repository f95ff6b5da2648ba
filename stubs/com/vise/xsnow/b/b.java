// Stand-in for XSnow's image-loader interface (com.vise.xsnow.b.b) and its display options (b.a),
// written from this app's callers.
package com.vise.xsnow.b;

import android.content.Context;

public interface b {

    /** Sets the loader up for the application. */
    void a(Context context);

    /** Display options: the image shown while loading and the one shown when loading fails. */
    class a {
        public final int placeholder;
        public final int error;

        public a(int placeholder, int error) {
            this.placeholder = placeholder;
            this.error = error;
        }
    }
}
