/*
 * Declares the submit-order layout's binding with sixteen view fields and two bindable values, a
 * SubmitOrderFragment for clicks and a MoneyToVo as the data source. Subclasses must accept both
 * through setSubmitOrderFragment and setMoneyToVo. The constructor forwards the local field count
 * and stores each view.
 */
package com.ixlelia.jbk.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlelia.jbk.ui.fragment.order.SubmitOrderFragment;
import com.ixlelia.jbk.vo.MoneyToVo;

public abstract class FragmentSubmitOrderBinding extends ViewDataBinding {
    
    // 字段
    @NonNull
    public final Button mSubmitButton;
    @NonNull
    public final LinearLayout mContainer;
    @NonNull
    public final LinearLayout mMoneyLayout;
    @NonNull
    public final TextView mBankCardView;
    @NonNull
    public final ImageView mBackIcon;
    @NonNull
    public final TextView mMoney1View;
    @NonNull
    public final TextView mMoney2View;
    @NonNull
    public final TextView mMoney3View;
    @NonNull
    public final TextView mMoneyTitleView;
    @NonNull
    public final TextView mTipView;
    @NonNull
    public final TextView mPenaltyView;
    @NonNull
    public final TextView mPerPayMoneyView;
    @NonNull
    public final TextView mReturnMoneyView;
    @NonNull
    public final TextView mProtocolView;
    @NonNull
    public final TextView mTitleView;
    @NonNull
    public final View mDivider;
    
    // fragment数据
    @Bindable
    protected SubmitOrderFragment mOrderFragment;
    
    // 数据源
    @Bindable
    protected MoneyToVo mMoneyTo;

    /**
     * Views are stored by parameter position, not by matching names. perPayMoneyView goes to
     * mBankCardView, penaltyView to mMoney1View, returnMoneyView to mMoney2View, bankCardView to
     * mMoney3View, payTypeView to mPenaltyView, detailView to mPerPayMoneyView, hintView to
     * mReturnMoneyView and actionView to mProtocolView. A caller that reorders arguments shifts
     * every later field.
     */
    protected FragmentSubmitOrderBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , Button submitButton
        , LinearLayout container
        , LinearLayout moneyLayout
        , TextView perPayMoneyView
        , ImageView closeIcon
        , TextView penaltyView
        , TextView returnMoneyView
        , TextView bankCardView
        , TextView moneyTitleView
        , TextView tipView
        , TextView payTypeView
        , TextView detailView
        , TextView hintView
        , TextView actionView
        , TextView titleView
        , View divider
        ) {
        super(bindingComponent, root, localFieldCount);
        this.mSubmitButton = submitButton;
        this.mContainer = container;
        this.mMoneyLayout = moneyLayout;
        this.mBankCardView = perPayMoneyView;
        this.mBackIcon = closeIcon;
        this.mMoney1View = penaltyView;
        this.mMoney2View = returnMoneyView;
        this.mMoney3View = bankCardView;
        this.mMoneyTitleView = moneyTitleView;
        this.mTipView = tipView;
        this.mPenaltyView = payTypeView;
        this.mPerPayMoneyView = detailView;
        this.mReturnMoneyView = hintView;
        this.mProtocolView = actionView;
        this.mTitleView = titleView;
        this.mDivider = divider;
    }
    /**
     * Accepts null. Implementations store it and schedule a rebind.
     */
    public abstract void setSubmitOrderFragment(@Nullable SubmitOrderFragment Fragment);
    /**
     * Accepts null. Implementations store it and schedule a rebind.
     */
    public abstract void setMoneyToVo(@Nullable MoneyToVo MoneyToVo);

}
