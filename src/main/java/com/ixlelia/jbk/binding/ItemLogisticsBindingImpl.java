/*
 * Binds one logistics row to a LogisticsVo and shows only its dateTime, in tvTime; the other views
 * are fixed by the layout. setLogistics, or setVariable with id 2, stores the entry, sets dirty
 * bit 0x1 and requests a rebind. executeBindings copies and clears the flags under the lock. It
 * reads dateTime only when bit 0x1 or 0x2 is set, and writes it, or null when there is no entry.
 */
package com.ixlelia.jbk.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlelia.jbk.R;
import com.ixlelia.jbk.vo.LogisticsVo;

public class ItemLogisticsBindingImpl extends ItemLogisticsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root and slot 1 the time label, and neither has an entry here. The four
        // ids fill slots 2 to 5, so the map size passed to mapBindings is 6.
        sViewsWithIds.put(R.id.v_axis_header, 2);
        sViewsWithIds.put(R.id.iv_axis, 3);
        sViewsWithIds.put(R.id.v_axis_footer, 4);
        sViewsWithIds.put(R.id.tv_content, 5);
    }

    private long mDirtyFlags;
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public ItemLogisticsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6,
                sIncludes, sViewsWithIds));
    }
    private ItemLogisticsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: ivAxis is slot 3, tvContent 5, tvTime 1,
        // axisFooter 4 and axisHeader 2.
        super(bindingComponent, root, 0
                , (ImageView) bindings[3]
                , (TextView) bindings[5]
                , (TextView) bindings[1]
                , (View) bindings[4]
                , (View) bindings[2]
        );
        this.mDirtyFlags = -1L;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String logisticsDateTime = null;
        com.ixlelia.jbk.vo.LogisticsVo logistics = this.logistics;

        if ((dirtyFlags & 0x3L) != 0) {


                // A null entry leaves logisticsDateTime null, which clears the time label rather
                // than keeping the old text.
                if (logistics != null) {
                    // read logistics.dateTime
                    logisticsDateTime = logistics.getDateTime();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, logisticsDateTime);
        }
    }
    public void setLogistics(@Nullable LogisticsVo logistics) {
        this.logistics = logistics;
        synchronized(this) {
            mDirtyFlags |= (0x1L);
        }
        // Property id 2 is the same id that setVariable accepts for logistics.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, so the caller knows the variable does not belong to this
        // layout.
        if (2 == variableId) {
            setLogistics((LogisticsVo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
