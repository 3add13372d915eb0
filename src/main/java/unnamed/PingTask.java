/*
 * Timeout node for a writer: each timeout starts at most one ping at a time, tracked by counters
 * in the writer's RequestData.
 */
package unnamed;

import java.net.SocketTimeoutException;

/** On timeout emits code 9 and schedules a ping. */
public final class PingTask extends QueueNode {
    public final Event writer;

    public PingTask(Event writer) {
        this.writer = writer;
    }

    @Override
    public final void onTimedOut() {
        this.writer.emit(9);
        checkTimeout();
    }

    private void checkTimeout() {
        RequestData data;

        data = this.writer.data;
        // The counters and the deadline change under the data's lock, so two timeouts at once
        // cannot both start a ping.
        synchronized(data) {
            // A previous ping is still waiting for its pong.
            if (data.pongCount < data.pingCount ) {
                return;
            }
            data.pingCount++;
            // The pong deadline is one second (1,000,000,000 ns) from now on the nanoTime clock.
            data.pongDeadline = System.nanoTime() + 1000000000;
        }

        TaskQueue2 queue = data.queue;
        StringBuilder builder  = new StringBuilder();
        builder.append(data.name);
        builder.append(" ping");
        String name = builder.toString();
        // The task is named from data.name plus " ping", such as "conn ping", and is posted with
        // zero delay after the lock is released.
        PingRunnable pingRunnable = new PingRunnable(name, data, 1);
        queue.post(pingRunnable, 0L);
    }

    public final void throwIfTimedOut() throws SocketTimeoutException {
        if (exitTimedOut()) {
            throw new SocketTimeoutException("timeout");
        }
    }
}
