/*
 * Both entry points share offer, which walks one FragmentManager's fragments and stops at the
 * first visible BackPressHandler that returns true. A fragment can call handleFragmentBackPress
 * from its own onBackPressed to pass the press down to its children, so the offer nests level by
 * level.
 */
package com.ixlelia.jbk.widgets;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.ixlelia.jbk.event.BackPressEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Offers a back press to the visible fragments before the activity handles it.
 */
public class BackPressHelper {

    public interface BackPressHandler {
        boolean onBackPressed();
    }

    /**
     * When no fragment consumes the press, BackPressEvent is posted and false returned.
     */
    public static boolean handleActivityBackPress(FragmentActivity activity) {
        if (offer(activity.getSupportFragmentManager()))
            return true;
        EventBus.getDefault().post(new BackPressEvent());
        return false;
    }

    public static boolean handleFragmentBackPress(Fragment fragment) {
        return offer(fragment.getChildFragmentManager());
    }

    private static boolean offer(FragmentManager manager) {
        // Fragments are tried in the manager's list order; null entries and hidden fragments are
        // skipped.
        for (Fragment fragment : manager.getFragments()) {
            if (fragment != null && fragment.isVisible() && fragment instanceof BackPressHandler
                    && ((BackPressHandler) fragment).onBackPressed())
                return true;
        }
        return false;
    }
}
