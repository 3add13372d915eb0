package com.r.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.ItemInfo2;
import unnamed.ShortcutInfo2;

/**
 * Taking an icon out of a folder: the launcher puts it in the first free cell of the page shown,
 * and on the next page when that one is full.
 */
@RunWith(RobolectricTestRunner.class)

public class FolderTakeOutTest {

    private static ShortcutInfo2 item(String name) {
        ShortcutInfo2 s = new ShortcutInfo2();
        s.title = name;
        s.intent = new Intent(Intent.ACTION_MAIN).setComponent(new ComponentName("com.example." + name, "com.example." + name + ".Main"));
        return s;
    }

    @Test
    public void itemTakenOutLandsOnFirstFreeCellThenNextPage() throws Exception {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        for (int i = 0; i < 200 && launcher.workspace.getPageCount() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        CellLayout page = launcher.workspace.getCurrentDropLayout();
        int[] free = new int[2];
        assertTrue(page.findCellForSpan(1, 1, free));

        ShortcutInfo2 first = item("mail");
        launcher.addItemFromFolder(first);
        assertEquals(ItemInfo2.CONTAINER_DESKTOP, first.container);
        assertEquals(page.screenId, first.screenId);
        assertEquals(free[0], first.cellX);
        assertEquals(free[1], first.cellY);

        int n = 0;
        while (page.findCellForSpan(1, 1, free)) {
            launcher.addItemFromFolder(item("app" + n++));
        }
        ShortcutInfo2 overflow = item("notes");
        launcher.addItemFromFolder(overflow);
        assertTrue(overflow.screenId != page.screenId);
        assertEquals(overflow, launcher.workspace.getScreenWithId(overflow.screenId).getChildAt(0, 0).getTag());
        assertEquals(0, overflow.cellX);
        assertEquals(0, overflow.cellY);
    }
}
