/*
 * Resolves, once at class initialization, the LocalValueProvider used as the default local
 * lifecycle owner. It looks up Compose's getLocalLifecycleOwner by reflection and rejects it if
 * the method is annotated as deprecated or its result is not a LocalValueProvider. In either case
 * it falls back to a FallbackLocal built from LocalDefaults.DEFAULT.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

import kotlin.Result;
import kotlin.ResultKt;

public abstract class LocalLifecycleOwnerHolder {
    public static final LocalValueProvider defaultLocalLifecycleOwner;

    static {
        Object m;
        LocalValueProvider owner;
        // Use Compose's own local when it is present and not deprecated.
        try {
            Result.Companion companion = Result.Companion;
            Method declaredMethod = LifecycleHost.class.getClassLoader().loadClass("androidx.compose.ui.platform.AndroidCompositionLocals_androidKt").getMethod("getLocalLifecycleOwner", new Class[0]);
            Annotation[] annotations = declaredMethod.getAnnotations();
            int length = annotations.length;
            int i = 0;
            // Scans every annotation before anything else; the getter is invoked only if none is
            // kotlin.Deprecated.
            while (true) {
                if (i >= length) {
                    Object invoke = declaredMethod.invoke((Object) null, new Object[0]);
                    owner = null;
                    if (invoke instanceof LocalValueProvider) {
                        owner = (LocalValueProvider) invoke;
                        break;
                    } else {
                        break;
                    }
                } else if (annotations[i] instanceof kotlin.Deprecated) {
                    owner = null;
                    break;
                } else {
                    i++;
                }
            }
            m = Result.constructor_impl(owner);
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
            m = Result.constructor_impl(ResultKt.createFailure(th));
        }
        // A failed Result and a null owner both lead to the fallback.
        LocalValueProvider resolved = (LocalValueProvider) (Result.isFailure_impl(m) ? null : m);
        if (resolved == null) {
            LocalDefaults defaults = LocalDefaults.DEFAULT;
            resolved = new FallbackLocal(defaults);
        }
        defaultLocalLifecycleOwner = resolved;
    }
}
