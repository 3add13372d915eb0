package unnamed;

/**
 * Holds the rounded-corner overlay's controller for the screen receiver (ReceiverDispatcher kind 0),
 * which marks the corners active when the screen goes off.
 */
public final class CornerHelper {
    public CornerController controller;

    public CornerHelper(CornerController controller) {
        this.controller = controller;
    }
}
