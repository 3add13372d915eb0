/*
 * Queued task that writes one window update for its stream through the owner's writer. If that
 * write throws an IOException, it fails the owner's connection instead. execute() returns -1 on
 * both paths.
 */
package unnamed;

import java.io.IOException;

public final class SendWriteTask extends Task2 {
    public final RequestData owner;
    public final int streamIndex;
    public final long unackedBytes;

    public SendWriteTask(String str, RequestData h2Stream, int i, long j) {
        super(str, true);
        this.owner = h2Stream;
        this.streamIndex = i;
        this.unackedBytes = j;
    }

    @Override
    public final long execute() {
        RequestData into = this.owner;
        try {
            into.writer.writeWindowUpdate(this.streamIndex, this.unackedBytes);
            return -1L;
        } catch (IOException ignore) {
            into.failConnection(2, 2, ignore);
            return -1L;
        }
    }
}
