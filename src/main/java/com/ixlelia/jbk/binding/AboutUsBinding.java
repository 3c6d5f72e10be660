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

    @Bindable
    protected AboutUsFragment fragment;


    // views
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final ImageView ivLogo;
    @NonNull
    public final TextView tvCopyright;
    @NonNull
    public final TextView tvWebsite;
    @NonNull
    public final TextView tvContact;

    /**
     * scrollView is the layout root itself, so no separate root field is kept.
     */
    protected AboutUsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , NestedScrollView scrollView, TextView tvName, ImageView ivLogo, TextView tvCopyright
            , TextView tvWebsite, TextView tvContact) {
        super(bindingComponent, root, localFieldCount);
        this.scrollView = scrollView;
        this.tvName = tvName;
        this.ivLogo = ivLogo;
        this.tvCopyright = tvCopyright;
        this.tvWebsite = tvWebsite;
        this.tvContact = tvContact;
    }
    /**
     * Null is allowed and removes the click listeners on the next rebind.
     */
    public abstract void setFragment(@Nullable AboutUsFragment fragment);

}
