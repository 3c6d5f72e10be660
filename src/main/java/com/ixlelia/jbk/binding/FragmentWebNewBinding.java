/*
 * Holds the five views of the web fragment layout as public final fields, together with the
 * fragment variable that the subclass writes through setFragment. The fields are set once from the
 * constructor's arguments, in the order layoutRoot, ivBack, progressBar, tvTitle, webView, which
 * the subclass must follow.
 */
package com.ixlelia.jbk.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixlelia.jbk.ui.fragment.WebNewFragment;

/**
 * Base for the web fragment layout. It exposes the five views and the bindable fragment whose
 * onClick handles taps on the back icon.
 */
public abstract class FragmentWebNewBinding extends ViewDataBinding {

    // views
    @NonNull
    public final LinearLayout layoutRoot;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final WebView webView;
    // variables
    @Bindable
    protected WebNewFragment fragment;

    protected FragmentWebNewBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , LinearLayout layoutRoot
            , ImageView ivBack
            , ProgressBar progressBar
            , TextView tvTitle
            , WebView webView
    ) {
        // super must run first. The final view fields can then be assigned only here, and each one
        // arrives already found.
        super(bindingComponent, root, localFieldCount);
        this.layoutRoot = layoutRoot;
        this.ivBack = ivBack;
        this.progressBar = progressBar;
        this.tvTitle = tvTitle;
        this.webView = webView;
    }

    /**
     * Implementations store the fragment and schedule a rebind that reattaches the back icon's
     * click listener.
     */
    public abstract void setFragment(@Nullable WebNewFragment fragment);
}
