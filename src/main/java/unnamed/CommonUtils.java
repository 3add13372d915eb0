/*
 * Gathers unrelated static helpers that share no state. Switches turn small int codes into names
 * or labels. Draw wrappers read a defaults bitmask, where each set bit swaps one argument for its
 * default, before calling DrawScopeCalls. Packed-float helpers unpack two floats from a long,
 * convert each through a FloatConverter and repack them. The rest wrap default shared preferences,
 * StringBuilder appends and the closing of resources.
 */
package unnamed;

import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.drawscope.DrawStyle;
import androidx.compose.ui.graphics.drawscope.Fill;

import android.content.ContentProviderClient;
import android.content.Context;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.drm.DrmManagerClient;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.customization.model.color.ColorCustomOption;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;

import kotlin.jvm.functions.Function1;

public abstract class CommonUtils {
    /**
     * Maps value from a frame at origin to one scaled and shifted by offset: scaleOffset(5, 1, 2,
     * 3) = (5 - 1) * 2 + 3 = 11.
     */
    public static float scaleOffset(float value, float origin, float scale, float offset) {
        return ((value - origin) * scale) + offset;
    }

    /**
     * Codes 1 to 9 map to anchor names; any other value reaches throw null and so throws
     * NullPointerException.
     */
    public static String alignmentName(int alignment) {
        switch (alignment) {
            case 1:
                return "NONE";
            case 2:
                return "LEFT";
            case 3:
                return "TOP";
            case 4:
                return "RIGHT";
            case 5:
                return "BOTTOM";
            case 6:
                return "BASELINE";
            case 7:
                return "CENTER";
            case 8:
                return "CENTER_X";
            case 9:
                return "CENTER_Y";
            default:
                throw null;
        }
    }

    /**
     * All fields share one FocusHighlightListener, and the first field gets a FocusRequestRunnable
     * posted 100 ms later. An empty call sets nothing and posts nothing.
     */
    public static void attachFocusListeners(EditText... editTexts) {
        if (editTexts.length != 0) {
            FocusHighlightListener onFocusChangeListener = new FocusHighlightListener(editTexts);
            for (EditText editText : editTexts) {
                editText.setOnFocusChangeListener(onFocusChangeListener);
            }
            EditText firstEditText = editTexts[0];
            firstEditText.postDelayed(new FocusRequestRunnable(1, firstEditText), 100);
        }
    }

    /**
     * Unknown codes return the four-letter string "null", not a null reference; stepName does the
     * same.
     */
    public static String buttonLabel(int button) {
        switch (button) {
            case 1:
                return "Continue";
            case 2:
                return "ContinueDisabled";
            case 3:
                return "Confirm";
            case 4:
                return "ConfirmDisabled";
            case 5:
                return "Ok";
            case 6:
                return "Gone";
            default:
                return "null";
        }
    }

    public static String stepName(int step) {
        switch (step) {
            case 1:
                return "INITIALIZE";
            case 2:
                return "RESOURCE_CACHE";
            case 3:
                return "DATA_CACHE";
            case 4:
                return "SOURCE";
            case 5:
                return "ENCODE";
            case 6:
                return "FINISHED";
            default:
                return "null";
        }
    }

    /**
     * Either infinity maps to Integer.MAX_VALUE. A finite result rounds half up, so 2.5 gives 3,
     * and NaN gives 0 through Math.round.
     */
    public static int dpToRoundedPx(FloatConverter floatConverter, float value) {
        float roundFloat = floatConverter.roundFloat(value);
        if (Float.isInfinite(roundFloat)) {
            return Integer.MAX_VALUE;
        }
        return Math.round(roundFloat);
    }

    public static float spToPx(long value, FloatConverter floatConverter) {
        // Only values whose unit type matches that raw constant convert: longToFloat turns the
        // value into a float, then roundFloat is applied. Other units go to
        // ApiCompat2.throwIllegalState.
        if (UnitUtils.equalsRaw(TextUnit.getUnitType(value), 4294967296L)) {
            return floatConverter.roundFloat(floatConverter.longToFloat(value));
        }
        ApiCompat2.throwIllegalState("Only Sp can convert to Px");
        return 0.0f;
    }

    // 9205357640488583168L packs two NaN floats and marks an unspecified value
    public static long toOffsetPx(long packed, FloatConverter floatConverter) {
        // The high 32 bits hold the first float and the low 32 bits the second. Each is run
        // through roundFloat and the pair is packed again, while the marker value passes through
        // unchanged.
        if (packed != 9205357640488583168L) {
            return FloatPacking.packFloats(floatConverter.roundFloat(Float.intBitsToFloat((int) (packed >> 32))), floatConverter.roundFloat(Float.intBitsToFloat((int) (packed & 4294967295L))));
        }
        return 9205357640488583168L;
    }

    public static long toSize(long packed, FloatConverter floatConverter) {
        // Works like toOffsetPx, but the width and height go through scaleFloat instead.
        if (packed != 9205357640488583168L) {
            return FloatPacking.packFloats(floatConverter.scaleFloat(PackedSize.getWidth(packed)), floatConverter.scaleFloat(PackedSize.getHeight(packed)));
        }
        return 9205357640488583168L;
    }

    public static void drawShape(DrawScope drawScope, long value, float size, long position, int defaults) {
        // Bit 4 puts the circle at the scope's centre.
        if ((defaults & 4) != 0) {
            position = DrawScopeCalls.center(drawScope);
        }
        DrawScopeCalls.drawCircle(drawScope, value, size, position);
    }

    // each set bit in defaults selects the default for one argument
    public static void drawImage(DrawScope drawScope, ImageBitmap painter, long size, long offset, long targetSize, float alpha, ColorFilter colorFilter, int quality, int defaults) {
        long resolvedOffset = (defaults & 8) != 0 ? 0L : offset;
        // Bit 16 makes the destination size equal the source size; the source always starts at
        // offset 0.
        long resolvedSize = (defaults & 16) != 0 ? size : targetSize;
        float resolvedAlpha = (defaults & 32) != 0 ? 1.0f : alpha;
        ColorFilter resolvedFilter = (defaults & 128) != 0 ? null : colorFilter;
        int mode = (defaults & 256) != 0 ? 3 : 6;
        int resolvedQuality = (defaults & 512) != 0 ? 1 : quality;
        DrawScopeCalls.drawImage(drawScope, painter, 0L, size, resolvedOffset, resolvedSize, resolvedAlpha, resolvedFilter, resolvedQuality);
    }

    public static void drawBrushPath(DrawScope drawScope, Path path, Brush brush, float alpha, DrawStyle style, int defaults) {
        // Bit 4 forces full opacity and bit 8 forces Fill, overriding the alpha and style
        // arguments.
        float resolvedAlpha = (defaults & 4) != 0 ? 1.0f : alpha;
        DrawStyle resolvedStyle = (defaults & 8) != 0 ? Fill.INSTANCE : style;
        DrawScopeCalls.drawPath(drawScope, path, brush, resolvedAlpha, resolvedStyle);
    }

    public static void drawLine(DrawScope drawScope, long value, long size, int defaults) {
        // With bit 4 the size becomes the whole scope size less a zero origin, so the rectangle
        // drawn from 0 covers the scope; it is always filled.
        if ((defaults & 4) != 0) {
            long center = DrawScopeCalls.size(drawScope);
            size = FloatPacking.packFloats(PackedSize.getWidth(center) - PackedOffset.getX(0L), PackedSize.getHeight(center) - PackedOffset.getY(0L));
        }
        DrawScopeCalls.drawRect(drawScope, value, 0L, size, Fill.INSTANCE);
    }

    public static void drawArc(DrawScope drawScope, long value, long offset, long size, long radius, DrawStyle style, int defaults) {
        long resolvedOffset;
        // Bit 2 moves the rounded rectangle to offset 0; style and radius pass through as given.
        if ((defaults & 2) != 0) {
            resolvedOffset = 0;
        } else {
            resolvedOffset = offset;
        }
        DrawScopeCalls.drawRoundRect(drawScope, value, resolvedOffset, size, radius, style);
    }

    public static float solveLinear(float f, float f2, float f3, float f4) {
        // Solves f * f2 + f4 * x = f3 for x; for example f = 2, f2 = 3, f3 = 10, f4 = 4 gives (10
        // - 6) / 4 = 1.
        return (f3 - (f * f2)) / f4;
    }

    public static double mulAddDivide(double d, double d2, double d3, double d4) {
        // Example: (2 * 3 + 4) / 5 = 2.0.
        return ((d * d2) + d3) / d4;
    }

    public static int hashCombine(int seed, int multiplier, long value) {
        // Adds seed to Long.hashCode(value), which XORs the high and low 32 bits, then multiplies;
        // int overflow wraps silently.
        return (Long.hashCode(value) + seed) * multiplier;
    }

    public static int getIntPref(Context context, String key, String defaultValue) {
        // Throws NumberFormatException when the stored string, or the default, is not an
        // integer.
        return Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(context).getString(key, defaultValue));
    }

    public static WidgetEditConfig addPair(ArrayList<String> names, String name, ArrayList<WidgetEditConfig> configs, WidgetEditConfig config) {
        // Both lists grow together, keeping name and config at the same index, and a new
        // WidgetEditConfig is returned.
        names.add(name);
        configs.add(config);
        return new WidgetEditConfig();
    }

    public static View inflateLayout(MaterialAlertDialogBuilder builder, int layoutId, ViewGroup root) {
        // Inflates with the builder's themed context so the view picks up the dialog theme; with a
        // null root the view is not attached to anything.
        return LayoutInflater.from(builder.getContext()).inflate(layoutId, root);
    }

    public static String appendHex(int value, StringBuilder sb) {
        // Returns the whole builder text, not just the hex part: "id=" plus 255 gives "id=ff".
        sb.append(Integer.toHexString(value));
        return sb.toString();
    }

    public static String appendLabel(RecyclerView recyclerView, StringBuilder sb) {
        // RecyclerView.exceptionLabel() is package-private; this is its text.
        sb.append(" " + recyclerView + ", adapter:" + recyclerView.getAdapter() + ", layout:" + recyclerView.getLayoutManager() + ", context:" + recyclerView.getContext());
        return sb.toString();
    }

    public static String appendFloat(StringBuilder sb, float value, String suffix) {
        // Example: "w=" with 1.5f and "px" returns "w=1.5px".
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static <T> ArrayList<T> addOptionAndReset(ArrayList arrayList, ColorCustomOption colorCustomOption) {
        // The option goes into the given list and a new empty ArrayList is returned.
        arrayList.add(colorCustomOption);
        return new ArrayList();
    }

    public static Iterator iteratorOf(Iterable iterable, Function1 function1) {
        // These getClass calls throw NullPointerException when either argument is null, before the
        // iterator is taken.
        iterable.getClass();
        function1.getClass();
        return iterable.iterator();
    }

    public static void setIndexedText(int index, String suffix, TextView textView) {
        // Index 3 with suffix "%" shows "3%".
        textView.setText(index + suffix);
    }

    public static void putPair(int firstValue, HashMap map, String firstKey, int secondValue, String secondKey) {
        // Values are boxed to Integer; if both keys are equal, the second value wins.
        map.put(firstKey, Integer.valueOf(firstValue));
        map.put(secondKey, Integer.valueOf(secondValue));
    }

    public static void putIntPref(Context context, int value, String key) {
        // commit writes on the calling thread before returning.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(key, value).commit();
    }

    public static void closeResource(Cursor cursor) {
        try {
            // A null argument matches no branch and ends in IllegalArgumentException. Anything
            // thrown while closing leaves through rethrow without a checked-exception declaration.
            if (cursor instanceof AutoCloseable) {
                ((AutoCloseable) cursor).close();
            } else if (cursor instanceof ExecutorService) {
                ExecutorUtils.closeExecutor((ExecutorService) cursor);
            } else if (cursor instanceof TypedArray) {
                ((TypedArray) cursor).recycle();
            } else if (cursor instanceof MediaMetadataRetriever) {
                ((MediaMetadataRetriever) cursor).release();
            } else if ((Object) cursor instanceof MediaDrm) {
                ((MediaDrm) (Object) cursor).release();
            } else if (cursor instanceof DrmManagerClient) {
                ((DrmManagerClient) cursor).release();
            } else if (cursor instanceof ContentProviderClient) {
                ((ContentProviderClient) cursor).release();
            } else {
                throw new IllegalArgumentException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static void throwError(String str, StringBuilder sb, String str2) {
        // The message is str followed by str2, appended to whatever sb already holds.
        sb.append(str);
        sb.append(str2);
        ApiCompat2.throwIllegalState(sb.toString());
        throw null;
    }

    public static void appendAll(StringBuilder sb, String str, String str2, int i, String str3) {
        // Appends str, str2, the decimal form of i and str3 in that order; nothing is returned.
        sb.append(str);
        sb.append(str2);
        sb.append(i);
        sb.append(str3);
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
