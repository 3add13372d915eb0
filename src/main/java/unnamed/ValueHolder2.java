/*
 * Immutable wrapper holding one ValueSource reference, fixed at construction.
 */
package unnamed;

public final class ValueHolder2 {
  public final ValueSource source;

  public ValueHolder2(ValueSource source) {
    this.source = source;
  }
}
