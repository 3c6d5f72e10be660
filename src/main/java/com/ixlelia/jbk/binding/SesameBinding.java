/*
 * Declares the handles for the sesame screen's submit button, title and usage-tip text, together
 * with the bindable SesameFragment variable. The constructor stores the resolved views, and the
 * abstract setFragment is left to the subclass.
 */
package com.ixlelia.jbk.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ixlelia.jbk.ui.fragment.info.SesameFragment;

public abstract class SesameBinding extends ViewDataBinding {
    @NonNull
    public final Button submitButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView useTipText;
    @Bindable
    protected SesameFragment fragment;

    /**
     * The views are positional and are assigned one-to-one in this order.
     */
    protected SesameBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
        Button submitButton, TextView titleText, TextView useTipText) {
        super(bindingComponent, root, localFieldCount);
        this.submitButton = submitButton;
        this.titleText = titleText;
        this.useTipText = useTipText;
    }

    public abstract void setFragment(@Nullable SesameFragment fragment);
}
