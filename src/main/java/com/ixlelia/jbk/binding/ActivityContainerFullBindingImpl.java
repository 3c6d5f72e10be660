/*
 * Builds the binding for the full-screen container layout. The public constructor has mapBindings
 * collect the root into a one-slot array. The private constructor hands slot 0 to the base class,
 * clears the root's layout tag, stores this binding on the root and marks it dirty. Since the
 * layout has no variables, a rebind only zeroes the dirty flags, and hasPendingBindings stays true
 * until the first executeBindings has run.
 */
package com.ixlelia.jbk.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

public class ActivityContainerFullBindingImpl extends ActivityContainerFullBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // No view besides the root needs a slot, so the map is null and mapBindings is asked for
        // only 1 slot.
        viewsWithIds = null;
    }

    public ActivityContainerFullBindingImpl(@Nullable  DataBindingComponent bindingComponent, @NonNull  View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
    }
    private ActivityContainerFullBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root FrameLayout, handed to the superclass and reached below as
        // rootLayout.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[0]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and calls requestRebind, so the first executeBindings runs later
        // rather than inside this constructor.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is the only flag bit. It replaces the all-ones start value that the field
                // initializer set.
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
