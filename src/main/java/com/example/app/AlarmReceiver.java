/*
 * Builds and posts a notification when its broadcast arrives; QuoreHome schedules that broadcast
 * weekly through AlarmManager. Tapping the notification opens QuoreHome on top of a synthesized
 * back stack, so Back goes through the parent screens rather than straight out of the app.
 */
package com.example.app;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import com.example.app.QoureActivity.QuoreHome;

public class AlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Intent to be triggered when notification is clicked
        Intent resultIntent = new Intent(context, QuoreHome.class);

        // Use TaskStackBuilder to build a back stack
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        // addParentStack pulls in the parent activities the manifest declares for QuoreHome.
        // addNextIntent must come after it so QuoreHome sits on top of the stack.
        stackBuilder.addParentStack(QuoreHome.class);
        stackBuilder.addNextIntent(resultIntent);

        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across broadcasts and
        // replaces its extras instead of creating a new one.
        PendingIntent resultPendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);

        // Create the notification builder
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setContentTitle("Font Changer")
                .setContentText("It\u2019s \ud83c\udd86\ud83c\udd74\ud83c\udd74\ud83c\udd7a\ud83c\udd74\ud83c\udd7d\ud83c\udd73! \u0405\u13af\u13bd \u24d7\u24d8 and \u1515\u01ac\u15e9\u1587\u01ac \ud83c\udd32\ud83c\udd37\ud83c\udd30\ud83c\udd43\ud83c\udd43\ud83c\udd38\ud83c\udd3d\ud83c\udd36 \u0e2c\u0e40t\u0452 Y\u20dfO\u20dfU\u20dfR\u20df F\u035f\u035fR\u035f\u035fI\u035f\u035fE\u035f\u035fN\u035f\u035fD\u035f\u035fS\u035f\u035f!")
                .setTicker("New Message Alert!")
                .setSmallIcon(R.drawable.logo)
                .setContentIntent(resultPendingIntent);

        // The notification id is fixed at 0, so each alarm replaces the previous notification
        // instead of adding another.
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Build and send the notification
        notificationManager.notify(0, builder.build());
    }
}
