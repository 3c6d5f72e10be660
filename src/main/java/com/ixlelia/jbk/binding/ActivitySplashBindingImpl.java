/*
 * Binds the splash layout, whose only recorded view is its RelativeLayout root. mapBindings fills
 * a one-slot array, and the private constructor keeps slot 0 as the root field, swaps the layout
 * tag for this binding and invalidates. Every later call only moves the dirty flag: invalidateAll
 * sets it, hasPendingBindings tests it and executeBindings clears it. No variable exists, so
 * nothing in the views changes on a rebind.
 */
package com.ixlelia.jbk.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

public class ActivitySplashBindingImpl extends ActivitySplashBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Only the root is bound, so there is no id map and mapBindings is asked for a single
        // slot.
        viewsWithIds = null;
    }
    @NonNull
    private final RelativeLayout root;

    public ActivitySplashBindingImpl(@Nullable  DataBindingComponent bindingComponent, @NonNull  View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
    }
    private ActivitySplashBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // Throws ClassCastException if the layout root is not a RelativeLayout. Below, plain root
        // is the View parameter, which shadows this field.
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        // Records this binding on the root view, whose tag the line above has just cleared.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write and the read-and-clear in executeBindings from interleaving
        // when they run on different threads.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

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
