/*
 * Gives callers the parts of a bottom tab bar: a FrameLayout container, a RadioGroup and three
 * radio buttons named home, my and order. The concrete subclass finds the views and passes them to
 * the constructor.
 */
package com.ixlelia.jbk.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatRadioButton;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

public abstract class TabBarBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout container;
    @NonNull
    public final RadioGroup group;
    @NonNull
    public final AppCompatRadioButton homeButton;
    @NonNull
    public final AppCompatRadioButton myButton;
    @NonNull
    public final AppCompatRadioButton orderButton;

    /**
     * The argument order is container, group, home, my, order; a subclass must pass the views in
     * this order, whatever order it found them in.
     */
    protected TabBarBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, FrameLayout container, RadioGroup group, AppCompatRadioButton homeButton, AppCompatRadioButton myButton, AppCompatRadioButton orderButton) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.group = group;
        this.homeButton = homeButton;
        this.myButton = myButton;
        this.orderButton = orderButton;
    }
}
