/*
 * With manifest parsing turned off, Glide skips modules declared in the manifest and uses only
 * this annotated one.
 */
package com.ixlelia.jbk.widgets;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * Makes Glide's annotation processor generate the ImageLoader API in this package.
 */
@GlideModule(glideName = "ImageLoader")
public final class ImageLoaderModule extends AppGlideModule {
    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}
