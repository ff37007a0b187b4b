/*
 * A Picasso transformation that shrinks each image to a quarter of its width and height, keeping
 * at least one pixel in each, and recycles the source when a new bitmap was made.
 */
package com.tormelin.mindiao.util;

import android.graphics.Bitmap;

import com.squareup.picasso.Transformation;

public class CropSquareTransformation implements Transformation {
  @Override public Bitmap transform(Bitmap source) {
    // 缩小为原尺寸的四分之一
    Bitmap result = Bitmap.createScaledBitmap(source, Math.max(1, source.getWidth()/4), Math.max(1, source.getHeight()/4),true);
    if (result != source) {
      source.recycle();
    }
    return result;
  }

  @Override public String key() {
    return "square()";
  }
}
