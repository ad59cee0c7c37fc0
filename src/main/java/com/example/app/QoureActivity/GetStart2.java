/*
 * Start screen whose button reads the draft from the private fontStyle preferences at click time
 * and passes it to DashBoard beside four empty extras.
 */
package com.example.app.QoureActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.example.app.R;

/**
 * One button that opens DashBoard with the extras it reads, and the text it last stored under
 * "message".
 */
public class GetStart2 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_start);
        findViewById(R.id.btnStart).setOnClickListener(v -> {
            Intent intent = new Intent(GetStart2.this, DashBoard.class);
            // Empty strings rather than absent extras, so getStringExtra on these keys returns ""
            // in DashBoard instead of null.
            intent.putExtra("text", "");
            intent.putExtra("style", "");
            intent.putExtra("decorationStyle", "");
            intent.putExtra("id", "");
            // Read on each click, not in onCreate, so a draft stored after this screen opened
            // still goes through; with nothing stored, the extra is the empty default.
            intent.putExtra("message", getSharedPreferences("fontStyle", Context.MODE_PRIVATE).getString("message", ""));
            startActivity(intent);
        });
    }
}
