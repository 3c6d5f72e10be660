/*
 * Declares the success layout's binding: two buttons, a back icon, four text views and a container
 * as public final fields, plus a bindable SuccessFragment that subclasses set through setFragment.
 * The constructor forwards the local field count and stores each view.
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

import com.ixlelia.jbk.ui.fragment.SuccessFragment;

public abstract class FragmentSuccessBinding extends ViewDataBinding {
    
    // 字段
    @NonNull
    public final Button mMoreButton;
    @NonNull
    public final Button mSubmitButton;
    @NonNull
    public final LinearLayout mContainer;
    @NonNull
    public final ImageView mBackIcon;
    @NonNull
    public final TextView mMessageView;
    @NonNull
    public final TextView mOtherView;
    @NonNull
    public final TextView mTipView;
    @NonNull
    public final TextView mTitleView;
    
    // fragment数据
    @Bindable
    protected SuccessFragment mFragment;

    /**
     * Stored by position rather than by name. titleView becomes mMessageView, messageView becomes
     * mOtherView, otherView becomes mTitleView, leftButton becomes mMoreButton and iconView
     * becomes mBackIcon. Callers must pass views in this order for each field to get the intended
     * view.
     */
    protected FragmentSuccessBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , Button leftButton
        , Button submitButton
        , LinearLayout container
        , ImageView iconView
        , TextView titleView
        , TextView messageView
        , TextView tipView
        , TextView otherView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.mMoreButton = leftButton;
        this.mSubmitButton = submitButton;
        this.mContainer = container;
        this.mBackIcon = iconView;
        this.mMessageView = titleView;
        this.mOtherView = messageView;
        this.mTipView = tipView;
        this.mTitleView = otherView;
    }
    /**
     * Accepts null. Implementations store it and schedule a rebind.
     */
    public abstract void setFragment(@Nullable SuccessFragment Fragment);

}
