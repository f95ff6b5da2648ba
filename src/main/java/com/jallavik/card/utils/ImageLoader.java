/*
 * Loads URLs into ImageViews with Glide, using the given drawable as both placeholder and error
 * image and caching on disk. It always passes the application context from MyApplication to Glide,
 * not the caller's context. A lazily created shared instance holds one RequestOptions that
 * loadImageWithContext reuses, while loadImage builds fresh options and turns off animation.
 */
package com.jallavik.card.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.jallavik.card.app.MyApplication;

public class ImageLoader {

    private static ImageLoader instance;
    private Context context;
    private RequestOptions options;

    public ImageLoader(Context context) {
        this.context = context;
        options = new RequestOptions();
    }

    /**
     * The argument is ignored; the shared instance is always built with the application instance,
     * under a class lock taken only when no instance exists yet.
     */
    public static ImageLoader getInstance(Context context) {
        if (instance == null) {
            synchronized (ImageLoader.class) {
                if (instance == null) {
                    instance = new ImageLoader(MyApplication.getInstance());
                }
            }
        }
        return instance;
    }

    public void loadImageWithContext(Context context, String url, ImageView
            image, int defaultimg) {
        options.placeholder(defaultimg);
        options.error(defaultimg);
        options.diskCacheStrategy(DiskCacheStrategy.ALL);
        // Binding Glide to the application context means the request is not tied to any Activity's
        // lifecycle; the context parameter goes unused.
        Glide.with(MyApplication.getInstance()).load(url).apply(options).into(image);
    }

    public void loadImage(String url, ImageView image, int defaultimg) {
        RequestOptions options = new RequestOptions();
        options.placeholder(defaultimg);
        options.error(defaultimg);
        options.dontAnimate();
        options.diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(MyApplication.getInstance()).load(url).apply(options).into(image);
    }
}
