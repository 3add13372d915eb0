/*
 * Groups four final containers that are built once per holder: two HashContainer instances, a
 * SparseArray and a SparseSetMap.
 */
package unnamed;

import android.util.SparseArray;

public final class AdStateHolder {
  public final HashContainer intCache = new HashContainer(0);
  public final SparseArray viewHolders = new SparseArray();
  public final SparseSetMap lazyValues = new SparseSetMap(null);
  public final HashContainer secondCache = new HashContainer(0);
}
