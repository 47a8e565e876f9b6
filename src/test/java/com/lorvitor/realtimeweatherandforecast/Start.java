/*
 * Prints the visible text of the running app to standard output, depth first. Without -Dcity it
 * prints the empty start screen. With it, it searches and waits up to about 10 seconds for the
 * summary. No FakeApi server is started, so the request goes to the host in weather.api or to the
 * public default.
 */
package com.lorvitor.realtimeweatherandforecast;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Not a test: the README's start command. Launches MainActivity under Robolectric, searches the
 * city given as -Dcity (if any) and prints the texts on the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        String city = System.getProperty("city");
        if (city != null) {
            ((EditText) activity.findViewById(R.id.city_input)).setText(city);
            activity.findViewById(R.id.search).performClick();
            TextView summary = (TextView) activity.findViewById(R.id.summary);
            FakeApi.await(() -> summary.length() > 0);
        }
        System.out.println("== " + activity.getTitle());
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // An invisible or gone view hides its whole subtree, so result buttons hidden after a
        // failed search are not printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Buttons and EditTexts are TextViews too. An empty one prints its hint in brackets,
            // and one with neither text nor hint prints nothing.
            if (text.length() > 0 || text.getHint() != null) {
                System.out.println(text.length() > 0 ? text.getText() : "[" + text.getHint() + "]");
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
