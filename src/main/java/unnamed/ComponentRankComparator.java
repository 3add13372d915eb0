package unnamed;

import com.r.launcher.LauncherModel;

import java.util.Comparator;
import java.util.HashMap;

public final class ComponentRankComparator implements Comparator {
    public boolean useSystemOrder;

    public HashMap rankByComponent;

    @Override
    public final int compare(Object obj, Object obj2) {
        AppInfo appInfo = (AppInfo) obj;
        AppInfo appInfo2 = (AppInfo) obj2;
        HashMap hashMap = this.rankByComponent;
        if (this.useSystemOrder) {
            return LauncherModel.getAppNameComparator().compare(appInfo, appInfo2);
        }
        // Keys are flattened component names. Returns 1 when the first item has no rank, or when
        // both have ranks and the first rank is higher. It never returns 0: equal ranks, or an
        // unranked second item, give -1.
        return (hashMap.get(appInfo.componentName.flattenToString()) == null || (hashMap.get(appInfo2.componentName.flattenToString()) != null && ((DrawerItem) hashMap.get(appInfo.componentName.flattenToString())).index > ((DrawerItem) hashMap.get(appInfo2.componentName.flattenToString())).index)) ? 1 : -1;
    }
}
