/*
 * Merges source into target. An empty source returns target unchanged. Otherwise, when target's a
 * is false, merged.b() replaces it first. If a is still false after that,
 * ProtoSupport.reportImmutable runs and null is returned.
 */
package unnamed;

import java.util.AbstractMap;

public final class MapMerger implements MergeStrategy {
    public static ads_mobile_sdk.hk1 mergeMaps(Object target, Object source) {
        ads_mobile_sdk.hk1 merged = (ads_mobile_sdk.hk1) target;
        AbstractMap other = (ads_mobile_sdk.hk1) source;
        if (!other.isEmpty()) {
            if (!merged.a) {
                merged = merged.b();
            }
            if (merged.a) {
                if (!other.isEmpty()) {
                    merged.putAll(other);
                }
                return merged;
            }
            ProtoSupport.reportImmutable();
            merged = null;
        }
        return merged;
    }
}
