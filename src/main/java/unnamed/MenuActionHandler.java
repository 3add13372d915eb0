package unnamed;

/**
 * Carries out one action of a popup menu.
 */
public interface MenuActionHandler {
    void handleMenuAction(int action);
}
