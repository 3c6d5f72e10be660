/*
 * Builds payment and agreement page addresses once, when the class loads, from the shared
 * AppConfig. Later changes to the config's base URLs don't reach these constants.
 */
package com.ixlelia.jbk.app;


public class ApiUrls {



    public final static String appName  = App.getAppName();


    /**
     * Ends in "?" so callers append query parameters directly.
     */
    public static final String baoFooPayUrl = App.getConfig().getApiBaseUrl() + "baoFooPay/userPay?";

    public static final String huichaoPayUrl = App.getConfig().getApiBaseUrl() + "huichao/userPay?";


    public static final String userAgreementUrl = App.getConfig().getAgreementBaseUrl() + "%E7%94%A8%E6%88%B7%E6%9C%8D%E5%8A%A1%E5%8D%8F%E8%AE%AE.html";
    public static final String privacyPolicyUrl = App.getConfig().getAgreementBaseUrl() + "%E7%94%A8%E6%88%B7%E9%9A%90%E7%A7%81%E6%8E%88%E6%9D%83%E5%8D%8F%E8%AE%AE.html";

}
