/*
 * Robolectric tests that drive DashBoard's toolbar actions with real clicks and then check what
 * the app leaves behind: clipboard contents, toasts, rows in the saved-text database, started
 * intents, shared preferences and dialogs. Each test opens its screen through Screens.dashBoard
 * and types by setting the EditText directly. A second launch inside one test sees the preferences
 * and database the first launch wrote, which the note, rating and reminder tests rely on.
 */
package com.example.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;
import com.example.app.QoureActivity.DashBoard;
import com.example.app.QoureDatabase.DatabaseSaveFont;
import com.example.app.QoureDatabase.ModelSaveFont;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ActionsTest {
    /**
     * The application context shares preferences, clipboard and databases with the activities
     * under test, so the assertions read the same stores the app wrote.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * setText replaces the whole field at once, so the field's text watchers see a single change,
     * as when text is pasted.
     */
    private static void type(DashBoard dashBoard, String text) {
        ((EditText) dashBoard.findViewById(R.id.edtType)).setText(text);
    }

    /** Whether the row's top view is slid aside, uncovering the trash. */
    private static boolean shownOpen(View row) {
        // A translation of 0 means the row is closed; any negative value means it was dragged
        // left.
        return ((SwipeLayout) row).getChildAt(1).getTranslationX() < 0;
    }

    @Test
    public void newClearsAndCopyPutsTheTextOnTheClipboard() {
        DashBoard dashBoard = Screens.dashBoard();
        type(dashBoard, "Hello");
        // Copy takes the field's current text, so the clip holds exactly "Hello", with nothing
        // added.
        dashBoard.findViewById(R.id.txtCopy).performClick();
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Hello", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Text copied to the clipboard", ShadowToast.getTextOfLatestToast());

        // New empties the field; Screens.text reads it back.
        dashBoard.findViewById(R.id.txtNew).performClick();
        assertEquals("", Screens.text(dashBoard));
    }

    @Test
    public void saveStoresTextOnceAndRefusesEmptyText() {
        DashBoard dashBoard = Screens.dashBoard();
        // Clicked before anything is typed, so the empty-text branch runs first and stores
        // nothing.
        dashBoard.findViewById(R.id.txtSave).performClick();
        assertEquals("No Text To Save", ShadowToast.getTextOfLatestToast());

        type(dashBoard, "Hello");
        dashBoard.findViewById(R.id.txtSave).performClick();
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
        // A second save of unchanged text must not add a row, so the table still holds a single
        // entry.
        dashBoard.findViewById(R.id.txtSave).performClick();
        assertEquals(1, new DatabaseSaveFont(context).getSaveFont().size());
    }

    @Test
    public void historyListsSavedTextsAndSwipeThenTrashDeletesARow() {
        DashBoard dashBoard = Screens.dashBoard();
        // History opened on an empty store shows the no-data label instead of a list.
        dashBoard.findViewById(R.id.imgHistory).performClick();
        assertEquals(View.VISIBLE, dashBoard.findViewById(R.id.txtNoData).getVisibility());

        for (String saved : new String[]{"One", "Two"}) {
            type(dashBoard, saved);
            dashBoard.findViewById(R.id.txtSave).performClick();
        }
        // The field is cleared so the final row tap proves the tapped text is loaded, not left
        // over from typing.
        type(dashBoard, "");
        dashBoard.findViewById(R.id.imgHistory).performClick();
        RecyclerView list = dashBoard.findViewById(R.id.lvSaveList);
        // Gives the list time to lay out its rows before they are counted as children.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(2, list.getChildCount());

        SwipeLayout row = (SwipeLayout) list.getChildAt(0);
        View trash = row.findViewById(R.id.trash);
        // Animations run whole within one idle: a watcher records the largest scale Tada reaches.
        float[] largest = {1f};
        // Lasts the same second that the idle below advances, sampling the trash's scale on every
        // frame of that second.
        ValueAnimator watcher = ValueAnimator.ofFloat(0, 1).setDuration(1000);
        watcher.addUpdateListener(animation -> largest[0] = Math.max(largest[0], trash.getScaleX()));
        watcher.start();
        long now = SystemClock.uptimeMillis();
        // The drag starts 10 px inside the right edge at mid-height and moves 200 px left within
        // 100 ms, enough to slide the row open.
        float y = row.getHeight() / 2f, x = row.getWidth() - 10;
        row.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, x - 200, y, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, x - 200, y, 0));
        assertTrue(shownOpen(row));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // 1.1, within 0.01, is the peak scale the trash icon must reach while the row opens.
        assertEquals(1.1f, largest[0], 0.01f);

        trash.performClick();
        assertEquals("Successfully removed!", ShadowToast.getTextOfLatestToast());
        // The adapter drops the row at once and the database keeps only the other entry.
        assertEquals(1, list.getAdapter().getItemCount());
        List<ModelSaveFont> left = new DatabaseSaveFont(context).getSaveFont();
        assertEquals(1, left.size());
        // Row 0 held "One", the first save, so "Two" is the entry that remains.
        assertEquals("Two", left.get(0).getSaved_style());
        // The row that moved up into the deleted row's place shows its own, closed state.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(shownOpen(list.getChildAt(0)));

        // Tapping the remaining row's name loads its text back into the editor.
        list.getChildAt(0).findViewById(R.id.txtName).performClick();
        assertEquals("Two", Screens.text(dashBoard));
    }

    @Test
    public void shareSendsTheTextWithTheStoreLink() {
        DashBoard dashBoard = Screens.dashBoard();
        type(dashBoard, "Hello");
        dashBoard.findViewById(R.id.imgShare).performClick();
        Intent chooser = Screens.next(dashBoard);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared text is the typed text, a space, two newlines and the store link for this
        // app's package.
        assertEquals("Hello \n\nhttps://play.google.com/store/apps/details?id=com.example.app", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void listShowsTheFontsAndStoresTheMessageAndEditHidesThem() {
        DashBoard dashBoard = Screens.dashBoard();
        // Edit hides the font list; List shows it again and saves the field under "message" in
        // fontStyle, the value GetStart2 later forwards to DashBoard.
        dashBoard.findViewById(R.id.imgEdit).performClick();
        assertEquals(View.GONE, dashBoard.findViewById(R.id.lvFont).getVisibility());

        type(dashBoard, "Hello");
        dashBoard.findViewById(R.id.imgList).performClick();
        assertEquals(View.VISIBLE, dashBoard.findViewById(R.id.lvFont).getVisibility());
        assertEquals("Hello", context.getSharedPreferences("fontStyle", Context.MODE_PRIVATE).getString("message", null));
    }

    @Test
    public void firstRunShowsTheTwoNotesOnce() {
        Screens.dashBoard();
        AlertDialog note = ShadowAlertDialog.getLatestAlertDialog();
        // The first launch shows the Note dialog; confirming it posts the how-to dialog, which
        // shows only once the main looper is idled.
        assertEquals("Note", shadowOf(note).getTitle().toString());
        note.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog howTo = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("How to use?", shadowOf(howTo).getTitle().toString());

        // reset clears the recorded dialogs so the null check covers only the second launch, where
        // neither note may appear.
        ShadowAlertDialog.reset();
        Screens.dashBoard();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void ratingDialogOnTheFifthLaunchRemembersLaterAndRateOpensTheStore() {
        // numRun preset to 5 makes this launch show the rating dialog; the 5 seconds of idling let
        // it appear.
        context.getSharedPreferences("launch", Context.MODE_PRIVATE).edit().putInt("numRun", 5).commit();
        Screens.dashBoard();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Dialog rating = ShadowDialog.getLatestDialog();
        rating.findViewById(R.id.txtLater).performClick();
        // Later stores today's date in dd-MM-yyyy under RATER/LastLaunch; the expected value is
        // formatted the same way from the device clock.
        String today = new SimpleDateFormat("dd-MM-yyyy").format(Calendar.getInstance().getTime());
        assertEquals(today, context.getSharedPreferences("RATER", 0).getString("LastLaunch", null));

        // The dialog shows again on the next launch; Rate opens the store page with ACTION_VIEW
        // and finishes DashBoard.
        DashBoard dashBoard = Screens.dashBoard();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        ShadowDialog.getLatestDialog().findViewById(R.id.txtRate).performClick();
        Intent store = Screens.next(dashBoard);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.app", store.getDataString());
        assertTrue(dashBoard.isFinishing());
    }

    @Test
    public void reminderDialogShowsOnAnotherDayAfterLater() {
        // A LastLaunch on an earlier day marks a Later chosen before today.
        context.getSharedPreferences("RATER", 0).edit().putString("LastLaunch", "01-01-2000").commit();
        // This launch is backed out of at once, and no dialog shown from it may contain a Submit
        // button.
        Screens.dashBoard().onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        for (Dialog shown : ShadowDialog.getShownDialogs()) assertNull(shown.findViewById(R.id.txtSubmit));

        // The next launch shows the reminder; Submit opens the store and removes LastLaunch.
        DashBoard dashBoard = Screens.dashBoard();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Dialog reminder = ShadowDialog.getLatestDialog();
        reminder.findViewById(R.id.txtSubmit).performClick();
        assertEquals(Intent.ACTION_VIEW, Screens.next(dashBoard).getAction());
        assertNull(context.getSharedPreferences("RATER", 0).getString("LastLaunch", null));
    }
}
