/*
 * Contract for keys that write their bytes into a MessageDigest and must define equals and
 * hashCode; it also shares a UTF-8 charset constant.
 */
package unnamed;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public interface DigestableKey {
    Charset UTF_8 = Charset.forName("UTF-8");

    void updateDigest(MessageDigest messageDigest);

    @Override
    boolean equals(Object other);

    @Override
    int hashCode();
}
