package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.unit.LayoutDirection;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Region;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.Size;
import android.util.SizeF;
import android.util.Xml;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.ExtractedText;
import android.widget.PopupWindow;

import com.r.launcher.cool.R;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.RangesKt;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public abstract class AndroidUtils {
    public static ExecutorService executor;
    public static AbstractCollection pendingItems;
    public static boolean enabled = true;
    public static String resourceBaseUrl = "https://res.example/newdroid/";
    public static Method setWindowLayoutTypeMethod;
    public static boolean windowLayoutTypeResolved;
    public static Field overlapAnchorField;
    public static boolean overlapAnchorResolved;
    public static final Object LOCK = new Object();
    public static final FloatPair UNIT_SCALE = new FloatPair(1.0F, 1.0F);
    public static final String[] WIDGET_ACTIONS = {"edit_widget"};
    public static final int[] WIDGET_TITLES = {R.string.ic_colorful_widget};
    public static final int[] WIDGET_ICONS = {R.drawable.ic_colorful_widget};
    public static final SwitchingSupplier cachedFloatVector4 = new SwitchingSupplier(4);
    public static final SwitchingSupplier cachedFloatVector19 = new SwitchingSupplier(19);
    public static final ServiceFactory cachedVector4 = new ServiceFactory(4);

    /**
     * On API 23 and above the platform setter is used. Below that, the private field is set by
     * reflection, and failures are silently ignored.
     */
    public static void setOverlapAnchor(PopupWindow window, boolean overlapAnchor) {
        if (Build.VERSION.SDK_INT >= 23) {
            CompatHelper.setPopupOverlapAnchor(window, overlapAnchor);
            return;
        }
        // Older platforms only expose this through the private field
        if (!overlapAnchorResolved) {
            try {
                (AndroidUtils.overlapAnchorField = PopupWindow.class.getDeclaredField("mOverlapAnchor")).setAccessible(true);
            } catch (NoSuchFieldException e) {}
            // Marked resolved even when the lookup failed, so the reflection is tried only once. A
            // null field then turns the call into a no-op.
            overlapAnchorResolved = true;
        }
        Field field = AndroidUtils.overlapAnchorField;
        if (field != null) {
            try {
                field.set(window, overlapAnchor);
            } catch (IllegalAccessException e) {}
        }
    }

    public static void setWindowLayoutType(PopupWindow popupWindow, int new_value) {
        if(((Build.VERSION.SDK_INT >= 23))){
            CompatHelper.setPopupWindowLayoutType(popupWindow, new_value);
            return;
        } else{
            if(!windowLayoutTypeResolved){
                try{
                    Method m = PopupWindow.class.getDeclaredMethod("setWindowLayoutType", new Class[]{Integer.TYPE});
                    m.setAccessible(true);
                    setWindowLayoutTypeMethod = m;
                } catch(Exception e){
                }
                // Set even when the lookup failed, so the lookup is not repeated. A null method
                // means later calls do nothing.
                windowLayoutTypeResolved = true;
            }
            Method method = setWindowLayoutTypeMethod;
            if(method != null){
                try{
                    method.invoke(popupWindow, new_value);
                } catch(Exception e){
                }
            }
        }
    }

    /**
     * Expects the parser on a START_TAG (2) and returns once the matching END_TAG (3) is consumed,
     * skipping any nested elements.
     */
    public static void skipTag(XmlPullParser parser) throws IOException, XmlPullParserException {
        int depth = 1;
        while (depth > 0) {
            int next = parser.next();
            if (next != 2) {
                if (next != 3) {
                    continue;
                }
                depth--;
                continue;
            }
            depth++;
        }
    }

    /**
     * Only roles 0, 1, 3, 5 and 6 map to a class name. Every other value returns null.
     */
    public static final String roleToClassName(int role) {
        if (role == 0) {
            return "android.widget.Button";
        }
        if (role == 1) {
            return "android.widget.CheckBox";
        }
        if (role == 3) {
            return "android.widget.RadioButton";
        }
        if (role == 5) {
            return "android.widget.ImageView";
        }
        if (role == 6) {
            return "android.widget.Spinner";
        }
        return null;
    }

    /**
     * Any value outside -1..3 is reported as "Invalid".
     */
    public static String describeCapitalization(int i) {
        return ((i == -1)? "Unspecified": ((i == 0)? "None": ((i == 1)? "Characters": ((i == 2)? "Words": ((i == 3)? "Sentences": "Invalid")))));
    }

    /**
     * Bit 4 of mask replaces the given easing with the default (fast-out-slow-in).
     */
    public static androidx.compose.animation.core.TweenSpec tweenSpec(int durationMillis, androidx.compose.animation.core.Easing easing, int mask) {
        androidx.compose.animation.core.Easing curve = (mask & 4) != 0 ? androidx.compose.animation.core.EasingKt.getFastOutSlowInEasing() : easing;
        return androidx.compose.animation.core.AnimationSpecKt.tween(durationMillis, 0, curve);
    }

    /**
     * Works on 3-bit groups (bits 0-2, 3-5, ...). Bit 0 of each group stays the same, the middle
     * bit becomes b1 OR b2 and the top bit becomes b1 AND b2. Bit 31 passes through unchanged.
     */
    public static final int shuffleBits(int bits) {
        int lowBits = 0x12492492 & bits;
        int highBits = 0x24924924 & bits;
        // Example: 0b100 gives 0b010, 0b010 stays 0b010, 0b110 stays 0b110.
        return bits & 0xc9249249 | (highBits >> 1 | lowBits) | lowBits << 1 & highBits;
    }

    public static void writeTextFile(String content, String path, String fileName) {
        try{
            java.io.File file = new java.io.File(path, fileName);
            // Writes UTF-8 and replaces any existing file. The directory must already exist.
            // Errors are only printed, so the caller cannot tell a failure happened.
            java.io.BufferedWriter bw = new java.io.BufferedWriter(new java.io.OutputStreamWriter(new java.io.FileOutputStream(file), "utf-8"));
            bw.write(content);
            bw.flush();
            bw.close();
        } catch(IOException e){
            e.printStackTrace();
            e.toString();
        }
    }

    /**
     * kotlinx Channel(capacity, overflow): capacity -2 is the default buffer, -1 conflated, 0 is
     * unbuffered and Integer.MAX_VALUE is unbounded. Any other value is a fixed buffer size.
     */
    public static kotlinx.coroutines.channels.Channel createChannel(int capacity, int mask, kotlinx.coroutines.channels.BufferOverflow overflow) {
        // Bit 1 of mask forces capacity 0 and bit 2 forces SUSPEND, whatever was passed.
        if ((mask & 1) != 0) {
            capacity = 0;
        }
        if ((mask & 2) != 0) {
            overflow = kotlinx.coroutines.channels.BufferOverflow.SUSPEND;
        }
        return kotlinx.coroutines.channels.ChannelKt.Channel(capacity, overflow, null);
    }

    /** androidx core's bundleOf: each pair's value in the Bundle slot of its type. */
    public static final Bundle bundleOf(Pair... pairs) {
        return androidx.core.os.BundleKt.bundleOf(pairs);
    }

    /**
     * Accepts null and ignores errors from close.
     */
    public static void closeQuietly(InputStream stream) {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException e) {}
        }
    }

    /**
     * Creates missing parent directories, then an empty file. Existing files are left untouched,
     * and errors are only printed.
     */
    public static void createFile(String dirPath, String fileName) {
        try {
            File dir = new File(dirPath);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File file = new File(dirPath + "/" + fileName);
            if (!file.exists()) {
                file.createNewFile();
            }
            return;
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
    }

    /**
     * Scales the color's existing alpha and keeps RGB. Example: alpha 128 with 0.5 gives 64. The
     * result stays within 0..255 only for alpha in 0..1.
     */
    public static int applyAlpha(float alpha, int color) {
        return Math.round(Color.alpha(color) * alpha) << 24 | color & 0xffffff;
    }

    /**
     * Indices past the built-in animations address cached files in name order. Example: with 3
     * built-ins, index 4 is the second cached name.
     */
    public static String getLottieCachePath(int index, Context context) {
        try {
            File dir = new File(context.getCacheDir(), "lottie_cache");
            if (dir.exists()) {
                File[] files = dir.listFiles(new FileExtensionFilter(2));
                int i = 0;
                if (files == null) {
                    files = new File[0];
                }
                ArrayList names = new ArrayList<>(files.length);
                int length = files.length;
                for (; i < length; i++) {
                    names.add(files[i].getName());
                }
                // The sort is by string, so "10" comes before "2".
                List sortedNames = CollectionsKt.sorted(names);
                // Cached animations are numbered after the built-in ones
                int cacheIndex = index - DecorationSectionView.decorationArrays.size();
                // Returns null when the cache directory is missing or the index falls outside the
                // cached range.
                if (cacheIndex >= 0 && cacheIndex < sortedNames.size()) {
                    return new File(dir, (String) sortedNames.get(cacheIndex)).getAbsolutePath();
                }
            }
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Blends each ARGB channel linearly. Fraction 0 returns from, and 1 or equal colors return to.
     */
    public static int blendColors(int from, float fraction, int to) {
        if (from != to) {
            if (fraction == 0.0F) {
                return from;
            }
            if (fraction != 1.0F) {
                int alpha = Color.alpha(from);
                // Example: channel 0 to 255 at fraction 0.5 gives 127.5, which rounds to 128.
                int blendedAlpha = Math.round((Color.alpha(to) - alpha) * fraction + alpha);
                int red = Color.red(from);
                int blendedRed = Math.round((Color.red(to) - red) * fraction + red);
                int green = Color.green(from);
                int blendedGreen = Math.round((Color.green(to) - green) * fraction + green);
                int blue = Color.blue(from);
                return Color.argb(blendedAlpha, blendedRed, blendedGreen, Math.round((Color.blue(to) - blue) * fraction + blue));
            }
        }
        return to;
    }

    /**
     * Reads the system property through the hidden SystemProperties class by reflection. Returns
     * -1 when it is absent, empty or not numeric after its first character.
     */
    public static int getMiuiVersion() {
        try {
            String versionName = null;
            try {
                String property = (String) Class.forName("android.os.SystemProperties").getDeclaredMethod("get", String.class)
                        .invoke(null, "ro.miui.ui.version.name");
                if (!TextUtils.isEmpty(property)) {
                    versionName = property;
                }
            } catch (Exception e) {}
            if (versionName != null) {
                try {
                    // Drops the first character, so "V12" gives 12.
                    return Integer.parseInt(versionName.substring(1));
                } catch (Exception e) {
                    Log.e("MiuiUtil", "get miui version code error, version : ".concat(versionName));
                    Log.e("MiuiUtil", Log.getStackTraceString(e));
                    return -1;
                }
            }
        } catch (Throwable e) {}
        return -1;
    }

    public static String getFeedbackDir(Context context) {
        return context.getExternalFilesDir(null) + "/FeedBack";
    }

    /**
     * getFeedbackDir has no trailing separator, so one is added here.
     */
    public static String getFeedbackFilePath(Context context, String fileName) {
        return getFeedbackDir(context) + "/" + fileName;
    }

    /**
     * Hue is in degrees and is wrapped. Saturation and lightness are percentages clamped to
     * 0..100. Channels are truncated, not rounded.
     */
    public static int hslToColor(float hue, float saturation, float lightness) {
        float normalizedHue = normalizeHue(hue);
        float s = RangesKt.coerceIn(saturation, 0.0F, 100.0F) / 100.0F;
        float l = RangesKt.coerceIn(lightness, 0.0F, 100.0F) / 100.0F;
        // Zero saturation gives gray. Example: lightness 50 gives (int) 127.5 = 127.
        if (s == 0.0F) {
            int gray = (int) (l * 255.0F);
            return Color.rgb(gray, gray, gray);
        }
        float upper;
        if (l < 0.5F) {
            upper = (1.0F + s) * l;
        } else {
            upper = l + s - s * l;
        }
        float lower = 2.0F * l - upper;
        float red = hueToChannel(lower, upper, normalizedHue + 120.0F);
        float green = hueToChannel(lower, upper, normalizedHue);
        float blue = hueToChannel(lower, upper, normalizedHue - 120.0F);
        // Example: hue 0, saturation 100, lightness 50 gives upper 1 and lower 0, which is pure
        // red (255, 0, 0).
        return Color.rgb(RangesKt.coerceIn((int) (red * 255.0F), 0, 255), RangesKt.coerceIn((int) (green * 255.0F), 0, 255),
                RangesKt.coerceIn((int) (blue * 255.0F), 0, 255));
    }

    /**
     * Piecewise ramp. It rises over 0..60, stays at upper up to 180, falls over 180..240 and stays
     * at lower after that. Negative hues wrap first.
     */
    public static float hueToChannel(float lower, float upper, float hue) {
        float h = hue % 360.0F;
        if (h < 0.0F) {
            h += 360.0F;
        }
        if (h < 60.0F) {
            return (upper - lower) * h / 60.0F + lower;
        }
        if (h < 180.0F) {
            return upper;
        }
        if (h < 240.0F) {
            return (240.0F - h) * (upper - lower) / 60.0F + lower;
        }
        return lower;
    }

    /**
     * Must use the same offset as getLottieCachePath, which indexes cached files after the
     * built-ins.
     */
    public static boolean isCustomLottie(int index) {
        return index >= DecorationSectionView.decorationArrays.size();
    }

    /**
     * Example: -30 gives 330 and 400 gives 40.
     */
    public static float normalizeHue(float hue) {
        float h = hue % 360.0F;
        return h < 0.0F ? h + 360.0F : h;
    }

    /**
     * Returns one list of Base64-decoded byte arrays per certificate set. resId 0 or an empty
     * array gives an empty list.
     */
    public static List readCertificates(Resources resources, int resId) {
        if (resId == 0) {
            return Collections.EMPTY_LIST;
        }
        TypedArray array = resources.obtainTypedArray(resId);
        ArrayList result;
        try {
            if (array.length() == 0) {
                return Collections.EMPTY_LIST;
            }
            result = new ArrayList<>();
            // Type 1 means the array holds references to nested string arrays
            if (array.getType(0) == 1) {
                for (int index = 0; index < array.length(); index++) {
                    int resourceId = array.getResourceId(index, 0);
                    if (resourceId != 0) {
                        String[] stringArray = resources.getStringArray(resourceId);
                        ArrayList decoded = new ArrayList<>();
                        for (String s : stringArray) {
                            // Flag 0 is Base64.DEFAULT. A malformed string throws out of this
                            // method, and the finally block still recycles the array.
                            decoded.add(Base64.decode(s, 0));
                        }
                        result.add(decoded);
                    }
                }
            } else {
                String[] stringArray = resources.getStringArray(resId);
                ArrayList decoded = new ArrayList<>();
                for (String s : stringArray) {
                    decoded.add(Base64.decode(s, 0));
                }
                result.add(decoded);
            }
        } finally {
            array.recycle();
        }
        return result;
    }

    /**
     * Returns null when the file is missing or unreadable. Lines are joined without their
     * terminators.
     */
    public static String readTextFile(String path, String fileName) {
        String content = null;
        try {
            File file = new File(path, fileName);
            BufferedReader reader = new BufferedReader(new FileReader(file));
            StringBuffer buffer = new StringBuffer();
            while (true) {
                String line = reader.readLine();
                if (line == null) {
                    break;
                }
                buffer.append(line);
            }
            content = buffer.toString();
            reader.close();
            return content;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return content;
    }

    /**
     * Empty default hook that subclasses may override.
     */
    public void prepareWindow(Window window){
    }

    public abstract void updateWindowState(SystemBarColors appearance, SystemBarColors boxColor, Window window, View view, boolean z, boolean z2);

    /**
     * The changed flags a restart lambda hands back to its composable: Compose's
     * updateChangedFlags (for WidgetContentLambda and BitmapContent).
     */
    public static int interleaveBits(int flags) {
        return androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    // --- feedback chat files (ChatDataWriter) ---
    /** The folder dirName under the feedback directory. */
    public static String getFeedbackFile(Context context, String dirName) {
        return getFeedbackFilePath(context, dirName);
    }

    /** Creates dir and dir/fileName when they are absent. */
    public static void createFileIfAbsent(String dir, String fileName) {
        java.io.File file = new java.io.File(dir, fileName);
        try {
            file.getParentFile().mkdirs();
            file.createNewFile();
        } catch (java.io.IOException e) {
            e.printStackTrace();
        }
    }

    /** The whole text of dir/fileName, or "" when it can't be read. */
    public static String readFileText(String dir, String fileName) {
        try {
            return new String(java.nio.file.Files.readAllBytes(new java.io.File(dir, fileName).toPath()), java.nio.charset.StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            return "";
        }
    }
}
