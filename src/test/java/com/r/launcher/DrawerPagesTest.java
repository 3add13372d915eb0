/*
 * Subclasses PagedView so syncPages counts its calls and builds five child pages, and
 * syncPageItems records which pages it is asked to load. The test checks three things.
 * invalidatePageData alone does not sync. Layout rebuilds only once dataReady is set. Moving the
 * current page loads the new neighbour and narrows the visible range to that page.
 */
package com.r.launcher;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

/** Drawer pages: invalidated page data is rebuilt on the next layout and items load around the current page. */
@RunWith(RobolectricTestRunner.class)

public class DrawerPagesTest {
    static class Pages extends PagedView {
        int syncs;
        final ArrayList<Integer> loaded = new ArrayList<>();

        Pages(Context context) {
            super(context, null);
        }

        @Override
        public void syncPages() {
            // The assertions use this count to tell whether a layout triggered a rebuild.
            syncs++;
            // Clearing first keeps exactly five pages however many syncs run.
            removeAllViews();
            for (int i = 0; i < 5; i++) {
                addView(new View(getContext()));
            }
        }

        @Override
        public void syncPageItems(int page, boolean immediate) {
            loaded.add(page);
        }
    }

    private static void layout(Pages p) {
        p.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        p.layout(0, 0, 400, 600);
    }

    @Test
    public void pagesRebuildOnLayoutOnceDataIsReady() {
        Pages p = new Pages(RuntimeEnvironment.getApplication());
        p.invalidatePageData(2, false);
        layout(p);
        // dataReady is still false, so layout leaves the pages unbuilt.
        assertEquals(0, p.syncs);

        p.dataReady = true;
        p.invalidatePageData(2, false);
        // Invalidation does not sync by itself; the rebuild waits for the next layout.
        assertEquals(0, p.syncs);
        layout(p);
        assertEquals(1, p.syncs);
        assertEquals(2, p.getCurrentPage());
        // The current page 2 and one page on each side are loaded: 1, 2 and 3.
        assertEquals(Arrays.asList(1, 2, 3), p.loaded);

        p.setCurrentPage(3);
        // Moving to page 3 adds only page 4, because pages 2 and 3 are not recorded a second time.
        assertEquals(Arrays.asList(1, 2, 3, 4), p.loaded);
        int[] range = new int[2];
        p.getVisiblePages(range);
        // The visible range holds only page 3, so its first and last entries are both 3.
        assertEquals(3, range[0]);
        assertEquals(3, range[1]);
    }
}
