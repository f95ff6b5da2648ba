// Stand-in for XSnow's image-loader registry (com.vise.xsnow.loader.LoaderManager), written from this app's callers.
package com.vise.xsnow.loader;

public class LoaderManager {

    private static ILoader loader;

    /** Registers the loader the app uses. */
    public static void setLoader(ILoader imageLoader) {
        loader = imageLoader;
    }

    /** The registered loader. */
    public static ILoader getLoader() {
        return loader;
    }
}
