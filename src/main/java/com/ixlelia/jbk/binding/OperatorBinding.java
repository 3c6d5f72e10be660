/*
 * Base type for the operator check page binding. It holds the progress bar, the web view and the
 * binding of the included toolbar layout as final fields set from the subclass constructor.
 */
package com.ixlelia.jbk.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

/**
 * Operator check page: an included toolbar binding, a progress bar and a WebView.
 */
public abstract class OperatorBinding extends ViewDataBinding {

    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ToolbarBinding titleBar;
    @NonNull
    public final WebView webView;

    protected OperatorBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ProgressBar progressBar, ToolbarBinding titleBar, WebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.progressBar = progressBar;
        this.titleBar = titleBar;
        // Registers titleBar as contained in this binding, so rebind requests from the toolbar are
        // routed through this binding.
        setContainedBinding(this.titleBar);
        this.webView = webView;
    }
}
