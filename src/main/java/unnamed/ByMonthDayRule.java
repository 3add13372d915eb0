package unnamed;

/**
 * <p>Selects the days given by the BYMONTHDAY rule part, restricted to the months of the
 * BYMONTH rule part where it is set.</p>
 */
public final class ByMonthDayRule extends RecurrenceBase {

    public final int[] months;
    public final int[] monthDays;

    /**
     * months stays null when BYMONTH is absent. It must be sorted, because lookups use binary
     * search.
     */
    public ByMonthDayRule(final RecurrenceRule rule, final ValueQueue valQ, final AbstractCalendar calendar, final long start) {
        super(valQ, calendar, start);
        this.monthDays = IntArrays.toInts(rule.get(RuleParts.BYMONTHDAY));
        if (rule.properties.containsKey(RuleParts.BYMONTH)) {
            this.months = IntArrays.toIntsOrNull(rule.get(RuleParts.BYMONTH));
        } else {
            this.months = null;
        }
    }

    /**
     * Looks only at the date of fromClosed and copies its time of day onto every match. Months are
     * zero-based, 0 to 11.
     */
    @Override
    public final void addMatches(final long fromClosed, final long untilOpen) {
        final int startYear = DateMath.year(fromClosed);
        final int startMonth = DateMath.month(fromClosed);
        final int startDay = DateMath.dayOfMonth(fromClosed);
        final int startHour = DateMath.hour(fromClosed);
        final int startMinute = DateMath.minute(fromClosed);
        final int startSecond = DateMath.second(fromClosed);

        final AbstractCalendar calendar = this.calendar;
        // get day-of-week of the start date
        final int startDayOfWeek = calendar.dayOfWeekOfDateFromStart(startYear, startMonth, startDay);
        // January wraps to December of the previous year.
        int numDaysOfPreviousMonth;
        if (startMonth == 0) {
            numDaysOfPreviousMonth = calendar.daysInMonth(startYear - 1, 11);
        } else {
            numDaysOfPreviousMonth = calendar.daysInMonth(startYear, startMonth - 1);
        }
        int numDaysOfNextMonth;
        // December wraps to January of the next year.
        if (startMonth == 11) {
            numDaysOfNextMonth = calendar.daysInMonth(startYear + 1, 0);
        } else {
            numDaysOfNextMonth = calendar.daysInMonth(startYear, startMonth + 1);
        }

        final int numDaysOfMonth = calendar.daysInMonth(startYear, startMonth);
        for (int d : this.monthDays) {
            int dayInPre = d;
            // dayInNext and dayInPre are only used if dayInCurr is out of this month
            int dayInNext = d;
            int dayInCurr = d;

            // negative values count back from the end of the respective month
            if (d < 0) {
                // Negative days count from the end of the month. With d = -1, a 31-day month gives
                // day 31 and a 30-day month gives day 30.
                dayInPre = d + numDaysOfPreviousMonth + 1;
                dayInNext = d + numDaysOfNextMonth + 1;
                dayInCurr = d + numDaysOfMonth + 1;
            }

            final int[] selectedMonths = this.months;
            // Check if the candidate day of the current month is within the month and falls
            // on the same day of the week as the start date.
            if (dayInCurr > 0 && dayInCurr <= numDaysOfMonth
                    && calendar.dayOfWeekOfDateFromStart(startYear, startMonth, dayInCurr)
                    == startDayOfWeek) {
                // Without BYMONTH, a current-month day needs only the weekday match.
                if (selectedMonths == null || IntArrays.binarySearch(startMonth, selectedMonths) >= 0) {
                    addMatch(DateMath.make(startYear, startMonth, dayInCurr, startHour, startMinute, startSecond));
                }
            } else if (dayInNext > 0 && dayInNext <= numDaysOfNextMonth
                    && dayInNext < 7) {
                // The candidate day lies within the first days of the next month.
                if (startMonth < 11) {
                    // Next-month days 1 to 6 match only when BYMONTH is set and lists that month.
                    if (calendar.dayOfWeekOfDateFromStart(startYear, startMonth + 1, dayInNext)
                            == startDayOfWeek && selectedMonths != null
                            && IntArrays.binarySearch(startMonth + 1, selectedMonths) >= 0) {
                        addMatch(DateMath.make(startYear, startMonth + 1, dayInNext, startHour,
                                startMinute, startSecond));
                    }
                } else {
                    // From December the next month is January of startYear + 1.
                    if (calendar.dayOfWeekOfDateFromStart(startYear + 1, 0, dayInNext)
                            == startDayOfWeek && selectedMonths != null
                            && IntArrays.binarySearch(0, selectedMonths) >= 0) {
                        addMatch(DateMath.make(startYear + 1, 0, dayInNext, startHour,
                                startMinute, startSecond));
                    }
                }
            } else if (dayInPre > 0 && dayInPre <= numDaysOfPreviousMonth
                    && dayInPre > numDaysOfPreviousMonth - 7) {
                // The candidate day lies within the last days of the previous month.
                if (startMonth > 0) {
                    // The previous month's last six days match only when BYMONTH is set and lists
                    // that month. With 30 days, that is days 25 to 30.
                    if (calendar.dayOfWeekOfDateFromStart(startYear, startMonth - 1, dayInPre)
                            == startDayOfWeek && selectedMonths != null
                            && IntArrays.binarySearch(startMonth - 1, selectedMonths) >= 0) {
                        addMatch(DateMath.make(startYear, startMonth - 1, dayInPre,
                                startHour, startMinute, startSecond));
                    }
                } else {
                    // From January the previous month is December of startYear - 1.
                    if (calendar.dayOfWeekOfDateFromStart(startYear - 1, 11, dayInPre)
                            == startDayOfWeek && selectedMonths != null
                            && IntArrays.binarySearch(11, selectedMonths) >= 0) {
                        addMatch(DateMath.make(startYear - 1, 11, dayInPre,
                                startHour, startMinute, startSecond));
                    }
                }
            }
        }
    }
}
