/*
 * Both branches return true, so the WebView never follows a link by itself: http and https pages
 * are loaded again by hand with HttpManager's headers, and every other scheme becomes an
 * ACTION_VIEW intent.
 */
package com.ixlelia.jbk.widgets;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixlelia.jbk.http.HttpManager;

/**
 * Keeps http(s) links in the WebView, with the app's headers; other schemes go to whichever app
 * handles them.
 */
public class CustomWebViewClient extends WebViewClient {
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith("http://") || url.startsWith("https://")) {
            view.loadUrl(url, HttpManager.getHeaders());
            return true;
        }
        Context context = view.getContext();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // The context may not be an Activity, and starting an activity from a non-Activity context
        // needs NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Without this check startActivity would throw for a scheme no app handles; such a link is
        // simply dropped.
        if (intent.resolveActivity(context.getPackageManager()) != null)
            context.startActivity(intent);
        return true;
    }
}
