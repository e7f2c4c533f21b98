package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Part of the small replacement for the banner widget (com.youth.banner, not served by Maven
 * Central): draws one page's image, given as the path the app set, into the page's view.
 */
public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
