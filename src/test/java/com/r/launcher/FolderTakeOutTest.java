/*
 * Drives the launcher under Robolectric to check that folders can be made and that items can be
 * taken back out of them. The first test drags one hotseat icon onto its neighbour by sending a
 * touch-up at the neighbour's centre. It then opens, renames and partly empties the folder, and
 * starts home again to read the stored name. The second test fills the current workspace page
 * through addItemFromFolder until no free cell is left, then checks where one more item lands.
 */
package com.r.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.FolderInfo;
import unnamed.ItemInfo2;
import unnamed.ShortcutInfo2;

/**
 * Folders from the home screen: an icon dropped on another makes a folder, which opens in the
 * background colour set, is renamed (the name stays after it closes) and gives an icon back; an icon taken out lands on the first free cell, else the next page.
 */
@RunWith(RobolectricTestRunner.class)
public class FolderTakeOutTest {

    /**
     * Builds a bare shortcut whose component comes from the name: "mail" gives package
     * com.example.mail and class com.example.mail.Main, so distinct names give distinct items.
     */
    private static ShortcutInfo2 item(String name) {
        ShortcutInfo2 s = new ShortcutInfo2();
        s.title = name;
        s.intent = new Intent(Intent.ACTION_MAIN).setComponent(new ComponentName("com.example." + name, "com.example." + name + ".Main"));
        return s;
    }

    @Test
    public void dropOnIconMakesFolderThatOpensRenamesAndGivesBack() throws Exception {
        Launcher launcher = LauncherStartTest.startHome();
        View dropped = launcher.hotseat.getChildAt(0, 0);
        View target = launcher.hotseat.getChildAt(1, 0);
        ShortcutInfo2 droppedInfo = (ShortcutInfo2) dropped.getTag();
        ShortcutInfo2 targetInfo = (ShortcutInfo2) target.getTag();

        // Stored before the folder exists; the opened folder's backgroundColor is later compared
        // with this same value.
        android.preference.PreferenceManager.getDefaultSharedPreferences(launcher).edit()
                .putInt("pref_folder_background_color", 0xff336699).commit();
        launcher.startDrag(dropped);
        int[] pos = new int[2];
        target.getLocationInWindow(pos);
        int[] self = new int[2];
        launcher.dragLayer.getLocationInWindow(self);
        // The target's window position minus the drag layer's gives a point in the drag layer's
        // own frame, and half the width and height aim at the target's centre.
        launcher.dragLayer.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP,
                pos[0] - self[0] + target.getWidth() / 2f, pos[1] - self[1] + target.getHeight() / 2f, 0));

        // The folder takes the target's cell (1,0) with the target as its first item, while the
        // dropped icon's old cell 0,0 must be free.
        FolderIcon icon = (FolderIcon) launcher.hotseat.getChildAt(1, 0);
        FolderInfo folderInfo = icon.getFolderInfo();
        assertEquals(2, folderInfo.items.size());
        assertEquals(targetInfo, folderInfo.items.get(0));
        assertEquals(folderInfo.id, droppedInfo.container);
        assertTrue(launcher.hotseat.isAreaFree(0, 0, 1, 1, null));

        icon.performClick();
        Folder folder = icon.getFolder();
        assertTrue(folder.isOpen);
        assertEquals(launcher.dragLayer, folder.getParent());
        assertEquals(2, folder.getItemCount());
        assertEquals(0xff336699, folder.backgroundColor);

        // The name is typed before the long click, so it already exists when the drag closes the
        // folder; both the info title and the icon label must then show it.
        folder.nameEditText.requestFocus();
        folder.nameEditText.setText("Work");
        folder.getViewForInfo(droppedInfo).performLongClick();
        assertFalse(folder.isOpen);
        assertEquals("Work", folderInfo.title.toString());
        assertEquals("Work", icon.folderIconName.getText().toString());
        assertEquals(1, folderInfo.items.size());
        assertEquals(ItemInfo2.CONTAINER_DESKTOP, droppedInfo.container);
        // the name typed before the folder closed stays after a restart
        FolderIcon again = (FolderIcon) LauncherStartTest.startHome().hotseat.getChildAt(1, 0);
        assertEquals("Work", again.getFolderInfo().title.toString());
        assertEquals(targetInfo.title, ((ShortcutInfo2) again.getFolderInfo().items.get(0)).title);
    }

    @Test
    public void itemTakenOutLandsOnFirstFreeCellThenNextPage() throws Exception {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        // Polls up to 1000 times, 20 ms apart, idling the main looper each time until the
        // workspace has at least one page.
        for (int i = 0; i < 1000 && launcher.workspace.getPageCount() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        CellLayout page = launcher.workspace.getCurrentDropLayout();
        int[] free = new int[2];
        // The first free 1x1 cell is recorded before anything is added, so the first item is
        // expected exactly there.
        assertTrue(page.findCellForSpan(1, 1, free));

        ShortcutInfo2 first = item("mail");
        launcher.addItemFromFolder(first);
        assertEquals(ItemInfo2.CONTAINER_DESKTOP, first.container);
        assertEquals(page.screenId, first.screenId);
        assertEquals(free[0], first.cellX);
        assertEquals(free[1], first.cellY);

        int n = 0;
        // Each pass adds one item and asks again, stopping once the page has no free 1x1 cell; n
        // keeps the names app0, app1 and so on distinct.
        while (page.findCellForSpan(1, 1, free)) {
            launcher.addItemFromFolder(item("app" + n++));
        }
        ShortcutInfo2 overflow = item("notes");
        launcher.addItemFromFolder(overflow);
        // With the page full, the extra item must go to another screen, at its top-left cell 0,0.
        assertTrue(overflow.screenId != page.screenId);
        assertEquals(overflow, launcher.workspace.getScreenWithId(overflow.screenId).getChildAt(0, 0).getTag());
        assertEquals(0, overflow.cellX);
        assertEquals(0, overflow.cellY);
    }
}
