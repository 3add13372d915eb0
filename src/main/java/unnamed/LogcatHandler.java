/*
 * Forwards java.util.logging records to Android's Log. It picks a priority from the level, takes a
 * tag from LogTags.tagOverrides or else from the first 23 characters of the logger name, and
 * appends any throwable's stack trace. Lines longer than 4000 characters are split into chunks.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArraySet;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;

import kotlin.text.StringsKt;

public final class LogcatHandler extends Handler{
    public static final LogcatHandler INSTANCE = new LogcatHandler();

    /**
     * No buffering or resources are held, so close and flush do nothing.
     */
    @Override
    public final void close() {
    }

    @Override
    public final void flush() {
    }

    @Override
    public final void publish(LogRecord record) {
        String loggerName = record.getLoggerName();
        String message = record.getMessage();
        Throwable thrown = record.getThrown();
        CopyOnWriteArraySet loggers = LogTags.loggers;
        // Levels below INFO map to 3 (Log.DEBUG), INFO maps to 4 (Log.INFO), and anything above
        // maps to 5 (Log.WARN).
        int priority2 = 3;
        if (record.getLevel().intValue() > Level.INFO.intValue()) {
            priority2 = 5;
        } else if (record.getLevel().intValue() == Level.INFO.intValue()) {
            priority2 = 4;
        }
        String tag = (String) LogTags.tagOverrides.get(loggerName);
        if (tag == null) {
            tag = kotlin.text.StringsKt.take(loggerName, 23);
        }
        // Nothing is formatted unless Android would log this tag at this priority.
        if (android.util.Log.isLoggable(tag, priority2)) {
            if (thrown != null) {
                message = message + "\n" + android.util.Log.getStackTraceString(thrown);
            }
            int length = message.length();
            int start = 0;
            // Log line by line, splitting lines longer than 4000 characters
            while (start < length) {
                // Each newline-delimited line is printed separately and the newline itself is
                // skipped. Example: a 9000-character line prints as 4000, 4000 and 1000
                // characters.
                int lineEnd = StringsKt.indexOf(message, '\n', start, false);
                if (lineEnd == -1) {
                    lineEnd = length;
                }
                while (true) {
                    int chunkEnd = Math.min(lineEnd, start + 4000);
                    android.util.Log.println(priority2, tag, message.substring(start, chunkEnd));
                    if (chunkEnd >= lineEnd) {
                        break;
                    }
                    start = chunkEnd;
                }
                start = lineEnd + 1;
            }
        }
    }

}
