/*
 * Binds a timeline row layout that has no variables, so rebinding changes nothing in the views.
 * The public constructor maps four slots by id. The private one passes slots 2, 3 and 1 to the
 * parent as ivAxis, tvContent and axisHeader, keeps slot 0 as the root and requests a first
 * rebind. The dirty flags still track whether a pass is pending.
 */
package com.ixlelia.jbk.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlelia.jbk.R;

public class ItemAxisBindingImpl extends ItemAxisBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root LinearLayout. Every other view is found only through its id here, so
        // renaming an id in the layout breaks this mapping.
        sViewsWithIds.put(R.id.v_axis_header, 1);
        sViewsWithIds.put(R.id.iv_axis, 2);
        sViewsWithIds.put(R.id.tv_content, 3);
    }

    private long mDirtyFlags;
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public ItemAxisBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4,
                sIncludes, sViewsWithIds));
    }
    private ItemAxisBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (TextView) bindings[3]
                , (View) bindings[1]
        );
        this.mDirtyFlags = -1L;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full invalidation is bit 0x1 here, and no other bit is ever set afterwards. So
                // hasPendingBindings is true only between this call and the next executeBindings.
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
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }
}
