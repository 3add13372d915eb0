/*
 * Negates a list of condition clauses: matches is true only when no clause matches the element, so
 * an empty list matches everything. toString renders the form not([...]).
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public final class NotCondition implements Condition2 {
    public List conditions;

    @Override
    public final boolean matches(AbstractNamedElement element) {
        // conditions must be set before matches runs, since a null list throws
        // NullPointerException here.
        Iterator iterator = ((Iterable) this.conditions).iterator();
        while (iterator.hasNext()) {
            // Returns at the first clause that matches.
            if (ConditionMatcher.matches((ConditionClause) iterator.next(), element)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("not(");
        builder.append(this.conditions);
        builder.append(")");
        return builder.toString();
    }
}
