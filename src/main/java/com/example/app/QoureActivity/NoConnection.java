/*
 * Shows a button that slides up on entry. Tapping it closes this screen with a slide-down exit
 * while the screen beneath stays still.
 */
package com.example.app.QoureActivity;

import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.example.app.QoureCustome.CustomTextView3;
import com.example.app.R;

public class NoConnection extends AppCompatActivity {
    private CustomTextView3 btn;
    private RelativeLayout rel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.no_conn);
        btn = findViewById(R.id.btn);
        Animation slideUp = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up);
        btn.startAnimation(slideUp);
        btn.setOnClickListener(v -> {
            finish();
            // Called right after finish so it applies to this closing transition: no_change for
            // the screen being revealed and slide_down for this one.
            overridePendingTransition(R.anim.no_change, R.anim.slide_down);
        });

    }
}
