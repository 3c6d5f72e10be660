/*
 * Base type for the delay-contract screen binding. It exposes the confirm button, content and top
 * layouts, back icon and title view. It also holds two bindable variables: a DelayVo supplying the
 * displayed amounts and days, and the fragment that receives clicks. Implementations track changes
 * to each variable separately.
 */
package com.ixlelia.jbk.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlelia.jbk.ui.fragment.order.DelayContractFragment;
import com.ixlelia.jbk.vo.DelayVo;

public abstract class DelayContractBinding extends ViewDataBinding {
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final LinearLayout topLayout;
    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final TextView titleView;
    /**
     * Source of the renewal money and day text. While it is null, those text views are set to
     * null.
     */
    @Bindable
    protected DelayVo delayVo;
    /**
     * Receives clicks from the confirm button and back icon. While it is null, neither view has a
     * handler.
     */
    @Bindable
    protected DelayContractFragment fragment;

    protected DelayContractBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, Button confirmButton, LinearLayout contentLayout, LinearLayout topLayout, ImageView backIcon, TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.confirmButton = confirmButton;
        this.contentLayout = contentLayout;
        this.topLayout = topLayout;
        this.backIcon = backIcon;
        this.titleView = titleView;
    }

    /**
     * Implementations store the fragment, flag it and request a rebind.
     */
    public abstract void setFragment(@Nullable DelayContractFragment fragment);

    /**
     * Implementations store the value object, flag it and request a rebind.
     */
    public abstract void setDelayVo(@Nullable DelayVo delayVo);
}
