/*
 * Gives callers a progress bar and a text label from an inflated progress layout; the concrete
 * subclass locates both views.
 */
package com.ixlelia.jbk.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

public abstract class ProgressBinding extends ViewDataBinding {

    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView textView;

    /**
     * Both views must come already resolved; the base class receives the root and the field count.
     */
    protected ProgressBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ProgressBar progressBar, TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.progressBar = progressBar;
        this.textView = textView;
    }
}
