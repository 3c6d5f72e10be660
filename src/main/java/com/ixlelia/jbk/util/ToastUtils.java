package com.ixlelia.jbk.util;

import android.content.Context;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

/**
 * 描述： Toast工具类<br>
 **/
public class ToastUtils {

    /**
     * One Toast is reused, so a new message replaces the one on screen instead of queuing behind
     * it.
     */
    private static Toast toast;

    private static Context mContext;

    /**
     * Must be called before showToast. The application context is kept so no Activity is held.
     */
    public static void init(Context context) {
        mContext = context.getApplicationContext();
    }

    public static void showToast(final String message) {
        if (Looper.getMainLooper().equals(Looper.myLooper())) {
            showToastInternal(message);
        } else {
            // Calls from other threads hand the message over with AndroidSchedulers.mainThread()
            // instead of touching the Toast directly.
            Observable.just(message).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
                @Override
                public void accept(String s) {
                    showOnMainThread(s);
                }

                public void showOnMainThread(String message) {
                    showToastInternal(message);
                }
            });
        }
    }

    public static void showToastInternal(String message) {
        if (toast == null) {
            toast = Toast.makeText(mContext, message, Toast.LENGTH_SHORT);
            // Gravity is set only when the Toast is first created.
            toast.setGravity(Gravity.CENTER, 0, 0);
        } else {
            toast.setText(message);
        }
        toast.show();
    }

}
