/*
 * Static helpers that forward one call each to the platform DNS, QUIC and HTTP engine option
 * builders, write a Configuration field, or build and throw a common runtime exception. Each
 * builder wrapper returns whatever the platform builder returns, so calls can still be chained.
 * Each throw helper ends by throwing and never returns normally.
 */
package unnamed;

import android.content.res.Configuration;
import android.net.http.DnsOptions;
import android.net.http.HttpEngine;
import android.net.http.QuicOptions;


import java.time.Duration;
import java.time.Instant;

import java.util.ConcurrentModificationException;
import java.util.Set;

public final class ApiCompat2 {
    public static DnsOptions.StaleDnsOptions.Builder withFreshLookupTimeout(DnsOptions.StaleDnsOptions.Builder builder, Duration duration) {
        return builder.setFreshLookupTimeout(duration);
    }

    public static DnsOptions.StaleDnsOptions.Builder withMaxExpiredDelay(DnsOptions.StaleDnsOptions.Builder builder, Duration duration) {
        return builder.setMaxExpiredDelay(duration);
    }

    public static DnsOptions.Builder withPersistHostCachePeriod(DnsOptions.Builder builder, Duration duration) {
        return builder.setPersistHostCachePeriod(duration);
    }

    /**
     * The host, pin set, subdomain flag and expiry go to the engine builder unchanged. The set is
     * expected to hold SHA-256 digests of the host's public keys.
     */
    public static HttpEngine.Builder addPublicKeyPins(HttpEngine.Builder builder, String hostName, Set<byte[]> pinsSha256, boolean includeSubdomains, Instant expirationInstant) {
        return builder.addPublicKeyPins(hostName, pinsSha256, includeSubdomains, expirationInstant);
    }

    public static QuicOptions.Builder withIdleConnectionTimeout(QuicOptions.Builder builder, Duration duration) {
        return builder.setIdleConnectionTimeout(duration);
    }

    public static void throwConcurrentModification() {
        throw new ConcurrentModificationException();
    }

    /**
     * Appends the value to whatever text the caller already put in sb. For example, sb "bad index:
     * " with 5 gives the message "bad index: 5".
     */
    public static void throwIllegalArgumentWithBuilder(int value, StringBuilder sb) {
        sb.append(value);
        throw new IllegalArgumentException(sb.toString());
    }

    /**
     * Writes the public field directly, so colorMode must already use Configuration's bit layout.
     */
    public static void setColorMode(Configuration configuration, int colorMode) {
        configuration.colorMode = colorMode;
    }

    public static void throwAssertionError(Object detail) {
        throw new AssertionError(detail);
    }

    /**
     * The value goes after the message text: message "bad: " with 3 gives "bad: 3".
     */
    public static void throwIllegalArgumentWithMessage(Object value, String message) {
        throw new IllegalArgumentException(message + value);
    }

    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    /**
     * The message is prefix, first, separator and second, then a closing parenthesis. For example,
     * "range(", 1.0, ", ", 2.0 gives "range(1.0, 2.0)".
     */
    public static void throwIllegalStateWithValues(String prefix, float first, Object separator, float second) {
        throw new IllegalStateException(prefix + first + separator + second + ")");
    }

    /**
     * The final int is cast to a char before it is appended, so 41 adds ')'.
     */
    public static void throwIllegalArgumentWithParts(String prefix, Object first, Object second, Object third, int lastChar) {
        throw new IllegalArgumentException(prefix + first + second + third + ((char) lastChar));
    }

    public static void throwIllegalArgumentWithObject(Object message) {
        // A null message throws NullPointerException instead of IllegalArgumentException.
        throw new IllegalArgumentException(message.toString());
    }

    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }
}
