/*
 * Binds the container layout: a LinearLayout root, an included toolbar layout in slot 1 and a
 * FrameLayout with id container in slot 2. mapBindings collects the three into an array, and the
 * included toolbar comes back as its own ToolbarBinding, which the superclass receives along with
 * the FrameLayout. Invalidation, pending checks and execution each reach the toolbar too. So the
 * parent counts as pending while either it or the toolbar has dirty flags.
 */
package com.ixlelia.jbk.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.ixlelia.jbk.R;

public class ContainerBindingImpl extends ContainerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The toolbar included under the root (index 0) fills slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // Index 0 is the view that holds the include (the root) and layout_toolbar is its tag. 1
        // is the slot it fills, and R.layout.layout_toolbar picks the binding created for it.
        sIncludes.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{1}, new int[]{R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 2);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Bit 0x1 is the included toolbar, 0x2 a full rebind.
     */
    private long mDirtyFlags = -1L;

    public ContainerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves one observed-field slot, which matches the toolbar bit.
        // onFieldChange still returns false, so a change reported there marks nothing dirty.
        super(bindingComponent, root, 1
                , (FrameLayout) bindings[2]
                , (ToolbarBinding) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // Invalidating the toolbar together with the parent lets one rebind refresh both.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return titleBar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The toolbar binds in the same pass.
        executeBindingsOn(titleBar);
    }
}
