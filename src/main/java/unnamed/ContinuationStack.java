/*
 * Holds two parallel arrays, values and ThreadContextElement callers, both sized at construction,
 * together with the CoroutineContext they belong to; count starts at zero.
 */
package unnamed;

import kotlinx.coroutines.ThreadContextElement;

import kotlin.coroutines.CoroutineContext;

public final class ContinuationStack {
    public int count;
    public final Object[] values;
    public final ThreadContextElement[] callers;
    public final CoroutineContext context;
    public ContinuationStack(int size, CoroutineContext context) {
        this.context = context;
        this.values = new Object[size];
        this.callers = new ThreadContextElement[size];
    }
}
