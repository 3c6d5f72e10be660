/*
 * Binds a layout whose root is a FreeSwipeRefreshLayout holding a RecyclerView. mapBindings fills
 * a two-slot array: the root in slot 0 and the list in slot 1. The constructor passes these up,
 * tags the root with this binding and marks it dirty. No variables exist, so a rebind only zeroes
 * the dirty mask.
 */
package com.ixlelia.jbk.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

import com.ixlelia.jbk.R;
import com.ixlelia.jbk.widgets.FreeSwipeRefreshLayout;

public class SwipeListBindingImpl extends SwipeListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Only R.id.rv is mapped, to slot 1; with slot 0 taken by the root, the array size passed
        // to mapBindings is 2.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.rv, 1);
    }

    public SwipeListBindingImpl(@Nullable  DataBindingComponent bindingComponent, @NonNull  View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }
    /**
     * Slot 0 is cast to FreeSwipeRefreshLayout, so the layout's root must be that type or
     * construction fails.
     */
    private SwipeListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FreeSwipeRefreshLayout) bindings[0]
            , (RecyclerView) bindings[1]
            );
        // The mapping tag on the root is cleared first, and setRootTag then stores this binding on
        // it.
        this.swipeRefresh.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until executeBindings next runs, since invalidateAll leaves
     * the mask at 1.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
