package unnamed;

import kotlin.collections.CollectionsKt;

/**
 * The color palettes of the launcher's clock and weather widgets (colorLists). The first palette
 * holds a single 0, and each of the others holds three colors.
 */
public abstract class ColorPalettes {
    public static final int defaultValue = 0;
    public static final java.util.ArrayList colorLists;

    static {
        colorLists = CollectionsKt.arrayListOf(
                CollectionsKt.arrayListOf(0),
                CollectionsKt.arrayListOf(-1223323, -1223323, -11796269),
                CollectionsKt.arrayListOf(-233903, -233903, -16759410),
                CollectionsKt.arrayListOf(-12716, -12716, -16755944),
                CollectionsKt.arrayListOf(-6237080, -6237080, -10927104),
                CollectionsKt.arrayListOf(-12005459, -12005459, -7791360),
                CollectionsKt.arrayListOf(-11550231, -11550231, -7208919),
                CollectionsKt.arrayListOf(-10642196, -10642196, -1187057),
                CollectionsKt.arrayListOf(-5467412, -5467412, -1187057),
                CollectionsKt.arrayListOf(-1275968, -1275968, -1187057));
    }
}
