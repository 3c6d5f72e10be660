/*
 * Exposes a pull-to-refresh container and the recycler list inside it; a subclass supplies both.
 */
package com.ixlelia.jbk.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixlelia.jbk.widgets.FreeSwipeRefreshLayout;

public abstract class SwipeListBinding extends ViewDataBinding {

    @NonNull
    public final FreeSwipeRefreshLayout swipeRefresh;
    @NonNull
    public final RecyclerView list;

    /**
     * swipeRefresh is expected to be the root view, and list a child found by id.
     */
    protected SwipeListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, FreeSwipeRefreshLayout swipeRefresh, RecyclerView list) {
        super(bindingComponent, root, localFieldCount);
        this.swipeRefresh = swipeRefresh;
        this.list = list;
    }
}
