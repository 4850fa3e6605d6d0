/*
 * Callback that receives a loaded bitmap and the view it was loaded for.
 */
package com.eltelin.bajschool.view;

import android.graphics.Bitmap;

public interface ImageCallback {
 /**
  * The target view is typed as Object, so implementers must cast it.
  */
 public void imageLoaded(Bitmap imageBitmap, Object imageView) ;
}
