/*
 * Wraps a source object as a Callable whose call() returns the result of one of the source's two
 * methods, chosen by a mode fixed at construction.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class AdLoaderTask implements Callable {
   /**
    * Mode 0 selects e(); every other value, negatives included, selects d().
    */
   public final int mode;
   public final ads_mobile_sdk.c73 source;

   public AdLoaderTask(ads_mobile_sdk.c73 source, int mode) {
      this.mode = mode;
      this.source = source;
   }

   @Override
   public final Object call() {
      int mode = this.mode;
      ads_mobile_sdk.c73 source = this.source;
      switch (mode) {
         case 0:
            return source.e();
         default:
            return source.d();
      }
   }
}
