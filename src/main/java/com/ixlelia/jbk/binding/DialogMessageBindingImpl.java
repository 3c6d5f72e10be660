/*
 * Builds the message dialog binding from an inflated root. mapBindings collects the root and the
 * two id'd TextViews into a three-slot array. The private constructor hands slots 1 and 2 to the
 * base fields, keeps slot 0 as the LinearLayout root, clears its layout tag, records this binding
 * on it and invalidates. The other methods only run the dirty-flag cycle of set, test and clear,
 * since the layout binds no variables.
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

public class DialogMessageBindingImpl extends DialogMessageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each id maps to its slot in the bindings array. Slot 0 is the root, so slots 1 and 2
        // must match the casts in the private constructor.
        sViewsWithIds.put(R.id.tv_message, 1);
        sViewsWithIds.put(R.id.tv_ok, 2);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public DialogMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A count of 3 covers the root plus the two id'd views; a higher slot index needs a larger
        // count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private DialogMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1] , (TextView) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Uses the View parameter. setRootTag stores this binding on it, so the binding can be
        // looked up from the root view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag here. No variable is bound, so a rebind changes no view.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after each
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable as accepted although none is stored.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Cleared under the same lock that invalidateAll uses, so an invalidate made after
            // this read is kept.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
