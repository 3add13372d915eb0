/*
 * Two-way value conversion, where convert takes a StateSaveScope and reverse does not.
 */
package unnamed;

public interface Converter {
    Object convert(StateSaveScope scope, Object value);

    Object reverse(Object value);
}
