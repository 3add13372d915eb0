/*
 * Builds a shortcut-install intent whose embedded intent opens targetClass (Launcher by default)
 * with a URI made from the app's scheme prefix plus the data string. It is named by nameResId and
 * given the icon at iconResId.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import com.r.launcher.Launcher;
import com.r.launcher.ShortcutActivity;

public final class ShortcutIntentFactory {
    public final int iconResId;
    public final int nameResId;
    public final Intent shortcutIntent;

    public ShortcutIntentFactory(ShortcutActivity context, int iconResId, String data, int nameResId) {
        this(context, Launcher.class, iconResId, data, nameResId);
    }

    public ShortcutIntentFactory(ShortcutActivity context, Class<?> targetClass, int iconResId, String data, int nameResId) {
        Intent shortcutIntent = null;

        this.iconResId = iconResId;
        this.nameResId = nameResId;

        // An exception while making the native intent or icon resource leaves shortcutIntent null.
        // One thrown after it is created leaves it only partly filled.
        try {
            Intent nativeIntent = new Intent(context, targetClass);
            Intent.ShortcutIconResource iconResource = Intent.ShortcutIconResource.fromContext(context, iconResId);
            shortcutIntent = new Intent();
            // The data string is appended unchanged to the fixed scheme prefix before parsing.
            nativeIntent.setData(Uri.parse("com.r.launcher.cool://".concat(data)));

            shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, nativeIntent);
            shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, context.getString(nameResId));
            shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, iconResource);

        } catch (Exception ignored) {
        }

        this.shortcutIntent = shortcutIntent;
    }
}
