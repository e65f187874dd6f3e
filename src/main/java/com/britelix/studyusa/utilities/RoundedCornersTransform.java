/*
 * Picasso transformation that returns a new bitmap: the source is clipped to a rounded rectangle,
 * then recycled.
 */
package com.britelix.studyusa.utilities;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.squareup.picasso.Transformation;

/**
 * Draws the bitmap with rounded corners, the radius a tenth of its shorter side.
 */
public class RoundedCornersTransform implements Transformation {

    @Override
    public Bitmap transform(Bitmap source) {
        int width = source.getWidth();
        int height = source.getHeight();
        // For example, a 200x100 image gets a 10 px radius, and a 50x50 image gets 5 px.
        float radius = Math.min(width, height) / 10f;

        // getConfig can return null for some bitmaps. ARGB_8888 is the fallback, and its alpha
        // channel keeps the cut-off corners transparent.
        Bitmap.Config config = source.getConfig() != null ? source.getConfig() : Bitmap.Config.ARGB_8888;
        Bitmap result = Bitmap.createBitmap(width, height, config);

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);

        // Picasso expects a transformation that returns a new bitmap to recycle the source; it
        // must not be used after this line.
        source.recycle();
        return result;
    }

    @Override
    public String key() {
        // Picasso's cache key for this transformation. The radius depends only on image size, so
        // one constant key fits every image.
        return "rounded_corners";
    }
}
