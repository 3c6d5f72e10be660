/*
 * Base type for the bank-card display screen binding. It exposes the confirm button and the text
 * views for bank name, card number and card type. It also keeps a bindable fragment that the
 * implementation connects to the button's clicks.
 */
package com.ixlelia.jbk.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ixlelia.jbk.ui.fragment.info.BankCardFragment;

public abstract class BankCardBinding extends ViewDataBinding {
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final TextView bankNameView;
    @NonNull
    public final TextView cardNoView;
    @NonNull
    public final TextView cardTypeView;
    /**
     * Host fragment. It is null until setFragment runs, and while it is null the confirm button
     * has no click listener.
     */
    @Bindable
    protected BankCardFragment fragment;

    protected BankCardBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, Button confirmButton, TextView bankNameView, TextView cardNoView, TextView cardTypeView) {
        super(bindingComponent, root, localFieldCount);
        this.confirmButton = confirmButton;
        this.bankNameView = bankNameView;
        this.cardNoView = cardNoView;
        this.cardTypeView = cardTypeView;
    }

    /**
     * Implementations record the fragment, flag it dirty and schedule a rebind.
     */
    public abstract void setFragment(@Nullable BankCardFragment fragment);
}
