package com.ixlelia.jbk.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.ixlelia.jbk.app.App;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 描述： 设备与安装信息工具类<br>
 **/
public class AppInstallUtil {

    /**
     * Starts from the application context, so the activity gets a new task.
     */
    public static void startActivity(Class<?> clazz, Bundle bundle) {
        Context context = App.getContext();
        Intent intent = new Intent(context, clazz);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void updateClearIcon(ImageView clearIcon, String text) {
        clearIcon.setVisibility(TextUtils.isEmpty(text) ? View.INVISIBLE : View.VISIBLE);
    }

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    /**
     * e.g. {"model":"MI 8","brand":"Xiaomi","osVersion":"9","deviceId":"..."}
     */
    public static String getDeviceInfo(Context context) {
        Map<String, String> info = new LinkedHashMap<>();
        info.put("model", Build.MODEL);
        info.put("brand", Build.BRAND);
        info.put("osVersion", Build.VERSION.RELEASE);
        info.put("deviceId", getDeviceId(context));
        return new Gson().toJson(info);
    }

    /**
     * 6 to 20 letters and digits, with at least one of each.
     */
    public static boolean isValidPassword(String password) {
        return password.matches("(?=.*[A-Za-z])(?=.*\\d)[A-Za-z\\d]{6,20}");
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static boolean isAlipayInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.eg.android.AlipayGphone", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void setViewSize(View view, int width, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = width;
        params.height = height;
        view.setLayoutParams(params);
    }
}
