/*
 * Holds a ViewStateSource for its ViewStateSourceHost role.
 */
package unnamed;

public final class ProviderDelegate implements ViewStateSourceHost {
    public final ViewStateSource source;

    public ProviderDelegate(ViewStateSource source) {
        this.source = source;
    }
}
