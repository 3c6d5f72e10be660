package com.ixlelia.jbk.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ixlelia.jbk.app.App;

/**
 * 描述： 判断网络是否可用<br>
 **/
public class NetworkUtils {

    /**
     * No connectivity service or no active network counts as disconnected.
     */
    public static boolean isConnected() {
        NetworkInfo info = getActiveNetworkInfo(App.getContext());
        return info != null && info.isConnected();
    }

    @SuppressLint("MissingPermission")
    private static NetworkInfo getActiveNetworkInfo(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return null;
        }
        return manager.getActiveNetworkInfo();
    }

}
