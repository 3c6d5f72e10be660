/*
 * Fills the two base URL system properties with the address of an in-process backend before the
 * app's own startup runs; the static field keeps that backend reachable.
 */
package com.ixlelia.jbk;

import com.ixlelia.jbk.app.App;

import standin.Backend;

/**
 * The app as Robolectric runs it. Unless the run names a server with -Djbk.apiBaseUrl, the first
 * start of a test run starts the stand-in backend and points the app's setting at it.
 */
public class TestApp extends App {

    static Backend backend;

    @Override
    public void onCreate() {
        if (System.getProperty("jbk.apiBaseUrl") == null) {
            // Port 0 binds any free port, which port() then reads back.
            backend = Backend.start(0);
            String base = "http://127.0.0.1:" + backend.port() + "/";
            System.setProperty("jbk.apiBaseUrl", base);
            System.setProperty("jbk.agreementBaseUrl", base);
        }
        super.onCreate();
    }
}
