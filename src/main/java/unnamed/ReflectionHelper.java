package unnamed;

import java.lang.reflect.InvocationTargetException;

/** Makes view models of classes that have a no-argument constructor. */
public final class ReflectionHelper {
    private ReflectionHelper() {
    }

    /**
     * A new instance of cls through its no-argument constructor (which may be non-public). Each
     * reflection failure is passed with the class to ErrorLogger.throwCreationError.
     */
    public static <T extends CloseableRegistry> T instantiate(Class<T> cls) {
        try {
            return cls.getDeclaredConstructor().newInstance();
        } catch (NoSuchMethodException | InstantiationException | IllegalAccessException
                | InvocationTargetException e) {
            ErrorLogger.throwCreationError("Cannot create an instance of ", cls, e);
            return null;
        }
    }
}
