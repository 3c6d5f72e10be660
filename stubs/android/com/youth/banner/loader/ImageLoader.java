// Stand-in for the Banner library's image loader, which this project could not fetch:
// subclasses fill the ImageView the banner gives them with the image at a path.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
