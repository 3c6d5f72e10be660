/*
 * Concrete bank-card binding. The constructor maps the layout into five slots and passes the typed
 * views to the base class. Setters and invalidateAll only set dirty bits and request a rebind.
 * executeBindings consumes those bits and, when the fragment changed or everything is invalid,
 * sets the confirm button's listener, which is cleared when the fragment is null.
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
import com.ixlelia.jbk.ui.fragment.info.BankCardFragment;

public class BankCardBindingImpl extends BankCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Id-based slots: bank name goes to 2, card type to 3 and card number to 4. The root (0)
        // and confirm button (1) are located by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_bank_name, 2);
        sViewsWithIds.put(R.id.tv_card_type, 3);
        sViewsWithIds.put(R.id.tv_card_no, 4);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;
    // listeners
    @Nullable
    private BankCardClickListener listener;
    /**
     * Bit 0x1 marks a fragment change and 0x2 a full refresh. The initial -1 keeps everything
     * pending until invalidateAll sets 0x2.
     */
    private long mDirtyFlags = -1L;

    public BankCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // The count of 5 covers slots 0 through 4.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private BankCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the base constructor, not slot order: card number comes from
        // slot 4 and card type from slot 3.
        super(bindingComponent, root, 0
                , (Button) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
        );
        // Frees the tag used to find the button during mapping.
        this.confirmButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Last step, so the first scheduled pass sees fully built fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the mask with 0x2, which alone satisfies every check in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any change has not yet been applied to the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so field changes are never acted on.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 4 routes to setFragment. Other ids report false and leave the binding unchanged.
        if (4 == variableId) {
            setFragment((BankCardFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable BankCardFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            // Locked so the OR is not lost to the read-and-clear in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Read and clear under one lock, so changes made during the pass are kept for the next
        // one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BankCardFragment fragment = this.fragment;
        BankCardClickListener androidViewViewOnClickListener = null;

        // Reuses the single cached listener; withFragment points it at the current fragment.
        if (((dirtyFlags & 0x3L) != 0) && fragment != null) {
            androidViewViewOnClickListener = (listener == null) ? (listener = new BankCardClickListener()) : listener;
            androidViewViewOnClickListener = androidViewViewOnClickListener.withFragment(fragment);
        }

        // Runs even when the fragment is null, in which case the listener argument is null and the
        // button's handler is removed.
        if ((dirtyFlags & 0x3L) != 0) {
            this.confirmButton.setOnClickListener(androidViewViewOnClickListener);
        }
    }

    /**
     * Forwards every click to the stored fragment's onClick(View).
     */
    public static class BankCardClickListener implements View.OnClickListener {
        private BankCardFragment fragment;

        public BankCardClickListener withFragment(BankCardFragment fragment) {
            this.fragment = fragment;
            // A null fragment yields null, so the caller installs no handler.
            return (fragment == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.fragment.onClick(view);
        }
    }
}
