package com.ixlelia.jbk.binding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixlelia.jbk.ui.fragment.LoginNewFragment;

/**
 * Abstract binding for the login layout. Nine of its views share one click listener, and the four
 * fields found by resource id carry no binding.
 */
public abstract class LoginNewBinding extends ViewDataBinding {

    @NonNull
    public final Button loginButton;
    /**
     * The three edit fields and codeImage are found by resource id. No listener or value is bound
     * to them here.
     */
    @NonNull
    public final EditText codeEdit;
    @NonNull
    public final EditText phoneEdit;
    @NonNull
    public final EditText verificationCodeEdit;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final ImageView imageOne;
    @NonNull
    public final ImageView imageTwo;
    @NonNull
    public final ImageView codeImage;
    @NonNull
    public final LinearLayout layoutSection;
    @NonNull
    public final RelativeLayout layoutOther;
    @NonNull
    public final TextView textOne;
    @NonNull
    public final TextView textTwo;
    @NonNull
    public final TextView textThree;
    @NonNull
    public final TextView textFour;
    /**
     * Set it via setFragment so the change is flagged and the views rebind.
     */
    @Bindable
    protected LoginNewFragment fragment;

    protected LoginNewBinding(android.databinding.DataBindingComponent bindingComponent, View root,
                              int localFieldCount, Button loginButton, EditText codeEdit,
                              EditText phoneEdit, EditText verificationCodeEdit,
                              RelativeLayout rootLayout, ImageView imageOne, ImageView imageTwo,
                              ImageView codeImage, LinearLayout layoutSection,
                              RelativeLayout layoutOther, TextView textOne, TextView textTwo,
                              TextView textThree, TextView textFour) {
        super(bindingComponent, root, localFieldCount);
        this.loginButton = loginButton;
        this.codeEdit = codeEdit;
        this.phoneEdit = phoneEdit;
        this.verificationCodeEdit = verificationCodeEdit;
        this.rootLayout = rootLayout;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.codeImage = codeImage;
        this.layoutSection = layoutSection;
        this.layoutOther = layoutOther;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
    }

    /**
     * A null fragment detaches the shared click listener from all nine clickable views.
     */
    public abstract void setFragment(@Nullable LoginNewFragment fragment);

}
