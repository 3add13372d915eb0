/*
 * Integer field parser for recurrence values. Text is parsed as a decimal int, and either failure,
 * bad syntax or a value outside the bounds, is reported as RecurrenceException.
 */
package unnamed;

/**
 * Parses an int value and checks it against an inclusive range.
 */
public final class IntRangeParser extends ActivityUtils2 {

    public final int min;
    public final int max;
    /**
     * When set, zero is refused even if it lies inside the range.
     */
    public boolean rejectZero = false;

    public IntRangeParser(int minimum, int maximum) {
        this.max = maximum;
        this.min = minimum;
    }

    @Override
    public final Object parse(String strInt, AbstractCalendar dtStart, AbstractCalendar dtValue,
            boolean isNegative) {
        final int intValue;
        try {
            intValue = Integer.parseInt(strInt);
        } catch (NumberFormatException e) {
            throw new RecurrenceException("illegal int value: " +  strInt);
        }
        // Both bounds are inclusive. With 1 and 12, "12" passes while "13" and "0" fail. With -53
        // and 53 plus rejectZero, "-1" passes but "0" fails.
        if (intValue < min || intValue > max || (rejectZero && intValue == 0)) {
            throw new RecurrenceException("int value out of range: " +  intValue);
        }
        return intValue;
    }

}
