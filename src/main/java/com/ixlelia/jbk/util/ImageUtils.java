package com.ixlelia.jbk.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Base64;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.ixlelia.jbk.R;
import com.ixlelia.jbk.event.VoidCallback;
import com.ixlelia.jbk.widgets.ImageLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 描述： 图片加载工具类<br>
 **/
public class ImageUtils {

    public static void loadImage(Context context, ImageView imageView, Object path) {
        ImageLoader.with(context).load(path).into(imageView);
    }

    public static void loadImage(Fragment fragment, ImageView imageView, Object path, boolean clearMemoryCache, final VoidCallback callback) {
        loadImageWithCallback(fragment, imageView, null, path, clearMemoryCache, callback);
    }

    public static void loadImage(Fragment fragment, ImageView imageView, Integer defaultRes, Object path) {
        loadImageWithCallback(fragment, imageView, defaultRes, path, false, null);
    }

    public static void loadImage(Fragment fragment, ImageView imageView, Integer defaultRes, Object path, boolean clearMemoryCache) {
        loadImageWithCallback(fragment, imageView, defaultRes, path, clearMemoryCache, null);
    }

    /**
     * The listener returns false so Glide still applies the result itself. callback fires only on
     * success, never on failure.
     */
    public static void loadImageWithCallback(Fragment fragment, ImageView imageView, Integer defaultRes, Object path, boolean clearMemoryCache, final VoidCallback callback) {
        ImageLoader.with(fragment).load(path).placeholder(defaultRes == null ? R.drawable.shape_placeholder : defaultRes).skipMemoryCache(clearMemoryCache).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                if (callback != null)
                    callback.onComplete();
                return false;
            }
        }).into(imageView);
    }

    /**
     * Overwrites filename in place with a downsampled, EXIF-upright JPEG at quality (0-100). A file
     * that does not decode is left as it is. Write errors are ignored, and a File for filename is
     * returned regardless.
     */
    public static File compressImage(String filename, int quality) {

        Bitmap bm = decodeSampledBitmap(filename);
        if (bm == null) {// 不是图片时保留原文件
            return new File(filename);
        }

        int degree = readRotationDegrees(filename);
        if (degree != 0) {// 旋转照片角度
            bm = rotateBitmap(bm, degree);
        }
        File outputFile = new File(filename);
        try {
            if (!outputFile.exists()) {
                outputFile.getParentFile().mkdirs();
            } else {
                outputFile.delete();
            }
            FileOutputStream out = new FileOutputStream(outputFile);
            bm.compress(Bitmap.CompressFormat.JPEG, quality, out);
            out.close();
        } catch (Exception e) {

        }

        return new File(filename);
    }

    /**
     * The first pass reads only the dimensions, then the file is decoded again with the computed
     * sample size.
     */
    public static Bitmap decodeSampledBitmap(String filename) {

        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true; // 此处为 true，获取到的 bitmap 为空
        BitmapFactory.decodeFile(filename, opts);

        opts.inSampleSize = calculateInSampleSize(opts, 480, 800);
        opts.inJustDecodeBounds = false;

        return BitmapFactory.decodeFile(filename, opts);
    }

    /**
     * Only 90/180/270 rotations are recognised. Flipped orientations, a missing tag or a read
     * error give 0.
     */
    public static int readRotationDegrees(String filename) {
        int degree = 0;

        try {
            ExifInterface exifInterface = new ExifInterface(filename);
            int orientation = exifInterface.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);

            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return degree;
    }

    /**
     * A null bitmap is returned unchanged.
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, int degree) {

        if (bitmap != null) {
            Matrix m = new Matrix();
            m.postRotate(degree);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
        }
        return bitmap;
    }

    /**
     * Uses the smaller of the two rounded ratios, so neither side drops far below the target. E.g.
     * 3000x4000 against 480x800: width ratio 6, height ratio 5, result 5.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options,
                                            int reqWidth, int reqHeight) {

        final int outHeight = options.outHeight;
        final int outWidth = options.outWidth;
        int inSampleSize = 1;

        if (outHeight > reqHeight || outWidth > reqWidth) {

            final int heightRatio = Math.round((float) outHeight
                    / (float) reqHeight);
            final int widthRatio = Math.round((float) outWidth
                    / (float) reqWidth);

            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }

        return inSampleSize;
    }

    /**
     * 解码base64图片
     *
     * @param base64
     * @return
     */
    public static Bitmap decodeBase64Image(String base64) {
        // Base64.decode throws IllegalArgumentException on malformed input. decodeByteArray yields
        // null for bytes that are not an image.
        byte[] data = Base64.decode(base64, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(data, 0, data.length);
    }
}
