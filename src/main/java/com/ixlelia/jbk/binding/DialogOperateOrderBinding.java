/*
 * Exposes the order dialog's three Buttons and its time TextView as public final fields. They are
 * assigned once, right after the ViewDataBinding constructor, and this class never looks them up.
 * The local field count is forwarded unchanged, and no setter or variable is declared, so the
 * fields are the whole interface.
 */
package com.ixlelia.jbk.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/**
 * Holds the three buttons and the time label of its layout. The subclass must pass them in the
 * order btnDelay, btnExpressInfo, btnNoSell, tvTime.
 */
public abstract class DialogOperateOrderBinding extends ViewDataBinding {
    // views
    @NonNull
    public final Button btnDelay;
    @NonNull
    public final Button btnExpressInfo;
    @NonNull
    public final Button btnNoSell;
    @NonNull
    public final TextView tvTime;

    protected DialogOperateOrderBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , Button btnDelay, Button btnExpressInfo, Button btnNoSell, TextView tvTime) {
        super(bindingComponent, root, localFieldCount);
        this.btnDelay = btnDelay;
        this.btnExpressInfo = btnExpressInfo;
        this.btnNoSell = btnNoSell;
        this.tvTime = tvTime;
    }
}
