/*
 * Creates the binding for the confirm-message dialog layout. mapBindings fills a four-slot array
 * from the id map. The private constructor spreads slots 1 to 3 into the base fields and keeps
 * slot 0 as the LinearLayout root, then replaces the root's layout tag with this binding and
 * invalidates. The dirty flag is the only state: hasPendingBindings reports it and executeBindings
 * clears it under the lock. No view changes, because the layout has no variables.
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

public class DialogConfirmMessageBindingImpl extends DialogConfirmMessageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Slot 0 is the root LinearLayout; tv_message, tv_cancel and tv_ok take 1 to 3, so
        // mapBindings is asked for 4.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tv_message, 1);
        viewsWithIds.put(R.id.tv_cancel, 2);
        viewsWithIds.put(R.id.tv_ok, 3);
    }
    @NonNull
    private final LinearLayout root;

    public DialogConfirmMessageBindingImpl(@Nullable  DataBindingComponent bindingComponent, @NonNull  View root) {
        // The count of 4 is one more than the highest slot in viewsWithIds. A new id given slot 4
        // would need a count of 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    private DialogConfirmMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Cancel reads slot 2, message 1 and OK 3, matching the superclass argument order against
        // the put order above.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            );
        // A layout root of any other type fails this cast. Below, plain root names the View
        // parameter, not this field.
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // Sets the flag to 0x1 and asks for a rebind, so hasPendingBindings returns true until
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing here makes hasPendingBindings return false until the next invalidateAll.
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
