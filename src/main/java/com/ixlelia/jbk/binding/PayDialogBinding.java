/*
 * Declares the view handles of the payment password dialog, a nested binding for the included
 * keyboard, and the bindable dialog slot. The constructor stores every handle and registers the
 * keyboard with setContainedBinding, so the keyboard's rebind requests go through this binding. A
 * subclass keeps the dialog field current through setDialog, which wires up the close and cancel
 * clicks.
 */
package com.ixlelia.jbk.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlelia.jbk.widgets.PayDialog;

public abstract class PayDialogBinding extends ViewDataBinding {

    @Bindable
    protected PayDialog dialog;


    // views
    @NonNull
    public final ImageView ivClose;
    /**
     * Must be registered as a contained binding before use; the subclass also passes
     * invalidateAll, pending checks and executeBindings down to it.
     */
    @NonNull
    public final KeysPanelBinding keyboard;
    @NonNull
    public final LinearLayout llPwd;
    /**
     * Six password cells found by id; none of them has a binding expression applied.
     */
    @NonNull
    public final TextView pwdKey1;
    @NonNull
    public final TextView pwdKey2;
    @NonNull
    public final TextView pwdKey3;
    @NonNull
    public final TextView pwdKey4;
    @NonNull
    public final TextView pwdKey5;
    @NonNull
    public final TextView pwdKey6;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvTip;

    protected PayDialogBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , ImageView ivClose, KeysPanelBinding keyboard, LinearLayout llPwd, TextView pwdKey1
            , TextView pwdKey2, TextView pwdKey3, TextView pwdKey4, TextView pwdKey5
            , TextView pwdKey6, TextView tvCancel, TextView tvTip) {
        super(bindingComponent, root, localFieldCount);
        this.ivClose = ivClose;
        this.keyboard = keyboard;
        setContainedBinding(this.keyboard);
        this.llPwd = llPwd;
        this.pwdKey1 = pwdKey1;
        this.pwdKey2 = pwdKey2;
        this.pwdKey3 = pwdKey3;
        this.pwdKey4 = pwdKey4;
        this.pwdKey5 = pwdKey5;
        this.pwdKey6 = pwdKey6;
        this.tvCancel = tvCancel;
        this.tvTip = tvTip;
    }
    public abstract void setDialog(@Nullable PayDialog dialog);

}
