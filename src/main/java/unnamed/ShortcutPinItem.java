/*
 * Wraps a pinned-shortcut request as a launcher component item. It is named by the shortcut's
 * package and user, and its icon and short label are loaded through LauncherApps.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.LauncherApps;
import android.content.pm.ShortcutInfo;
import android.graphics.drawable.Drawable;

import com.r.launcher.compat.PinItemRequestCompat;
import com.r.launcher.cool.R;
import com.r.launcher.dragndrop.AddItemActivity;

public final class ShortcutPinItem extends ComponentItem {
    public final AddItemActivity addItemActivity;
    public final ShortcutInfo shortcutInfo;

    public ShortcutPinItem(PinItemRequestCompat request, AddItemActivity launcher) {
        // The class part is the fixed string "pinned-shortcut", so every shortcut of one package
        // gets the same component name.
        componentName = new ComponentName(request.getShortcutInfo().getPackage(), "pinned-shortcut");
        user = UserHandleCompat.of(request.getShortcutInfo().getUserHandle());
        this.shortcutInfo = request.getShortcutInfo();
        this.addItemActivity = launcher;
    }

    public Drawable getIcon() {
        Context context = this.addItemActivity;
        LauncherAppState.ProfileHolder idp = LauncherAppState.getInstance(context).profileHolder;

        int idpIconSize = (idp != null && idp.profile != null) ? ((DeviceProfile2) idp.profile).iconPixelSize : 0;

        // Falls back through iconBoxWidth, the app_icon_size dimension and finally 144 pixels,
        // each tried only while the size is still zero.
        if (idpIconSize == 0) {
            idpIconSize = Utilities.iconBoxWidth;
        }
        if (idpIconSize == 0) {
            idpIconSize = (int) context.getResources().getDimension(R.dimen.app_icon_size);
        }
        if (idpIconSize == 0) {
            idpIconSize = 144;
        }
        return context.getSystemService(LauncherApps.class)
                .getShortcutIconDrawable(this.shortcutInfo, idpIconSize);
    }

    public CharSequence getLabel() {
        return this.shortcutInfo.getShortLabel();
    }
}
