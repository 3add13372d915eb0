/*
 * Holds a key, a fetcher and an always-empty list in final fields; each is first passed to
 * DateMath.checkNotNull with the message 'Argument must not be null'.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class KeyedRequestData {
  public final FetchHandler fetcher;
  public final DigestableKey key;
  public final List list;

  public KeyedRequestData(DigestableKey key, FetchHandler fetcher) {
    List list = Collections.EMPTY_LIST;
    DateMath.checkNotNull(key, "Argument must not be null");
    this.key = key;
    DateMath.checkNotNull(list, "Argument must not be null");
    this.list = list;
    DateMath.checkNotNull(fetcher, "Argument must not be null");
    this.fetcher = fetcher;
  }
}
