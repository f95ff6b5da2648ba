package com.jallavik.card.loader;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.vise.xsnow.b.b;

/**
 * The image loader the application registers: images are loaded by Glide.
 */
public class AppImageLoader implements b {

    /**
     * Sets Glide up for the application, so the first image does not wait for it.
     */
    @Override
    public void a(Context context) {
        Glide.get(context.getApplicationContext());
    }
}
