/*
 * Unrelated static helpers for string building and logging, lifecycle code packing, Compose
 * remember-and-apply, protobuf size arithmetic, Tink type-URL checks, JSON token and layout state
 * names, hue shifting over breakpoints, and receiver registration. The class has no fields, and no
 * method calls another.
 */
package unnamed;

import androidx.compose.runtime.ComposerImpl;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.google.crypto.tink.internal.ProtoKeySerialization;
import com.google.crypto.tink.internal.ProtoParametersSerialization;
import com.google.protobuf.CodedOutputStream;
import com.ironsource.mediationsdk.logger.IronLog;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

public abstract class PercentFormatter {
    /**
     * A null str appends the text "null", as StringBuilder.append does.
     */
    public static StringBuilder newStringBuilder(String str) {
        StringBuilder sb = new StringBuilder();
        sb.append(str);
        return sb;
    }

    /**
     * Passes each of the five values to CommonUtils2.packKeyCode in turn and discards the results.
     */
    public static void checkAll(int created, int started, int resumed, int pause, int destroyed) {
        CommonUtils2.packKeyCode(created);
        CommonUtils2.packKeyCode(started);
        CommonUtils2.packKeyCode(resumed);
        CommonUtils2.packKeyCode(pause);
        CommonUtils2.packKeyCode(destroyed);
    }

    /**
     * Remembers the value and applies it to the current node through the updater (Compose's
     * Updater.set), so the caller's rememberedValue check skips an unchanged value next time.
     */
    public static void applyLayoutOptions(int layoutResId, ComposerImpl composer, int value, kotlin.jvm.functions.Function2 token) {
        composer.updateRememberedValue(layoutResId);
        composer.apply(value, token);
    }

    public static void releaseIfNotNull(Object value) {
        // Only a non-null value reaches ThrowHelper.failClassCast; null does nothing.
        if (!(value == null)) {
            ThrowHelper.failClassCast();
        }
    }

    /**
     * Appends both strings to the caller's builder, which keeps them, then logs the builder's
     * whole content at verbose level.
     */
    public static void logVerbose(StringBuilder sb, String str, String str1, IronLog ironLog) {
        sb.append(str);
        sb.append(str1);
        ironLog.verbose(sb.toString());
    }

    public static boolean hasTypeUrl(ProtoParametersSerialization protoParametersSerialization, String str) {
        // Compares with equals, so a null str gives false, while a null type URL throws
        // NullPointerException.
        if (protoParametersSerialization.getKeyTemplate().getTypeUrl().equals(str)) {
            return true;
        }
        return false;
    }

    /**
     * Maps codes 1 to 10 to token names; any other code returns the text "null", not a null
     * reference.
     */
    public static String describeJsonToken(int i) {
        switch (i) {
            case 1:
                return "BEGIN_ARRAY";
            case 2:
                return "END_ARRAY";
            case 3:
                return "BEGIN_OBJECT";
            case 4:
                return "END_OBJECT";
            case 5:
                return "NAME";
            case 6:
                return "STRING";
            case 7:
                return "NUMBER";
            case 8:
                return "BOOLEAN";
            case 9:
                return "NULL";
            case 10:
                return "END_DOCUMENT";
            default:
                return "null";
        }
    }

    /**
     * Codes 1 to 5 give Measuring, LookaheadMeasuring, LayingOut, LookaheadLayingOut and Idle;
     * anything else returns the text "null".
     */
    public static String describeLayoutState(int state) {
        if (state != 1) {
            if (state != 2) {
                if (state != 3) {
                    if (state != 4) {
                        if (state != 5) {
                            return "null";
                        }
                        return "Idle";
                    }
                    return "LookaheadLayingOut";
                }
                return "LayingOut";
            }
            return "LookaheadMeasuring";
        }
        return "Measuring";
    }

    /**
     * Treats points as ordered (threshold, offset) pairs and adds the offset of the interval
     * holding the hue, then wraps the sum into [0, 360). For example, with [(0,20),(360,0)], a hue
     * of 350 gives 370, which becomes 10. A hue of 5 with [(0,-10),(360,0)] gives -5, which
     * becomes 355.
     */
    public static double interpolateHue(float hue, List points) {
        // Forces a NullPointerException for a null list before any work.
        points.getClass();
        float normalizedHue = hue;
        // Hues outside [0, 360) are looked up as 0. NaN fails both tests and is kept, but then it
        // matches no interval.
        if (hue < 0 || hue >= 360) {
            normalizedHue = 0;
        }
        // With fewer than two points there is no interval, so the original hue comes back.
        int last = points.size() - 2;
        if (last < 0) {
            return hue;
        }
        int i = 0;
        Pair pair = (Pair) points.get(0);
        while (true) {
            Pair pair2 = (Pair) points.get(i + 1);
            // Thresholds are truncated to int, while the hue is compared as a float.
            int intValue = ((Number) pair.getFirst()).intValue();
            int intValue2 = ((Number) pair2.getFirst()).intValue();
            if (intValue <= normalizedHue && intValue2 > normalizedHue) {
                double doubleValue = ((Number) ((Pair) points.get(i)).getSecond()).doubleValue() + normalizedHue;
                if (doubleValue < 0.0d) {
                    return (doubleValue % 360.0d) + 360.0d;
                }
                if (doubleValue >= 360.0d) {
                    doubleValue %= 360.0d;
                }
                return doubleValue;
            }
            // With no matching interval, the original hue is returned, not the normalized one;
            // e.g. 400 is looked up as 0, but it comes back as 400 when the first threshold is
            // above 0.
            if (i == last) {
                return hue;
            }
            i++;
            pair = pair2;
        }
    }

    public static int computeTaggedSize(int i, int i2, int i3, int i4) {
        // Adds the varint length of i, treated as unsigned, to the three other sizes; e.g. i = 300
        // takes 2 bytes, so (300, 1, 2, 3) gives 8.
        return CodedOutputStream.computeUInt32SizeNoTag(i) + i2 + i3 + i4;
    }

    public static int computeListSize(List list, int i, int i2) {
        // List size times the per-element size i, plus the fixed i2; e.g. 3 elements with i = 4
        // and i2 = 2 give 14.
        int size = list.size();
        return (size * i) + i2;
    }

    /**
     * Returns a fresh WidgetEditConfig, not the one just added to the list.
     */
    public static WidgetEditConfig addAndCreate(ArrayList arrayList, WidgetEditConfig bitmapCreationCallable) {
        arrayList.add(bitmapCreationCallable);
        return new WidgetEditConfig();
    }

    public static Intent registerReceiverFiltered(String str, Context context, BroadcastReceiver broadcastReceiver, int i) {
        // Builds a filter for the single action str and returns whatever
        // ReceiverCompat.registerReceiver returns, with the flags i passed through.
        return ReceiverCompat.registerReceiver(context, broadcastReceiver, new IntentFilter(str), i);
    }

    public static String concatIntString(int i, String str) {
        return i + str;
    }

    /**
     * Both appendTypeUrl and appendKeyTypeUrl append to the caller's builder, which keeps the
     * text, and return its whole content.
     */
    public static String appendTypeUrl(ProtoKeySerialization protoKeySerialization, StringBuilder sb) {
        sb.append(protoKeySerialization.getTypeUrl());
        return sb.toString();
    }

    public static String appendKeyTypeUrl(ProtoParametersSerialization protoParametersSerialization, StringBuilder sb) {
        sb.append(protoParametersSerialization.getKeyTemplate().getTypeUrl());
        return sb.toString();
    }

    /**
     * Appends in the order id, i, runningCount, i2, str2, so runningCount sits between the two
     * ints; e.g. ("a", 1, 2, "/", "!") gives "a1/2!".
     */
    public static String buildString(String id, int i, int i2, String runningCount, String str2) {
        StringBuilder sb = new StringBuilder(id);
        sb.append(i);
        sb.append(runningCount);
        sb.append(i2);
        sb.append(str2);
        return sb.toString();
    }

    /**
     * The FragmentManager is appended through its toString.
     */
    public static String buildFragmentString(String str, androidx.fragment.app.FragmentManager fragmentManager, String str2) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(fragmentManager);
        sb.append(str2);
        return sb.toString();
    }
}
