/*
 * Lists the launcher activities of one package for one user and wraps each one in an
 * AppInfoWrapper.
 */
package unnamed;

import android.content.Context;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LauncherAppsProvider2 extends LauncherAppsProvider {
    /**
     * The constructor does not set this field; it must be assigned before queryItems is called.
     */
    public LauncherApps launcherApps2;

    @Override
    public final List queryItems(String packageName, UserHandleCompat userHandle) {
        List<LauncherActivityInfo> tmp_activities = this.launcherApps2.getActivityList(packageName, userHandle.handle);
        if(!LauncherUtils3.isNotEmpty(tmp_activities)) {
            // When LauncherUtils3.isNotEmpty rejects the list, an immutable empty list is returned
            // instead.
            return Collections.emptyList();
        } else {
            // The wrappers keep the order in which the platform returned the activities.
            ArrayList<AppInfoWrapper> result = new ArrayList(tmp_activities.size());
            for (final LauncherActivityInfo info : tmp_activities) {
                result.add(new AppInfoWrapper(info));
            }
            return result;
        }
    }

    public LauncherAppsProvider2(Context ctx) {
        super(ctx);
    }

}
