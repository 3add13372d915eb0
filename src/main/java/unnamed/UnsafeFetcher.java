/*
 * Finds the sun.misc.Unsafe instance by reflection. It is also a PrivilegedExceptionAction whose
 * run does the same lookup.
 */
package unnamed;

import java.lang.reflect.Field;
import java.security.PrivilegedExceptionAction;

import sun.misc.Unsafe;

public final class UnsafeFetcher implements PrivilegedExceptionAction {

    // Looks through Unsafe's own fields for the instance it holds.
    public static Unsafe getUnsafe() throws IllegalAccessException {
        for (Field field : Unsafe.class.getDeclaredFields()) {
            field.setAccessible(true);
            Class<Unsafe> unsafeClass = Unsafe.class;
            Object value = field.get(null);
            // The first field holding an Unsafe is returned; null is returned when no field does.
            if (unsafeClass.isInstance(value)) {
                return (Unsafe) Unsafe.class.cast(value);
            }
        }
        return null;
    }

    @Override
    public final Object run() throws IllegalAccessException {
        return getUnsafe();
    }
}
