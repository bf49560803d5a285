/*
 * Opens the app's first screen, calls waitFor with a condition that already holds, then prints the
 * activity's class name and walks its window's view tree depth first. Each visible TextView,
 * buttons and fields included, prints its text, and a view that is not visible stops the walk into
 * its children.
 */
package com.welnetro.vroot;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;

/**
 * Starts the app as Android would, under Robolectric (this app's host here), against the server stand-in,
 * and prints what the screen shows: `mvn test -Dtest=RunApp`. The plain test run leaves it out.
 */
public class RunApp extends AppTestBase {

    @Test
    public void run() throws Exception {
        FragmentActivity activity = start();
        waitFor(() -> true);
        System.out.println("== " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty view prints its hint in brackets, and "[null]" when it has no hint.
            System.out.println(text.length() > 0 ? text.getText() : "[" + text.getHint() + "]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
