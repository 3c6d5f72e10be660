/*
 * Binds the button-and-delete-image layout and shows the text variable on btnAction. The public
 * constructor maps the view tree into a three-slot array, and the private one casts the slots into
 * fields and schedules a first rebind. setText and setVariable mark the variable dirty and request
 * a rebind. executeBindings later reads and clears the flags under the instance lock, and writes
 * the text when either the variable bit or the invalidate-all bit is set.
 */
package com.ixlelia.jbk.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ixlelia.jbk.R;

public class ButtonImageBindingImpl extends ButtonImageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps R.id.iv_delete to slot 2. Slot 0 is the root FrameLayout and slot 1 the button, and
        // neither has an entry here.
        sViewsWithIds.put(R.id.iv_delete, 2);
    }

    /**
     * Bit 0x1 marks a new text value and 0x2 a full invalidation; executeBindings acts if either
     * is set (mask 0x3).
     */
    private long mDirtyFlags;
    // views
    @NonNull
    private final FrameLayout rootLayout;

    public ButtonImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3,
                sIncludes, sViewsWithIds));
    }
    private ButtonImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[1]
                , (ImageView) bindings[2]
        );
        // All bits are set so the binding counts as pending until invalidateAll replaces the value
        // with 0x2.
        this.mDirtyFlags = -1L;
        this.btnAction.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 is dropped. But 0x2 alone still
                // passes the 0x3 mask, so the text is rewritten anyway.
                mDirtyFlags = 0x2L;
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
        java.lang.String text = this.text;

        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.btnAction, text);
        }
    }
    public void setText(@Nullable String text) {
        this.text = text;
        synchronized(this) {
            mDirtyFlags |= (0x1L);
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
