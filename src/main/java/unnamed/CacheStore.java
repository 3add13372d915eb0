/*
 * Cache contract with a membership test, a lookup by string key, and a keyed call that takes a
 * Function0 and returns a Dispatcher2.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public interface CacheStore {

    public boolean contains(Object item);

    public Object lookup(String key);

    public Dispatcher2 getOrCompute(String key, Function0 compute);
}
