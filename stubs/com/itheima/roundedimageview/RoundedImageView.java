// Stand-in for RoundedImageView (com.itheima.roundedimageview.RoundedImageView), written from this
// app's callers: an ImageView drawn inside an oval when asked, with a border of the given width and colour.
package com.itheima.roundedimageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

public class RoundedImageView extends ImageView {

    private final Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path clip = new Path();
    private final RectF bounds = new RectF();
    private boolean oval;

    public RoundedImageView(Context context) {
        this(context, null);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        border.setStyle(Paint.Style.STROKE);
        // Any scaleType from XML is overridden with CENTER_CROP here. None of the library's own
        // border or oval attributes are read, so only the setters below change them.
        setScaleType(ScaleType.CENTER_CROP);
    }

    public void setBorderWidth(float width) {
        border.setStrokeWidth(width);
        invalidate();
    }

    public void setBorderColor(int color) {
        border.setColor(color);
        invalidate();
    }

    public void setOval(boolean oval) {
        this.oval = oval;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = border.getStrokeWidth() / 2;
        bounds.set(half, half, getWidth() - half, getHeight() - half);
        if (oval) {
            clip.reset();
            clip.addOval(bounds, Path.Direction.CW);
            canvas.save();
            canvas.clipPath(clip);
            super.onDraw(canvas);
            canvas.restore();
        } else {
            super.onDraw(canvas);
        }
        if (border.getStrokeWidth() > 0) {
            if (oval) {
                canvas.drawOval(bounds, border);
            } else {
                canvas.drawRect(bounds, border);
            }
        }
    }
}
