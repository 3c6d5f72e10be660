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

/**
 * Abstract binding for the "mine" screen. It carries two independent variables: service supplies
 * the kf_name text and fragment supplies the click listener.
 */
public abstract class MineBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout fragmentView;
    @NonNull
    public final LinearLayout layoutTop;
    @NonNull
    public final TextView textOne;
    @NonNull
    public final TextView textTwo;
    @NonNull
    public final TextView textThree;
    @NonNull
    public final TextView textFour;
    /**
     * Found by resource id. No text or listener is bound to it here.
     */
    @NonNull
    public final TextView phoneText;
    @NonNull
    public final TextView kfNameText;
    @NonNull
    public final TextView textFive;
    /**
     * Setting it through setService refreshes only kfNameText.
     */
    @Bindable
    protected ServiceVo service;
    /**
     * Setting it through setFragment refreshes only the six click listeners.
     */
    @Bindable
    protected MineFragment fragment;

    protected MineBinding(android.databinding.DataBindingComponent bindingComponent, View root,
                          int localFieldCount, LinearLayout fragmentView, LinearLayout layoutTop,
                          TextView textOne, TextView textTwo, TextView textThree, TextView textFour,
                          TextView phoneText, TextView kfNameText, TextView textFive) {
        super(bindingComponent, root, localFieldCount);
        this.fragmentView = fragmentView;
        this.layoutTop = layoutTop;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.phoneText = phoneText;
        this.kfNameText = kfNameText;
        this.textFive = textFive;
    }

    public abstract void setService(@Nullable ServiceVo service);

    /**
     * Null removes the click listener from all six clickable texts.
     */
    public abstract void setFragment(@Nullable MineFragment fragment);

}
