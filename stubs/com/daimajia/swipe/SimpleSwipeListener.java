// Stand-in for the swipe-row library com.daimajia.swipe, which no registry serves: a listener whose
// methods do nothing until overridden.
package com.daimajia.swipe;

public class SimpleSwipeListener implements SwipeLayout.SwipeListener {
    @Override
    public void onOpen(SwipeLayout layout) {
    }

    @Override
    public void onClose(SwipeLayout layout) {
    }
}
