package com.ixlelia.jbk.ui.activity;

import com.ixlelia.jbk.R;
import com.ixlelia.jbk.base.BaseActivity;
import com.ixlelia.jbk.binding.ActivityContainerFullBinding;

/**
 * Shows the fragment that the "page_name" extra names over the whole screen; the fragment draws its
 * own title bar. The extras become the fragment's arguments.
 */
public class ContainerFullActivity extends BaseActivity<ActivityContainerFullBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_container_full;
    }

    @Override
    protected void initView() {
        ContainerActivity.showPage(this, binding.rootLayout.getId());
    }
}
