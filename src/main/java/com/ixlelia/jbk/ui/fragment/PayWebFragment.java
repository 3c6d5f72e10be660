package com.ixlelia.jbk.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import com.ixlelia.jbk.R;
import com.ixlelia.jbk.binding.FragmentWebBinding;
import com.ixlelia.jbk.binding.ToolbarBinding;
import com.ixlelia.jbk.event.PaySuccessEvent;
import com.ixlelia.jbk.base.BaseFragment;
import com.ixlelia.jbk.util.AppInstallUtil;
import com.ixlelia.jbk.util.ToastUtils;
import com.ixlelia.jbk.util.UiHelper;
import com.ixlelia.jbk.http.HttpManager;
import com.ixlelia.jbk.widgets.ProgressWebChromeClient;
import com.ixlelia.jbk.widgets.CustomWebViewClient;
import com.ixlelia.jbk.widgets.StatusBarUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 支付链接页面，处理支付宝支付
 */

public class PayWebFragment extends BaseFragment<FragmentWebBinding> implements View.OnClickListener {
    private String title;
    private String url;
    private boolean hideBack;

    @Override
    protected ToolbarBinding getTitleBarBinding() {
        return binding.mTitleBar;
    }

    @Override
    protected void initView() {
        StatusBarUtils.setStatusBarTransparent(activity);
        readArguments();
        initTitleBar();
        setupWebView();
        loadUrl();
    }


    /**
     * The fragment must be created with arguments, since getArguments() is used here without a
     * null check.
     */
    private void readArguments() {
        Bundle bundle = getArguments();
        title = bundle.getString("page_title");
        url = bundle.getString("url");
        hideBack = bundle.getBoolean("isHideBack", false);
    }

    private void initTitleBar() {
        if (!TextUtils.isEmpty(title)) {
            titleBarHelper.setTitleWithAction(title, this);
        }
    }

    private void setupWebView() {
        UiHelper.setupWebView(binding.mWebView);
        binding.mWebView.setWebViewClient(new CustomWebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {//shouldOverrideUrlLoading方法用来处理拦截到的请求，如果返回true，则拦截网页加载，如果返回false，则允许网页加载。
                if (!TextUtils.isEmpty(url)) {
                    if (url.contains("fuiou/suc")) {
                        EventBus.getDefault().post(new PaySuccessEvent());
                        activity.finish();
                        return true;
                    } else if (url.contains("fuiou/fail")) {
                        activity.finish();
                        return true;
                    }
                    //拦截支付宝支付
                    if (url.contains("alipays://platformapi")) {
                        // With the app installed, the link opens outside the WebView and the page
                        // closes. Without it, a toast is shown, the activity is finished, and the
                        // URL still goes on to the default handling below.
                        if (AppInstallUtil.isAlipayInstalled(activity)) {
                            Intent intentAlipay = new Intent(Intent.ACTION_VIEW,
                                    Uri.parse(url));
                            startActivity(intentAlipay);
                            activity.finish();
                            return true;
                        } else {
                            ToastUtils.showToast("请先安装支付宝APP");
                            activity.finish();
                        }
                    }
                }

                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        // The title bar helper is passed only when no title argument was given; with a fixed
        // title, null is passed instead.
        binding.mWebView.setWebChromeClient(new ProgressWebChromeClient(binding.mProgressBar, TextUtils.isEmpty(title) ? titleBarHelper : null));
    }

    private void loadUrl() {
        // The extra headers go with this first request; later navigations inside the page are made
        // by the WebView itself.
        binding.mWebView.loadUrl(url, HttpManager.getHeaders());
    }

    @Override
    public void onClick(View view) {
        // Back steps through the page history first, so a user several steps into the payment flow
        // returns to earlier steps before leaving.
        if (view.getId() == R.id.tv_left) {
            if (binding.mWebView.canGoBack()) {
                binding.mWebView.goBack();
            } else {
                activity.finish();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_web;
    }
}
