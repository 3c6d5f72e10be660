/*
 * Banner library adapter: each displayImage call hands the context, the path object unchanged and
 * the view straight to ImageUtils.loadImage.
 */
package com.ixlelia.jbk.widgets;

import android.content.Context;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoader;
import com.ixlelia.jbk.util.ImageUtils;

/**
 * Loads the banner's images with Glide.
 */
public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        ImageUtils.loadImage(context, imageView, path);
    }
}
