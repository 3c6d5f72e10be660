/*
 * Binds the payment password dialog: it locates the dialog's views plus the included keyboard
 * binding, routes taps on the close icon and cancel text to the assigned dialog's onClick, and
 * drives the keyboard's rebinding from its own. setDialog and invalidateAll set dirty bits and
 * request a rebind. executeBindings snapshots and clears the bits under the lock, reinstalls the
 * shared click listener when bit 0x2 or 0x4 is set, then runs the keyboard's bindings.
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
import com.ixlelia.jbk.widgets.PayDialog;

public class PayDialogBindingImpl extends PayDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twelve slots in total; the include declared on slot 0, the root layout, places the
        // keyboard binding in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, new String[]{"layout_input_keyboard"}, new int[]{3}, new int[]{R.layout.layout_input_keyboard});
        sViewsWithIds = new SparseIntArray();
        // The tip, the password row and the six cells have no tags, so they are found by id and
        // placed into slots 4 to 11.
        sViewsWithIds.put(R.id.tv_tip, 4);
        sViewsWithIds.put(R.id.ll_pwd, 5);
        sViewsWithIds.put(R.id.pwd_key_1, 6);
        sViewsWithIds.put(R.id.pwd_key_2, 7);
        sViewsWithIds.put(R.id.pwd_key_3, 8);
        sViewsWithIds.put(R.id.pwd_key_4, 9);
        sViewsWithIds.put(R.id.pwd_key_5, 10);
        sViewsWithIds.put(R.id.pwd_key_6, 11);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    // listeners
    private PayDialogClickListener clickListener;

    public PayDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private PayDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observable slot; slot 2 goes to tvCancel and slot
        // 4 to tvTip, matching the base parameter order.
        super(bindingComponent, root, 1
                , (ImageView) bindings[1] , (KeysPanelBinding) bindings[3] , (LinearLayout) bindings[5]
                , (TextView) bindings[6] , (TextView) bindings[7] , (TextView) bindings[8]
                , (TextView) bindings[9] , (TextView) bindings[10] , (TextView) bindings[11]
                , (TextView) bindings[2] , (TextView) bindings[4]
        );
        this.ivClose.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvCancel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means rebind everything; the keyboard is invalidated too, so both
                // layouts refresh on the same pass.
                mDirtyFlags = 0x4L;
        }
        keyboard.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the keyboard counts as pending here, because executeBindings below
        // runs it.
        if (keyboard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 4 is the variable id of the dialog
        if (4 == variableId) {
            setDialog((PayDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialog(@Nullable PayDialog dialog) {
        this.dialog = dialog;
        synchronized(this) {
            // Bit 0x2 marks a dialog change.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PayDialog dialogGet = dialog;
        PayDialogClickListener dialogOnClickAndroidViewViewOnClickListener = null;

        // Mask 0x6 covers the dialog bit and the full-invalidate bit; no shown method sets bit
        // 0x1. A null dialog leaves the listener null and clears the handlers on close and cancel.
        if ((dirtyFlags & 0x6L) != 0) {


                if (dialogGet != null) {
                    // read dialog::onClick
                    dialogOnClickAndroidViewViewOnClickListener = (((clickListener == null) ? (clickListener = new PayDialogClickListener()) : clickListener).withDialog(dialogGet));
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.ivClose.setOnClickListener(dialogOnClickAndroidViewViewOnClickListener);
            this.tvCancel.setOnClickListener(dialogOnClickAndroidViewViewOnClickListener);
        }
        // Runs after this layout's own listeners are set, and on every pass, even when no local
        // bit was dirty.
        executeBindingsOn(keyboard);
    }
    // Listener Stub Implementations
    public static class PayDialogClickListener implements android.view.View.OnClickListener{
        private PayDialog dialog;

        public PayDialogClickListener withDialog(PayDialog dialog) {
            this.dialog = dialog;
            // A null dialog yields null, so the caller can clear the click handlers with the
            // result.
            return this.dialog == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            dialog.onClick(arg0); 
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
