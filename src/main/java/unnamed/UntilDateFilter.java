/*
 * Turns a recurrence rule's UNTIL value into a millisecond bound in a given time zone and reports
 * values past that bound. The constructor converts the stored date-time once, and exceedsLimit
 * compares each value against the stored result.
 */
package unnamed;

import java.util.TimeZone;

public final class UntilDateFilter extends LongLimiter {
  public final long untilMillis;

  public UntilDateFilter(Schedule schedule, ValueQueue queue, TimeZone timeZone) {
    super(queue, 3);
    Object eventTimeZone =
        schedule.parts.get(RecurrencePart.UNTIL);
    // An UNTIL without its own zone is used unchanged. A zoned one is re-expressed in timeZone
    // unless the two zones are equal.
    Object untilTimeZone = ((DateTimeRecord) eventTimeZone).timeZone;

    TimeZone readEventTimeZone = (TimeZone) untilTimeZone;
    if (readEventTimeZone != null) {
      // A zoned all-day UNTIL cannot be shifted, so construction stops here.
      if (((DateTimeRecord) eventTimeZone).allDay) {
        ApiCompat2.throwIllegalState(
            "can not shift the time zone of an all-day date");
        throw null;
      }
      if (readEventTimeZone != null || timeZone != null) {
        if (readEventTimeZone == null
            || !readEventTimeZone.equals(timeZone)) {
          long timeMillis = ((DateTimeRecord) eventTimeZone).timestamp;
          // When the timestamp is set and the zones differ in rules and identity, a new record in
          // the default calendar is built from the instance value. Otherwise the original calendar
          // is kept with both values.
          if (timeMillis != Long.MAX_VALUE
              && (readEventTimeZone == null
                  || !readEventTimeZone.hasSameRules(timeZone))
              && !DateTimeRecord.isSameZone(
                  readEventTimeZone, timeZone)) {
            long millis =
                ((DateTimeRecord) eventTimeZone)
                    .getInstanceValue();

            eventTimeZone =
                new DateTimeRecord(
                    DateTimeRecord.DEFAULT_CALENDAR,
                    timeZone,
                    millis);
          } else {
            AbstractCalendar originalCalendar =
                ((DateTimeRecord) eventTimeZone).calendar;

            long millis =
                ((DateTimeRecord) eventTimeZone)
                    .getInstanceValue();

            eventTimeZone =
                new DateTimeRecord(
                    originalCalendar,
                    timeZone,
                    timeMillis,
                    millis);
          }
        }
      }
    }
    this.untilMillis = ((DateTimeRecord) eventTimeZone).toMillis();
  }

  @Override
  public final boolean exceedsLimit(long j) {
    // The low four bits of j are cleared before comparing. With untilMillis 100, j 111 masks to 96
    // and stays within the limit, while j 115 masks to 112 and exceeds it.
    return untilMillis < (long) (-16L & j);
  }
}
