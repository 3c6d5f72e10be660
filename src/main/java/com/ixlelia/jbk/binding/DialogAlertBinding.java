/*
 * Keeps four TextViews as public final fields, assigned once in the constructor after
 * ViewDataBinding is set up. The subclass decides which found view lands in which field. A
 * mismatch between its slot reads and these parameters puts the wrong view behind a name with no
 * compile error.
 */
package com.ixlelia.jbk.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

/**
 * Dialog views fixed at construction: title, content, and cancel and accomplish buttons. The
 * constructor takes them in name order, the reverse of their id slots.
 */
public abstract class DialogAlertBinding extends ViewDataBinding {

    @NonNull
    public final TextView accomplishButton;
    @NonNull
    public final TextView cancelButton;
    @NonNull
    public final TextView contentView;
    @NonNull
    public final TextView titleView;

    protected DialogAlertBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView accomplishButton, TextView cancelButton, TextView contentView, TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.accomplishButton = accomplishButton;
        this.cancelButton = cancelButton;
        this.contentView = contentView;
        this.titleView = titleView;
    }
}
