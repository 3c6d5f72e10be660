package com.ixlelia.jbk.util;

import android.os.Handler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

/**
 * 描述： 界面辅助工具类<br>
 **/
public class UiHelper {

    /**
     * Disables the view and counts down "60s", "59s", ... once a second, then enables it again as
     * "重新获取".
     */
    public static void startSmsCountdown(final TextView view, final int seconds) {
        final Handler handler = new Handler();
        view.setEnabled(false);
        new Runnable() {
            private int left = seconds;

            @Override
            public void run() {
                if (left > 0) {
                    view.setText(left + "s");
                    left--;
                    handler.postDelayed(this, 1000);
                } else {
                    view.setEnabled(true);
                    view.setText("重新获取");
                }
            }
        }.run();
    }

    public static void setupWebView(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
    }
}
