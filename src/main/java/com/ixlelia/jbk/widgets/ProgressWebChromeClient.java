/*
 * WebView reports progress from 0 to 100: values below 100 show the bar with that value, and 100
 * hides it, so each new load shows the bar again. onReceivedTitle forwards the title only when a
 * ToolbarHelper was given, so null is accepted for it.
 */
package com.ixlelia.jbk.widgets;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.ixlelia.jbk.util.ToolbarHelper;

/**
 * Shows the page's load progress until it completes, and puts the page title in the toolbar when
 * a helper is given.
 */
public class ProgressWebChromeClient extends WebChromeClient {
    private ProgressBar progressBar;
    private ToolbarHelper toolbarHelper;

    public ProgressWebChromeClient(ProgressBar progressBar, ToolbarHelper toolbarHelper) {
        this.progressBar = progressBar;
        this.toolbarHelper = toolbarHelper;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (newProgress >= 100) {
            progressBar.setVisibility(View.GONE);
        } else {
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setProgress(newProgress);
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        if (toolbarHelper != null)
            toolbarHelper.setTitle(title);
    }
}
