/*
 * Declares eleven conversion and accessor methods over float, int and long values, with no default
 * behaviour; each implementer defines its own mappings.
 */
package unnamed;

public interface FloatConverter {

    float getFloat();

    float nextFloat();

    float scaleFloat(float value);

    long mapLong(long value);

    long longToLongScaled(long value);

    int floatToInt(float value);

    float indexToFloat(int value);

    long floatToLong(float value);

    float longToFloat(long value);

    float longToFloatValue(long value);

    float roundFloat(float value);
}
