/*
 * Observer with one callback that receives the source and event of a state change.
 */
package unnamed;

public interface StateChangeListener extends StateObserver {
  void onStateChanged(qt2 source, gt2 event);
}
