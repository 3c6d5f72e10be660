/*
 * Holds three views of a key panel layout for callers: a close icon, the outer linear container
 * and a recycler list of keys. A subclass finds these views and passes them in.
 */
package com.ixlelia.jbk.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

public abstract class KeysPanelBinding extends ViewDataBinding {

    @NonNull
    public final ImageView closeView;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final RecyclerView keysList;

    /**
     * The views arrive already resolved from the inflated tree. localFieldCount goes unchanged to
     * ViewDataBinding and sets how many observable fields it tracks.
     */
    protected KeysPanelBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView closeView, LinearLayout container, RecyclerView keysList) {
        super(bindingComponent, root, localFieldCount);
        this.closeView = closeView;
        this.container = container;
        this.keysList = keysList;
    }
}
