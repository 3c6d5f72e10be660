/*
 * Concrete address-book binding. The constructor maps the inflated view tree into a slot array,
 * hands the typed views to the base class and schedules a first full pass. setFragment and
 * invalidateAll set bits in a dirty mask and request a rebind. executeBindings later takes the
 * mask under the lock and, when the fragment changed or a full refresh is pending, points the
 * confirm button at a reused listener that forwards clicks to the fragment.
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
import com.ixlelia.jbk.ui.fragment.info.AddressBookFragment;

public class AddressBookBindingImpl extends AddressBookBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps view ids to slots in the bindings array: the title goes to 2 and the prompt text to
        // 3. Slot 0 (root layout) and slot 1 (confirm button) are found by tag instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_use_prompt, 3);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;
    // listeners
    @Nullable
    private AddressBookClickListener listener;
    /**
     * Dirty bits: 0x1 means the fragment changed and 0x2 means a full refresh. Starting at -1
     * marks everything pending until the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public AddressBookBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // The slot count of 4 must exceed the highest index used below, which is 3.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private AddressBookBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
        );
        // Clears the tags that located these views during mapping.
        this.confirmButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last, so every field is assigned before the first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x2 alone already passes the 0x3 test in executeBindings,
            // so a pending fragment bit would add nothing.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any remaining bit means executeBindings has not yet consumed the latest change.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the field count passed up is 0), so a field change
        // never triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 4 is accepted. Any other id returns false, so the caller knows the
        // value was ignored.
        if (4 == variableId) {
            setFragment((AddressBookFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable AddressBookFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            // The bit is set under the lock so it cannot be lost to a concurrent snapshot in
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen together. A setFragment that lands after this point sets fresh
        // bits and triggers another pass rather than being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AddressBookFragment fragment = this.fragment;
        AddressBookClickListener androidViewViewOnClickListener = null;

        // One listener is created lazily and reused across passes; withFragment only retargets it.
        if (((dirtyFlags & 0x3L) != 0) && fragment != null) {
            androidViewViewOnClickListener = (listener == null) ? (listener = new AddressBookClickListener()) : listener;
            androidViewViewOnClickListener = androidViewViewOnClickListener.withFragment(fragment);
        }

        // With a null fragment the local listener stays null, so the button's listener is cleared
        // rather than left on an old fragment. Example: flags 0x1 with fragment null gives 0x1 &
        // 0x3 = 1, so setOnClickListener(null) runs.
        if ((dirtyFlags & 0x3L) != 0) {
            this.confirmButton.setOnClickListener(androidViewViewOnClickListener);
        }
    }

    /**
     * Adapts View.OnClickListener to the fragment's onClick(View), passing the clicked view
     * through.
     */
    public static class AddressBookClickListener implements View.OnClickListener {
        private AddressBookFragment fragment;

        public AddressBookClickListener withFragment(AddressBookFragment fragment) {
            this.fragment = fragment;
            // Returning null for a null fragment lets the result go straight into
            // setOnClickListener.
            return (fragment == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.fragment.onClick(view);
        }
    }
}
