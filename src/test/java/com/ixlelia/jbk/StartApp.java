/*
 * Starts MainActivity under Robolectric against the configured backend and waits until the marquee
 * view has children, then lets pending work settle. It then prints the app name and base URL,
 * followed by an indented tree of the visible views under the main container.
 */
package com.ixlelia.jbk;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixlelia.jbk.app.App;
import com.ixlelia.jbk.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The app's start, as the README runs it: MainActivity under Robolectric with the app's own
 * classes, against the backend that -Djbk.apiBaseUrl names; prints what the home screen shows once
 * it has loaded.
 */
public class StartApp extends AppTestBase {

    @Test
    public void start() {
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final ViewGroup marquee = main.findViewById(R.id.mv);
        // The marquee only fills after the home data has arrived, so its children show that
        // loading has finished.
        waitFor(() -> marquee.getChildCount() > 0);
        settle();
        System.out.println("== " + App.getAppName() + " against " + App.getConfig().getApiBaseUrl());
        print(main.findViewById(R.id.container), "");
    }

    private static void print(View view, String indent) {
        // GONE views are skipped together with their subtrees, while INVISIBLE ones are still
        // printed.
        if (view.getVisibility() == View.GONE) {
            return;
        }
        String name = view.getClass().getSimpleName();
        if (view instanceof TextView) {
            System.out.println(indent + name + ": " + ((TextView) view).getText());
        } else if (view instanceof ImageView) {
            ImageView image = (ImageView) view;
            // An image is printed with its drawable's intrinsic size, such as "ImageView 60x40",
            // or as "(empty)" when it has none.
            System.out.println(indent + name + (image.getDrawable() == null ? " (empty)"
                    : " " + image.getDrawable().getIntrinsicWidth() + "x" + image.getDrawable().getIntrinsicHeight()));
        } else {
            System.out.println(indent + name);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Each level of depth adds two spaces to the indent.
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
