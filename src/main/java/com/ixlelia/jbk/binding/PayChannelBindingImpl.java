/*
 * Binds a layout with two payment buttons and no variables, so it only locates the views and keeps
 * the dirty-flag bookkeeping. The constructor maps three slots, clears the root layout's tag and
 * calls invalidateAll, which sets bit 0x1 and requests a rebind. executeBindings just clears the
 * flags because there is nothing to apply.
 */
package com.ixlelia.jbk.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.ixlelia.jbk.R;

public class PayChannelBindingImpl extends PayChannelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_bank_pay, 1);
        sViewsWithIds.put(R.id.btn_ali_pay, 2);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public PayChannelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root LinearLayout, found by its tag; slots 1 and 2 are btn_bank_pay and
        // btn_ali_pay, found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private PayChannelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the ali-pay button first, so slot 2 is passed before slot 1.
        super(bindingComponent, root, 0
                , (Button) bindings[2] , (Button) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports true for any id without storing anything, because this binding declares no
        // variables.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
