/*
 * Holds the FrameLayout root of its layout as a public final field. The subclass constructor sets
 * it once, after the base ViewDataBinding is built, and there are no variables or setters to call.
 */
package com.ixlelia.jbk.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Base binding for a layout whose only view is a FrameLayout root, with no bindable variables.
 */
public abstract class ActivityContainerFullBinding extends ViewDataBinding {

    // views
    @NonNull
    public final FrameLayout rootLayout;

    protected ActivityContainerFullBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , FrameLayout rootLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
    }
}
