/*
 * Declares the views and the two bound variables of the order detail screen, so code elsewhere can
 * reach the views by name and pass in an order and a fragment. OrderDetailBindingImpl supplies the
 * views from the inflated layout and implements the setters that schedule a rebind.
 */
package com.ixlelia.jbk.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlelia.jbk.ui.fragment.order.OrderDetailFragment;
import com.ixlelia.jbk.vo.OrderVo;

/**
 * Shows an OrderVo with its progress list and routes confirm, service and back clicks to the
 * fragment.
 */
public abstract class OrderDetailBinding extends ViewDataBinding {
    @NonNull
    public final TextView loanEndTimeText;
    @NonNull
    public final TextView bankText;
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final TextView orderIdText;
    /**
     * Only a reference: the binding never fills this list, so its adapter and rows are set up by
     * code outside the binding.
     */
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final LinearLayout topLayout;
    /**
     * Read on each rebind; set it through setOrderVo rather than directly, since only the setter
     * marks the binding dirty.
     */
    @Bindable
    protected OrderVo orderVo;
    @Bindable
    protected OrderDetailFragment fragment;

    /**
     * Subclasses pass the already-mapped views; localFieldCount is the number of observable fields
     * the subclass will watch.
     */
    protected OrderDetailBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView loanEndTimeText, TextView bankText, Button confirmButton, TextView orderIdText, RecyclerView recyclerView, TextView statusText, LinearLayout topLayout) {
        super(bindingComponent, root, localFieldCount);
        this.loanEndTimeText = loanEndTimeText;
        this.bankText = bankText;
        this.confirmButton = confirmButton;
        this.orderIdText = orderIdText;
        this.recyclerView = recyclerView;
        this.statusText = statusText;
        this.topLayout = topLayout;
    }

    public abstract void setFragment(@Nullable OrderDetailFragment fragment);

    public abstract void setOrderVo(@Nullable OrderVo orderVo);
}
