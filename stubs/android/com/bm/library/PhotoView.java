// Stand-in for the PhotoView library, which this project could not fetch: a plain ImageView
// usable in layouts, showing the photo it is given.
package com.bm.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class PhotoView extends ImageView {
    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
