/*
 * Lists the launcher activities of one package for one user through the system LauncherApps
 * service, wrapping each LauncherActivityInfo in an AppInfoWrapper.
 */
package unnamed;

import android.content.Context;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class LauncherAppsProvider extends CommonUtils2 {
    public final LauncherApps launcherApps;
    public LauncherAppsProvider(Context context) {
        new HashMap<>();
        this.launcherApps = (LauncherApps) context.getSystemService(Context.LAUNCHER_APPS_SERVICE);
    }

    @Override
    public List queryItems(String packageName, UserHandleCompat userHandle) {
        List list = this.launcherApps.getActivityList(packageName, userHandle.handle);
        // When LauncherUtils3.isNotEmpty rejects the list, the shared immutable
        // Collections.EMPTY_LIST is returned, so callers must not add to it. Otherwise the result
        // is a new ArrayList sized to the platform list.
        if (!LauncherUtils3.isNotEmpty(list)) {
            return Collections.EMPTY_LIST;
        }
        ArrayList arrayList = new ArrayList(list.size());
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            arrayList.add(new AppInfoWrapper((LauncherActivityInfo) iterator.next()));
        }
        return arrayList;
    }

}
