package unnamed;

import android.content.res.Configuration;
import android.net.http.DnsOptions;
import android.net.http.HttpEngine;
import android.net.http.QuicOptions;


import java.time.Duration;
import java.time.Instant;

import java.util.ConcurrentModificationException;
import java.util.Set;

/**
 * Bridges desugared j$.time values to the java.time types that the android.net.http builders take,
 * and holds throw helpers.
 */
public final class ApiCompat2 {
    public static DnsOptions.StaleDnsOptions.Builder withFreshLookupTimeout(DnsOptions.StaleDnsOptions.Builder builder, Duration duration) {
        // TimeConversions maps the j$ value to its platform equivalent. Each of these helpers
        // returns the builder so calls can be chained.
        return builder.setFreshLookupTimeout(duration);
    }

    public static DnsOptions.StaleDnsOptions.Builder withMaxExpiredDelay(DnsOptions.StaleDnsOptions.Builder builder, Duration duration) {
        return builder.setMaxExpiredDelay(duration);
    }

    public static DnsOptions.Builder withPersistHostCachePeriod(DnsOptions.Builder builder, Duration duration) {
        return builder.setPersistHostCachePeriod(duration);
    }

    public static HttpEngine.Builder addPublicKeyPins(HttpEngine.Builder builder, String str, Set<byte[]> set, boolean z, Instant instant) {
        return builder.addPublicKeyPins(str, set, z, instant);
    }

    public static QuicOptions.Builder withIdleConnectionTimeout(QuicOptions.Builder builder, Duration duration) {
        return builder.setIdleConnectionTimeout(duration);
    }

    public static void throwConcurrentModification() {
        throw new ConcurrentModificationException();
    }

    /**
     * Appends to the caller's builder, so that builder is changed before the throw.
     */
    public static void throwIllegalArgumentWithBuilder(int i, StringBuilder sb) {
        sb.append(i);
        throw new IllegalArgumentException(sb.toString());
    }

    /**
     * Writes colorMode directly, with no check on the value.
     */
    public static void setColorMode(Configuration configuration, int i) {
        configuration.colorMode = i;
    }

    public static void throwAssertionError(Object obj) {
        throw new AssertionError(obj);
    }

    public static void throwIllegalArgumentWithMessage(Object obj, String str) {
        throw new IllegalArgumentException(str + obj);
    }

    public static void throwIllegalArgument(String str) {
        throw new IllegalArgumentException(str);
    }

    public static void throwIllegalStateWithValues(String str, float f, Object obj, float f2) {
        // A ")" is appended at the end, so ("range (", 0.5, ", ", 2.0) gives "range (0.5, 2.0)".
        throw new IllegalStateException(str + f + obj + f2 + ")");
    }

    public static void throwIllegalArgumentWithParts(String str, Object obj, Object obj2, Object obj3, int i) {
        // The final int is appended as a character, so 41 adds ")".
        throw new IllegalArgumentException(str + obj + obj2 + obj3 + ((char) i));
    }

    public static void throwIllegalArgumentWithObject(Object obj) {
        // A null obj throws NullPointerException instead of IllegalArgumentException.
        throw new IllegalArgumentException(obj.toString());
    }

    public static void throwIllegalState(String str) {
        throw new IllegalStateException(str);
    }
}
