package unnamed;

/**
 * One registration of a decoder list (TaggedHolder kind 11): data of sourceClass can be decoded
 * into resultClass.
 */
public final class ClassMapping {
    public final Class sourceClass;
    public final Class resultClass;

    public ClassMapping(Class sourceClass, Class resultClass) {
        this.sourceClass = sourceClass;
        this.resultClass = resultClass;
    }
}
