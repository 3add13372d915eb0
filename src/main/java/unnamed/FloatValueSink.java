/*
 * Receiver for three float values: a height, a radius and a width.
 */
package unnamed;

public interface FloatValueSink {
    void setHeight(float value);

    void setRadius2(float value);

    void setWidth2(float value);
}
