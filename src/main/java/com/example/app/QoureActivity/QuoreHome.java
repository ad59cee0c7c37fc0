/*
 * Serves as the landing screen. It resets the shared fontStyle preferences, reads the country that
 * QuoreSplash stored, and re-arms a weekly alarm that fires AlarmReceiver's notification. Get
 * Started shows an interstitial ad and opens GetStart2 only once the ad flow finishes. Each time
 * the screen becomes visible it checks connectivity and pushes NoConnection when neither network
 * is up.
 */
package com.example.app.QoureActivity;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.example.app.AlarmReceiver;
import com.example.app.R;

import java.util.Calendar;

import vocsy.ads.CustomAdsListener;
import vocsy.ads.ExitScreen;
import vocsy.ads.GoogleAds;

public class QuoreHome extends AppCompatActivity {
    ImageView btnGetStarted;
    String savedCountry;
    private SharedPreferences fontStylePrefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_home);

        LinearLayout nativeBannerPlaceHolder = findViewById(R.id.nativeLay);
        GoogleAds adsmodel = GoogleAds.getInstance();
        adsmodel.addNativeView(this, nativeBannerPlaceHolder);
        btnGetStarted = findViewById(R.id.btnGetStarted);
        btnGetStarted.setTransitionName("simple_activity_transition");

        // commit writes synchronously, so the reset values of refer and text are saved before this
        // method goes on.
        SharedPreferences sharedPreferences = getSharedPreferences("fontStyle", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("refer", "0");
        editor.putString("text", "");
        editor.commit();

        fontStylePrefs = getSharedPreferences("fontStyle", Context.MODE_PRIVATE);
        // "country" holds the SIM country code that QuoreSplash stores. The empty string is the
        // fallback when that key was never written.
        savedCountry = fontStylePrefs.getString("country", "");


        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        Intent alarmIntent = new Intent(this, AlarmReceiver.class);
        alarmIntent.addCategory(Intent.CATEGORY_DEFAULT);

        // FLAG_CANCEL_CURRENT cancels any earlier PendingIntent with request code 100 and creates
        // a fresh one, so the alarm below is scheduled from the current time on each onCreate.
        PendingIntent alarmPendingIntent = PendingIntent.getBroadcast(this, 100, alarmIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        Calendar calendar = Calendar.getInstance();
        // Worked example at 14:30: adding 11 hours gives 01:30 the next day, zeroing the minutes
        // gives 01:00, AM already holds, and then 7 days are added. At 09:30 the steps give 20:30,
        // then 20:00, and forcing AM gives 08:00 the same day before the 7 days are added.
        calendar.add(Calendar.HOUR, 11);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.set(Calendar.AM_PM, Calendar.AM);
        calendar.add(Calendar.DATE,7);


        // Repeat the reminder once a week
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), 604800000L, alarmPendingIntent);

        btnGetStarted.setOnClickListener(v -> {

            GoogleAds.getInstance().showCounterInterstitialAd(QuoreHome.this, new CustomAdsListener() {
                @Override
                public void onFinish() {
                    startActivity(new Intent(QuoreHome.this, GetStart2.class));
                }
            });

        });


    }

    @Override
    protected void onStart() {
        super.onStart();
        // Because this runs in onStart, the check repeats whenever the screen comes back into
        // view, such as after NoConnection closes. It reopens NoConnection if the device is still
        // offline.
        if (!isInternetOn()) {
            startActivity(new Intent(this, NoConnection.class));
        }
    }


    public final boolean isInternetOn() {
        ConnectivityManager connec = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        if (connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED || connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTING || connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTING || connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED) {
            return true;
        }
        return false;
    }
    @Override
    public void onBackPressed() {
        // super finishes this activity first, and then ExitScreen is started.
        super.onBackPressed();
        Intent intent=new Intent(this, ExitScreen.class);
        startActivity(intent);
    }
}
