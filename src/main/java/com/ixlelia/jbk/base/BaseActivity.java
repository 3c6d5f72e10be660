/*
 * Base for data-bound activities. onCreate inflates the layout from getLayoutId, registers with
 * ActivityStack, builds the optional toolbar and then calls initView; onDestroy dismisses the
 * shared progress dialog and unregisters. Runtime permission requests go through one stored
 * PermissionCallback using request code 1, and a dialog can send the user to app settings. Back
 * presses go to BackPressHelper first.
 */
package com.ixlelia.jbk.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.ixlelia.jbk.app.ActivityStack;
import com.ixlelia.jbk.app.App;
import com.ixlelia.jbk.binding.ToolbarBinding;
import com.ixlelia.jbk.event.PermissionCallback;
import com.ixlelia.jbk.util.ToolbarHelper;
import com.ixlelia.jbk.widgets.AlertFragmentDialog;
import com.ixlelia.jbk.widgets.BackPressHelper;
import com.ixlelia.jbk.widgets.ProgressDialogHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import library.utils.ScreenUtils;


/**
 * T is the binding class generated for the layout that getLayoutId returns.
 */
public abstract class BaseActivity<T extends ViewDataBinding> extends RxAppCompatActivity {

    public Context mContext;
    public BaseActivity activity;

    protected T binding;

    protected ToolbarHelper titleBarHelper;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is set before initTitleBar and initView, so subclass overrides of
        // getTitleBarBinding and initView can read it.
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        mContext = this;
        activity = this;

        ActivityStack.getInstance().push(this);
        initTitleBar();
        initView();
    }

    /**
     * Status bar setup always runs. The toolbar helper and status bar spacing are added only when
     * a subclass returns a toolbar binding.
     */
    private void initTitleBar() {
        ScreenUtils.initStatusBar(this);
        ToolbarBinding toolbarBinding = getTitleBarBinding();
        if (toolbarBinding == null) {
            return;
        }
        titleBarHelper = new ToolbarHelper(this, toolbarBinding);
        asyncLoadStatusBar(toolbarBinding.toolbar);
    }

    public void asyncLoadStatusBar(final View view) {
        applyStatusBarPadding(view, false);
    }

    // Grows the view by the status bar height once it has been measured
    public void applyStatusBarPadding(final View view, final boolean skipPadding) {
        // Posting defers the work until after layout, when getMeasuredHeight is valid. For
        // example, a 56 px toolbar with a 24 px status bar becomes 80 px tall with 24 px top
        // padding, so its content sits below the bar.
        view.post(new Runnable() {
            @Override
            public void run() {
                int h = view.getMeasuredHeight();
                // Only these three parent types get the new height. Each uses full width with
                // fresh layout params, dropping earlier margins or rules. Views under other
                // parents keep their size but still get the padding.
                if (view.getParent() instanceof LinearLayout) {
                    view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h + ScreenUtils.getStatusBarHeight(mContext)));
                } else if (view.getParent() instanceof RelativeLayout) {
                    view.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h + ScreenUtils.getStatusBarHeight(mContext)));
                } else if (view.getParent() instanceof FrameLayout) {
                    view.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h + ScreenUtils.getStatusBarHeight(mContext)));
                }
                // With skipPadding the view grows taller but keeps its own top padding.
                if (!skipPadding) {
                    view.setPadding(view.getPaddingLeft(), ScreenUtils.getStatusBarHeight(mContext), view.getPaddingRight(), view.getPaddingBottom());
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the shared progress dialog so it does not remain after this activity is gone.
        ProgressDialogHelper.dismiss();
        ActivityStack.getInstance().pop(this);
    }

    public abstract int getLayoutId();

    /**
     * Subclasses return their toolbar binding to get a ToolbarHelper and status bar spacing; null
     * skips both.
     */
    protected ToolbarBinding getTitleBarBinding() {
        return null;
    }

    protected abstract void initView();

    public void navigateTo(Class<?> clazz) {
        navigateTo(clazz, null);
    }

    /**
     * A null bundle starts the activity with no extras.
     */
    public void navigateTo(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(this, clazz);
        if (bundle != null)
            intent.putExtras(bundle);
        startActivity(intent);
    }


    /**
     * Only one callback is kept, so a new checkPermissions call made before the previous result
     * arrives replaces the earlier callback.
     */
    private PermissionCallback permissionCallback;

    /**
     * Collects only the permissions that are currently denied. If there are none, or the device
     * runs below Android M, onGranted runs at once. Otherwise the denied ones are requested with
     * code 1, and the answer arrives in onRequestPermissionsResult.
     */
    public void checkPermissions(String[] permissions, PermissionCallback callback) {
        permissionCallback = callback;
        List<String> checkPermissionList = new ArrayList<>();
        for (int i = 0; i < permissions.length; ++i) {
            String permission = permissions[i];
            int result = ContextCompat.checkSelfPermission(this, permission);
            if (result == PackageManager.PERMISSION_DENIED) {
                checkPermissionList.add(permission);
            }
        }
        if (!checkPermissionList.isEmpty() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ActivityCompat.requestPermissions(this, checkPermissionList.toArray(new String[checkPermissionList.size()]), 1);
        } else {
            permissionCallback.onGranted();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // refusedByUser stays true only if no denied permission may still show a rationale. For
        // example, denying CAMERA while its rationale is still allowed gives onDenied([CAMERA],
        // false).
        if (requestCode == 1) {
            List<String> failPermissions = new ArrayList<>();
            boolean refusedByUser = true;
            for (int i = 0; i < grantResults.length; i++) {
                int result = grantResults[i];
                String permissionName = permissions[i];
                if (result == PackageManager.PERMISSION_DENIED) {
                    failPermissions.add(permissions[i]);
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissionName)) {
                        refusedByUser = false;
                    }
                }

            }
            if (failPermissions.isEmpty()) {
                // If onGranted throws a RuntimeException, every requested permission is reported
                // as denied, with alwaysRefused set to true.
                try {
                    permissionCallback.onGranted();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    permissionCallback.onDenied(Arrays.asList(permissions), true);
                }
            } else {
                permissionCallback.onDenied(failPermissions, refusedByUser);
            }
        }
    }

    /**
     * An empty reason falls back to a default message naming the app. With showOnly, the negative
     * button finishes this activity; otherwise the button has no callback attached.
     */
    public void showPermissionDialog(String deniedReason, boolean showOnly) {
        if (TextUtils.isEmpty(deniedReason)) {
            deniedReason = "\"" + App.getAppName() + "\"" + "缺少必要权限";
        }
        AlertFragmentDialog.Builder builder = new AlertFragmentDialog.Builder(this);
        if (showOnly) {
            builder.setNegativeText("退出").setNegativeCallback(new AlertFragmentDialog.NegativeCallback() {
                @Override
                public void onNegativeClick() {
                    finish();
                }
            });
        } else {
            builder.setNegativeText("取消");
        }
        builder.setContent(deniedReason + "\n请手动授予\"" + App.getAppName() + "\"访问您的权限")
                .setPositiveText("去设置").setPositiveCallback(new AlertFragmentDialog.PositiveCallback() {
            @Override
            public void onPositiveClick() {
                // Opens this app's system details page, where permissions can be granted by hand.
                Intent localIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                localIntent.setData(Uri.parse("package:" + getPackageName()));
                startActivity(localIntent);
            }
        }).show();
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs only when BackPressHelper reports that it did not handle
        // the press.
        if (!BackPressHelper.handleActivityBackPress(this))
            super.onBackPressed();
    }

}
