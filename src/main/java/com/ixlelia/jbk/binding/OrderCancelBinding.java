/*
 * Base type for the order cancellation binding. It keeps the cancel layout and the cost, title and
 * total money TextViews handed in by OrderCancelBindingImpl. It holds two variables: the
 * CancelOrderVo whose amounts are shown and the OrderCancelFragment that receives clicks. Each
 * setter in the subclass marks its own dirty bit, so changing one variable does not refresh the
 * views tied to the other.
 */
package com.ixlelia.jbk.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlelia.jbk.ui.fragment.order.OrderCancelFragment;
import com.ixlelia.jbk.vo.CancelOrderVo;

/**
 * Shows the cost of cancelling an order from a CancelOrderVo and routes pay and back clicks to the
 * fragment.
 */
public abstract class OrderCancelBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout cancelLayout;
    @NonNull
    public final TextView costText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView totalMoneyText;
    /**
     * Set through setCancelOrderVo; its perPayMoney, penaltyAmount and lateMoney getters feed
     * three private TextViews in the subclass.
     */
    @Bindable
    protected CancelOrderVo cancelOrderVo;
    @Bindable
    protected OrderCancelFragment fragment;

    protected OrderCancelBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, LinearLayout cancelLayout, TextView costText, TextView titleText, TextView totalMoneyText) {
        super(bindingComponent, root, localFieldCount);
        this.cancelLayout = cancelLayout;
        this.costText = costText;
        this.titleText = titleText;
        this.totalMoneyText = totalMoneyText;
    }

    public abstract void setFragment(@Nullable OrderCancelFragment fragment);

    public abstract void setCancelOrderVo(@Nullable CancelOrderVo cancelOrderVo);
}
