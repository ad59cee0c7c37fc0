/*
 * Behaves as the base text view: only the layout-inflation constructor is declared and nothing is
 * overridden.
 */
package com.example.app.QoureCustome;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The text view of NoConnection's button, in the default font.
 */
public class CustomTextView3 extends AppCompatTextView {
    public CustomTextView3(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
