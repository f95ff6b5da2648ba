// Stand-in for Fresco's SimpleDraweeView (com.facebook.drawee.view.SimpleDraweeView), written from
// this app's callers: an ImageView whose setImageURI(String) loads the address with Glide
// (Fresco's own start needs native code that does not load here).
package com.facebook.drawee.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class SimpleDraweeView extends ImageView {

    public SimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageURI(String uri) {
        Glide.with(getContext().getApplicationContext()).load(uri).into(this);
    }
}
