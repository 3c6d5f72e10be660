/*
 * Helpers that drive the app's screens under Robolectric: each test starts logged out, can sign in
 * a fresh phone number through the real API calls, and then opens pages the way the app's own
 * callers do. Network answers arrive off the main thread, so waitFor and settle repeatedly idle
 * the main looper until results show on screen. Started activities are read back from the shadow
 * application and can be launched in turn with followStarted. Small readers for toasts, dialogs
 * and a view tree's visible texts let tests check what the user sees.
 */
package com.ixlelia.jbk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixlelia.jbk.app.App;
import com.ixlelia.jbk.http.HttpManager;
import com.ixlelia.jbk.ui.activity.ContainerActivity;
import com.ixlelia.jbk.ui.activity.ContainerFullActivity;
import com.ixlelia.jbk.util.PreferencesUtils;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import standin.Backend;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app's screens under Robolectric against the stand-in backend that TestApp starts.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /**
     * Counter mixed into newPhone so that two calls within the same microsecond still give
     * different numbers; it is static, so it keeps counting across tests in the same JVM.
     */
    private static int phones = 0;

    /**
     * Runs before every test so that no token or stored phone from an earlier test leaks in.
     */
    @Before
    public void loggedOut() {
        App.instance.clearLoginData();
        PreferencesUtils.remove("userPhone");
    }

    /** A phone number no earlier test used. */
    protected static String newPhone() {
        // Keeps the last eight digits after the "139" prefix, giving an 11-digit number; for
        // example, nanoTime/1000 = 123456789012 with the counter at 1 gives 123456789013 %
        // 100000000 = 56789013, so the result is "13956789013".
        return String.format("139%08d", (System.nanoTime() / 1000 + ++phones) % 100000000L);
    }

    /** Logs in through the app's own calls, as LoginNewFragment does, and stores token and phone. */
    protected static String login(String phone) {
        // The order matters: the Backend hands out the captcha only after a verification code
        // request, and the SMS code only after that captcha is sent back, so each step blocks
        // until its answer arrives.
        HttpManager.getApi().getVerificationCode(phone).blockingFirst();
        HttpManager.getApi().getSmsCode(phone, Backend.captcha(phone)).blockingFirst();
        String token = HttpManager.getApi().loginWithRegister(phone, Backend.smsCode(phone), "android", "android")
                .blockingFirst().getData().get("token");
        PreferencesUtils.putString("token", token);
        PreferencesUtils.putString("userPhone", phone);
        return token;
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    protected static void waitFor(Callable<Boolean> condition) {
        // Ten-second deadline; fail's AssertionError is an Error, not an Exception, so the catch
        // below lets it through unchanged, while exceptions thrown by the condition are wrapped in
        // an AssertionError.
        long end = System.currentTimeMillis() + 10000;
        try {
            while (true) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) {
                    return;
                }
                if (System.currentTimeMillis() > end) {
                    fail("timed out waiting");
                }
                Thread.sleep(10);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Lets pending network calls finish and their answers reach the screen. */
    protected static void settle() {
        // Thirty rounds of 20 ms plus a final idle, about 0.6 s in all; unlike waitFor, it has no
        // condition and simply gives background calls time to finish.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static <A extends Activity> A start(Class<A> type, Intent intent) {
        // setup() takes the activity through create, start, resume and visible, so its views exist
        // and its first calls have been made.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Opens a page as the app's callers do: page_name (and the other extras) in a container. */
    protected static FragmentActivity openPage(boolean full, String pageName, Bundle extras) {
        Class<? extends FragmentActivity> type = full ? ContainerFullActivity.class : ContainerActivity.class;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        if (extras != null) {
            intent.putExtras(extras);
        }
        // page_name is put after the extras, so it overrides any page_name already in them.
        intent.putExtra("page_name", pageName);
        return start(type, intent);
    }

    /** The activity the app asked to start last, now started; fails when it started none. */
    @SuppressWarnings("unchecked")
    protected static FragmentActivity followStarted() {
        Intent intent = nextStarted();
        assertNotNull("no activity started", intent);
        try {
            // Needs an explicit intent, because the target class is loaded from the component's
            // class name; it also has to be a FragmentActivity, or the cast below fails.
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return (FragmentActivity) start(type, intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected static Intent nextStarted() {
        // Each call removes the intent it returns, so an intent can be read only once, and null
        // means nothing was started since the last read.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The fragment a container activity shows. */
    @SuppressWarnings("unchecked")
    protected static <F extends Fragment> F page(FragmentActivity activity) {
        // Takes the first fragment the support manager holds; the caller's type parameter decides
        // the cast, so a wrong type only fails where the result is used.
        return (F) activity.getSupportFragmentManager().getFragments().get(0);
    }

    protected static void click(View view) {
        view.performClick();
        // Idles the looper so that work the click posts to the main thread has run before the test
        // checks its effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** All texts shown in a view tree, in order, joined with "|". */
    protected static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // Views that are GONE or INVISIBLE are skipped together with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Every non-empty text is followed by '|', so the result ends with '|', and a check
            // such as contains("|30|") matches only a whole text.
            out.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
