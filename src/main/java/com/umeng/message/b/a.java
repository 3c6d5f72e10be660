package com.umeng.message.b;

import android.annotation.SuppressLint;
import android.content.Context;

public class a {

    private Context context;
    @SuppressLint("StaticFieldLeak")
    private static a instance;
    private static com.umeng.message.common.a.a tagManager;

    private static final String TAG = "com.umeng.message.b.a";

    private a(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Synchronized so that concurrent first calls build only one instance. Later calls ignore
     * their context argument.
     */
    public synchronized static a bX(Context context) {
        if (instance == null) {
            instance = new a(context.getApplicationContext());

            // The tag manager implementation is loaded by reflection
            try {
                // On any failure the exception is only printed. instance is already set by then, so tagManager
                // stays null and the load is never retried.
                tagManager = (com.umeng.message.common.a.a) Class.forName("com.umeng.message.common.impl.json.JTagManager")
                        .getConstructor(Context.class)
                        .newInstance(context);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return instance;
    }
}
