/*
 * Builds the operator page binding from a layout that includes layout_toolbar. mapBindings fills
 * four slots: it creates the toolbar's binding in slot 1 from the include table and finds the
 * progress bar and web view by id. invalidateAll and hasPendingBindings cover the toolbar as well
 * as this binding. executeBindings clears this binding's flags and then runs the toolbar's pending
 * work through executeBindingsOn.
 */
package com.ixlelia.jbk.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.ixlelia.jbk.R;

/**
 * Slot 0 is the root LinearLayout, slot 1 the included toolbar, slots 2 and 3 the progress bar and
 * web view.
 */
public class OperatorBindingImpl extends OperatorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The table has one entry per slot (4). setIncludes(0, ...) places the layout_toolbar
        // include under the view in slot 0 and puts its binding in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{1}, new int[]{R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progress_bar, 2);
        sViewsWithIds.put(R.id.web_view, 3);
    }

    private long mDirtyFlags;
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public OperatorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4,
                sIncludes, sViewsWithIds));
    }
    private OperatorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (ProgressBar) bindings[2]
                , (ToolbarBinding) bindings[1]
                , (WebView) bindings[3]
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
                mDirtyFlags = 0x2L;
        }
        // Invalidating the toolbar too means a full rebind also redoes the views inside the
        // include.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the toolbar counts as pending for this binding as well.
        if (titleBar.hasPendingBindings()) {
            return true;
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
        // batch finished
        executeBindingsOn(titleBar);
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
