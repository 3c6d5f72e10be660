/*
 * Binds the toolbar layout. The Toolbar root and four mapped children are collected by mapBindings
 * into a five-slot array, then passed to the base class in its parameter order. The root is tagged
 * with this binding and a first rebind is queued. Because nothing is observed, a rebind just
 * empties the dirty mask.
 */
package com.ixlelia.jbk.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.ixlelia.jbk.R;
import com.ixlelia.jbk.widgets.DrawableCenterTextView;

public class ToolbarBindingImpl extends ToolbarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // tv_left maps to 1, tv_close to 2, tv_title to 3 and tv_right to 4; slot 0 holds the
        // Toolbar root.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tv_left, 1);
        viewsWithIds.put(R.id.tv_close, 2);
        viewsWithIds.put(R.id.tv_title, 3);
        viewsWithIds.put(R.id.tv_right, 4);
    }

    public ToolbarBindingImpl(@Nullable  DataBindingComponent bindingComponent, @NonNull  View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }
    /**
     * The indices are reordered to fit the base signature: slot 2 becomes closeButton, slot 1
     * leftButton, slot 4 rightButton and slot 3 titleView.
     */
    private ToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Toolbar) bindings[0]
            , (DrawableCenterTextView) bindings[2]
            , (DrawableCenterTextView) bindings[1]
            , (DrawableCenterTextView) bindings[4]
            , (TextView) bindings[3]
            );
        // The root Toolbar's mapping tag is cleared before setRootTag associates this binding with
        // the root view.
        this.toolbar.setTag(null);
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
     * Reports pending work whenever the mask is nonzero, which holds from construction, or any
     * invalidateAll, until executeBindings zeroes it.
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
