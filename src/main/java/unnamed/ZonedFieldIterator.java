/*
 * Walks instants read from a ValueQueue and returns each one as a DateTimeRecord in the source
 * record's time zone. The record holds a date only when the source record is date-only. The
 * constructor reads the first value ahead, and Long.MIN_VALUE marks the end.
 */
package unnamed;

import java.util.TimeZone;

public final class ZonedFieldIterator {

    public final ValueQueue cursor;

    public final boolean isCompact;

    public final AbstractCalendar zoneConverter;

    public final TimeZone timeZone;

    /**
     * The value that next() returns; each next() call replaces it with the following cursor value.
     */
    public long nextInstant;

    public ZonedFieldIterator(ValueQueue cursor, DateTimeRecord instantRecord, AbstractCalendar zoneConverter) {
        this.cursor = cursor;
        this.isCompact = instantRecord.dateOnly;
        this.zoneConverter = zoneConverter;
        this.timeZone = instantRecord.timeZone;
        this.nextInstant = cursor.getDuration();
    }

    public final void advanceTo(long j) {
        if (!hasNext()) {
            return;
        }
        long convertLocalToUTC = this.zoneConverter.fromEpochMillis(j, this.timeZone);
        long j2 = this.nextInstant;
        // Compares against nextInstant with its low four bits cleared. If the converted target is
        // beyond that, the cursor skips ahead and values are pulled until one reaches the target
        // or the end. For example, target 40 with next 33 (cleared to 32) pulls 36, then 48, and
        // keeps 48.
        long j3 = j2 & (~15);
        if (convertLocalToUTC > j3) {
            this.cursor.advance(convertLocalToUTC);
            long j4 = j3;
            while (true) {
                if (j4 == Long.MIN_VALUE) {
                    break;
                }
                if (j4 >= convertLocalToUTC) {
                    j3 = j4;
                    break;
                } else {
                    j3 = this.cursor.getDuration();
                    j4 = j3;
                }
            }
            this.nextInstant = j3;
        }
    }

    public final boolean hasNext() {
        return this.nextInstant != Long.MIN_VALUE;
    }

    /**
     * Throws ArrayIndexOutOfBoundsException once the end is reached, so call hasNext first.
     */
    public final DateTimeRecord next() {
        long j = this.nextInstant;
        if (j != Long.MIN_VALUE) {
            this.nextInstant = this.cursor.getDuration();
            AbstractCalendar abstractCalendar = this.zoneConverter;
            if (this.isCompact) {
                Object obj = DateTimeRecord.LOCK;
                return new DateTimeRecord(abstractCalendar, DateMath.year(j), DateMath.month(j), DateMath.dayOfMonth(j));
            }
            Object obj2 = DateTimeRecord.LOCK;
            return new DateTimeRecord(abstractCalendar, this.timeZone, DateMath.year(j), DateMath.month(j), DateMath.dayOfMonth(j), DateMath.hour(j), DateMath.minute(j), DateMath.second(j));
        }
        throw new ArrayIndexOutOfBoundsException("No more instances to iterate.");
    }
}
