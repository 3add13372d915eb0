/*
 * Static one-line helpers that return a platform constant, a class literal or a cast, test for
 * AdaptiveIconDrawable, set hint locales on an EditorInfo, and build and throw exceptions whose
 * messages join the given arguments. The kind field is only stored by the constructor.
 */
package unnamed;

import android.adservices.measurement.MeasurementManager;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.os.LocaleList;
import android.view.inputmethod.EditorInfo;


import java.nio.file.FileVisitOption;
import java.util.NoSuchElementException;

/**
 * Static helpers the app calls. (The kind-dispatched library roles that the shrinker had merged in --
 * Tink key/parameter (de)serialisers and primitive constructors, a Material corner-size operator and
 * an insets listener -- were taken out: nothing creates a TinkAdapter.)
 */
public final class TinkAdapter {
    public final int kind;

    public TinkAdapter(int i) {
        this.kind = i;
    }

    public static FileVisitOption followLinks() {
        return FileVisitOption.FOLLOW_LINKS;
    }

    public static Class getMeasurementManagerClass() {
        return MeasurementManager.class;
    }

    public static boolean isAdaptiveIconDrawable(Object obj) {
        return obj instanceof AdaptiveIconDrawable;
    }

    public static void setHintLocales(EditorInfo editorInfo, LocaleList localeList) {
        // Assigns the public field directly; EditorInfo.hintLocales is available from API level
        // 24.
        editorInfo.hintLocales = localeList;
    }

    public static MeasurementManager toMeasurementManager(Object obj) {
        return (MeasurementManager) obj;
    }

    public static void throwIllegalState(Object obj, String str, Object obj2, Object obj3, Object obj4) {
        // The message is str followed by the four objects in order.
        throw new IllegalStateException(new StringBuilder(str).append(obj).append(obj2).append(obj3).append(obj4).toString().toString());
    }

    public static void throwIndexOutOfBounds(Object obj, String str, int i, int i2) {
        // The message order is str, i, obj, i2 and then ')'; with str "Index ", i 5, obj " out of
        // bounds (" and i2 3, it reads "Index 5 out of bounds (3)".
        throw new IndexOutOfBoundsException(new StringBuilder(str).append(i).append(obj).append(i2).append(')').toString());
    }

    public static void throwNoSuchElement(String str, Object obj, Object obj2) {
        // The message is str followed by the two objects.
        throw new NoSuchElementException(new StringBuilder(str).append(obj).append(obj2).toString());
    }

    public static void throwNullSubfield(int i, Object obj) {
        throw new IllegalStateException("Source subfield " + i + " is present but null: " + obj);
    }

}
