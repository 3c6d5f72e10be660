/*
 * Declares the "mine" screen's binding: nine final view references and two bindable variables, a
 * ServiceVo and a MineFragment, each with a setter that subclasses implement. In MineBindingImpl
 * the service supplies kfNameText's text, and the fragment receives clicks from six text views.
 * The layout's root scroll view is held only by the implementation.
 */
package com.ixlelia.jbk.binding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlelia.jbk.ui.fragment.MineFragment;
import com.ixlelia.jbk.vo.ServiceVo;

public abstract class MineBinding extends ViewDataBinding {

    /**
     * fragmentView, layoutTop and phoneText are found by layout id and receive no binding from the
     * implementation.
     */
    @NonNull
    public final LinearLayout fragmentView;
    @NonNull
    public final LinearLayout layoutTop;
    @NonNull
    public final TextView myBankText;
    @NonNull
    public final TextView settingsText;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final TextView myInfoText;
    @NonNull
    public final TextView phoneText;
    /**
     * The only view driven by both variables: its text comes from the service's kf_name and its
     * clicks go to the fragment.
     */
    @NonNull
    public final TextView kfNameText;
    @NonNull
    public final TextView aboutUsText;
    /**
     * Bindable and nullable. When it is null, kfNameText is given null text on the next rebind.
     */
    @Bindable
    protected ServiceVo service;
    /**
     * Bindable and nullable. When it is null, the six clickable text views have no listener.
     */
    @Bindable
    protected MineFragment fragment;

    protected MineBinding(android.databinding.DataBindingComponent bindingComponent, View root,
                          int localFieldCount, LinearLayout fragmentView, LinearLayout layoutTop,
                          TextView myBankText, TextView settingsText, TextView messageText, TextView myInfoText,
                          TextView phoneText, TextView kfNameText, TextView aboutUsText) {
        super(bindingComponent, root, localFieldCount);
        this.fragmentView = fragmentView;
        this.layoutTop = layoutTop;
        this.myBankText = myBankText;
        this.settingsText = settingsText;
        this.messageText = messageText;
        this.myInfoText = myInfoText;
        this.phoneText = phoneText;
        this.kfNameText = kfNameText;
        this.aboutUsText = aboutUsText;
    }

    /**
     * Implementations mark only the service bit, so a rebind updates the text without touching
     * listeners.
     */
    public abstract void setService(@Nullable ServiceVo service);

    /**
     * Implementations mark only the fragment bit, so a rebind updates listeners without touching
     * the text.
     */
    public abstract void setFragment(@Nullable MineFragment fragment);

}
