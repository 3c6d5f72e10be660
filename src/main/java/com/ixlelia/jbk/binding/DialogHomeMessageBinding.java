/*
 * Holds title, message, cancel and OK TextViews as public final fields that cannot change after
 * construction. Each field is set straight from its parameter after super runs. No view lookup
 * happens here, so the subclass alone must supply each view under the correct parameter.
 */
package com.ixlelia.jbk.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

/**
 * Dialog views fixed at construction: title, message, and cancel and OK buttons. The constructor
 * takes them in name order, not in the order of their id slots.
 */
public abstract class DialogHomeMessageBinding extends ViewDataBinding {

    @NonNull
    public final TextView cancelButton;
    @NonNull
    public final TextView messageView;
    @NonNull
    public final TextView okButton;
    @NonNull
    public final TextView titleView;

    protected DialogHomeMessageBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView cancelButton, TextView messageView, TextView okButton, TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.cancelButton = cancelButton;
        this.messageView = messageView;
        this.okButton = okButton;
        this.titleView = titleView;
    }
}
