/*
 * Base type for the placeholder layout. Its constructor passes the root and local field count to
 * ViewDataBinding and keeps the two views it is given, which LayoutNoDataBindingImpl takes from
 * mapBindings.
 */
package com.ixlelia.jbk.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Empty-list placeholder views as final fields; title is the single layout variable, set through setVariable
 * with id 2 or through setTitle.
 */
public abstract class LayoutNoDataBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView titleView;
    /**
     * Written by LayoutNoDataBindingImpl.setTitle; this class never reads it.
     */
    @Bindable
    protected String title;

    protected LayoutNoDataBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, LinearLayout container, TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.titleView = titleView;
    }
}
