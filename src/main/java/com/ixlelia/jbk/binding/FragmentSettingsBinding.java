/*
 * Declares the settings layout's binding: a logout button, a pay-password row and its status text,
 * plus a bindable SettingsFragment that subclasses set through setFragment. The constructor
 * forwards the local field count and stores the three views.
 */
package com.ixlelia.jbk.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlelia.jbk.ui.fragment.SettingsFragment;

public abstract class FragmentSettingsBinding extends ViewDataBinding {
    
    // 字段
    @NonNull
    public final Button mLogoutButton;
    @NonNull
    public final LinearLayout mPayPwdLayout;
    @NonNull
    public final TextView mPayPwdStatusView;
    
    // fragment数据
    @Bindable
    protected SettingsFragment mFragment;

    /**
     * Parameters are stored by position: container becomes mPayPwdLayout and titleView becomes
     * mPayPwdStatusView.
     */
    protected FragmentSettingsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , Button actionButton
        , LinearLayout container
        , TextView titleView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.mLogoutButton = actionButton;
        this.mPayPwdLayout = container;
        this.mPayPwdStatusView = titleView;
    }
    public abstract void setFragment(@Nullable SettingsFragment Fragment);

}
