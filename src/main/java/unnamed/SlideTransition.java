/*
 * Combines a slide-distance calculator, where mode picks the vertical direction, with unrelated
 * static helpers that share no state. The helpers darken status-bar icons through MIUI or Meizu
 * reflection or the platform flag, build a SHA-1 tag, run an HTTP GET built from a Bundle, fit a
 * rectangle to an aspect ratio, and search for a contrasting color. The rest are small numeric,
 * string and null checks. Only the two overrides read mode.
 */
package unnamed;

import android.app.Activity;
import android.graphics.RectF;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;

import kotlin.ranges.RangesKt;

public final class SlideTransition implements SlideCalculator {
    /**
     * Read by slideVertical: 0 slides up by the parent's height, and any other value slides down.
     */
    public final int mode;

    public SlideTransition(int mode) {
        this.mode = mode;
    }

    /**
     * Reads the static flag constant and the per-window meizuFlags field by reflection, sets or
     * clears that bit, then writes the attributes back. A null window or any reflection failure,
     * such as a field that does not exist on the device, returns false, which lets
     * setDarkStatusBar try another route.
     */
    public static boolean setMeizuDarkStatusBar(Window window, boolean dark) {
        if (window == null) {
            return false;
        }
        try {
            WindowManager.LayoutParams attributes = window.getAttributes();
            Field darkIconField = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlagsField = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
            darkIconField.setAccessible(true);
            meizuFlagsField.setAccessible(true);
            int darkIconFlag = darkIconField.getInt(null);
            int meizuFlags = meizuFlagsField.getInt(attributes);
            // dark ORs the bit in; otherwise ANDing with its complement clears only that bit and
            // keeps the rest.
            meizuFlagsField.setInt(attributes, dark ? meizuFlags | darkIconFlag : ~darkIconFlag & meizuFlags);
            window.setAttributes(attributes);
            return true;
        } catch (Exception unused) {
            return false;
        }
    }

    public static boolean setMiuiDarkStatusBar(Window window, boolean dark) {
        if (window == null) {
            return false;
        }
        Class<?> windowClass = window.getClass();
        try {
            // When the class is absent, forName throws into the catch, which returns false.
            // setExtraFlags receives flag or 0 as its first argument and flag as its second.
            Class<?> layoutParamsClass = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            int flag = layoutParamsClass.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(layoutParamsClass);
            windowClass.getMethod("setExtraFlags", Integer.TYPE, Integer.TYPE).invoke(window, Integer.valueOf(dark ? flag : 0), Integer.valueOf(flag));
            if (dark) {
                // The platform honours the light status bar flag only when the window draws system
                // bar backgrounds and is not translucent, so both window flags are adjusted first.
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                // This is the same bit that setDarkStatusBar sets. This call replaces all
                // system UI visibility bits instead of adding to them.
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                // Only that bit is cleared and the rest are kept.
                window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility() & (~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR));
            }
            return true;
        } catch (Exception unused) {
            return false;
        }
    }

    // Tries the MIUI and Meizu hooks first, then the platform light-status-bar flag.
    public static void setDarkStatusBar(Activity activity) {
        if (!setMiuiDarkStatusBar(activity.getWindow(), true)) {
            if (setMeizuDarkStatusBar(activity.getWindow(), true)) {
                return;
            }
            // The light-status-bar flag exists from API 23, so on older versions with both hooks
            // failing nothing changes; this path ORs the bit into the current visibility.
            if (Build.VERSION.SDK_INT >= 23) {
                int visibility = activity.getWindow().getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                activity.getWindow().getDecorView().setSystemUiVisibility(visibility);
            }
        }
    }

    /**
     * Example: a null value for a class Foo throws IllegalStateException with a message naming
     * Foo's canonical name followed by "must be set".
     */
    public static void requireSet(Class<?> cls, Object obj) {
        if (obj == null) {
            throw new IllegalStateException(cls.getCanonicalName() + " must be set");
        }
    }

    // Returns a zero byte followed by the first four bytes of the SHA-1 digest.
    public static final byte[] computeSha1Tag(byte[] first, byte[] second) throws NoSuchAlgorithmException {
        // The digest covers a fixed four-byte prefix, then first, then second, so swapping the two
        // arguments changes the tag; getInstance throws NoSuchAlgorithmException if SHA-1 is
        // unavailable.
        MessageDigest messageDigest = MessageDigest.getInstance("SHA-1");
        messageDigest.update(new byte[]{0, 0, 0, 16});
        messageDigest.update(first);
        messageDigest.update(second);
        byte[] digest = messageDigest.digest();
        if (digest.length < 4) {
            return null;
        }
        return new byte[]{0, digest[0], digest[1], digest[2], digest[3]};
    }

    public static void checkProvidesResult(Object obj) {
        if (obj == null) {
            ThrowHelper.failNullPointer("Cannot return null from a non- @Provides method");
        }
    }

    /**
     * Example: 2.1 ceils to 3.0 and rounds to 3; -2.9 ceils to -2.0 and gives -2.
     */
    public static final int ceilToInt(float value) {
        return Math.round((float) Math.ceil(value));
    }

    /**
     * A null argument is ignored and an IOException from close is swallowed; unchecked exceptions
     * still propagate.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
        }
    }

    /**
     * Appends the Bundle's keys in its iteration order as key=value pairs joined by &, adding ?
     * only when there is at least one key. Keys are not encoded. A key whose value is not a String
     * gets an empty value, because getString returns null for it.
     */
    public static String httpGetWithBundle(Bundle bundle, String baseUrl) throws IOException {
        StringBuilder builder = new StringBuilder(baseUrl);
        Iterator<String> iterator = bundle.keySet().iterator();
        if (iterator.hasNext()) {
            builder.append("?");
        }
        while (iterator.hasNext()) {
            String key = iterator.next();
            builder.append(key);
            builder.append("=");
            String value = bundle.getString(key);
            if (value != null) {
                // If encoding fails, the value stays empty and the pair is written as key=.
                String escaped = "";
                String encoded = null;
                try {
                    encoded = URLEncoder.encode(value, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                }
                if (encoded != null) {
                    // Percent-encoding as in RFC 3986: '*' and spaces escaped, '~' left literal
                    StringBuilder escapedBuilder = new StringBuilder();
                    // Example: URLEncoder turns "a b*~" into "a+b*%7E", and this loop rewrites
                    // that to "a%20b%2A~".
                    for (int i = 0; i < encoded.length(); i++) {
                        char charAt = encoded.charAt(i);
                        if (charAt == '*') {
                            escapedBuilder.append("%2A");
                        } else if (charAt == '+') {
                            escapedBuilder.append("%20");
                        } else {
                            if (charAt == '%') {
                                int next = i + 1;
                                if (next < encoded.length() && encoded.charAt(next) == '7') {
                                    int afterNext = i + 2;
                                    if (encoded.charAt(afterNext) == 'E') {
                                        escapedBuilder.append('~');
                                        i = afterNext;
                                        continue;
                                    }
                                }
                            }
                            escapedBuilder.append(charAt);
                        }
                    }
                    escaped = escapedBuilder.toString();
                }
                builder.append(escaped);
            }
            if (iterator.hasNext()) {
                builder.append("&");
            }
        }
        // Both timeouts are 30 seconds and the headers ask caches along the way not to serve a
        // stored copy; an error status makes getInputStream throw an IOException.
        HttpURLConnection connection = (HttpURLConnection) new URL(builder.toString()).openConnection();
        connection.setConnectTimeout(30000);
        connection.setReadTimeout(30000);
        connection.addRequestProperty("Cache-Control", "no-cache,max-age=0");
        connection.addRequestProperty("Pragma", "no-cache");
        connection.setRequestMethod("GET");
        connection.connect();
        InputStream inputStream = connection.getInputStream();
        if (inputStream == null) {
            return "";
        }
        String result;
        try {
            StringBuilder response = new StringBuilder();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"))) {
                while (true) {
                    // readLine drops line terminators, so a body of "a\nb" comes back as "ab".
                    String line = reader.readLine();
                    if (line == null) {
                        break;
                    }
                    response.append(line);
                }
            }
            result = response.toString();
        } catch (Throwable e) {
            try {
                inputStream.close();
            } catch (Throwable closeError) {
                e.addSuppressed(closeError);
            }
            throw e;
        }
        inputStream.close();
        return result;
    }

    /**
     * Returns the centered sub-rectangle of a width x height area that has the target aspect
     * ratio. Example: 200x100 with target 1x1 is wider, so inset is 50 and the rect spans 50 to
     * 150 across; alignStart moves it to 0 to 100. A taller 100x200 area keeps full width with top
     * 50 and bottom 150, and alignStart has no effect there.
     */
    public static RectF fitRect(int width, int height, int targetWidth, int targetHeight, boolean alignStart) {
        RectF rect = new RectF();
        float w = width;
        float h = height;
        float tw = targetWidth;
        float th = targetHeight;
        float ratio = tw / th;
        if (w / h > ratio) {
            rect.top = 0.0F;
            rect.bottom = h;
            float inset = (w - ratio * h) / 2.0F;
            rect.left = inset;
            float right = rect.right = w - inset;
            if (alignStart) {
                rect.right = right - inset;
                rect.left = 0.0F;
            }
            return rect;
        }
        rect.left = 0.0F;
        rect.right = w;
        rect.bottom = h - (rect.top = (h - th / tw * w) / 2.0F);
        return rect;
    }

    public static long currentTimeMillis() {
        return new Date().getTime();
    }

    /**
     * Cancels the owner's lifecycle coroutine scope with no cause, which cancels the coroutines
     * launched in it.
     */
    public static final void cancelScope(androidx.lifecycle.LifecycleOwner holder) {
        kotlinx.coroutines.CoroutineScopeKt.cancel(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(holder), null);
    }

    // Dash, open, close, connector, other, initial-quote and final-quote punctuation categories.
    public static boolean isPunctuation(int codePoint) {
        int type = Character.getType(codePoint);
        return type == Character.CONNECTOR_PUNCTUATION || type == Character.DASH_PUNCTUATION || type == Character.END_PUNCTUATION || type == Character.FINAL_QUOTE_PUNCTUATION || type == Character.INITIAL_QUOTE_PUNCTUATION || type == Character.OTHER_PUNCTUATION || type == Character.START_PUNCTUATION;
    }

    // Rounds up to the next power of two.
    public static int nextPowerOfTwo(int n) {
        if (n > 0 && n <= 1073741824) {
            // Subtracting 1 first keeps exact powers unchanged, and the shifts then copy the
            // highest set bit into every lower bit. Example: 5 becomes 4 = 100b, is spread to
            // 111b, and plus 1 gives 8, while 8 becomes 7 and returns 8. The upper limit 2^30 is
            // the largest power of two an int holds.
            int v1 = n - 1;
            int v2 = v1 | v1 >> 16;
            int v3 = v2 | v2 >> 8;
            int v4 = v3 | v3 >> 4;
            int v5 = v4 | v4 >> 2;
            return (v5 | v5 >> 1) + 1;
        }
        // Out-of-range input goes to throwIllegalArgument; 0 is returned only if that call returns.
        ApiCompat2.throwIllegalArgument("n is invalid: " + n);
        return 0;
    }

    public static int clampToMax(int value, int max) {
        // max is applied last, so a negative max yields 0: value 5 with max -3 gives min -3, then
        // 0.
        return Math.max(0, Math.min(value, max));
    }

    // Searches lightness values around the color's own, lowering saturation step by step,
    // for a color with a contrast ratio of at least 2 against the background.
    public static int findContrastingColor(int color, int background) {
        float[] hsl = new float[3];
        androidx.core.graphics.ColorUtils.colorToHSL(color, hsl);
        float hue = hsl[0];
        float lightness = hsl[2];
        float saturation = hsl[1];
        search: while (true) {
            // Candidates step out from the color's lightness by 0.05 per round, lighter before
            // darker, clamped to 0.1..0.9, so nearer lightness is tried first. A lightness of 0.5
            // gives 0.5, 0.55, 0.45, 0.6, 0.4 and so on. Duplicates are detected by lightness
            // times 1000 truncated, and stepping stops once neither side adds a new value.
            ArrayList<Float> candidates = new ArrayList<>();
            HashSet<Integer> seen = new HashSet<>();
            float offset = 0.0F;
            do {
                float lighter = RangesKt.coerceIn(lightness + offset, 0.1F, 0.9F);
                boolean added;
                if (seen.add((int) (lighter * 1000.0F))) {
                    candidates.add(Float.valueOf(lighter));
                    added = true;
                } else {
                    added = false;
                }
                float darker = RangesKt.coerceIn(lightness - offset, 0.1F, 0.9F);
                if (seen.add((int) (1000.0F * darker))) {
                    candidates.add(Float.valueOf(darker));
                    added = true;
                }
                if (!added) {
                    break;
                }
                offset += 0.05F;
            } while (!(offset > 1.0F));
            float fallbackLightness = 0.05F;
            Iterator<Float> iterator = candidates.iterator();
            Integer found;
            while (true) {
                if (!iterator.hasNext()) {
                    if (!(saturation <= 0.0F)) {
                        // When no candidate reaches contrast 2, saturation shrinks by a quarter
                        // and the search repeats; below 0.01 it snaps to 0, and a failing round at
                        // 0 falls through to the fallback based on the background.
                        saturation *= 0.75F;
                        if (saturation < 0.01F) {
                            saturation = 0.0F;
                        }
                        continue search;
                    }
                    AppLogger.log();
                    found = null;
                    break;
                }
                int candidate = androidx.core.graphics.ColorUtils.HSLToColor(new float[]{hue, saturation, iterator.next().floatValue()});
                if (!(androidx.core.graphics.ColorUtils.calculateContrast(candidate, background) >= 2.0)) {
                    continue;
                }
                AppLogger.log();
                found = candidate;
                break;
            }
            if (found != null) {
                return found.intValue();
            }
            float[] backgroundHsl = new float[3];
            androidx.core.graphics.ColorUtils.colorToHSL(background, backgroundHsl);
            float backgroundHue = backgroundHsl[0];
            float backgroundSaturation = backgroundHsl[1];
            float backgroundLightness = backgroundHsl[2];
            float invertedLightness = 1.0F - backgroundLightness;
            // The fallback keeps the background's hue and saturation and inverts its lightness, so
            // 0.2 becomes 0.8. Within 0.05 of mid lightness it instead picks whichever of 0.05 or
            // 0.95 contrasts more, keeping 0.05 on a tie.
            if (Math.abs(backgroundLightness - 0.5F) < 0.05F) {
                int dark = androidx.core.graphics.ColorUtils.HSLToColor(new float[]{backgroundHue, backgroundSaturation, 0.05F});
                int light = androidx.core.graphics.ColorUtils.HSLToColor(new float[]{backgroundHue, backgroundSaturation, 0.95F});
                if (!(androidx.core.graphics.ColorUtils.calculateContrast(dark, background) >= androidx.core.graphics.ColorUtils.calculateContrast(light, background))) {
                    fallbackLightness = 0.95F;
                }
            } else {
                fallbackLightness = invertedLightness;
            }
            int result = androidx.core.graphics.ColorUtils.HSLToColor(new float[]{backgroundHue, backgroundSaturation, fallbackLightness});
            Integer.toHexString(result);
            AppLogger.log();
            return result;
        }
    }

    public static final int roundHalfAwayFromZero(float value) {
        double d = value;
        // Adds or subtracts 0.5 and then truncates toward zero: 2.5 gives 3, -2.5 gives -3 where
        // Math.round gives -2, and -2.4 gives -2.
        return (int) (value < 0.0F ? d - 0.5 : d + 0.5);
    }

    public static String appendInt(int i, String s) {
        // The int is appended after the string, so appendInt(3, "id") returns "id3".
        return s + i;
    }

    @Override
    public final float slideVertical(ViewGroup viewGroup, View view) {
        // Targets one parent height beyond the current translation: translationY 0 in an 800-pixel
        // parent gives -800 for mode 0 and 800 otherwise.
        switch (this.mode) {
            case 0:
                return view.getTranslationY() - viewGroup.getHeight();
            default:
                return view.getTranslationY() + viewGroup.getHeight();
        }
    }

    @Override
    public float getHorizontalTranslation(ViewGroup viewGroup, View view) {
        // Returning the current translation means the view does not move horizontally.
        return view.getTranslationX();
    }
}
