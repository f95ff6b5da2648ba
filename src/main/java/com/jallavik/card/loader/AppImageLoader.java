package com.jallavik.card.loader;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.vise.xsnow.loader.ILoader;

/**
 * The image loader the application registers: images are loaded by Glide.
 */
public class AppImageLoader implements ILoader {

    /**
     * Sets Glide up for the application, so the first image does not wait for it.
     */
    @Override
    public void init(Context context) {
        Glide.get(context.getApplicationContext());
    }
}
