/*
 * Picasso transformation that scales a bitmap to a fiftieth of each side, at least one pixel, and
 * recycles the source when a new bitmap is returned.
 */
package com.tormelin.mindiao.fp.util;

import android.graphics.Bitmap;

import com.squareup.picasso.Transformation;

public class CropSquareTransformation implements Transformation {
    @Override public Bitmap transform(Bitmap source) {
        Bitmap result = Bitmap.createScaledBitmap(source, Math.max(1, source.getWidth()/50),Math.max(1, source.getHeight()/50), true);
        if (result != source) {
            source.recycle();
        }
        return result;
    }

    @Override public String key() {
        return "square()";
    }
}
