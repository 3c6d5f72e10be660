/*
 * Base type for the message detail binding. It keeps the title, creation-time and content
 * TextViews handed in by the implementation and declares setMessage. MessageDetailBindingImpl
 * implements setMessage by storing a MessageVo, marking it dirty and requesting a rebind that
 * copies its three getters into the texts.
 */
package com.ixlelia.jbk.binding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.ixlelia.jbk.vo.MessageVo;

/**
 * Abstract binding for the message detail page. Its three texts come straight from the bound MessageVo.
 */
public abstract class MessageDetailBinding extends ViewDataBinding {

    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView createTimeText;
    @NonNull
    public final TextView titleText;
    /**
     * Set it through setMessage; writing the field alone does not refresh the texts.
     */
    @Bindable
    protected MessageVo message;

    /**
     * The views are stored before any pass runs, so the subclass's executeBindings can use them
     * from the first one.
     */
    protected MessageDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root,
                             int localFieldCount, TextView contentText, TextView createTimeText,
                             TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.contentText = contentText;
        this.createTimeText = createTimeText;
        this.titleText = titleText;
    }

    /**
     * Null is accepted and blanks all three texts.
     */
    public abstract void setMessage(@Nullable MessageVo message);

}
