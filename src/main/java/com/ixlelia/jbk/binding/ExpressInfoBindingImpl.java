/*
 * Concrete express-info binding with two inputs. setExpressVo sets bit 0x1, setFragment sets 0x2
 * and invalidateAll sets 0x4, and each requests a rebind. executeBindings snapshots and clears the
 * mask under the lock. It then reads the four ExpressVo strings when 0x5 bits are set and attaches
 * one reused click listener to the confirm button and company view when 0x6 bits are set. The
 * constructor calls invalidateAll last so the first pass fills everything.
 */
package com.ixlelia.jbk.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ixlelia.jbk.R;
import com.ixlelia.jbk.ui.fragment.order.ExpressInfoFragment;
import com.ixlelia.jbk.vo.ExpressVo;

public class ExpressInfoBindingImpl extends ExpressInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Only the express number field is found by id, in slot 7. Slots 0 to 6 (scroll view, four
        // text views, company view, confirm button) are found by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_express_no, 7);
    }

    // views
    @NonNull
    private final NestedScrollView scrollView;
    @NonNull
    private final TextView addresseeView;
    @NonNull
    private final TextView phoneView;
    @NonNull
    private final TextView addrView;
    @NonNull
    private final TextView resInfoView;
    // listeners
    @Nullable
    private ExpressInfoClickListener listener;
    /**
     * Bits: 0x1 means expressVo changed, 0x2 means the fragment changed and 0x4 means a full
     * refresh. -1 marks everything pending until invalidateAll runs in the constructor.
     */
    private long mDirtyFlags = -1L;

    public ExpressInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // The count of 8 covers slots 0 through 7.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    private ExpressInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Confirm button from slot 6, express number field from slot 7 and company view from slot
        // 5, in base constructor order.
        super(bindingComponent, root, 0
                , (Button) bindings[6]
                , (EditText) bindings[7]
                , (TextView) bindings[5]
        );
        // Tag-located views get their tags cleared after mapping. The id-located express number
        // field is left as is.
        this.confirmButton.setTag(null);
        // The root scroll view is slot 0 and is kept only here, not in the base class.
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.addresseeView = (TextView) bindings[1];
        this.addresseeView.setTag(null);
        this.phoneView = (TextView) bindings[2];
        this.phoneView.setTag(null);
        this.addrView = (TextView) bindings[3];
        this.addrView.setTag(null);
        this.resInfoView = (TextView) bindings[4];
        this.resInfoView.setTag(null);
        this.expressCompanyView.setTag(null);
        setRootTag(root);
        // Must follow all assignments, so the first pass sees complete fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is in both masks used by executeBindings, so a full refresh redoes text and
            // listeners.
            mDirtyFlags = 0x4L;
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
        // Id 1 routes to setExpressVo and id 4 to setFragment; other ids return false.
        if (1 == variableId) {
            setExpressVo((ExpressVo) variable);
        } else if (4 == variableId) {
            setFragment((ExpressInfoFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setExpressVo(@Nullable ExpressVo expressVo) {
        this.expressVo = expressVo;
        synchronized (this) {
            // Only the ExpressVo bit is set, so listeners are untouched on the next pass unless
            // other bits are pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setFragment(@Nullable ExpressInfoFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            // Only the fragment bit is set, so the text views keep their content on a
            // fragment-only change.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String expressVoAddr = null;
        String expressVoResInfo = null;
        String expressVoAddressee = null;
        ExpressInfoClickListener androidViewViewOnClickListener = null;
        String expressVoPhone = null;

        synchronized (this) {
            // Taking and clearing the flags under one lock keeps changes that arrive mid-pass for
            // a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ExpressVo expressVo = this.expressVo;
        ExpressInfoFragment fragment = this.fragment;
        // Example: after setExpressVo the flags are 0x1, and 0x1 & 0x5 = 1, so the four getters
        // run. After setFragment alone (0x2) they are skipped.
        if (((dirtyFlags & 0x5L) != 0)) {


            // A null ExpressVo leaves all four strings null, which blanks the views below.
            if (expressVo != null) {
                // read expressVo.addr
                expressVoAddr = expressVo.getAddr();
                // read expressVo.resInfo
                expressVoResInfo = expressVo.getResInfo();
                // read expressVo.addressee
                expressVoAddressee = expressVo.getAddressee();
                // read expressVo.phone
                expressVoPhone = expressVo.getPhone();
            }
        }
        // The single cached listener is created on first need and retargeted with withFragment on
        // later passes.
        if (((dirtyFlags & 0x6L) != 0) && fragment != null) {
            androidViewViewOnClickListener = (listener == null) ? (listener = new ExpressInfoClickListener()) : listener;
            androidViewViewOnClickListener = androidViewViewOnClickListener.withFragment(fragment);
        }

        // With a null fragment the listener stays null and both views lose their click handler.
        if ((dirtyFlags & 0x6L) != 0) {
            this.confirmButton.setOnClickListener(androidViewViewOnClickListener);
            this.expressCompanyView.setOnClickListener(androidViewViewOnClickListener);
        }
        // Written under the same mask as the reads, so these values are current for this pass.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.addresseeView, expressVoAddressee);
            TextViewBindingAdapter.setText(this.phoneView, expressVoPhone);
            TextViewBindingAdapter.setText(this.addrView, expressVoAddr);
            TextViewBindingAdapter.setText(this.resInfoView, expressVoResInfo);
        }
    }

    /**
     * Forwards each click to the fragment's onClick(View), which must tell the confirm button from
     * the company view by the View passed in.
     */
    public static class ExpressInfoClickListener implements View.OnClickListener {
        private ExpressInfoFragment fragment;

        public ExpressInfoClickListener withFragment(ExpressInfoFragment fragment) {
            this.fragment = fragment;
            // A null fragment yields null, so setOnClickListener receives null.
            return (fragment == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.fragment.onClick(view);
        }
    }
}
