/*
 * Array adapter that reuses the platform's single-line list row and only replaces each row's text
 * with the item's getCat_name, so rows follow the order of the list it was given.
 */
package com.example.app.QoureAdapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.example.app.QoureModel.ModelEmoji;

import java.util.ArrayList;

/**
 * One row per item, in list order, showing its name (for a font category, its sample).
 */
public class CategoryAdapter extends ArrayAdapter<ModelEmoji> {

    public CategoryAdapter(Context context, ArrayList<ModelEmoji> items) {
        super(context, android.R.layout.simple_list_item_1, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The base class inflates or recycles the row of simple_list_item_1; the cast relies on
        // that layout's root being a bare TextView.
        TextView row = (TextView) super.getView(position, convertView, parent);
        row.setText(getItem(position).getCat_name());
        return row;
    }
}
