/*
 * Holds a list of items, with a static instance field and a shared lock object for callers.
 */
package unnamed;

import java.util.ArrayList;

public final class Singleton {
   public static Singleton instance;
   public static final Object lock = new Object();
   public ArrayList items;

   public Singleton(ArrayList items) {
      this.items = items;
   }

   public Singleton() {
   }
}
