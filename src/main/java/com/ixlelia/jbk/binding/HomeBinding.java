/*
 * Declares the home screen's binding: six final view references, including a Banner, a MarqueeView
 * and a FreeSwipeRefreshLayout, stored once by the constructor, plus a bindable HomeFragment
 * variable. HomeBindingImpl fills the views from the inflated layout and routes clicks on the two
 * text views to the fragment.
 */
package com.ixlelia.jbk.binding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlelia.jbk.ui.fragment.HomeFragment;
import com.ixlelia.jbk.widgets.FreeSwipeRefreshLayout;
import com.youth.banner.Banner;

import library.utils.marqueeview.MarqueeView;

public abstract class HomeBinding extends ViewDataBinding {

    @NonNull
    public final Banner banner;
    @NonNull
    public final TextView serviceText;
    @NonNull
    public final LinearLayout fragmentView;
    @NonNull
    public final MarqueeView marqueeView;
    @NonNull
    public final FreeSwipeRefreshLayout refreshLayout;
    @NonNull
    public final TextView sellText;
    /**
     * Bindable so that changes can be announced to property observers. It is null until
     * setFragment runs, and while it is null no click listener is attached.
     */
    @Bindable
    protected HomeFragment fragment;

    protected HomeBinding(android.databinding.DataBindingComponent bindingComponent, View root,
                          int localFieldCount, Banner banner, TextView serviceText,
                          LinearLayout fragmentView, MarqueeView marqueeView,
                          FreeSwipeRefreshLayout refreshLayout, TextView sellText) {
        super(bindingComponent, root, localFieldCount);
        this.banner = banner;
        this.serviceText = serviceText;
        this.fragmentView = fragmentView;
        this.marqueeView = marqueeView;
        this.refreshLayout = refreshLayout;
        this.sellText = sellText;
    }

    /**
     * Implementations record the change and schedule a rebind rather than updating the views
     * immediately.
     */
    public abstract void setFragment(@Nullable HomeFragment fragment);

}
