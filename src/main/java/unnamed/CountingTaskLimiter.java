/*
 * Limiter that ignores the long values it is given and stops once calls exceed the recurrence
 * rule's COUNT part.
 */
package unnamed;

public final class CountingTaskLimiter extends LongLimiter {
    public int count = 0;
    public final int limit;

    public CountingTaskLimiter(RecurrenceRule rule, ValueQueue queue) {
        super(queue, 3);
        this.limit = (Integer) rule.parts.get(RecurrencePart.COUNT);
    }

    @Override
    public final void advance(long l) {
    }

    @Override
    public final boolean exceedsLimit(long l) {
        // The count is raised before the comparison, so with a limit of 3 the fourth call is the
        // first to return true.
        int i = this.count + 1;
        this.count = i;
        return i > this.limit;
    }
}
