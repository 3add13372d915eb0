/*
 * Marker interface adding nothing to the kotlinx coroutines Job contract.
 */
package unnamed;

import kotlinx.coroutines.Job;

public interface CallbackContract extends Job {
}
