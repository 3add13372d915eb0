/*
 * Adapts a platform LauncherActivityInfo to LauncherActivityInfo2 by forwarding the component
 * name, label, application info and user to the wrapped object, with the user turned into a
 * UserHandleCompat. Only getIcon does extra work: it badges the icon through the package manager
 * when the activity's user differs from the current one.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.LauncherActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.UserHandle;

public final class AppInfoWrapper extends LauncherActivityInfo2 {
    public final LauncherActivityInfo activityInfo;

    public AppInfoWrapper(LauncherActivityInfo activityInfo) {
        this.activityInfo = activityInfo;
    }

    @Override
    public ComponentName getComponentName() {
        return activityInfo.getComponentName();
    }

    @Override
    public Drawable getIcon(int density, Context context) {
        LauncherActivityInfo info = activityInfo;
        UserHandle userHandle = info.getUser();
        UserHandleCompat data = UserHandleCompat.of(userHandle);
        Drawable icon = info.getIcon(density);
        // Equality is tested on UserHandleCompat objects, and the badge call takes the platform
        // handle kept in data.
        return !UserHandleCompat.myUser().equals(data) ? context.getPackageManager().getUserBadgedIcon(icon, data.handle) : icon;
    }

    @Override
    public CharSequence getLabel() {
        return activityInfo.getLabel();
    }

    @Override
    public ApplicationInfo getApplicationInfo() {
        return activityInfo.getApplicationInfo();
    }

    @Override
    public UserHandleCompat getUser() {
        return UserHandleCompat.of(activityInfo.getUser());
    }
}
