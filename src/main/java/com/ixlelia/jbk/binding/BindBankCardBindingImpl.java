/*
 * Concrete bind-bank-card binding. The constructor maps eleven slots, hands the typed views to the
 * base class and schedules a full pass. setFragment and invalidateAll set dirty bits.
 * executeBindings takes them under the lock and, when the fragment or a full refresh is pending,
 * gives five clickable views one shared listener that forwards to the fragment, or clears them
 * when the fragment is null.
 */
package com.ixlelia.jbk.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlelia.jbk.R;
import com.ixlelia.jbk.ui.fragment.info.BindBankCardFragment;

public class BindBankCardBindingImpl extends BindBankCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views found by id fill slots 6 to 10. Slots 0 to 5 are found by tag: root, SMS clear
        // icon, card clear icon, phone clear icon, send-code view and confirm button.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_name, 6);
        sViewsWithIds.put(R.id.et_bank_card, 7);
        sViewsWithIds.put(R.id.tv_bank, 8);
        sViewsWithIds.put(R.id.et_phone, 9);
        sViewsWithIds.put(R.id.et_sms_code, 10);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;
    // listeners
    @Nullable
    private BindBankCardClickListener listener;
    /**
     * 0x1 marks a fragment change and 0x2 a full refresh. The initial -1 stays until the
     * constructor's invalidateAll sets 0x2.
     */
    private long mDirtyFlags = -1L;

    public BindBankCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // The count of 11 covers slots 0 through 10.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 11, sIncludes, sViewsWithIds));
    }

    private BindBankCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are taken in constructor parameter order. For example, clearSmsIcon reads slot 1
        // although it is the seventh argument.
        super(bindingComponent, root, 0
                , (Button) bindings[5]
                , (EditText) bindings[7]
                , (EditText) bindings[9]
                , (EditText) bindings[10]
                , (ImageView) bindings[2]
                , (ImageView) bindings[3]
                , (ImageView) bindings[1]
                , (TextView) bindings[8]
                , (TextView) bindings[4]
                , (TextView) bindings[6]
        );
        // Only the tag-located views are cleared here; the id-located edit fields and text views
        // keep their tags.
        this.confirmButton.setTag(null);
        this.clearCardIcon.setTag(null);
        this.clearPhoneIcon.setTag(null);
        this.clearSmsIcon.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.sendCodeView.setTag(null);
        setRootTag(root);
        // Called after every field is set, so the first pass binds a complete object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 is enough, because the 0x3 mask in executeBindings includes it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
        boolean variableSet = true;
        // Only id 4 is handled; any other id returns false.
        if (4 == variableId) {
            setFragment((BindBankCardFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable BindBankCardFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            // Guarded so a concurrent snapshot cannot drop the bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the flags together keeps later changes for a fresh pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BindBankCardFragment fragment = this.fragment;
        BindBankCardClickListener androidViewViewOnClickListener = null;

        // A single cached listener serves all five views; withFragment re-points it at the current
        // fragment.
        if (((dirtyFlags & 0x3L) != 0) && fragment != null) {
            androidViewViewOnClickListener = (listener == null) ? (listener = new BindBankCardClickListener()) : listener;
            androidViewViewOnClickListener = androidViewViewOnClickListener.withFragment(fragment);
        }

        // All five views share one listener, so the fragment's onClick must tell them apart by the
        // View it receives. A null fragment clears all five handlers.
        if ((dirtyFlags & 0x3L) != 0) {
            this.confirmButton.setOnClickListener(androidViewViewOnClickListener);
            this.clearCardIcon.setOnClickListener(androidViewViewOnClickListener);
            this.clearPhoneIcon.setOnClickListener(androidViewViewOnClickListener);
            this.clearSmsIcon.setOnClickListener(androidViewViewOnClickListener);
            this.sendCodeView.setOnClickListener(androidViewViewOnClickListener);
        }
    }

    /**
     * Sends every click to the fragment's onClick(View) with the originating view.
     */
    public static class BindBankCardClickListener implements View.OnClickListener {
        private BindBankCardFragment fragment;

        public BindBankCardClickListener withFragment(BindBankCardFragment fragment) {
            this.fragment = fragment;
            // Returns null for a null fragment so no handler gets installed.
            return (fragment == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.fragment.onClick(view);
        }
    }
}
