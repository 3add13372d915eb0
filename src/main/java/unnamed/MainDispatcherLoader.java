/*
 * Builds the main-thread coroutine dispatcher once, in the static initializer, and exposes it as
 * mainDispatcher. It creates an AndroidDispatcherFactory and takes the first factory from a
 * one-element list built around it. When the main Looper exists, it wraps a handler for that
 * looper in a HandlerContext. A failure constructing the factory becomes a
 * ServiceConfigurationError; a missing factory or looper goes to ApiCompat2.throwIllegalState.
 */
package unnamed;

import android.os.Looper;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceConfigurationError;

import kotlin.sequences.SequencesKt;
import kotlinx.coroutines.android.AndroidDispatcherFactory;
import kotlinx.coroutines.android.HandlerContext;
import kotlinx.coroutines.android.HandlerDispatcherKt;
import kotlinx.coroutines.internal.MainDispatcherFactory;

public abstract class MainDispatcherLoader {
    static {
        Object next = null;
        MainDispatcherFactory service = null;
        HandlerContext dispatcher = null;
        String property;
        // Reading the property can throw SecurityException where a security manager forbids it,
        // and that case is treated as unset.
        try {
            property = System.getProperty("kotlinx.coroutines.fast.service.loader");
        } catch (SecurityException unused) {
            property = null;
        }
        if (property != null) {
            Boolean.parseBoolean(property);
        }
        try {
            service = new AndroidDispatcherFactory();
        } catch (Throwable th) {
            throw new ServiceConfigurationError(th.getMessage(), th);
        }
        List<MainDispatcherFactory> list = SequencesKt.toList(SequencesKt.asSequence(Arrays.asList(service).iterator()));
        Iterator iterator = ((Iterable<?>) list).iterator();
        if (iterator.hasNext()) {
            next = iterator.next();
            if (iterator.hasNext()) {
                Object next2 = next;
                MainDispatcherFactory factory = (MainDispatcherFactory) next2;
                do {
                    Object next3 = iterator.next();
                    MainDispatcherFactory factory2 = (MainDispatcherFactory) next3;
                } while (iterator.hasNext());
            }
        }
        // With the single-element list, next is the AndroidDispatcherFactory, so this null check
        // only fails if the list came back empty.
        service = (MainDispatcherFactory) next;
        if (service != null) {
            android.os.Looper loop = android.os.Looper.getMainLooper();
            if (loop != null) {
                dispatcher = new HandlerContext(HandlerDispatcherKt.asHandler(loop, true), null);
            } else {
                ApiCompat2.throwIllegalState("The main looper is not available");
            }
        } else {
            ApiCompat2.throwIllegalState("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'");
        }
        mainDispatcher = dispatcher;
    }
    /**
     * Assigned at the end of the static block above; Java allows this because the block writes the
     * field but never reads it.
     */
    public static final HandlerContext mainDispatcher;
}
