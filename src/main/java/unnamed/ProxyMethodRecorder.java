/*
 * InvocationHandler that stores each invoked Method, except toString, in the owner's field a and
 * returns null. A proxied method with a primitive return type therefore throws
 * NullPointerException.
 */
package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public final class ProxyMethodRecorder implements InvocationHandler {
    public final com.facebook.ads.internal.dynamicloading.b owner;

    public ProxyMethodRecorder(com.facebook.ads.internal.dynamicloading.b outer) {
        this.owner = outer;
    }

    @Override
    public final Object invoke(Object proxy, Method method, Object[] args) {
        if (!"toString".equals(method.getName())) {
            this.owner.a = method;
        }
        return null;
    }
}
