/*
 * Holds the views and the bindable text of a layout with an action button and a delete image.
 * ButtonImageBindingImpl supplies the constructor arguments and copies text into btnAction.
 */
package com.ixlelia.jbk.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

public abstract class ButtonImageBinding extends ViewDataBinding {

    // views
    @NonNull
    public final Button btnAction;
    @NonNull
    public final ImageView ivDelete;
    // variables
    @Bindable
    protected String text;

    /**
     * Only stores the views the subclass has already located; localFieldCount goes straight to
     * ViewDataBinding.
     */
    protected ButtonImageBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , Button btnAction
            , ImageView ivDelete
    ) {
        super(bindingComponent, root, localFieldCount);
        this.btnAction = btnAction;
        this.ivDelete = ivDelete;
    }
}
