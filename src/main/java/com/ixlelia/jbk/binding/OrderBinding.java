/*
 * Base type for the order page binding. It keeps the frame layout, tab layout and view pager
 * passed in by OrderBindingImpl and holds the OrderFragment variable. The subclass uses that
 * variable to route the market icon's clicks to the fragment's onClick.
 */
package com.ixlelia.jbk.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;

import com.ixlelia.jbk.ui.fragment.order.OrderFragment;

/**
 * The order tabs and their pager under a top bar whose market icon clicks go to the fragment.
 */
public abstract class OrderBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;
    /**
     * Read in OrderBindingImpl.executeBindings; when it is null the market icon is left without a
     * click listener.
     */
    @Bindable
    protected OrderFragment orderFragment;

    protected OrderBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, FrameLayout rootLayout, TabLayout tabLayout, ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    public abstract void setOrderFragment(@Nullable OrderFragment orderFragment);
}
