/*
 * Keeps created activities in one static stack. BaseActivity pushes itself in onCreate and pops
 * itself in onDestroy, and pop also finishes the activity it removes.
 */
package com.ixlelia.jbk.app;

import android.support.v4.app.FragmentActivity;

import java.util.Stack;


public class ActivityStack {

    /**
     * Created lazily on the first push and shared by every caller through the singleton.
     */
    private static Stack<FragmentActivity> activityStack;

    private static ActivityStack instance;

    private ActivityStack() {
    }

    public static ActivityStack getInstance() {
        if (instance == null) {
            instance = new ActivityStack();
        }
        return instance;
    }

    public void push(FragmentActivity activity) {
        if (activityStack == null) {
            activityStack = new Stack<>();
        }
        activityStack.add(activity);
    }

    public void pop(FragmentActivity activity) {
        if (activity != null) {
            activityStack.remove(activity);
            activity.finish();
        }
    }

}
