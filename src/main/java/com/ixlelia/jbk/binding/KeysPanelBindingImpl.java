/*
 * Binds the key panel layout by finding its views and tracking pending work with a one-bit dirty
 * mask. The public constructor calls mapBindings, which walks the inflated tree and fills an
 * array. The private constructor hands that array's views to the base class, tags the root and
 * schedules a first rebind. No variables or observed fields are declared, so a rebind only clears
 * the mask.
 */
package com.ixlelia.jbk.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixlelia.jbk.R;

public class KeysPanelBindingImpl extends KeysPanelBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Maps view ids to array slots; slot 0 is held for the root view, so the two ids here need
        // an array of three entries.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.iv_close, 1);
        viewsWithIds.put(R.id.rv_keys, 2);
    }

    public KeysPanelBindingImpl(@Nullable  DataBindingComponent bindingComponent, @NonNull  View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
    /**
     * Slot 0 is the root LinearLayout, which becomes container; iv_close fills slot 1 and rv_keys
     * fills slot 2, matching the casts below.
     */
    private KeysPanelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[0]
            , (RecyclerView) bindings[2]
            );
        // The root's layout tag is cleared before setRootTag stores this binding on the root, so
        // the binding can later be found from the view.
        this.container.setTag(null);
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
        // The mask is copied and zeroed inside the lock, so hasPendingBindings reports false as
        // soon as this has run.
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
