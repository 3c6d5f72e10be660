/*
 * Declares the view handles and the fragment variable for the password SMS-code screen. The views
 * are a submit button, a code input, a clear icon, a send-code text, a back icon, a phone text and
 * a title. The constructor stores each resolved view in a public final field, and the abstract
 * setFragment is left to the subclass, which decides how a new fragment reaches the views.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlelia.jbk.ui.fragment.PwdSmsFragment;

public abstract class PwdSmsBinding extends ViewDataBinding {
    @NonNull
    public final Button submitButton;
    @NonNull
    public final EditText codeEdit;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ImageView clearIcon;
    @NonNull
    public final TextView sendCodeText;
    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final TextView phoneText;
    @NonNull
    public final TextView titleText;
    @Bindable
    protected PwdSmsFragment fragment;

    /**
     * The view arguments are positional and map one-to-one onto the fields, so the subclass must
     * pass them in exactly this order.
     */
    protected PwdSmsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
        Button submitButton, EditText codeEdit, LinearLayout rootLayout, ImageView clearIcon,
        TextView sendCodeText, ImageView backIcon, TextView phoneText, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.submitButton = submitButton;
        this.codeEdit = codeEdit;
        this.rootLayout = rootLayout;
        this.clearIcon = clearIcon;
        this.sendCodeText = sendCodeText;
        this.backIcon = backIcon;
        this.phoneText = phoneText;
        this.titleText = titleText;
    }

    public abstract void setFragment(@Nullable PwdSmsFragment fragment);
}
