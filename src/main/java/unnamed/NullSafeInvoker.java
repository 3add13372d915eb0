/*
 * Returns null for null input. Non-null input is passed to ThrowHelper.failClassCast, and null is
 * returned only if that call returns.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class NullSafeInvoker implements Function1 {
   public static final NullSafeInvoker INSTANCE = new NullSafeInvoker();

   @Override
   public final Object invoke(Object value) {
      if (value == null) {
         return null;
      } else {
         ThrowHelper.failClassCast();
         return null;
      }
   }
}
