package unnamed;

import java.io.IOException;
import java.security.MessageDigest;

/** Data that can be fed into {@link MessageDigest}s. */
public interface DigestWriter {

  /**
   * Updates the message digests with a segment of this data.
   *
   * @param digests Digests that should be updated.
   * @param offset The beginning of the data segment.
   * @param length The length of the data segment.
   * @throws IOException if reading the data fails.
   */
  void updateDigests(MessageDigest[] digests, long offset, int length) throws IOException;

  /**
   * Total length of the data. It bounds the offset and length passed to updateDigests.
   */
  long size();
}
