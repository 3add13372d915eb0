package unnamed;

import com.r.launcher.LauncherModel;

import java.util.ArrayList;
import java.util.Comparator;

/**
 * Orders apps by kind: 3 puts apps in the order of {@code components} (the favorites list; apps
 * not in it follow, by name); 7 sorts by label.
 */
public final class AppComparator2 implements Comparator {
    public final int kind;
    public final Object owner;
    public Object components;

    public AppComparator2(int kind) {
        this(null, kind);
    }

    public AppComparator2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        AppInfo a = (AppInfo) obj;
        AppInfo b = (AppInfo) obj2;
        if (this.kind == 3) {
            ArrayList list = (ArrayList) this.components;
            int ia = list.indexOf(a.componentName);
            int ib = list.indexOf(b.componentName);
            if (ia != ib) {
                if (ia < 0) return 1;
                if (ib < 0) return -1;
                return ia - ib;
            }
        }
        return LauncherModel.getAppNameComparator().compare(a, b);
    }
}
