/*
 * Shows one marker per pager page and highlights the selected one. The caller inflates markers and
 * adds each one both to markers and as a child view. onPageSelected dims the previously selected
 * marker to half alpha, lifts the new one to full and remembers it in selectedPage. Scroll
 * callbacks are ignored.
 */
package com.r.draggablegridviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;

import unnamed.PageChangeListener2;

public class PageIndicator extends LinearLayout implements PageChangeListener2 {
    public final LayoutInflater inflater;

    /**
     * The caller adds each marker here and as a child at the same index, so a page number indexes
     * both.
     */
    public final ArrayList markers = new ArrayList();
    /**
     * -1 means no page is selected yet, so the first selection has nothing to dim.
     */
    public int selectedPage = -1;

    public PageIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public final void onPageSelected(int position) {
        // Positions beyond the last marker are ignored, leaving the current highlight in place.
        if (position > markers.size() - 1) {
            return;
        }
        if (selectedPage >= 0) {
            PageIndicatorMarker marker = (PageIndicatorMarker) markers.get(selectedPage);
            if (marker != null) {
                View activeImage = marker.activeImage;
                if (activeImage != null) {
                    activeImage.setAlpha(.5f);
                }
            }
        }
        PageIndicatorMarker marker = (PageIndicatorMarker) markers.get(position);
        if (marker != null) {
            View activeImage = marker.activeImage;
            if (activeImage != null) {
                activeImage.setAlpha(1f);
            }
            // Updated only when a marker exists at the position.
            selectedPage = position;
        }
    }

    @Override
    public final void onPageScrollStateChanged(int state) {

    }
}
