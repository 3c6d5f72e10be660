/*
 * Binds the cancel-order screen to a CancelOrderVo and an OrderCancelFragment. mapBindings fills
 * ten slots. Slots 0 to 5 are tagged views kept privately: the content layout, back text, three
 * amount texts and the pay button. Slots 6 to 9 are found by id and passed to the base class. Each
 * setter ORs its own dirty bit and requests a rebind. executeBindings reads and clears the flags,
 * refreshes the amount texts under mask 0x5 and the back and pay listeners under mask 0x6, so a
 * full rebind (0x4) does both.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlelia.jbk.R;
import com.ixlelia.jbk.ui.fragment.order.OrderCancelFragment;
import com.ixlelia.jbk.vo.CancelOrderVo;

public class OrderCancelBindingImpl extends OrderCancelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // These ids fill the last four slots, after the six tagged views in slots 0 to 5.
        sViewsWithIds.put(R.id.cancel_layout, 6);
        sViewsWithIds.put(R.id.cost_text, 7);
        sViewsWithIds.put(R.id.title_text, 8);
        sViewsWithIds.put(R.id.total_money_text, 9);
    }

    // views
    @NonNull
    private final LinearLayout contentLayout;
    @NonNull
    private final TextView backText;
    @NonNull
    private final TextView perPayMoneyView;
    @NonNull
    private final TextView penaltyAmountView;
    @NonNull
    private final TextView lateMoneyView;
    @NonNull
    private final Button payButton;
    // listeners
    @Nullable
    private OrderCancelClickListener listener;
    /**
     * Bit 0x1 marks a CancelOrderVo change, 0x2 a fragment change, 0x4 a full rebind.
     */
    private long mDirtyFlags = -1L;

    public OrderCancelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: six tagged views plus four found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private OrderCancelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class receives only slots 6 to 9; slots 0 to 5 are kept in this class's private
        // fields below.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[9]
        );
        this.contentLayout = (LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.backText = (TextView) bindings[1];
        this.backText.setTag(null);
        this.perPayMoneyView = (TextView) bindings[2];
        this.perPayMoneyView.setTag(null);
        this.penaltyAmountView = (TextView) bindings[3];
        this.penaltyAmountView.setTag(null);
        this.lateMoneyView = (TextView) bindings[4];
        this.lateMoneyView.setTag(null);
        this.payButton = (Button) bindings[5];
        this.payButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 lies in both masks used by executeBindings, so a full rebind refreshes the texts
            // and the listeners.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 1 selects the CancelOrderVo and id 4 the fragment; any other id returns false and
        // changes nothing.
        if (1 == variableId) {
            setCancelOrderVo((CancelOrderVo) variable);
        } else if (4 == variableId) {
            setFragment((OrderCancelFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCancelOrderVo(@Nullable CancelOrderVo cancelOrderVo) {
        this.cancelOrderVo = cancelOrderVo;
        synchronized (this) {
            // Bit 0x1 only affects the amount texts, through mask 0x5.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setFragment(@Nullable OrderCancelFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            // Bit 0x2 only affects the click listeners, through mask 0x6.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String cancelOrderVoPerPayMoney = null;
        String cancelOrderVoPenaltyAmount = null;
        String cancelOrderVoLateMoney = null;
        OrderCancelClickListener androidViewViewOnClickListener = null;
        CancelOrderVo cancelOrderVo = this.cancelOrderVo;
        OrderCancelFragment fragment = this.fragment;

        // Example: after only setCancelOrderVo the flags are 0x1; 0x1 & 0x5 is 1, so the texts
        // refresh, and 0x1 & 0x6 is 0, so the listeners are left as they were.
        if ((dirtyFlags & 0x5L) != 0) {
            if (cancelOrderVo != null) {
                cancelOrderVoPerPayMoney = cancelOrderVo.getPerPayMoney();
                cancelOrderVoPenaltyAmount = cancelOrderVo.getPenaltyAmount();
                cancelOrderVoLateMoney = cancelOrderVo.getLateMoney();
            }
        }
        // With a null fragment the listener stays null and the clicks below are cleared.
        if ((dirtyFlags & 0x6L) != 0 && fragment != null) {
            if (listener == null) {
                listener = new OrderCancelClickListener();
            }
            androidViewViewOnClickListener = listener.setFragment(fragment);
        }

        // Example: after only setFragment the flags are 0x2; 0x2 & 0x6 is nonzero, so both views
        // get the listener, and 0x2 & 0x5 is 0, so the amount texts are untouched.
        if ((dirtyFlags & 0x6L) != 0) {
            this.backText.setOnClickListener(androidViewViewOnClickListener);
            this.payButton.setOnClickListener(androidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // A null CancelOrderVo leaves all three strings null, which empties the texts;
            // TextViewBindingAdapter.setText skips writes whose text is unchanged.
            TextViewBindingAdapter.setText(this.perPayMoneyView, cancelOrderVoPerPayMoney);
            TextViewBindingAdapter.setText(this.penaltyAmountView, cancelOrderVoPenaltyAmount);
            TextViewBindingAdapter.setText(this.lateMoneyView, cancelOrderVoLateMoney);
        }
    }

    public static class OrderCancelClickListener implements View.OnClickListener {
        private OrderCancelFragment fragment;

        public OrderCancelClickListener setFragment(OrderCancelFragment fragment) {
            this.fragment = fragment;
            // The back text and pay button share this one instance, and a null return clears their
            // listeners.
            return fragment == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Both the back text and the pay button land here, so the fragment has to tell them
            // apart by the view passed in.
            this.fragment.onClick(arg0);
        }
    }
}
