/*
 * Holds loosely related values in three untyped slots (value, extra, defaultColor), with type
 * saying which role an instance plays. For colors, inflate parses a resource XML into either a
 * ColorStateList from a <selector> or a Shader from a <gradient>. isStateful then reads that pair.
 * Role 11 prints as an HTTP status line through toString, and getCachedItem reads extra as an
 * array whose indexes start at defaultColor.
 */
package unnamed;
import androidx.compose.runtime.collection.MutableVector;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.LinearGradient;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Xml;

import com.android.wallpaper.widget.PageIndicator;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.ArraysKt;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class ComplexColor {
    /**
     * Fallback color in roles 0 and 3, status code in role 11, and first index for getCachedItem.
     */
    public int defaultColor;
    // Selects which of the roles below this instance plays.
    public final int type;
    /**
     * Shader in role 3, protocol in role 11, vector in role 8, timing source in role 1, drawable
     * in role 12.
     */
    public Object value;
    /**
     * ColorStateList in role 3, message in role 11, and the array read by getCachedItem.
     */
    public Object extra;

    /**
     * Linear scan comparing only label fields with TextUtils.equals, so two null labels match; an
     * empty list gives false.
     */
    public static boolean containsColorEntry(ArrayList arrayList, IconInfo colorsInfo) {
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            if (TextUtils.equals(((IconInfo) it.next()).label, colorsInfo.label)) {
                return true;
            }
        }
        return false;
    }

    public static ComplexColor inflate(Resources resources, int id, Resources.Theme theme) throws IOException, XmlPullParserException {
        XmlPullParser xml = resources.getXml(id);
        AttributeSet asAttributeSet = Xml.asAttributeSet(xml);
        int next;
        // Skips events until the first START_TAG (2) or END_DOCUMENT (1); reaching the end first
        // leads to the 'No start tag found' exception.
        while (true) {
            next = xml.next();
            if (next == 2 || next == 1) {
                break;
            }
        }
        if (next == 2) {
            // Only <selector> and <gradient> roots are accepted; a selector yields a role-3
            // instance with no shader and the list's default color.
            if (!xml.getName().equals("gradient")) {
                if (xml.getName().equals("selector")) {
                    ColorStateList colorStateList = androidx.core.content.res.ColorStateListInflaterCompat.createFromXmlInner(resources, xml, asAttributeSet, theme);
                    return new ComplexColor(null, colorStateList, colorStateList.getDefaultColor());
                }
                throw new XmlPullParserException(xml.getPositionDescription() + ": unsupported complex color tag " + xml.getName());
            }
            if (xml.getName().equals("gradient")) {
                TypedArray obtainStyledAttrs = androidx.core.content.res.TypedArrayUtils.obtainAttributes(resources, theme, asAttributeSet, androidx.core.R.styleable.GradientColor);
                float centerY = 0.0f;
                // Each attribute is read from the styled array only if the raw XML sets it in the
                // android namespace; otherwise it stays 0, so an unset color is 0 (fully
                // transparent).
                float startX = xml.getAttributeValue("http://schemas.android.com/apk/res/android", "startX") != null ? obtainStyledAttrs.getFloat(8, 0.0f) : 0.0f;
                float startY = xml.getAttributeValue("http://schemas.android.com/apk/res/android", "startY") != null ? obtainStyledAttrs.getFloat(9, 0.0f) : 0.0f;
                float endX = xml.getAttributeValue("http://schemas.android.com/apk/res/android", "endX") != null ? obtainStyledAttrs.getFloat(10, 0.0f) : 0.0f;
                float endY = xml.getAttributeValue("http://schemas.android.com/apk/res/android", "endY") != null ? obtainStyledAttrs.getFloat(11, 0.0f) : 0.0f;
                float centerX = xml.getAttributeValue("http://schemas.android.com/apk/res/android", "centerX") != null ? obtainStyledAttrs.getFloat(3, 0.0f) : 0.0f;
                if (xml.getAttributeValue("http://schemas.android.com/apk/res/android", "centerY") != null) {
                    centerY = obtainStyledAttrs.getFloat(4, 0.0f);
                }
                int gradientType = xml.getAttributeValue("http://schemas.android.com/apk/res/android", "type") != null ? obtainStyledAttrs.getInt(2, 0) : 0;
                int startColor = xml.getAttributeValue("http://schemas.android.com/apk/res/android", "startColor") != null ? obtainStyledAttrs.getColor(0, 0) : 0;
                // Decides between three and two default stops later, when no <item> children
                // supply stops.
                boolean hasCenterColor = xml.getAttributeValue("http://schemas.android.com/apk/res/android", "centerColor") != null;
                int centerColor = xml.getAttributeValue("http://schemas.android.com/apk/res/android", "centerColor") != null ? obtainStyledAttrs.getColor(7, 0) : 0;
                int endColor = xml.getAttributeValue("http://schemas.android.com/apk/res/android", "endColor") != null ? obtainStyledAttrs.getColor(1, 0) : 0;
                int tileMode = xml.getAttributeValue("http://schemas.android.com/apk/res/android", "tileMode") != null ? obtainStyledAttrs.getInt(6, 0) : 0;
                float gradientRadius = xml.getAttributeValue("http://schemas.android.com/apk/res/android", "gradientRadius") != null ? obtainStyledAttrs.getFloat(5, 0.0f) : 0.0f;
                // Recycled before the child loop, which obtains its own array for each item.
                obtainStyledAttrs.recycle();
                // Items count only as direct children of <gradient>. The loop stops at
                // END_DOCUMENT or at an END_TAG shallower than the children, which is the closing
                // </gradient>.
                int depth = xml.getDepth() + 1;
                ArrayList offsets = new ArrayList(20);
                ArrayList colors = new ArrayList(20);
                while (true) {
                    int event = xml.next();
                    if (event == 1) {
                        break;
                    }
                    int currentDepth = xml.getDepth();
                    if (currentDepth < depth && event == 3) {
                        break;
                    } else if (event == 2 && currentDepth <= depth && xml.getName().equals("item")) {
                        // The attribute set is backed by the parser, so it reflects the current
                        // <item>; index 0 is color and index 1 is offset, and both are required.
                        TypedArray obtainStyledAttrs2 = androidx.core.content.res.TypedArrayUtils.obtainAttributes(resources, theme, asAttributeSet, androidx.core.R.styleable.GradientColorItem);
                        boolean hasValue = obtainStyledAttrs2.hasValue(0);
                        boolean hasValue2 = obtainStyledAttrs2.hasValue(1);
                        if (!hasValue || !hasValue2) {
                            throw new XmlPullParserException(xml.getPositionDescription() + ": <item> tag requires a 'color' attribute and a 'offset' attribute!");
                        }
                        int itemColor = obtainStyledAttrs2.getColor(0, 0);
                        float itemOffset = obtainStyledAttrs2.getFloat(1, 0.0f);
                        obtainStyledAttrs2.recycle();
                        // Colors and offsets are added in pairs so their indexes stay aligned.
                        colors.add(Integer.valueOf(itemColor));
                        offsets.add(Float.valueOf(itemOffset));
                    }
                }
                ColorStops actionModeCallback2;
                // Item stops take priority. Items (red, 0.2) and (blue, 0.8) give arrays {red,
                // blue} and {0.2, 0.8}, and the start, center and end colors are ignored.
                if (colors.size() > 0) {
                    actionModeCallback2 = new ColorStops();
                    int size = colors.size();
                    actionModeCallback2.first = new int[size];
                    actionModeCallback2.second = new float[size];
                    for (int index = 0; index < size; index++) {
                        int[] colorArray = (int[]) actionModeCallback2.first;
                        colorArray[index] = ((Integer) colors.get(index)).intValue();
                        float[] offsetArray = (float[]) actionModeCallback2.second;
                        offsetArray[index] = ((Float) offsets.get(index)).floatValue();
                    }
                } else {
                    actionModeCallback2 = null;
                }
                if (actionModeCallback2 == null) {
                    // With no items, a center color gives stops at 0, 0.5 and 1; otherwise the
                    // start and end colors sit at 0 and 1.
                    if (hasCenterColor) {
                        ColorStops threeStops = new ColorStops();
                        threeStops.first = new int[]{startColor, centerColor, endColor};
                        threeStops.second = new float[]{0.0f, 0.5f, 1.0f};
                        actionModeCallback2 = threeStops;
                    } else {
                        ColorStops twoStops = new ColorStops();
                        twoStops.first = new int[]{startColor, endColor};
                        twoStops.second = new float[]{0.0f, 1.0f};
                        actionModeCallback2 = twoStops;
                    }
                }
                // Type 1 gives a RadialGradient only when gradientRadius > 0, else null, which
                // throws below. Type 2 gives a SweepGradient, which takes no tile mode, and any
                // other type gives a LinearGradient. Tile mode 1 maps to REPEAT, 2 to MIRROR and
                // anything else to CLAMP.
                Shader sweepGradient = gradientType != 1 ? gradientType != 2 ? new LinearGradient(startX, startY, endX, endY, (int[]) actionModeCallback2.first, (float[]) actionModeCallback2.second, tileMode != 1 ? tileMode != 2 ? Shader.TileMode.CLAMP : Shader.TileMode.MIRROR : Shader.TileMode.REPEAT) : new SweepGradient(centerX, centerY, (int[]) actionModeCallback2.first, (float[]) actionModeCallback2.second) : gradientRadius > 0.0f ? new RadialGradient(centerX, centerY, gradientRadius, (int[]) actionModeCallback2.first, (float[]) actionModeCallback2.second, tileMode != 1 ? tileMode != 2 ? Shader.TileMode.CLAMP : Shader.TileMode.MIRROR : Shader.TileMode.REPEAT) : null;
                if (sweepGradient != null) {
                    // A gradient result carries no ColorStateList and a default color of 0.
                    return new ComplexColor(sweepGradient, null, 0);
                }
                throw new XmlPullParserException("<gradient> tag requires 'gradientRadius' attribute with radial type");
            }
            throw new XmlPullParserException(xml.getPositionDescription() + ": invalid gradient color tag " + xml.getName());
        }
        throw new XmlPullParserException("No start tag found");
    }

    /**
     * With defaultColor 5 and a three-element array, i = 6 returns element 1, while i = 4 or i = 8
     * falls outside and returns null.
     */
    public Object getCachedItem(int i) {
        Object[] objArr = (Object[]) this.extra;
        int offset = i - this.defaultColor;
        if (offset >= 0 && offset <= ArraysKt.getLastIndex(objArr)) {
            return objArr[offset];
        }
        return null;
    }

    /**
     * A shader-backed color is never stateful; otherwise it is stateful only if a ColorStateList
     * is present and reports itself stateful.
     */
    public boolean isStateful() {
        if ((Shader) this.value != null) {
            return false;
        }
        ColorStateList colorStateList = (ColorStateList) this.extra;
        return colorStateList != null && colorStateList.isStateful();
    }

    @Override
    public String toString() {
        // Only role 11 has its own form: HTTP/1.0 for HTTP_1_0 and HTTP/1.1 for any other
        // protocol, then the code and message, e.g. 'HTTP/1.1 404 Not Found'.
        switch (this.type) {
            default:
                return super.toString();
            case 11: {
                StringBuilder sb = new StringBuilder();
                if (((okhttp3.Protocol) this.value) == okhttp3.Protocol.HTTP_1_0) {
                    sb.append("HTTP/1.0");
                } else {
                    sb.append("HTTP/1.1");
                }
                sb.append(' ');
                sb.append(this.defaultColor);
                sb.append(' ');
                sb.append((String) this.extra);
                return sb.toString();
            }
        }
    }

    /**
     * The caller picks the role; extra gets the first argument, defaultColor the count and value
     * the page indicator.
     */
    public ComplexColor(Object preference2, int count, PageIndicator pageIndicator, int type) {
        this.type = type;
        this.extra = preference2;
        this.defaultColor = count;
        this.value = pageIndicator;
    }

    public ComplexColor(okhttp3.Protocol httpVersion, int code, String message) {
        this.type = 11;
        this.value = httpVersion;
        this.defaultColor = code;
        this.extra = message;
    }

    /**
     * Sets only the role, leaving value and extra null and defaultColor 0.
     */
    public ComplexColor(int type, byte marker) {
        this.type = type;
    }

    public ComplexColor(Shader shader, ColorStateList colorStateList, int color) {
        this.type = 3;
        this.value = shader;
        this.extra = colorStateList;
        this.defaultColor = color;
    }

    /**
     * Role 8 starts with an empty vector (size 0) over a 16-slot ListRange array.
     */
    public ComplexColor() {
        this.type = 8;
        this.value = new MutableVector(new ListRange[16], 0);
    }

    public ComplexColor(TimingSource timingSource) {
        this.type = 1;
        this.value = timingSource;
    }

    /**
     * Role 0 is a plain color with no shader or state list.
     */
    public ComplexColor(int color) {
        this.type = 0;
        this.defaultColor = color;
    }

    /** Role 12 is one layer of a LayeredDrawable: value holds the layer's drawable. */
    public ComplexColor(android.graphics.drawable.Drawable layer) {
        this.type = 12;
        this.value = layer;
    }
}
