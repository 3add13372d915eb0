/*
 * A CloseableRegistry that owns one ListViewModel, created with each instance.
 */
package unnamed;

public class StateHolder extends CloseableRegistry {
    public final ListViewModel state = new ListViewModel();
}
