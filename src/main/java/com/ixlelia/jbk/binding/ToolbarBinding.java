/*
 * Exposes a Toolbar and the views placed on it: close, left and right buttons built on
 * DrawableCenterTextView, plus a plain TextView title. A subclass resolves the views and passes
 * them to the constructor.
 */
package com.ixlelia.jbk.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.ixlelia.jbk.widgets.DrawableCenterTextView;

public abstract class ToolbarBinding extends ViewDataBinding {

    @NonNull
    public final DrawableCenterTextView closeButton;
    @NonNull
    public final DrawableCenterTextView leftButton;
    @NonNull
    public final DrawableCenterTextView rightButton;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final Toolbar toolbar;

    /**
     * The toolbar comes first, then close, left, right and title; this order differs from the
     * field declarations, so callers must match the parameter list.
     */
    protected ToolbarBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, Toolbar toolbar, DrawableCenterTextView closeButton, DrawableCenterTextView leftButton, DrawableCenterTextView rightButton, TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.closeButton = closeButton;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.titleView = titleView;
    }
}
