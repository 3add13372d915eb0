package unnamed;

import android.util.Log;

import com.bumptech.glide.load.ImageHeaderParser$ImageType;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;

public final class ImageHeaderParserImpl implements ImageHeaderParser {
    public static final byte[] EXIF_HEADER = "Exif\u0000\u0000".getBytes(Charset.forName("UTF-8"));
    public static final int[] BYTES_PER_FORMAT = new int[]{0, 1, 1, 2, 4, 8, 1, 1, 2, 4, 8, 4, 8};

    public static ImageHeaderParser$ImageType getImageType(BinaryReader reader) throws IOException {
        try {
            int header = reader.readUint16();
            if (header == 65496) {
                // JPEG
                return ImageHeaderParser$ImageType.JPEG;
            }
            header = (header << 8) | reader.readByte();
            if (header == 4671814) {
                // GIF header
                return ImageHeaderParser$ImageType.GIF;
            }
            header = (header << 8) | reader.readByte();
            if (header == -1991225785) {
                // PNG header
                reader.skip(21);
                try {
                    return reader.readByte() >= 3 ? ImageHeaderParser$ImageType.PNG_A : ImageHeaderParser$ImageType.PNG;
                } catch (EndOfDataException e) {
                    return ImageHeaderParser$ImageType.PNG;
                }
            }
            if (header != 1380533830) {
                return ImageHeaderParser$ImageType.UNKNOWN;
            }
            // check for WEBP
            reader.skip(4);
            if (((reader.readUint16() << 16) | reader.readUint16()) != 1464156752) {
                // Not WEBP
                return ImageHeaderParser$ImageType.UNKNOWN;
            }
            int webpHeader = (reader.readUint16() << 16) | reader.readUint16();
            if ((webpHeader & -256) != 1448097792) {
                return ImageHeaderParser$ImageType.UNKNOWN;
            } else if ((webpHeader & 255) == 88) {
                reader.skip(4);
                return (reader.readByte() & 16) != 0 ? ImageHeaderParser$ImageType.WEBP_A : ImageHeaderParser$ImageType.WEBP;
            } else if ((webpHeader & 255) != 76) {
                return ImageHeaderParser$ImageType.WEBP;
            } else {
                reader.skip(4);
                return (reader.readByte() & 8) != 0 ? ImageHeaderParser$ImageType.WEBP_A : ImageHeaderParser$ImageType.WEBP;
            }
        } catch (EndOfDataException e) {
            return ImageHeaderParser$ImageType.UNKNOWN;
        }
    }

    public static int readOrientation(LauncherDataHelper reader, byte[] buffer, int length) throws IOException {
        int bytesRead = 0;
        int read = 0;
        while (bytesRead < length && (read = ((InputStream) reader.target).read(buffer, bytesRead, length - bytesRead)) != -1) {
            bytesRead += read;
        }
        if (bytesRead == 0 && read == -1) {
            throw new EndOfDataException();
        } else if (bytesRead != length) {
            Log.isLoggable("DfltImageHeaderParser", 3);
            return -1;
        } else {
            byte[] exifHeader = EXIF_HEADER;
            boolean hasExifHeader = buffer != null && length > exifHeader.length;
            if (hasExifHeader) {
                for (int i = 0; i < exifHeader.length; i++) {
                    if (buffer[i] != exifHeader[i]) {
                        hasExifHeader = false;
                        break;
                    }
                }
            }
            if (hasExifHeader) {
                ByteOrder byteOrder;
                ByteBuffer wrap = ByteBuffer.wrap(buffer);
                ByteOrder bigEndian = ByteOrder.BIG_ENDIAN;
                wrap.order(bigEndian);
                wrap.limit(length);
                short byteOrderId = wrap.remaining() - exifHeader.length >= 2 ? (short) wrap.getShort(exifHeader.length) : (short) -1;
                if (byteOrderId != (short) 18761) {
                    if (byteOrderId != (short) 19789) {
                        Log.isLoggable("DfltImageHeaderParser", 3);
                        byteOrder = bigEndian;
                    } else {
                        byteOrder = bigEndian;
                    }
                } else {
                    byteOrder = ByteOrder.LITTLE_ENDIAN;
                }
                wrap.order(byteOrder);
                int ifdOffset = wrap.remaining() - 10 >= 4 ? wrap.getInt(10) : -1;
                ifdOffset += 6;

                int tagCount = wrap.remaining() - ifdOffset >= 2 ? wrap.getShort(ifdOffset) : -1;
                for (int tagIndex = 0; tagIndex < tagCount; tagIndex++) {
                    // Each IFD entry is 12 bytes and follows the 2-byte entry count
                    int tagOffset = ifdOffset + 2 + (tagIndex * 12);
                    if ((wrap.remaining() - tagOffset >= 2 ? wrap.getShort(tagOffset) : -1) == (short) 274) {
                        short formatCode = wrap.remaining() - (tagOffset + 2) >= 2 ? wrap.getShort(tagOffset + 2) : -1;
                        if (formatCode < (short) 1 || formatCode > (short) 12) {
                            Log.isLoggable("DfltImageHeaderParser", 3);
                        } else {
                            int componentCount = wrap.remaining() - (tagOffset + 4) >= 4 ? wrap.getInt(tagOffset + 4) : -1;
                            if (componentCount < 0) {
                                Log.isLoggable("DfltImageHeaderParser", 3);
                            } else {
                                Log.isLoggable("DfltImageHeaderParser", 3);
                                int byteCount = componentCount * BYTES_PER_FORMAT[formatCode];
                                if (byteCount > 4) {
                                    Log.isLoggable("DfltImageHeaderParser", 3);
                                } else {
                                    int valueOffset = tagOffset + 8;
                                    if (valueOffset < 0 || valueOffset > wrap.remaining()) {
                                        Log.isLoggable("DfltImageHeaderParser", 3);
                                    } else if (byteCount < 0 || byteCount + valueOffset > wrap.remaining()) {
                                        Log.isLoggable("DfltImageHeaderParser", 3);
                                    } else if (wrap.remaining() - valueOffset >= 2) {
                                        return wrap.getShort(valueOffset);
                                    } else {
                                        return -1;
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                Log.isLoggable("DfltImageHeaderParser", 3);
            }
            return -1;
        }
    }

    // Reads the image type from the stream header
    @Override
    public ImageHeaderParser$ImageType getType(InputStream inputStream) throws IOException {
        return getImageType(new LauncherDataHelper(inputStream, 19));
    }

    // Reads the image type from the buffer header
    @Override
    public ImageHeaderParser$ImageType getType(ByteBuffer byteBuffer) throws IOException {
        LiveEffects.checkNotNull(byteBuffer, "Argument must not be null");
        return getImageType(new ByteBufferReader(byteBuffer, 1));
    }

    // reads image orientation from header
    @Override
    public int c(InputStream inputStream, qt byteArrayPool) throws IOException {
        LauncherDataHelper reader = new LauncherDataHelper(inputStream, 19);
        LiveEffects.checkNotNull(byteArrayPool, "Argument must not be null");
        try {
            int magic = reader.readUint16();
            if ((magic & 65496) == 65496 || magic == 19789 || magic == 18761) {
                int segmentLength;
                // Walk the segments until the APP1 (exif) segment is found
                while (true) {
                    short segmentId = reader.readByte();
                    if (segmentId != (short) 255) {
                        Log.isLoggable("DfltImageHeaderParser", 3);
                    } else {
                        short segmentType = reader.readByte();
                        if (segmentType != (short) 218) {
                            if (segmentType == (short) 217) {
                                Log.isLoggable("DfltImageHeaderParser", 3);
                            } else {
                                segmentLength = reader.readUint16() - 2;
                                if (segmentType == (short) 225) {
                                    break;
                                }
                                long toSkip = (long) segmentLength;
                                if (reader.skip(toSkip) == toSkip) {
                                    continue;
                                }
                                Log.isLoggable("DfltImageHeaderParser", 3);
                            }
                        }
                    }
                    segmentLength = -1;
                    break;
                }
                if (segmentLength == -1) {
                    Log.isLoggable("DfltImageHeaderParser", 3);
                    return -1;
                }
                byte[] exifData = (byte[]) byteArrayPool.f(byte[].class, segmentLength);
                try {
                    return readOrientation(reader, exifData, segmentLength);
                } finally {
                    byteArrayPool.m(exifData);
                }
            }
            Log.isLoggable("DfltImageHeaderParser", 3);
            return -1;
        } catch (EndOfDataException e) {
            return -1;
        }
    }
}
