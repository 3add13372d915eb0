/*
 * Expands one recurrence-rule part, chosen by ruleType, into candidate instances for a period. The
 * constructor loads that part's values into an int array, packing BYDAY entries. expand reads
 * year, month and time fields from startDateTime, builds the matching dates and passes each one to
 * the inherited addInstance. The constructor's ruleType switch and the one in expand must agree on
 * what values holds, since expand decodes the array only by ruleType.
 */
package unnamed;

import java.util.List;

public final class RecurrenceIterator extends RecurrenceBase {
    /**
     * Either BYDAY entries packed as (pos << 8) + weekday ordinal, or the raw numbers of one other
     * rule part.
     */
    public final int[] values;
    public final int ruleType;

    public RecurrenceIterator(Schedule rule, ModifierNode node, AbstractCalendar calendar,
                              long startDateTime, int ruleType) {
        super(node, calendar, startDateTime);
        this.ruleType = ruleType;
        switch (ruleType) {
            case 0: {
                // Packing example: pos 2 with ordinal 3 gives 515. Pos -1 with ordinal 3 gives
                // -253, which & 255 turns back into 3 and >> 8 into -1, because the shift keeps
                // the sign. The ordinal must stay below 256. The list is cast unchecked, and
                // size() is called without a null check.
                List<WeekdayNum> byDay = (List<WeekdayNum>) rule.parts.get(RecurrencePart.BYDAY);
                int[] entries = new int[byDay.size()];
                int i = 0;
                for (WeekdayNum entry : byDay) {
                    entries[i++] = (entry.pos << 8) + entry.weekday.ordinal();
                }
                values = entries;
                break;
            }
            case 1: {
                List<WeekdayNum> byDay = (List<WeekdayNum>) rule.parts.get(RecurrencePart.BYDAY);
                int[] entries = new int[byDay.size()];
                int i = 0;
                for (WeekdayNum entry : byDay) {
                    entries[i++] = (entry.pos << 8) + entry.weekday.ordinal();
                }
                values = entries;
                break;
            }
            case 2: {
                values = FileUtils.toIntArray(rule.getValues(RecurrencePart.BYHOUR));
                break;
            }
            case 3: {
                values = FileUtils.toIntArray(rule.getValues(RecurrencePart.BYMINUTE));
                break;
            }
            case 4: {
                values = FileUtils.toIntArray(rule.getValues(RecurrencePart.BYMONTHDAY));
                break;
            }
            case 5: {
                // Loads the same BYMONTHDAY values as ruleType 4, but expand treats them
                // differently.
                values = FileUtils.toIntArray(rule.getValues(RecurrencePart.BYMONTHDAY));
                break;
            }
            case 6: {
                values = FileUtils.toIntArray(rule.getValues(RecurrencePart.BYMONTH));
                break;
            }
            case 7: {
                values = FileUtils.toIntArray(rule.getValues(RecurrencePart.BYSECOND));
                break;
            }
            case 8: {
                values = FileUtils.toIntArray(rule.getValues(RecurrencePart.BYYEARDAY));
                break;
            }
            // Any other ruleType also loads BYDAY.
            default: {
                List<WeekdayNum> byDay = (List<WeekdayNum>) rule.parts.get(RecurrencePart.BYDAY);
                int[] entries = new int[byDay.size()];
                int i = 0;
                for (WeekdayNum entry : byDay) {
                    entries[i++] = (entry.pos << 8) + entry.weekday.ordinal();
                }
                values = entries;
                break;
            }
        }
    }

    @Override
    public void expand(long startDateTime, long endDateTime) {
        switch (ruleType) {
            case 0: {
                int[] bitfield = values;
                int year = DateMath.year(startDateTime);
                int month = DateMath.month(startDateTime);
                for (int bit : bitfield) {
                    int weekday = bit & 255;
                    int weekOrdinal = bit >> 8;
                    int firstDayWeekday = calendar.dayOfWeekOfDate(year, month, 1);
                    int daysInMonth = calendar.daysInMonth(year, month);
                    // First day of the month whose weekday value matches. Example: day 1 has
                    // weekday 5 and the target is 2, so 1 + ((2 - 5) + 7) % 7 = 5. The + 7 keeps
                    // the % operand non-negative.
                    int day = 1 + ((weekday - firstDayWeekday) + 7) % 7;
                    // Ordinal 0 means every matching day: 5, 12, 19 and 26 in the example,
                    // stopping once past the month's length.
                    if (weekOrdinal == 0) {
                        while (day <= daysInMonth) {
                            addInstance(DateMath.withDayOfMonth(day, startDateTime));
                            day += 7;
                        }
                    } else {
                        // A positive n picks the nth match, day + 7 * (n - 1). A negative -n
                        // counts back from the last match, so with totalWeeks 5 an ordinal of -1
                        // becomes 4 and adds 28 days. Ordinals beyond totalWeeks in either
                        // direction add nothing.
                        int totalWeeks = LayoutMath.stepCount(daysInMonth, day, 7, 1);
                        if ((weekOrdinal > 0 && weekOrdinal <= totalWeeks)
                                || (weekOrdinal < 0 && totalWeeks + weekOrdinal + 1 > 0)) {
                            if (weekOrdinal > 0) {
                                weekOrdinal--;
                            } else {
                                weekOrdinal += totalWeeks;
                            }
                            day += 7 * weekOrdinal;
                            addInstance(DateMath.withDayOfMonth(day, startDateTime));
                        }
                    }
                }
                break;
            }
            case 1: {
                int[] yeardayValues = values;
                int currentYear = DateMath.year(startDateTime);
                for (int yearday : yeardayValues) {
                    int weekday = yearday & 255;
                    int weekOrdinal = yearday >> 8;
                    int currentYearWeekday = calendar.yearStartWeekday(currentYear);
                    // Same first-match arithmetic as the monthly case, but counted from the year's
                    // first day. Year days are turned into a month and day by toMonthDay, whose
                    // result holds the month above bit 8 and the day in the low byte.
                    int day = 1 + ((weekday - currentYearWeekday) + 7) % 7;
                    int totalDaysInYear = calendar.daysInYear(currentYear);
                    if (weekOrdinal == 0) {
                        while (day <= totalDaysInYear) {
                            int monthDay = calendar.toMonthDay(currentYear, day);
                            addInstance(DateMath.withMonthAndDay(monthDay >> 8, monthDay & 255, startDateTime));
                            day += 7;
                        }
                    } else if (weekOrdinal > 0) {
                        int targetDay = LayoutMath.stepOffset(weekOrdinal, 1, 7, day);
                        if (targetDay <= totalDaysInYear) {
                            int monthDay = calendar.toMonthDay(currentYear, targetDay);
                            addInstance(DateMath.withMonthAndDay(monthDay >> 8, monthDay & 255, startDateTime));
                        }
                    } else {
                        // Finds the last matching year day. For a 365-day year and day 3, 3 + 365
                        // - 1 = 367 exceeds the year, so it steps back to 360, the 52nd match.
                        // stepOffset then applies the negative ordinal from there, and
                        // non-positive results are skipped.
                        int daysRemaining = totalDaysInYear % 7;
                        int firstRelevantDay = day + totalDaysInYear - daysRemaining;
                        if (firstRelevantDay > totalDaysInYear) {
                            firstRelevantDay -= 7;
                        }
                        int targetDay = PrefKeyUtils.stepOffset(weekOrdinal, 1, 7, firstRelevantDay);
                        if (targetDay > 0) {
                            int monthDay = calendar.toMonthDay(currentYear, targetDay);
                            addInstance(DateMath.withMonthAndDay(monthDay >> 8, monthDay & 255, startDateTime));
                        }
                    }
                }
                break;
            }
            case 2: {
                for (int hour : values) {
                    // The mask clears bits 16-20 of the packed startDateTime and the hour is ORed
                    // in there, so hour 13 lands as 13 << 16. The hour must fit in those 5 bits,
                    // because it is not masked.
                    long nextOccurrence = (~0x1f0000L & startDateTime) | ((long) hour << 16);
                    addInstance(nextOccurrence);
                }
                break;
            }
            case 3: {
                for (int minute : values) {
                    // Minutes use the 6 bits 10-15, which are cleared by 0xfc00 and refilled with
                    // minute << 10.
                    long nextOccurrence = (~0xfc00L & startDateTime) | ((long) minute << 10);
                    addInstance(nextOccurrence);
                }
                break;
            }
            case 4: {
                int[] monthdayValues = values;
                int currentYear = DateMath.year(startDateTime);
                int currentMonth = DateMath.month(startDateTime);
                int daysInCurrentMonth = calendar.daysInMonth(currentYear, currentMonth);
                for (int monthdayValue : monthdayValues) {
                    int targetDay;
                    if (monthdayValue < 0) {
                        // Negative days count from the end: -1 in a 30-day month gives 30, while
                        // -31 gives 0 and is skipped. Any day past the month's end is skipped as
                        // well.
                        targetDay = daysInCurrentMonth + 1 + monthdayValue;
                    } else {
                        targetDay = monthdayValue;
                    }
                    if (targetDay > 0 && targetDay <= daysInCurrentMonth) {
                        addInstance(DateMath.withDayOfMonth(targetDay, startDateTime));
                    }
                }
                break;
            }
            case 5: {
                int[] bynthweekday = values;
                int currentYear = DateMath.year(startDateTime);
                int currentMonth = DateMath.month(startDateTime);
                int currentDay = DateMath.dayOfMonth(startDateTime);
                int currentHour = DateMath.hour(startDateTime);
                int currentMinute = DateMath.minute(startDateTime);
                int currentSecond = DateMath.second(startDateTime);
                // Keeps only month days that fall on the same weekday as startDateTime, and
                // carries over the start's time of day. Months run 0-11, so the neighbours of
                // months 0 and 11 wrap into the adjacent year.
                int currentWeekday = calendar.dayOfWeekOfDateFromStart(currentYear, currentMonth, currentDay);
                int previousMonthDays = (currentMonth == 0) ? calendar.daysInMonth(currentYear - 1, 11) : calendar.daysInMonth(currentYear, currentMonth - 1);
                int nextMonthDays = (currentMonth == 11) ? calendar.daysInMonth(currentYear + 1, 0) : calendar.daysInMonth(currentYear, currentMonth + 1);
                int daysInCurrentMonth = calendar.daysInMonth(currentYear, currentMonth);
                for (int nthWeekday : bynthweekday) {
                    int currentMonthDay;
                    int nextMonthDay;
                    int prevMonthDay;
                    if (nthWeekday < 0) {
                        currentMonthDay = nthWeekday + daysInCurrentMonth + 1;
                    } else {
                        currentMonthDay = nthWeekday;
                    }
                    if (nthWeekday < 0) {
                        nextMonthDay = nthWeekday + nextMonthDays + 1;
                        prevMonthDay = nthWeekday + previousMonthDays + 1;
                    } else {
                        nextMonthDay = nthWeekday;
                        prevMonthDay = nthWeekday;
                    }
                    int targetYear;
                    int targetMonth;
                    // The current month is tried first. If that day is out of range or on another
                    // weekday, days 1-6 of the next month are tried, then the last seven days of
                    // the previous month. Example: with a Wednesday start and value 3, day 3 of
                    // this month is added if it is a Wednesday, otherwise day 3 of next month if
                    // that day is.
                    if (currentMonthDay > 0 && currentMonthDay <= daysInCurrentMonth && calendar.dayOfWeekOfDateFromStart(currentYear, currentMonth, currentMonthDay) == currentWeekday) {
                        addInstance(DateMath.make(currentYear, currentMonth, currentMonthDay, currentHour, currentMinute, currentSecond));
                    } else if (nextMonthDay > 0 && nextMonthDay <= nextMonthDays && nextMonthDay < 7) {
                        if (currentMonth < 11) {
                            targetYear = currentYear;
                            targetMonth = currentMonth + 1;
                        } else {
                            targetYear = currentYear + 1;
                            targetMonth = 0;
                        }
                        if (calendar.dayOfWeekOfDateFromStart(targetYear, targetMonth, nextMonthDay) == currentWeekday) {
                            addInstance(DateMath.make(targetYear, targetMonth, nextMonthDay, currentHour, currentMinute, currentSecond));
                        }
                    } else if (prevMonthDay > 0 && prevMonthDay <= previousMonthDays && prevMonthDay > previousMonthDays - 7) {
                        if (currentMonth > 0) {
                            targetYear = currentYear;
                            targetMonth = currentMonth - 1;
                        } else {
                            targetYear = currentYear - 1;
                            targetMonth = 11;
                        }
                        if (calendar.dayOfWeekOfDateFromStart(targetYear, targetMonth, prevMonthDay) == currentWeekday) {
                            addInstance(DateMath.make(targetYear, targetMonth, prevMonthDay, currentHour, currentMinute, currentSecond));
                        }
                    }
                }
                break;
            }
            case 6: {
                for (int month : values) {
                    long nextOccurrence = DateMath.withMonth(month, startDateTime);
                    // Only months whose date, built from startDateTime, is not earlier than
                    // endDateTime are added.
                    if (nextOccurrence >= endDateTime) {
                        addInstance(nextOccurrence);
                    }
                }
                break;
            }
            case 7: {
                for (int second : values) {
                    // Seconds use the 6 bits 4-9, which are cleared by 0x3f0 and refilled with
                    // second << 4.
                    long nextOccurrence = (~0x3f0L & startDateTime) | ((long) second << 4);
                    addInstance(nextOccurrence);
                }
                break;
            }
            // Negative year days count from the end: -1 in a 366-day year gives 366. Year days
            // outside the year are skipped.
            default: {
                int[] yeardayValues1 = values;
                int currentYear = DateMath.year(startDateTime);
                int yearLength = calendar.daysInYear(currentYear);
                // In endDateTime's year, only year days on or after endDateTime's own year day are
                // added. When startDateTime falls in another year, every year day in range is
                // added.
                int endDayOfYear = calendar.dayOfYear(DateMath.year(endDateTime),
                        DateMath.month(endDateTime),
                        DateMath.dayOfMonth(endDateTime));
                for (int yearday : yeardayValues1) {
                    int targetDay;
                    if (yearday < 0) {
                        targetDay = yearday + yearLength + 1;
                    } else {
                        targetDay = yearday;
                    }
                    if (targetDay > 0
                            && targetDay <= yearLength
                            && (targetDay >= endDayOfYear
                            || currentYear != DateMath.year(endDateTime))) {
                        int monthDay = calendar.toMonthDay(currentYear, targetDay);
                        addInstance(DateMath.withMonthAndDay(monthDay >> 8, monthDay & 255, startDateTime));
                    }
                }
                break;
            }
        }
    }
}
