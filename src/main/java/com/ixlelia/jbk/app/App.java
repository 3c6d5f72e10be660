/*
 * Application entry point that sets the static instance, then wires toast support and the
 * distribution channel into AppConfig. It also decides login state from stored preferences and
 * drives logout. The static getContext, getAppName and getConfig helpers all rely on onCreate
 * having set instance first.
 */
package com.ixlelia.jbk.app;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.meituan.android.walle.WalleChannelReader;
import com.ixlelia.jbk.R;
import com.ixlelia.jbk.event.LogoutEvent;
import com.ixlelia.jbk.ui.activity.ContainerFullActivity;
import com.ixlelia.jbk.ui.activity.MainActivity;
import com.ixlelia.jbk.util.AppInstallUtil;
import com.ixlelia.jbk.util.PreferencesUtils;
import com.ixlelia.jbk.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

public class App extends Application {

    public static App instance;

    public static String updateUrl = "";
    public static String serviceUrl = "";

    private static AppConfig config;

    public static MainActivity mainActivity;

    public static boolean hasNewVersion = false;

    @Override
    public void onCreate() {
        super.onCreate();
        // Must come before the init calls, since they reach the context through instance.
        instance = this;
        initLibs();
        initServices();
        initCore();
    }

    private void initLibs() {

    }

    private void initServices() {
        ToastUtils.init(getContext());
        initChannel();
    }

    private void initChannel() {
        // Falls back to the current AppConfig channel when the package carries none. The optional
        // "name" entry overrides the app name, and empty values leave AppConfig unchanged.
        String channel = WalleChannelReader.getChannel(getApplicationContext(), AppConfig.getChannel());
        String appName = "";
        Map<String, String> data = WalleChannelReader.getChannelInfoMap(getApplicationContext());
        if (data != null && data.size() > 0) {
            appName = data.get("name");
        }


        if (!TextUtils.isEmpty(channel)) {
            AppConfig.setChannel(channel);
        }
        if (!TextUtils.isEmpty(appName)) {

            AppConfig.setAppName(appName);
        }


        Log.i("当前渠道", channel);
    }

    private void initCore() {

    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }

    public static String getAppName() {
        return getContext().getResources().getString(R.string.app_name);
    }

    /**
     * Lazily creates one shared AppConfig so every caller reads the same base URLs.
     */
    public static AppConfig getConfig() {
        if (config == null) {
            config = new AppConfig();
        }
        return config;
    }

    /**
     * Logged in means a non-empty "token" preference; an empty or missing token counts as logged
     * out.
     */
    public boolean isLoggedIn() {
        String token = PreferencesUtils.getString("token");
        return !TextUtils.isEmpty(token);
    }

    /**
     * Clears stored credentials before posting LogoutEvent, so subscribers already see the
     * logged-out state. It then opens the full-screen container on CheckPhoneFragment, titled with
     * the app name.
     */
    public void logout() {
        clearLoginData();


        EventBus.getDefault().post(new LogoutEvent());

        Bundle b = new Bundle();
        b.putString("page_title", getContext().getResources().getString(R.string.app_name));
        b.putString("page_name", "CheckPhoneFragment");
        AppInstallUtil.startActivity(ContainerFullActivity.class, b);

    }

    public void clearLoginData() {
        PreferencesUtils.remove("token");
        PreferencesUtils.remove("select_device");
        PreferencesUtils.remove("password");

    }
}
