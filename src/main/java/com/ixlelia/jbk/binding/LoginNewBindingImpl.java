/*
 * Connects the login layout to a LoginNewFragment. The public constructor collects fourteen views
 * into a slot array, and the private one casts each slot into the matching base-class field.
 * setFragment and invalidateAll set bits in dirtyFlags under the instance lock and schedule a
 * rebind. executeBindings consumes the bits and sets one shared listener on nine views, so each of
 * their clicks reaches the fragment's onClick(View).
 */
package com.ixlelia.jbk.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixlelia.jbk.R;
import com.ixlelia.jbk.ui.fragment.LoginNewFragment;

public class LoginNewBindingImpl extends LoginNewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.et_phone, 10);
        sViewsWithIds.put(R.id.et_code, 11);
        sViewsWithIds.put(R.id.iv_code, 12);
        sViewsWithIds.put(R.id.et_verificationcode, 13);
    }

    /**
     * One instance is kept across binds and shared by all nine views, so a rebind only changes its
     * target fragment.
     */
    private LoginNewOnClickListener clickListener;

    /**
     * 0x1 means the fragment changed and 0x2 means rebind everything. The constructor's
     * invalidateAll replaces this all-ones start value with 0x2.
     */
    private long dirtyFlags = -1L;

    public LoginNewBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent,
                               @NonNull View root) {
        // Fourteen slots, matching the highest index 13 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private LoginNewBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root,
                                Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[5]
                , (EditText) bindings[11]
                , (EditText) bindings[10]
                , (EditText) bindings[13]
                , (RelativeLayout) bindings[0]
                , (ImageView) bindings[1]
                , (ImageView) bindings[7]
                , (ImageView) bindings[12]
                , (LinearLayout) bindings[8]
                , (RelativeLayout) bindings[6]
                , (TextView) bindings[2]
                , (TextView) bindings[9]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
        );
        // Clears the binding tags on exactly the ten tag-located views (slots 0 to 9). The four
        // id-located views keep their tags untouched.
        this.loginButton.setTag(null);
        this.rootLayout.setTag(null);
        this.clearIcon.setTag(null);
        this.closeIcon.setTag(null);
        this.codeLayout.setTag(null);
        this.captchaPanel.setTag(null);
        this.sendCodeText.setTag(null);
        this.okText.setTag(null);
        this.protocolText.setTag(null);
        this.agreeText.setTag(null);
        setRootTag(root);
        // Ensures the first pass runs with bit 0x2, so every listener is set (to null if no
        // fragment is bound yet).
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
            // Non-zero means a setter or invalidation has not yet been applied.
            return dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist here (the local field count is 0), so field changes never
        // cause a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 4 is accepted, as the fragment. Anything else returns false and is
        // ignored.
        if (4 == variableId) {
            setFragment((LoginNewFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable LoginNewFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Announces property id 4 to this binding's observers before the rebind happens.
        notifyPropertyChanged(4);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and reset under the lock, so updates arriving during this pass stay pending
            // rather than vanishing.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LoginNewOnClickListener fragmentOnClickAndroidViewViewOnClickListener = null;
        LoginNewFragment fragment = this.fragment;

        // Mask 0x3 fires for a fragment change or a full invalidation.
        if ((dirtyFlags & 0x3L) != 0) {

            if (fragment != null) {
                // the listener instance is reused across rebinds
                if (this.clickListener == null) {
                    this.clickListener = new LoginNewOnClickListener();
                }
                // Because of the null check above, this returns the shared listener itself.
                fragmentOnClickAndroidViewViewOnClickListener = this.clickListener.setFragment(fragment);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // For example, setFragment(f) sets 0x1, and 0x1 & 0x3 is non-zero, so all nine calls
            // below attach the shared listener. setFragment(null) instead attaches null to all
            // nine.
            this.loginButton.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.clearIcon.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.closeIcon.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.codeLayout.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.captchaPanel.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.sendCodeText.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.okText.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.protocolText.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.agreeText.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
        }
    }

    public static class LoginNewOnClickListener implements android.view.View.OnClickListener {
        private LoginNewFragment fragment;

        public LoginNewOnClickListener setFragment(LoginNewFragment fragment) {
            this.fragment = fragment;
            // Null for a null fragment, so callers never attach a listener without a target.
            return fragment == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // All nine views arrive here, so the fragment distinguishes them by the View argument.
            this.fragment.onClick(arg0);
        }
    }
}
