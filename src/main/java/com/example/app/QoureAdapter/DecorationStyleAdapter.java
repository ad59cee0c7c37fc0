/*
 * Adds nothing to CategoryAdapter: decorations show through the same getCat_name rows, with the
 * activity used only as the context.
 */
package com.example.app.QoureAdapter;

import android.app.Activity;

import com.example.app.QoureModel.ModelEmoji;

import java.util.ArrayList;

/**
 * The decoration list: one row per decoration, in list order, showing it as it is.
 */
public class DecorationStyleAdapter extends CategoryAdapter {

    public DecorationStyleAdapter(Activity activity, ArrayList<ModelEmoji> decorations) {
        super(activity, decorations);
    }
}
