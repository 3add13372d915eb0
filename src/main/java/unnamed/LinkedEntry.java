package unnamed;

import java.util.ArrayList;

/**
 * One key's node in the ring SwitchableHolder (kind 25) keeps for its pooled values: the key, its
 * values (created on the first put) and the links to its neighbours. A new entry is a ring of one.
 */
public final class LinkedEntry {
    public final Object key;
    public ArrayList values;
    public LinkedEntry next;
    public LinkedEntry prev;

    public LinkedEntry(Object key) {
        this.key = key;
        this.next = this;
        this.prev = this;
    }
}
