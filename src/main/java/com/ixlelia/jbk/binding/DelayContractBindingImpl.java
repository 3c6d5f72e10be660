/*
 * Concrete delay-contract binding with two independent inputs. setDelayVo sets bit 0x1,
 * setFragment sets 0x2 and invalidateAll sets 0x4, and each requests a rebind. executeBindings
 * snapshots the mask and updates only what changed. A DelayVo or full-refresh bit rewrites the
 * renewal text views, and a fragment or full-refresh bit reinstalls click listeners on the confirm
 * button and back icon.
 */
package com.ixlelia.jbk.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlelia.jbk.R;
import com.ixlelia.jbk.ui.fragment.order.DelayContractFragment;
import com.ixlelia.jbk.vo.DelayVo;

public class DelayContractBindingImpl extends DelayContractBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots by id: title goes to 6 and the top layout to 7. Slots 0 to 5 (content layout, back
        // icon, three text views, confirm button) are found by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.layout_top, 7);
    }

    // views
    @NonNull
    private final TextView moneyView;
    @NonNull
    private final TextView dayView;
    @NonNull
    private final TextView totalMoneyView;
    // listeners
    @Nullable
    private DelayContractClickListener listener;
    /**
     * Bits: 0x1 means delayVo changed, 0x2 means the fragment changed and 0x4 means a full
     * refresh. -1 keeps everything pending until the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public DelayContractBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // The count of 8 covers slots 0 through 7.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    private DelayContractBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root content layout is slot 0 and is passed up as contentLayout rather than stored
        // separately.
        super(bindingComponent, root, 0
                , (Button) bindings[5]
                , (LinearLayout) bindings[0]
                , (LinearLayout) bindings[7]
                , (ImageView) bindings[1]
                , (TextView) bindings[6]
        );
        this.confirmButton.setTag(null);
        this.contentLayout.setTag(null);
        // These three text views exist only in this class and receive DelayVo text.
        this.moneyView = (TextView) bindings[2];
        this.moneyView.setTag(null);
        this.dayView = (TextView) bindings[3];
        this.dayView.setTag(null);
        this.totalMoneyView = (TextView) bindings[4];
        this.totalMoneyView.setTag(null);
        this.backIcon.setTag(null);
        setRootTag(root);
        // Scheduled last, so the first pass sees every field assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is in both test masks (0x5 and 0x6), so one full refresh rebinds text and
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
        // Id 1 routes to setDelayVo and id 4 to setFragment; any other id returns false.
        if (1 == variableId) {
            setDelayVo((DelayVo) variable);
        } else if (4 == variableId) {
            setFragment((DelayContractFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDelayVo(@Nullable DelayVo delayVo) {
        this.delayVo = delayVo;
        synchronized (this) {
            // Only the DelayVo bit is set, so the next pass leaves the click listeners alone
            // unless something else is pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setFragment(@Nullable DelayContractFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            // Only the fragment bit is set, so the text views are not rewritten on a fragment
            // change alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String delayVoRenewalMoney = null;
        String delayVoRenewalDay = null;
        DelayContractClickListener androidViewViewOnClickListener = null;

        synchronized (this) {
            // Read and cleared atomically, so a setter running during the pass triggers another
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DelayVo delayVo = this.delayVo;
        DelayContractFragment fragment = this.fragment;
        // 0x5 combines the DelayVo and full-refresh bits. Example: after setFragment alone the
        // flags are 0x2, 0x2 & 0x5 = 0, so the getters are skipped.
        if (((dirtyFlags & 0x5L) != 0)) {


            // With a null delayVo both strings stay null and the views are blanked below.
            if (delayVo != null) {
                // read delayVo.renewalMoney
                delayVoRenewalMoney = delayVo.getRenewalMoney();
                // read delayVo.renewalDay
                delayVoRenewalDay = delayVo.getRenewalDay();
            }
        }
        // 0x6 combines the fragment and full-refresh bits. The cached listener is reused and
        // retargeted.
        if (((dirtyFlags & 0x6L) != 0) && fragment != null) {
            androidViewViewOnClickListener = (listener == null) ? (listener = new DelayContractClickListener()) : listener;
            androidViewViewOnClickListener = androidViewViewOnClickListener.withFragment(fragment);
        }

        // A null fragment leaves the local listener null, clearing both handlers.
        if ((dirtyFlags & 0x6L) != 0) {
            this.confirmButton.setOnClickListener(androidViewViewOnClickListener);
            this.backIcon.setOnClickListener(androidViewViewOnClickListener);
        }
        // Same mask as the read above, so the strings written here are the ones just fetched.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.moneyView, delayVoRenewalMoney);
            TextViewBindingAdapter.setText(this.dayView, delayVoRenewalDay);
            TextViewBindingAdapter.setText(this.totalMoneyView, delayVoRenewalMoney);
        }
    }

    /**
     * Passes clicks from either view to the fragment's onClick(View) unchanged.
     */
    public static class DelayContractClickListener implements View.OnClickListener {
        private DelayContractFragment fragment;

        public DelayContractClickListener withFragment(DelayContractFragment fragment) {
            this.fragment = fragment;
            // Yields null for a null fragment so callers install no handler.
            return (fragment == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.fragment.onClick(view);
        }
    }
}
