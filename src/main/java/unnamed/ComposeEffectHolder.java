package unnamed;

import androidx.compose.runtime.ParcelableSnapshotMutableState;

import kotlin.jvm.functions.Function2;

/**
 * Holds one effect's value, state, scope and block, together with its ready and dirty flags.
 */
public final class ComposeEffectHolder {

    public Object value;
    public ParcelableSnapshotMutableState state;
    public EffectScope scope;
    public Function2 block;
    public boolean ready;
    public boolean dirty;
}
