/*
 * Shows the web page named by the "url" argument, sending the app's HTTP headers and bypassing the
 * cache, with a progress bar tied to loading. The page's own title goes to the title bar only when
 * no "page_title" argument was given. initView reads arguments first, because the title decides
 * how the chrome client is set up, and installs the clients before loading. The back icon steps
 * back through the page history and closes the activity only when there is none.
 */
package com.ixlelia.jbk.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;

import com.ixlelia.jbk.R;
import com.ixlelia.jbk.base.BaseFragment;
import com.ixlelia.jbk.binding.FragmentWebNewBinding;
import com.ixlelia.jbk.http.HttpManager;
import com.ixlelia.jbk.util.UiHelper;
import com.ixlelia.jbk.widgets.CustomWebViewClient;
import com.ixlelia.jbk.widgets.ProgressWebChromeClient;
import com.ixlelia.jbk.widgets.StatusBarUtils;

public class WebNewFragment extends BaseFragment<FragmentWebNewBinding> implements View.OnClickListener {

    private String title;
    private String url;

    @Override
    protected void initView() {

        binding.setFragment(this);
        StatusBarUtils.setStatusBarTransparent(activity);

        readArguments();
        initWebView();
        loadUrl();
        initListeners();
        activity.applyStatusBarPadding(binding.layoutRoot, false);
        // The visible title comes from the activity's intent extra, separate from the argument
        // read into title.
        binding.tvTitle.setText(activity.getIntent().getStringExtra("page_title"));
    }


    private void readArguments() {
        Bundle bundle = getArguments();
        title = bundle.getString("page_title");
        url = bundle.getString("url");
    }

    private void initWebView() {

        UiHelper.setupWebView(binding.webView);
        binding.webView.setWebViewClient(new CustomWebViewClient());
        //传入了title时, 网页的title不放入titlebar
        binding.webView.setWebChromeClient(new ProgressWebChromeClient(binding.progressBar, TextUtils.isEmpty(title) ? titleBarHelper : null));
        // LOAD_NO_CACHE makes each load fetch from the network.
        binding.webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

    }

    private void loadUrl() {
        // The headers from HttpManager are attached only to this first request.
        binding.webView.loadUrl(url, HttpManager.getHeaders());
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                if (binding.webView.canGoBack()) {
                    binding.webView.goBack();
                } else {
                    activity.finish();
                }
                break;
        }
    }

    private void initListeners() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_web_new;
    }
}
