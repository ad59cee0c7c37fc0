/*
 * Lists the text decoration styles from the bundled database and returns the chosen one to the
 * activity that started the host. onCreateView runs createDataBase, then openDataBase, then
 * getAllDecoration. It copies each row into a ModelEmoji that DecorationStyleAdapter shows in a
 * ListView. A tap puts the chosen style in the result intent and finishes the host activity, so
 * this screen works only when its activity was started for a result.
 */
package com.example.app.QoureFragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.Nullable;

import com.example.app.QoureAdapter.DecorationStyleAdapter;
import com.example.app.QoureDatabase.DataBaseHelper;
import com.example.app.QoureDatabase.DataBaseModel;
import com.example.app.QoureModel.ModelEmoji;
import com.example.app.R;

import java.util.ArrayList;
import java.util.List;

public class FragmentTextDecoration extends BaseFragment {

    /**
     * Package-private fields set in onCreateView and not used before it runs.
     */
    DataBaseHelper dataBaseHelper;
    ListView listView;

    private ArrayList<ModelEmoji> decorativeStyles;

    public static FragmentTextDecoration newInstance() {
        return new FragmentTextDecoration();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_text_decoration, container, false);
        listView = view.findViewById(R.id.lvDecorativeText);
        listView.startAnimation(AnimationUtils.loadAnimation(getLifecycleActivity(), R.anim.slide_up));
        // Unlike FragmentEmoji, this passes the fragment's context as is, not the application
        // context.
        dataBaseHelper = new DataBaseHelper(getContext());
        dataBaseHelper.createDataBase();
        dataBaseHelper.openDataBase();
        decorativeStyles = new ArrayList<>();

        // Final so the anonymous click listener below can read it after onCreateView returns.
        final List<DataBaseModel> allDecoration = dataBaseHelper.getAllDecoration();

        for (int i = 0; i < allDecoration.size(); i++){
            // Three-argument constructor: the decoration id goes into catId and the style text
            // into catName, and orderId stays 0.
            decorativeStyles.add(new ModelEmoji(allDecoration.get(i).getDecoration_id(), allDecoration.get(i).getDecoration_style(), allDecoration.get(i).getIs_premium_dec()));
        }

        DecorationStyleAdapter decorationStyleAdapter = new DecorationStyleAdapter(getLifecycleActivity(), decorativeStyles);
        listView.setAdapter(decorationStyleAdapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position maps straight into allDecoration. This holds only while the adapter
                // shows decorativeStyles unfiltered and in the same order.
                String decorationStyle = allDecoration.get(position).getDecoration_style();
                Intent intent = new Intent();
                intent.putExtra("decorationStyle", decorationStyle);
                // The caller receives an empty string under "text", not a missing extra.
                intent.putExtra("text", "");
                // The result code is RESULT_FIRST_USER (1), not RESULT_OK (-1), and the caller
                // tests for it.
                getLifecycleActivity().setResult(Activity.RESULT_FIRST_USER, intent);
                // finish comes after setResult, because the result is delivered only when the
                // activity finishes.
                getLifecycleActivity().finish();
            }
        });
        return view;
    }


}
