/*
 * Exposes every descendant view of the group, not only its direct children, as a Kotlin Sequence.
 * Each iterator() call starts a new traversal through androidx getDescendants.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.core.view.ViewGroupKt;

import java.util.Iterator;

import kotlin.sequences.Sequence;

public final class ViewGroupSequence implements Sequence {
    public final ViewGroup viewGroup;

    public ViewGroupSequence(ViewGroup viewGroup) {
        this.viewGroup = viewGroup;
    }

    @Override
    public final Iterator iterator() {
        return ViewGroupKt.getDescendants(viewGroup).iterator();
    }
}
