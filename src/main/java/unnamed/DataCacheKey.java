/*
 * Composite cache key that pairs a source key with a signature key; digesting, equality and
 * hashing each combine both parts, so two keys match only when both parts match.
 */
package unnamed;

import java.security.MessageDigest;

public final class DataCacheKey implements DigestableKey {
    public final DigestableKey sourceKey;
    public final DigestableKey signature;

    public DataCacheKey(DigestableKey sourceKey, DigestableKey signature) {
        this.sourceKey = sourceKey;
        this.signature = signature;
    }

    @Override // unnamed.DigestableKey
    public final void updateDigest(MessageDigest messageDigest) {
        this.sourceKey.updateDigest(messageDigest);
        this.signature.updateDigest(messageDigest);
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof DataCacheKey)) {
            return false;
        }
        DataCacheKey that = (DataCacheKey) o;
        return this.sourceKey.equals(that.sourceKey) && this.signature.equals(that.signature);
    }

    @Override
    public final int hashCode() {
        int sourceHash = this.sourceKey.hashCode();
        // Standard 31-multiplier mix: a source hash of 2 and a signature hash of 5 give 67.
        return (sourceHash * 31) + this.signature.hashCode();
    }

    @Override
    public final String toString() {
        return "DataCacheKey{sourceKey=" + this.sourceKey + ", signature=" + this.signature + '}';
    }
}
