/*
 * Static helpers that sit between app code and Android platform APIs, each working on its own with
 * no shared state. The helpers convert between small integer codes and Bitmap.Config, pull a
 * Bitmap out of a Compose Painter, and pass autofill values on to a binder's listener. Others diff
 * colour-mode bits between two Configurations and register broadcast receivers with adjusted
 * flags. The rest forward a single call to MenuItem, WebView, ViewConfiguration, Icon or Context.
 */
package unnamed;

import androidx.compose.ui.graphics.painter.Painter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.Handler;
import android.util.SparseArray;
import android.view.MenuItem;
import android.view.ViewConfiguration;
import android.view.autofill.AutofillValue;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import kotlin.NotImplementedError;

public abstract class AndroidCompat {

    /**
     * Only a BitmapHolder painter yields a bitmap. Any other painter is passed with a message to
     * ExceptionThrower.throwUnsupported, and null is returned if that call returns.
     */
    public static final Bitmap toBitmap(Painter painter) {
      Bitmap bitmap;
      if (painter instanceof BitmapHolder) {
         bitmap = ((BitmapHolder)painter).bitmap;
      } else {
         ExceptionThrower.throwUnsupported("Unable to obtain android.graphics.Bitmap");
         bitmap = null;
      }

      return bitmap;
   }

    public static Drawable toAdaptiveDrawable(BitmapDrawable drawable) {
        // The bitmap drawable becomes the foreground layer and the background layer is null.
        return (Drawable) (new AdaptiveIconDrawable(null, (Drawable) drawable));
    }

    public static Icon toAdaptiveIcon(Bitmap bitmap) {
        return Icon.createWithAdaptiveBitmap(bitmap);
    }

    /**
     * Decodes the integer code written by fromBitmapConfig. For example, 2 gives RGB_565 on any
     * SDK, and 3 gives RGBA_F16 only on SDK 26 or later. Unknown codes, and codes 3 or 4 below SDK
     * 26, fall back to ARGB_8888.
     */
    public static final Bitmap.Config toBitmapConfig(int type) {
        if (type == 0) {
            return Bitmap.Config.ARGB_8888;
        }
        if (type == 1) {
            return Bitmap.Config.ALPHA_8;
        }
        if (type == 2) {
            return Bitmap.Config.RGB_565;
        }
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= 26 && type == 3) {
            return Bitmap.Config.RGBA_F16;
        }
        if (sdk >= 26 && type == 4) {
            return Bitmap.Config.HARDWARE;
        }
        return Bitmap.Config.ARGB_8888;
    }

    /**
     * Walks every autofill id in values in index order. Text values are checked against the
     * listener's entries, and date, list or toggle values stop the walk with a
     * NotImplementedError.
     */
    public static final void onAutofill(AutofillBinder binder, SparseArray values) {
        int size = values.size();
        int i = 0;
        while (i < size) {
            int elementId = values.keyAt(i);
            AutofillValue element = (AutofillValue) values.get(elementId);
            AutofillValues utils = AutofillValues.INSTANCE;
            if (utils.isText(element)) {
                AutofillCallback callback = binder.listener;
                utils.getTextValue(element).toString();
                // A text value whose id already has an entry in the listener calls Checks.fail()
                // and returns, so ids later in the array are never visited.
                if (callback.entries.get(elementId) != null) {
                    Checks.fail();
                    return;
                }
            } else {
                if (utils.isDate(element)) {
                    throw new NotImplementedError("An operation is not implemented: b/138604541: Add onFill() callback for date");
                }

                if (utils.isList(element)) {
                    throw new NotImplementedError("An operation is not implemented: b/138604541: Add onFill() callback for list");
                }

                if (utils.isToggle(element)) {
                    throw new NotImplementedError("An operation is not implemented: b/138604541:  Add onFill() callback for toggle");
                }
            }

            ++i;
        }
    }

    public static void setAlphabeticShortcut(MenuItem item, char alphaShortcut, int alphaModifiers) {
        item.setAlphabeticShortcut(alphaShortcut, alphaModifiers);
    }

    public static void setMenuItemContentDescription(MenuItem item, CharSequence contentDescription) {
        item.setContentDescription(contentDescription);
    }

    public static void setMenuItemIconTintList(MenuItem item, ColorStateList tint) {
        item.setIconTintList(tint);
    }

    public static void setMenuItemIconTintMode(MenuItem item, PorterDuff.Mode tintMode) {
        item.setIconTintMode(tintMode);
    }

    public static void setMenuItemNumericShortcut(MenuItem item, char numericShortcut, int numericModifiers) {
        item.setNumericShortcut(numericShortcut, numericModifiers);
    }

    public static void setMenuItemTooltipText(MenuItem item, CharSequence tooltipText) {
        item.setTooltipText(tooltipText);
    }

    /**
     * Inverse of toBitmapConfig. ARGB_4444, ARGB_8888 and any unmatched config all give 0, so
     * ARGB_4444 comes back from toBitmapConfig as ARGB_8888. RGBA_F16 and HARDWARE give 3 and 4
     * only on SDK 26 or later.
     */
    public static final int fromBitmapConfig(Bitmap.Config config) {
        if (config == Bitmap.Config.ALPHA_8) {
            return 1;
        }
        if (config == Bitmap.Config.RGB_565) {
            return 2;
        }
        if (config == Bitmap.Config.ARGB_4444) {
            return 0;
        }
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= 26 && config == Bitmap.Config.RGBA_F16) {
            return 3;
        }
        if (sdk >= 26 && config == Bitmap.Config.HARDWARE) {
            return 4;
        }
        return 0;
    }

    // Adds to delta the color mode bits that differ between the two configurations:
    // bits 0-1 for wide color gamut, bits 2-3 for HDR.
    public static void syncColorMode(
            Configuration oldConfig,
            Configuration newConfig,
            Configuration delta) {
        // Example: old colorMode 0x5 and new 0x6 have gamut bits 1 and 2, so 2 is ORed into delta.
        // Their HDR bits are both 4, so nothing more changes. Bits already set in delta are never
        // cleared.
        int oldGamut = oldConfig.colorMode & 3;
        int newGamut = newConfig.colorMode & 3;
        if (oldGamut != newGamut) {
            ApiCompat2.setColorMode(delta, delta.colorMode | newGamut);
        }

        int oldHdr = oldConfig.colorMode & 12;
        int newHdr = newConfig.colorMode & 12;
        if (oldHdr != newHdr) {
            ApiCompat2.setColorMode(delta, delta.colorMode | newHdr);
        }
    }

    public static PackageInfo getCurrentWebViewPackage() {
        return WebView.getCurrentWebViewPackage();
    }

    public static float getHorizontalScrollFactor(ViewConfiguration configuration) {
        return configuration.getScaledHorizontalScrollFactor();
    }

    public static float getVerticalScrollFactor(ViewConfiguration configuration) {
        return configuration.getScaledVerticalScrollFactor();
    }

    public static WebChromeClient getWebChromeClient(WebView webView) {
        return webView.getWebChromeClient();
    }

    public static WebViewClient getWebViewClient(WebView webView) {
        return webView.getWebViewClient();
    }

    public static void startForegroundServiceCompat(
            Context context,
            Intent intent) {
        context.startForegroundService(intent);
    }

    /**
     * Bit 4 of receiverFlags with no permission supplied makes ReceiverCompat supply the
     * permission, and the four-argument overload registers without flags. In every other case only
     * bit 1 of the flags is passed on.
     */
    public static Intent registerReceiverSafe(
            Context ctx,
            BroadcastReceiver receiver,
            IntentFilter filter,
            String broadcastPermission,
            Handler scheduler,
            int receiverFlags) {
        // Example: flags 5 with a null permission takes this branch. Flags 3, or flags 5 with a
        // permission, take the else branch and pass flags 1.
        if ((receiverFlags & 4) != 0 && broadcastPermission == null) {
            String permission = ReceiverCompat.obtainAndCheckReceiverPermission(ctx);
            return ctx.registerReceiver(receiver, filter, permission, scheduler);
        } else {
            return ctx.registerReceiver(receiver, filter, broadcastPermission, scheduler, receiverFlags & 1);
        }
    }

    public static Intent registerReceiverCompat(
            Context context,
            BroadcastReceiver receiver,
            IntentFilter filter,
            String broadcastPermission,
            Handler scheduler,
            int receiverFlags) {
        // Unlike registerReceiverSafe, the flags reach the platform unchanged.
        return context.registerReceiver(receiver, filter, broadcastPermission, scheduler, receiverFlags);
    }
}
