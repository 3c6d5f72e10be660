/*
 * Binds the success layout to a SuccessFragment. The constructor maps eight view slots, clears the
 * binding tags of the tagged ones and sets the invalidateAll bit. setFragment adds bit 0x1, and
 * executeBindings consumes both bits to give the two buttons, the back icon and the title text one
 * shared click handler that calls the fragment's onClick.
 */
package com.ixlelia.jbk.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlelia.jbk.R;

public class FragmentSuccessBindingImpl extends FragmentSuccessBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 5 to 7, the tip, message and other text views, are found by id. Slots 0 to 4 come
        // from tagged views.
        sViewsWithIds.put(R.id.tv_tips, 5);
        sViewsWithIds.put(R.id.tv_message, 6);
        sViewsWithIds.put(R.id.tv_other, 7);
    }
    // variables
    private SuccessClickHandler mClickHandler;

    public FragmentSuccessBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 is the slot count, covering slots 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentSuccessBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Through the superclass's parameter order, slot 6, tv_message, lands in mMessageView and
        // slot 7, tv_other, in mOtherView. Slot 2 ends up in mTitleView.
        super(bindingComponent, root, 0
            , (Button) bindings[4]
            , (Button) bindings[3]
            , (LinearLayout) bindings[0]
            , (ImageView) bindings[1]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            );
        this.mMoreButton.setTag(null);
        this.mSubmitButton.setTag(null);
        this.mContainer.setTag(null);
        this.mBackIcon.setTag(null);
        // Only the tagged views get their tags cleared. The views found by id are left as they
        // are.
        this.mTitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone passes the 0x3 mask, so the next pass rewrites all four listeners.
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
        // Only id 4 is accepted, and the value must be a SuccessFragment. Other ids return false.
        if (4 == variableId) {
            setFragment((com.ixlelia.jbk.ui.fragment.SuccessFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.ixlelia.jbk.ui.fragment.SuccessFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // For example, 0x1 & 0x3 = 0x1, which is nonzero, so the next pass reattaches the
            // handler.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the same lock the setters use, so no change is
        // dropped between them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.ixlelia.jbk.ui.fragment.SuccessFragment fragment = mFragment;
        SuccessClickHandler fragmentOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null fragment leaves the listener null, which clears any listener an earlier
                // pass set.
                if (fragment != null) {
                    // read fragment::onClick
                    fragmentOnClickAndroidViewViewOnClickListener = (((mClickHandler == null) ? (mClickHandler = new SuccessClickHandler()) : mClickHandler).setValue(fragment));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The four views share one handler, so SuccessFragment.onClick must branch on the view
            // it receives.
            this.mMoreButton.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.mSubmitButton.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.mBackIcon.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.mTitleView.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
    public static class SuccessClickHandler implements android.view.View.OnClickListener{
        private com.ixlelia.jbk.ui.fragment.SuccessFragment mFragment;

        public SuccessClickHandler setValue(com.ixlelia.jbk.ui.fragment.SuccessFragment value) {
            this.mFragment = value;
            // Null in gives null out, so no handler that would call through a null field is ever
            // installed.
            return mFragment == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            mFragment.onClick(arg0); 
        }
    }
}
