package unnamed;

import java.util.Comparator;

/**
 * Orders calendar entries by start time, earliest first.
 */
public final class EventComparator implements Comparator<ParsedEntry> {
    public final int kind;

    public EventComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(ParsedEntry a, ParsedEntry b) {
        return Long.compare(a.timestamp, b.timestamp);
    }
}
