package com.welrovan.editlib.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

/** Bitmap file helpers of the edit library. */
public final class BitmapUtil {
    private BitmapUtil() {
    }

    /** The bitmap stored at path, or null when there is no readable image there. */
    public static Bitmap getBitmap(String path) {
        if (path == null || !new File(path).isFile()) {
            return null;
        }
        return BitmapFactory.decodeFile(path);
    }
}
