/*
 * Forwards every layout lookup to a DataBinderMapperImpl that it creates on first use. Each public
 * call goes through impl(), which builds the delegate once and then reuses it, so one mapper
 * instance holds one delegate. The class keeps no layout table of its own.
 */
package android.databinding;

import android.view.View;

import com.ixlelia.jbk.DataBinderMapperImpl;

/**
 * Per-app class that the data binding compiler generates and DataBindingUtil creates. It hands
 * each call to the app's DataBinderMapperImpl, which extends it and overrides the layout calls.
 */
public class DataBinderMapper {

    /** Read by ViewDataBinding as it loads; the app's minSdkVersion. */
    public static final int TARGET_MIN_SDK = 19;

    private DataBinderMapper impl;

    private DataBinderMapper impl() {
        // DataBinderMapperImpl is a DataBinderMapper too: making one here for it would recurse.
        if (impl == null) {
            impl = new DataBinderMapperImpl();
        }
        return impl;
    }

    /**
     * Single-root layouts use this overload. The View[] overload below serves layouts with several
     * roots, such as merge layouts. Both pass layoutId through unchanged.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        return impl().getDataBinder(bindingComponent, view, layoutId);
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return impl().getDataBinder(bindingComponent, views, layoutId);
    }

    public int getLayoutId(String tag) {
        return impl().getLayoutId(tag);
    }

    public String convertBrIdToString(int id) {
        // The bindings use their variable ids as plain numbers; no BR names are kept.
        return this instanceof DataBinderMapperImpl ? null : impl().convertBrIdToString(id);
    }
}
