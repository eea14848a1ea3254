/*
 * Opens the signed-in main screen, waits until the course list has an adapter, then prints every
 * visible non-empty text, depth first.
 */
package com.example.administrator.yiluxue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.yiluxue.ui.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Starts the app here (not part of the test run): the stub server, then MainActivity signed in as the
 * server's user, and prints the texts of the screen it shows. `mvn -q test -Dtest=StartApp`
 */
public class StartApp extends ServerTest {

    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView courses = activity.findViewById(R.id.class_list);
        await(() -> courses.getAdapter() != null);
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // A hidden view is skipped along with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons are TextViews too, so their labels print; a TextView with no text prints
        // nothing.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
