/*
 * Base for data-bound fragments hosted by a BaseActivity. onCreateView inflates the layout, builds
 * the optional toolbar using the host's status bar spacing, then calls initView. Permission checks
 * go to the host's single stored callback, and onVisibleRefresh fires on every resume after the
 * first.
 */
package com.ixlelia.jbk.base;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.trello.rxlifecycle2.components.support.RxFragment;
import com.ixlelia.jbk.binding.ToolbarBinding;
import com.ixlelia.jbk.event.PermissionCallback;
import com.ixlelia.jbk.util.ToolbarHelper;
import com.ixlelia.jbk.widgets.BackPressHelper;

public abstract class BaseFragment<T extends ViewDataBinding> extends RxFragment implements BackPressHelper.BackPressHandler {

    protected boolean isFirstResume = true;

    protected Context mContext;
    protected View mView;
    protected BaseActivity activity;

    protected T binding;

    protected ToolbarHelper titleBarHelper;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        mContext = getContext();
        // The cast requires the host to be a BaseActivity, since toolbar setup and permission
        // checks call into it.
        activity = (BaseActivity) getActivity();
        mView = binding.getRoot();

        initTitleBar();
        initView();

        return mView;
    }

    private void initTitleBar() {
        ToolbarBinding toolbarBinding = getTitleBarBinding();
        if (toolbarBinding == null) {
            return;
        }
        titleBarHelper = new ToolbarHelper(activity, toolbarBinding);
        activity.asyncLoadStatusBar(toolbarBinding.toolbar);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The first resume follows view creation, so only later ones refresh
        if (isFirstResume) {
            isFirstResume = false;
        } else {
            onVisibleRefresh();
        }
    }

    protected abstract int getLayoutId();

    protected void onVisibleRefresh() {
    }

    protected ToolbarBinding getTitleBarBinding() {
        return null;
    }

    protected abstract void initView();

    /**
     * Results arrive in the host's onRequestPermissionsResult, and this callback replaces any
     * pending one the host holds.
     */
    public void checkPermissions(String[] permissions, PermissionCallback callback) {
        activity.checkPermissions(permissions, callback);
    }


    public void navigateTo(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(mContext, clazz);
        if (bundle != null)
            intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public boolean onBackPressed() {
        // Tells the caller whether BackPressHelper handled the press for this fragment.
        return BackPressHelper.handleFragmentBackPress(this);
    }

}
