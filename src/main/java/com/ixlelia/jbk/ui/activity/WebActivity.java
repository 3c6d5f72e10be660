package com.ixlelia.jbk.ui.activity;

import android.view.View;

import com.ixlelia.jbk.R;
import com.ixlelia.jbk.base.BaseActivity;
import com.ixlelia.jbk.binding.OperatorBinding;
import com.ixlelia.jbk.binding.ToolbarBinding;
import com.ixlelia.jbk.http.HttpManager;
import com.ixlelia.jbk.util.UiHelper;
import com.ixlelia.jbk.widgets.CustomWebViewClient;
import com.ixlelia.jbk.widgets.ProgressWebChromeClient;

/**
 * 运营商认证页面，打开"url"
 */
public class WebActivity extends BaseActivity<OperatorBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_operator;
    }

    @Override
    protected ToolbarBinding getTitleBarBinding() {
        return binding.titleBar;
    }

    @Override
    protected void initView() {
        titleBarHelper.setTitleWithAction("运营商认证", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        UiHelper.setupWebView(binding.webView);
        binding.webView.setWebViewClient(new CustomWebViewClient());
        //标题固定, 网页的title不放入titlebar
        binding.webView.setWebChromeClient(new ProgressWebChromeClient(binding.progressBar, null));
        binding.webView.loadUrl(getIntent().getStringExtra("url"), HttpManager.getHeaders());
    }

    @Override
    public void onBackPressed() {
        // 先在网页历史中后退
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
