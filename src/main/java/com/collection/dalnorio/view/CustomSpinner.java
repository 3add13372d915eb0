/*
 * A vertical list built on RecyclerView. Both constructors install a LinearLayoutManager, and an
 * extra setAdapter overload takes a BaseItemAnimator. Touch and scroll callbacks do their own
 * lookups and then hand over to RecyclerView, so scrolling and flinging behave as in the base
 * class.
 */
package com.collection.dalnorio.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.BaseItemAnimator;
import unnamed.OnItemSelectedListener;

public class CustomSpinner extends RecyclerView {

    public CustomSpinner(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // onScrollStateChanged casts the layout manager to LinearLayoutManager, so replacing it
        // with another type would throw ClassCastException there.
        setLayoutManager(new LinearLayoutManager(getContext()));
    }


    /**
     * This is an overload, so the inherited setAdapter(Adapter) stays callable as well.
     */
    public void setAdapter(BaseItemAnimator adapter) {
        super.setAdapter(adapter);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {

    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                // The tap point is in view coordinates; the result is null over empty space or
                // gaps between children.
                View view = findChildViewUnder(event.getX(), event.getY());
                if (view != null) {
                    getChildAdapterPosition(view);
                    // no selection listener is kept, so a tap on an item goes on to RecyclerView
                    break;
                }
                break;
        }
        // Every event, tap or drag, reaches RecyclerView's own handling, and its return value is
        // passed back.
        return super.onTouchEvent(event);
    }

    @Override
    public final void onScrollStateChanged(int state) {
        // The superclass call keeps registered scroll listeners notified.
        super.onScrollStateChanged(state);
        ((LinearLayoutManager) getLayoutManager()).findFirstVisibleItemPosition();
    }


    /**
     * Same setup as the two-argument constructor, so the layout-manager cast holds for either one.
     */
    public CustomSpinner(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setLayoutManager(new LinearLayoutManager(getContext()));
    }
}
