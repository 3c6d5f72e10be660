/*
 * Declares only the bindable MessageVo of a message row. ItemMessageBindingImpl owns the views
 * privately and fills them from this message.
 */
package com.ixlelia.jbk.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.ixlelia.jbk.vo.MessageVo;

public abstract class ItemMessageBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected MessageVo message;

    protected ItemMessageBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }
}
