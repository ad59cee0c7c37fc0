/*
 * Plain AppCompatTextView subclass with only the two-argument constructor, so it can be inflated
 * from layouts but not created from a context alone.
 */
package com.example.app.QoureCustome;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The text view of the app's rows and dialogs, in the default font.
 */
public class CustomRegularTextView extends AppCompatTextView {
    public CustomRegularTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
