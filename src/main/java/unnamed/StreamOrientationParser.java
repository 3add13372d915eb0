/*
 * Answers Glide's header-parser queries. Type lookups from a buffer or a stream always report
 * UNKNOWN, while getOrientation reads the value with HeaderReader.
 */
package unnamed;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class StreamOrientationParser implements ImageTypeParser {
    @Override
    public final ImageHeaderParser.ImageType getTypeFromBuffer(ByteBuffer byteBuffer) {
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    @Override
    public final ImageHeaderParser.ImageType getTypeFromStream(InputStream inputStream) {
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    @Override
    public final int getOrientation(InputStream inputStream, BufferPool bufferPool) throws IOException {
        int orientation = new HeaderReader(inputStream).readOrientation(1);
        // A result of 0 is reported as -1, Glide's value for an unknown orientation.
        if (orientation == 0) {
            return -1;
        }
        return orientation;
    }
}
