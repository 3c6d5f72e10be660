/*
 * Connects the feedback layout to a FeedbackFragment. The public constructor collects the layout's
 * views into a slot array, and the private constructor casts each slot to its field. Setters and
 * invalidateAll record pending work as bits in dirtyFlags under the instance lock and request a
 * rebind. executeBindings takes and clears those bits, then attaches one shared click listener to
 * the submit button and back icon, which forwards clicks to the fragment's onClick(View).
 */
package com.ixlelia.jbk.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlelia.jbk.R;
import com.ixlelia.jbk.ui.fragment.FeedbackFragment;

public class FeedbackBindingImpl extends FeedbackBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.et_content, 4);
        sViewsWithIds.put(R.id.tv_count, 5);
    }

    /**
     * Created on the first bind with a non-null fragment and kept afterwards, so a later rebind
     * only retargets it.
     */
    private FeedbackOnClickListener clickListener;

    /**
     * Bit 0x1 means the fragment changed and 0x2 means rebind everything. The constructor's
     * invalidateAll replaces this all-ones start value with 0x2.
     */
    private long dirtyFlags = -1L;

    public FeedbackBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent,
                               @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FeedbackBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root,
                                Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[2]
                , (AppCompatEditText) bindings[4]
                , (LinearLayout) bindings[0]
                , (TextView) bindings[5]
                , (ImageView) bindings[1]
                , (TextView) bindings[3]
        );
        // Clears the binding tags that mapBindings used to locate these views.
        this.submitButton.setTag(null);
        this.rootLayout.setTag(null);
        this.backIcon.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass sets both listeners even if setFragment is
        // never called.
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
            return dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the local field count passed up is 0, so this
        // never asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 4 maps to the fragment. Any other id is left alone and reported with false.
        if (4 == variableId) {
            setFragment((FeedbackFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable FeedbackFragment fragment) {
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
            // Snapshot and clear under the lock, so a setter that runs during this pass sets fresh
            // bits for the next pass rather than being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FeedbackOnClickListener fragmentOnClickAndroidViewViewOnClickListener = null;
        FeedbackFragment fragment = this.fragment;

        if ((dirtyFlags & 0x3L) != 0) {

            if (fragment != null) {
                // the listener instance is reused across rebinds
                if (this.clickListener == null) {
                    this.clickListener = new FeedbackOnClickListener();
                }
                fragmentOnClickAndroidViewViewOnClickListener = this.clickListener.setFragment(fragment);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null fragment the local stays null. For example, setFragment(null) sets bit
            // 0x1, 0x1 & 0x3 is non-zero, and both views get a null listener, which removes their
            // click handling.
            this.submitButton.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.backIcon.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
        }
    }

    public static class FeedbackOnClickListener implements android.view.View.OnClickListener {
        private FeedbackFragment fragment;

        public FeedbackOnClickListener setFragment(FeedbackFragment fragment) {
            this.fragment = fragment;
            // Returning null for a null fragment lets the caller attach nothing at all.
            return fragment == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Every bound view shares this one handler, so the fragment must tell the views apart
            // by the View it receives.
            this.fragment.onClick(arg0);
        }
    }
}
