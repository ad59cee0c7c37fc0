/*
 * Checks the launch path. The manifest's launcher activity must be QuoreSplash. Started with
 * seeded preferences and a SIM country of fr, the splash must record the launch, clear fontStyle1
 * and store the country. After 1.5 s it must start QuoreHome.
 */
package com.example.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.telephony.TelephonyManager;



import com.example.app.QoureActivity.QuoreHome;
import com.example.app.QoureActivity.QuoreSplash;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherOpensHomeAfterSplash() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        List<ResolveInfo> found = context.getPackageManager().queryIntentActivities(launcher, 0);
        // Throws if no launcher activity resolves, and with several only the first is checked.
        assertEquals(QuoreSplash.class.getName(), found.get(0).activityInfo.name);

        // commit() writes at once, so the seeded entry is there when the splash starts.
        context.getSharedPreferences("fontStyle1", Context.MODE_PRIVATE).edit().putInt("tag", 1).commit();
        shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).setSimCountryIso("fr");

        QuoreSplash splash = Robolectric.buildActivity(QuoreSplash.class, launcher).setup().get();
        // Each test gets fresh preferences, so 1 means this launch was the first one counted.
        assertEquals(1, context.getSharedPreferences("launch", Context.MODE_PRIVATE).getInt("numRun", 0));
        assertEquals(0, context.getSharedPreferences("fontStyle1", Context.MODE_PRIVATE).getAll().size());
        assertEquals("fr", context.getSharedPreferences("fontStyle", Context.MODE_PRIVATE).getString("country", null));
        // Runs the main-looper tasks due within 1500 ms; a splash delay longer than that leaves no
        // started intent, and the next line then fails on null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(QuoreHome.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
