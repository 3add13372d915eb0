/*
 * Reads an HTTP body sent with chunked transfer encoding and hands out only the chunk data, hiding
 * the size lines. Each read call first reads a chunk header when no chunk is open. It then copies
 * bytes from the codec's source through the ForwardingSource parent, never past that chunk. A
 * zero-size chunk ends the body: the trailer lines are parsed into the codec's headers and passed
 * with the URL to HttpHeaders.receiveHeaders, and the stream is enforced closed. close either
 * drains an unfinished body or cancels the call.
 */
package unnamed;

import java.io.IOException;
import java.net.ProtocolException;
import java.util.concurrent.TimeUnit;

import kotlin.text.StringsKt;

public final class ChunkedSource extends ForwardingSource {
    /**
     * Supplies the buffered source, the trailer reader, the client with its cookies, the call to
     * cancel, and the slot where the trailer headers are stored.
     */
    public final IconHelper codec;
    public final HttpUrl url;
    /**
     * Holds -1 before the first size line is read, and 0 when the current chunk's data is used up
     * and its line end still waits. Otherwise it holds the bytes left in the current chunk.
     */
    public long bytesRemaining;
    /**
     * Goes false once the zero-size last chunk is read; from then on read returns -1 unless the
     * source is closed.
     */
    public boolean hasMoreChunks;

    public ChunkedSource(IconHelper iconhelper, HttpUrl httpUrl) {
        super(iconhelper);
        // getClass throws a NullPointerException here for a null URL, before any field is set.
        httpUrl.getClass();
        this.codec = iconhelper;
        this.url = httpUrl;
        this.bytesRemaining = -1L;
        this.hasMoreChunks = true;
    }

    @Override
    public final long read(Buffer2 sink, long byteCount) {
        try {
            IconHelper iconHelper = this.codec;
            RealBufferedSource realBufferedSource = (RealBufferedSource) iconHelper.source;

            sink.getClass();
            if (this.closed) {
                ApiCompat2.throwIllegalState("closed");
                return 0L;
            }
            if (!this.hasMoreChunks) {
                return -1L;
            }
            long remaining = this.bytesRemaining;
            if (remaining == 0 || remaining == -1) {
                if (remaining != -1) {
                    // After a finished chunk, the line end that follows its data is read and
                    // dropped before the next size line.
                    realBufferedSource.readLine();
                }
                try {
                    // Parses the hex size, then requires the rest of the line to be empty or to
                    // start with ';'. Example: '1a;name=v' gives 26 and is accepted; '1a x' gives
                    // 26 with the rest 'x' and fails with "26x" in the message.
                    this.bytesRemaining = realBufferedSource.readHexLong();
                    String trim = StringsKt.trim(realBufferedSource.readLine()).toString();
                    if (this.bytesRemaining < 0L || (trim.length() > 0 && !StringsKt.startsWith(trim, ";", false))) {
                        throw new ProtocolException("expected chunk size and optional extensions but was \"" + this.bytesRemaining + trim + "\"");
                    }
                } catch (NumberFormatException e) {
                    // A size that cannot be parsed as hex also surfaces as a ProtocolException,
                    // keeping the parser's message.
                    throw new ProtocolException(e.getMessage());
                }
                if (this.bytesRemaining == 0L) {
                    this.hasMoreChunks = false;
                    DiskCacheConfig diskCacheConfig = (DiskCacheConfig) iconHelper.trailers;
                    diskCacheConfig.getClass();
                    HeadersBuilder headersBuilder = new HeadersBuilder(2);
                    while (true) {
                        // Trailer lines are read until an empty line; position is passed to each
                        // read and lowered by each line's length.
                        String readUtf8Line = ((RealBufferedSource) diskCacheConfig.source).readUtf8Line(diskCacheConfig.position);
                        diskCacheConfig.position -= readUtf8Line.length();
                        if (readUtf8Line.length() == 0) {
                            break;
                        }
                        headersBuilder.add(readUtf8Line);
                    }
                    iconHelper.headers = headersBuilder.build();
                    ImageByteBufferLoader imageByteBufferLoader = (ImageByteBufferLoader) iconHelper.client;
                    imageByteBufferLoader.getClass();
                    Alignments cookies = imageByteBufferLoader.cookies;
                    HttpUrl httpUrl = this.url;
                    ResponseHeaders responseHeaders = (ResponseHeaders) iconHelper.headers;
                    responseHeaders.getClass();
                    HttpHeaders.receiveHeaders(cookies, httpUrl, responseHeaders);
                    // The source is enforced closed only after the trailers have been handed to
                    // the cookie handling.
                    enforceClosed();
                }
                if (!this.hasMoreChunks) {
                    return -1L;
                }
            }
            // At most byteCount and at most 8192 bytes are read, and never past the current chunk.
            // Example: a 20000-byte chunk read with large byteCounts gives 8192, 8192 and 3616.
            long read = super.read(sink, Math.min(byteCount, Math.min(8192L, this.bytesRemaining)));
            // The source ending inside a chunk means a cut-off body: the call is cancelled and the
            // source closed before the ProtocolException leaves.
            if (read == -1) {
                Call call = (Call) iconHelper.call;
                call.cancel();
                ProtocolException protocolException = new ProtocolException("unexpected end of stream");
                enforceClosed();
                throw protocolException;
            }
            this.bytesRemaining -= read;
            return read;
        } catch (Throwable th) {
            // Any throwable, including the checked ProtocolException, is rethrown unchanged
            // through sneakyThrow, since read declares no checked exceptions.
            throw sneakyThrow(th);
        }
    }

    @Override
    public final void close() {
        if (!this.closed) {
            // Only an unfinished body needs this step; a body read to its end is just marked
            // closed.
            if (this.hasMoreChunks) {
                byte[] emptyBytes = ThreadUtil.EMPTY;
                TimeUnit.MILLISECONDS.getClass();
                boolean discarded = false;
                try {
                    // Tries to drain the rest of the body through this source with a limit of 100;
                    // if that fails, the call is cancelled and the source enforced closed.
                    discarded = ThreadUtil.discardQuietly(this, 100);
                } catch (Exception e) {
                    // an undeclared IOException counts as not discarded
                    if (!(e instanceof IOException)) {
                        throw e;
                    }
                }
                if (!discarded) {
                    ((Call) this.codec.call).cancel();
                    enforceClosed();
                }
            }
            // closed is set on every path, so a second close does nothing.
            this.closed = true;
        }
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
