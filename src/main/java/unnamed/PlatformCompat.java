/*
 * Static wrappers that each forward a single call to an Android framework API, keeping no state of
 * their own. Each method returns or applies exactly what the wrapped framework call does. The icon
 * helpers take Object and cast it to Icon, so passing any other type throws ClassCastException.
 */
package unnamed;

import android.app.Notification;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.drawable.Icon;
import android.icu.text.DecimalFormatSymbols;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.PrecomputedText;
import android.view.DisplayCutout;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.concurrent.Executor;

public abstract class PlatformCompat {

    /**
     * The three createAsync wrappers are identical; each returns a Handler whose messages are
     * asynchronous, so looper synchronization barriers do not hold them back.
     */
    public static Handler createAsyncHandlerAlt2(Looper looper) {
        return Handler.createAsync(looper);
    }

    public static Handler createAsyncHandlerAlt(Looper looper) {
        return Handler.createAsync(looper);
    }


    public static Handler createAsyncHandler(Looper looper) {
        return Handler.createAsync(looper);
    }

    /**
     * Returns the ten digit strings, zero through nine, used by these symbols.
     */
    public static String[] getDigitStrings(DecimalFormatSymbols dfs) {
        return dfs.getDigitStrings();
    }

    /**
     * The long version code holds versionCodeMajor in the upper 32 bits and versionCode in the
     * lower 32.
     */
    public static long getLongVersionCode(PackageInfo info) {
        return info.getLongVersionCode();
    }

    public static Executor getMainExecutor(Context context) {
        return context.getMainExecutor();
    }

    /**
     * getResId and getResPackage are valid only for resource-type icons; other icon types make the
     * framework throw.
     */
    public static int getIconResId(Object icon) {
        return ((Icon) icon).getResId();
    }

    public static String getIconResPackage(Object icon) {
        return ((Icon) icon).getResPackage();
    }

    /**
     * Each safe inset is a pixel distance from that screen edge that keeps content clear of the
     * cutout.
     */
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

    /**
     * Returns the hover slop in pixels, scaled to the device density.
     */
    public static int getScaledHoverSlop(ViewConfiguration viewConfiguration) {
        return viewConfiguration.getScaledHoverSlop();
    }

    public static PrecomputedText.Params getTextMetricsParams(AppCompatTextView btv) {
        return btv.getTextMetricsParams();
    }

    /**
     * The type tells which getter applies; getUri is valid only for URI-based icons.
     */
    public static int getIconType(Object icon) {
        return ((Icon) icon).getType();
    }

    public static Uri getIconUri(Object icon) {
        return ((Icon) icon).getUri();
    }

    public static ClassLoader getWebViewClassLoader() {
        return WebView.getWebViewClassLoader();
    }

    /**
     * Returns the looper of the thread the WebView was created on; calls on the WebView belong on
     * that thread.
     */
    public static Looper getWebViewLooper(WebView webView) {
        return webView.getWebViewLooper();
    }

    /**
     * Clears any explicit pivot so the view falls back to its default centre pivot.
     */
    public static void resetPivot(View view) {
        view.resetPivot();
    }

    /**
     * The height is in pixels from the top of the view to the first baseline; the framework may
     * change top padding to meet it.
     */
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

    /**
     * Tells whether menus should show keyboard shortcuts while a hardware keyboard is attached.
     */
    public static boolean shouldShowMenuShortcuts(ViewConfiguration viewConfiguration) {
        return viewConfiguration.shouldShowMenuShortcutsWhenKeyboardPresent();
    }
}
