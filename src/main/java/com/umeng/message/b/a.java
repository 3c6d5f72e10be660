package com.umeng.message.b;

import android.annotation.SuppressLint;
import android.content.Context;

public class a {

    private Context Io;
    @SuppressLint("StaticFieldLeak")
    private static a Wd;
    private static com.umeng.message.common.a.a We;

    private static final String a = "com.umeng.message.b.a";

    private a(Context context) {
        this.Io = context.getApplicationContext();
    }

    /**
     * Synchronized so that concurrent first calls build only one instance. Later calls ignore
     * their context argument.
     */
    public synchronized static a bX(Context context) {
        if (Wd == null) {
            Wd = new a(context.getApplicationContext());

            // The tag manager implementation is loaded by reflection
            try {
                // On any failure the exception is only printed. Wd is already set by then, so We
                // stays null and the load is never retried.
                We = (com.umeng.message.common.a.a) Class.forName("com.umeng.message.common.impl.json.JTagManager")
                        .getConstructor(Context.class)
                        .newInstance(context);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return Wd;
    }
}
