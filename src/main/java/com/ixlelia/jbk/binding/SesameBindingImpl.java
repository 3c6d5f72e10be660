/*
 * Attaches one reusable click listener to the sesame screen's submit button and forwards each
 * click to the SesameFragment. setFragment sets dirty bit 0x1 and invalidateAll sets 0x2.
 * executeBindings takes and clears the bits under the object lock and reassigns the listener when
 * either is set, using null when there is no fragment. The constructor maps four slots, clears the
 * binding tags and calls invalidateAll so that the first pass runs.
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
import com.ixlelia.jbk.ui.fragment.info.SesameFragment;

public class SesameBindingImpl extends SesameBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The title and usage-tip views have ids but no expressions and take slots 2 and 3.
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_use_prompt, 3);
    }
    // views
    @NonNull
    private final LinearLayout contentLayout;
    // listeners
    private SesameBindingImpl.SesameClickListener clickListener;

    public SesameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the content layout at 0, the button at 1 and the two id views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SesameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0, so no observable fields are watched.
        super(bindingComponent, root, 0
            , (Button) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.submitButton.setTag(null);
        // The content container is kept privately so that its binding tag can be cleared.
        this.contentLayout = (LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        setRootTag(root);
        // Makes the listener assignment run on the first pass even without a fragment.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x2, which falls inside the 0x3 mask in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still pending.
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
        // Only variable id 4 is handled; any other id returns false.
        if (4 == variableId) {
            setFragment((SesameFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable SesameFragment fragment) {
        this.fragment = fragment;
        synchronized(this) {
            // Adds the fragment bit while keeping any pending invalidate bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Resetting under the lock means a setter racing this pass sets bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        SesameFragment fragment = this.fragment;
        SesameBindingImpl.SesameClickListener fragmentOnClick = null;

        // After setFragment alone dirtyFlags is 0x1, and 0x1 & 0x3 is non-zero, so the listener is
        // recomputed.
        if ((dirtyFlags & 0x3L) != 0) {
            if (fragment != null) {
                if (clickListener == null) {
                    clickListener = new SesameBindingImpl.SesameClickListener();
                }
                // Left null when no fragment is set, which removes the button's listener below.
                fragmentOnClick = clickListener.setFragment(fragment);
            }
        }
        // Only the submit button takes the listener on this screen.
        if ((dirtyFlags & 0x3L) != 0) {
            this.submitButton.setOnClickListener(fragmentOnClick);
        }
    }
    // Listener Stub Implementations
    public static class SesameClickListener implements View.OnClickListener{
        private SesameFragment fragment;

        public SesameClickListener setFragment(SesameFragment fragment) {
            this.fragment = fragment;
            // A null return keeps a listener with no fragment off the button.
            return fragment == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards the clicked view to the fragment's handler.
            this.fragment.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
