/*
 * Base type for the express-info screen binding. The constructor receives three public views, and
 * the fragment and ExpressVo are set afterwards through the abstract setters. Implementations keep
 * separate change flags for the two variables, so a new fragment does not rewrite the text and a
 * new ExpressVo does not reset listeners.
 */
package com.ixlelia.jbk.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ixlelia.jbk.ui.fragment.order.ExpressInfoFragment;
import com.ixlelia.jbk.vo.ExpressVo;

/**
 * Exposes the confirm button, expressNoEdit and expressCompanyView; takes the fragment and an ExpressVo.
 */
public abstract class ExpressInfoBinding extends ViewDataBinding {
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final EditText expressNoEdit;
    @NonNull
    public final TextView expressCompanyView;
    /**
     * Receives clicks from the confirm button and the company view. While it is null, both
     * handlers are cleared.
     */
    @Bindable
    protected ExpressInfoFragment fragment;
    /**
     * Supplies the addressee, phone, address and resInfo text. While it is null, those views show
     * null text.
     */
    @Bindable
    protected ExpressVo expressVo;

    protected ExpressInfoBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, Button confirmButton, EditText expressNoEdit, TextView expressCompanyView) {
        super(bindingComponent, root, localFieldCount);
        this.confirmButton = confirmButton;
        this.expressNoEdit = expressNoEdit;
        this.expressCompanyView = expressCompanyView;
    }

    /**
     * Implementations store the fragment, set its dirty bit and request a rebind.
     */
    public abstract void setFragment(@Nullable ExpressInfoFragment fragment);

    /**
     * Implementations store the value object, set its dirty bit and request a rebind.
     */
    public abstract void setExpressVo(@Nullable ExpressVo expressVo);
}
