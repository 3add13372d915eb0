/*
 * Feeds bytes, plus an extra object, into a caller-supplied MessageDigest.
 */
package unnamed;

import java.security.MessageDigest;

public interface DigestUpdater {
    void updateDigest(byte[] bytes, Object obj, MessageDigest messageDigest);
}
