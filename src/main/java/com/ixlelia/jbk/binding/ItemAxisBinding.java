/*
 * Holds the axis image, the content text and the header view of a timeline row, and has no
 * bindable variables. ItemAxisBindingImpl locates the views and hands them to the constructor in a
 * different order from their slots.
 */
package com.ixlelia.jbk.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class ItemAxisBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ImageView ivAxis;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final View axisHeader;

    protected ItemAxisBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , ImageView ivAxis
            , TextView tvContent
            , View axisHeader
    ) {
        super(bindingComponent, root, localFieldCount);
        this.ivAxis = ivAxis;
        this.tvContent = tvContent;
        this.axisHeader = axisHeader;
    }
}
