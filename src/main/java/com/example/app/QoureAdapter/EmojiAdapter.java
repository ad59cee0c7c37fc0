/*
 * RecyclerView adapter over a list of emoji models. Each bound row shows the item's getCat_name
 * and gets its own click listener, which builds an intent for DashBoard and starts it directly
 * from the held activity rather than returning a result. Item count and rows both follow the list
 * passed in.
 */
package com.example.app.QoureAdapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.app.QoureActivity.DashBoard;
import com.example.app.QoureModel.ModelEmoji;

import java.util.List;

/**
 * One row per text emoji; a tap opens DashBoard with the emoji in "text", which DashBoard appends
 * to the draft it saved.
 */
public class EmojiAdapter extends RecyclerView.Adapter<EmojiAdapter.ViewHolder> {

    /**
     * Held to build the DashBoard intent and to call startActivity from each row's click.
     */
    private final Activity activity;
    /**
     * The list is stored by reference, so changes made to it afterwards show up only after the
     * adapter is told through a notify call.
     */
    private final List<ModelEmoji> emojis;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView text;

        ViewHolder(TextView text) {
            super(text);
            this.text = text;
        }
    }

    public EmojiAdapter(Activity activity, List<ModelEmoji> emojis) {
        this.activity = activity;
        this.emojis = emojis;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; the cast relies on
        // simple_list_item_1 having a bare TextView as its root.
        return new ViewHolder((TextView) LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String emoji = emojis.get(position).getCat_name();
        holder.text.setText(emoji);
        // Set on every bind because holders are recycled: the new listener captures this
        // position's emoji and replaces the one left from the previous item.
        holder.text.setOnClickListener(v -> {
            Intent in = new Intent(activity, DashBoard.class);
            // Only "text" carries a value; the other extras go as empty strings.
            in.putExtra("text", emoji);
            in.putExtra("style", "");
            in.putExtra("id", "");
            in.putExtra("message", "");
            activity.startActivity(in);
        });
    }

    @Override
    public int getItemCount() {
        return emojis.size();
    }
}
