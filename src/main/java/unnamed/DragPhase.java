/*
 * Four drag states, in order: undefined, setup, moving, finished.
 */
package unnamed;

public enum DragPhase {
  UNDEFINED,
  SETUP,
  MOVING,
  FINISHED;

  DragPhase() {
  }
}
