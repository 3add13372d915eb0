/*
 * Callback interface with three no-argument hooks: onPrepare, onRelease and onReset.
 */
package unnamed;

public interface StateListener {

  void onPrepare();

  void onRelease();
  
  void onReset();
}
