package unnamed;

import androidx.compose.runtime.Composition;
import androidx.compose.runtime.ParcelableSnapshotMutableState;

import kotlin.jvm.functions.Function2;

/**
 * One slot of a subcomposing layout: its slot id (value), whether it is active (state), the
 * composition that holds its content (scope) and the content itself (block), together with its
 * ready and dirty flags.
 */
public final class ComposeEffectHolder {

    public Object value;
    public ParcelableSnapshotMutableState state;
    public Composition scope;
    public Function2 block;
    public boolean ready;
    public boolean dirty;
}
