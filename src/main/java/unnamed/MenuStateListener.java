package unnamed;

/**
 * Told when the sliding menu's selection is cleared (MultiTypeHolder2 reschedules the menu's
 * delayed ad set-up).
 */
public interface MenuStateListener {
    void onSelectionCleared();
}
