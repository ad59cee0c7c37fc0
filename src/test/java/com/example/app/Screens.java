/*
 * Builds activities under Robolectric the way the app reaches them and follows the intents they
 * start: dashBoard() sets up GetStart2, clicks btnStart, takes the intent that click recorded via
 * next() and hands it to open().
 */
package com.example.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.example.app.QoureActivity.DashBoard;
import com.example.app.QoureActivity.GetStart2;

import org.robolectric.Robolectric;

/** Opens screens the way the app does, and follows what they start. */
final class Screens {

    /** DashBoard as GetStart2's button opens it. */
    static DashBoard dashBoard() {
        GetStart2 start = Robolectric.buildActivity(GetStart2.class).setup().get();
        start.findViewById(R.id.btnStart).performClick();
        return open(DashBoard.class, next(start));
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        // Runs the tasks already posted to the main looper, so work queued during setup is done
        // before the test reads the activity.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static Intent next(Activity activity) {
        // Removes and returns the oldest unread intent this activity started, or null if there is
        // none, so a second call gives the next one.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** What DashBoard's field holds. */
    static String text(DashBoard dashBoard) {
        return ((EditText) dashBoard.findViewById(R.id.edtType)).getText().toString();
    }

    static void tapRow(ListView list, int position) {
        // Asks the adapter for a new row, so the row need not be laid out; the position also
        // serves as the item id passed to the click listener.
        View row = list.getAdapter().getView(position, null, list);
        list.performItemClick(row, position, position);
    }
}
