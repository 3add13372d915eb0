/*
 * Immutable holder that wraps one coroutine Job given at construction.
 */
package unnamed;

import kotlinx.coroutines.Job;

public final class ConfigHolder3 {
    public final Job delegate;

    public ConfigHolder3(Job delegate) {
        this.delegate = delegate;
    }
}
