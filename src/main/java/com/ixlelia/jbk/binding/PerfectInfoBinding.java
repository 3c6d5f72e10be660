/*
 * Declares the view handles and bindable variables for the perfect-info screen. The views are five
 * clickable RelativeLayout rows with their status TextViews, a title, a privacy text and an arrow
 * icon, and the variables are a PerfectInfoStatusVo and the owning PerfectInfoFragment. The
 * constructor receives each view already resolved and stores it in a public final field, so
 * callers use the views directly. The setters for the two variables are abstract, so the subclass
 * decides how a new value marks bindings dirty and which views it touches.
 */
package com.ixlelia.jbk.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixlelia.jbk.ui.fragment.info.PerfectInfoFragment;
import com.ixlelia.jbk.vo.PerfectInfoStatusVo;

public abstract class PerfectInfoBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout realNameLayout;
    @NonNull
    public final RelativeLayout contactLayout;
    @NonNull
    public final RelativeLayout operatorLayout;
    @NonNull
    public final RelativeLayout bankLayout;
    @NonNull
    public final RelativeLayout sesameLayout;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView bankStatusText;
    @NonNull
    public final TextView contactStatusText;
    @NonNull
    public final ImageView arrowIcon;
    @NonNull
    public final TextView operatorStatusText;
    @NonNull
    public final TextView realStatusText;
    @NonNull
    public final TextView sesameStatusText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView privacyText;
    @Bindable
    protected PerfectInfoStatusVo statusVo;
    @Bindable
    protected PerfectInfoFragment fragment;

    /**
     * localFieldCount goes to ViewDataBinding as the number of observed fields it tracks. The view
     * arguments are positional and must match the field order, because each one is assigned
     * straight to the field of the same role.
     */
    protected PerfectInfoBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
        RelativeLayout realNameLayout, RelativeLayout contactLayout, RelativeLayout operatorLayout,
        RelativeLayout bankLayout, RelativeLayout sesameLayout, LinearLayout rootLayout,
        TextView bankStatusText, TextView contactStatusText, ImageView arrowIcon,
        TextView operatorStatusText, TextView realStatusText, TextView sesameStatusText,
        TextView titleText, TextView privacyText) {
        super(bindingComponent, root, localFieldCount);
        this.realNameLayout = realNameLayout;
        this.contactLayout = contactLayout;
        this.operatorLayout = operatorLayout;
        this.bankLayout = bankLayout;
        this.sesameLayout = sesameLayout;
        this.rootLayout = rootLayout;
        this.bankStatusText = bankStatusText;
        this.contactStatusText = contactStatusText;
        this.arrowIcon = arrowIcon;
        this.operatorStatusText = operatorStatusText;
        this.realStatusText = realStatusText;
        this.sesameStatusText = sesameStatusText;
        this.titleText = titleText;
        this.privacyText = privacyText;
    }

    /**
     * Abstract, so the subclass controls whether setting the status object marks anything dirty.
     */
    public abstract void setStatusVo(@Nullable PerfectInfoStatusVo statusVo);

    public abstract void setFragment(@Nullable PerfectInfoFragment fragment);
}
