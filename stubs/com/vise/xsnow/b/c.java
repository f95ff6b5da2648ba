// Stand-in for XSnow's image-loader registry (com.vise.xsnow.b.c), written from this app's callers.
package com.vise.xsnow.b;

public class c {

    private static b loader;

    /** Registers the loader the app uses. */
    public static void a(b imageLoader) {
        loader = imageLoader;
    }

    /** The registered loader. */
    public static b a() {
        return loader;
    }
}
