/*
 * Binds the web page layout, which has no variables of its own; its work is keeping the included
 * toolbar binding in step. invalidateAll, hasPendingBindings and executeBindings each forward to
 * mTitleBar, so invalidating, checking or running this binding also covers the toolbar. The
 * constructor maps four slots, stores the root and schedules an initial rebind.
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
 * Binds the fragment_web layout. Slot 0 is the root LinearLayout, slot 1 the included toolbar, and
 * slots 2 and 3 the progress bar and web view.
 */
public class FragmentWebBindingImpl extends FragmentWebBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Declares that slot 1 is filled by inflating layout_toolbar, included under the root at
        // slot 0. This gives a ToolbarBinding rather than a plain view.
        sIncludes.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{1}, new int[]{R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progress_bar, 2);
        sViewsWithIds.put(R.id.web_view, 3);
    }

    private long mDirtyFlags;
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public FragmentWebBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4,
                sIncludes, sViewsWithIds));
    }
    private FragmentWebBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (ProgressBar) bindings[2]
                , (ToolbarBinding) bindings[1]
                , (WebView) bindings[3]
        );
        // All bits are set so the binding reads as pending until invalidateAll overwrites them
        // with 0x2.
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
        // Cascades so that the toolbar's own bindings are also redone on the next pass.
        mTitleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here, even when this binding's own flags
        // are zero.
        if (mTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are cleared even though no view here depends on them; the only effect of
            // this pass is running the toolbar's bindings.
            mDirtyFlags = 0;
        }
        // batch finished
        executeBindingsOn(mTitleBar);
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
