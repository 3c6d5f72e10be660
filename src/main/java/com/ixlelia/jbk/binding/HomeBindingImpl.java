/*
 * Connects the home layout to a HomeFragment. The public constructor collects the layout's views
 * into six slots, and the private constructor casts them into the base-class fields. The fragment
 * setter and invalidateAll set bits in dirtyFlags under the instance lock and request a rebind.
 * executeBindings then takes those bits and gives serviceText and sellText one shared listener,
 * which forwards clicks to the fragment's onClick(View).
 */
package com.ixlelia.jbk.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlelia.jbk.R;
import com.ixlelia.jbk.ui.fragment.HomeFragment;
import com.ixlelia.jbk.widgets.FreeSwipeRefreshLayout;

public class HomeBindingImpl extends HomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.frag_view, 3);
        sViewsWithIds.put(R.id.banner, 4);
        sViewsWithIds.put(R.id.mv, 5);
    }

    /**
     * Created lazily and reused, so repeated binds only change the fragment it forwards to.
     */
    private HomeOnClickListener clickListener;

    /**
     * 0x1 means the fragment changed and 0x2 means rebind everything. invalidateAll in the
     * constructor overwrites this all-ones start value with 0x2.
     */
    private long dirtyFlags = -1L;

    public HomeBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent,
                           @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private HomeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root,
                            Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.youth.banner.Banner) bindings[4]
                , (TextView) bindings[2]
                , (LinearLayout) bindings[3]
                , (library.utils.marqueeview.MarqueeView) bindings[5]
                , (FreeSwipeRefreshLayout) bindings[0]
                , (TextView) bindings[1]
        );
        // Clears the binding tags used to find these views. The id-mapped views never had one.
        this.serviceText.setTag(null);
        this.refreshLayout.setTag(null);
        this.sellText.setTag(null);
        setRootTag(root);
        // Forces the first pass to run, so the text views get their listener state even without a
        // setFragment call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True after construction or any setter call until executeBindings has consumed the
            // bits.
            return dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count is 0), so nothing here triggers
        // a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 4 is the only variable this layout accepts. Other ids return false unchanged.
        if (4 == variableId) {
            setFragment((HomeFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable HomeFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reads and resets the flags atomically, so a setter racing with this pass leaves its
            // bit set for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        HomeOnClickListener fragmentOnClickAndroidViewViewOnClickListener = null;
        HomeFragment fragment = this.fragment;

        // Mask 0x3 accepts either a fragment change (0x1) or a full invalidation (0x2).
        if ((dirtyFlags & 0x3L) != 0) {

            if (fragment != null) {
                // the listener instance is reused across rebinds
                if (this.clickListener == null) {
                    this.clickListener = new HomeOnClickListener();
                }
                fragmentOnClickAndroidViewViewOnClickListener = this.clickListener.setFragment(fragment);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // After setFragment(null) the local is still null here, so both text views lose their
            // click handler.
            this.serviceText.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.sellText.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
        }
    }

    public static class HomeOnClickListener implements android.view.View.OnClickListener {
        private HomeFragment fragment;

        public HomeOnClickListener setFragment(HomeFragment fragment) {
            this.fragment = fragment;
            // Non-null only when there is a fragment to forward to.
            return fragment == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // A single handler for both text views, told apart by the View argument.
            this.fragment.onClick(arg0);
        }
    }
}
