/*
 * Binds the set-password layout to a SetPwdFragment. It maps six view slots into the superclass
 * fields and keeps two dirty bits: 0x1 for a new fragment and 0x2 for invalidateAll.
 * executeBindings consumes those bits and points the submit button and both icons at one shared
 * click handler, which forwards every click to the fragment's onClick.
 */
package com.ixlelia.jbk.binding;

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

public class FragmentSetPwdBindingImpl extends FragmentSetPwdBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // This layout has no included layouts, so mapBindings gets null here.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.et_pwd, 5);
    }
    // variables
    private SetPwdClickHandler mClickHandler;

    public FragmentSetPwdBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 passed here is the slot count; the highest slot used is 5, the et_pwd input.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentSetPwdBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 goes to mClearIcon and slot 1 to mBackIcon through the superclass's positional
        // parameters.
        super(bindingComponent, root, 0
            , (Button) bindings[3]
            , (EditText) bindings[5]
            , (LinearLayout) bindings[0]
            , (ImageView) bindings[2]
            , (ImageView) bindings[1]
            , (TextView) bindings[4]
            );
        this.mSubmitButton.setTag(null);
        this.mContainer.setTag(null);
        this.mClearIcon.setTag(null);
        this.mBackIcon.setTag(null);
        setRootTag(root);
        // Sets bit 0x2, so the first pass installs the listeners, or null ones if no fragment is
        // set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only id 4 is accepted, and it must be a SetPwdFragment, otherwise the cast throws.
        if (4 == variableId) {
            setFragment((com.ixlelia.jbk.ui.fragment.SetPwdFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.ixlelia.jbk.ui.fragment.SetPwdFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x1 passes the 0x3 mask: 0x1 & 0x3 = 0x1, so the next pass reattaches the
            // listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags together keeps a concurrent setFragment from being cleared
        // before its pass runs.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.ixlelia.jbk.ui.fragment.SetPwdFragment fragment = mFragment;
        SetPwdClickHandler fragmentOnClickAndroidViewViewOnClickListener = null;

        // Either bit triggers the listener rebuild. With a null fragment the listener stays null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (fragment != null) {
                    // read fragment::onClick
                    fragmentOnClickAndroidViewViewOnClickListener = (((mClickHandler == null) ? (mClickHandler = new SetPwdClickHandler()) : mClickHandler).setValue(fragment));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All three views share one handler. The fragment's onClick receives the clicked view
            // and must tell them apart.
            this.mSubmitButton.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.mClearIcon.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.mBackIcon.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
    public static class SetPwdClickHandler implements android.view.View.OnClickListener{
        private com.ixlelia.jbk.ui.fragment.SetPwdFragment mFragment;

        public SetPwdClickHandler setValue(com.ixlelia.jbk.ui.fragment.SetPwdFragment value) {
            this.mFragment = value;
            // Returns null when given null, which makes executeBindings clear the listeners
            // instead of installing a handler with no target.
            return mFragment == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            mFragment.onClick(arg0); 
        }
    }
}
