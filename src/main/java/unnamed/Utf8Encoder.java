package unnamed;

import java.nio.charset.StandardCharsets;

public abstract class Utf8Encoder {

    // Encodes through the platform charset and copies the bytes into the output buffer.
    public static int encodeUsingCharset(String in, byte[] bytes, int offset, int length) {
        // Always UTF-8, whatever the platform default. Returns the index just past the copied
        // bytes, so 3 bytes at offset 4 return 7.
        byte[] encoded = in.getBytes(StandardCharsets.UTF_8);
        if (encoded.length > length) {
            throw new ArrayIndexOutOfBoundsException("Not enough space in output buffer to encode UTF-8 string");
        }
        System.arraycopy(encoded, 0, bytes, offset, encoded.length);
        return offset + encoded.length;
    }

    public int encodedLength(String sequence) {
    int utf16Length = sequence.length();
    int i;

    // This loop optimizes for pure ASCII.
    for (i = 0; i < utf16Length && sequence.charAt(i) < 0x80; i++) {
    }

    int utf8Length = utf16Length;

    // This loop optimizes for chars less than 0x800.
    while (i < utf16Length) {
      char c = sequence.charAt(i);
      if (c < 0x800) {
        // (0x7f - c) >>> 31 is 1 only for c above 0x7F. Example: 'é' (0xE9) gives -106, whose sign
        // bit adds one byte for a total of 2.
        utf8Length += ((0x7f - c) >>> 31); // branch free!
        i++;
        continue;
      }
      try {
        utf8Length += ads_mobile_sdk.pi3.a(sequence, i);
      } catch (Utf8LengthException e) {
        // Falls back to the length of a full UTF-8 encoding.
        return sequence.getBytes(StandardCharsets.UTF_8).length;
      }
      break;
    }

    if (utf8Length >= utf16Length) {
      return utf8Length;
    }
    // Necessary and sufficient condition for overflow because of maximum 3x expansion
    Failures.illegalArgument(StringConcat.join(utf8Length + 4294967296L, "UTF-8 length does not fit in int: "));
    return 0;
  }

    public abstract int encodeInto(String in, byte[] bytes, int offset, int length);

    public abstract String decodeUtf8(byte[] bytes, int index, int size);
}
