/*
 * Binds the web-page fragment layout. The constructor locates the views once through mapBindings
 * and runs invalidateAll. Its only variable is the WebNewFragment: setFragment or setVariable(4,
 * ...) stores it, ORs bit 0x1 into the dirty flags and requests a rebind. executeBindings then
 * takes and clears the flags under the lock and gives the back icon a listener that forwards
 * clicks to the fragment's onClick. No values are bound to the title, progress bar or web view
 * here.
 */
package com.ixlelia.jbk.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixlelia.jbk.R;
import com.ixlelia.jbk.ui.fragment.WebNewFragment;

/**
 * Slot map: 0 is the root, 1 the back icon (found by tag), and 2, 3 and 4 the title, progress bar
 * and web view (found by id).
 */
public class FragmentWebNewBindingImpl extends FragmentWebNewBinding {

    /**
     * Null because the layout includes no other layouts, so mapBindings creates no nested
     * bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array mapBindings returns; the views listed here carry
     * no binding tag and are found by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.progress_bar, 3);
        sViewsWithIds.put(R.id.web_view, 4);
    }

    /**
     * Guarded by synchronized(this) in every method that reads or writes it.
     */
    private long mDirtyFlags;

    public FragmentWebNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // 5 is the size of the slot array, covering indexes 0 to 4.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5,
                sIncludes, sViewsWithIds));
    }
    private FragmentWebNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 0 means no observable objects are tracked, which matches
        // onFieldChange always returning false. The casts follow the base constructor's parameter
        // order, so slot 3 comes before slot 2.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[0]
                , (ImageView) bindings[1]
                , (ProgressBar) bindings[3]
                , (TextView) bindings[2]
                , (WebView) bindings[4]
        );
        // The -1 is replaced at once by invalidateAll, which leaves only bit 0x2 set.
        this.mDirtyFlags = -1L;
        // Clears the binding tags that mapBindings used to find these views, so nothing else reads
        // them as binding markers.
        this.layoutRoot.setTag(null);
        this.ivBack.setTag(null);
        // Links this binding to the root view so it can be looked up again from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means rebind everything, while setFragment sets bit 0x1. executeBindings
                // tests the mask 0x3, so either bit triggers it.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings instead of running it at once, so several changes can share
        // one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings pass, and again after each
            // setter or invalidateAll.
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
        // Reads the field once, so both checks in this pass use the same fragment even if
        // setFragment runs meanwhile.
        WebNewFragment fragment = this.fragment;

        // One listener instance is reused across rebinds, and withFragment only repoints it. With
        // a null fragment this stays null and the back icon's listener is cleared.
        FragmentClickListener fragmentOnClickAndroidViewViewOnClickListener = null;
        if ((dirtyFlags & 0x3L) != 0) {
            if (fragment != null) {
                // read fragment::onClick
                fragmentOnClickAndroidViewViewOnClickListener = (((fragmentClickListener == null) ? (fragmentClickListener = new FragmentClickListener()) : fragmentClickListener).withFragment(fragment));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs even when the listener is null, so clearing the fragment also removes the
            // listener left by an earlier pass.
            this.ivBack.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class FragmentClickListener implements android.view.View.OnClickListener{
        private WebNewFragment fragment;

        public FragmentClickListener withFragment(WebNewFragment fragment) {
            this.fragment = fragment;
            // Returning null for a null fragment makes the caller clear the click listener instead
            // of installing one with nothing to call.
            return (fragment == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // This listener is only installed for a non-null fragment, and withFragment returns
            // null otherwise.
            this.fragment.onClick(arg0);
        }
    }
    /**
     * Created lazily on the first pass that has a fragment.
     */
    private FragmentClickListener fragmentClickListener;
    @Override
    public void setFragment(@Nullable WebNewFragment fragment) {
        this.fragment = fragment;
        synchronized(this) {
            // The bit is OR-ed in, so a pending full rebind (0x2) is kept.
            mDirtyFlags |= (0x1L);
        }
        // 4 is the same property id that setVariable accepts for the fragment.
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so changes inside the fragment never trigger a rebind here; only
        // setFragment does.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 4 is accepted. Any other id returns false and leaves the binding
        // unchanged.
        if (4 == variableId) {
            setFragment((WebNewFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
