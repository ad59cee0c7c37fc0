/*
 * Shows emoji categories read from the bundled database in a vertical RecyclerView. onCreateView
 * first runs createDataBase and then openDataBase on a DataBaseHelper, and only after that queries
 * getAllEmoji. It turns each row into a ModelEmoji holding category id, order id, name and premium
 * flag, keeping the query order. EmojiAdapter then renders that list.
 */
package com.example.app.QoureFragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.app.QoureAdapter.EmojiAdapter;
import com.example.app.QoureDatabase.DataBaseHelper;
import com.example.app.QoureDatabase.DataBaseModel;
import com.example.app.QoureModel.ModelEmoji;
import com.example.app.R;

import java.util.ArrayList;
import java.util.List;

public class FragmentEmoji extends BaseFragment  {

    private RecyclerView rvEmoji;
    private DataBaseHelper dataBaseHelper;
    private List<ModelEmoji> categories;
    private EmojiAdapter emojiAdapter;
    private List<DataBaseModel> listEmoji;
    private RecyclerView.LayoutManager layoutManager;

    public static FragmentEmoji newInstance() {
        return new FragmentEmoji();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_emoji, container, false);

        rvEmoji = view.findViewById(R.id.rvEmoji);
        // The application context is passed, so the helper is tied to the app rather than to this
        // fragment's activity.
        dataBaseHelper = new DataBaseHelper(getContext().getApplicationContext());
        dataBaseHelper.createDataBase();


        //get data from database
        dataBaseHelper.openDataBase();
        listEmoji = dataBaseHelper.getAllEmoji();
        // get(0) throws IndexOutOfBoundsException when getAllEmoji returns no rows, so the view is
        // never built for an empty table.
        Log.d("test",listEmoji.get(0).getText_emoji_cat_name());
        Log.d("test",listEmoji.get(0).getText_emoji_is_premium());
        rvEmoji.startAnimation(AnimationUtils.loadAnimation(getLifecycleActivity(), R.anim.slide_up));

        //build the category list from the database rows

        categories = new ArrayList<>();
        // Uses the four-argument constructor, so each category keeps its order id; row i becomes
        // category i.
        for (int i = 0; i < listEmoji.size(); i++){
            categories.add(new ModelEmoji(listEmoji.get(i).getText_emoji_cat_id(),listEmoji.get(i).getText_emoji_order_id(), listEmoji.get(i).getText_emoji_cat_name(), listEmoji.get(i).getText_emoji_is_premium()));
        }

        emojiAdapter = new EmojiAdapter(getLifecycleActivity(), categories);

        // Tells the RecyclerView that its own size does not change with the adapter's contents.
        rvEmoji.setHasFixedSize(true);

        // The default LinearLayoutManager lays items out vertically.
        layoutManager = new LinearLayoutManager(getLifecycleActivity());
        rvEmoji.setLayoutManager(layoutManager);
        rvEmoji.setAdapter(emojiAdapter);
        return view;
    }
}
