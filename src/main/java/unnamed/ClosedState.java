/*
 * A singleton connection state that only adds a toString of "Closed".
 */
package unnamed;

public final class ClosedState extends ConnectionState {
   public static final ClosedState INSTANCE = new ClosedState();

   @Override
   public final String toString() {
      return "Closed";
   }
}
