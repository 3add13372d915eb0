/*
 * A ValueSetter that also exposes a ValueProvider through getProvider.
 */
package unnamed;

public interface ProviderSource extends ValueSetter {
    ValueProvider getProvider();
}
