/*
 * Request body that serializes parallel lists of already-encoded names and values as a
 * form-urlencoded payload. writeTo streams the pairs straight into the sink's buffer.
 * contentLength renders the same bytes into a scratch buffer only to measure them. Both go through
 * writeOrCountBytes, so the reported length and the written bytes cannot drift apart.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public final class FormBody extends ResponseSink {
    public static final MediaType2 CONTENT_TYPE;
    public final List encodedNames;
    public final List encodedValues;

    public FormBody(ArrayList names, ArrayList values) {
        super();
        // getClass throws on a null list before either list is copied.
        names.getClass();
        values.getClass();
        this.encodedNames = ThreadUtil.toImmutableList(names);
        this.encodedValues = ThreadUtil.toImmutableList(values);
    }

    @Override
    public final long contentLength() {
        return this.writeOrCountBytes(null, true);
    }

    @Override
    public final MediaType2 contentType() {
        return CONTENT_TYPE;
    }

    @Override
    public final void writeTo(BufferedSink bufferedSink) {
        this.writeOrCountBytes(bufferedSink, false);
    }

    // When countBytes is set, the pairs go into a scratch buffer and only its size is returned.
    public final long writeOrCountBytes(BufferedSink bufferedSink, boolean countBytes) {
        Buffer2 buffer2;
        if (countBytes) {
            buffer2 = new Buffer2();
        } else {
            bufferedSink.getClass();
            buffer2 = bufferedSink.buffer();
        }
        List list = this.encodedNames;
        int size = list.size();
        // Pairs are joined as name=value, with '&' (byte 38) between pairs and '=' (byte 61)
        // inside each pair. For example, names [a, b] with values [1, 2] give "a=1&b=2", which is
        // 7 bytes. encodedValues must have at least as many entries as encodedNames.
        for (int i = 0; i < size; ++i) {
            if (i > 0) {
                buffer2.writeByte(38);
            }
            buffer2.writeUtf8((String) list.get(i));
            buffer2.writeByte(61);
            buffer2.writeUtf8((String) this.encodedValues.get(i));
        }
        if (countBytes) {
            long byteCount = buffer2.size;
            // The scratch buffer is cleared only after its size has been read.
            buffer2.clear();
            return byteCount;
        }
        // When writing, the return value is not a length and is always 0.
        return 0L;
    }

    static {
        Pattern pattern = MediaType2.PATTERN;
        CONTENT_TYPE = MediaTypeKt.parse("application/x-www-form-urlencoded");
    }
}
