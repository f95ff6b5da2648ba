/*
 * Copies the top-left square of a bitmap, sized to its shorter side, into a new ARGB_8888 bitmap
 * and returns it encoded as lossless PNG bytes, optionally recycling the source.
 */
package com.jallavik.card.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import java.io.ByteArrayOutputStream;

public class BitmapUtil {

    public static byte[] cropToSquarePng(Bitmap src, boolean recycleSrc) {
        // The shorter side sets both dimensions, e.g. an 800x600 source gives a 600x600 square
        // taken from its left part.
        int l = src.getHeight() > src.getWidth() ? src.getWidth() : src.getHeight();
        int minLength = src.getHeight() > src.getWidth() ? src.getWidth() : src.getHeight();

        Bitmap newBitmap = Bitmap.createBitmap(l, minLength, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newBitmap);
        while (true) {
            // Source and destination rects are identical, so pixels are copied one to one without
            // scaling.
            canvas.drawBitmap(src, new Rect(0, 0, l, minLength), new Rect(0, 0, l, minLength), null);

            if (recycleSrc) {
                src.recycle();
            }
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            newBitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
            // The copy is recycled only after compression, when its PNG bytes already sit in the
            // stream.
            newBitmap.recycle();
            byte[] bytes = bos.toByteArray();
            try {
                bos.close();
                return bytes;
            } catch (Exception ex) {
                // closing failed: retry using the source height for both sides
                l = src.getHeight();
                minLength = src.getHeight();
            }
        }
    }
}
