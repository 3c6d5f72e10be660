/*
 * Abstract base for the splash layout binding. It only forwards the component, root and local
 * field count to ViewDataBinding and leaves the root view to its subclass.
 */
package com.ixlelia.jbk.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Exposes no views; the subclass keeps the root privately.
 */
public abstract class ActivitySplashBinding extends ViewDataBinding {


    protected ActivitySplashBinding( DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
