/*
 * Binds the pay-password setup layout to a SetPayPwdFragment. The constructor maps the inflated
 * views into slots, hands them to the superclass fields and marks the binding dirty. setFragment
 * and invalidateAll record changes as bits in mDirtyFlags. executeBindings reads and clears those
 * bits under a lock on this, installs or clears one reusable click handler on llPwd that forwards
 * clicks to the fragment, and then rebinds the included keyboard layout.
 */
package com.ixlelia.jbk.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixlelia.jbk.R;
import com.ixlelia.jbk.ui.fragment.SetPayPwdFragment;

public class FragmentSetPayPwdBindingImpl extends FragmentSetPayPwdBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The one included layout hangs under the view in slot 0, and its binding object is placed
        // in slot 2 of the array that mapBindings fills.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[] {"layout_input_keyboard"}, new int[] {2}, new int[] {R.layout.layout_input_keyboard});
        // These views are found by id rather than by binding tag. The constructor casts slot 3 as
        // the tip view and slots 4 to 9 as the six digit views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_tip, 3);
        sViewsWithIds.put(R.id.pwd_key_1, 4);
        sViewsWithIds.put(R.id.pwd_key_2, 5);
        sViewsWithIds.put(R.id.pwd_key_3, 6);
        sViewsWithIds.put(R.id.pwd_key_4, 7);
        sViewsWithIds.put(R.id.pwd_key_5, 8);
        sViewsWithIds.put(R.id.pwd_key_6, 9);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    // variables
    private PayPwdClickHandler mClickHandler;

    public FragmentSetPayPwdBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans root once and returns an array of 10 slots. That count must cover the
        // highest slot used, which is 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentSetPayPwdBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed by position: 2 is the keyboard binding, 1 is llPwd, 4 to 9 are the
        // digit views and 3 is the tip view.
        super(bindingComponent, root, 1
            , (KeysPanelBinding) bindings[2]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[3]
            );
        this.llPwd.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the invalidateAll bit, so the first pass sets llPwd's listener even if no fragment
        // has been given yet, in which case it sets null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces any pending bits. 0x4 alone still passes the 0x6 mask in
                // executeBindings.
                mDirtyFlags = 0x4L;
        }
        // The included keyboard keeps its own dirty state, so it must be invalidated on its own.
        keyboard.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work inside the keyboard also counts, because each pass ends by rebinding it.
        if (keyboard.hasPendingBindings()) {
            return true;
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
        // Id 4 is the only variable this layout accepts. Any other id returns false and changes
        // nothing.
        if (4 == variableId) {
            setFragment((com.ixlelia.jbk.ui.fragment.SetPayPwdFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.ixlelia.jbk.ui.fragment.SetPayPwdFragment Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            // For example, bit 0x2 & mask 0x6 = 0x2, which is nonzero, so the next pass rebuilds
            // the listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The copy and the reset happen in one locked step. A setFragment that arrives during the
        // pass sets a fresh bit and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.ixlelia.jbk.ui.fragment.SetPayPwdFragment fragment = this.fragment;
        PayPwdClickHandler fragmentOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x6L) != 0) {
                // The handler is created once and reused. setValue retargets it and returns null
                // for a null fragment.
                if (fragment != null) {
                    // read fragment::onClick
                    fragmentOnClickAndroidViewViewOnClickListener = (((mClickHandler == null) ? (mClickHandler = new PayPwdClickHandler()) : mClickHandler).setValue(fragment));
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // A null listener removes whatever an earlier pass installed.
            this.llPwd.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
        }
        executeBindingsOn(keyboard);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): keyboard
        flag 1 (0x2L): fragment
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
    public static class PayPwdClickHandler implements android.view.View.OnClickListener{
        private com.ixlelia.jbk.ui.fragment.SetPayPwdFragment mFragment;

        public PayPwdClickHandler setValue(com.ixlelia.jbk.ui.fragment.SetPayPwdFragment value) {
            this.mFragment = value;
            // A null target yields no handler, so onClick is never reached with an empty field.
            return mFragment == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            mFragment.onClick(arg0); 
        }
    }
}
