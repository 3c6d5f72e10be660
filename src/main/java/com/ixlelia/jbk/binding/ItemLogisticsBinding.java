/*
 * Holds the views and the bindable LogisticsVo of one logistics timeline row: an axis image with
 * header and footer lines, a content text and a time label. ItemLogisticsBindingImpl fills these
 * fields and writes the entry's dateTime into tvTime.
 */
package com.ixlelia.jbk.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixlelia.jbk.vo.LogisticsVo;

public abstract class ItemLogisticsBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ImageView ivAxis;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final View axisFooter;
    @NonNull
    public final View axisHeader;
    // variables
    @Bindable
    protected LogisticsVo logistics;

    /**
     * Only stores the views it is given; the caller decides which slot becomes each field.
     */
    protected ItemLogisticsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , ImageView ivAxis
            , TextView tvContent
            , TextView tvTime
            , View axisFooter
            , View axisHeader
    ) {
        super(bindingComponent, root, localFieldCount);
        this.ivAxis = ivAxis;
        this.tvContent = tvContent;
        this.tvTime = tvTime;
        this.axisFooter = axisFooter;
        this.axisHeader = axisHeader;
    }
}
