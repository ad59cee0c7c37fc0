// Stand-in for the swipe-row library com.daimajia.swipe, which no registry serves: a RecyclerView
// adapter that keeps each position's open or closed state, so a recycled row shows its own.
package com.daimajia.swipe.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;

import java.util.HashSet;
import java.util.Set;

public abstract class RecyclerSwipeAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public final ItemManager mItemManger = new ItemManager();

    /** The id of the SwipeLayout in the row at this position. */
    public abstract int getSwipeLayoutResourceId(int position);

    public RecyclerSwipeAdapter() {
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeRemoved(int start, int count) {
                // The rows after the removed ones move up, and so do their states.
                Set<Integer> moved = new HashSet<>();
                for (int position : mItemManger.openPositions) {
                    if (position < start) {
                        moved.add(position);
                    } else if (position >= start + count) {
                        moved.add(position - count);
                    }
                }
                mItemManger.openPositions = moved;
            }
        });
    }

    public class ItemManager {
        /**
         * Any number of rows may stay open here, while the library's manager defaults to Single
         * mode, which closes the other rows when one opens.
         */
        private Set<Integer> openPositions = new HashSet<>();

        /** Shows the row's SwipeLayout open or closed as its position last was, and follows it. */
        public void bindView(View view, int position) {
            SwipeLayout layout = view.findViewById(getSwipeLayoutResourceId(position));
            if (layout.getTag() == null) {
                layout.addSwipeListener(new SwipeLayout.SwipeListener() {
                    @Override
                    public void onOpen(SwipeLayout swiped) {
                        openPositions.add((Integer) swiped.getTag());
                    }

                    @Override
                    public void onClose(SwipeLayout swiped) {
                        openPositions.remove((Integer) swiped.getTag());
                    }
                });
            }
            layout.setTag(position);
            if (openPositions.contains(position)) {
                layout.open();
            } else {
                layout.close();
            }
        }
    }
}
