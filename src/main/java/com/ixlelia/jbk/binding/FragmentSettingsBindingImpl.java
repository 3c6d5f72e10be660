/*
 * Binds the settings layout to a SettingsFragment. The constructor maps four view slots, clears
 * their binding tags and marks the binding dirty. setFragment and invalidateAll set bits 0x1 and
 * 0x2 in mDirtyFlags, and executeBindings consumes them to give the logout button and the
 * pay-password row one shared click handler that calls the fragment's onClick.
 */
package com.ixlelia.jbk.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlelia.jbk.R;

public class FragmentSettingsBindingImpl extends FragmentSettingsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the status text is found by id, in slot 3. The other slots come from tagged views.
        sViewsWithIds.put(R.id.tv_pay, 3);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    private SettingsClickHandler mClickHandler;

    public FragmentSettingsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the slot count, covering slots 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentSettingsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the logout button, 1 the pay-password row and 3 the status text, passed in the
        // superclass's parameter order.
        super(bindingComponent, root, 0
            , (Button) bindings[2]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[3]
            );
        this.mLogoutButton.setTag(null);
        this.mPayPwdLayout.setTag(null);
        // The root LinearLayout is kept in its own field because the superclass has no field for
        // it.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the pending bits with 0x2. That bit alone passes the 0x3 mask, so the
                // next pass rewrites both listeners.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 4 is the only accepted variable. Anything else returns false.
        if (4 == variableId) {
            setFragment((com.ixlelia.jbk.ui.fragment.SettingsFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.ixlelia.jbk.ui.fragment.SettingsFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // For example, 0x1 & 0x3 = 0x1, which is nonzero, so the listeners are rebuilt on the
            // next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock, so a change made during this pass keeps
        // its bit for the following one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.ixlelia.jbk.ui.fragment.SettingsFragment fragment = mFragment;
        SettingsClickHandler fragmentOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // Without a fragment the listener stays null, and both views lose any earlier
                // listener.
                if (fragment != null) {
                    // read fragment::onClick
                    fragmentOnClickAndroidViewViewOnClickListener = (((mClickHandler == null) ? (mClickHandler = new SettingsClickHandler()) : mClickHandler).setValue(fragment));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.mLogoutButton.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.mPayPwdLayout.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
    public static class SettingsClickHandler implements android.view.View.OnClickListener{
        private com.ixlelia.jbk.ui.fragment.SettingsFragment mFragment;

        public SettingsClickHandler setValue(com.ixlelia.jbk.ui.fragment.SettingsFragment value) {
            this.mFragment = value;
            // Gives null for a null fragment so that no handler with an empty target is installed.
            return mFragment == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            mFragment.onClick(arg0); 
        }
    }
}
