/*
 * Loads data for a key and index through a coroutine continuation, and reports whether data is
 * available.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface DataSource {
   Object loadData(String key, int index, Continuation continuation);

   boolean hasData();
}
