/*
 * Connects the "mine" layout to a ServiceVo and a MineFragment. The public constructor collects
 * ten views into slots, and the private one casts nine into the base-class fields and keeps the
 * root NestedScrollView privately. Each setter sets its own bit in dirtyFlags under the instance
 * lock and requests a rebind. executeBindings consumes the bits and, depending on which are set,
 * updates kfNameText's text from the service and/or gives six text views a shared listener that
 * forwards clicks to the fragment's onClick(View).
 */
package com.ixlelia.jbk.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlelia.jbk.R;
import com.ixlelia.jbk.ui.fragment.MineFragment;
import com.ixlelia.jbk.vo.ServiceVo;

public class MineBindingImpl extends MineBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.frag_view, 7);
        sViewsWithIds.put(R.id.layout_top, 8);
        sViewsWithIds.put(R.id.tv_phone, 9);
    }

    @NonNull
    private final NestedScrollView scrollView;

    /**
     * Created on the first bind with a non-null fragment and reused afterwards.
     */
    private MineOnClickListener clickListener;

    /**
     * Bit 0x1 means the service changed, 0x2 the fragment and 0x4 everything. invalidateAll in the
     * constructor overwrites this all-ones start value with 0x4.
     */
    private long dirtyFlags = -1L;

    public MineBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private MineBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[7],
                (LinearLayout) bindings[8],
                (TextView) bindings[3],
                (TextView) bindings[4],
                (TextView) bindings[2],
                (TextView) bindings[1],
                (TextView) bindings[9],
                (TextView) bindings[6],
                (TextView) bindings[5]);
        this.scrollView = (NestedScrollView) bindings[0];
        // Clears the binding tags on the seven tag-located views. phoneText and the two layouts
        // were found by id and are left alone.
        this.scrollView.setTag(null);
        this.myBankText.setTag(null);
        this.settingsText.setTag(null);
        this.messageText.setTag(null);
        this.myInfoText.setTag(null);
        this.kfNameText.setTag(null);
        this.aboutUsText.setTag(null);
        setRootTag(root);
        // Sets 0x4, so the first pass applies both the text and the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count is 0), so this never requests a
        // rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 1 maps to the service and id 4 to the fragment. Any other id returns false.
        if (1 == variableId) {
            setService((ServiceVo) variable);
        } else if (4 == variableId) {
            setFragment((MineFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setService(@Nullable ServiceVo service) {
        this.service = service;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Observers hear about property id 1, matching the id setVariable uses for the service.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setFragment(@Nullable MineFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Stays null when the service is null, which clears kfNameText's text below.
        String serviceKf_name = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Snapshot and reset under the lock, so setter calls during this pass stay pending for
            // the next one.
            this.dirtyFlags = 0;
        }
        ServiceVo service = this.service;
        MineOnClickListener fragmentOnClickAndroidViewViewOnClickListener = null;
        MineFragment fragment = this.fragment;
        // Mask 0x5 is the service bit or the full-rebind bit. For example, setService alone gives
        // flags 0x1: 0x1 & 0x5 is non-zero, but 0x1 & 0x6 is zero, so only the text is refreshed.
        if ((dirtyFlags & 0x5L) != 0) {
            if (service != null) {
                // read service.kf_name
                serviceKf_name = service.getKf_name();
            }
        }


        // Mask 0x6 is the fragment bit or the full-rebind bit.
        if ((dirtyFlags & 0x6L) != 0) {
            if (fragment != null) {
                // the listener instance is reused across rebinds
                if (this.clickListener == null) {
                    this.clickListener = new MineOnClickListener();
                }
                fragmentOnClickAndroidViewViewOnClickListener = this.clickListener.setFragment(fragment);
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // A null fragment leaves the local null, which removes click handling from all six
            // views.
            this.myBankText.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.settingsText.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.messageText.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.myInfoText.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.kfNameText.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.aboutUsText.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Applies the text through the data binding library's TextView adapter rather than
            // calling setText directly.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.kfNameText, serviceKf_name);
        }
    }

    // Listener Stub Implementations
    public static class MineOnClickListener implements android.view.View.OnClickListener {
        /**
         * Set only through setFragment, and only attached to views while it is non-null.
         */
        private MineFragment fragment;

        public MineOnClickListener setFragment(MineFragment fragment) {
            this.fragment = fragment;
            // Null for a null fragment, so no view gets a listener without a target.
            return fragment == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // All six clickable views share this handler, so the fragment tells them apart by the
            // View argument.
            this.fragment.onClick(arg0);
        }
    }
}
