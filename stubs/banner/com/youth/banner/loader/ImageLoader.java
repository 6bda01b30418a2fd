/*
 * Stand-in for the banner library's image loader (com.youth.banner is not served): the app's
 * subclass puts the image at path into imageView.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
