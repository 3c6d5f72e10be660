/*
 * Holds the distribution channel and app name as static values that App.initChannel may overwrite.
 * The base URLs are per-instance fields, and App.getConfig shares a single instance of them.
 */
package com.ixlelia.jbk.app;


public class AppConfig {

    public static String channel = "android";

    /**
     * Defaults to the app_name string resource via ApiUrls, so loading this class also loads
     * ApiUrls.
     */
    public static String appName = ApiUrls.appName;

    // A run may point these at another server with -Djbk.apiBaseUrl=... and -Djbk.agreementBaseUrl=...
    public String apiBaseUrl = System.getProperty("jbk.apiBaseUrl", "https://backend.example/");
    private String agreementBaseUrl = System.getProperty("jbk.agreementBaseUrl", "http://docs.example/");

    public String getAgreementBaseUrl() {
        return agreementBaseUrl;
    }

    public String getApiBaseUrl() {
        return apiBaseUrl;
    }

    public static String getChannel() {
        return channel;
    }

    public static void setChannel(String channel) {
        AppConfig.channel = channel;
    }

    public static void setAppName(String appName) {
        AppConfig.appName = appName;
    }
}
