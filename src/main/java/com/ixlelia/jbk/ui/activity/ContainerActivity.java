package com.ixlelia.jbk.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.ixlelia.jbk.R;
import com.ixlelia.jbk.base.BaseActivity;
import com.ixlelia.jbk.binding.ContainerBinding;
import com.ixlelia.jbk.binding.ToolbarBinding;

import java.util.HashMap;
import java.util.Map;

/**
 * Shows the fragment that the "page_name" extra names below a toolbar titled with "page_title";
 * the extras become the fragment's arguments.
 */
public class ContainerActivity extends BaseActivity<ContainerBinding> {

    /** Page names that callers use for a fragment of another class name. */
    private static final Map<String, String> PAGES = new HashMap<>();
    private static final String[] PACKAGES = {"com.ixlelia.jbk.ui.fragment.", "com.ixlelia.jbk.ui.fragment.order.",
            "com.ixlelia.jbk.ui.fragment.info."};

    static {
        PAGES.put("CheckPhoneFragment", "LoginNewFragment");
        PAGES.put("WebPageFragment", "WebNewFragment");
        PAGES.put("PayPwdSmsFragment", "PwdSmsFragment");
        PAGES.put("SetPwdSuccessFragment", "SuccessFragment");
        PAGES.put("OperatorSuccessFragment", "SuccessFragment");
        PAGES.put("SubmitOrderSuccessFragment", "SuccessFragment");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_container;
    }

    @Override
    protected ToolbarBinding getTitleBarBinding() {
        return binding.titleBar;
    }

    @Override
    protected void initView() {
        titleBarHelper.setTitle(getIntent().getStringExtra("page_title"));
        showPage(this, binding.container.getId());
    }

    /**
     * Adds the fragment named by the activity's "page_name" extra into the view with containerId,
     * once: after a recreation the fragment manager restores it.
     */
    static void showPage(BaseActivity activity, int containerId) {
        if (activity.getSupportFragmentManager().findFragmentById(containerId) != null) {
            return;
        }
        Bundle extras = activity.getIntent().getExtras();
        String pageName = extras.getString("page_name");
        String className = PAGES.containsKey(pageName) ? PAGES.get(pageName) : pageName;
        for (String pkg : PACKAGES) {
            try {
                Fragment fragment = (Fragment) Class.forName(pkg + className).newInstance();
                fragment.setArguments(extras);
                activity.getSupportFragmentManager().beginTransaction().add(containerId, fragment).commit();
                return;
            } catch (ClassNotFoundException e) {
                // not in this package
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException("No page " + pageName);
    }
}
