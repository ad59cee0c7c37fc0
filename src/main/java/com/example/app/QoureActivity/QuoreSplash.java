/*
 * Runs at app start. It clears the fontStyle1 preferences, bumps a stored launch counter, saves
 * the SIM country code into the fontStyle preferences that QuoreHome reads, and starts ad setup
 * with five ad unit strings. After 1.5 seconds it opens QuoreHome.
 */
package com.example.app.QoureActivity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.example.app.R;

import vocsy.ads.AdsHandler;
import vocsy.ads.GetSmartAdmob;

public class QuoreSplash extends AppCompatActivity {
    private SharedPreferences pos;
    private SharedPreferences.Editor editorpos;
    private SharedPreferences.Editor editor;
    private SharedPreferences sharedPreferences;
    private SharedPreferences sharedLaunch;
    int launchCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);

        pos = getSharedPreferences("fontStyle1", Context.MODE_PRIVATE);
        editorpos = pos.edit();
        editorpos.clear();
        editorpos.commit();

        sharedLaunch = getSharedPreferences("launch", MODE_PRIVATE);
        // A first run reads the default 0 and stores 1; a stored 4 becomes 5.
        launchCount = sharedLaunch.getInt("numRun", 0);
        launchCount++;
        sharedLaunch.edit().putInt("numRun", launchCount).commit();
        Log.d("count", String.valueOf(launchCount));

        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // The SIM's ISO country code is logged and then stored unchanged under country.
        String countryCodeValue = telephonyManager.getSimCountryIso();
        Log.d("naming", countryCodeValue);
        sharedPreferences = getSharedPreferences("fontStyle", MODE_PRIVATE);
        editor = sharedPreferences.edit();
        editor.putString("country", countryCodeValue);
        editor.commit();
        // The five ad unit strings are passed in a fixed order: banner, native, interstitial, app
        // open and video, by their resource names. The result callback ignores its argument.
        new GetSmartAdmob(QuoreSplash.this, new String[]{getString(R.string.bnr_admob), getString(R.string.native_admob), getString(R.string.int_admob), getString(R.string.app_open_admob), getString(R.string.video_admob)}, res -> {
        }).execute();
        AdsHandler.setAdsOn(true);



        Handler handler = new Handler();
        // The no-argument Handler is bound to the thread running onCreate, which is the main
        // thread, so QuoreHome is launched from the UI thread 1500 ms later.
        handler.postDelayed(() -> {
            Intent newIntent = new Intent(QuoreSplash.this, QuoreHome.class);
            startActivity(newIntent);

        }, 1500);

    }

    @Override
    protected void onStart() {
        // Only delegates to the superclass; no start-time work happens here.
        super.onStart();
    }
}
