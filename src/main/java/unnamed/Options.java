/*
 * A set of option values that can serve as a key. Equality and hash come from the values map
 * alone, and updateDigest writes each key's UTF-8 name and its value through that key's own
 * updater. A lookup of an unset key returns the key's default.
 */
package unnamed;

import java.security.MessageDigest;

import static java.nio.charset.StandardCharsets.UTF_8;

public final class Options
        implements DigestableKey {
    public final CachedHashMap values =
            new CachedHashMap(0);

    @Override
    public final void updateDigest(MessageDigest messageDigest) {
        for (int i = 0; i < this.values.size(); ++i) {
            StrategyKey key = (StrategyKey) this.values.keyAt(i);
            Object value = this.values.valueAt(i);
            DigestUpdater digestUpdater = key.updater;
            // Each key encodes its name once and keeps the bytes on the key for later digests.
            if (key.keyBytes == null) {
                key.keyBytes = key.key.getBytes(UTF_8);
            }
            digestUpdater.updateDigest(key.keyBytes, value, messageDigest);
        }
    }

    public final Object getOptionValue(StrategyKey key) {
        // The code checks containsKey instead of testing get for null, so a key stored with a null
        // value returns null rather than its default.
        if (this.values.containsKey(key)) {
            return this.values.get(key);
        }
        return key.defaultValue;
    }

    @Override
    public final boolean equals(Object object) {
        if (object instanceof Options) {
            Options other = (Options) object;
            return this.values.equals(other.values);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.values.hashCode();
    }

    @Override
    public final String toString() {
        return "Options{values=" + this.values + "}";
    }
}
