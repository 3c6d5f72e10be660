/*
 * Declares the view handles for the about screen and the bindable fragment slot; a concrete
 * subclass fills every handle once in its constructor and keeps the fragment field current through
 * setFragment. Callers reach each view through its public final field instead of looking it up by
 * id, and assign the fragment to wire up click handling.
 */
package com.ixlelia.jbk.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixlelia.jbk.ui.fragment.AboutUsFragment;

public abstract class AboutUsBinding extends ViewDataBinding {

    /**
     * Kept here so subclasses can read it when rebinding; the shown subclass writes it only in
     * setFragment, which also flags it for a rebind.
     */
    @Bindable
    protected AboutUsFragment fragment;


    // views
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final TextView tvFeedback;
    @NonNull
    public final ImageView tvLeft;
    @NonNull
    public final TextView tvNewVersion;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvVersion;

    protected AboutUsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , NestedScrollView scrollView, TextView tvFeedback, ImageView tvLeft, TextView tvNewVersion
            , TextView tvTitle, TextView tvVersion) {
        super(bindingComponent, root, localFieldCount);
        this.scrollView = scrollView;
        this.tvFeedback = tvFeedback;
        this.tvLeft = tvLeft;
        this.tvNewVersion = tvNewVersion;
        this.tvTitle = tvTitle;
        this.tvVersion = tvVersion;
    }
    public abstract void setFragment(@Nullable AboutUsFragment fragment);

}
