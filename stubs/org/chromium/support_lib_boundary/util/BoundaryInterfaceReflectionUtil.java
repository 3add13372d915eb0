/* Stand-in for org.chromium.support_lib_boundary.util (shipped inside androidx.webkit, which is not served): only the members the app calls. */
package org.chromium.support_lib_boundary.util;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

public final class BoundaryInterfaceReflectionUtil {
    private BoundaryInterfaceReflectionUtil() {
    }

    /** Wraps an InvocationHandler handed over by the WebView provider as the given boundary interface. */
    public static <T> T castToSuppLibClass(Class<T> clazz, InvocationHandler invocationHandler) {
        if (invocationHandler == null) {
            return null;
        }
        return clazz.cast(Proxy.newProxyInstance(BoundaryInterfaceReflectionUtil.class.getClassLoader(), new Class<?>[]{clazz}, invocationHandler));
    }
}
