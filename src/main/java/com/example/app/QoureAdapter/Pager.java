/*
 * Fragment pager whose page count comes from the caller while the pages are fixed: position 0
 * builds a new emoji fragment and any other position a new decoration fragment.
 */
package com.example.app.QoureAdapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.example.app.QoureFragment.FragmentEmoji;
import com.example.app.QoureFragment.FragmentTextDecoration;

/**
 * EmojiActivity's pages: text emoji first, then decorations.
 */
public class Pager extends FragmentStatePagerAdapter {
    private final int tabCount;

    public Pager(FragmentManager fm, int tabCount) {
        // Only the page on screen is resumed; pages that leave the screen can be destroyed and are
        // rebuilt through getItem.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.tabCount = tabCount;
    }

    @Override
    public Fragment getItem(int position) {
        return position == 0 ? FragmentEmoji.newInstance() : FragmentTextDecoration.newInstance();
    }

    @Override
    public int getCount() {
        return tabCount;
    }
}
