/*
 * A linked-list head that always reports itself active and returns itself from self().
 */
package unnamed;

public final class ActiveScope extends LinkedListHead implements IncompleteState {
  @Override
  public final ActiveScope self() {
    return this;
  }

  @Override
  public final boolean isActive() {
    return true;
  }
}
