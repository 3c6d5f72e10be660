/*
 * Binds the tab bar layout. mapBindings resolves five id-tagged views plus the root into a
 * six-slot array. The constructor passes the five child views to the base class and keeps the
 * LinearLayoutCompat root for itself, then tags the root and schedules a rebind. Rebinding only
 * clears the one-bit dirty mask.
 */
package com.ixlelia.jbk.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatRadioButton;
import android.support.v7.widget.LinearLayoutCompat;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import com.ixlelia.jbk.R;

public class TabBarBindingImpl extends TabBarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Slots follow this map, not the order of the base constructor's arguments: rb_order takes
        // slot 4 and rb_my takes slot 5.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.container, 1);
        viewsWithIds.put(R.id.group, 2);
        viewsWithIds.put(R.id.rb_home, 3);
        viewsWithIds.put(R.id.rb_order, 4);
        viewsWithIds.put(R.id.rb_my, 5);
    }
    @NonNull
    private final LinearLayoutCompat root;

    public TabBarBindingImpl(@Nullable  DataBindingComponent bindingComponent, @NonNull  View root) {
        // Six slots are needed: five mapped ids in slots 1 to 5, plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }
    /**
     * Slot 5 (rb_my) fills the myButton argument and slot 4 (rb_order) fills orderButton, so the
     * reordered indices match the base signature of home, my, order.
     */
    private TabBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (RadioGroup) bindings[2]
            , (AppCompatRadioButton) bindings[3]
            , (AppCompatRadioButton) bindings[5]
            , (AppCompatRadioButton) bindings[4]
            );
        // The root must be a LinearLayoutCompat for this cast to succeed.
        this.root = (LinearLayoutCompat) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is read and reset under the same lock that invalidateAll and hasPendingBindings
        // use, so the three methods share one consistent view of it.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
