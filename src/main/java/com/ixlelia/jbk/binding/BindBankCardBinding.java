/*
 * Base type for the bind-bank-card form binding. It exposes the card number, phone and SMS code
 * edit fields, their clear icons, the send-code and name/bank text views and the confirm button,
 * all passed in once through the constructor. A bindable fragment is the single target for the
 * clickable views.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.ixlelia.jbk.ui.fragment.info.BindBankCardFragment;

public abstract class BindBankCardBinding extends ViewDataBinding {
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final EditText cardNoEdit;
    @NonNull
    public final EditText phoneEdit;
    @NonNull
    public final EditText smsCodeEdit;
    @NonNull
    public final ImageView clearCardIcon;
    @NonNull
    public final ImageView clearPhoneIcon;
    @NonNull
    public final ImageView clearSmsIcon;
    @NonNull
    public final TextView bankView;
    @NonNull
    public final TextView sendCodeView;
    @NonNull
    public final TextView nameView;
    /**
     * Host fragment. Once it is set, the implementation routes clicks from the button, the three
     * clear icons and the send-code view to it.
     */
    @Bindable
    protected BindBankCardFragment fragment;

    /**
     * Stores each view in a final field. The order of parameters, not slot numbers, decides which
     * view lands in which field.
     */
    protected BindBankCardBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, Button confirmButton, EditText cardNoEdit, EditText phoneEdit, EditText smsCodeEdit, ImageView clearCardIcon, ImageView clearPhoneIcon, ImageView clearSmsIcon, TextView bankView, TextView sendCodeView, TextView nameView) {
        super(bindingComponent, root, localFieldCount);
        this.confirmButton = confirmButton;
        this.cardNoEdit = cardNoEdit;
        this.phoneEdit = phoneEdit;
        this.smsCodeEdit = smsCodeEdit;
        this.clearCardIcon = clearCardIcon;
        this.clearPhoneIcon = clearPhoneIcon;
        this.clearSmsIcon = clearSmsIcon;
        this.bankView = bankView;
        this.sendCodeView = sendCodeView;
        this.nameView = nameView;
    }

    /**
     * Implementations keep the fragment, mark it dirty and request a rebind.
     */
    public abstract void setFragment(@Nullable BindBankCardFragment fragment);
}
