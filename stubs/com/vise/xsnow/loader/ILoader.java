// Stand-in for XSnow's image-loader interface (com.vise.xsnow.loader.ILoader) and its display options (ILoader.Options),
// written from this app's callers.
package com.vise.xsnow.loader;

import android.content.Context;

public interface ILoader {

    /** Sets the loader up for the application. */
    void init(Context context);

    /** Display options: the image shown while loading and the one shown when loading fails. */
    class Options {
        public final int placeholder;
        public final int error;

        public Options(int placeholder, int error) {
            this.placeholder = placeholder;
            this.error = error;
        }
    }
}
