package unnamed;

import android.graphics.PointF;

import com.r.launcher.LauncherModel;

import java.util.ArrayList;
import java.util.Comparator;

/**
 * Two orders under one name. Made with a device profile and a point, it orders the profile's
 * reference points (WeightedPoint) by their distance to that point. Made with a kind, it orders
 * apps: 3 puts apps in the order of {@code components} (the favorites list; apps not in it
 * follow, by name); 7 sorts by label.
 */
public final class AppComparator2 implements Comparator {
    public final DeviceProfile2 profile;
    public final PointF origin;
    public final int kind;
    public final Object owner;
    public Object components;

    public AppComparator2(DeviceProfile2 profile, PointF origin) {
        this.profile = profile;
        this.origin = origin;
        this.kind = -1;
        this.owner = profile;
    }

    public AppComparator2(int kind) {
        this(null, kind);
    }

    public AppComparator2(Object owner, int kind) {
        this.profile = null;
        this.origin = null;
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public int compare(Object obj, Object obj2) {
        if (this.origin != null) {
            WeightedPoint a = (WeightedPoint) obj;
            WeightedPoint b = (WeightedPoint) obj2;
            return Float.compare(DeviceProfile2.distanceBetween(origin, a.point), DeviceProfile2.distanceBetween(origin, b.point));
        }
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
