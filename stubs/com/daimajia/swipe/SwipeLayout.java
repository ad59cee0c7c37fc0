// Stand-in for the swipe-row library com.daimajia.swipe, which no registry serves. A row whose top
// (last) child slides aside on a horizontal drag to uncover the child beneath it (the first), and
// slides back on a drag the other way.
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class SwipeLayout extends FrameLayout {

    /** Told each time the row opens or closes. */
    public interface SwipeListener {
        /**
         * Only two callbacks here; the library's listener also declares onStartOpen, onStartClose,
         * onUpdate and onHandRelease.
         */
        void onOpen(SwipeLayout layout);

        void onClose(SwipeLayout layout);
    }

    private final List<SwipeListener> listeners = new ArrayList<>();
    private final int touchSlop;
    private float downX, downY;
    private boolean dragging, open;

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void addSwipeListener(SwipeListener listener) {
        listeners.add(listener);
    }

    /**
     * Jumps open with no animation, while the library's open() slides the surface smoothly.
     */
    public void open() {
        setOpen(true);
    }

    public void close() {
        setOpen(false);
    }

    private void setOpen(boolean value) {
        View surface = getChildAt(getChildCount() - 1);
        surface.setTranslationX(value ? -getChildAt(0).getWidth() : 0);
        if (open == value) {
            return;
        }
        open = value;
        for (SwipeListener listener : new ArrayList<>(listeners)) {
            if (value) {
                listener.onOpen(this);
            } else {
                listener.onClose(this);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        getChildAt(getChildCount() - 1).setTranslationX(open ? -getChildAt(0).getWidth() : 0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
            dragging = false;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dx = Math.abs(event.getX() - downX);
            dragging = dx > touchSlop && dx > Math.abs(event.getY() - downY);
            if (dragging) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float dx = event.getX() - downX;
        int width = getChildAt(0).getWidth();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float x = (open ? -width : 0) + dx;
                getChildAt(getChildCount() - 1).setTranslationX(Math.max(-width, Math.min(0, x)));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Release decides by drag distance alone, while the library also weighs fling
                // velocity.
                setOpen(dx < -touchSlop || open && dx <= touchSlop);
                break;
        }
        return true;
    }
}
