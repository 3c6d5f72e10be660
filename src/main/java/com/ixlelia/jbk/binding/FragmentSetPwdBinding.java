/*
 * Declares the set-password layout's binding: it exposes six views as public final fields and a
 * bindable SetPwdFragment that subclasses must accept through setFragment. The constructor only
 * forwards the local field count to ViewDataBinding and stores the views it is given.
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

import com.ixlelia.jbk.ui.fragment.SetPwdFragment;

public abstract class FragmentSetPwdBinding extends ViewDataBinding {
    
    // 字段
    @NonNull
    public final Button mSubmitButton;
    @NonNull
    public final EditText mPwdInput;
    @NonNull
    public final LinearLayout mContainer;
    @NonNull
    public final ImageView mClearIcon;
    @NonNull
    public final ImageView mBackIcon;
    @NonNull
    public final TextView mTitleView;
    
    // fragment数据
    @Bindable
    protected SetPwdFragment mFragment;

    /**
     * Fields are filled by parameter position, not by parameter name. backButton is stored in
     * mClearIcon and iconView in mBackIcon, so callers must order their arguments to match.
     */
    protected FragmentSetPwdBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , Button submitButton
        , EditText pwdInput
        , LinearLayout container
        , ImageView backButton
        , ImageView iconView
        , TextView titleView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.mSubmitButton = submitButton;
        this.mPwdInput = pwdInput;
        this.mContainer = container;
        this.mClearIcon = backButton;
        this.mBackIcon = iconView;
        this.mTitleView = titleView;
    }
    /**
     * Implementations store the fragment and schedule a rebind. null is allowed.
     */
    public abstract void setFragment(@Nullable SetPwdFragment Fragment);

}
