package unnamed;

/**
 * A body is defined by a length, a type and a write into a BufferedOutput, all left to subclasses.
 */
public abstract class ResponseSink {
    public abstract long contentLength();

    public abstract MediaType2 contentType();

    public abstract void writeTo(BufferedOutput bufferedOutput);
}
