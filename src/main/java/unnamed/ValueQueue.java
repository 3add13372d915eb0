/*
 * Base for value sources whose items are either a list given together with a kind, or, from the
 * no-argument constructor, a queue of kind 1 capped at 20; subclasses supply the codec and the
 * duration.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.List;

public abstract class ValueQueue implements ValueSource {
    public final int kind;
    public final Object items;

    public ValueQueue(Object items, int kind) {
        this.items = items;
        this.kind = kind;
    }

    @Override
    public List getValues() {
        return (List) items;
    }

    public ValueQueue() {
        this.kind = 1;
        char[] chars = StringTable.chars;
        this.items = new ArrayDeque(20);
    }

    @Override
    public boolean isComplete() {
        // Complete when the list is empty or holds exactly one keyframe that reports no
        // interpolators; any other contents count as incomplete.
        if (!((List)this.items).isEmpty()) {
            if (((List)this.items).size() != 1 || !((Keyframe)((List)this.items).get(0)).hasNoInterpolators()) {
                return false;
            }

        }
        return true;
    }

    public void advance(long time) {
        ((ValueQueue)this.items).advance(time);
    }

    public void enqueue(Releasable item) {
        // Caps the queue at 20 items; once it is full, new items are dropped without evicting
        // older ones.
        if (((ArrayDeque)this.items).size() < 20) {
            ((ArrayDeque)this.items).offer(item);
        }

    }

    public abstract HolographicHelper getCodec();

    public abstract long getDuration();

    @Override
    public String toString() {
        // Kind 0 prints "values=" followed by the items, or an empty string when there are none;
        // other kinds use Object's default.
        switch(this.kind) {
            case 0:
                StringBuilder builder = new StringBuilder();
                if (!((List)this.items).isEmpty()) {
                    builder.append("values=");
                    builder.append(Arrays.toString(((List)this.items).toArray()));
                }

                return builder.toString();
            default:
                return super.toString();
        }
    }
}
