/*
 * Decodes UTF-8 strictly and leaves encoding to the inherited charset helper.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class Utf8Processor extends Utf8Encoder {

    @Override
    public final String decodeUtf8(byte[] data, int offset, int length) {
        String decodedUtf8 = new String(data, offset, length, StandardCharsets.UTF_8);
        // A replacement character is accepted only if re-encoding reproduces the input exactly. A
        // lone 0xFF byte decodes to U+FFFD, which re-encodes as EF BF BD and so fails.
        if (decodedUtf8.indexOf(65533) < 0 || Arrays.equals(decodedUtf8.getBytes(StandardCharsets.UTF_8), Arrays.copyOfRange(data, offset, length + offset))) {
            return decodedUtf8;
        }
        ThrowHelper.failLibrary("Protocol message had invalid UTF-8.");
        return null;
    }

    @Override
    public final int encodeInto(String characterSequence, byte[] data, int mark, int estimated) {
        return Utf8Encoder.encodeUsingCharset(characterSequence, data, mark, estimated);
    }
}
