/*
 * Binds the submit-order layout to a MoneyToVo and a SubmitOrderFragment. The constructor maps
 * seventeen view slots into the superclass fields and marks the binding dirty. Three dirty bits
 * are kept: 0x1 for the data, 0x2 for the fragment and 0x4 for invalidateAll. executeBindings
 * tests them with two masks. 0x5 updates the performance-day text, and 0x6 attaches one shared
 * click handler to seven views, so changing one input does not redo the other's work.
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
import com.ixlelia.jbk.vo.MoneyToVo;

public class FragmentSubmitOrderBindingImpl extends FragmentSubmitOrderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 9 to 16 are found by id. The lower slots come from tagged views.
        sViewsWithIds.put(R.id.tv_title, 9);
        sViewsWithIds.put(R.id.tv_money_title, 10);
        sViewsWithIds.put(R.id.tv_perPayMoney, 11);
        sViewsWithIds.put(R.id.ll_money, 12);
        sViewsWithIds.put(R.id.v_tt, 13);
        sViewsWithIds.put(R.id.tv_penalty, 14);
        sViewsWithIds.put(R.id.tv_return_money, 15);
        sViewsWithIds.put(R.id.tv_bank_card, 16);
    }
    // views
    @NonNull
    private final TextView mboundView5;
    // variables
    private SubmitOrderClickHandler mClickHandler;

    public FragmentSubmitOrderBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 17 passed here is the slot count, covering slots 0 to 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentSubmitOrderBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Because of the superclass's parameter order, the id-named fields end up matching their
        // ids. For example, slot 16, the tv_bank_card view, is passed as perPayMoneyView and
        // stored in mBankCardView.
        super(bindingComponent, root, 0
            , (Button) bindings[6]
            , (LinearLayout) bindings[0]
            , (LinearLayout) bindings[12]
            , (TextView) bindings[16]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[10]
            , (TextView) bindings[8]
            , (TextView) bindings[14]
            , (TextView) bindings[11]
            , (TextView) bindings[15]
            , (TextView) bindings[7]
            , (TextView) bindings[9]
            , (View) bindings[13]
            );
        this.mSubmitButton.setTag(null);
        this.mContainer.setTag(null);
        // Slot 5 has no superclass field. It is the text view that shows the performance day.
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mBackIcon.setTag(null);
        this.mMoney1View.setTag(null);
        this.mMoney2View.setTag(null);
        this.mMoney3View.setTag(null);
        this.mTipView.setTag(null);
        this.mProtocolView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 satisfies both the 0x5 and the 0x6 masks, so the next pass refreshes the
                // text and all seven listeners.
                mDirtyFlags = 0x4L;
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
        // Id 1 takes a MoneyToVo and id 4 the fragment. Other ids return false, and a value of the
        // wrong type makes the cast throw.
        if (1 == variableId) {
            setMoneyToVo((MoneyToVo) variable);
        }
        else if (4 == variableId) {
            setSubmitOrderFragment((com.ixlelia.jbk.ui.fragment.order.SubmitOrderFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMoneyToVo(@Nullable MoneyToVo MoneyToVo) {
        this.mMoneyTo = MoneyToVo;
        synchronized(this) {
            // For example, 0x1 & 0x5 = 0x1, but 0x1 & 0x6 = 0, so a new MoneyToVo updates only the
            // text and leaves the listeners untouched.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setSubmitOrderFragment(@Nullable com.ixlelia.jbk.ui.fragment.order.SubmitOrderFragment Fragment) {
        this.mOrderFragment = Fragment;
        synchronized(this) {
            // 0x2 & 0x6 = 0x2, while 0x2 & 0x5 = 0, so a new fragment rebuilds only the listeners.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked step keeps a setter called during this pass
        // from losing its bit.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.ixlelia.jbk.vo.MoneyToVo moneyTo = mMoneyTo;
        com.ixlelia.jbk.ui.fragment.order.SubmitOrderFragment orderFragment = mOrderFragment;
        java.lang.String moneyToPerformanceDay = null;
        SubmitOrderClickHandler orderFragmentOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x5L) != 0) {
                // With no MoneyToVo the value stays null, and the text view is set to null below.
                if (moneyTo != null) {
                    // read moneyTo.performanceDay
                    moneyToPerformanceDay = moneyTo.getPerformanceDay();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // The lazily created handler is reused and retargeted by setValue. A null fragment
                // leaves the listener null.
                if (orderFragment != null) {
                    // read orderFragment::onClick
                    orderFragmentOnClickAndroidViewViewOnClickListener = (((mClickHandler == null) ? (mClickHandler = new SubmitOrderClickHandler()) : mClickHandler).setValue(orderFragment));
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // All seven views share one handler, so the fragment's onClick must tell them apart by
            // the view passed in.
            this.mSubmitButton.setOnClickListener(orderFragmentOnClickAndroidViewViewOnClickListener);
            this.mBackIcon.setOnClickListener(orderFragmentOnClickAndroidViewViewOnClickListener);
            this.mMoney1View.setOnClickListener(orderFragmentOnClickAndroidViewViewOnClickListener);
            this.mMoney2View.setOnClickListener(orderFragmentOnClickAndroidViewViewOnClickListener);
            this.mMoney3View.setOnClickListener(orderFragmentOnClickAndroidViewViewOnClickListener);
            this.mTipView.setOnClickListener(orderFragmentOnClickAndroidViewViewOnClickListener);
            this.mProtocolView.setOnClickListener(orderFragmentOnClickAndroidViewViewOnClickListener);
        }
        // Uses the same 0x5 mask as the read above, so the text is written only when the value was
        // actually recomputed.
        if ((dirtyFlags & 0x5L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, moneyToPerformanceDay);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): moneyTo
        flag 1 (0x2L): orderFragment
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
    public static class SubmitOrderClickHandler implements android.view.View.OnClickListener{
        private com.ixlelia.jbk.ui.fragment.order.SubmitOrderFragment mFragment;

        public SubmitOrderClickHandler setValue(com.ixlelia.jbk.ui.fragment.order.SubmitOrderFragment value) {
            this.mFragment = value;
            // Returns null for a null fragment, which makes the listener calls above clear the
            // views' listeners.
            return mFragment == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            mFragment.onClick(arg0); 
        }
    }
}
