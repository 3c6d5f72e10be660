/*
 * Base type for the address-book screen binding. It holds the confirm button and the title and
 * content text views from the inflated layout, plus a bindable fragment that subclasses wire to
 * click handling. The views arrive once, through the constructor, and the subclass supplies
 * setFragment.
 */
package com.ixlelia.jbk.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ixlelia.jbk.ui.fragment.info.AddressBookFragment;

public abstract class AddressBookBinding extends ViewDataBinding {
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView contentView;
    /**
     * Host fragment. It is null until setFragment runs, and the implementation sends the confirm
     * button's clicks to it.
     */
    @Bindable
    protected AddressBookFragment fragment;

    protected AddressBookBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, Button confirmButton, TextView titleView, TextView contentView) {
        super(bindingComponent, root, localFieldCount);
        this.confirmButton = confirmButton;
        this.titleView = titleView;
        this.contentView = contentView;
    }

    /**
     * Implementations store the fragment, mark it dirty and schedule a rebind instead of touching
     * views directly.
     */
    public abstract void setFragment(@Nullable AddressBookFragment fragment);
}
