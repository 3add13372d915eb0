package unnamed;

/**
 * The listener a TodoView keeps for syncing its todo items.
 * It declares no methods: the view keeps the listener and, on a change, casts it back to the
 * to-do section that set it (SectionWidgetManager.sync).
 */
public interface TodoSyncListener {
}
