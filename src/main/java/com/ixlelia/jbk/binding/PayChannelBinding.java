/*
 * Holds the two payment-channel buttons of a layout that has no bindable variables; the concrete
 * subclass hands both buttons to the constructor, which stores them as public fields.
 */
package com.ixlelia.jbk.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;

public abstract class PayChannelBinding extends ViewDataBinding {
    // views
    @NonNull
    public final Button btnAliPay;
    @NonNull
    public final Button btnBankPay;

    protected PayChannelBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , Button btnAliPay, Button btnBankPay) {
        super(bindingComponent, root, localFieldCount);
        this.btnAliPay = btnAliPay;
        this.btnBankPay = btnBankPay;
    }
}
