/*
 * Helpers for a rounded-rectangle image path, a Boolean tristate code, a cached profile store, an
 * attribute-name ordinal and a colour prefix. updateRoundRectPath reuses the image's bounds and
 * radii, allocating each only on first use, then adds one rounded rectangle to the image's path.
 * The other helpers are independent one-step conversions.
 */
package unnamed;

import androidx.compose.ui.graphics.ImageBitmap;

import android.graphics.Path;
import android.graphics.RectF;

import org.xml.sax.Attributes;

/**
 * The rest of ViewUtils2: the helpers whose types (RoundRectImage, RoundRectRadii, MultiTypeHolder,
 * ProfileGate, AttributeType, PackedColor) nothing defines yet. Nothing calls them; they wait here, out of the
 * build, so that ViewUtils2 compiles without them.
 */
public abstract class ViewUtils2Rest {

    public static void updateRoundRectPath(ImageBitmap imageBitmap, RoundRectRadii roundRectRadii) {
        if (((RoundRectImage) imageBitmap).bounds == null) {
            RectF rectF = new RectF();
            ((RoundRectImage) imageBitmap).bounds = rectF;
        }
        RectF rectVar2 = ((RoundRectImage) imageBitmap).bounds;
        rectVar2.getClass();
        // Each corner is a packed long; CornerRadius.getX and getY read its horizontal and
        // vertical radius.
        long l4 = roundRectRadii.bottomLeft;
        long l5 = roundRectRadii.bottomRight;
        long l6 = roundRectRadii.topRight;
        long l7 = roundRectRadii.topLeft;
        rectVar2.set(roundRectRadii.left, roundRectRadii.top, roundRectRadii.right, roundRectRadii.bottom);
        if (((RoundRectImage) imageBitmap).radii == null) {
            float[] floatArray = new float[8];
            ((RoundRectImage) imageBitmap).radii = floatArray;
        }
        float[] floatArray2 = ((RoundRectImage) imageBitmap).radii;
        floatArray2.getClass();
        // Path.addRoundRect reads eight values as x,y pairs in the order top-left, top-right,
        // bottom-right, bottom-left, so the pairs are written in that order.
        floatArray2[0] = CornerRadius.getX(l7);
        floatArray2[1] = CornerRadius.getY(l7);
        floatArray2[2] = CornerRadius.getX(l6);
        floatArray2[3] = CornerRadius.getY(l6);
        floatArray2[4] = CornerRadius.getX(l5);
        floatArray2[5] = CornerRadius.getY(l5);
        floatArray2[6] = CornerRadius.getX(l4);
        floatArray2[7] = CornerRadius.getY(l4);
        // The path is not reset here, so each call adds another rounded rectangle to whatever it
        // already holds.
        Path path = ((RoundRectImage) imageBitmap).path;
        final RectF bounds = ((RoundRectImage) imageBitmap).bounds;
        bounds.getClass();
        float[] floatArray3 = ((RoundRectImage) imageBitmap).radii;
        floatArray3.getClass();
        final int i = StringCase.toZeroBased(1);
        Path.Direction dir;
        // 1 draws clockwise and 0 counter-clockwise; any other value goes to
        // ThrowHelper.noBranchMatched and returns before the path is changed.
        switch (i) {
            case 1:
                dir = Path.Direction.CW;
                break;
            case 0:
                dir = Path.Direction.CCW;
                break;
            default:
                ThrowHelper.noBranchMatched();
                return;
        }
        path.addRoundRect(bounds, floatArray3, dir);
    }

    /**
     * Null gives 1, true gives 2 and false gives 3, so no input gives 0.
     */
    public static int booleanToTristate(Boolean bl) {
        if (bl == null) {
            return 1;
        } else if (bl.booleanValue()) {
            return 2;
        }
        return 3;
    }
    public static MultiTypeHolder getProfileStore() {
        // When supported, the holder is built once with 23 and reused by later calls; when
        // unsupported, the error from createError is thrown on every call.
        if (ProfileGate.gate.isSupported()) {
            if (MultiTypeHolder.cachedFallback == null) {
                MultiTypeHolder.cachedFallback = new MultiTypeHolder(ProfileHolder.instance.getProfileStore(), 23);
            }
            return MultiTypeHolder.cachedFallback;
        } else {
            throw ProfileGate.createError();
        }
    }

    public static int getLocalNameOrdinal(final Attributes attributes, final int index) {
        return AttributeType.fromName(attributes.getLocalName(index)).ordinal();
    }

    /**
     * The colour's text comes first, then str, with no separator.
     */
    public static void appendTimestamp(final long color, final String str, final StringBuilder sb2) {
        sb2.append(PackedColor.colorToString(color));
        sb2.append(str);
    }
}
