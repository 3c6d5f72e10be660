package com.ixlelia.jbk.util;

import com.ixlelia.jbk.app.App;

import net.grandcentrix.tray.AppPreferences;

/**
 * 描述： AppPreferences保存工具类<br>
 **/
public class PreferencesUtils {

    /**
     * Created lazily on first use with the application context and reused afterwards.
     */
    private static AppPreferences preferences;

    public static String getString(String key) {
        // A missing key yields "", not null.
        return getPreferences().getString(key, "");
    }

    public static void putString(String key, String value) {
        getPreferences().put(key, value);
    }

    public static void remove(String key) {
        getPreferences().remove(key);
    }

    public static AppPreferences getPreferences() {
        if (preferences == null) {
            preferences = new AppPreferences(App.getContext());
        }
        return preferences;
    }
}
