package unnamed;

// Holds a content type and a block of data that it writes to a sink
public final class TextRangeSpan extends ResponseSink {
    public final MediaType2 range;
    public final ByteBlock style;

    public TextRangeSpan(MediaType2 range, ByteBlock style) {
        this.range = range;
        this.style = style;
    }

    @Override
    public final long contentLength() {
        // The length comes from the same block that writeTo sends, so the two always agree.
        return this.style.length();
    }

    @Override
    public final MediaType2 contentType() {
        return this.range;
    }

    @Override
    public final void writeTo(OutputSink sink) {
        // Each call writes the whole block again.
        sink.write(this.style);
    }
}
