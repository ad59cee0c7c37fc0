/*
 * Hosts a two-tab screen whose tabs and ViewPager are kept in step by a pair of listeners, one for
 * each direction. onCreate looks up the toolbar views before setupToolbar wires them, then builds
 * the tabs and a pager adapter sized from the tab count. Both the back arrow and the system Back
 * button open DashBoard with four empty string extras, using the tab strip as a shared element for
 * a scene transition.
 */
package com.example.app.QoureActivity;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.example.app.QoureAdapter.Pager;
import com.example.app.R;
import com.google.android.material.tabs.TabLayout;

public class EmojiActivity extends AppCompatActivity {

    private TabLayout tabLayout;
    private ImageView imgBack;
    private TextView txt_title;
    private LottieAnimationView animationView;
    private Toolbar toolbar;


    /**
     * Needs toolbar, txt_title and imgBack to be found already. The click handler reads tabLayout
     * only when it is tapped, and by then onCreate has assigned it.
     */
    private void setupToolbar() {
        setSupportActionBar(toolbar);
        txt_title.setText("Emoji");

        imgBack.setOnClickListener(view -> {

            Intent in = new Intent(EmojiActivity.this, DashBoard.class);
            in.putExtra("text", "");
            in.putExtra("style", "");
            in.putExtra("id", "");
            in.putExtra("message", "");

            // makeSceneTransitionAnimation reads the name back from the view through
            // getTransitionName, so the view must carry the name at this point.
            tabLayout.setTransitionName("simple_activity_transition");
            ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(EmojiActivity.this, tabLayout, ViewCompat.getTransitionName(tabLayout));
            startActivity(in, options.toBundle());
        });

        // The visible title is shown in txt_title, so the action bar's own title is blanked and
        // its up/home affordance is turned off.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("");
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setHomeButtonEnabled(false);
        }
    }

    /**
     * Has two outcomes. From progress 0 it animates the Lottie view to 1 over 500 ms. From any
     * other progress it snaps back to 0 without animating, so a second call resets what the first
     * one played.
     */
    private void startCheckAnimation() {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, 1f).setDuration(500);
        valueAnimator.addUpdateListener(animation -> animationView.setProgress((Float) animation.getAnimatedValue()));

        // Start or reset the animation based on the current progress
        if (animationView.getProgress() == 0f) {
            valueAnimator.start();
        } else {
            animationView.setProgress(0f);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emoji);
        RelativeLayout bannerContainer = findViewById(R.id.adView);
        toolbar=findViewById(R.id.toolbar);
        txt_title = findViewById(R.id.txt_title);
        imgBack = findViewById(R.id.imgback);
        setupToolbar();

        tabLayout = findViewById(R.id.tab_layout);
        tabLayout.setTransitionName("simple_activity_transition");
        tabLayout.addTab(tabLayout.newTab().setText("Emoji"));
        tabLayout.addTab(tabLayout.newTab().setText("Decorative Text"));
        tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#9A2650"));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        final ViewPager viewPager = findViewById(R.id.pager);
        // The tab count is read after both addTab calls, so the adapter receives 2.
        Pager adapter = new Pager(getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(adapter);
        // Swiping the pager selects the matching tab. The listener below does the reverse and
        // moves the pager to a tapped tab's position; for example, tapping Decorative Text moves
        // to page 1.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * The result is true when mobile or Wi-Fi is connected or connecting.
     */
    public final boolean isInternetOn() {
        ConnectivityManager connec = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        // Checks the mobile network's state first and then Wi-Fi's, calling getNetworkInfo again
        // for each comparison. The first condition that matches short-circuits the rest.
        if (connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED || connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTING || connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTING || connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED) {
            return true;
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        // Back does not call super, so this activity is not finished. DashBoard is started over it
        // with the same extras and transition as the back arrow.
        Intent in = new Intent(EmojiActivity.this, DashBoard.class);
        in.putExtra("text", "");
        in.putExtra("style", "");
        in.putExtra("id", "");
        in.putExtra("message", "");
        tabLayout.setTransitionName("simple_activity_transition");
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(EmojiActivity.this, tabLayout, ViewCompat.getTransitionName(tabLayout));
        startActivity(in, options.toBundle());
    }


}
