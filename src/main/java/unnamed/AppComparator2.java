package unnamed;

import android.graphics.PointF;

import java.util.Comparator;

/** Orders the reference points of a device profile by their distance to the profile's own point. */
public final class AppComparator2 implements Comparator<WeightedPoint> {
    public final DeviceProfile2 profile;
    public final PointF origin;

    public AppComparator2(DeviceProfile2 profile, PointF origin) {
        this.profile = profile;
        this.origin = origin;
    }

    @Override
    public int compare(WeightedPoint a, WeightedPoint b) {
        return Float.compare(DeviceProfile2.distanceBetween(origin, a.point), DeviceProfile2.distanceBetween(origin, b.point));
    }
}
