/*
 * Adapter whose start and repeat callbacks do nothing, so a subclass implements only onEnd, which
 * receives the same Animation passed to onAnimationEnd.
 */
package com.ixlelia.jbk.widgets;

import android.view.animation.Animation;

/**
 * An AnimationListener that only reports the end.
 */
public abstract class AnimationEndListener implements Animation.AnimationListener {
    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        onEnd(animation);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    public abstract void onEnd(Animation animation);
}
