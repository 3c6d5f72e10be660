/*
 * Base binding for a dialog with a message text and an OK text. The subclass locates both
 * TextViews and passes them in that order with the local field count, which this class forwards to
 * ViewDataBinding unchanged.
 */
package com.ixlelia.jbk.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

/**
 * Holds the two text views of its layout; the constructor receives them already found and the
 * fields are final.
 */
public abstract class DialogMessageBinding extends ViewDataBinding {
    // views
    @NonNull
    public final TextView tvMessage;
    @NonNull
    public final TextView tvOk;

    protected DialogMessageBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , TextView tvMessage, TextView tvOk) {
        super(bindingComponent, root, localFieldCount);
        this.tvMessage = tvMessage;
        this.tvOk = tvOk;
    }
}
