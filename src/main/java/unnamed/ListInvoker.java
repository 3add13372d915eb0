/*
 * Single-argument function over a stored list whose behaviour depends on kind. Kind 0 passes the
 * list and the argument to SequencesKt___SequencesKt$minus$4.a; any other kind passes the list and
 * the argument, cast to WorkDatabase, to StatusRunnable.c.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.utils.StatusRunnable;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.SequencesKt___SequencesKt$minus$4;

public final class ListInvoker implements Function1 {
    public final int kind;
    public final List list;

    public ListInvoker(List list, int kind) {
        this.kind = kind;
        this.list = list;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return SequencesKt___SequencesKt$minus$4.a(this.list, obj);
            default:
                // Non-zero kinds need the argument to be a WorkDatabase, or the cast throws
                // ClassCastException.
                return StatusRunnable.c(this.list, (WorkDatabase) obj);
        }
    }
}
