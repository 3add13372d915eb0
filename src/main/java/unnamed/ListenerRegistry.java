/*
 * Holds a DispatchHolder and a SwitchableHolder given at construction, a copy-on-write list of
 * listener entries, and the shared default PriorityHolder. notifyListeners walks the entries and
 * reads each one's service.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ListenerRegistry {
    public static final PriorityHolder DEFAULT = new PriorityHolder(0);
    public final DispatchHolder model;
    public final CopyOnWriteArrayList listeners;
    public List emptyList;
    public int state;
    public final SwitchableHolder view;
    public final PriorityHolder listener;
    public List items;

    public ListenerRegistry(final DispatchHolder viewHolder, final SwitchableHolder adapterHolder) {
        this.listeners = new CopyOnWriteArrayList();
        // Starts as the shared immutable empty list; state and items stay at 0 and null until
        // assigned.
        this.emptyList = Collections.EMPTY_LIST;
        this.model = viewHolder;
        this.view = adapterHolder;
        this.listener = DEFAULT;
    }

    public final void notifyListeners() {
        for (ListenerEntry entry : (CopyOnWriteArrayList<ListenerEntry>) this.listeners) {
            ListenerService service = entry.service;
        }
    }
}
