/*
 * Holds, in final fields set once by the constructor, a from-class, a to-class and the
 * ResultTransformer paired with them.
 */
package unnamed;

public final class TypeConverterEntry {

    public final Class fromType;
    public final Class toType;
    public final ResultTransformer converter;

    public TypeConverterEntry(Class fromType, Class toType, ResultTransformer converter) {
        this.fromType = fromType;
        this.toType = toType;
        this.converter = converter;
    }
}
