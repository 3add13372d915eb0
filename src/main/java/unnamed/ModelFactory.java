package unnamed;

/** Makes the view model of the class given. */
public interface ModelFactory {
    CloseableRegistry create(Class cls);

    /** The model of the Kotlin class given, with the creation extras; by default made by create(Class). */
    default CloseableRegistry createForKotlinClass(kotlin.reflect.KClass kotlinClass, MapHolder2 extras) {
        return create(kotlin.jvm.JvmClassMappingKt.getJavaClass(kotlinClass));
    }
}
