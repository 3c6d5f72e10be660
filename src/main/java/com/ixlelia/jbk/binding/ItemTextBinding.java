/*
 * Holds a single TextView and the bindable string shown in it. ItemTextBindingImpl copies text
 * into tvText whenever it rebinds.
 */
package com.ixlelia.jbk.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

public abstract class ItemTextBinding extends ViewDataBinding {

    // views
    @NonNull
    public final TextView tvText;
    // variables
    @Bindable
    protected String text;

    /**
     * tvText is the only view; the subclass passes the root itself here.
     */
    protected ItemTextBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , TextView tvText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.tvText = tvText;
    }
}
