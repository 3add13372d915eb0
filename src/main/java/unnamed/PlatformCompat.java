package unnamed;

import android.app.Notification;
import android.app.RemoteInput;
import android.app.slice.Slice;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.drawable.Icon;
import android.icu.text.DecimalFormatSymbols;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.PrecomputedText;
import android.view.DisplayCutout;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.graphics.drawable.IconCompat;
import androidx.slice.SliceItem;
import androidx.slice.SliceSpec;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.Executor;

public abstract class PlatformCompat {

    public static Handler createAsyncHandlerAlt2(Looper looper) {
        // The three createAsync wrappers are identical; the returned handler's messages are not
        // ordered behind synchronous barriers.
        return Handler.createAsync(looper);
    }

    public static Handler createAsyncHandlerAlt(Looper looper) {
        return Handler.createAsync(looper);
    }


    public static Handler createAsyncHandler(Looper looper) {
        return Handler.createAsync(looper);
    }

    public static String[] getDigitStrings(DecimalFormatSymbols dfs) {
        return dfs.getDigitStrings();
    }

    public static long getLongVersionCode(PackageInfo info) {
        return info.getLongVersionCode();
    }

    public static Executor getMainExecutor(Context context) {
        return context.getMainExecutor();
    }

    /**
     * Icon getters take Object and cast, so passing anything other than a platform Icon throws
     * ClassCastException.
     */
    public static int getIconResId(Object icon) {
        return ((Icon) icon).getResId();
    }

    public static String getIconResPackage(Object icon) {
        return ((Icon) icon).getResPackage();
    }

    public static int getSafeInsetBottom(DisplayCutout displayCutout) {
        return displayCutout.getSafeInsetBottom();
    }

    public static int getSafeInsetLeft(DisplayCutout displayCutout) {
        return displayCutout.getSafeInsetLeft();
    }

    public static int getSafeInsetRight(DisplayCutout displayCutout) {
        return displayCutout.getSafeInsetRight();
    }

    public static int getSafeInsetTop(DisplayCutout displayCutout) {
        return displayCutout.getSafeInsetTop();
    }

    public static int getScaledHoverSlop(ViewConfiguration viewConfiguration) {
        return viewConfiguration.getScaledHoverSlop();
    }

    public static PrecomputedText.Params getTextMetricsParams(AppCompatTextView btv) {
        return btv.getTextMetricsParams();
    }

    public static int getIconType(Object icon) {
        return ((Icon) icon).getType();
    }

    public static Uri getIconUri(Object icon) {
        return ((Icon) icon).getUri();
    }

    public static ClassLoader getWebViewClassLoader() {
        return WebView.getWebViewClassLoader();
    }

    public static Looper getWebViewLooper(WebView webView) {
        return webView.getWebViewLooper();
    }

    public static void resetPivot(View view) {
        view.resetPivot();
    }

    public static void setFirstBaselineToTopHeight(TextView view, int firstBaselineToTopHeight) {
        view.setFirstBaselineToTopHeight(firstBaselineToTopHeight);
    }

    public static void setOutlineAmbientShadowColor(View view, int ambientShadowColor) {
        view.setOutlineAmbientShadowColor(ambientShadowColor);
    }

    public static void setOutlineSpotShadowColor(View view, int spotShadowColor) {
        view.setOutlineSpotShadowColor(spotShadowColor);
    }

    public static void setSemanticActionNone(Notification.Action.Builder builder) {
        builder.setSemanticAction(Notification.Action.SEMANTIC_ACTION_NONE);
    }

    public static boolean shouldShowMenuShortcuts(ViewConfiguration viewConfiguration) {
        return viewConfiguration.shouldShowMenuShortcutsWhenKeyboardPresent();
    }

    /**
     * Converts an androidx slice, including its sub-slices, into a platform slice.
     */
    public static Slice convertSlice(androidx.slice.Slice s) {
        // A null slice converts to null; the nested action and sub-slice calls below rely on this
        // and may pass a null child on.
        if (s != null && Uri.parse(s.d) != null) {
            Uri uri = Uri.parse(s.d);
            SliceSpec compatSpec;
            android.app.slice.SliceSpec spec;
            // A missing compat spec becomes a null platform spec rather than failing the build.
            if ((compatSpec = s.a) == null) {
                spec = null;
            } else {
                String type = compatSpec.a;
                int revision = compatSpec.b;
                spec = new android.app.slice.SliceSpec(type, revision);
            }
            Slice.Builder builder = new Slice.Builder(uri, spec);
            builder.addHints(Arrays.asList(s.c));
            for (SliceItem sliceItem : s.b) {
                // Only the formats listed are copied; an item with any other format is skipped
                // without error, so the result can hold fewer items than the source.
                switch (sliceItem.b) {
                    case "action":
                        // Actions and sub-slices recurse, so a deeply nested slice uses stack
                        // depth equal to its nesting.
                        builder.addAction(sliceItem.c(), convertSlice(sliceItem.g()), sliceItem.c);
                        break;
                    case "bundle":
                        builder.addBundle((Bundle) sliceItem.d, sliceItem.c, Arrays.asList(sliceItem.a));
                        break;
                    case "int":
                        builder.addInt(sliceItem.d(), sliceItem.c, Arrays.asList(sliceItem.a));
                        break;
                    case "input":
                        builder.addRemoteInput((RemoteInput) sliceItem.d, sliceItem.c, Arrays.asList(sliceItem.a));
                        break;
                    case "slice":
                        builder.addSubSlice(convertSlice(sliceItem.g()), sliceItem.c);
                        break;
                    case "image":
                        builder.addIcon(((IconCompat) sliceItem.d).i(null), sliceItem.c, Arrays.asList(sliceItem.a));
                        break;
                    case "long":
                        builder.addLong(sliceItem.e(), sliceItem.c, Arrays.asList(sliceItem.a));
                        break;
                    case "text":
                        builder.addText((CharSequence) sliceItem.d, sliceItem.c, Arrays.asList(sliceItem.a));
                        break;
                }
            }
            return builder.build();
        }
        return null;
    }

    /**
     * Converts platform slice specs into androidx slice specs; the resulting set is not kept.
     */
    public static void convertSliceSpecs(Set set) {
        // A null set adds nothing; a null spec in the set is added as a null entry, keeping one
        // entry per input element.
        CompactSet sliceSpecs = new CompactSet(0);
        if (set != null) {
            Iterator it = set.iterator();
            while (it.hasNext()) {
                android.app.slice.SliceSpec spec = (android.app.slice.SliceSpec) it.next();
                SliceSpec sliceSpec;
                if (spec == null) {
                    sliceSpec = null;
                } else {
                    String type = spec.getType();
                    int revision = spec.getRevision();
                    sliceSpec = new SliceSpec();
                    sliceSpec.a = type;
                    sliceSpec.b = revision;
                }
                sliceSpecs.add(sliceSpec);
            }
        }

    }
}
