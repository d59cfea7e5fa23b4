/*
 * Watches touches passing through the RecyclerView it is added to and feeds them to a
 * GestureDetector. A single tap on a row is reported as onItemClick with the row's view and
 * adapter position. It never takes the touch stream, so scrolling and the rows' own clicks go on.
 */
package com.albevan.nim.uikit.common.ui.recyclerview.listener;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Turns a tap on a row of the RecyclerView it is added to into onItemClick.
 */
public abstract class OnItemClickListener<T extends RecyclerView.Adapter> implements RecyclerView.OnItemTouchListener {
    private GestureDetector detector;

    public abstract void onItemClick(T adapter, View view, int position);

    @SuppressWarnings("unchecked")
    @Override
    public boolean onInterceptTouchEvent(@NonNull final RecyclerView rv, @NonNull MotionEvent e) {
        // The detector is built on the first touch because it needs the RecyclerView's context.
        if (detector == null) {
            detector = new GestureDetector(rv.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent ev) {
                    View child = rv.findChildViewUnder(ev.getX(), ev.getY());
                    int position = child == null ? RecyclerView.NO_POSITION : rv.getChildAdapterPosition(child);
                    // A tap on empty space, or on a row that has no adapter position yet or any
                    // more, is dropped.
                    if (position != RecyclerView.NO_POSITION) {
                        onItemClick((T) rv.getAdapter(), child, position);
                    }
                    return true;
                }
            });
        }
        detector.onTouchEvent(e);
        return false;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
