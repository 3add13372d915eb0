package unnamed;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.layout.IntrinsicMeasurable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.unit.ConstraintsKt;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.fontscaling.FontScaleConverter;
import androidx.compose.ui.unit.fontscaling.FontScaleConverterFactory;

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
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;

/**
 * Unrelated static helpers; the class declares no instance state.
 */
public abstract class PercentFormatter {
    public static StringBuilder newStringBuilder(String str) {
        StringBuilder sb = new StringBuilder();
        sb.append(str);
        return sb;
    }

    /**
     * The packKeyCode results are discarded, so only its side effects or exceptions matter here.
     */
    public static void checkAll(int created, int started, int resumed, int pause, int destroyed) {
        CommonUtils2.packKeyCode(created);
        CommonUtils2.packKeyCode(started);
        CommonUtils2.packKeyCode(resumed);
        CommonUtils2.packKeyCode(pause);
        CommonUtils2.packKeyCode(destroyed);
    }

    /**
     * Opens a group and records the value inside it but never ends the group. Ending it is left to
     * the caller.
     */
    public static void applyLayoutOptions(int layoutResId, ComposerImpl composer, int value, ColorToken token) {
        composer.startGroup(layoutResId);
        composer.apply(value, token);
    }

    /**
     * Null passes silently; any non-null value fails through ThrowHelper.failClassCast.
     */
    public static void releaseIfNotNull(Object value) {
        if (!(value == null)) {
            ThrowHelper.failClassCast();
        }
    }

    /**
     * Appends to the caller's builder, so sb still holds str and str1 after the log call.
     */
    public static void logVerbose(StringBuilder sb, String str, String str1, IronLog ironLog) {
        sb.append(str);
        sb.append(str1);
        ironLog.verbose(sb.toString());
    }

    /**
     * Exact, case-sensitive match on the template's type URL; a null str gives false.
     */
    public static boolean hasTypeUrl(ProtoParametersSerialization protoParametersSerialization, String str) {
        if (protoParametersSerialization.getKeyTemplate().getTypeUrl().equals(str)) {
            return true;
        }
        return false;
    }

    /**
     * Codes 1–10 map to token names. Any other code returns the text "null", not a null reference.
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
     * States 1–5 map to names. Any other value returns the text "null".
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
     * points holds (threshold, offset) pairs in ascending threshold order. The offset of the
     * segment containing the hue is added, and the sum is wrapped into [0, 360). Example:
     * [(0,0),(180,10),(360,0)] with hue 355 gives 365, wrapped to 5.
     */
    public static double interpolateHue(float hue, List points) {
        // A null list fails here, before any work is done.
        points.getClass();
        float normalizedHue = hue;
        // Out-of-range hues are treated as 0, not wrapped.
        if (hue < 0 || hue >= 360) {
            normalizedHue = 0;
        }
        int last = points.size() - 2;
        // With fewer than two points there is no segment, so the input comes back unchanged.
        if (last < 0) {
            return hue;
        }
        int i = 0;
        Pair pair = (Pair) points.get(0);
        while (true) {
            Pair pair2 = (Pair) points.get(i + 1);
            int intValue = ((Number) pair.getFirst()).intValue();
            int intValue2 = ((Number) pair2.getFirst()).intValue();
            // Segments are half-open, so a hue equal to the next threshold belongs to the next
            // segment.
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
            // When no segment matches, the original hue is returned, not the normalized one.
            if (i == last) {
                return hue;
            }
            i++;
            pair = pair2;
        }
    }

    /**
     * Height variants measure with Constraints(maxWidth = size), the other bounds left open, and
     * read the height. Width variants use Constraints(maxHeight = size) and read the width.
     */
    public static int maxIntrinsicHeightRow(SampleReader viewHolder, Density density, IntrinsicMeasurable intrinsicMeasurable, int i) {
        IntrinsicMeasurableWrapper intrinsics = new IntrinsicMeasurableWrapper(intrinsicMeasurable, 2, 2, 1);
        return viewHolder.measure(new IntrinsicScope(density, density.getLayoutDirection()), intrinsics, ConstraintsKt.Constraints(0, i, 0, Integer.MAX_VALUE)).getHeight();
    }

    public static int minIntrinsicHeightRow(BufferingRenderer viewPositionNode, Density density, IntrinsicMeasurable intrinsicMeasurable, int i) {
        IntrinsicMeasurableWrapper intrinsics = new IntrinsicMeasurableWrapper(intrinsicMeasurable, 2, 2, 2);
        return viewPositionNode.measure(new IntrinsicScope(density, density.getLayoutDirection()), intrinsics, ConstraintsKt.Constraints(0, i, 0, Integer.MAX_VALUE)).getHeight();
    }

    /**
     * Column variants wrap every child with the same first two arguments and a last argument of 0.
     */
    public static int maxIntrinsicHeightColumn(MeasurePolicy measurePolicy, LayoutAwareView layoutAwareModifierNode, List list, int i) {
        ArrayList arrayList;
        arrayList = new ArrayList(list.size());
        int size = list.size();
        for (int i2 = 0; i2 < size; i2++) {
            arrayList.add(new IntrinsicMeasurableWrapper((IntrinsicMeasurable) list.get(i2), 2, 2, 0));
        }
        return measurePolicy.measure(new IntrinsicScope(layoutAwareModifierNode, layoutAwareModifierNode.getLayoutDirection()), arrayList, ConstraintsKt.Constraints(0, i, 0, Integer.MAX_VALUE)).getHeight();
    }

    public static int maxIntrinsicWidthRow(SampleReader viewHolder, Density density, IntrinsicMeasurable intrinsicMeasurable, int i) {
        IntrinsicMeasurableWrapper intrinsics = new IntrinsicMeasurableWrapper(intrinsicMeasurable, 2, 1, 1);
        return viewHolder.measure(new IntrinsicScope(density, density.getLayoutDirection()), intrinsics, ConstraintsKt.Constraints(0, Integer.MAX_VALUE, 0, i)).getWidth();
    }

    public static int minIntrinsicWidthRow(BufferingRenderer viewPositionNode, Density density, IntrinsicMeasurable intrinsicMeasurable, int i) {
        IntrinsicMeasurableWrapper intrinsics = new IntrinsicMeasurableWrapper(intrinsicMeasurable, 2, 1, 2);
        return viewPositionNode.measure(new IntrinsicScope(density, density.getLayoutDirection()), intrinsics, ConstraintsKt.Constraints(0, Integer.MAX_VALUE, 0, i)).getWidth();
    }

    public static int maxIntrinsicWidthColumn(MeasurePolicy measurePolicy, LayoutAwareView layoutAwareModifierNode, List list, int i) {
        ArrayList arrayList;
        arrayList = new ArrayList(list.size());
        int size = list.size();
        for (int i2 = 0; i2 < size; i2++) {
            arrayList.add(new IntrinsicMeasurableWrapper((IntrinsicMeasurable) list.get(i2), 2, 1, 0));
        }
        return measurePolicy.measure(new IntrinsicScope(layoutAwareModifierNode, layoutAwareModifierNode.getLayoutDirection()), arrayList, ConstraintsKt.Constraints(0, Integer.MAX_VALUE, 0, i)).getWidth();
    }

    /**
     * Flex variants differ from the plain ones only in the first wrapper argument: 1 instead of 2.
     */
    public static int maxIntrinsicHeightFlexRow(SampleReader viewHolder, Density density, IntrinsicMeasurable intrinsicMeasurable, int i) {
        IntrinsicMeasurableWrapper intrinsics = new IntrinsicMeasurableWrapper(intrinsicMeasurable, 1, 2, 1);
        return viewHolder.measure(new IntrinsicScope(density, density.getLayoutDirection()), intrinsics, ConstraintsKt.Constraints(0, i, 0, Integer.MAX_VALUE)).getHeight();
    }

    public static int minIntrinsicHeightFlexRow(BufferingRenderer viewPositionNode, Density density, IntrinsicMeasurable intrinsicMeasurable, int i) {
        IntrinsicMeasurableWrapper intrinsics = new IntrinsicMeasurableWrapper(intrinsicMeasurable, 1, 2, 2);
        return viewPositionNode.measure(new IntrinsicScope(density, density.getLayoutDirection()), intrinsics, ConstraintsKt.Constraints(0, i, 0, Integer.MAX_VALUE)).getHeight();
    }

    public static int minIntrinsicHeightFlexColumn(MeasurePolicy measurePolicy, LayoutAwareView layoutAwareModifierNode, List list, int i) {
        ArrayList arrayList;
        arrayList = new ArrayList(list.size());
        int size = list.size();
        for (int i2 = 0; i2 < size; i2++) {
            arrayList.add(new IntrinsicMeasurableWrapper((IntrinsicMeasurable) list.get(i2), 1, 2, 0));
        }
        return measurePolicy.measure(new IntrinsicScope(layoutAwareModifierNode, layoutAwareModifierNode.getLayoutDirection()), arrayList, ConstraintsKt.Constraints(0, i, 0, Integer.MAX_VALUE)).getHeight();
    }

    public static int maxIntrinsicWidthFlexRow(SampleReader viewHolder, Density density, IntrinsicMeasurable intrinsicMeasurable, int i) {
        IntrinsicMeasurableWrapper intrinsics = new IntrinsicMeasurableWrapper(intrinsicMeasurable, 1, 1, 1);
        return viewHolder.measure(new IntrinsicScope(density, density.getLayoutDirection()), intrinsics, ConstraintsKt.Constraints(0, Integer.MAX_VALUE, 0, i)).getWidth();
    }

    public static int minIntrinsicWidthFlexRow(BufferingRenderer viewPositionNode, Density density, IntrinsicMeasurable intrinsicMeasurable, int i) {
        IntrinsicMeasurableWrapper intrinsics = new IntrinsicMeasurableWrapper(intrinsicMeasurable, 1, 1, 2);
        return viewPositionNode.measure(new IntrinsicScope(density, density.getLayoutDirection()), intrinsics, ConstraintsKt.Constraints(0, Integer.MAX_VALUE, 0, i)).getWidth();
    }

    public static int minIntrinsicWidthFlexColumn(MeasurePolicy measurePolicy, LayoutAwareView layoutAwareModifierNode, List list, int i) {
        ArrayList arrayList;
        arrayList = new ArrayList(list.size());
        int size = list.size();
        for (int i2 = 0; i2 < size; i2++) {
            arrayList.add(new IntrinsicMeasurableWrapper((IntrinsicMeasurable) list.get(i2), 1, 1, 0));
        }
        return measurePolicy.measure(new IntrinsicScope(layoutAwareModifierNode, layoutAwareModifierNode.getLayoutDirection()), arrayList, ConstraintsKt.Constraints(0, Integer.MAX_VALUE, 0, i)).getWidth();
    }

    /**
     * Non-Sp units fail, and 0 is returned only if the helper returns. Below a font scale of 1.03
     * the conversion is linear: 14 sp at scale 1.0 gives 14.0.
     */
    public static float toPixelsFromSp(long sp, FloatConverter fontScale) {
        // 4294967296L is the packed unit type of Sp
        if (!UnitUtils.equalsRaw(TextUnit.getUnitType(sp), 4294967296L)) {
            ApiCompat2.throwIllegalState("Only Sp can convert to Px");
            return 0.0f;
        }
        FontScaleConverterFactory converters = FontScaleConverterFactory.INSTANCE;
        float nextFloat;
        // From 1.03 upward, a converter from forScale is used when one exists. Otherwise the same
        // linear multiply applies.
        if (fontScale.nextFloat() >= 1.03f) {
            FontScaleConverter convertSimple = converters.forScale(fontScale.nextFloat());
            nextFloat = TextUnit.getValueAsFloat(sp);
            if (convertSimple != null) {
                return convertSimple.convertSpToDp(nextFloat);
            }
            return nextFloat * fontScale.nextFloat();
        }
        nextFloat = TextUnit.getValueAsFloat(sp);
        return nextFloat * fontScale.nextFloat();
    }

    /**
     * Inverse of toPixelsFromSp; the result is packed with the Sp unit type. Linear example: 28 at
     * scale 2.0 gives 14 sp. A scale of 0 yields Infinity or NaN, not an exception.
     */
    public static long toSpFromPixels(FloatConverter fontScale, float pixels) {
        FontScaleConverterFactory converters = FontScaleConverterFactory.INSTANCE;
        if (fontScale.nextFloat() >= 1.03f) {
            FontScaleConverter convertSimple = converters.forScale(fontScale.nextFloat());
            if (convertSimple != null) {
                return BitmapUtils.packUnit(4294967296L, convertSimple.convertDpToSp(pixels));
            }
            return BitmapUtils.packUnit(4294967296L, pixels / fontScale.nextFloat());
        }
        return BitmapUtils.packUnit(4294967296L, pixels / fontScale.nextFloat());
    }

    public static DisplayConfig measureEmpty(MeasureScope measureScope, int i, int i2, Function1 function1) {
        return measureScope.layout(i, i2, MapsKt.emptyMap(), function1);
    }

    /**
     * Adds i's varint size (1–5 bytes) to the three sizes. For example, 300 takes 2 bytes, so
     * (300,1,2,3) gives 8, and negative i counts as 5 bytes.
     */
    public static int computeTaggedSize(int i, int i2, int i3, int i4) {
        return CodedOutputStream.computeUInt32SizeNoTag(i) + i2 + i3 + i4;
    }

    /**
     * Example: 3 elements of 4 bytes plus 2 gives 14. Very large products wrap silently in int
     * arithmetic.
     */
    public static int computeListSize(List list, int i, int i2) {
        int size = list.size();
        return (size * i) + i2;
    }

    /**
     * Returns a fresh WidgetEditConfig, not the one just added.
     */
    public static WidgetEditConfig addAndCreate(ArrayList arrayList, WidgetEditConfig bitmapCreationCallable) {
        arrayList.add(bitmapCreationCallable);
        return new WidgetEditConfig();
    }

    public static Intent registerReceiverFiltered(String str, Context context, BroadcastReceiver broadcastReceiver, int i) {
        return ReceiverCompat.registerReceiver(context, broadcastReceiver, new IntentFilter(str), i);
    }

    public static String concatIntString(int i, String str) {
        return i + str;
    }

    public static String appendTypeUrl(ProtoKeySerialization protoKeySerialization, StringBuilder sb) {
        sb.append(protoKeySerialization.getTypeUrl());
        return sb.toString();
    }

    public static String appendKeyTypeUrl(ProtoParametersSerialization protoParametersSerialization, StringBuilder sb) {
        sb.append(protoParametersSerialization.getKeyTemplate().getTypeUrl());
        return sb.toString();
    }

    /**
     * The ints are not adjacent: the order is id, i, runningCount, i2, str2.
     */
    public static String buildString(String id, int i, int i2, String runningCount, String str2) {
        StringBuilder sb = new StringBuilder(id);
        sb.append(i);
        sb.append(runningCount);
        sb.append(i2);
        sb.append(str2);
        return sb.toString();
    }

    public static String buildFragmentString(String str, androidx.fragment.app.FragmentManager fragmentManager, String str2) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(fragmentManager);
        sb.append(str2);
        return sb.toString();
    }

    /**
     * The exception is handed to the reporter first. The returned builder holds only str, not the
     * exception.
     */
    public static StringBuilder reportAndBuild(Exception e, String str) {
        com.ironsource.q9.d().a(e);
        return new StringBuilder(str);
    }
}
