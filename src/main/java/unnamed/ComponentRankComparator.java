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
        // Keys are flattened component names. Unranked items sort after ranked ones; two unranked
        // items, or two items with equal rank, compare as 0; otherwise ranks are compared.
        DrawerItem item = (DrawerItem) hashMap.get(appInfo.componentName.flattenToString());
        DrawerItem item2 = (DrawerItem) hashMap.get(appInfo2.componentName.flattenToString());
        if (item == null) {
            return item2 == null ? 0 : 1;
        }
        if (item2 == null) {
            return -1;
        }
        return item.index > item2.index ? 1 : (item.index < item2.index ? -1 : 0);
    }
}
