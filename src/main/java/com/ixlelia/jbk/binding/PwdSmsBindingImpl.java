/*
 * Routes clicks on four views of the SMS-code screen to one PwdSmsFragment through a single
 * reusable listener. setFragment sets dirty bit 0x1 and invalidateAll sets 0x2. executeBindings
 * takes and clears the bits under the object lock and, when either is set, reattaches the
 * listener, or null if there is no fragment. The constructor resolves the views with mapBindings,
 * clears their tags and calls invalidateAll so that the first pass runs.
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
import com.ixlelia.jbk.ui.fragment.PwdSmsFragment;

public class PwdSmsBindingImpl extends PwdSmsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 5 to 7 hold views that have ids but no expressions; slots 0 to 4 are the tagged
        // views, which gives eight slots in all.
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.tv_phone, 6);
        sViewsWithIds.put(R.id.et_code, 7);
    }
    // listeners
    private PwdSmsBindingImpl.PwdSmsClickListener clickListener;

    public PwdSmsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for an eight-slot array whose indexes match the casts in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * localFieldCount is 0 because no observable fields are watched. The code edit, phone and
     * title views come from the id slots and are not retagged below.
     */
    private PwdSmsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[4]
            , (EditText) bindings[7]
            , (LinearLayout) bindings[0]
            , (ImageView) bindings[3]
            , (TextView) bindings[2]
            , (ImageView) bindings[1]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            );
        // Clears the binding marker tags on the five tagged views only.
        this.submitButton.setTag(null);
        this.rootLayout.setTag(null);
        this.clearIcon.setTag(null);
        this.sendCodeText.setTag(null);
        this.backIcon.setTag(null);
        setRootTag(root);
        // Sets the invalidate bit so that the listener assignment runs on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x2, which still falls inside the 0x3 mask used by
                // executeBindings.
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
        // No observable fields are watched, so this never requests a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 4 is accepted; any other id returns false.
        if (4 == variableId) {
            setFragment((PwdSmsFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable PwdSmsFragment fragment) {
        this.fragment = fragment;
        synchronized(this) {
            // Keeps any other pending bit and adds the fragment bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        // Schedules executeBindings after the property callbacks have been notified.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and resetting the flags under the lock lets a concurrent setter set new bits
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        PwdSmsFragment fragment = this.fragment;
        PwdSmsBindingImpl.PwdSmsClickListener fragmentOnClick = null;

        // Mask 0x3 covers both bits. For example, after setFragment alone dirtyFlags is 0x1, and
        // 0x1 & 0x3 is non-zero, so the listener is recomputed.
        if ((dirtyFlags & 0x3L) != 0) {
            if (fragment != null) {
                if (clickListener == null) {
                    clickListener = new PwdSmsBindingImpl.PwdSmsClickListener();
                }
                // fragmentOnClick becomes the shared listener for a non-null fragment; otherwise
                // it stays null.
                fragmentOnClick = clickListener.setFragment(fragment);
            }
        }
        // Assigning null here removes the listeners when the fragment was cleared.
        if ((dirtyFlags & 0x3L) != 0) {
            this.submitButton.setOnClickListener(fragmentOnClick);
            this.clearIcon.setOnClickListener(fragmentOnClick);
            this.sendCodeText.setOnClickListener(fragmentOnClick);
            this.backIcon.setOnClickListener(fragmentOnClick);
        }
    }
    // Listener Stub Implementations
    public static class PwdSmsClickListener implements View.OnClickListener{
        private PwdSmsFragment fragment;

        public PwdSmsClickListener setFragment(PwdSmsFragment fragment) {
            this.fragment = fragment;
            // A null return keeps a fragment-less listener off the views.
            return fragment == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Hands the clicked view to the fragment, which decides the action from the view.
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
