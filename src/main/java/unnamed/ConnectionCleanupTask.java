/*
 * Runs one of four steps on a shared ChannelConnection, chosen by actionId. Id 0 closes and drops
 * the channel, 1 counts a retry, and 2 closes the output channel and disconnects the HTTP
 * connection. Any other value queues the connection's pending task and posts a dispatch task under
 * the name fireOpenConnection.
 */
package unnamed;

import android.util.Log;

import java.io.IOException;
import java.net.HttpURLConnection;

public final class ConnectionCleanupTask implements Runnable {
    public final int actionId;
    public final ChannelConnection connection;

    public ConnectionCleanupTask(ChannelConnection connection, int actionId) {
        this.actionId = actionId;
        this.connection = connection;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.actionId) {
            case 0:
                ChannelConnection connection = this.connection;
                if (connection.channel != null) {
                    try {
                        connection.channel.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    // The channel is cleared even when close() throws, so a repeat run skips it.
                    connection.channel = null;
                }
                break;
            case 1:
                this.connection.retryCount++;
                break;
            case 2:
                connection = this.connection;
                OutputChannel outputChannel = connection.outputChannel;
                if (outputChannel != null) {
                    try {
                        // compareAndSet lets only the first caller close the stream; a later or
                        // concurrent run finds closed already true and does nothing.
                        if (outputChannel.stream != null && outputChannel.closed.compareAndSet(false, true)) {
                            outputChannel.stream.close();
                        }
                    } catch (IOException e) {
                        Log.e("ag2", "Exception when closing OutputChannel", e);
                    }

                }

                HttpURLConnection httpConnection = connection.httpConnection;
                if (httpConnection != null) {
                    httpConnection.disconnect();
                    // Clearing the reference makes a second run skip the disconnect.
                    connection.httpConnection = null;
                }
                break;
            default:
                // Every id other than 0, 1 and 2 lands here, for example 3.
                this.connection.pendingTasks.add(this.connection.pendingTask);
                connection = this.connection;
                ConnectionListenerTask listenerTask = new ConnectionListenerTask(connection, 1);
                connection.post(new ConnectionDispatchTask(connection, listenerTask, 2), "fireOpenConnection");
        }
    }
}
