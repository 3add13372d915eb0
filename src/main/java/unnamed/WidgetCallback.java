package unnamed;

/**
 * Listener of the drag controller: told when a drag starts (its source and the dragged info) and
 * when it ends.
 */
public interface WidgetCallback {
    void onDragEnter(WidgetEvent source, Object info);

    void onDragExit();
}
