/*
 * Binds the about screen: it locates the six views once, then routes taps on the feedback, back
 * and new-version views to the assigned fragment's onClick. Setting the fragment or calling
 * invalidateAll sets a bit in mDirtyFlags and requests a rebind. executeBindings later takes and
 * clears those bits under the object lock and reapplies the click listener. A single
 * AboutUsClickListener is created lazily, reused, and retargeted on each rebind.
 */
package com.ixlelia.jbk.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixlelia.jbk.R;
import com.ixlelia.jbk.ui.fragment.AboutUsFragment;

public class AboutUsBindingImpl extends AboutUsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views without a binding tag are found by id and placed in these slots, so title and
        // version land in slots 4 and 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.tv_version, 5);
    }
    // listeners
    private AboutUsClickListener clickListener;

    public AboutUsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 to 3 come from tagged views in the layout, and 4 and 5 come from the id
        // table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private AboutUsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The back icon is slot 1 and feedback slot 2, so those casts cross over to match the base
        // parameter order.
        super(bindingComponent, root, 0
                , (NestedScrollView) bindings[0] , (TextView) bindings[2] , (ImageView) bindings[1]
                , (TextView) bindings[3] , (TextView) bindings[4] , (TextView) bindings[5]
        );
        // Clearing the tags left by the view lookup frees each view's tag; only the four tagged
        // views need it.
        this.scrollView.setTag(null);
        this.tvFeedback.setTag(null);
        this.tvLeft.setTag(null);
        this.tvNewVersion.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: bit 0x2 means rebind everything and replaces the all-ones
                // start value, so the first executeBindings sees 0x2 and installs the listeners.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 4 is the variable id of the fragment
        if (4 == variableId) {
            setFragment((AboutUsFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable AboutUsFragment fragment) {
        this.fragment = fragment;
        synchronized(this) {
            // Bit 0x1 marks a fragment change; requestRebind below schedules executeBindings to
            // consume it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are swapped to zero under the lock, so a setFragment that races with this
            // pass sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AboutUsFragment fragmentGet = fragment;
        AboutUsClickListener fragmentOnClickAndroidViewViewOnClickListener = null;

        // Mask 0x3 covers both the fragment bit and the full-invalidate bit. With a null fragment
        // the listener stays null, so the three views lose any earlier click handler.
        if ((dirtyFlags & 0x3L) != 0) {


                if (fragmentGet != null) {
                    // read fragment::onClick
                    fragmentOnClickAndroidViewViewOnClickListener = (((clickListener == null) ? (clickListener = new AboutUsClickListener()) : clickListener).withFragment(fragmentGet));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.tvFeedback.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.tvLeft.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.tvNewVersion.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class AboutUsClickListener implements android.view.View.OnClickListener{
        private AboutUsFragment fragment;

        public AboutUsClickListener withFragment(AboutUsFragment fragment) {
            this.fragment = fragment;
            // Returning null for a null fragment lets the caller pass the result straight to
            // setOnClickListener to clear it.
            return this.fragment == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            fragment.onClick(arg0); 
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
