/*
 * Declares the login screen's binding: fourteen final view references set once in the constructor,
 * and a bindable LoginNewFragment variable. LoginNewBindingImpl routes clicks from nine of these
 * views to the fragment. The three EditText fields and the code image get no binding logic and are
 * only exposed as fields.
 */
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

public abstract class LoginNewBinding extends ViewDataBinding {

    @NonNull
    public final Button loginButton;
    /**
     * This field and the two EditText fields below are found by layout id, and the binding gives
     * them no listener or value.
     */
    @NonNull
    public final EditText codeEdit;
    @NonNull
    public final EditText phoneEdit;
    @NonNull
    public final EditText verificationCodeEdit;
    /**
     * The layout root. It is the only tagged view that does not receive the click listener.
     */
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final ImageView clearIcon;
    @NonNull
    public final ImageView closeIcon;
    /**
     * Also located only by id. Clicks here are not wired, unlike codeLayout.
     */
    @NonNull
    public final ImageView codeImage;
    @NonNull
    public final LinearLayout codeLayout;
    /**
     * A second RelativeLayout besides rootLayout. Unlike the root, it receives the fragment's
     * click listener.
     */
    @NonNull
    public final RelativeLayout captchaPanel;
    @NonNull
    public final TextView sendCodeText;
    @NonNull
    public final TextView okText;
    @NonNull
    public final TextView protocolText;
    @NonNull
    public final TextView agreeText;
    /**
     * Bindable so that changes can be announced to property observers. While it is null, all nine
     * clickable views have no listener.
     */
    @Bindable
    protected LoginNewFragment fragment;

    protected LoginNewBinding(android.databinding.DataBindingComponent bindingComponent, View root,
                              int localFieldCount, Button loginButton, EditText codeEdit,
                              EditText phoneEdit, EditText verificationCodeEdit,
                              RelativeLayout rootLayout, ImageView clearIcon, ImageView closeIcon,
                              ImageView codeImage, LinearLayout codeLayout,
                              RelativeLayout captchaPanel, TextView sendCodeText, TextView okText,
                              TextView protocolText, TextView agreeText) {
        super(bindingComponent, root, localFieldCount);
        this.loginButton = loginButton;
        this.codeEdit = codeEdit;
        this.phoneEdit = phoneEdit;
        this.verificationCodeEdit = verificationCodeEdit;
        this.rootLayout = rootLayout;
        this.clearIcon = clearIcon;
        this.closeIcon = closeIcon;
        this.codeImage = codeImage;
        this.codeLayout = codeLayout;
        this.captchaPanel = captchaPanel;
        this.sendCodeText = sendCodeText;
        this.okText = okText;
        this.protocolText = protocolText;
        this.agreeText = agreeText;
    }

    /**
     * Implementations mark the fragment dirty and request a rebind, and the next pass rewires all
     * nine clickable views at once.
     */
    public abstract void setFragment(@Nullable LoginNewFragment fragment);

}
