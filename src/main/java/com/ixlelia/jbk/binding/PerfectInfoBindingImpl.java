package com.ixlelia.jbk.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixlelia.jbk.R;
import com.ixlelia.jbk.ui.fragment.info.PerfectInfoFragment;
import com.ixlelia.jbk.vo.PerfectInfoStatusVo;

public class PerfectInfoBindingImpl extends PerfectInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Views that have ids but no binding expressions take fixed slots 8 to 13. Slots 0 to 7
        // are the tagged views, so mapBindings is asked for 14 slots.
        sViewsWithIds.put(R.id.tv_title, 8);
        sViewsWithIds.put(R.id.tv_real_status, 9);
        sViewsWithIds.put(R.id.tv_contact_status, 10);
        sViewsWithIds.put(R.id.tv_operator_status, 11);
        sViewsWithIds.put(R.id.tv_bank_status, 12);
        sViewsWithIds.put(R.id.tv_sesame_status, 13);
    }
    // listeners
    private PerfectInfoBindingImpl.PerfectInfoClickListener clickListener;

    public PerfectInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the views in an array indexed by
        // the slots used in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    /**
     * The casts hand the slots to the base constructor in its parameter order, not slot order. For
     * example, slot 3 becomes realNameLayout and slot 2 becomes bankLayout.
     */
    private PerfectInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[3]
            , (RelativeLayout) bindings[5]
            , (RelativeLayout) bindings[4]
            , (RelativeLayout) bindings[2]
            , (RelativeLayout) bindings[6]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[12]
            , (TextView) bindings[10]
            , (ImageView) bindings[1]
            , (TextView) bindings[11]
            , (TextView) bindings[9]
            , (TextView) bindings[13]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            );
        // Clearing the tags removes the binding markers that mapBindings used to find these views,
        // which leaves the tag free for other use.
        this.realNameLayout.setTag(null);
        this.contactLayout.setTag(null);
        this.operatorLayout.setTag(null);
        this.bankLayout.setTag(null);
        this.sesameLayout.setTag(null);
        this.rootLayout.setTag(null);
        this.arrowIcon.setTag(null);
        this.privacyText.setTag(null);
        setRootTag(root);
        // Marks everything pending, so the first executeBindings assigns listeners even if
        // setFragment is never called. In that case the listeners are null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them. 0x4 alone still intersects the 0x6
                // mask in executeBindings, so a full rebind follows.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero bit means a rebind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (localFieldCount is 0), so a field change never
        // triggers a rebind here.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids 1 and 4 go to the typed setters. Any other id returns false, which tells
        // the caller that this layout has no such variable.
        if (1 == variableId) {
            setStatusVo((PerfectInfoStatusVo) variable);
        }
        else if (4 == variableId) {
            setFragment((PerfectInfoFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStatusVo(@Nullable PerfectInfoStatusVo statusVo) {
        this.statusVo = statusVo;
    }

    @Override
    public void setFragment(@Nullable PerfectInfoFragment fragment) {
        this.fragment = fragment;
        synchronized(this) {
            // ORs in only the fragment bit, so any other pending bits are kept.
            mDirtyFlags |= 0x2L;
        }
        // Reports variable 4 as changed to the registered property callbacks, then schedules
        // executeBindings.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and resetting the flags under the lock means a setter called during this pass
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        PerfectInfoFragment fragment = this.fragment;
        PerfectInfoBindingImpl.PerfectInfoClickListener fragmentOnClick = null;

        // After construction dirtyFlags is 0x4, and after setFragment alone it is 0x2. Both
        // intersect 0x6, so the listener is recomputed.
        if ((dirtyFlags & 0x6L) != 0) {
            if (fragment != null) {
                // Creates the listener once and reuses it afterwards; only its fragment reference
                // changes.
                if (clickListener == null) {
                    clickListener = new PerfectInfoBindingImpl.PerfectInfoClickListener();
                }
                // Returns the listener itself for a non-null fragment. When the fragment is null,
                // fragmentOnClick stays null and the views below lose their click listener.
                fragmentOnClick = clickListener.setFragment(fragment);
            }
        }
        // Uses the same mask as the block above, so listeners are assigned in the same pass that
        // computes them. Passing null removes any earlier listener.
        if ((dirtyFlags & 0x6L) != 0) {
            this.realNameLayout.setOnClickListener(fragmentOnClick);
            this.contactLayout.setOnClickListener(fragmentOnClick);
            this.operatorLayout.setOnClickListener(fragmentOnClick);
            this.bankLayout.setOnClickListener(fragmentOnClick);
            this.sesameLayout.setOnClickListener(fragmentOnClick);
            this.arrowIcon.setOnClickListener(fragmentOnClick);
            this.privacyText.setOnClickListener(fragmentOnClick);
        }
    }
    // Listener Stub Implementations
    public static class PerfectInfoClickListener implements View.OnClickListener{
        private PerfectInfoFragment fragment;

        public PerfectInfoClickListener setFragment(PerfectInfoFragment fragment) {
            this.fragment = fragment;
            // Returning null for a null fragment keeps a listener off the views when onClick would
            // have no fragment to call.
            return fragment == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Passes the clicked view through, so one fragment method handles all seven views.
            this.fragment.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): fragment
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
