/*
 * Binds the real-name form to a RealNameInfoVo and a RealNameFragment. Dirty bits track info
 * (0x2), fragment (0x4) and invalidateAll (0x8). executeBindings reads the three strings from info
 * when 0x2 or 0x8 is set, reattaches the shared click listener to eight views when 0x4 or 0x8 is
 * set, and then runs the included toolbar binding. invalidateAll and hasPendingBindings both pass
 * through to the toolbar, so a full refresh or a pending check covers the nested layout too. The
 * constructor resolves nineteen slots with mapBindings and calls invalidateAll.
 */
package com.ixlelia.jbk.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bm.library.PhotoView;
import com.ixlelia.jbk.R;
import com.ixlelia.jbk.ui.fragment.info.RealNameFragment;
import com.ixlelia.jbk.vo.RealNameInfoVo;

public class RealNameBindingImpl extends RealNameBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nineteen is the total slot count, and it matches the count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        // The view in slot 1 (contentLayout) includes layout_toolbar, and the included binding is
        // placed in slot 13.
        sIncludes.setIncludes(1, new String[] {"layout_toolbar"}, new int[] {13}, new int[] {R.layout.layout_toolbar});
        // Slots 14 to 18 hold the views that have ids but no expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_education, 14);
        sViewsWithIds.put(R.id.tv_marriage, 15);
        sViewsWithIds.put(R.id.tv_address, 16);
        sViewsWithIds.put(R.id.tv_live_time, 17);
        sViewsWithIds.put(R.id.browser, 18);
    }
    // views
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private final LinearLayout contentLayout;
    // listeners
    private RealNameBindingImpl.RealNameClickListener clickListener;

    public RealNameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private RealNameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The included toolbar arrives as a ToolbarBinding object from slot 13 rather than as a
        // View.
        super(bindingComponent, root, 1
            , (FrameLayout) bindings[18]
            , (Button) bindings[12]
            , (EditText) bindings[10]
            , (EditText) bindings[6]
            , (EditText) bindings[5]
            , (PhotoView) bindings[2]
            , (PhotoView) bindings[4]
            , (PhotoView) bindings[3]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[11]
            , (ToolbarBinding) bindings[13]
            , (TextView) bindings[16]
            , (TextView) bindings[14]
            , (TextView) bindings[17]
            , (TextView) bindings[15]
            );
        this.submitButton.setTag(null);
        this.addressEdit.setTag(null);
        this.cardNoEdit.setTag(null);
        this.nameEdit.setTag(null);
        this.frontPhoto.setTag(null);
        this.backPhoto.setTag(null);
        this.handPhoto.setTag(null);
        this.educationRow.setTag(null);
        this.marriageRow.setTag(null);
        this.addressRow.setTag(null);
        this.liveTimeRow.setTag(null);
        // The root and content containers are kept privately; they only need their tags cleared.
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        setRootTag(root);
        // Sets 0x8 and invalidates the toolbar, so the first pass fills the text and the
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x8, which falls inside both the 0xa and 0xc masks, so
                // both blocks run.
                mDirtyFlags = 0x8L;
        }
        // Without this call a full invalidate would leave the included toolbar's state untouched.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the toolbar counts as pending here, even when this binding's own
        // flags are clear.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 goes to setInfo and id 4 to setFragment; any other id returns false.
        if (1 == variableId) {
            setInfo((RealNameInfoVo) variable);
        }
        else if (4 == variableId) {
            setFragment((RealNameFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfo(@Nullable RealNameInfoVo info) {
        this.info = info;
        synchronized(this) {
            // Marks only the info bit, so the next pass refreshes the text but not the listeners.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setFragment(@Nullable RealNameFragment fragment) {
        this.fragment = fragment;
        synchronized(this) {
            // Marks only the fragment bit, so the next pass reattaches the listeners but does not
            // touch the text.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock keeps a setter called during the pass
            // from being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        RealNameInfoVo info = this.info;
        java.lang.String infoUserName = null;
        java.lang.String infoUserAddress = null;
        java.lang.String infoUserCardNo = null;
        RealNameFragment fragment = this.fragment;
        RealNameBindingImpl.RealNameClickListener fragmentOnClick = null;

        // 0xa is info (0x2) plus invalidateAll (0x8). After setInfo alone, 0x2 & 0xa is 0x2, so
        // the strings are read; setFragment alone (0x4) skips this block.
        if ((dirtyFlags & 0xaL) != 0) {

                // With a null info the three strings stay null, and the edits are given null text
                // below.
                if (info != null) {
                    // read info.userName
                    infoUserName = info.getUserName();
                    // read info.userAddress
                    infoUserAddress = info.getUserAddress();
                    // read info.userCardNo
                    infoUserCardNo = info.getUserCardNo();
                }
        }

        // 0xc is fragment (0x4) plus invalidateAll (0x8); a change to info alone does not reach
        // this block.
        if ((dirtyFlags & 0xcL) != 0) {
            if (fragment != null) {
                if (clickListener == null) {
                    // The listener is created once and reused for every later fragment.
                    clickListener = new RealNameBindingImpl.RealNameClickListener();
                }
                // Non-null only when a fragment is present; otherwise the views below lose their
                // listener.
                fragmentOnClick = clickListener.setFragment(fragment);
            }
        }
        // One listener serves the submit button, the three photos and the four rows.
        if ((dirtyFlags & 0xcL) != 0) {
            this.submitButton.setOnClickListener(fragmentOnClick);
            this.frontPhoto.setOnClickListener(fragmentOnClick);
            this.backPhoto.setOnClickListener(fragmentOnClick);
            this.handPhoto.setOnClickListener(fragmentOnClick);
            this.educationRow.setOnClickListener(fragmentOnClick);
            this.marriageRow.setOnClickListener(fragmentOnClick);
            this.addressRow.setOnClickListener(fragmentOnClick);
            this.liveTimeRow.setOnClickListener(fragmentOnClick);
        }
        // Text is written only when info or invalidateAll is dirty, so setting the fragment does
        // not overwrite what the user has typed.
        if ((dirtyFlags & 0xaL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.addressEdit, infoUserAddress);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.cardNoEdit, infoUserCardNo);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameEdit, infoUserName);
        }
        // Runs the toolbar's own pending bindings within this pass; it checks its own dirty state.
        executeBindingsOn(toolbar);
    }
    // Listener Stub Implementations
    public static class RealNameClickListener implements View.OnClickListener{
        private RealNameFragment fragment;

        public RealNameClickListener setFragment(RealNameFragment fragment) {
            this.fragment = fragment;
            // A null return keeps a listener with no fragment off the views.
            return fragment == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Passes the clicked view through, so the fragment can tell the eight views apart.
            this.fragment.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): info
        flag 2 (0x4L): fragment
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
