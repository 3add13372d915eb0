/*
 * Adapts a ResolveInfo into a LauncherActivityInfo2. The component name is built once from the
 * activity's package and class names. The icon and the label are loaded on demand through the
 * PackageManager taken from the constructor's context.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public final class ResolvedAppInfo extends LauncherActivityInfo2 {
    public final ResolveInfo resolveInfo;
    public final ActivityInfo activityInfo;
    public final ComponentName componentName;
    public final PackageManager packageManager;

    public ResolvedAppInfo(Context context, ResolveInfo resolveInfo) {
        this.resolveInfo = resolveInfo;
        activityInfo = resolveInfo.activityInfo;
        componentName = new ComponentName(activityInfo.packageName, activityInfo.name);
        packageManager = context.getPackageManager();
    }

    @Override
    public final ApplicationInfo getApplicationInfo() {
        return activityInfo.applicationInfo;
    }

    @Override
    public final ComponentName getComponentName() {
        return componentName;
    }

    @Override
    public final Drawable getIcon(int dpi, Context context) {
        int iconId = resolveInfo.getIconResource();
        Drawable icon = null;
        // A dpi of 0, or an entry with no icon resource of its own, skips the density lookup. A
        // missing package or resource is ignored and the next source is tried.
        if (dpi != 0 && iconId != 0) {
            try {
                PackageManager pm = packageManager;
                android.content.pm.ApplicationInfo appInfo = activityInfo.applicationInfo;
                Resources resources = pm.getResourcesForApplication(appInfo);
                icon = resources.getDrawableForDensity(iconId, dpi);
            } catch (PackageManager.NameNotFoundException | Resources.NotFoundException e) {
                // ignored, falls back to the resolved icon below
            }
        }
        // The next fallback is the icon that the ResolveInfo loads itself.
        if (icon == null) {
            icon = resolveInfo.loadIcon(packageManager);
        }
        // The last fallback is the platform's default app icon at the requested density.
        if (icon == null) {
            icon = Resources.getSystem().getDrawableForDensity(
                    android.R.mipmap.sym_def_app_icon, dpi);
        }
        return icon;
    }

    @Override
    public final CharSequence getLabel() {
        // The label is loaded on each call and not kept.
        return resolveInfo.loadLabel(packageManager);
    }
}
