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
    public final KeysPanelBinding titleBar;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final TextView tipText;
    @NonNull
    public final TextView pwdText;
    @NonNull
    public final TextView confirmText;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView thirdText;
    /**
     * Written by setFragment, the only abstract setter this class declares.
     */
    @Bindable
    protected SetPayPwdFragment fragment;

    /**
     * titleBar is the binding of an included layout, not a plain view, unlike the other arguments.
     */
    protected FragmentSetPayPwdBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
        KeysPanelBinding titleBar, LinearLayout contentLayout, TextView tipText, TextView pwdText,
        TextView confirmText, TextView hintText, TextView firstText, TextView secondText,
        TextView thirdText) {
        super(bindingComponent, root, localFieldCount);
        this.titleBar = titleBar;
        // Registers the included keys panel as a child binding, so it shares this binding's
        // lifecycle owner.
        setContainedBinding(this.titleBar);
        this.contentLayout = contentLayout;
        this.tipText = tipText;
        this.pwdText = pwdText;
        this.confirmText = confirmText;
        this.hintText = hintText;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    public abstract void setFragment(@Nullable SetPayPwdFragment fragment);
}
