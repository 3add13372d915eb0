/*
 * Immutable holder bundling a reflective Method with a target object and an args object; it never
 * invokes the method itself.
 */
package unnamed;

import java.lang.reflect.Method;

public final class MethodHandle {
   public final Object args;
   public final Method method;
   public final Object target;

   public MethodHandle(Method method, Object target, Object args) {
      this.method = method;
      this.target = target;
      this.args = args;
   }
}
