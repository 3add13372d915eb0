/*
 * Implements Gregorian calendar arithmetic for AbstractCalendar: leap-year rules, 0-based month
 * tables, 1-based day-of-year numbers, and week numbering driven by the inherited firstDayIndex
 * and minimalDays. fromEpochMillis turns UTC millis plus an optional zone into date and time
 * fields by peeling off 400-, 100-, 4- and 1-year cycles. toEpochMillis goes the other way: it
 * treats the wall time as UTC, then subtracts the zone offset. toMonthDay packs its result as
 * month index << 8 plus day.
 */
package unnamed;

import org.dmfs.rfc5545.Weekday;

import java.util.TimeZone;

public class GregorianCalendarSystem extends AbstractCalendar {

    // Static
    // =========================================================================

    public final static CalendarSystem fallbackEra = new CalendarSystem(0);

    static {
        // Triggers initialization of Weekday.
        Weekday.values();
    }

    /**
     * Indexed by 0-based month for a common year; February's leap day is added in daysInMonth and
     * getMonthStartDay, not in these tables.
     */
    public static final int[] DAYS_IN_MONTH = new int[] {
        31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31
    };

    public static final int[] DAYS_BEFORE_MONTH = new int[] {
        0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334
    };

    // Constructors
    // =========================================================================

    public GregorianCalendarSystem(Weekday calendarConfig) {
        super("GREGORIAN", calendarConfig, 4);
    }

    // Own
    // =========================================================================

    public boolean isLeapYear(int y) {
        // 1900 is not leap, being divisible by 100 but not by 400, while 2000 and 2024 are.
        return ((y & 3) == 0 && y % 100 != 0) || y % 400 == 0;
    }

    public int getLeapDaysBefore(int y) {
        // Number of leap days between Jan 1 1970 and Jan 1 of the given year.
        //
        y--;
        // For y = 2001 the shifted 2000 gives (20 >> 2) - 4 + (500 - 492 - (20 - 19)) = 1 + 7 = 8,
        // matching the leap years 1972 to 2000; y = 1970 gives 0.
        return (y / 100 >> 2) - 4 + ((y >> 2) - 492 - (y / 100 - 19));
    }

    public GregorianCalendarSystem(
        String name, Weekday calendarConfig, int minimalDays
    ) {
        super(name, calendarConfig, minimalDays);
    }

    public long getFixedMillis(int y, int ydays, int hour, int min, int sec) {
        // ydays is 1-based, so 1 January 1970 gives fixed 0, and 01:02:03 adds 3723000 ms.
        long fixed = 365L * (y - 1970) + (ydays - 1) + getLeapDaysBefore(y);
        long hms = ((hour * 60L + min) * 60L + sec) * 1000L;

        return fixed * 24L * 3600L * 1000L + hms;
    }

    public final int getMonthStartDay(int y, int m) {
        // From March (m > 1) a leap year adds one day, so March 2024 starts after 60 days and
        // dayOfYear gives 61 for March 1.
        return (m > 1 && isLeapYear(y)) ? 1 + DAYS_BEFORE_MONTH[m] : DAYS_BEFORE_MONTH[m];
    }

    @Override
    public int yearStartWeekday(int y) {
        // Gauss's formula for the weekday of January 1 (0 = Sunday).
        //
        y--;
        // For 2024, y = 2023 gives (23·6 + 23·4 + 3·5 + 1) % 7 = 246 % 7 = 1, which is Monday.
        return (y % 400 * 6 + (y % 100 * 4 + ((y & 3) * 5 + 1))) % 7;
    }

    public final int getFirstDayOffset(int year) {
        int firstDay = this.firstDayIndex;
        int diff = firstDay - this.yearStartWeekday(year);
        // diff becomes the day of the year on which week 1 starts, possibly 0 or negative. With
        // firstDayIndex 1 and minimalDays 4, 2021 (starting on weekday 5) gives -4 + 8 = 4, and
        // 2020 (weekday 3) gives -2 + 1 = -1.
        if (diff + 1 > this.minimalDays) {
            diff -= 6;
        } else if (diff + 1 < this.minimalDays - 6) {
            diff += 8;
        } else {
            diff += 1;
        }
        return diff;
    }

    // Partial AbstractCalendar
    // ========================================================================

    @Override
    public long fromEpochMillis(long millis, TimeZone tz) {
        if (tz != null) {
            // Shifts to local wall time before splitting into days.
            millis += tz.getOffset(millis);
        }

        // hmsm - hours, minutes, seconds, milliseconds
        //
        int hmsm = (int) (millis % (24L * 3600L * 1000L));
        millis -= hmsm;
        // Java's % keeps the sign, so -1 ms gives hmsm -1; this step turns that into 23:59:59.999
        // of day -1, which is 31 December 1969.
        if (hmsm < 0) {
            // keep hmsm positive by moving millis back one day
            //
            hmsm += 24 * 3600 * 1000;
            millis -= 24L * 3600L * 1000L;
        }

        int day = (int) (millis / (24L * 3600L * 1000L));
        day += 719162L;  // days from Jan 1 of year 1 to Jan 1 1970

        int era = day / 146097;   // 146097 - number of days in 400 years

        int doe = day - era * 146097;

        // The caps stop the last day of a 400-year cycle, or of a leap year, from counting as a
        // fifth century, a 25th four-year block or a fourth year.
        int n100 = Math.min(doe / 36524, 3);
        doe -= 36524 * n100;
        int n4 = Math.min(doe / 1461, 24);
        doe -= 1461 * n4;
        int n1 = Math.min(doe / 365, 3);

        // For 1 January 1970, day 719162 gives era 4, n100 3, n4 17 and n1 1, so year = (16 + 3) ×
        // 100 + 68 + 1 + 1 = 1970, with day of year 1.
        int year = ((era << 2) + n100) * 100 + (n4 << 2) + n1 + 1;
        int mdays = toMonthDay(year, doe - 365 * n1 + 1);

        return DateMath.make(
            year,               // year
            mdays >> 8,         // month
            mdays & 255,        // day
            hmsm / 60000 / 60,  // hour
            hmsm / 60000 % 60,  // minute
            hmsm / 1000 % 60    // second
        );
    }

    @Override
    public final int dayOfYear(int y, int m, int d) {
        return getMonthStartDay(y, m) + d;
    }

    @Override
    public final int weekOfYear(int y, int w, int d) {
        // Takes seven days per week before week w, plus the distance from firstDayIndex to weekday
        // d, and adds the week-1 start; in 2021, week 1 day firstDayIndex lands on day 4.
        int ydays = 7 * w - 7 + (d - this.firstDayIndex + 7) % 7;
        return this.getFirstDayOffset(y) + ydays;
    }

    @Override
    public final int monthStartWeekday(int y, int ydays) {
        int off = getFirstDayOffset(y);
        // Days before week 1 belong to the last week of the previous year, whose number
        // monthCount(y - 1) gives.
        if (ydays < off) {
            return monthCount(y - 1);
        }
        int weekday = StringUtils2.computeWeek(ydays, off, 7, 1);
        int mcount = monthCount (y);
        // Numbers past y's last week wrap to the first weeks of the next year.
        if (weekday > mcount) {
            weekday -= mcount;
        }
        return weekday;
    }

    @Override
    public final int monthCount(int y) {
        int off = getFirstDayOffset(y);
        int doy = this.daysInYear(y);
        int ndays = doy - off + 1;
        int ws = ndays / 7;
        // The trailing partial week goes to the next year when at least minimalDays of its days
        // fall there. For example, 2021 has 362 days from week 1: 51 weeks, 5 left and 2 beyond,
        // giving 52; 2020 has 368 days, 4 left, giving 53.
        if (7 - ndays % 7 >= this.minimalDays) {
            return ws;
        } else {
            return 1 + ws;
        }
    }

    @Override
    public final int daysInMonth(int y, int m) {
        int[] tbl = DAYS_IN_MONTH;
        // m == 1 is February.
        return (m == 1 && isLeapYear(y)) ? tbl[m] + 1 : tbl[m];
    }

    @Override
    public final int daysInYear(int y) {
        return isLeapYear(y) ? 366 : 365;
    }

    @Override
    public final int toMonthDay(int y, int ydays) {
        int doy = ydays;
        // Out-of-range day numbers roll into neighbouring years; the adjusted y is used only for
        // the month lookup and is not returned.
        while (doy < 1) {
            doy += this.daysInYear(--y);
        }
        while (doy > this.daysInYear(y)) {
            doy -= this.daysInYear(y++);
        }

        int m = (doy >> 5) + 1; // approximate m such that it is
                                // smaller or equal than the correct m.
        if (m < 12 && getMonthStartDay(y, m) < doy) {
            m++;
        }

        return ((m - 1) << 8) + (doy - getMonthStartDay(y, m - 1));
    }

    @Override
    public long toEpochMillis(TimeZone tz, int y, int m, int d, int hour, int min, int sec) {
        int dayms = (hour*60+min)*60*1000+sec*1000;
        int wday  = dayOfWeekOfDate(y, m, d);

        int extraDayms = 0;
        if (tz != null) {
            // Era 1 is AD, and the weekday is passed 1-based from Sunday as TimeZone expects; only
            // the daylight-saving part above the raw offset is kept.
            int offset =
                tz.getOffset(1,
                    y, m, d, wday + 1, dayms);

            // daylight saving part of the offset
            //
            extraDayms = offset - tz.getRawOffset();
        }

        long xMillis = getFixedMillis(y, getMonthStartDay(y, m) + d, hour, min, sec);
        // With one DST hour, 00:30 becomes -30 min, so the date steps back a day before the second
        // offset query.
        dayms -= extraDayms;
        if (dayms < 0) {
            dayms += 24 * 3600 * 1000;
            d--;
            if (d == 0) {
                if (--m < 0) {
                    y--;
                    m = 11;
                }
                d = daysInMonth(y, m);
                wday += 6;
                wday %= 7;
            }
        }
        if (dayms >= 24 * 3600 * 1000) {
            dayms -= 24 * 3600 * 1000;

            d++;
            if (d > daysInMonth(y, m)) {
                if (++m >= 12) {
                    y++;
                    m = 0;
                }
                wday++;
                wday %= 7;
                d = 1;
            }
        }

        if (tz != null) {
            // Subtracting the offset at the adjusted date converts wall time to UTC; a zone at +1
            // hour makes the result one hour earlier.
            xMillis -= tz.getOffset(1, y, m, d, wday + 1, dayms);
        }

        return xMillis;
    }

}
