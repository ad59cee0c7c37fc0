/*
 * Base fragment that picks up its host activity as a FragmentNavigation when it attaches, and
 * exposes getActivity through a final wrapper.
 */
package com.example.app.QoureFragment;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class BaseFragment extends Fragment {

    /**
     * Stays null unless the host activity implements FragmentNavigation, so subclasses must check
     * it before calling pushFragment.
     */
    FragmentNavigation navigation;

    public interface FragmentNavigation {
        public void pushFragment(Fragment fragment);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof FragmentNavigation) {
            navigation = (FragmentNavigation) context;
        }
    }

    /**
     * The activity the fragment is attached to, as getActivity().
     */
    public final FragmentActivity getLifecycleActivity() {
        // Returns null before attach or after detach, like getActivity.
        return getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
