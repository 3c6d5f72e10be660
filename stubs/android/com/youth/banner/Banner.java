// Stand-in for the Banner library's view, which this project could not fetch: shows one image
// at a time through an ImageLoader, moves to the next every few seconds while autoplay runs,
// reports taps with the shown image's index and marks that image in a row of dots.
package com.youth.banner;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {
    /**
     * Three seconds between images; the library's default delay is two seconds.
     */
    private static final long DELAY = 3000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Object> images = new ArrayList<>();
    private final LinearLayout dots;
    private ImageLoader imageLoader;
    private OnBannerListener listener;
    private ImageView imageView;
    private int current;
    private boolean playing;
    private final Runnable flip = new Runnable() {
        @Override
        public void run() {
            if (images.size() > 1) {
                show((current + 1) % images.size());
            }
            handler.postDelayed(this, DELAY);
        }
    };

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        dots = new LinearLayout(context);
        addView(dots, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setIndicatorGravity(int gravity) {
        ((LayoutParams) dots.getLayoutParams()).gravity = Gravity.BOTTOM | gravity;
        dots.requestLayout();
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
        return this;
    }

    public Banner start() {
        if (imageView == null) {
            imageView = imageLoader.createImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null && !images.isEmpty()) {
                        listener.OnBannerClick(current);
                    }
                }
            });
            addView(imageView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (!images.isEmpty()) {
            show(current);
        }
        startAutoPlay();
        return this;
    }

    /**
     * This is the only way to give images here; the library also takes them through setImages
     * before start.
     */
    public void update(List<?> imageUrls) {
        images.clear();
        images.addAll(imageUrls);
        dots.removeAllViews();
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; images.size() > 1 && i < images.size(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            View view = new View(getContext());
            view.setBackground(dot);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(size / 2, size, size / 2, size);
            dots.addView(view, params);
        }
        current = 0;
        if (imageView != null && !images.isEmpty()) {
            show(0);
        }
        if (playing) {
            startAutoPlay();
        }
    }

    public void startAutoPlay() {
        playing = true;
        handler.removeCallbacks(flip);
        handler.postDelayed(flip, DELAY);
    }

    public void stopAutoPlay() {
        playing = false;
        handler.removeCallbacks(flip);
    }

    /**
     * The new image replaces the old one in place, with no slide animation and no swiping, unlike
     * the library's ViewPager-based banner.
     */
    private void show(int position) {
        current = position;
        imageLoader.displayImage(getContext(), images.get(position), imageView);
        for (int i = 0; i < dots.getChildCount(); i++) {
            ((GradientDrawable) dots.getChildAt(i).getBackground())
                    .setColor(i == position ? 0xFFFFFFFF : 0x80FFFFFF);
        }
    }
}
