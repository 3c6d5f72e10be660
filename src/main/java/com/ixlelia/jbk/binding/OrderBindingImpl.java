/*
 * Wires the order page. mapBindings fills five slots: the content layout and market icon are found
 * by binding tag in slots 0 and 1, and the frame, tab layout and pager by id in slots 2 to 4. The
 * only variable is the OrderFragment, set by setOrderFragment or setVariable(4, ...), which ORs
 * 0x1 into the dirty flags and requests a rebind. executeBindings then gives the market icon a
 * reused OrderClickListener pointed at the fragment, or null when there is no fragment. The tabs
 * and pager get no values here.
 */
package com.ixlelia.jbk.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixlelia.jbk.R;
import com.ixlelia.jbk.ui.fragment.order.OrderFragment;

public class OrderBindingImpl extends OrderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The root_layout FrameLayout in slot 2 is a different view from the LinearLayout in slot
        // 0 that is kept as contentLayout.
        sViewsWithIds.put(R.id.root_layout, 2);
        sViewsWithIds.put(R.id.tab_layout, 3);
        sViewsWithIds.put(R.id.view_pager, 4);
    }

    // views
    @NonNull
    private final LinearLayout contentLayout;
    @NonNull
    private final ImageView marketIcon;
    // listeners
    @Nullable
    private OrderClickListener listener;
    /**
     * Bit 0x1 marks a fragment change, 0x2 a full rebind.
     */
    private long mDirtyFlags = -1L;

    public OrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the slot count, indexes 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private OrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[2]
                , (TabLayout) bindings[3]
                , (ViewPager) bindings[4]
        );
        this.contentLayout = (LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.marketIcon = (ImageView) bindings[1];
        this.marketIcon.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with 0x2, so the first pass runs even before a fragment is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        // Id 4 matches the notifyPropertyChanged(4) in setOrderFragment; other ids return false.
        if (4 == variableId) {
            setOrderFragment((OrderFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOrderFragment(@Nullable OrderFragment orderFragment) {
        this.orderFragment = orderFragment;
        synchronized (this) {
            // ORing keeps a pending full rebind (0x2) from being lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrderClickListener androidViewViewOnClickListener = null;
        OrderFragment orderFragment = this.orderFragment;

        // Example: right after construction the flags are 0x2 and the fragment is null, so the
        // icon gets a null listener. After setOrderFragment(f) the flags are 0x1, the listener is
        // created once and the icon gets it.
        if ((dirtyFlags & 0x3L) != 0) {
            if (orderFragment != null) {
                if (listener == null) {
                    listener = new OrderClickListener();
                }
                androidViewViewOnClickListener = listener.setFragment(orderFragment);
            }
            // Runs even with a null listener, so an earlier listener is removed when the fragment
            // is cleared.
            this.marketIcon.setOnClickListener(androidViewViewOnClickListener);
        }
    }

    public static class OrderClickListener implements View.OnClickListener {
        private OrderFragment fragment;

        public OrderClickListener setFragment(OrderFragment fragment) {
            this.fragment = fragment;
            // Returning null for a null fragment makes executeBindings clear the icon's listener
            // instead of installing one with nothing to call.
            return fragment == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Only installed for a non-null fragment, because setFragment returns null otherwise.
            this.fragment.onClick(arg0);
        }
    }
}
