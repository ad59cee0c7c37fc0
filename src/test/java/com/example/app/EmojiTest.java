/*
 * Robolectric tests of the Emoji screen reached from DashBoard: its two tabs over a pager, tapping
 * an emoji, tapping a decoration and leaving. openEmoji types "Hi", clicks the emoji button and
 * opens EmojiActivity from the intent DashBoard started for a result. It keeps both the DashBoard
 * and that intent, so a decoration's result can later be handed back to the same DashBoard.
 */
package com.example.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.app.QoureActivity.DashBoard;
import com.example.app.QoureActivity.EmojiActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class EmojiTest {
    /**
     * Set by openEmoji so the decoration test can return EmojiActivity's result to this same
     * DashBoard.
     */
    private DashBoard dashBoard;
    /**
     * The request intent is needed to match the result back to DashBoard's pending request.
     */
    private Intent emojiIntent;

    /** Types "Hi" in DashBoard and opens the Emoji tab. */
    private EmojiActivity openEmoji() {
        dashBoard = Screens.dashBoard();
        ((EditText) dashBoard.findViewById(R.id.edtType)).setText("Hi");
        dashBoard.findViewById(R.id.imgEmoji).performClick();
        // DashBoard starts the emoji screen for a result, so the intent is read from the
        // for-result record, not from the plain started list.
        emojiIntent = shadowOf(dashBoard).getNextStartedActivityForResult().intent;
        return Screens.open(EmojiActivity.class, emojiIntent);
    }

    @Test
    public void emojiTabShowsTwoTabsOverThePager() {
        EmojiActivity emoji = openEmoji();
        assertEquals("Emoji", ((TextView) emoji.findViewById(R.id.txt_title)).getText().toString());
        TabLayout tabs = emoji.findViewById(R.id.tab_layout);
        assertEquals("Emoji", tabs.getTabAt(0).getText().toString());
        assertEquals("Decorative Text", tabs.getTabAt(1).getText().toString());

        ViewPager pager = emoji.findViewById(R.id.pager);
        // Tabs and pager are linked both ways: selecting tab 1 moves the pager, and moving the
        // pager back selects tab 0.
        tabs.getTabAt(1).select();
        assertEquals(1, pager.getCurrentItem());
        pager.setCurrentItem(0);
        assertEquals(0, tabs.getSelectedTabPosition());
    }

    @Test
    public void tappingAnEmojiOpensDashBoardWithTheDraftAndTheEmoji() {
        EmojiActivity emoji = openEmoji();
        RecyclerView rvEmoji = emoji.findViewById(R.id.rvEmoji);
        // First row of the emoji list; its text must follow the draft "Hi" in the reopened
        // DashBoard.
        TextView first = (TextView) rvEmoji.getChildAt(0);
        first.performClick();
        // The emoji row starts DashBoard itself instead of finishing with a result.
        DashBoard back = Screens.open(DashBoard.class, Screens.next(emoji));
        assertEquals("Hi" + first.getText(), Screens.text(back));
    }

    @Test
    public void tappingADecorationWrapsTheTextInIt() {
        EmojiActivity emoji = openEmoji();
        ((ViewPager) emoji.findViewById(R.id.pager)).setCurrentItem(1);
        // Row 3 of the decoration list is the one expected below to wrap the text with a heart and
        // a space on each side.
        Screens.tapRow(emoji.findViewById(R.id.lvDecorativeText), 3);
        ShadowActivity shadow = shadowOf(emoji);
        // Result code 1 and a finishing activity: the decoration goes back to DashBoard as an
        // activity result.
        assertEquals(1, shadow.getResultCode());
        assertTrue(emoji.isFinishing());

        // The result is applied to DashBoard's current text; replaying it after setting "$5" shows
        // the field's text is wrapped as it stands, special characters included.
        shadowOf(dashBoard).receiveResult(emojiIntent, shadow.getResultCode(), shadow.getResultIntent());
        assertEquals(" ♥ Hi ♥ ", Screens.text(dashBoard));

        ((EditText) dashBoard.findViewById(R.id.edtType)).setText("$5");
        shadowOf(dashBoard).receiveResult(emojiIntent, shadow.getResultCode(), shadow.getResultIntent());
        assertEquals(" ♥ $5 ♥ ", Screens.text(dashBoard));
    }

    @Test
    public void backAndTheBackImageOpenDashBoard() {
        EmojiActivity emoji = openEmoji();
        emoji.findViewById(R.id.imgback).performClick();
        // Both exits start DashBoard rather than only finishing this screen.
        assertEquals(DashBoard.class.getName(), Screens.next(emoji).getComponent().getClassName());
        emoji.onBackPressed();
        assertEquals(DashBoard.class.getName(), Screens.next(emoji).getComponent().getClassName());
    }
}
