/*
 * Records where each gesture goes down and clears the flag; once a move travels further sideways
 * than the touch slop and further than it travels vertically, horizontalDrag latches and
 * interception stops until the next ACTION_DOWN, leaving the rest of the gesture to the child.
 */
package com.ixlelia.jbk.widgets;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * A SwipeRefreshLayout that leaves mostly horizontal drags (a banner, a pager) to its children.
 */
public class FreeSwipeRefreshLayout extends SwipeRefreshLayout {
    private int touchSlop;
    private float startX;
    private float startY;
    private boolean horizontalDrag;

    public FreeSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = ev.getX();
                startY = ev.getY();
                horizontalDrag = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Latched: moves that later turn vertical still stay with the child.
                if (horizontalDrag)
                    return false;
                float dx = Math.abs(ev.getX() - startX);
                // Example with slop 16: dx 20 and dy 10 counts as horizontal; dx 20 and dy 25 goes
                // on to the parent's usual check.
                if (dx > touchSlop && dx > Math.abs(ev.getY() - startY)) {
                    horizontalDrag = true;
                    return false;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
