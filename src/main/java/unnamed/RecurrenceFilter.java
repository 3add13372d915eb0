/*
 * Filters long date instances against one part of a recurrence rule, using DateMath to unpack the
 * year, month and day. Type 0 tests the month against the BYMONTH list, and type 1 tests the day
 * of year against the BYYEARDAY list. filter returns true when the date fails the test and false
 * when it matches. A negative binarySearch result is treated as not found.
 */
package unnamed;

public final class RecurrenceFilter implements LongMatcher
{
    public final int type;
    public final AbstractCalendar calendar;
    public final int[] values;
    
    public RecurrenceFilter(final RecurrenceRule recurrenceRule, final AbstractCalendar calendar, final int type) {
        this.type = type;
        // Type 1 filters by day of year, anything else by month.
        switch (type) {
            case 1: {
                this.calendar = calendar;
                this.values = IntArrays.toIntArray(recurrenceRule.getByPart(RecurrencePart.BYYEARDAY));
                break;
            }
            default: {
                this.calendar = calendar;
                this.values = IntArrays.toIntArray(recurrenceRule.getByPart(RecurrencePart.BYMONTH));
                break;
            }
        }
    }
    
    /**
     * Types other than 0 all take the day-of-year path in filter.
     */
    @Override
    public final boolean filter(long instance) {
        final int type = this.type;
        final boolean result = false;
        final int[] values = this.values;
        final AbstractCalendar calendar = this.calendar;
        switch (type) {
            default: {
                final int year = DateMath.year(instance);
                final int daysPerYear = calendar.getDaysPerYear(year);
                final int dayOfYear = calendar.getDayOfYear(year, DateMath.month(instance), DateMath.dayOfMonth(instance));
                boolean filtered = result;
                if (IntArrays.binarySearch(dayOfYear, values) < 0) {
                    filtered = result;
                    // A day also matches its number counted from the year's end; day 300 of a
                    // 365-day year is also looked up as -66.
                    if (IntArrays.binarySearch(dayOfYear - daysPerYear - 1, values) < 0) {
                        filtered = true;
                    }
                }
                // A day number beyond the year's length is always rejected, even when it matched.
                if (dayOfYear > daysPerYear) {
                    filtered = true;
                }
                return filtered;
            }
            // If the date's own month is not listed, it is moved back to the start of its week,
            // and the date passes if that day's month or the month six steps later is listed.
            case 0: {
                boolean filtered = result;
                if (IntArrays.binarySearch(DateMath.month(instance), values) < 0) {
                    final int dayOfWeek = calendar.getDayOfWeek(DateMath.year(instance), DateMath.month(instance), DateMath.dayOfMonth(instance));
                    // Java % keeps the sign of the dividend, so offset lies in -6..0 when the two
                    // indexes differ by less than seven. For example, with firstDayIndex 1 and
                    // dayOfWeek 3, (1 - 3 - 7) % 7 is -2, which calls subtractWeeks(2, instance).
                    final int offset = (calendar.firstDayIndex - dayOfWeek - 7) % 7;
                    if (offset != 0) {
                        if (offset == -1) {
                            instance = calendar.previousDay(instance);
                        }
                        else {
                            instance = calendar.subtractWeeks(-offset, instance);
                        }
                    }
                    filtered = result;
                    if (IntArrays.binarySearch(DateMath.month(instance), values) < 0) {
                        filtered = result;
                        if (IntArrays.binarySearch(DateMath.month(calendar.addWeeks(6, instance)), values) < 0) {
                            filtered = true;
                        }
                    }
                }
                return filtered;
            }
        }
    }
}
