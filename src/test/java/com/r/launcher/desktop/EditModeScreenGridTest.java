/*
 * Checks the paging arithmetic of DesktopPageGridLayoutManager set to 2 rows by 4 columns,
 * scrolling horizontally. A helper lays out a RecyclerView of a given item count at 400 by 200 px
 * with blank item views. Each page is therefore one 400 px width, and each cell is 100 px by 100
 * px. The tests read the manager's page count, item frames, horizontal offset, current page and
 * distance-to-position results after layout or scrolling.
 */
package com.r.launcher.desktop;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The edit mode's screen-layout panel pages its options in grids of 2 rows by 4. */
@RunWith(RobolectricTestRunner.class)

public class EditModeScreenGridTest {

    /**
     * Measures and lays out synchronously with exact specs, so the manager has already placed its
     * children when this returns; items is the adapter's item count.
     */
    private static RecyclerView laidOut(int items, DesktopPageGridLayoutManager manager) {
        RecyclerView rv = new RecyclerView(RuntimeEnvironment.getApplication());
        rv.setLayoutManager(manager);
        rv.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Each holder wraps a plain empty View; the anonymous subclass is needed because
                // ViewHolder is abstract.
                return new RecyclerView.ViewHolder(new View(parent.getContext())) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return items;
            }
        });
        // An exact 400 x 200 px size gives cells 400/4 = 100 px wide and 200/2 = 100 px tall.
        rv.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 400, 200);
        return rv;
    }

    @Test
    public void tenOptionsMakeTwoPagesAndTheFirstPageShowsEight() {
        DesktopPageGridLayoutManager manager = new DesktopPageGridLayoutManager(2, 4, DesktopPageGridLayoutManager.HORIZONTAL);
        RecyclerView rv = laidOut(10, manager);

        // Ten items at 2 x 4 = 8 per page need ceil(10/8) = 2 pages.
        assertEquals(2, manager.getTotalPageCount());
        // After layout only the first page's 8 items are attached as children.
        assertEquals(8, rv.getChildCount());
        // Option 9 sits on page 2, row 1, column 2: 400 px to the right of page 1.
        assertEquals(400 + 100, manager.itemFrames.get(9).left);
        // Item 8 is the first on page 2, so reaching it from offset 0 takes one page width: 400 px
        // in x and 0 in y.
        assertArrayEquals(new int[]{400, 0}, manager.calculateDistanceToPosition(8));
    }

    @Test
    public void scrollingStopsAtTheLastPage() {
        DesktopPageGridLayoutManager manager = new DesktopPageGridLayoutManager(2, 4, DesktopPageGridLayoutManager.HORIZONTAL);
        RecyclerView rv = laidOut(10, manager);

        // 1000 px is more than the content allows; with two pages the offset clamps at 400, the
        // start of the last page.
        rv.scrollBy(1000, 0);
        assertEquals(400, manager.horizontalOffset);
        assertEquals(1, manager.getPageIndexByOffset());
        // From offset 400, returning to item 0 on page 1 means moving back 400 px in x.
        assertArrayEquals(new int[]{-400, 0}, manager.calculateDistanceToPosition(0));
    }
}
