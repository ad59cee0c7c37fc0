/*
 * Robolectric tests of DashBoard's font list: choosing a style, live conversion of typed text, the
 * warning blink and its overlay, unlocking a premium style so the unlock persists in the database,
 * and the offline banner. The constants are row positions in lvFont, which follow getAllFont's
 * style_id order, and expected text is built from code points.
 */
package com.example.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.app.QoureActivity.DashBoard;
import com.example.app.QoureDatabase.DataBaseHelper;
import com.example.app.QoureDatabase.DataBaseModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FontsTest {
    /**
     * Positions in the nine-row font list, not style ids; BOLD_ITALIC also indexes the list
     * returned by getAllFont.
     */
    private static final int BOLD = 0, CIRCLED = 5, BOLD_ITALIC = 6, STRIKE = 8;

    /**
     * Builds a string from supplementary code points; each one takes two Java chars, so the char
     * length is twice the letter count.
     */
    private static String codePoints(int... points) {
        return new String(points, 0, points.length);
    }

    @Test
    public void tappingAFreeStyleMakesItActiveAndTypingConvertsLive() {
        DashBoard dashBoard = Screens.dashBoard();
        ListView lvFont = dashBoard.findViewById(R.id.lvFont);
        // Nine rows: every font_style row except the plain one.
        assertEquals(9, lvFont.getAdapter().getCount());

        Screens.tapRow(lvFont, BOLD);
        // The title switches to the sample given by these four code points, and the blink stays
        // hidden for this style.
        assertEquals(codePoints(0x1D401, 0x1D428, 0x1D425, 0x1D41D), ((TextView) dashBoard.findViewById(R.id.txt_title)).getText().toString());
        assertEquals(View.GONE, dashBoard.findViewById(R.id.blink).getVisibility());
        EditText edtType = dashBoard.findViewById(R.id.edtType);
        edtType.setText("Ab1");
        // Each character converts by its index in the plain style: A is 0, b is 27 and 1 is 53,
        // and each becomes the styled entry at that same index.
        assertEquals(codePoints(0x1D400, 0x1D41B, 0x1D7CF), edtType.getText().toString());

        // A style that keeps the letter and adds a mark: only what is typed is mapped, once.
        Screens.tapRow(lvFont, STRIKE);
        // After "a" gets its mark, appending "b" must convert only the new letter; mapping the
        // whole field again would add a second mark to a.
        edtType.setText("a");
        edtType.append("b");
        assertEquals("a\u0336b\u0336", edtType.getText().toString());
    }

    @Test
    public void everyLetterAndDigitMapsToItsPlaceInTheStyle() {
        DashBoard dashBoard = Screens.dashBoard();
        Screens.tapRow(dashBoard.findViewById(R.id.lvFont), BOLD);
        EditText edtType = dashBoard.findViewById(R.id.edtType);
        edtType.setText("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789");

        StringBuilder expected = new StringBuilder();
        // Upper case, lower case and digits are each consecutive code points from their base,
        // matching the stored row's A-Z, a-z, 0-9 order.
        for (int i = 0; i < 26; i++) expected.appendCodePoint(0x1D400 + i);
        for (int i = 0; i < 26; i++) expected.appendCodePoint(0x1D41A + i);
        for (int i = 0; i < 10; i++) expected.appendCodePoint(0x1D7CE + i);
        assertEquals(expected.toString(), edtType.getText().toString());
    }

    @Test
    public void warningStyleShowsBlinkWhoseOverlayLocksEditingUntilCancelled() {
        DashBoard dashBoard = Screens.dashBoard();
        // Choosing this row shows the blink view; clicking it raises a transparent overlay and
        // disables the editor until Cancel is clicked.
        Screens.tapRow(dashBoard.findViewById(R.id.lvFont), CIRCLED);
        View blink = dashBoard.findViewById(R.id.blink);
        assertEquals(View.VISIBLE, blink.getVisibility());

        blink.performClick();
        assertEquals(View.VISIBLE, dashBoard.findViewById(R.id.relTransparent).getVisibility());
        assertFalse(dashBoard.findViewById(R.id.edtType).isEnabled());

        dashBoard.findViewById(R.id.imgCancel).performClick();
        assertEquals(View.GONE, dashBoard.findViewById(R.id.relTransparent).getVisibility());
        assertTrue(dashBoard.findViewById(R.id.edtType).isEnabled());
    }

    @Test
    public void premiumStyleUnlocksAndContinueReopensDashBoardWithItFree() {
        DashBoard dashBoard = Screens.dashBoard();
        // This row starts locked, so tapping it shows the UNLOCKED dialog; Continue relaunches
        // DashBoard, where the same row then converts text.
        Screens.tapRow(dashBoard.findViewById(R.id.lvFont), BOLD_ITALIC);
        Dialog unlocked = ShadowDialog.getLatestDialog();
        assertEquals("UNLOCKED", ((TextView) unlocked.findViewById(R.id.txtTitle)).getText().toString());

        unlocked.findViewById(R.id.txtContinue).performClick();
        Intent relaunch = Screens.next(dashBoard);
        assertEquals(DashBoard.class.getName(), relaunch.getComponent().getClassName());
        DashBoard again = Screens.open(DashBoard.class, relaunch);
        Screens.tapRow(again.findViewById(R.id.lvFont), BOLD_ITALIC);
        EditText edtType = again.findViewById(R.id.edtType);
        edtType.setText("A");
        assertEquals(codePoints(0x1D468), edtType.getText().toString());

        // A new helper opens the same file; createDataBase finds it already made and skips the
        // script, so lock_type N shows that insertPremiumStatus wrote to disk.
        DataBaseHelper restarted = new DataBaseHelper(RuntimeEnvironment.getApplication());
        restarted.createDataBase();
        restarted.openDataBase();
        List<DataBaseModel> fonts = restarted.getAllFont();
        assertEquals("N", fonts.get(BOLD_ITALIC).getLock_type());
    }

    @Test
    public void goingOfflineShowsTheErrorForThreeSecondsAndHidesTheAd() {
        DashBoard dashBoard = Screens.dashBoard();
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is the case ConnectivityReceiver reports as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // Delivered to DashBoard's registered receiver once the main looper is idled.
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, dashBoard.findViewById(R.id.error).getVisibility());
        assertEquals(View.GONE, dashBoard.findViewById(R.id.adView).getVisibility());
        // Three seconds of idle make the error view hide itself again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.GONE, dashBoard.findViewById(R.id.error).getVisibility());
    }
}
