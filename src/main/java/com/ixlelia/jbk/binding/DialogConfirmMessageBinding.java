/*
 * Holds the message, cancel and OK TextViews as public final fields. The constructor sets them
 * after the base ViewDataBinding is built, in the order cancel, message, OK, which the subclass
 * must follow when it passes its found views.
 */
package com.ixlelia.jbk.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

/**
 * Dialog views fixed at construction: message text plus cancel and OK buttons, all required by the
 * layout.
 */
public abstract class DialogConfirmMessageBinding extends ViewDataBinding {

    @NonNull
    public final TextView cancelButton;
    @NonNull
    public final TextView messageView;
    @NonNull
    public final TextView okButton;

    protected DialogConfirmMessageBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView cancelButton, TextView messageView, TextView okButton) {
        super(bindingComponent, root, localFieldCount);
        this.cancelButton = cancelButton;
        this.messageView = messageView;
        this.okButton = okButton;
    }
}
