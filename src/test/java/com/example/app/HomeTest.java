/*
 * Robolectric tests of the entry flow: from home through GetStart2 to DashBoard, back to
 * ExitScreen, the no-connection screen when every network is down, and the weekly reminder whose
 * notification leads home. The first test links the screens through the fontStyle preferences:
 * home writes refer, and GetStart2 forwards the stored message, the same key DashBoard's List
 * action writes.
 */
package com.example.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.ListView;

import com.example.app.QoureActivity.DashBoard;
import com.example.app.QoureActivity.GetStart2;
import com.example.app.QoureActivity.NoConnection;
import com.example.app.QoureActivity.QuoreHome;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.List;

import vocsy.ads.ExitScreen;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void getStartedReachesGetStart2WhoseButtonOpensDashBoardWithTheStoredMessage() {
        QuoreHome home = Screens.open(QuoreHome.class, null);
        // Opening home alone stores refer as the string "0".
        assertEquals("0", context.getSharedPreferences("fontStyle", Context.MODE_PRIVATE).getString("refer", null));
        home.findViewById(R.id.btnGetStarted).performClick();
        Intent getStart = Screens.next(home);
        assertEquals(GetStart2.class.getName(), getStart.getComponent().getClassName());

        // Written after home opened but before the button click, since GetStart2 reads the value
        // only when clicked.
        context.getSharedPreferences("fontStyle", Context.MODE_PRIVATE).edit().putString("message", "draft").commit();
        GetStart2 start = Screens.open(GetStart2.class, getStart);
        start.findViewById(R.id.btnStart).performClick();
        Intent dashBoard = Screens.next(start);
        assertEquals(DashBoard.class.getName(), dashBoard.getComponent().getClassName());
        // The stored draft arrives as the message extra, and the DashBoard it opens still lists
        // the nine fonts.
        assertEquals("draft", dashBoard.getStringExtra("message"));
        ListView fonts = Screens.open(DashBoard.class, dashBoard).findViewById(R.id.lvFont);
        assertEquals(9, fonts.getAdapter().getCount());
    }

    @Test
    public void backOpensExitScreen() {
        QuoreHome home = Screens.open(QuoreHome.class, null);
        home.onBackPressed();
        // Back on home starts ExitScreen instead of only finishing.
        assertEquals(ExitScreen.class.getName(), Screens.next(home).getComponent().getClassName());
    }

    @Test
    public void offlineHomeOpensNoConnectionWhoseButtonClosesIt() {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Both mobile and Wi-Fi are marked disconnected, so no network type reports a connection
        // and home starts NoConnection.
        for (int type : new int[]{ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI}) {
            shadowOf(connectivity).setNetworkInfo(type, ShadowNetworkInfo.newInstance(
                    NetworkInfo.DetailedState.DISCONNECTED, type, 0, true, NetworkInfo.State.DISCONNECTED));
        }
        QuoreHome home = Screens.open(QuoreHome.class, null);
        Intent noConnection = Screens.next(home);
        assertEquals(NoConnection.class.getName(), noConnection.getComponent().getClassName());

        NoConnection screen = Screens.open(NoConnection.class, noConnection);
        // The button finishes only NoConnection; home stays open beneath it.
        screen.findViewById(R.id.btn).performClick();
        assertTrue(screen.isFinishing());
        assertFalse(home.isFinishing());
    }

    @Test
    public void weeklyReminderPostsOneNotificationThatOpensHome() throws Exception {
        Screens.open(QuoreHome.class, null);
        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        // One week in milliseconds: 7 × 24 × 3600 × 1000 = 604,800,000.
        assertEquals(7 * 24 * 3600 * 1000L, alarm.getIntervalMs());

        // Firing the alarm's PendingIntent and idling the looper must post exactly one
        // notification.
        alarm.operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(notifications).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("Font Changer", shadowOf(posted.get(0)).getContentTitle().toString());
        assertEquals(R.drawable.logo, posted.get(0).getSmallIcon().getResId());
        Intent[] opened = shadowOf(posted.get(0).contentIntent).getSavedIntents();
        // A PendingIntent can hold a stack of intents; the last one is the activity shown on top,
        // which must be QuoreHome.
        assertEquals(QuoreHome.class.getName(), opened[opened.length - 1].getComponent().getClassName());
    }
}
