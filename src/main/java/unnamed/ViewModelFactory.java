/*
 * Creates CloseableRegistry instances for a given class, with mode steering create,
 * createWithExtras and createForKotlinClass. A Kotlin class is first converted to its Java class,
 * then either instantiated directly in mode 0 or handed to createWithExtras, which never reads
 * extras and calls create. defaultFactory is a shared mode-0 instance.
 */
package unnamed;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/**
 * The mode picks the behaviour. Modes 0 and 3 reject the single-class create, and any other mode
 * instantiates the class reflectively. (The library's fixed-instance modes 1 and 2 and mode 3's
 * extras model were taken out: nothing in the app creates them.)
 */
public class ViewModelFactory implements ModelFactory {
    public static ViewModelFactory sharedInstance;
    public final int mode;

    public ViewModelFactory(int mode) {
        this.mode = mode;
    }

    public CloseableRegistry create(Class cls) {
        switch (mode) {
            case 0:
                // cls.getClass() acts as a null check: a null class throws NullPointerException
                // before the mode's own behaviour.
                cls.getClass();
                throw new UnsupportedOperationException("`Factory.create(String, CreationExtras)` is not implemented. You may need to override the method and provide a custom implementation. Note that using `Factory.create(String)` is not supported and considered an error.");
            case 3:
                cls.getClass();
                throw new UnsupportedOperationException("`Factory.create(String, CreationExtras)` is not implemented. You may need to override the method and provide a custom implementation. Note that using `Factory.create(String)` is not supported and considered an error.");
            default:
                cls.getClass();
                return ReflectionHelper.instantiate(cls);
        }
    }

    public static final ViewModelFactory defaultFactory = new ViewModelFactory(0);

    public CloseableRegistry createWithExtras(Class cls, MapHolder2 extras) {
        switch (mode) {
            case 0:
                cls.getClass();
                // In mode 0, create always throws UnsupportedOperationException, so the throw null
                // after it is not reached.
                create(cls);
                throw null;
            case 1:
                cls.getClass();
                // Extras are ignored in every mode; mode 3 falls to the default branch and so also
                // reaches create, which throws for it.
                return create(cls);
            case 2:
                cls.getClass();
                return create(cls);
            default:
                cls.getClass();
                return create(cls);
        }
    }

    public final CloseableRegistry createForKotlinClass(KClass kotlinClass, MapHolder2 extras) {
        switch (mode) {
            case 0:
                // Mode 0 skips create, whose mode-0 branch throws, and instantiates reflectively;
                // every other mode goes through createWithExtras.
                return ReflectionHelper.instantiate(JvmClassMappingKt.getJavaClass(kotlinClass));
            case 1:
                return createWithExtras(JvmClassMappingKt.getJavaClass(kotlinClass), extras);
            case 2:
                return createWithExtras(JvmClassMappingKt.getJavaClass(kotlinClass), extras);
            case 3:
                return createWithExtras(JvmClassMappingKt.getJavaClass(kotlinClass), extras);
            default:
                return createWithExtras(JvmClassMappingKt.getJavaClass(kotlinClass), extras);
        }
    }
}
