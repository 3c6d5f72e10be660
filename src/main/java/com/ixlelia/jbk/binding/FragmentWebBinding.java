/*
 * Keeps the progress bar, the web view and the nested toolbar binding of the web page layout.
 * FragmentWebBindingImpl passes them in, already cast from its slot array.
 */
package com.ixlelia.jbk.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

/**
 * Base binding for the fragment_web layout: a progress bar, an included toolbar binding and a
 * WebView.
 */
public abstract class FragmentWebBinding extends ViewDataBinding {

    @NonNull
    public final ProgressBar mProgressBar;
    @NonNull
    public final ToolbarBinding mTitleBar;
    @NonNull
    public final WebView mWebView;

    protected FragmentWebBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ProgressBar progressBar, ToolbarBinding titleBar, WebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.mProgressBar = progressBar;
        this.mTitleBar = titleBar;
        // Marks the toolbar binding as contained in this one, so its rebind requests go through
        // this binding.
        setContainedBinding(this.mTitleBar);
        this.mWebView = webView;
    }
}
