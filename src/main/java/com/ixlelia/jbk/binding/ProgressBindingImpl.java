/*
 * Binds the progress layout. mapBindings collects its views into a three-slot array, which this
 * class splits between the base class fields and its own private root reference. Construction ends
 * by setting the dirty mask and requesting a rebind. That rebind clears the mask and nothing more,
 * because the layout declares no variables.
 */
package com.ixlelia.jbk.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixlelia.jbk.R;

public class ProgressBindingImpl extends ProgressBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // progress goes to slot 1 and text to slot 2; the root LinearLayout always takes slot 0,
        // which is why mapBindings is asked for three slots.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.progress, 1);
        viewsWithIds.put(R.id.text, 2);
    }
    /**
     * The root is kept here rather than in the base class, so only this class can reach it.
     */
    @NonNull
    private final LinearLayout root;

    public ProgressBindingImpl(@Nullable  DataBindingComponent bindingComponent, @NonNull  View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
    private ProgressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ProgressBar) bindings[1]
            , (TextView) bindings[2]
            );
        // The cast holds only while the layout's top element is a LinearLayout; a different root
        // type would throw ClassCastException when the binding is built.
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // Sets the mask to 1 and asks for a rebind, so a fresh binding reports pending work until
        // executeBindings runs.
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
        // Swapping the mask to zero under the lock means a later invalidateAll sets it to 1 again
        // instead of being lost.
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
