package unnamed;

import android.app.usage.UsageStats;

import java.util.Comparator;

/**
 * Kinds 0 and 1 order app usage stats by time in the foreground, most used first (the usage
 * widgets show the first ones); any other kind orders calendar entries by start time, earliest
 * first.
 */
public final class EventComparator implements Comparator {
    public final int kind;

    public EventComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        if (kind == 0 || kind == 1) {
            return Long.compare(((UsageStats) b).getTotalTimeInForeground(), ((UsageStats) a).getTotalTimeInForeground());
        }
        return Long.compare(((ParsedEntry) a).timestamp, ((ParsedEntry) b).timestamp);
    }
}
