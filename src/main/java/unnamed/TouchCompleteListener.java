package unnamed;

/**
 * Told by the DragLayer when the touch gesture it was registered for has ended.
 */
public interface TouchCompleteListener {
    void clearTouchState();
}
