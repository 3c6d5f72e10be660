/*
 * Implements the placeholder binding. mapBindings fills two slots: the root container, found by
 * tag, and the title TextView, found by id. The constructor clears the tag and calls
 * invalidateAll, which sets a dirty bit and schedules a pass. setVariable with id 2, or setTitle
 * directly, stores the title string. executeBindings takes the dirty flags and resets them under
 * the lock.
 */
package com.ixlelia.jbk.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlelia.jbk.R;

public class LayoutNoDataBindingImpl extends LayoutNoDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // Only tv_title needs an id slot; slot 0 is the root container, hence the count 2 below.
        viewsWithIds.put(R.id.tv_title, 1);
    }

    public LayoutNoDataBindingImpl(@Nullable  DataBindingComponent bindingComponent, @NonNull  View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }
    private LayoutNoDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (TextView) bindings[1]
            );
        // Clears the binding tag mapBindings used to locate the container.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses bit 0x2 rather than the 0x1 the other bindings use; any nonzero value makes
                // hasPendingBindings report true until executeBindings clears it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True from construction until the first executeBindings pass has reset the flags.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With localFieldCount 0 nothing is observed, so this is never asked to react to a change.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false and leaves the binding unchanged.
        if (2 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTitle(@Nullable String Title) {
        this.title = Title;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed as one step, so hasPendingBindings reports false after a
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
