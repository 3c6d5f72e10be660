/*
 * Binds the alert dialog layout, which has no variables. The public constructor asks mapBindings
 * for five slots. The private one passes slots 4 to 1 to the base class as its named TextViews,
 * keeps slot 0 as the root, clears the root's layout tag, stores this binding on it and marks it
 * dirty. After that, invalidateAll, hasPendingBindings and executeBindings only set, test and
 * clear the single flag bit.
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

public class DialogAlertBindingImpl extends DialogAlertBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Slot numbers follow this put order, with slot 0 for the root LinearLayout; the count 5
        // passed to mapBindings must cover slots 0 to 4.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tv_title, 1);
        viewsWithIds.put(R.id.tv_content, 2);
        viewsWithIds.put(R.id.tv_cancel, 3);
        viewsWithIds.put(R.id.tv_accomplish, 4);
    }
    @NonNull
    private final LinearLayout root;

    public DialogAlertBindingImpl(@Nullable  DataBindingComponent bindingComponent, @NonNull  View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }
    private DialogAlertBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in descending order, 4 to 1, because the superclass takes accomplish,
        // cancel, content and title in that order.
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        // Slot 0 always holds the layout root. Any root type other than LinearLayout throws
        // ClassCastException here.
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        // Passes the View parameter, which shadows the root field; both refer to the same view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit suffices because no variable exists. It replaces the all-ones value set
                // when the field was initialised.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
