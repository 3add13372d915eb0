package unnamed;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * A pooled SHA-256 digest, handed out to hash cache keys.
 */
public final class DigestHolder {
    public final MessageDigest messageDigest;

    public DigestHolder() {
        try {
            this.messageDigest = MessageDigest.getInstance("SHA-256");
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }
}
