/*
 * Base for calendar systems: subclasses supply month and year lengths, the day-of-year mapping,
 * the weekday each year starts on and epoch conversion, and the final methods build weekday
 * lookup, day stepping, week alignment and validation on top of them. Dates are longs read and
 * rebuilt through DateMath, with months numbered 0 to 11. Equality rests on the concrete class and
 * the week settings, and the name only feeds toString.
 */
package unnamed;

import org.dmfs.rfc5545.Weekday;

import java.util.TimeZone;

public abstract class AbstractCalendar {
    public final Weekday firstDayOfWeek;
    public final int firstDayIndex;
    public final int minimalDays;
    public final String name;

    public AbstractCalendar(String str, Weekday calendarConfig, int i) {
        this.firstDayOfWeek = calendarConfig;
        this.firstDayIndex = calendarConfig.ordinal();
        this.minimalDays = i;
        this.name = str;
    }

    public abstract int daysInMonth(int year, int month);

    public abstract int daysInYear(int year);

    public abstract long fromEpochMillis(long epochMs, TimeZone timeZone);

    public abstract int monthCount(int i);

    public abstract int monthStartWeekday(int i, int i2);

    public abstract int toMonthDay(int i, int i2);

    public abstract long toEpochMillis(TimeZone timeZone, int i, int i2, int i3, int i4, int i5, int i6);

    public abstract int weekOfYear(int i, int i2, int i3);

    public abstract int yearStartWeekday(int i);

    public abstract int dayOfYear(int y, int m, int d);

    public int dayOfWeekOffset(int i, int i2) {
        // dayOfYear is 1-based, so a year starting on weekday 3 puts day 10 at (3 + 10 - 1) % 7 =
        // 5.
        return (yearStartWeekday(i) + i2 - 1) % 7;
    }

    public final int dayOfWeekOfDate(int year, int month, int day) {
        return dayOfWeekOffset(year, dayOfYear(year, month, day));
    }

    @Override
    public final boolean equals(Object obj) {
        // The name is ignored, and hashCode, which hashes only the class, stays consistent with
        // this.
        if ((obj instanceof AbstractCalendar) && getClass() == obj.getClass()) {
            AbstractCalendar abstractCalendar = (AbstractCalendar) obj;
            if (this.minimalDays == abstractCalendar.minimalDays && this.firstDayOfWeek == abstractCalendar.firstDayOfWeek) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return getClass().hashCode();
    }

    public final boolean isSameType(AbstractCalendar abstractCalendar) {
        return getClass() == abstractCalendar.getClass();
    }

    @Override
    public final String toString() {
        return this.name;
    }

    public final int dayOfWeekOfDateFromStart(int i, int i2, int i3) {
        return monthStartWeekday(i, dayOfYear(i, i2, i3));
    }

    public final long addWeeks(int i, long j) {
        if (i >= 0) {
            if (i == 0) {
                return j;
            }
            int yearAt = DateMath.year(j);
            int monthAt = DateMath.month(j);
            // Despite the method's name, i is added to the day of year, so the date moves forward
            // i days. The day of month is first capped at the month's length.
            int dayOfYear = dayOfYear(yearAt, monthAt, Math.min(DateMath.dayOfMonth(j), daysInMonth(yearAt, monthAt))) + i;
            // In a 365-day year, day 360 plus 10 gives 370, which becomes day 5 of the next year.
            while (true) {
                int daysInYear = daysInYear(yearAt);
                if (dayOfYear <= daysInYear) {
                    break;
                }
                dayOfYear -= daysInYear;
                yearAt++;
            }
            int md = toMonthDay(yearAt, dayOfYear);
            // toMonthDay packs the month from bit 8 upward and the day into the low 8 bits.
            return DateMath.withYear(yearAt, DateMath.withMonthAndDay(md >> 8, md & 255, j));
        }
        ApiCompat2.throwIllegalArgument("n must be >=0");
        return 0;
    }

    public final long nextDay(long j) {
        int day = DateMath.dayOfMonth(j) + 1;
        int yearAt = DateMath.year(j);
        int monthAt = DateMath.month(j);
        if (day > daysInMonth(yearAt, monthAt)) {
            int month = monthAt + 1;
            // Past month 11 the date wraps to month 0 of the next year.
            if (month == 12) {
                j = DateMath.withYear(yearAt + 1, j);
                month = 0;
            }
            j = DateMath.withMonth(month, j);
            day = 1;
        }
        return DateMath.withDayOfMonth(day, j);
    }

    public final long subtractWeeks(int i, long j) {
        if (i >= 0) {
            if (i == 0) {
                return j;
            }
            int yearAt = DateMath.year(j);
            int monthAt = DateMath.month(j);
            int dayOfYear = dayOfYear(yearAt, monthAt, Math.min(DateMath.dayOfMonth(j), daysInMonth(yearAt, monthAt) + 1)) - i;
            // Here i also counts days. Day 3 minus 5 is -2, and adding a 365-day previous year
            // gives day 363.
            while (dayOfYear < 1) {
                yearAt--;
                dayOfYear += daysInYear(yearAt);
            }
            int md = toMonthDay(yearAt, dayOfYear);
            return DateMath.withYear(yearAt, DateMath.withMonthAndDay(md >> 8, md & 255, j));
        }
        ApiCompat2.throwIllegalArgument("n must be >=0");
        return 0;
    }

    public final long previousDay(long j) {
        // The cap keeps an out-of-range stored day inside the month. A result of 0 means the date
        // was the 1st, so the date moves to the last day of the previous month, and from month 0
        // it crosses into month 11 of the prior year.
        int min = Math.min(DateMath.dayOfMonth(j) - 1, daysInMonth(DateMath.year(j), DateMath.month(j)));
        if (min <= 0) {
            int yearAt = DateMath.year(j);
            int monthAt = DateMath.month(j) - 1;
            if (monthAt <= -1) {
                yearAt--;
                j = DateMath.withYear(yearAt, j);
                monthAt = 11;
            }
            min = daysInMonth(yearAt, monthAt);
            j = DateMath.withMonth(monthAt, j);
        }
        return DateMath.withDayOfMonth(min, j);
    }

    public final boolean isValid(long j) {
        int year = DateMath.year(j);
        int month = DateMath.month(j);
        // The year is not checked, and the day is bounded by this calendar's own month length.
        if (month < 0 || month >= 12) {
            return false;
        }
        int day = DateMath.dayOfMonth(j);
        if (day < 1 || day > daysInMonth(year, month)) {
            return false;
        }
        int hour = DateMath.hour(j);
        if (hour < 0 || hour > 23) {
            return false;
        }
        int minute = DateMath.minute(j);
        if (minute < 0 || minute > 59) {
            return false;
        }
        int second = DateMath.second(j);
        return second >= 0 && second <= 59;
    }

    // Moves the date by the day difference to weekday i, counted from the first day of the week.
    public final long withDayOfWeek(int i, long j) {
        int dayOfWeek = dayOfWeekOfDate(DateMath.year(j), DateMath.month(j), DateMath.dayOfMonth(j));
        int firstDayIndex2 = this.firstDayIndex;
        // Java's % keeps the sign, so k2 lies in -6..0 and equals minus the date's position in a
        // week that starts at firstDayIndex.
        int k2 = (firstDayIndex2 - dayOfWeek - 7) % 7;
        // i2 is the target's position minus the current one, which keeps the result in the same
        // week. With first day 0, weekday 3 and target 5, k2 is -3 and i2 is 2.
        int i2 = (i - firstDayIndex2 + 7) % 7 + k2;
        if (i2 == -1) {
            return previousDay(j);
        }
        if (i2 == 1) {
            return nextDay(j);
        }
        if (-6 <= i2 && i2 < 0) {
            return subtractWeeks(-i2, j);
        }
        if (2 <= i2 && i2 < 7) {
            return addWeeks(i2, j);
        }
        return j;
    }
}
