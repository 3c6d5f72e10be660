/*
 * Binds an order card to an OrderVo and shows its payment amount through the money_unit format,
 * its status text and its date. Only the two containers need id lookups; the CardView root and the
 * three text views are found by tags, which the constructor clears. setOrder, and setVariable with
 * id 2, mark bit 0x1 and request a rebind. executeBindings reads and clears the flags under the
 * lock, then writes the three texts when bit 0x1 or 0x2 is set.
 */
package com.ixlelia.jbk.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlelia.jbk.R;
import com.ixlelia.jbk.vo.OrderVo;

public class ItemOrderBindingImpl extends ItemOrderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the card, and slots 1 to 3 are the money, date and status texts. Only the two
        // containers need an id here, making six slots in all.
        sViewsWithIds.put(R.id.root, 4);
        sViewsWithIds.put(R.id.ll_top, 5);
    }

    private long mDirtyFlags;
    // views
    @NonNull
    private final CardView cardRoot;

    public ItemOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6,
                sIncludes, sViewsWithIds));
    }
    private ItemOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[5]
                , (LinearLayout) bindings[4]
                , (TextView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );
        // All bits stay set until invalidateAll narrows them to 0x2.
        this.mDirtyFlags = -1L;
        this.cardRoot = (CardView) bindings[0];
        this.cardRoot.setTag(null);
        this.tvMoney.setTag(null);
        this.tvStatus.setTag(null);
        this.tvDate.setTag(null);
        setRootTag(root);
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String orderPerPayMoney = null;
        java.lang.String orderPerPayMoneyToString = null;
        java.lang.String orderDateTime = null;
        java.lang.String orderStatusStr = null;
        com.ixlelia.jbk.vo.OrderVo order = this.order;

        if ((dirtyFlags & 0x3L) != 0) {


                // With no order, all three values stay null. The amount is still passed through
                // the money_unit format, while the status and date texts are set to null.
                if (order != null) {
                    // read order.perPayMoney
                    orderPerPayMoney = order.getPerPayMoney();
                    // read order.dateTime
                    orderDateTime = order.getDateTime();
                    // read order.statusStr
                    orderStatusStr = order.getStatusStr();
                }


                // read @string/money_unit
                orderPerPayMoneyToString = String.format(tvMoney.getResources().getString(R.string.money_unit), orderPerPayMoney);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // The format string is read from tvMoney's resources on each pass, so it follows the
            // current configuration's value of money_unit.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvMoney, orderPerPayMoneyToString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatus, orderStatusStr);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, orderDateTime);
        }
    }
    /**
     * Takes the order as given, null included; nothing is read from it until executeBindings runs.
     */
    public void setOrder(@Nullable OrderVo order) {
        this.order = order;
        synchronized(this) {
            mDirtyFlags |= (0x1L);
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            // A value that is not an OrderVo fails this cast before any field or flag changes.
            setOrder((OrderVo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
