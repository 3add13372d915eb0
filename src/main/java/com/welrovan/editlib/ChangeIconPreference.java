/*
 * Keeps per-component icon data in two places: PNG bitmaps in a hidden .changeicon folder below
 * EditInfoActivity.getChangeIconPath(), and string values in the change_icon preference file. Both
 * are keyed by the same name, built from a component name and an optional prefix, so a value and
 * its image share one key. Bitmap storage is static, while preference access goes through a single
 * instance that holds the application context.
 */
package com.welrovan.editlib;

import android.content.Context;
import android.graphics.Bitmap;

import com.welrovan.editlib.util.BitmapUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import unnamed.PrefsManager;
import unnamed.StringUtils2;

public class ChangeIconPreference {
    private static final String PREF_FILE = "change_icon";
    private static final String TAG = "ChangeIconPreference";
    /**
     * Created by the first getInstance call and kept for the process; contexts passed later are
     * ignored.
     */
    private static ChangeIconPreference mSelf;
    private final Context context;

    private ChangeIconPreference(Context context) {
        // Holding the application context keeps this long-lived singleton from pinning an
        // Activity.
        this.context = context.getApplicationContext();
    }

    private static String combineBmpName(String componentName, String prefix) {
        // A null prefix yields the bare component name; otherwise componentName, "_" and prefix
        // are passed to StringUtils2.concat.
        if (prefix == null) {
            return componentName;
        }
        return StringUtils2.concat(componentName, "_", prefix);
    }

    public static Bitmap getBitmap(String componentName, String prefix) {
        return BitmapUtil.getBitmap(getImgSavePath(componentName, prefix, combineBmpName(componentName, prefix)).getAbsolutePath());
    }

    public static File getImgSavePath(String componentName, String prefix, String name) {
        if (componentName == null) {
            return null;
        }
        File file = new File(EditInfoActivity.getChangeIconPath() + "/.changeicon");
        // The folder is created on demand so that the FileOutputStream in saveBmp can open a file
        // inside it.
        if (!file.exists()) {
            file.mkdirs();
        }
        return new File(file, name);
    }

    public static ChangeIconPreference getInstance(Context context) {
        if (mSelf == null) {
            mSelf = new ChangeIconPreference(context);
        }
        return mSelf;
    }

    public static void saveBmp(Bitmap bitmap, String componentName, String prefix) {
        OutputStream out = null;
        try {
            // The stream is opened before the null check, so a null bitmap still leaves an empty
            // file under the key.
            out = new FileOutputStream(getImgSavePath(componentName, prefix, combineBmpName(componentName, prefix)));
            if (bitmap != null) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        } catch (Exception e) {
            // Failures while writing the icon are ignored.
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (Exception e) {
                }
            }
        }
    }

    public String getValue(String componentName, String prefix) {
        return PrefsManager.getInstance(this.context).getString(PREF_FILE, combineBmpName(componentName, prefix), null);
    }

    public boolean removeValue(String componentName, String prefix) {
        // commit() writes the removal synchronously before the image file is looked up.
        this.context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE).edit().remove(combineBmpName(componentName, prefix)).commit();
        File imgSavePath = getImgSavePath(componentName, prefix, combineBmpName(componentName, prefix));
        // The result reports only whether an image file existed, not whether delete() succeeded.
        if (!imgSavePath.exists()) {
            return false;
        }
        imgSavePath.delete();
        return true;
    }

    public boolean setValue(Context context, String componentName, String prefix, String value) {
        // Empty component or prefix strings are rejected, and null ones throw NullPointerException
        // from equals, so the key written here always takes the concatenated form.
        if (componentName.equals("")) {
            return false;
        }
        if (prefix.equals("")) {
            return false;
        }
        PrefsManager.getInstance(context).putString(PREF_FILE, combineBmpName(componentName, prefix), value);
        return true;
    }
}
