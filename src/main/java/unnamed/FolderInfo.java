/*
 * Holds a launcher folder's state as an ItemInfo2 with item type 2, together with its shortcuts
 * and the listeners told of changes. addItem and removeItem update items, then call each
 * listener's onItemAdded or onItemRemoved followed by onChanged. removeItem also sets
 * Folder.itemsChanged. Static helpers read default shared preferences: folder ids listed in the
 * make-cover and most-used strings, and the global preview style and background. fillContentValues
 * adds the title to the base values.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.preference.PreferenceManager;

import com.r.launcher.Folder;

import java.util.ArrayList;

public final class FolderInfo extends ItemInfo2 {
    public boolean visible;
    public boolean hasPending;
    public boolean isExpanded;
    public boolean isEditing;
    public boolean isLocked;
    public int spanIndex;
    public int changeCount;
    public Bitmap coverBitmap;

    /**
     * Holds ShortcutInfo2 entries in insertion order. listeners holds FolderListener objects,
     * which are cast on each notification.
     */
    public final ArrayList items;
    public final ArrayList listeners;

    public FolderInfo() {
        items = new ArrayList();
        listeners = new ArrayList();
        spanIndex = 0;
        visible = true;
        isEditing = false;
        isLocked = false;
        // Item type 2 is set at construction and shows in toString as type=2.
        itemType = 2;
        changeCount = 0;
    }

    /**
     * Returns true unless the id is in the make-cover list. Example: with ":12;:30;" stored, id 12
     * gives false and id 3 gives true, because the ';' keeps 3 from matching ":30;".
     */
    public static boolean isCoverAllowed(Context context, long id) {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        String coverIds = prefs.getString("pref_folder_make_cover_key", "");

        // folder ids are stored as ":<id>;" entries
        return !coverIds.contains(":" + id + ";");
    }

    public static void removeCover(Context context, long id) {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        String coverIds = prefs.getString("pref_folder_make_cover_key", "");

        String idAnd = ":" + id + ";";
        // Writes through LauncherPrefs only when the entry is present; replace removes every
        // occurrence of it.
        if (coverIds.contains(idAnd)) {
            LauncherPrefs.setFolderMakeCoverKey(context, coverIds.replace(idAnd, ""));
        }
    }

    public static boolean isMostUsed(Context context, long id) {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        String theApps = prefs.getString("pref_folder_mostuse_key", "");
        // Uses the same delimited lookup as isCoverAllowed, but on the most-used key and without
        // negation.
        return theApps.contains(":" + id + ";");
    }

    @Override
    public final void fillContentValues(ContentValues values) {
        super.fillContentValues(values);
        // title must be set before this runs, since toString is called on it.
        values.put("title", title.toString());
    }

    @Override
    public final void clearListeners() {
        listeners.clear();
    }

    public final void addItem(final ShortcutInfo2 item) {
        items.add(item);
        // Every onItemAdded call finishes before any onChanged call, so the new item is already in
        // place when onChanged runs.
        for (int i = 0; i < listeners.size(); i++) {
            ((FolderListener) listeners.get(i)).onItemAdded(item);
        }

        for (int i = 0; i < listeners.size(); i++) {
            ((FolderListener) listeners.get(i)).onChanged();
        }
    }

    public final void addListener(FolderListener listener) {
        listeners.add(listener);
    }

    public final void removeItem(ShortcutInfo2 item) {
        // remove drops only the first equal entry. Listeners are notified even if the item was not
        // present.
        items.remove(item);
        Folder.itemsChanged = true;
        for (int i = 0; i < listeners.size(); i++) {
            ((FolderListener) listeners.get(i)).onItemRemoved(item);
        }

        for (int i = 0; i < listeners.size(); i++) {
            ((FolderListener) listeners.get(i)).onChanged();
        }
    }
    @Override
    public final String toString() {
        return "FolderInfo(id=" + this.id
                + " type=" + this.itemType
                + " container=" + this.container
                + " screen=" + this.screenId
                + " cellX=" + this.cellX + " cellY=" + this.cellY
                + " spanX=" + this.spanX + " spanY=" + this.spanY
                + " dropPos=" + this.dropPos
                + ")";
    }

    // --- folder sorting (DispatchListener): the order Folder.sortContents uses; 0 is by title ---
    public int sortType;

    // --- the folder icon of a launcher preview (IconLoadTask2 kind 1) ---
    /** The preview style ("pref_key_folder_preview_style") and background ("pref_key_folder_preview_background"). */
    public String previewStyle;
    public int backgroundStyle;
    /** The folder opens its expand layout when its icon is bound. */
    public boolean animatePending;

    /** The folder preview style chosen in the desktop settings ("line" when never set). */
    public static String readPreviewStyle(Context context, long folderId) {
        // folderId is not read, so every folder gets the same global setting.
        return android.preference.PreferenceManager.getDefaultSharedPreferences(context)
                .getString("pref_key_folder_preview_style", "line");
    }

    /** The folder preview background chosen in the desktop settings (1 when never set). */
    public static int readBackgroundStyle(Context context, long folderId) {
        // The value is stored as a string, so parseInt throws NumberFormatException when it is not
        // numeric.
        return Integer.parseInt(android.preference.PreferenceManager.getDefaultSharedPreferences(context)
                .getString("pref_key_folder_preview_background", "1"));
    }
}
