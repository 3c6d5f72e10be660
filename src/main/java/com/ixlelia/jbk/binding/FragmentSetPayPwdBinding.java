/*
 * Base binding for the pay-password screen. It keeps the keys panel binding, the password row, six
 * digit TextViews and a tip TextView as public final fields, plus the fragment variable. The
 * subclass passes every view to the constructor, and setFragment is the only way to supply the
 * fragment.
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

import com.ixlelia.jbk.ui.fragment.SetPayPwdFragment;

/**
 * Pay-password screen: a contained keys panel plus texts.
 */
public abstract class FragmentSetPayPwdBinding extends ViewDataBinding {
    @NonNull
    public final KeysPanelBinding keyboard;
    @NonNull
    public final LinearLayout llPwd;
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
    public final TextView tvTip;
    /**
     * Written by setFragment, the only abstract setter this class declares.
     */
    @Bindable
    protected SetPayPwdFragment fragment;

    /**
     * keyboard is the binding of an included layout, not a plain view, unlike the other arguments.
     */
    protected FragmentSetPayPwdBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
        KeysPanelBinding keyboard, LinearLayout llPwd, TextView pwdKey1, TextView pwdKey2,
        TextView pwdKey3, TextView pwdKey4, TextView pwdKey5, TextView pwdKey6,
        TextView tvTip) {
        super(bindingComponent, root, localFieldCount);
        // keyboard must be assigned before the next call, which reads the field. Swapping the two
        // lines would register null.
        this.keyboard = keyboard;
        // Registers the included keys panel as a child binding, so it shares this binding's
        // lifecycle owner.
        setContainedBinding(this.keyboard);
        this.llPwd = llPwd;
        this.pwdKey1 = pwdKey1;
        this.pwdKey2 = pwdKey2;
        this.pwdKey3 = pwdKey3;
        this.pwdKey4 = pwdKey4;
        this.pwdKey5 = pwdKey5;
        this.pwdKey6 = pwdKey6;
        this.tvTip = tvTip;
    }

    /**
     * Abstract, so the subclass decides how the value is stored; the annotation allows null.
     */
    public abstract void setFragment(@Nullable SetPayPwdFragment fragment);
}
