/*
 * Covers the sorting screen's pager in two tests. The first inflates the pager and its page
 * indicator from a test layout and adds two markers by hand. It then feeds 20 strings through an
 * ArrayAdapter, lays the pager out at 400x400, and checks cell positions, marker alpha, and the
 * page kept through a Parcel round trip. The second builds a bare pager with four items and sends
 * a long press and a drag through dispatchTouchEvent. It checks both the rearrange callback and
 * the new child order.
 */
package com.r.draggablegridviewpager;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.View.MeasureSpec;
import android.widget.ArrayAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The sorting screen's pager: pages of a 4x4 grid, page markers, and the page kept across a restore. */
@RunWith(RobolectricTestRunner.class)

public class DraggableGridPagingTest {

    @Test
    public void pagesGridMarksPageAndRestoresIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setContentView(com.r.launcher.cool.R.layout.draggable_grid_view_pager_test);
        DraggableGridViewPager pager = activity.findViewById(com.r.launcher.cool.R.id.draggable_grid_view_pager);
        PageIndicator indicator = activity.findViewById(com.r.launcher.cool.R.id.page_indicator);
        for (int i = 0; i < 2; i++) {
            // Each marker is registered in both the markers list and the view tree, one per page
            // that the 20 items fill.
            PageIndicatorMarker marker = (PageIndicatorMarker) indicator.inflater.inflate(
                    com.r.launcher.cool.R.layout.drag_page_indicator_marker, indicator, false);
            indicator.markers.add(marker);
            indicator.addView(marker);
        }
        String[] apps = new String[20];
        for (int i = 0; i < apps.length; i++) {
            apps[i] = "app" + i;
        }
        pager.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, apps));
        // With the indicator as page-change listener, setCurrentPage below updates its selected
        // page and the alpha of its markers.
        pager.setOnPageChangeListener(indicator);
        // An exact 400x400 size makes one page 400 pixels wide, which the left-edge check below
        // relies on.
        pager.measure(MeasureSpec.makeMeasureSpec(400, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(400, MeasureSpec.EXACTLY));
        pager.layout(0, 0, 400, 400);

        // 20 apps on 16 cells a page: the 17th app opens the second page, in its first cell.
        assertEquals(2, pager.getPageCount());
        View seventeenth = pager.getChildAt(16);
        // Child 16 comes after the 16 cells of page one, so it takes column 0, row 0 of page two:
        // left is one page width, 400, and top is 0.
        assertEquals(400, seventeenth.getLeft());
        assertEquals(0, seventeenth.getTop());

        pager.setCurrentPage(1);
        assertEquals(1, indicator.selectedPage);
        // The selected marker's active image is fully opaque and the other is at half alpha. A
        // delta of 0 demands these exact values.
        assertEquals(1f, ((PageIndicatorMarker) indicator.markers.get(1)).activeImage.getAlpha(), 0f);
        assertEquals(.5f, ((PageIndicatorMarker) indicator.markers.get(0)).activeImage.getAlpha(), 0f);

        Parcel parcel = Parcel.obtain();
        // Writing and reading back through a Parcel runs the SavedState CREATOR, as a real restore
        // does.
        pager.onSaveInstanceState().writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Parcelable restored = (Parcelable) DraggableGridViewPager.SavedState.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        // currentPage is reset to 0 first, so the assertion below passes only if the restore
        // brings back page 1.
        pager.currentPage = 0;
        pager.onRestoreInstanceState(restored);
        assertEquals(1, pager.currentPage);
    }

    @Test
    public void longPressDragMovesItemAndReportsIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DraggableGridViewPager pager = new DraggableGridViewPager(activity);
        activity.setContentView(pager);
        pager.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, new String[]{"a", "b", "c", "d"}));
        ShadowLooper.idleMainLooper();
        // A cell is taken as a quarter of the pager width. So x = cell/2 is the centre of the
        // first cell, and x = cell*2.5 is the centre of the third.
        float cell = pager.getWidth() / 4f;
        View first = pager.getChildAt(0);
        // The listener writes into an array because a lambda can only capture effectively final
        // locals.
        int[] moved = new int[2];
        pager.setOnRearrangeListener((from, to) -> {
            moved[0] = from;
            moved[1] = to;
        });

        // Hold on "a", drag to the third cell of the first row, let go.
        pager.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, cell / 2, 10, 0));
        // Advancing the main looper past the long-press timeout lets the pending long press fire
        // before the move arrives.
        ShadowLooper.idleMainLooper(ViewConfiguration.getLongPressTimeout() + 10, TimeUnit.MILLISECONDS);
        pager.dispatchTouchEvent(MotionEvent.obtain(0, 700, MotionEvent.ACTION_MOVE, cell * 2.5f, 10, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(0, 800, MotionEvent.ACTION_UP, cell * 2.5f, 10, 0));

        // from is 0 (item a), and to is 2, the cell under x = cell*2.5.
        assertEquals(0, moved[0]);
        assertEquals(2, moved[1]);
        // The view of item a now sits at child index 2, so the children were reordered, not only
        // reported.
        assertEquals(first, pager.getChildAt(2));
    }
}
