package unnamed;

import android.content.Intent;
import android.content.ContentValues;
import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * One item of the launcher's favorites table: where it sits (container, screen, cell) and how many
 * cells it spans. Container -100 is the desktop, -101 the hotseat; -1 means not yet stored.
 */
public class ItemInfo2 {
    public static final int CONTAINER_DESKTOP = -100;
    public static final int CONTAINER_HOTSEAT = -101;

    public long id = -1;
    public int itemType;
    public long container = -1;
    public long screenId = -1;
    public int cellX = -1;
    public int cellY = -1;
    public int spanX = 1;
    public int spanY = 1;
    public int minSpanX = 1;
    public int minSpanY = 1;
    public int rank;
    public CharSequence title;
    public UserHandleCompat user;
    public int[] dropPos;
    /** The icon shown is a stand-in (low resolution or default) until the real one is loaded. */
    public boolean needsIconUpdate;

    public ItemInfo2() {
        user = UserHandleCompat.myUser();
    }

    /** Writes the placement columns of the favorites table. */
    public void fillContentValues(ContentValues values) {
        values.put("itemType", itemType);
        values.put("container", container);
        values.put("screen", screenId);
        values.put("cellX", cellX);
        values.put("cellY", cellY);
        values.put("spanX", spanX);
        values.put("spanY", spanY);
    }

    /** Drops the views bound to this item; items without views have nothing to drop. */
    public void clearListeners() {
    }

    /** PNG bytes of the bitmap for the icon column, or null when it can't be written. */
    public static byte[] flattenBitmap(Bitmap bitmap) {
        int size = bitmap.getWidth() * bitmap.getHeight() * 4;
        ByteArrayOutputStream out = new ByteArrayOutputStream(size);
        try {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
            return out.toByteArray();
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public String toString() {
        return "Item(id=" + id + " type=" + itemType + " container=" + container + " screen=" + screenId
                + " cellX=" + cellX + " cellY=" + cellY + " spanX=" + spanX + " spanY=" + spanY + ")";
    }

    // ---- member LauncherTask4 calls ----

    /** The intent that launches the item; items without one (folders, widgets) return null. */
    public Intent getIntent() {
        return null;
    }
}
