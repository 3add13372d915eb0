/*
 * Holds the list of service providers, built once at class load from a fixed array with a single
 * BuiltinServiceProvider; any failure while building it is rethrown as ServiceConfigurationError.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import kotlin.sequences.SequencesKt;

public abstract class DefaultProviders {

    public static final Collection providers;

    static {
        Iterator iterator;
        try {
            iterator = Arrays.asList(new ServiceProvider[]{
                    new BuiltinServiceProvider()
            }).iterator();
        } catch (Throwable e) {
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
        providers = (Collection) SequencesKt.toList(SequencesKt.asSequence(iterator));
    }
}
