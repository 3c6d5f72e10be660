/*
 * Binds a one-view layout whose root is the TextView, so mapBindings needs a single slot and no id
 * table. setText, and setVariable with id 2, store the string, set bit 0x1 and request a rebind,
 * while invalidateAll sets 0x2. executeBindings copies and clears the flags under the lock, and
 * writes text into tvText when either bit is set.
 */
package com.ixlelia.jbk.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

public class ItemTextBindingImpl extends ItemTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private long mDirtyFlags;

    public ItemTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 1,
                sIncludes, sViewsWithIds));
    }
    private ItemTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[0]
        );
        this.mDirtyFlags = -1L;
        // The root is the text view itself, so clearing its tag here also covers the root; no
        // separate root field is kept.
        this.tvText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Reading and clearing the flags under one lock means a setText that races with this pass
        // leaves its bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String text = this.text;

        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvText, text);
        }
    }
    /**
     * Null is allowed and clears the shown text on the next pass.
     */
    public void setText(@Nullable String text) {
        this.text = text;
        synchronized(this) {
            mDirtyFlags |= (0x1L);
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Other ids return false. A value for id 2 that is not a String throws ClassCastException
        // before any state changes.
        if (2 == variableId) {
            setText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
