/*
 * Implements the order detail binding: the constructor picks the layout's views out of a mapped
 * array, clears their binding tags and schedules a first full pass. The setters store a variable,
 * set a bit in mDirtyFlags and request a rebind, and executeBindings later takes and clears those
 * bits to decide which part to refresh: OrderVo's getters feed seven text views, and the fragment
 * is wired to back, service and confirm through one shared listener. All three clicks end in the
 * fragment's own onClick, which receives the clicked View.
 */
package com.ixlelia.jbk.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlelia.jbk.R;
import com.ixlelia.jbk.ui.fragment.order.OrderDetailFragment;
import com.ixlelia.jbk.vo.OrderVo;

public class OrderDetailBindingImpl extends OrderDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_layout, 11);
        sViewsWithIds.put(R.id.order_id_text, 12);
        sViewsWithIds.put(R.id.bank_text, 13);
        sViewsWithIds.put(R.id.recycler_view, 14);
    }

    // views
    @NonNull
    private final LinearLayout contentLayout;
    @NonNull
    private final TextView backText;
    @NonNull
    private final TextView perPayMoneyView;
    @NonNull
    private final TextView penaltyAmountView;
    @NonNull
    private final TextView totalMoneyView;
    @NonNull
    private final TextView performanceDayView;
    @NonNull
    private final TextView dateTimeView;
    @NonNull
    private final TextView serviceText;
    // listeners
    @Nullable
    private OrderDetailClickListener listener;
    /**
     * Bit 0x1 marks an OrderVo change, 0x2 a fragment change, 0x4 a full rebind.
     */
    private long mDirtyFlags = -1L;

    public OrderDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 15 is the size of the array mapBindings fills, slots 0 to 14, which the private
        // constructor casts by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private OrderDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because no observable fields are watched, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
                , (TextView) bindings[13]
                , (Button) bindings[10]
                , (TextView) bindings[12]
                , (RecyclerView) bindings[14]
                , (TextView) bindings[2]
                , (LinearLayout) bindings[11]
        );
        // Clearing the tags that data binding used to find these views leaves each view's tag free
        // for other use.
        this.loanEndTimeText.setTag(null);
        this.confirmButton.setTag(null);
        this.statusText.setTag(null);
        this.contentLayout = (LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.backText = (TextView) bindings[1];
        this.backText.setTag(null);
        this.perPayMoneyView = (TextView) bindings[4];
        this.perPayMoneyView.setTag(null);
        this.penaltyAmountView = (TextView) bindings[5];
        this.penaltyAmountView.setTag(null);
        this.totalMoneyView = (TextView) bindings[6];
        this.totalMoneyView.setTag(null);
        this.performanceDayView = (TextView) bindings[7];
        this.performanceDayView.setTag(null);
        this.dateTimeView = (TextView) bindings[8];
        this.dateTimeView.setTag(null);
        this.serviceText = (TextView) bindings[9];
        this.serviceText.setTag(null);
        setRootTag(root);
        // Without this first full pass nothing would show until a setter is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment rather than OR: 0x4 falls inside both masks in executeBindings, so
            // it covers any bits it replaces.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 1 and 4 are the same ids the setters pass to notifyPropertyChanged; any other id
        // returns false so the caller learns this layout has no such variable.
        if (1 == variableId) {
            setOrderVo((OrderVo) variable);
        } else if (4 == variableId) {
            setFragment((OrderDetailFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOrderVo(@Nullable OrderVo orderVo) {
        // The field is written before the dirty bit, so the pass that the rebind triggers reads
        // the new value.
        this.orderVo = orderVo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setFragment(@Nullable OrderDetailFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields watched, changes inside an OrderVo never redraw the screen;
        // call setOrderVo again to refresh.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the bits under the lock means a setter that runs during this
            // pass sets fresh bits and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String orderVoStatusStr = null;
        String orderVoLoanEndTime = null;
        String orderVoPerPayMoney = null;
        String orderVoPenaltyAmount = null;
        String orderVoTotalMoney = null;
        String orderVoPerformanceDay = null;
        String orderVoDateTime = null;
        OrderDetailClickListener androidViewViewOnClickListener = null;
        OrderVo orderVo = this.orderVo;
        OrderDetailFragment fragment = this.fragment;

        // 0x5 is 0x1 or 0x4; for example, setFragment alone leaves only 0x2, so the texts are not
        // touched.
        if ((dirtyFlags & 0x5L) != 0) {
            // A null OrderVo leaves all the strings null, so the text views below are cleared.
            if (orderVo != null) {
                orderVoStatusStr = orderVo.getStatusStr();
                orderVoLoanEndTime = orderVo.getLoanEndTime();
                orderVoPerPayMoney = orderVo.getPerPayMoney();
                orderVoPenaltyAmount = orderVo.getPenaltyAmount();
                orderVoTotalMoney = orderVo.getTotalMoney();
                orderVoPerformanceDay = orderVo.getPerformanceDay();
                orderVoDateTime = orderVo.getDateTime();
            }
        }
        // A null fragment leaves the listener variable null, so the three views below have their
        // click listeners removed.
        if ((dirtyFlags & 0x6L) != 0 && fragment != null) {
            // One listener is reused across rebinds; only its fragment is swapped.
            if (listener == null) {
                listener = new OrderDetailClickListener();
            }
            androidViewViewOnClickListener = listener.setFragment(fragment);
        }

        if ((dirtyFlags & 0x6L) != 0) {
            this.backText.setOnClickListener(androidViewViewOnClickListener);
            this.serviceText.setOnClickListener(androidViewViewOnClickListener);
            this.confirmButton.setOnClickListener(androidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The library's setText skips a TextView whose text already equals the new value, so
            // redraws stay cheap.
            TextViewBindingAdapter.setText(this.statusText, orderVoStatusStr);
            TextViewBindingAdapter.setText(this.loanEndTimeText, orderVoLoanEndTime);
            TextViewBindingAdapter.setText(this.perPayMoneyView, orderVoPerPayMoney);
            TextViewBindingAdapter.setText(this.penaltyAmountView, orderVoPenaltyAmount);
            TextViewBindingAdapter.setText(this.totalMoneyView, orderVoTotalMoney);
            TextViewBindingAdapter.setText(this.performanceDayView, orderVoPerformanceDay);
            TextViewBindingAdapter.setText(this.dateTimeView, orderVoDateTime);
        }
    }

    /**
     * Holds only the fragment; setFragment returns null for a null fragment so the caller can
     * unset the click listeners.
     */
    public static class OrderDetailClickListener implements View.OnClickListener {
        private OrderDetailFragment fragment;

        public OrderDetailClickListener setFragment(OrderDetailFragment fragment) {
            this.fragment = fragment;
            return fragment == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Back, service and confirm all land in the one fragment method, which tells them
            // apart by the View it is given.
            this.fragment.onClick(arg0);
        }
    }
}
