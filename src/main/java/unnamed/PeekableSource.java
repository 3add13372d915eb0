/*
 * Lets a caller read ahead in an upstream source's buffer without consuming it. Each read copies
 * bytes from its own position and then advances that position. The head segment and its pos,
 * captured at creation or on the first read, show whether the upstream was consumed meanwhile; if
 * so, reads fail with an illegal-state error. More data is pulled in through source.request as
 * reading goes past what is buffered.
 */
package unnamed;

public final class PeekableSource implements BufferedSource {
    /**
     * Null with segmentPos -1 when the upstream buffer was empty at creation; the first read fills
     * both in.
     */
    public BufferSegment currentSegment;
    public int segmentPos;
    public final Buffer2 buffer;
    public boolean closed;
    public long position;
    public final UpstreamSource source;

    public PeekableSource(UpstreamSource source) {
        this.source = source;
        this.buffer = this.source.buffer();
        BufferSegment head = this.buffer.head;
        this.currentSegment = head;
        this.segmentPos = head != null ? head.pos : -1;
    }

    @Override
    public final long read(Buffer2 sink, long byteCount) {
        sink.getClass();
        if (!closed) {
            BufferSegment peeked = this.currentSegment;
            Buffer2 upstream = this.buffer;
            if (peeked != null) {
                BufferSegment head = this.buffer.head;
                // A different head segment, or a changed pos on the same one, means bytes were
                // taken from upstream after peeking began.
                if (peeked != head) {
                    ApiCompat2.throwIllegalState("Peek source is invalid because upstream source was used");
                    return 0L;
                }
                int pos = this.segmentPos;
                head.getClass();
                if (pos != head.pos) {
                    ApiCompat2.throwIllegalState("Peek source is invalid because upstream source was used");
                    return 0L;
                }
            }
            // Asks upstream to buffer at least one byte beyond position. A false answer means the
            // source is exhausted, and -1 is returned.
            long nextPos = this.position + 1L;
            if (!this.source.request(nextPos)) {
                return -1L;
            }
            // An empty buffer at creation is latched now, after request has filled it.
            if (this.currentSegment == null) {
                BufferSegment head = upstream.head;
                if (head != null) {
                    this.currentSegment = head;
                    this.segmentPos = head.pos;
                }
            }
            // At most byteCount and at most 8192 bytes per call, copied and not removed, so
            // upstream still holds them. With 10000 buffered bytes, successive reads with large
            // byteCounts return 8192 and then 1808.
            long min = Math.min(byteCount, Math.min(8192L, upstream.size - this.position));
            this.buffer.copyTo(sink, this.position, min);
            // Advancing position makes the next read continue right after the copied bytes.
            this.position += min;
            return min;
        }
        ApiCompat2.throwIllegalState("closed");
        return 0L;
    }

    @Override
    public final void close() {
        // Only sets the flag; the upstream source is not closed.
        closed = true;
    }

    @Override
    public final Timeout timeout() {
        return source.timeout();
    }
}
