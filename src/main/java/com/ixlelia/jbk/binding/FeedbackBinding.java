/*
 * Declares the feedback screen's binding: six final view references stored once by the
 * constructor, plus a bindable FeedbackFragment variable whose setter subclasses implement.
 * FeedbackBindingImpl supplies the views from the inflated layout and routes clicks on the submit
 * button and back icon to the fragment.
 */
package com.ixlelia.jbk.binding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlelia.jbk.ui.fragment.FeedbackFragment;

public abstract class FeedbackBinding extends ViewDataBinding {

    @NonNull
    public final Button submitButton;
    @NonNull
    public final AppCompatEditText contentEdit;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView countText;
    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final TextView titleText;
    /**
     * Bindable so that setting it can be announced to property observers. It stays null until
     * setFragment runs, and while it is null no click listener is attached.
     */
    @Bindable
    protected FeedbackFragment fragment;

    protected FeedbackBinding(android.databinding.DataBindingComponent bindingComponent, View root,
                              int localFieldCount, Button submitButton, AppCompatEditText contentEdit,
                              LinearLayout rootLayout, TextView countText, ImageView backIcon,
                              TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.submitButton = submitButton;
        this.contentEdit = contentEdit;
        this.rootLayout = rootLayout;
        this.countText = countText;
        this.backIcon = backIcon;
        this.titleText = titleText;
    }

    /**
     * Implementations store the fragment, mark it dirty and schedule a rebind instead of touching
     * the views at once. Passing null removes the click handling on the next rebind.
     */
    public abstract void setFragment(@Nullable FeedbackFragment fragment);

}
