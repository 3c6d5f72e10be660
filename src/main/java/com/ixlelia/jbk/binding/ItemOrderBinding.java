/*
 * Holds the views and the bindable OrderVo of an order card: two layout containers and text views
 * for the amount, status and date. ItemOrderBindingImpl fills the three text views from the order;
 * llTop and layoutRoot are only stored.
 */
package com.ixlelia.jbk.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlelia.jbk.vo.OrderVo;

public abstract class ItemOrderBinding extends ViewDataBinding {

    // views
    @NonNull
    public final LinearLayout llTop;
    @NonNull
    public final LinearLayout layoutRoot;
    @NonNull
    public final TextView tvMoney;
    @NonNull
    public final TextView tvStatus;
    @NonNull
    public final TextView tvDate;
    // variables
    @Bindable
    protected OrderVo order;

    /**
     * Stores the views in the order given; the subclass maps slots 5, 4, 1, 3 and 2 onto these
     * parameters.
     */
    protected ItemOrderBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , LinearLayout llTop
            , LinearLayout layoutRoot
            , TextView tvMoney
            , TextView tvStatus
            , TextView tvDate
    ) {
        super(bindingComponent, root, localFieldCount);
        this.llTop = llTop;
        this.layoutRoot = layoutRoot;
        this.tvMoney = tvMoney;
        this.tvStatus = tvStatus;
        this.tvDate = tvDate;
    }
}
