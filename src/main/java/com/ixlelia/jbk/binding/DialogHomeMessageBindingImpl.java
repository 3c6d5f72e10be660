/*
 * Binds the home message dialog layout, which declares no variables. The public constructor lets
 * mapBindings collect the root and four id'd views into a five-slot array. The private constructor
 * passes slots 3, 2, 4 and 1 to the base class, keeps slot 0 as the LinearLayout root, moves the
 * binding onto the root's tag and invalidates. From then on the only state is mDirtyFlags:
 * invalidateAll sets bit 0x1, hasPendingBindings tests for any bit and executeBindings clears
 * them.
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

public class DialogHomeMessageBindingImpl extends DialogHomeMessageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Slots follow this put order after the root at 0: title 1, message 2, cancel 3, OK 4; the
        // count 5 below covers them.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tv_title, 1);
        viewsWithIds.put(R.id.tv_message, 2);
        viewsWithIds.put(R.id.tv_cancel, 3);
        viewsWithIds.put(R.id.tv_ok, 4);
    }
    @NonNull
    private final LinearLayout root;

    public DialogHomeMessageBindingImpl(@Nullable  DataBindingComponent bindingComponent, @NonNull  View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }
    private DialogHomeMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reads slots 3, 2, 4, 1 to fit the argument order cancel, message, OK, title; reordering
        // the puts above requires changing these indices too.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            );
        // Slot 0 is the layout root, never an id'd view, so this cast works only while the root
        // stays a LinearLayout.
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with the single 0x1 bit before scheduling the
                // rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Any nonzero value counts, including the all-ones value present before the
                // constructor's invalidateAll.
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags in one locked step so a concurrent invalidateAll is not lost;
        // nothing is bound from them.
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
