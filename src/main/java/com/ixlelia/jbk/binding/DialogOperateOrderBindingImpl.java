/*
 * Binds the order operation dialog layout. The public constructor has mapBindings gather the
 * LinearLayout root and four id'd views into five slots. The private constructor passes slots 4 to
 * 1 in reverse to the base class, keeps slot 0 as the root and marks the binding dirty. The dirty
 * flag is the sole mutable state, guarded by this object's lock in each of invalidateAll,
 * hasPendingBindings and executeBindings.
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
import android.widget.TextView;

import com.ixlelia.jbk.R;

public class DialogOperateOrderBindingImpl extends DialogOperateOrderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 follow this map, not the field order, so the constructor passes them as 4,
        // 3, 2, 1 to match the base parameters.
        sViewsWithIds.put(R.id.tv_time, 1);
        sViewsWithIds.put(R.id.btn_no_sell, 2);
        sViewsWithIds.put(R.id.btn_express_info, 3);
        sViewsWithIds.put(R.id.btn_delay, 4);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public DialogOperateOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A count of 5 covers the root in slot 0 plus the four id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DialogOperateOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Worked order: slot 4 is btn_delay, 3 is btn_express_info, 2 is btn_no_sell and 1 is
        // tv_time. So btnDelay receives bindings[4] and tvTime receives bindings[1]. A view of the
        // wrong class in a slot throws ClassCastException.
        super(bindingComponent, root, 0
                , (Button) bindings[4] , (Button) bindings[3] , (Button) bindings[2] , (TextView) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag on the root before setRootTag stores this binding on it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Invalidating last means the rebind is requested only after every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is the sole dirty bit. executeBindings only clears it, since no view here
                // depends on a variable.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the all-ones start value.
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
