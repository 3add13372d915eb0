package unnamed;

/**
 * The listener a TodoView keeps for the todo items set in it.
 * It declares no methods: the view keeps the listener and, on a change, casts it back to the
 * to-do section that set it (SectionWidgetManager; TextChangeListener mode 6).
 */
public interface TodoSetListener {
}
